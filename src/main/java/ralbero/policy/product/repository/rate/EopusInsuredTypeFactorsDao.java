/*
 * Repository for age bands keyed by product code or product kind that lists or deletes all bands,
 * fetches one by exact bounds or by an age inside the band, or fetches one by coreId.
 */
package ralbero.policy.product.repository.rate;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.policy.product.model.rate.EopusInsuredTypeFactors;

public interface EopusInsuredTypeFactorsDao extends JpaRepository<EopusInsuredTypeFactors, String> {

    /**
     * Derived deletes need an active transaction and remove matching rows one entity at a time.
     */
    void deleteByProductCode(String productCode);

    void deleteByProductKind(String productKind);

    List<EopusInsuredTypeFactors> findByProductCode(String productCode);

    List<EopusInsuredTypeFactors> findByProductKind(String productKind);

    EopusInsuredTypeFactors findByProductCodeAndAgeFromAndAgeTo(String productCode, Integer ageFrom, Integer ageTo);

    EopusInsuredTypeFactors findByProductKindAndAgeFromAndAgeTo(String productKind, Integer ageFrom, Integer ageTo);

    /**
     * Strict bounds: with age 18 passed for both arguments, a band 18 to 60 does not match because
     * ageFrom must be less than 18, while a band 17 to 60 does.
     */
    EopusInsuredTypeFactors findByProductCodeAndAgeFromLessThanAndAgeToGreaterThan(String productCode, Integer ageFrom, Integer ageTo);

    EopusInsuredTypeFactors findByProductKindAndAgeFromLessThanAndAgeToGreaterThan(String productKind, Integer ageFrom, Integer ageTo);

    EopusInsuredTypeFactors findOneByCoreId(String coreId);
}
