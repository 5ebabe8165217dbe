/*
 * Wraps the short-term day-rate repository in a transactional Spring service. Lookups and deletes
 * work per product code or per product kind. The day-range finders pick a single row either by
 * exact bounds or by a strict range test. saveDayRate applies a JSON batch to new or stored
 * entities matched on coreId, then saves or deletes them together.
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

import ralbero.policy.product.model.rate.EopusDayRate;
import ralbero.policy.product.repository.rate.EopusDayRateDao;
import ralbero.policy.product.vo.InterfaceRequestVo;
import ralbero.policy.product.vo.InterfaceReturnVo;
import ralbero.utils.ReflectionUtils;
import ralbero.utils.string.StringUtils;

/**
 * 短期费率表Service
 */
@Service
@Transactional
public class EopusDayRateService {
    @Autowired
    EopusDayRateDao dayRateDao;

    public void save(EopusDayRate rate){
        dayRateDao.save(rate);
    }

    /**
     * Batch form for callers that already hold entities; unlike saveDayRate, it does no coreId
     * check.
     */
    public void save(Iterable<EopusDayRate> eopusDayRates){
        dayRateDao.save(eopusDayRates);
    }


    public EopusDayRate findById(String id){
        return dayRateDao.findOne(id);
    }

    public void deleteById(String id){
        dayRateDao.delete(id);
    }

    /**
     * Spring Data JPA runs this derived delete by loading the matching rows and removing each one
     * inside the class-level transaction.
     */
    public void deleteByProductCode(String productCode){
        dayRateDao.deleteByProductCode(productCode);
    }

    public void deleteByProductKind(String productKind){
        dayRateDao.deleteByProductKind(productKind);
    }

    public Iterable<EopusDayRate>  findByProductCode(String productCode){
        return dayRateDao.findByProductCode(productCode);
    }

    public Iterable<EopusDayRate>  findByProductKind(String productKind){
        return dayRateDao.findByProductKind(productKind);
    }

    /**
     * Matches only a row whose dayFrom and dayTo equal the arguments exactly, and returns null
     * when there is none.
     */
    public EopusDayRate findByProductCodeAndDayFromAndDayTo(String productCode,Integer dayFrom,Integer dayTo){
        return dayRateDao.findByProductCodeAndDayFromAndDayTo(productCode,dayFrom,dayTo);
    }

    public EopusDayRate findByProductKindAndDayFromAndDayTo(String productKind,Integer dayFrom,Integer dayTo){
        return dayRateDao.findByProductKindAndDayFromAndDayTo(productKind,dayFrom,dayTo);
    }

    /**
     * Both comparisons are strict: with dayFrom 10 and dayTo 10 it matches a row spanning 1 to 30,
     * but not one whose dayFrom or dayTo is 10. Passing the same day count in both arguments finds
     * the range that contains it.
     */
    public EopusDayRate findByProductKindAndDayFromLessThanAndDayToGreaterThan(String productKind,Integer dayFrom,Integer dayTo){
        return  dayRateDao.findByProductKindAndDayFromLessThanAndDayToGreaterThan(productKind,dayFrom,dayTo);
    }

    public EopusDayRate findByProductCodeAndDayFromLessThanAndDayToGreaterThan(String productCode,Integer dayFrom,Integer dayTo){
        return  dayRateDao.findByProductCodeAndDayFromLessThanAndDayToGreaterThan(productCode,dayFrom,dayTo);
    }

    public long getCount(EopusDayRate rate){
        return dayRateDao.count();
    }

    /**
     * Paging comes only from pageable; the entity argument is not applied as a filter.
     */
    public Page<EopusDayRate> findEopusDayRates(EopusDayRate rate, Pageable pageable){
        return dayRateDao.findAll(pageable);
    }

    public InterfaceReturnVo saveDayRate(InterfaceRequestVo vo){
        InterfaceReturnVo returnVo=new InterfaceReturnVo();
        List<Object> datas=vo.getDatas();
        if(datas!=null && datas.size()>0)
        {
            List<EopusDayRate> list=new ArrayList<>();
            EopusDayRate rate;
            JSONObject jsonObj;
            for(Object obj:datas)
            {
                jsonObj=(JSONObject)obj;
                // Checked before any lookup or write, so a missing coreId anywhere aborts the
                // batch with nothing stored.
                if(StringUtils.isEmpty(jsonObj.getString("coreId")))
                    throw new IllegalStateException(String.format("day rate coreId no exit,Unable to save"));
                rate=new EopusDayRate();
                if(!"add".equalsIgnoreCase(vo.getInterfaceType()))
                {
                    // Non-"add" types reuse the stored row; an unknown coreId throws on delete and
                    // otherwise becomes a new entity.
                    rate=dayRateDao.findOneByCoreId(jsonObj.getString("coreId"));
                    if(rate==null){
                        if("delete".equalsIgnoreCase(vo.getInterfaceType()))
                            throw new IllegalStateException(String.format("day rate（%s） coreId no exit,Unable to delete",jsonObj.getString("coreId")));
                        else
                            rate=new EopusDayRate();
                    }
                }
                ReflectionUtils.setMapToObject(jsonObj,rate);
                list.add(rate);
            }

            if(!"delete".equalsIgnoreCase(vo.getInterfaceType())) {
                dayRateDao.save(list);
            }else {
                dayRateDao.delete(list);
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
