/*
 * Repository fetching the single ProductKind with a given code, or null when none exists.
 */
package ralbero.policy.product.repository.system;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.policy.product.model.system.ProductKind;

public interface ProductKindDao extends JpaRepository<ProductKind, String> {

    ProductKind findByProductKindCode(String productKindCode);
}
