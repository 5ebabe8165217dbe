/*
 * Transactional service for PolicyProductDetail rows through PolicyProductDetailDao. It
 * bulk-deletes, saves with a refreshed timestamp and loads by id.
 */
package ralbero.policy.product.service.product;

import java.util.Date;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import ralbero.policy.product.model.product.PolicyProductDetail;
import ralbero.policy.product.repository.product.PolicyProductDetailDao;

@Service
@Transactional
public class PolicyProductDetailService {
    @Autowired
    private PolicyProductDetailDao detailDao;

    public void deletes(Iterable<PolicyProductDetail> details){
        detailDao.delete(details);
    }

    /**
     * lastUpdated is always reset to now, whatever value the caller supplied.
     */
    public void save(PolicyProductDetail detail){
        detail.setLastUpdated(new Date());
        detailDao.save(detail);
    }

    /**
     * Returns the detail with this id, or null if findOne finds none.
     */
    public PolicyProductDetail findPolicyProductDetailById(String id){
        return detailDao.findOne(id);
    }

    public void setDetailDao(PolicyProductDetailDao detailDao) {
        this.detailDao = detailDao;
    }
}
