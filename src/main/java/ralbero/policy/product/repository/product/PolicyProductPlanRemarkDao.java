/*
 * Spring Data repository for PolicyProductPlanRemark keyed by its String id.
 */
package ralbero.policy.product.repository.product;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.policy.product.model.product.PolicyProductPlanRemark;

public interface PolicyProductPlanRemarkDao extends JpaRepository<PolicyProductPlanRemark, String> {
}
