/*
 * Spring Data repository for PolicyProductDetail, keyed by its String id.
 */
package ralbero.policy.product.repository.product;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.policy.product.model.product.PolicyProductDetail;

public interface PolicyProductDetailDao extends JpaRepository<PolicyProductDetail, String> {
}
