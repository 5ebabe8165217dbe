/*
 * Repository for Product with specification queries and finders by product code and delete flag,
 * or by valid flag.
 */
package ralbero.policy.product.repository.product;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

import ralbero.policy.product.model.product.Product;

public interface ProductRepos extends JpaRepository<Product, String>, JpaSpecificationExecutor<Product> {

    List<Product> findByProductCodeAndIsDelete(String productCode, Boolean isDelete);

    List<Product> findByValidFlag(String validFlag);

    /**
     * Single-result lookup that returns null when no product has this code and flag, and throws
     * when more than one does.
     */
    Product findByProductCodeAndValidFlag(String productCode, String validFlag);
}
