/*
 * Tests the rate spreadsheet round trip in memory: the service writes a template workbook, the
 * tests fill rows through POI, serialize the workbook and hand the bytes to the import, then read
 * the saved ProductPlanRate rows back through the rate service. Refused files surface as
 * exceptions whose message names the row and column counted from 1.
 */
package ralbero.policy.product.service.excel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.List;

import javax.persistence.EntityManager;

import org.apache.poi.hssf.usermodel.HSSFDataValidation;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import ralbero.ServiceTest;
import ralbero.policy.product.model.product.ProductPlanRate;
import ralbero.policy.product.service.product.ProductPlanRateService;

public class ExcelServiceTest extends ServiceTest {
    @Autowired
    ExcelService excelService;
    @Autowired
    ProductPlanRateService rateService;
    @Autowired
    EntityManager entityManager;

    /**
     * Writes the template to memory and parses it back as an .xls workbook, so each test starts
     * from exactly what the service emits.
     */
    private HSSFWorkbook template() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        excelService.officeExcelOut(out);
        return new HSSFWorkbook(new ByteArrayInputStream(out.toByteArray()));
    }

    /** Values from the first column on; a Double is written as a number. */
    private static void fill(HSSFSheet sheet, int rowNum, Object... values) {
        // createRow replaces any row already at that index, so refilling a row drops its old
        // cells.
        HSSFRow row = sheet.createRow(rowNum);
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof Double) {
                row.createCell(i).setCellValue((Double) values[i]);
            } else if (values[i] != null) {
                // A null value leaves the cell absent; any other non-Double value is cast to
                // String, so an Integer here would throw ClassCastException.
                row.createCell(i).setCellValue((String) values[i]);
            }
        }
    }

    private void read(HSSFWorkbook workbook) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        workbook.write(out);
        excelService.officeExcelRead(new ByteArrayInputStream(out.toByteArray()));
    }

    /**
     * Catches any Exception but not the AssertionError from fail, so a file that imports cleanly
     * fails the test.
     */
    private void assertReadRefused(HSSFWorkbook workbook, String message) {
        try {
            read(workbook);
            fail("refusal expected: " + message);
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    @Test
    public void templateHasTheTitlesAndDropDowns() throws Exception {
        HSSFSheet sheet = template().getSheetAt(0);
        HSSFRow titles = sheet.getRow(0);
        // Twenty title cells cover columns 0 to 19.
        assertEquals(20, titles.getPhysicalNumberOfCells());
        assertEquals("产品代码", titles.getCell(0).getStringCellValue());
        assertEquals("费率因子5", titles.getCell(19).getStringCellValue());

        // Exactly two drop-down lists: column 2 holds the two rate types and column 8 the three
        // gender values; a list on any other column fails the assert.
        List<HSSFDataValidation> validations = sheet.getDataValidations();
        assertEquals(2, validations.size());
        for (HSSFDataValidation validation : validations) {
            int column = validation.getRegions().getCellRangeAddress(0).getFirstColumn();
            String[] values = validation.getValidationConstraint().getExplicitListValues();
            if (column == 2) {
                assertArrayEquals(new String[] { "个人", "团体" }, values);
            } else {
                assertEquals(8, column);
                assertArrayEquals(new String[] { "男", "女", "不限" }, values);
            }
        }
    }

    @Test
    public void importSavesEachRowWithCodes() throws Exception {
        HSSFWorkbook workbook = template();
        // Row 1 fills only text columns; row 3 follows an empty row 2 and has 18.0 and 60.0 in
        // columns 4 and 5, price 25.5 in column 9 and the first rate factor 0.875 in column 15,
        // with columns 16 to 19 left out.
        fill(workbook.getSheetAt(0), 1, "P02", "PL01", "团体", null, null, null, null, null, "男");
        fill(workbook.getSheetAt(0), 3, "P01", "PL01", "团体", "CL01", 18.0, 60.0, 1.0, 7.0, "不限", 25.5,
                "A", null, null, null, null, 0.875);
        read(workbook);
        // flush writes the pending inserts and clear detaches them, so the rates below are loaded
        // fresh from the database.
        entityManager.flush();
        entityManager.clear();

        ProductPlanRate query = new ProductPlanRate();
        query.setProductCode("P01");
        List<ProductPlanRate> rates = rateService.findProductPlanRatesByParams(query, PAGE).getContent();
        assertEquals(1, rates.size());
        ProductPlanRate rate = rates.get(0);
        // The list values are stored as codes: 团体 becomes group and 不限 becomes unlimited; the 60.0
        // cell is read back as ageTo 60.
        assertEquals("group", rate.getRateType());
        assertEquals("unlimited", rate.getGender());
        assertEquals(Integer.valueOf(60), rate.getAgeTo());
        // compareTo ignores scale, unlike BigDecimal.equals, so 25.5 matches however the column
        // stores it.
        assertEquals(0, new BigDecimal("25.5").compareTo(rate.getPrice()));
        assertEquals(0, new BigDecimal("0.875").compareTo(rate.getRateFactorOne()));
        // Factor cells left empty are expected to be saved as 1.
        assertEquals(0, BigDecimal.ONE.compareTo(rate.getRateFactorTwo()));
        assertEquals(0, BigDecimal.ONE.compareTo(rate.getRateFactorFive()));
    }

    /** Outside a test transaction: a refused file keeps none of its rows. */
    @Test
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public void importRefusesBadRowsAndHeaders() throws Exception {
        // No test rollback follows here, so a successful import would leave its rows in the
        // database.
        HSSFWorkbook workbook = template();
        // Row index 1 is reported as 第2行, since the messages count rows and columns from 1.
        fill(workbook.getSheetAt(0), 1, null, "PL01", "团体");
        assertReadRefused(workbook, "第2行,第1产品代码不能为空");

        // Refilling row 1 replaces its cells; 家庭 is not one of the two rate types.
        fill(workbook.getSheetAt(0), 1, "P01", "PL01", "家庭");
        assertReadRefused(workbook, "第2行,第3列费率类型值不对");

        // Row 1 is valid and row 2 has an unknown gender; the zero count below shows the valid row
        // was not kept either.
        fill(workbook.getSheetAt(0), 1, "P01", "PL01", "团体", null, null, null, null, null, "不限");
        fill(workbook.getSheetAt(0), 2, "P01", "PL01", "团体", null, null, null, null, null, "未知");
        assertReadRefused(workbook, "第3行,第9列性别值不对");
        assertEquals(0, rateService.findProductPlanRatesByParams(new ProductPlanRate(), PAGE).getTotalElements());

        // A fresh workbook whose title row has only two cells is refused as not matching the
        // template.
        HSSFWorkbook other = new HSSFWorkbook();
        fill(other.createSheet(), 0, "产品代码", "套餐代码");
        assertReadRefused(other, "格式不对,请重新下载模版");
    }
}
