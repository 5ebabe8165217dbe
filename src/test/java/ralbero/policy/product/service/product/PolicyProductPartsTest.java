/*
 * Covers the smaller product services: detail and detail-item storage, bulk deletion of item
 * kinds, plan items and plan remarks, published product and plan lookups by product code, and the
 * two address services. Entities are saved either through a service or directly through a DAO,
 * then read back through the service under test. Deletions are confirmed either by a null lookup
 * or by DAO counts.
 */
package ralbero.policy.product.service.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import ralbero.ServiceTest;
import ralbero.policy.product.model.address.Address;
import ralbero.policy.product.model.address.AddressJc;
import ralbero.policy.product.model.product.PolicyProductDetail;
import ralbero.policy.product.model.product.PolicyProductDetailItem;
import ralbero.policy.product.model.product.PolicyProductItemkind;
import ralbero.policy.product.model.product.PolicyProductPlanItem;
import ralbero.policy.product.model.product.PolicyProductPlanRemark;
import ralbero.policy.product.model.product.PubProduct;
import ralbero.policy.product.model.product.PubProductPlan;
import ralbero.policy.product.model.product.PubUpDownProduct;
import ralbero.policy.product.repository.product.PolicyProductItemkindDao;
import ralbero.policy.product.repository.product.PolicyProductPlanItemDao;
import ralbero.policy.product.repository.product.PolicyProductPlanRemarkDao;
import ralbero.policy.product.repository.product.PubUpDownProductDao;

public class PolicyProductPartsTest extends ServiceTest {
    @Autowired
    PolicyProductDetailService detailService;
    @Autowired
    PolicyProductDetailItemService detailItemService;
    @Autowired
    PolicyProductItemkindService itemkindService;
    @Autowired
    PolicyProductPlanItemService planItemService;
    @Autowired
    PolicyProductPlanRemarkService planRemarkService;
    @Autowired
    PolicyProductItemkindDao itemkindDao;
    @Autowired
    PolicyProductPlanItemDao planItemDao;
    @Autowired
    PolicyProductPlanRemarkDao planRemarkDao;
    @Autowired
    PubproductService pubproductService;
    @Autowired
    PubProductPlanService pubProductPlanService;
    @Autowired
    PubUpDownProductService pubUpDownProductService;
    @Autowired
    PubUpDownProductDao pubUpDownProductDao;
    @Autowired
    AddressService addressService;
    @Autowired
    AddressJcService addressJcService;

    @Test
    public void policyProductParts() {
        PolicyProductDetail detail = new PolicyProductDetail();
        detailService.save(detail);
        // Saving fills lastUpdated on the same instance that was passed in, although the test
        // never sets it.
        assertNotNull(detail.getLastUpdated());
        assertEquals(detail, detailService.findPolicyProductDetailById(detail.getId()));
        // deletes takes a list of entities rather than ids.
        detailService.deletes(Arrays.asList(detail));
        assertNull(detailService.findPolicyProductDetailById(detail.getId()));

        PolicyProductDetailItem first = new PolicyProductDetailItem();
        PolicyProductDetailItem second = new PolicyProductDetailItem();
        detailItemService.save(first);
        detailItemService.save(second);
        assertNotNull(first.getLastUpdated());
        detailItemService.deleteById(first.getId());
        assertNull(detailItemService.findPolicyProductDetailItemById(first.getId()));
        detailItemService.deletes(Arrays.asList(second));
        assertNull(detailItemService.findPolicyProductDetailItemById(second.getId()));

        // Each of these lines saves one empty entity through its DAO and passes the returned list
        // straight to the matching service's deletes, so the services receive instances the DAO
        // has just stored.
        itemkindService.deletes(itemkindDao.save(Arrays.asList(new PolicyProductItemkind())));
        planItemService.deletes(planItemDao.save(Arrays.asList(new PolicyProductPlanItem())));
        planRemarkService.deletes(planRemarkDao.save(Arrays.asList(new PolicyProductPlanRemark())));
        // The summed counts can only be 0 if each of the three tables is empty, because no count
        // can be negative.
        assertEquals(0, itemkindDao.count() + planItemDao.count() + planRemarkDao.count());
    }

    @Test
    public void publishedProducts() {
        PubProduct pubProduct = new PubProduct();
        pubProduct.setProductCode("P01");
        pubproductService.save(pubProduct);
        assertEquals(pubProduct, pubproductService.getPubProductById(pubProduct.getId()));
        assertEquals(pubProduct, pubproductService.getPubProductByProductCode("P01"));
        // The delete flag is changed on the saved instance without another save call, yet the
        // lookup by code must already skip it. So getPubProductByProductCode leaves out rows
        // flagged as deleted.
        pubProduct.setIsDelete(true);
        assertNull(pubproductService.getPubProductByProductCode("P01"));

        PubProductPlan plan = new PubProductPlan();
        plan.setProductCode("P01");
        pubProductPlanService.save(plan);
        assertEquals(plan, pubProductPlanService.findById(plan.getId()));
        // The plan's valid flag is never set here, yet this finder still returns it.
        assertEquals(Arrays.asList(plan), pubProductPlanService.findByProductCodeAndIsDeleteAndValidFlag("P01"));

        PubUpDownProduct upDown = new PubUpDownProduct();
        upDown.setProductCode("P01");
        // The up/down record is stored through its DAO. The service is only used for the lookup by
        // code, which gives null for an unknown code.
        pubUpDownProductDao.save(upDown);
        assertEquals(upDown, pubUpDownProductService.findByProductCode("P01"));
        assertNull(pubUpDownProductService.findByProductCode("P02"));
    }

    @Test
    public void addresses() {
        Address address = new Address();
        address.setType("province");
        address.setCode("310000");
        // The address is written through the DAO exposed by the service and read back by its pair
        // of type and code.
        addressService.getAddressDao().save(address);
        assertEquals(Arrays.asList(address), addressService.findAllByTypeAndCode("province", "310000"));

        AddressJc province = new AddressJc();
        province.setType("province");
        province.setCode("310000");
        province.setPriority(1);
        AddressJc city = new AddressJc();
        city.setType("city");
        city.setCode("310100");
        city.setPriority(2);
        // The city points at the province as its parent, and both are saved in one list call with
        // the province first.
        city.setParentAddress(province);
        addressJcService.getAddressJcDao().save(Arrays.asList(province, city));
        // Each finder narrows the two rows to one. Type and code pick the city, priority 1 picks
        // the province, and the parent link picks the city as the province's child.
        assertEquals(Arrays.asList(city), addressJcService.findAllByTypeAndCode("city", "310100"));
        assertEquals(Arrays.asList(province), addressJcService.findAllByPriority(1));
        assertEquals(Arrays.asList(city), addressJcService.findByParentAddress(province));
        assertEquals(city, addressJcService.findById(city.getId()));
    }
}
