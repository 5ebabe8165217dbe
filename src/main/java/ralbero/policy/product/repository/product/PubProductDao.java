/*
 * Repository fetching the single PubProduct for a product code and delete flag, or null when
 * absent.
 */
package ralbero.policy.product.repository.product;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.policy.product.model.product.PubProduct;

public interface PubProductDao extends JpaRepository<PubProduct, String> {

    PubProduct getPubProductByProductCodeAndIsDelete(String productCode, Boolean isDelete);
}
