/*
 * Transactional service for PolicyProductDetailItem rows. It saves with a fresh timestamp, deletes
 * in bulk or by id, and loads by id.
 */
package ralbero.policy.product.service.product;

import java.util.Date;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import ralbero.policy.product.model.product.PolicyProductDetailItem;
import ralbero.policy.product.repository.product.PolicyProductDetailItemDao;

@Service
@Transactional
public class PolicyProductDetailItemService {
    @Autowired
    private PolicyProductDetailItemDao detailItemDao;

    public void deletes(Iterable<PolicyProductDetailItem> detailItems){
        detailItemDao.delete(detailItems);
    }

    /**
     * Sets lastUpdated to the current time before saving, so every save through this method
     * overwrites any timestamp the caller set.
     */
    public void save(PolicyProductDetailItem detailItem){
        detailItem.setLastUpdated(new Date());
        detailItemDao.save(detailItem);
    }

    /**
     * Deletes by id through the DAO without loading the item first.
     */
    public void deleteById(String id){
        detailItemDao.delete(id);
    }

    public PolicyProductDetailItem findPolicyProductDetailItemById(String id){
        return detailItemDao.findOne(id);
    }

    /**
     * Replaces the field-injected DAO.
     */
    public void setDetailItemDao(PolicyProductDetailItemDao detailItemDao) {
        this.detailItemDao = detailItemDao;
    }
}
