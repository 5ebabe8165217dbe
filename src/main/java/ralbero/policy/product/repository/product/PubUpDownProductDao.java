/*
 * Repository fetching the one PubUpDownProduct for a product code and delete flag, or null.
 */
package ralbero.policy.product.repository.product;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.policy.product.model.product.PubUpDownProduct;

public interface PubUpDownProductDao extends JpaRepository<PubUpDownProduct, String> {

    PubUpDownProduct findByProductCodeAndIsDelete(String productCode, Boolean isDelete);
}
