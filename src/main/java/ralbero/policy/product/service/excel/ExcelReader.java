/*
 * Builds drop-down list validations for .xls sheets through Apache POI's HSSF classes.
 */
package ralbero.policy.product.service.excel;

import org.apache.poi.hssf.usermodel.DVConstraint;
import org.apache.poi.hssf.usermodel.HSSFDataValidation;
import org.apache.poi.ss.util.CellRangeAddressList;

public class ExcelReader {

    /**
     * 在指定单元格范围内生成下拉列表
     */
    public static HSSFDataValidation createListBox(String[] values, int firstRow, int lastRow, int firstCol, int lastCol) {
        // Bounds are zero-based and inclusive, so rows 1 to 100 with columns 2 to 2 cover cells C2
        // to C101.
        CellRangeAddressList regions = new CellRangeAddressList(firstRow, lastRow, firstCol, lastCol);
        DVConstraint constraint = DVConstraint.createExplicitListConstraint(values);
        // The validation takes effect only once the caller adds it to a sheet with
        // addValidationData.
        return new HSSFDataValidation(regions, constraint);
    }
}
