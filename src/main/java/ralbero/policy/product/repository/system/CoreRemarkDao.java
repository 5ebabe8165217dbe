/*
 * Repository fetching the single CoreRemark with a given coreId, or null.
 */
package ralbero.policy.product.repository.system;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.policy.product.model.system.CoreRemark;

public interface CoreRemarkDao extends JpaRepository<CoreRemark, Long> {

    CoreRemark findOneByCoreId(String coreId);
}
