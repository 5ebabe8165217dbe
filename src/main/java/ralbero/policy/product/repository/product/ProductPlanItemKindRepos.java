/*
 * Spring Data repository for ProductPlanItemKind keyed by its String id.
 */
package ralbero.policy.product.repository.product;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.policy.product.model.product.ProductPlanItemKind;

public interface ProductPlanItemKindRepos extends JpaRepository<ProductPlanItemKind, String> {
}
