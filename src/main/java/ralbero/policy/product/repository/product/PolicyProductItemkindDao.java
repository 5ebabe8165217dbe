/*
 * Spring Data repository for PolicyProductItemkind keyed by its String id.
 */
package ralbero.policy.product.repository.product;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.policy.product.model.product.PolicyProductItemkind;

public interface PolicyProductItemkindDao extends JpaRepository<PolicyProductItemkind, String> {
}
