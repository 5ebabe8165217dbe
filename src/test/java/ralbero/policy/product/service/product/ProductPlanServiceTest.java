/*
 * Checks the plan lifecycle: versions per plan code, publishing, taking down and removal. It also
 * covers soft deletion of a plan's item kinds and the rate lookup by plan code and day range. A
 * private helper saves plan rows that share code PL01 and differ only in version.
 */
package ralbero.policy.product.service.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import ralbero.ServiceTest;
import ralbero.policy.product.model.product.ProductPlan;
import ralbero.policy.product.model.product.ProductPlanItemKind;
import ralbero.policy.product.model.product.ProductPlanRate;

public class ProductPlanServiceTest extends ServiceTest {
    @Autowired
    ProductPlanService planService;
    @Autowired
    ProductPlanRateService rateService;

    /**
     * Builds an unpublished plan (valid flag "0") under plan code PL01 and product P01 and returns
     * what save returns; the tests read ids from that result.
     */
    private ProductPlan plan(String version) {
        ProductPlan plan = new ProductPlan();
        plan.setPlanCode("PL01");
        plan.setPlanName("经济型");
        plan.setPlanVersion(version);
        plan.setProductCode("P01");
        plan.setValidFlag("0");
        return planService.save(plan);
    }

    @Test
    public void plansAreVersionedPublishedTakenDownAndSoftRemoved() {
        ProductPlan first = plan("1");
        ProductPlan second = plan("2");
        // With versions 1 and 2 stored, the next version for PL01 is reported as 3, one above the
        // highest.
        assertEquals("3", planService.getVersionByPlanCode("PL01"));
        ProductPlan query = new ProductPlan();
        query.setPlanName("经济");
        assertEquals(2, planService.findPlansByParams(query, PAGE).getTotalElements());

        // Publishing second sets its valid flag to 1 and gives it a publish date. First keeps flag
        // 0 and no date, so only second appears in the product-code lookup.
        planService.publishById(second.getId());
        assertEquals("1", planService.findById(second.getId()).getValidFlag());
        assertNotNull(second.getPublishDate());
        assertEquals("0", first.getValidFlag());
        assertNull(first.getPublishDate());
        assertEquals(Arrays.asList(second), planService.findByProductCodeAndIsDeleteAndValidFlag("P01"));

        // Once second is taken down, the same lookup returns an empty list.
        planService.downPlanById(second.getId());
        assertTrue(planService.findByProductCodeAndIsDeleteAndValidFlag("P01").isEmpty());

        // The removed first plan drops out of the name search, leaving only second.
        planService.removePlanById(first.getId());
        assertEquals(Arrays.asList(second), planService.findPlansByParams(query, PAGE).getContent());
    }

    @Test
    public void planItemKindsAreSoftDeleted() {
        ProductPlan plan = plan("1");
        ProductPlanItemKind itemKind = new ProductPlanItemKind();
        plan.getProductPlanItemKindList().add(itemKind);
        planService.save(plan);

        // The item kind is still in the plan's list after this call, with its delete flag set to
        // true. So the removal flags the row rather than deleting it.
        planService.deleteProductPlanItemKindByPlanId(plan.getId());
        assertTrue(planService.findById(plan.getId()).getProductPlanItemKindList().get(0).getIsDelete());
    }

    @Test
    public void planRates() {
        ProductPlanRate rate = new ProductPlanRate();
        rate.setProductCode("P01");
        rate.setPlanCode("PL01");
        rate.setDayFrom(1);
        rate.setDayTo(7);
        rateService.save(rate);

        ProductPlanRate query = new ProductPlanRate();
        query.setPlanCode("PL01");
        query.setDayFrom(1);
        query.setDayTo(7);
        assertEquals(1, rateService.findProductPlanRatesByParams(query, PAGE).getTotalElements());
        // Widening dayTo from 7 to 8 finds nothing, so a stored 1–7 rate does not match a 1–8
        // query.
        query.setDayTo(8);
        assertEquals(0, rateService.findProductPlanRatesByParams(query, PAGE).getTotalElements());
        assertEquals("PL01", rateService.getProductPlanRateById(rate.getId()).getPlanCode());

        rateService.removeProductPlanRateById(rate.getId());
        // An empty query matches every rate, so a count of 0 shows the removed rate is gone.
        assertEquals(0, rateService.findProductPlanRatesByParams(new ProductPlanRate(), PAGE).getTotalElements());
    }
}
