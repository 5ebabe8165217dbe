/*
 * Transactional service that saves pub products and fetches them by id or by product code through
 * PubProductDao.
 */
package ralbero.policy.product.service.product;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import ralbero.policy.product.model.product.PubProduct;
import ralbero.policy.product.repository.product.PubProductDao;
import ralbero.policy.product.repository.product.PubProductItemKindDao;

@Service
@Transactional
public class PubproductService {
    @Autowired
    PubProductDao pubProductDao;

    @Autowired
    PubProductItemKindDao pubProductItemKindDao;

    public PubProduct save(PubProduct pubProduct){
       return pubProductDao.save(pubProduct);
    }

    public PubProduct getPubProductById(String id){
        return pubProductDao.findOne(id);
    }

    /**
     * Only non-deleted rows are considered, and the DAO yields a single PubProduct for the code.
     */
    public PubProduct getPubProductByProductCode(String productCode){
        return pubProductDao.getPubProductByProductCodeAndIsDelete(productCode,false);
    }
}
