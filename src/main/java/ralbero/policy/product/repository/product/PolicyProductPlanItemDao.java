/*
 * Spring Data repository for PolicyProductPlanItem keyed by its String id.
 */
package ralbero.policy.product.repository.product;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.policy.product.model.product.PolicyProductPlanItem;

public interface PolicyProductPlanItemDao extends JpaRepository<PolicyProductPlanItem, String> {
}
