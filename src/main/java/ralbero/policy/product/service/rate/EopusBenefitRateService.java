/*
 * Wraps the benefit-rate repository in a Spring service, and the class-level @Transactional runs
 * each public method in a transaction. Most methods delegate straight to the DAO. saveBenefitRate
 * converts a batch of JSON records into entities keyed by coreId, then saves or deletes the whole
 * list in one repository call.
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

import ralbero.policy.product.model.rate.EopusBenefitRate;
import ralbero.policy.product.repository.rate.EopusBenefitRateDao;
import ralbero.policy.product.vo.InterfaceRequestVo;
import ralbero.policy.product.vo.InterfaceReturnVo;
import ralbero.utils.ReflectionUtils;
import ralbero.utils.string.StringUtils;

/**
 * 责额表Service
 */
@Service
@Transactional
public class EopusBenefitRateService {
    @Autowired
    EopusBenefitRateDao benefitRateDao;

    public void save(EopusBenefitRate benefitRate){
        benefitRateDao.save(benefitRate);
    }

    public EopusBenefitRate findById(String id){
        return benefitRateDao.findOne(id);
    }

    public void deleteById(String id){
        benefitRateDao.delete(id);
    }

    public EopusBenefitRate findByBenefitIdAndProductCode(String id,String productCode){
        return  benefitRateDao.findByBenefitIdAndProductCode(id,productCode);
    }

    public EopusBenefitRate findByBenefitIdAndProductKind(String id,String productKind){
        return  benefitRateDao.findByBenefitIdAndProductKind(id,productKind);
    }

    /**
     * The argument is not read; the result counts every row in the table.
     */
    public long getCount(EopusBenefitRate benefitRate){
        return benefitRateDao.count();
    }

    public Page<EopusBenefitRate> findBenefitRates(EopusBenefitRate benefitRate, Pageable pageable){
        return benefitRateDao.findAll(pageable);
    }

    /**
     * A record without coreId, or an unknown coreId on delete, throws IllegalStateException before
     * any DAO write, so one bad record means nothing in the batch is written.
     */
    public InterfaceReturnVo saveBenefitRate(InterfaceRequestVo vo){
        InterfaceReturnVo returnVo=new InterfaceReturnVo();
        List<Object> datas=vo.getDatas();
        // A null list and an empty list both report "datas is null" with status false.
        if(datas!=null && datas.size()>0)
        {
            List<EopusBenefitRate> benefits=new ArrayList<>();
            EopusBenefitRate rate;
            JSONObject jsonObj;
            for(Object obj:datas)
            {
                // Each element must be a fastjson JSONObject, otherwise this cast throws
                // ClassCastException.
                jsonObj=(JSONObject)obj;
                if(StringUtils.isEmpty(jsonObj.getString("coreId")))
                    throw new IllegalStateException(String.format("benefit rate coreId no exit,Unable to save"));
                rate=new EopusBenefitRate();
                // Any type but "add", compared case-insensitively and including null, reuses the
                // stored row so its fields are overwritten; for example, "update" with an unknown
                // coreId falls back to a new entity.
                if(!"add".equalsIgnoreCase(vo.getInterfaceType()))
                {
                    rate=benefitRateDao.findOneByCoreId(jsonObj.getString("coreId"));
                    if(rate==null){
                        if("delete".equalsIgnoreCase(vo.getInterfaceType()))
                            throw new IllegalStateException(String.format("benefit rate（%s） coreId no exit,Unable to delete",jsonObj.getString("coreId")));
                        else
                            rate=new EopusBenefitRate();
                    }
                }
                ReflectionUtils.setMapToObject(jsonObj,rate);
                benefits.add(rate);
            }


            // Only "delete" removes; "add", "update" or a null type all save, and both branches
            // report "Saved successfully".
            if(!"delete".equalsIgnoreCase(vo.getInterfaceType())) {
                benefitRateDao.save(benefits);
            }else {
                benefitRateDao.delete(benefits);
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
