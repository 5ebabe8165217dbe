/*
 * Spring service that persists and reads product kinds through ProductKindDao, keyed by string
 * ids, with transactions set at class level. Saving stamps creation and update dates, and deletion
 * checks that the row exists first. A code check lets callers find out whether a product kind code
 * is already held by a different record.
 */
package ralbero.policy.product.service.system;

import java.util.Date;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

import ralbero.policy.product.model.system.ProductKind;
import ralbero.policy.product.repository.system.ProductKindDao;
import ralbero.utils.log.Log;
import ralbero.utils.log.Logs;

@Service
@Transactional
public class ProductKindService {

    static Log log = Logs.getLog();

    @Autowired
    ProductKindDao productKindDao;

    public void saveCoreProduct(ProductKind productKind) {
        if (productKind != null) {
            // A null or empty id marks a new record, so only then is the creation date set; the
            // update date is refreshed on every save.
            if (productKind.getId() == null || "".equals(productKind.getId())) {
                productKind.setDateCreated(new Date());
            }
            productKind.setLastUpdated(new Date());
            productKindDao.save(productKind);
        }
    }

    public ProductKind findCoreProductById(String id) {
        return productKindDao.findOne(id);
    }

    public Iterable<ProductKind> findAll(ProductKind productKind) {
        return productKindDao.findAll();
    }

    public Page<ProductKind> findCoreProducts(ProductKind productKind, Pageable pageable) {
        return productKindDao.findAll(pageable);
    }

    /**
     * Loads the record first, so an unknown id raises an IllegalStateException with the id instead
     * of deleting nothing.
     */
    public void removeCoreProduct(String id) {
        ProductKind productKind = productKindDao.findOne(id);
        if (productKind == null) {
            throw new IllegalStateException(String.format("核心产品（%s）不存在，不必删除", id));
        }
        productKindDao.delete(productKind);
    }

    public long getCount(ProductKind productKind) {
        return productKindDao.count();
    }

    /**
     * True only when the code belongs to a record with a different id. A code held by id "5" and
     * checked with id "5" gives false, the same code checked with id "7" gives true, and an unused
     * code gives false.
     */
    public boolean notExistCode(String code, String id) {
        ProductKind productKind = productKindDao.findByProductKindCode(code);
        return productKind != null && !productKind.getId().equals(id);
    }
}
