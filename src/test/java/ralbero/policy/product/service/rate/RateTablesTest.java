/*
 * Exercises the rate tables: benefit rates, day-range rates, factors, insured-type factors and
 * plan rate values. Each test saves through the service and reads back by id and by the table's
 * key columns. Range finders are checked with strict bounds. Rows are then deleted by id or by a
 * grouping code, and getCount must fall to zero. One test passes each table's core-system save
 * method to the inherited sync helper.
 */
package ralbero.policy.product.service.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import ralbero.ServiceTest;
import ralbero.policy.product.model.rate.EopusBenefitRate;
import ralbero.policy.product.model.rate.EopusDayRate;
import ralbero.policy.product.model.rate.EopusFactors;
import ralbero.policy.product.model.rate.EopusInsuredTypeFactors;
import ralbero.policy.product.model.rate.PolicyProductPlanRateValue;

public class RateTablesTest extends ServiceTest {
    @Autowired
    EopusBenefitRateService benefitRateService;
    @Autowired
    EopusDayRateService dayRateService;
    @Autowired
    EopusFactorsService factorsService;
    @Autowired
    EopusInsuredTypeFactorsService insuredTypeFactorsService;
    @Autowired
    PolicyProductPlanRateValueService rateValueService;

    @Test
    public void benefitRates() {
        EopusBenefitRate rate = new EopusBenefitRate();
        rate.setBenefitId("B01");
        rate.setProductCode("P01");
        rate.setProductKind("K01");
        benefitRateService.save(rate);
        assertEquals(rate, benefitRateService.findById(rate.getId()));
        assertEquals(rate, benefitRateService.findByBenefitIdAndProductKind("B01", "K01"));
        // Benefit id and product kind must both match, and B02 has no row.
        assertNull(benefitRateService.findByBenefitIdAndProductKind("B02", "K01"));
        // getCount and the paged finder accept null as the filter and see the single row.
        assertEquals(1, benefitRateService.getCount(null));
        assertEquals(Arrays.asList(rate), benefitRateService.findBenefitRates(null, PAGE).getContent());

        benefitRateService.deleteById(rate.getId());
        assertEquals(0, benefitRateService.getCount(null));
    }

    @Test
    public void dayRates() {
        EopusDayRate rate = new EopusDayRate();
        rate.setProductCode("P01");
        rate.setProductKind("K01");
        rate.setDayFrom(1);
        rate.setDayTo(10);
        dayRateService.save(Arrays.asList(rate));
        assertEquals(rate, dayRateService.findById(rate.getId()));
        // The exact finder needs product code, dayFrom and dayTo to equal P01, 1 and 10.
        assertEquals(rate, dayRateService.findByProductCodeAndDayFromAndDayTo("P01", 1, 10));
        // The bounds are strict. For 5 and 5, 1 < 5 and 10 > 5 hold, so the rate matches. A lower
        // value of 1 fails because 1 < 1 is false.
        assertEquals(rate, dayRateService.findByProductKindAndDayFromLessThanAndDayToGreaterThan("K01", 5, 5));
        assertNull(dayRateService.findByProductKindAndDayFromLessThanAndDayToGreaterThan("K01", 1, 5));
        assertEquals(Arrays.asList(rate), dayRateService.findByProductCode("P01"));
        assertEquals(1, dayRateService.findEopusDayRates(null, PAGE).getTotalElements());

        dayRateService.deleteByProductCode("P01");
        assertEquals(0, dayRateService.getCount(null));
        // A fresh rate with no fields set is saved and then removed by id.
        dayRateService.save(rate = new EopusDayRate());
        dayRateService.deleteById(rate.getId());
        assertEquals(0, dayRateService.getCount(null));
    }

    @Test
    public void factors() {
        EopusFactors factor = new EopusFactors();
        factor.setProductCode("P01");
        factor.setProductKind("K01");
        factor.setFactorName("age");
        factorsService.save(factor);
        assertEquals(factor, factorsService.findById(factor.getId()));
        assertEquals(factor, factorsService.findByProductKindAndFactorName("K01", "age"));
        // A factor name that is not stored under K01 gives null.
        assertNull(factorsService.findByProductKindAndFactorName("K01", "job"));
        assertEquals(Arrays.asList(factor), factorsService.findByProductKind("K01"));
        assertEquals(1, factorsService.findEopusFactors(null, PAGE).getTotalElements());

        factorsService.deleteByProductKind("K01");
        assertEquals(0, factorsService.getCount(null));
    }

    @Test
    public void insuredTypeFactors() {
        EopusInsuredTypeFactors factor = new EopusInsuredTypeFactors();
        factor.setProductCode("P01");
        factor.setProductKind("K01");
        factor.setAgeFrom(18);
        factor.setAgeTo(60);
        insuredTypeFactorsService.save(Arrays.asList(factor));
        assertEquals(factor, insuredTypeFactorsService.findById(factor.getId()));
        assertEquals(factor, insuredTypeFactorsService.findByProductCodeAndAgeFromAndAgeTo("P01", 18, 60));
        // Age 30 lies strictly inside 18–60, so it matches. An upper value of 70 fails because 60
        // > 70 is false.
        assertEquals(factor, insuredTypeFactorsService.findByProductCodeAndAgeFromLessThanAndAgeToGreaterThan("P01", 30, 30));
        assertNull(insuredTypeFactorsService.findByProductCodeAndAgeFromLessThanAndAgeToGreaterThan("P01", 30, 70));
        assertEquals(Arrays.asList(factor), insuredTypeFactorsService.findByProductCode("P01"));
        assertEquals(1, insuredTypeFactorsService.findEopusInsuredTypeFactors(null, PAGE).getTotalElements());

        insuredTypeFactorsService.deleteByProductCode("P01");
        insuredTypeFactorsService.save(factor = new EopusInsuredTypeFactors());
        // productKind is set on the saved instance only after the save. deleteByProductKind("K02")
        // is still expected to reach it, leaving zero rows.
        factor.setProductKind("K02");
        insuredTypeFactorsService.deleteByProductKind("K02");
        assertEquals(0, insuredTypeFactorsService.getCount(null));
    }

    @Test
    public void syncFromTheCoreSystem() {
        // Each table's core-system save method is paired with its paged finder and a field name,
        // then handed to the inherited assertSync helper.
        assertSync(benefitRateService::saveBenefitRate, () -> benefitRateService.findBenefitRates(null, PAGE), "productCode");
        assertSync(dayRateService::saveDayRate, () -> dayRateService.findEopusDayRates(null, PAGE), "productCode");
        assertSync(factorsService::saveFactor, () -> factorsService.findEopusFactors(null, PAGE), "factorName");
        assertSync(insuredTypeFactorsService::saveInsuredTypeFactors,
                () -> insuredTypeFactorsService.findEopusInsuredTypeFactors(null, PAGE), "productKind");
    }

    @Test
    public void planRateValues() {
        PolicyProductPlanRateValue first = new PolicyProductPlanRateValue();
        first.setPlanCode("PL01");
        PolicyProductPlanRateValue second = new PolicyProductPlanRateValue();
        second.setPlanCode("PL01");
        PolicyProductPlanRateValue third = new PolicyProductPlanRateValue();
        third.setPlanCode("PL02");
        rateValueService.save(first);
        // save accepts either one entity or a list.
        rateValueService.save(Arrays.asList(second, third));
        assertEquals(first, rateValueService.findById(first.getId()));
        // findByPlanCode returns both PL01 rows in save order and leaves out the PL02 row.
        assertEquals(Arrays.asList(first, second), rateValueService.findByPlanCode("PL01"));
        assertEquals(3, rateValueService.getCount(null));
        assertEquals(3, rateValueService.findPlanRates(null, PAGE).getTotalElements());

        rateValueService.remove(first.getId());
        // A second removal of first goes to assertRefused with the not-found message.
        assertRefused(() -> rateValueService.remove(first.getId()), "不存在，不必删除");
        // Removal by id and removal by plan code together take the table from 2 rows to 0.
        rateValueService.removeById(second.getId());
        rateValueService.removeByPlanCode("PL02");
        assertEquals(0, rateValueService.getCount(null));
    }
}
