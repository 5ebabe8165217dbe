/*
 * Repository fetching one EopusBenefitRate by benefit id with product code, by benefit id with
 * product kind, or by coreId; each returns null on no match.
 */
package ralbero.policy.product.repository.rate;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.policy.product.model.rate.EopusBenefitRate;

public interface EopusBenefitRateDao extends JpaRepository<EopusBenefitRate, String> {

    EopusBenefitRate findByBenefitIdAndProductCode(String benefitId, String productCode);

    EopusBenefitRate findByBenefitIdAndProductKind(String benefitId, String productKind);

    EopusBenefitRate findOneByCoreId(String coreId);
}
