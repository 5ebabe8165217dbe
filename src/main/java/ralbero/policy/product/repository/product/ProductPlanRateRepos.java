/*
 * Spring Data repository for ProductPlanRate keyed by String id, with CRUD, paging and
 * Specification-based queries.
 */
package ralbero.policy.product.repository.product;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

import ralbero.policy.product.model.product.ProductPlanRate;

public interface ProductPlanRateRepos extends JpaRepository<ProductPlanRate, String>, JpaSpecificationExecutor<ProductPlanRate> {
}
