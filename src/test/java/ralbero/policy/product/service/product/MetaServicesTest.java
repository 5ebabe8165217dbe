/*
 * Exercises the metadata, metadata-template, policy-template and column-config services against
 * stored rows. Each test saves entities, reads them back through the service finders, removes them
 * and checks the counts that follow. The metaTemplates test uses two services on the same template
 * rows, so its later counts depend on what the earlier steps left behind.
 */
package ralbero.policy.product.service.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import ralbero.ServiceTest;
import ralbero.policy.product.model.product.MetaData;
import ralbero.policy.product.model.product.MetaTemplate;
import ralbero.policy.product.model.product.PolicyMetaDataConfig;

public class MetaServicesTest extends ServiceTest {
    @Autowired
    MetaDataService metaDataService;
    @Autowired
    MetaTemplateService metaTemplateService;
    @Autowired
    PolicyMetaTemplateService policyMetaTemplateService;
    @Autowired
    PolicyMetaDataConfigService configService;

    @Test
    public void metaData() {
        MetaData metaData = new MetaData();
        metaData.setMetaDataCode("insuredName");
        metaData.setMetaDataName("被保险人姓名");
        metaData.setValidFlag("1");
        metaDataService.save(metaData);

        // The query name is only the leading part of the saved name, so the count of 1 shows that
        // the name filter matches partial text rather than requiring equality.
        MetaData query = new MetaData();
        query.setMetaDataName("被保险人");
        query.setValidFlag("1");
        assertEquals(1, metaDataService.findMetaDatas(query, PAGE).getTotalElements());
        assertEquals("insuredName", metaDataService.getMetaDataById(metaData.getId()).getMetaDataCode());

        // An empty id gives null rather than a removed entity.
        assertNull(metaDataService.removeMetaDataById(""));
        metaDataService.removeMetaDataById(metaData.getId());
        assertEquals(0, metaDataService.findMetaDatas(query, PAGE).getTotalElements());
    }

    @Test
    public void metaTemplates() {
        MetaTemplate template = new MetaTemplate();
        template.setMetaTemplateCode("T01");
        template.setMetaTemplateName("旅行模板");
        template.setValidFlag("1");
        metaTemplateService.save(template);

        MetaTemplate query = new MetaTemplate();
        query.setMetaTemplateName("旅行");
        assertEquals(1, metaTemplateService.findMetaTemplatesByParams(query, PAGE).getTotalElements());
        assertEquals("T01", metaTemplateService.getMetaDataById(template.getId()).getMetaTemplateCode());
        // An id with no row gives null instead of an error.
        assertNull(metaTemplateService.getMetaDataById("none"));
        metaTemplateService.removeMetaTemplateById(template.getId());
        assertEquals(0, metaTemplateService.findMetaTemplatesByParams(query, PAGE).getTotalElements());

        MetaTemplate other = new MetaTemplate();
        other.setMetaTemplateCode("T02");
        policyMetaTemplateService.savePolicyMetaTemplate(other);
        assertEquals("T02", policyMetaTemplateService.findPolicyMetaTemplateById(other.getId()).getMetaTemplateCode());
        // The count of 2 is the template removed through metaTemplateService plus other. That
        // removal hides the row from findMetaTemplatesByParams, yet policyMetaTemplateService
        // still counts it.
        assertEquals(2, policyMetaTemplateService.getCount(null));
        assertEquals(2, policyMetaTemplateService.findPolicyMetaTemplates(null, PAGE).getTotalElements());
        assertTrue(policyMetaTemplateService.findAll(null).iterator().hasNext());
        // As asserted, notExistCode is true only when a row with a different id already holds the
        // code. T02 belongs to other, so excluding template gives true and excluding other gives
        // false. The unused T03 gives false.
        assertTrue(policyMetaTemplateService.notExistCode("T02", template.getId()));
        assertFalse(policyMetaTemplateService.notExistCode("T02", other.getId()));
        assertFalse(policyMetaTemplateService.notExistCode("T03", template.getId()));

        // Unlike the earlier removal through metaTemplateService, this one lowers the count, from
        // 2 to 1.
        policyMetaTemplateService.removePoilcyMetaTemplate(other.getId());
        assertEquals(1, policyMetaTemplateService.getCount(null));
        // A second removal of the same id is handed to the inherited assertRefused helper along
        // with the not-found message.
        assertRefused(() -> policyMetaTemplateService.removePoilcyMetaTemplate(other.getId()), "不存在，不必删除");
    }

    @Test
    public void metaDataConfigs() {
        PolicyMetaDataConfig name = new PolicyMetaDataConfig();
        name.setTableName("policy");
        name.setColumnName("insured_name");
        PolicyMetaDataConfig birthday = new PolicyMetaDataConfig();
        birthday.setTableName("policy");
        birthday.setColumnName("birthday");
        configService.saveAll(Arrays.asList(name, birthday));

        assertEquals(birthday, configService.findByTableNameAndColumnName("policy", "birthday"));
        // The lookup needs both the table and the column to match, so the right column under
        // another table gives null.
        assertNull(configService.findByTableNameAndColumnName("insured", "birthday"));
    }
}
