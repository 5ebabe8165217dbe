/*
 * Wraps the factor-table repository in a transactional Spring service. Factors are read or deleted
 * by product code or product kind, either singly by factor name or as a whole set. saveFactor
 * turns a JSON batch keyed by coreId into entities, then saves or deletes them in one call.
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

import ralbero.policy.product.model.rate.EopusFactors;
import ralbero.policy.product.repository.rate.EopusFactorsDao;
import ralbero.policy.product.vo.InterfaceRequestVo;
import ralbero.policy.product.vo.InterfaceReturnVo;
import ralbero.utils.ReflectionUtils;
import ralbero.utils.string.StringUtils;

/**
 * 因子表Service
 **/
@Service
@Transactional
public class EopusFactorsService {
    @Autowired
    EopusFactorsDao fatorsDao;

    public void save(EopusFactors factors){
        fatorsDao.save(factors);
    }

    public EopusFactors findById(String id){
        return fatorsDao.findOne(id);
    }

    public void deleteById(String id){
        fatorsDao.delete(id);
    }

    public void deleteByProductCode(String productCode){
        fatorsDao.deleteByProductCode(productCode);
    }

    public void deleteByProductKind(String productKind){
        fatorsDao.deleteByProductKind(productKind);
    }


    /**
     * Returns one factor for each pair of product code and name, or null when none exists.
     */
    public EopusFactors findByProductCodeAndFactorName(String productCode,String factorName){
        return  fatorsDao.findByProductCodeAndFactorName(productCode,factorName);
    }

    public EopusFactors findByProductKindAndFactorName(String productKind,String factorName){
        return  fatorsDao.findByProductKindAndFactorName(productKind,factorName);
    }

    public Iterable<EopusFactors>  findByProductCode(String productCode){
        return fatorsDao.findByProductCode(productCode);
    }
    public Iterable<EopusFactors>  findByProductKind(String productKind){
        return fatorsDao.findByProductKind(productKind);
    }

    /**
     * Counts the whole table; the argument is not read.
     */
    public long getCount(EopusFactors rate){
        return fatorsDao.count();
    }

    public Page<EopusFactors> findEopusFactors(EopusFactors rate,Pageable pageable){
        return fatorsDao.findAll(pageable);
    }

    /**
     * Returns status false for a null or empty datas list instead of throwing.
     */
    public InterfaceReturnVo saveFactor(InterfaceRequestVo vo){
        InterfaceReturnVo returnVo=new InterfaceReturnVo();
        List<Object> datas=vo.getDatas();
        if(datas!=null && datas.size()>0)
        {
            List<EopusFactors> list=new ArrayList<>();
            EopusFactors rate;
            JSONObject jsonObj;
            for(Object obj:datas)
            {
                // Elements must be fastjson JSONObject instances, otherwise this cast throws
                // ClassCastException.
                jsonObj=(JSONObject)obj;
                if(StringUtils.isEmpty(jsonObj.getString("coreId")))
                    throw new IllegalStateException(String.format("factor rate coreId no exit,Unable to save"));
                rate=new EopusFactors();
                // For "add", each record becomes a new entity. Any other type, case-insensitive
                // and including null, first loads the row with the same coreId so the JSON
                // overwrites it.
                if(!"add".equalsIgnoreCase(vo.getInterfaceType()))
                {
                    rate=fatorsDao.findOneByCoreId(jsonObj.getString("coreId"));
                    if(rate==null){
                        if("delete".equalsIgnoreCase(vo.getInterfaceType()))
                            throw new IllegalStateException(String.format("factor rate（%s） coreId no exit,Unable to delete",jsonObj.getString("coreId")));
                        else
                            rate=new EopusFactors();
                    }
                }
                // ReflectionUtils applies the JSON onto the entity, even when that entity is about
                // to be deleted.
                ReflectionUtils.setMapToObject(jsonObj,rate);
                list.add(rate);
            }

            // The whole list goes to a single save or delete, so the IllegalStateException thrown
            // earlier for a bad record leaves nothing written. The message says "Saved
            // successfully" after a delete too.
            if(!"delete".equalsIgnoreCase(vo.getInterfaceType())) {
                fatorsDao.save(list);
            }else {
                fatorsDao.delete(list);
            }
            returnVo.setMessageAndStatus("Saved successfully",true);
        }else
        {
            returnVo.setMessage("datas is null");
            returnVo.setStatus(false);
        }
        return returnVo;

    }

}
