/*
 * Repository for day-rate bands in which every finder and delete is keyed either by product code
 * or by product kind.
 */
package ralbero.policy.product.repository.rate;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.policy.product.model.rate.EopusDayRate;

public interface EopusDayRateDao extends JpaRepository<EopusDayRate, String> {

    /**
     * Derived deletes need an active transaction and remove the matching rows one entity at a
     * time.
     */
    void deleteByProductCode(String productCode);

    void deleteByProductKind(String productKind);

    List<EopusDayRate> findByProductCode(String productCode);

    List<EopusDayRate> findByProductKind(String productKind);

    EopusDayRate findByProductCodeAndDayFromAndDayTo(String productCode, Integer dayFrom, Integer dayTo);

    EopusDayRate findByProductKindAndDayFromAndDayTo(String productKind, Integer dayFrom, Integer dayTo);

    /**
     * Both comparisons are strict: passing day 10 for both arguments matches a band 1 to 30 but
     * not a band 1 to 10, since 10 is not greater than 10.
     */
    EopusDayRate findByProductCodeAndDayFromLessThanAndDayToGreaterThan(String productCode, Integer dayFrom, Integer dayTo);

    EopusDayRate findByProductKindAndDayFromLessThanAndDayToGreaterThan(String productKind, Integer dayFrom, Integer dayTo);

    EopusDayRate findOneByCoreId(String coreId);
}
