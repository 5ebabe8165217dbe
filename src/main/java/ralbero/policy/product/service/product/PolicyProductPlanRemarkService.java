/*
 * Transactional service that bulk-deletes PolicyProductPlanRemark rows through
 * PolicyProductPlanRemarkDao. It also offers a setter to replace the injected DAO.
 */
package ralbero.policy.product.service.product;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import ralbero.policy.product.model.product.PolicyProductPlanRemark;
import ralbero.policy.product.repository.product.PolicyProductPlanRemarkDao;

@Service
@Transactional
public class PolicyProductPlanRemarkService {
    @Autowired
    private PolicyProductPlanRemarkDao planRemarkDao;

    /**
     * Every remark passed in is removed within one transaction.
     */
    public void deletes(Iterable<PolicyProductPlanRemark> remarks){
        planRemarkDao.delete(remarks);
    }


    public void setPlanRemarkDao(PolicyProductPlanRemarkDao planRemarkDao) {
        this.planRemarkDao = planRemarkDao;
    }
}
