/*
 * Manages links between plans and rates through a transactional Spring service, offering lookups
 * and deletes by id or plan code and single or batch saves.
 */
package ralbero.policy.product.service.rate;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

import ralbero.policy.product.model.rate.PolicyProductPlanRateValue;
import ralbero.policy.product.repository.product.PolicyProductPlanRateValueDao;

/**
 * 计划费率关系
 */
@Service
@Transactional
public class PolicyProductPlanRateValueService {
    @Autowired
    PolicyProductPlanRateValueDao rateDao;

    public void save(PolicyProductPlanRateValue rate){
        rateDao.save(rate);
    }

    /**
     * Counts the whole table; the argument is not read.
     */
    public long getCount(PolicyProductPlanRateValue rate){
        return rateDao.count();
    }

    public Page<PolicyProductPlanRateValue> findPlanRates(PolicyProductPlanRateValue rate, Pageable pageable){
        return rateDao.findAll(pageable);
    }

    /**
     * Looks the row up first and throws IllegalStateException when it is absent, whereas
     * removeById deletes by id without that check.
     */
    public void remove(String id){
        PolicyProductPlanRateValue rateValue=rateDao.findById(id);
        if(rateValue!=null)
            rateDao.delete(rateValue);
        else
            throw new IllegalStateException(String.format("计划费率（%s）不存在，不必删除",id));
    }

    public void save(Iterable<PolicyProductPlanRateValue> eopusRatePlans){
        rateDao.save(eopusRatePlans);
    }

    public void removeById(String id){
        rateDao.delete(id);
    }

    /**
     * Removes every rate link for the plan code through a derived delete run inside the class
     * transaction.
     */
    public void removeByPlanCode(String planCode){
        rateDao.deleteByPlanCode(planCode);
    }

    public Iterable<PolicyProductPlanRateValue> findByPlanCode(String planCode){
        return rateDao.findByPlanCode(planCode);
    }

    public PolicyProductPlanRateValue findById(String id){
        return rateDao.findById(id);
    }
}
