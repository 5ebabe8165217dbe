/*
 * Repository fetching a single CoreBenefit by benefit code or coreId, returning null when none
 * matches.
 */
package ralbero.policy.product.repository.system;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.policy.product.model.system.CoreBenefit;

public interface CoreBenefitDao extends JpaRepository<CoreBenefit, Long> {

    CoreBenefit findByBenefitCode(String benefitCode);

    CoreBenefit findOneByCoreId(String coreId);
}
