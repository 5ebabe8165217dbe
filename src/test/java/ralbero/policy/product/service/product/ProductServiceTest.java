/*
 * Tests product versioning, publishing and removal, and the item-kind lookup by risk code. It also
 * tests getProductItemKind, which joins the basic risk tables into one row per requested risk
 * code. Products share code P01 and differ by version, so version numbers and searches reflect
 * which rows are still live.
 */
package ralbero.policy.product.service.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import ralbero.ServiceTest;
import ralbero.basic.model.PrpdRisk;
import ralbero.basic.model.PrpdRiskClause;
import ralbero.basic.model.PrpdRiskClauseKind;
import ralbero.basic.model.PrpdRiskEngage;
import ralbero.basic.model.PrpdRiskItem;
import ralbero.basic.model.PrpdRiskLimit;
import ralbero.policy.product.model.product.Product;
import ralbero.policy.product.model.product.ProductItemKind;
import ralbero.policy.product.service.bisicData.PrpdRiskClauseKindService;
import ralbero.policy.product.service.bisicData.PrpdRiskClauseService;
import ralbero.policy.product.service.bisicData.PrpdRiskEngageService;
import ralbero.policy.product.service.bisicData.PrpdRiskItemService;
import ralbero.policy.product.service.bisicData.PrpdRiskLimitService;
import ralbero.policy.product.service.bisicData.PrpdRiskService;
import ralbero.policy.product.vo.product.ProductItemKindVo;

public class ProductServiceTest extends ServiceTest {
    @Autowired
    ProductService productService;
    @Autowired
    ProductDetailService productDetailService;
    @Autowired
    PrpdRiskService riskService;
    @Autowired
    PrpdRiskClauseService clauseService;
    @Autowired
    PrpdRiskItemService itemService;
    @Autowired
    PrpdRiskClauseKindService kindService;
    @Autowired
    PrpdRiskLimitService limitService;
    @Autowired
    PrpdRiskEngageService engageService;

    /**
     * Saves an unpublished product (valid flag "0") with code P01 and the given version, and
     * returns the saved product.
     */
    private Product product(String version) {
        Product product = new Product();
        product.setProductCode("P01");
        product.setProductName("旅行意外险");
        product.setProductVersion(version);
        product.setValidFlag("0");
        return productService.save(product);
    }

    @Test
    public void productsAreVersionedPublishedAndSoftRemoved() {
        Product first = product("1");
        Product second = product("2");
        // Versions 1 and 2 exist, so the next version is 3.
        assertEquals("3", productService.getVersionByProductCode("P01"));
        Product query = new Product();
        query.setProductName("意外");
        // The partial name "意外" matches both saved products.
        assertEquals(2, productService.findProductsByParams(query, PAGE).getTotalElements());

        // Only first is published, so second keeps flag 0 and no publish date.
        productService.publishById(first.getId());
        assertEquals("1", productService.findById(first.getId()).getValidFlag());
        assertNotNull(first.getPublishDate());
        assertEquals("0", second.getValidFlag());
        assertNull(second.getPublishDate());
        // Second's flag is blanked on the instance before the following lookups, and each of them
        // returns only the published first.
        second.setValidFlag("");
        assertEquals(first, productService.findByProductCodeAndByValidFlag("P01"));
        assertEquals(Arrays.asList(first), productService.getProdutListByValidFlag());
        assertEquals(Arrays.asList(first), productService.findProductReleaseByParams(query, PAGE).getContent());

        productService.removeProductById(second.getId());
        assertEquals(Arrays.asList(first), productService.findProductsByParams(query, PAGE).getContent());
        // With second removed, the highest remaining version is 1, so the next version drops from
        // 3 to 2. Removed products no longer count toward versioning.
        assertEquals("2", productService.getVersionByProductCode("P01"));
    }

    @Test
    public void productItemKindsAreFoundByRiskCodeUntilSoftDeleted() {
        Product product = product("1");
        ProductItemKind itemKind = new ProductItemKind();
        itemKind.setRiskCode("R01");
        product.getProductItemKindList().add(itemKind);
        productService.save(product);
        // The item kind added through the product's list and saved with the product is found by
        // its risk code R01.
        assertEquals(1, productDetailService.findProductItemKindByRiskCode("R01").size());

        // This call is given the product id, and afterwards R01 finds no item kinds.
        productService.deleteProductItemKindByPlanId(product.getId());
        assertTrue(productDetailService.findProductItemKindByRiskCode("R01").isEmpty());
    }

    @Test
    public void basicDataRowsForRiskCodes() {
        // Three risks exist, but only R01 gets clause, item, kind, limit and engage rows. The kind
        // links to them through clause code CL01, not through risk code.
        for (String riskCode : new String[] { "R01", "R02", "R03" }) {
            PrpdRisk risk = new PrpdRisk();
            risk.setRiskCode(riskCode);
            risk.setRiskCName("险种" + riskCode);
            riskService.save(risk);
        }
        PrpdRiskClause clause = new PrpdRiskClause();
        clause.setRiskCode("R01");
        clause.setClauseCode("CL01");
        clause.setClauseCName("主条款");
        clauseService.save(clause);
        PrpdRiskItem item = new PrpdRiskItem();
        item.setRiskCode("R01");
        item.setItemCode("I01");
        item.setItemCName("被保险人");
        itemService.savePrpdRiskItem(item);
        PrpdRiskClauseKind kind = new PrpdRiskClauseKind();
        kind.setClauseCode("CL01");
        kind.setKindCode("K01");
        kind.setKindName("身故");
        kindService.save(kind);
        PrpdRiskLimit limit = new PrpdRiskLimit();
        limit.setRiskCode("R01");
        limit.setClauseCode("CL01");
        limit.setLimitFee(new BigDecimal("1000.00"));
        limitService.savePrpdRiskLimit(limit);
        PrpdRiskEngage engage = new PrpdRiskEngage();
        engage.setRiskCode("R01");
        engage.setEngageCode("E01");
        engage.setEngageCName("特约");
        engageService.savePrpdRiskItem(engage);

        // Asking for R01 and R02 gives exactly two rows: one per requested code, with R03 left
        // out.
        List<ProductItemKindVo> rows = productService.getProductItemKind(Arrays.asList("R01", "R02"));
        assertEquals(2, rows.size());
        // Row order is not assumed, so the R01 row is picked by its risk code.
        ProductItemKindVo full = rows.get(0).getRiskCode().equals("R01") ? rows.get(0) : rows.get(1);
        // limitFee sits among String values, so the lists are equal only if getLimitFee returns
        // the text "1000.00" with both decimals kept.
        assertEquals(Arrays.asList("R01", "险种R01", "CL01", "主条款", "I01", "被保险人", "K01", "身故", "1000.00", "E01", "特约"),
                Arrays.asList(full.getRiskCode(), full.getRiskName(), full.getClauseCode(), full.getClauseCName(),
                        full.getItemCode(), full.getItemCName(), full.getKindCode(), full.getKindName(),
                        full.getLimitFee(), full.getEngageCode(), full.getEngageCName()));
        // R02 has only a risk row. Its name is filled while the clause and engage fields come back
        // null, so missing related rows do not drop the risk from the result.
        ProductItemKindVo bare = rows.get(0) == full ? rows.get(1) : rows.get(0);
        assertEquals("险种R02", bare.getRiskName());
        assertNull(bare.getClauseCode());
        assertNull(bare.getEngageCode());
    }
}
