/*
 * Transactional service whose one method deletes a batch of PolicyProductPlanItem rows through
 * PolicyProductPlanItemDao in a single transaction.
 */
package ralbero.policy.product.service.product;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import ralbero.policy.product.model.product.PolicyProductPlanItem;
import ralbero.policy.product.repository.product.PolicyProductPlanItemDao;

@Service
@Transactional
public class PolicyProductPlanItemService {
    @Autowired
    private PolicyProductPlanItemDao planItemkDao;

    public void deletes(Iterable<PolicyProductPlanItem> items){
        planItemkDao.delete(items);
    }
}
