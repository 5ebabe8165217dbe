/*
 * Spring Data repository for PolicyProductDetailItem keyed by its String id.
 */
package ralbero.policy.product.repository.product;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.policy.product.model.product.PolicyProductDetailItem;

public interface PolicyProductDetailItemDao extends JpaRepository<PolicyProductDetailItem, String> {
}
