/*
 * Repository for rate factors whose finders and deletes are keyed by product code or product kind,
 * with single lookups by factor name or coreId.
 */
package ralbero.policy.product.repository.rate;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.policy.product.model.rate.EopusFactors;

public interface EopusFactorsDao extends JpaRepository<EopusFactors, String> {

    /**
     * Bulk delete that must run in a transaction; it loads the matching factors and removes each
     * one.
     */
    void deleteByProductCode(String productCode);

    void deleteByProductKind(String productKind);

    List<EopusFactors> findByProductCode(String productCode);

    List<EopusFactors> findByProductKind(String productKind);

    EopusFactors findByProductCodeAndFactorName(String productCode, String factorName);

    EopusFactors findByProductKindAndFactorName(String productKind, String factorName);

    EopusFactors findOneByCoreId(String coreId);
}
