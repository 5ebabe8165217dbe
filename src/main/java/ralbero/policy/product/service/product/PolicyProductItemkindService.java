/*
 * Transactional service that bulk-deletes PolicyProductItemkind rows through
 * PolicyProductItemkindDao.
 */
package ralbero.policy.product.service.product;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import ralbero.policy.product.model.product.PolicyProductItemkind;
import ralbero.policy.product.repository.product.PolicyProductItemkindDao;

@Service
@Transactional
public class PolicyProductItemkindService {

    @Autowired
    private PolicyProductItemkindDao itemkindDao;

    /**
     * All given item kinds are deleted in one transaction.
     */
    public void deletes(Iterable<PolicyProductItemkind> itemkinds){
        itemkindDao.delete(itemkinds);
    }

    /**
     * Despite its name, sets the field-injected itemkindDao.
     */
    public void setDetailDao(PolicyProductItemkindDao itemkindDao) {
        this.itemkindDao = itemkindDao;
    }
}
