/*
 * Transactional wrapper over PubProductPlanDao that fetches and saves pub product plans by id and
 * lists them by product code.
 */
package ralbero.policy.product.service.product;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import ralbero.policy.product.model.product.PubProductPlan;
import ralbero.policy.product.repository.product.PubProductPlanDao;

@Service
@Transactional
public class PubProductPlanService {
    @Autowired
    PubProductPlanDao pubProductPlanDao;


    public PubProductPlan findById(String id){
       return pubProductPlanDao.findOne(id);
    }

    public PubProductPlan save(PubProductPlan pubProductPlan){
       return pubProductPlanDao.save(pubProductPlan);
    }

    /**
     * Filters on product code and isDelete false only; no validFlag value is passed to the DAO.
     */
    public List<PubProductPlan> findByProductCodeAndIsDeleteAndValidFlag(String productCode){
        return pubProductPlanDao.findByProductCodeAndIsDelete(productCode,false);
    }
}
