/*
 * Tests the core benefit, core remark and product kind services: saving, lookups by id and code,
 * counts, and removal that is refused on a repeat. The benefit and remark tests empty their table
 * before handing their save method to the inherited assertSync helper.
 */
package ralbero.policy.product.service.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import ralbero.ServiceTest;
import ralbero.policy.product.model.system.CoreBenefit;
import ralbero.policy.product.model.system.CoreRemark;
import ralbero.policy.product.model.system.ProductKind;

public class SystemServicesTest extends ServiceTest {
    @Autowired
    CoreBenefitService benefitService;
    @Autowired
    CoreRemarkService remarkService;
    @Autowired
    ProductKindService productKindService;

    /**
     * Saves a benefit with the given code and product kind and returns the same instance; the
     * tests read its id afterwards.
     */
    private CoreBenefit benefit(String benefitCode, String productKind) {
        CoreBenefit benefit = new CoreBenefit();
        benefit.setBenefitCode(benefitCode);
        benefit.setProductKind(productKind);
        benefitService.saveCoreBenefit(benefit);
        return benefit;
    }

    @Test
    public void coreBenefits() {
        CoreBenefit travel = benefit("B01", "K01");
        CoreBenefit health = benefit("B02", "K02");
        // Only the K01 benefit is returned for kind K01.
        assertEquals(Arrays.asList(travel), benefitService.findAllByProductKind("K01"));
        assertEquals(health, benefitService.findCoreBenefitById(health.getId()));
        assertEquals(2, benefitService.getCount(null));
        assertEquals(2, benefitService.findCoreBenefits(null, PAGE).getTotalElements());
        // notExistCode is true for the stored B01 and false for the unused B03.
        assertTrue(benefitService.notExistCode("B01"));
        assertFalse(benefitService.notExistCode("B03"));

        benefitService.removePoilcyMetabenefit(health.getId());
        assertEquals(1, benefitService.getCount(null));
        assertRefused(() -> benefitService.removePoilcyMetabenefit(health.getId()), "不存在，不必删除");
        // Removing travel as well leaves the table empty before the sync check.
        benefitService.removePoilcyMetabenefit(travel.getId());

        assertSync(benefitService::saveCoreBenefit, () -> benefitService.findCoreBenefits(null, PAGE), "nameZhs");
    }

    @Test
    public void coreRemarks() {
        // Saving null is handed to assertRefused with the empty-content message.
        assertRefused(() -> remarkService.save(null), "保存内容为空");
        CoreRemark first = new CoreRemark();
        remarkService.save(first);
        CoreRemark second = new CoreRemark();
        // A remark can be saved alone or in a list, and both kinds of save add to the count.
        remarkService.saveCoreRemarks(Arrays.asList(second));
        assertEquals(second, remarkService.findCoreRemarkById(second.getId()));
        assertEquals(2, remarkService.getCount(null));
        assertEquals(2, remarkService.findCoreRemarks(null, PAGE).getTotalElements());

        remarkService.removeCoreRemark(first.getId());
        remarkService.removeCoreRemark(second.getId());
        assertRefused(() -> remarkService.removeCoreRemark(second.getId()), "不存在，不必删除");

        assertSync(remarkService::saveCoreRemark, () -> remarkService.findCoreRemarks(null, PAGE), "remarkNameZhs");
    }

    @Test
    public void productKinds() {
        ProductKind kind = new ProductKind();
        kind.setProductKindCode("K01");
        productKindService.saveCoreProduct(kind);
        // The first save fills both timestamps on the passed instance.
        assertNotNull(kind.getDateCreated());
        assertNotNull(kind.getLastUpdated());

        // On a resave, an existing dateCreated (here the epoch) is kept while lastUpdated is
        // replaced.
        kind.setDateCreated(new Date(0));
        kind.setLastUpdated(new Date(0));
        productKindService.saveCoreProduct(kind);
        assertEquals(new Date(0), kind.getDateCreated());
        assertNotEquals(new Date(0), kind.getLastUpdated());

        assertEquals(kind, productKindService.findCoreProductById(kind.getId()));
        assertEquals(Arrays.asList(kind), productKindService.findAll(null));
        assertEquals(1, productKindService.findCoreProducts(null, PAGE).getTotalElements());
        assertEquals(1, productKindService.getCount(null));
        // notExistCode is true when the code is held by a row other than the given id, and false
        // when the given id is K01's own row.
        assertTrue(productKindService.notExistCode("K01", "other"));
        assertFalse(productKindService.notExistCode("K01", kind.getId()));

        // After removal the count is 0, and a repeat removal is refused with the not-found
        // message.
        productKindService.removeCoreProduct(kind.getId());
        assertEquals(0, productKindService.getCount(null));
        assertRefused(() -> productKindService.removeCoreProduct(kind.getId()), "不存在，不必删除");
    }
}
