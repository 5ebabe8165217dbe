/*
 * Transactional service whose one method looks up the non-deleted PubUpDownProduct for a product
 * code through PubUpDownProductDao.
 */
package ralbero.policy.product.service.product;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import ralbero.policy.product.model.product.PubUpDownProduct;
import ralbero.policy.product.repository.product.PubUpDownProductDao;

@Service
@Transactional
public class PubUpDownProductService {
    @Autowired
    PubUpDownProductDao pubUpDownProductDao;


    /**
     * The DAO yields a single record, so this expects at most one non-deleted row per code.
     */
    public PubUpDownProduct findByProductCode(String productCode){
       return pubUpDownProductDao.findByProductCodeAndIsDelete(productCode,false);
    }

}
