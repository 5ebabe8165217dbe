/*
 * Wraps the age-and-gender factor repository in a transactional Spring service. Rows are found or
 * deleted by product code or product kind. The age finders pick one row either by exact age bounds
 * or by a strict range test. saveInsuredTypeFactors applies a JSON batch to new or stored entities
 * matched on coreId, then saves or deletes the whole list.
 */
package ralbero.policy.product.service.rate;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

import ralbero.policy.product.model.rate.EopusInsuredTypeFactors;
import ralbero.policy.product.repository.rate.EopusInsuredTypeFactorsDao;
import ralbero.policy.product.vo.InterfaceRequestVo;
import ralbero.policy.product.vo.InterfaceReturnVo;
import ralbero.utils.ReflectionUtils;
import ralbero.utils.string.StringUtils;

/**
 * 年龄性别因子表
 */
@Service
@Transactional
public class EopusInsuredTypeFactorsService {
    @Autowired
    EopusInsuredTypeFactorsDao insuredFactorsDao;

    public void save(EopusInsuredTypeFactors factors){
        insuredFactorsDao.save(factors);
    }

    /**
     * Batch save of ready entities, with none of the coreId checks done by saveInsuredTypeFactors.
     */
    public void save(Iterable<EopusInsuredTypeFactors> rates){
        insuredFactorsDao.save(rates);
    }

    public EopusInsuredTypeFactors findById(String id){
        return insuredFactorsDao.findOne(id);
    }

    public void deleteById(String id){
        insuredFactorsDao.delete(id);
    }

    /**
     * Spring Data JPA runs this derived delete by loading each matching row and removing it inside
     * the class-level transaction.
     */
    public void deleteByProductCode(String productCode){
        insuredFactorsDao.deleteByProductCode(productCode);
    }

    public void deleteByProductKind(String productKind){
        insuredFactorsDao.deleteByProductKind(productKind);
    }

    public Iterable<EopusInsuredTypeFactors>  findByProductCode(String productCode){
        return insuredFactorsDao.findByProductCode(productCode);
    }

    public Iterable<EopusInsuredTypeFactors>  findByProductKind(String productKind){
        return insuredFactorsDao.findByProductKind(productKind);
    }

    /**
     * Both bounds must equal the stored ageFrom and ageTo; returns null when no row matches.
     */
    public EopusInsuredTypeFactors findByProductCodeAndAgeFromAndAgeTo(String productCode,Integer ageFrom,Integer ageTo){
        return insuredFactorsDao.findByProductCodeAndAgeFromAndAgeTo(productCode,ageFrom,ageTo);
    }

    public EopusInsuredTypeFactors findByProductKindAndAgeFromAndAgeTo(String productKind,Integer ageFrom,Integer ageTo){
        return insuredFactorsDao.findByProductKindAndAgeFromAndAgeTo(productKind,ageFrom,ageTo);
    }

    public long getCount(EopusInsuredTypeFactors rate){
        return insuredFactorsDao.count();
    }

    /**
     * Paging comes only from pageable; the entity argument is not used as a filter.
     */
    public Page<EopusInsuredTypeFactors> findEopusInsuredTypeFactors(EopusInsuredTypeFactors rate,Pageable pageable){
        return insuredFactorsDao.findAll(pageable);
    }

    public InterfaceReturnVo saveInsuredTypeFactors(InterfaceRequestVo vo){
        InterfaceReturnVo returnVo=new InterfaceReturnVo();
        List<Object> datas=vo.getDatas();
        // A null or empty list returns status false with the message "datas is null".
        if(datas!=null && datas.size()>0)
        {
            List<EopusInsuredTypeFactors> list=new ArrayList<>();
            EopusInsuredTypeFactors rate;
            JSONObject jsonObj;
            for(Object obj:datas)
            {
                jsonObj=(JSONObject)obj;
                if(StringUtils.isEmpty(jsonObj.getString("coreId")))
                    throw new IllegalStateException(String.format("Insured type factor rate coreId no exit,Unable to save"));
                rate=new EopusInsuredTypeFactors();
                if(!"add".equalsIgnoreCase(vo.getInterfaceType()))
                {
                    // Any type but "add" loads the stored row so the JSON updates it. A missing
                    // row throws on "delete" and is otherwise replaced by a new entity.
                    rate=insuredFactorsDao.findOneByCoreId(jsonObj.getString("coreId"));
                    if(rate==null){
                        if("delete".equalsIgnoreCase(vo.getInterfaceType()))
                            throw new IllegalStateException(String.format("Insured type factor rate（%s） coreId no exit,Unable to delete",jsonObj.getString("coreId")));
                        else
                            rate=new EopusInsuredTypeFactors();
                    }
                }
                ReflectionUtils.setMapToObject(jsonObj,rate);
                list.add(rate);
            }

            // One call writes or removes the whole batch, and a throw earlier in the loop leaves
            // nothing written.
            if(!"delete".equalsIgnoreCase(vo.getInterfaceType())) {
                insuredFactorsDao.save(list);
            }else {
                insuredFactorsDao.delete(list);
            }
            returnVo.setMessageAndStatus("Saved successfully",true);
        }else
        {
            returnVo.setMessage("datas is null");
            returnVo.setStatus(false);
        }
        return returnVo;

    }

    /**
     * Strict on both sides: for an insured aged 35, pass 35 as ageFrom and ageTo to match a row
     * with ageFrom below 35 and ageTo above 35, such as 18 to 60. A row starting or ending at 35
     * is not found.
     */
    public EopusInsuredTypeFactors findByProductKindAndAgeFromLessThanAndAgeToGreaterThan(String productKind,Integer ageFrom,Integer ageTo){
        return insuredFactorsDao.findByProductKindAndAgeFromLessThanAndAgeToGreaterThan(productKind,ageFrom,ageTo);
    }

    public EopusInsuredTypeFactors findByProductCodeAndAgeFromLessThanAndAgeToGreaterThan(String productCode,Integer ageFrom,Integer ageTo){
        return insuredFactorsDao.findByProductCodeAndAgeFromLessThanAndAgeToGreaterThan(productCode,ageFrom,ageTo);
    }
}
