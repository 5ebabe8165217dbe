/*
 * Boots the full application context and checks that five services can be fetched from it.
 */
package ralbero;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

import ralbero.policy.product.service.bisicData.PrpdClassService;
import ralbero.policy.product.service.excel.ExcelService;
import ralbero.policy.product.service.product.ProductService;
import ralbero.policy.product.service.rate.EopusDayRateService;
import ralbero.policy.product.service.system.CoreBenefitService;

public class ProductApplicationTest extends ServiceTest {

    @Autowired
    ApplicationContext context;

    @Test
    public void contextBootsWithTheServices() {
        // getBean by type throws when no bean or more than one bean matches, so the lookup itself
        // is the main check and assertNotNull only guards the returned value.
        for (Class<?> service : new Class<?>[] { PrpdClassService.class, ProductService.class, ExcelService.class,
                EopusDayRateService.class, CoreBenefitService.class }) {
            assertNotNull(context.getBean(service));
        }
    }
}
