/*
 * Exports an empty rate-plan template workbook and imports a filled one into ProductPlanRate
 * records. officeExcelOut has employeeDown build a sheet with the titles header and drop-down
 * lists for rate type and gender, taken from ProductPlanRate's maps, then writes the sheet out.
 * officeExcelRead reads the first sheet back and turns each cell into text. It maps each value by
 * column index through titleEns to a setter and saves each row through ProductPlanRateService.
 * titles and titleEns must stay the same length and order, because column j of one is read as
 * column j of the other.
 */
package ralbero.policy.product.service.excel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.transaction.Transactional;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataValidation;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.CellReference;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import ralbero.policy.product.model.product.ProductPlanRate;
import ralbero.policy.product.service.product.ProductPlanRateService;

@Service
@Transactional(rollbackOn = Exception.class)
public class ExcelService {
	/**
	 * To add a column, add an entry at the same index here and in titles, plus a case in the read
	 * switch. An entry with no case is read but ignored.
	 */
	private static final String[] titleEns = new String[] { "productCode", "planCode", "rateType", "clauseCode", "ageFrom",
			"ageTo", "dayFrom", "dayTo", "gender", "price", "spareLableOne", "spareLableTwo",
			"spareLableThree", "spareLableFour", "spareLableFive", "rateFactorOne", "rateFactorTwo", "rateFactorThree",
			"rateFactorFour", "rateFactorFive" };
    private HSSFWorkbook hwb;
	@Autowired
   ProductPlanRateService productPlanRateService;

    /**
     * Writes and flushes the template, then closes both the caller's stream and the workbook. An
     * IOException is only printed, so the caller gets no error and may receive partial output.
     */
    public void officeExcelOut(OutputStream out) {
    	try {
			hwb = employeeDown();
			
	        hwb.write(out);
	        out.flush();
			out.close();
			hwb.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	

    }

	private static final String[] titles = new String[] { "产品代码",  "套餐代码", "费率类型(可选)",  "条款代码",
			"最小年龄", "最大年龄", "最小天数", "最大天数", "性别（可选）", "价格", "备用变量1", "备用变量2", "备用变量3",
			"备用变量4", "备用变量5", "费率因子1", "费率因子2", "费率因子3", "费率因子4", "费率因子5"};
	/**
	 * excel 导出
	 */
@SuppressWarnings("deprecation")
public HSSFWorkbook employeeDown() {
	HSSFWorkbook hwb = new HSSFWorkbook();
	// 创建sheet
	HSSFSheet sheet = hwb.createSheet("套餐费率表");// 建立新的sheet对象（excel的表单）
	// 在sheet里穿件一行
	HSSFRow firstrow = sheet.createRow(0);// excel第一行设置表头
	// 在row里建立单元格
	int countColumnNum=titles.length;
	 // Each column gets its own centred, wrapping style and is set 6000 units wide, in 1/256 of a
	 // character, so about 23 characters. The same style is made the column default, so rows typed
	 // in later inherit it.
	 for (int i = 0; i < countColumnNum; i++) {
		// 在第一行里建立第i个单元格
		HSSFCell firstcell = firstrow.createCell(i);
		// 定义单元格样式,HORIZONTAL_CENTER水平居中  VERTICAL_CENTER垂直居中
        HSSFCellStyle style = hwb.createCellStyle();
        style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        style.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
        style.setWrapText(true);
        firstcell.setCellStyle(style);
        sheet.setColumnWidth(i, 6000);
        sheet.setDefaultColumnStyle(i, style);
			// 给第一行里插入第i个值,值在Titles中定义
		firstcell.setCellValue(new HSSFRichTextString(titles[i]));
  }
	 
	 //添加费率类型
	 List<String> list = new ArrayList<String>(ProductPlanRate.getRateTypeMap().values());

	 // The rate-type list shows the map's values, the labels a user picks, and import converts
	 // them back to keys. The 2,2 column arguments match the rateType index in titles.
	 String[] array = new String[list.size()];  
	 list.toArray(array);
	 HSSFDataValidation validation = ExcelReader.createListBox(array,1,1000,2,2);
	 sheet.addValidationData(validation);
	 //添加性别
	 List<String> list1=new ArrayList<String>(ProductPlanRate.getGenderMap().values());
	 String[] array1=new String[list1.size()];
	 list1.toArray(array1);
	 // The same kind of drop-down for gender, on column 8, the gender index in titles.
	 HSSFDataValidation validation1 = ExcelReader.createListBox(array1,1,1000,8,8);
	 sheet.addValidationData(validation1);
	 
return hwb;
    	
    }
    
    public void officeExcelRead(InputStream is) throws Exception {
        HSSFWorkbook wb = new HSSFWorkbook(new POIFSFileSystem(is));
    	HSSFSheet sheet = wb.getSheetAt(0);
   	    int  rowNum = sheet.getLastRowNum();    // 最后一行的索引
	    HSSFRow row = sheet.getRow(0);
	    String message="";
	    int colNum =titles.length;
	    // Each label is paired with its key by index, since values() and keySet() are copied in
	    // iteration order. The matching below relies on both iterating that map in the same order.
	    String[] insureTypes = new String[ProductPlanRate.getRateTypeMap().size()];
		ProductPlanRate.getRateTypeMap().values().toArray(insureTypes);
		String[] insureTypeEns = new String[ProductPlanRate.getRateTypeMap().size()];
		ProductPlanRate.getRateTypeMap().keySet().toArray(insureTypeEns);
		String[] sexTypes = new String[ProductPlanRate.getGenderMap().size()];
		ProductPlanRate.getGenderMap().values().toArray(sexTypes);
		String[] sexTypeEns = new String[ProductPlanRate.getGenderMap().size()];
		ProductPlanRate.getGenderMap().keySet().toArray(sexTypeEns);
	    // If the header's physical cell count differs from titles.length, the whole file is
	    // rejected with the template message thrown at the end, before any row is saved.
	    if (row.getPhysicalNumberOfCells() == colNum) {
    		String value = "";
    		Map<String,String>  SpareList = new HashMap<String,String>();

    		// Rows run from 1, which skips the header, up to the last row index inclusive. Rows
    		// missing entirely are skipped, but a present row whose cells are all blank still
    		// fails on productCode.
    		for (int i = 1; i <= rowNum; i++) {
    			row = sheet.getRow(i);
    			if (row == null) {
    				continue;
    			}
    			
    			ProductPlanRate rateValue = new ProductPlanRate();
	    		for (int j = 0; j < colNum; j++) {
	    			value = "";
					Cell cell = row.getCell(j);
					
					if (cell != null) {
						
						CellReference cellRef = new CellReference(row.getRowNum(), cell.getColumnIndex());
						value = cellRef.formatAsString();
				        
						// 判断当前Cell的Type
						switch (cell.getCellType()) {
						// 如果当前Cell的Type为NUMERIC
							case HSSFCell.CELL_TYPE_NUMERIC:
							{
								// Date-formatted cells use Date.toString(). Other numbers come
								// back as doubles, so 25 reads as "25.0" and the ".0" is cut to
								// give "25". A value of 1.5 stays "1.5", and Integer.parseInt on
								// an age or day column then throws NumberFormatException.
								if (DateUtil.isCellDateFormatted(cell)) {
									value = cell.getDateCellValue().toString();
								} else {
								// 1、这里的NUMERIC类型包含日期时间格式，需要判断是不是日期格式。如果不是则取值
								value = String.valueOf(cell.getNumericCellValue());
								// 去掉整数末尾的".0"
								if(value.endsWith(".0"))
									value = value.substring(0,value.length()-2);
								}
							break;
							}
							case HSSFCell.CELL_TYPE_STRING:
										// 取得当前的Cell字符串
							value = cell.getRichStringCellValue().getString();
							break;
							// A formula cell yields its formula text, for example "B2*2", not the
							// computed result.
							case HSSFCell.CELL_TYPE_FORMULA:
										// 公式公式
							value = cell.getCellFormula();
							break;
							//布尔值
							case HSSFCell.CELL_TYPE_BOOLEAN:
								value = String.valueOf(cell.getBooleanCellValue());
								break;	
							// Blank and error cells land here and read as an empty string, which
							// the checks below treat as missing.
							default:
							{
								System.out.println();
								value="";
							}
						}
					}
					// fa records whether a mandatory lookup found a match. The mandatory cases
					// reset it to false first, and rateType and gender set it back to true on a
					// hit.
					boolean fa=true;
					switch(titleEns[j]) {
					// Messages report 1-based positions, so a blank product code in the first data
					// row (i = 1, j = 0) is reported as row 2, column 1.
					case "productCode":
						fa=false;
						if(StringUtils.isEmpty(value)) {
							throw new Exception("第" + (i+1) + "行,第" +(j+1)+"产品代码不能为空");
						}else {
							rateValue.setProductCode(value);
						}
						break;
						
					case "planCode":
						fa=false;
						if(StringUtils.isEmpty(value)) {
							throw new Exception("第" + (i+1) + "行,第" +(j+1)+"套餐代码不能为空");
						}else {
							rateValue.setPlanCode(value);
						}
						break;
						
					// The cell text must equal one of the rate-type labels exactly, and the
					// matching key, not the label, is stored.
					case "rateType":
						fa=false;
						if(StringUtils.isEmpty(value)) {
							throw new Exception("第" + (i+1) + "行,第" +(j+1)+"列费率类型不能为空");
						}
						for (int k = 0; k < insureTypes.length; k++) {
							if (insureTypes[k].equals(value)) {
								rateValue.setRateType(insureTypeEns[k]);
								fa=true;
								break;
							}
						}
						if(!fa) {
							throw new Exception("第" + (i+1) + "行,第" +(j+1)+"列费率类型值不对");
						}
						break;
					
					case "clauseCode":
						if(!StringUtils.isEmpty(value)) {
							rateValue.setClauseCode(value);
						}
						break;
						
					case "ageFrom":
						if(!StringUtils.isEmpty(value)) {
							rateValue.setAgeFrom(Integer.parseInt(value));
						}
						break;
						
					case "ageTo":
						if(!StringUtils.isEmpty(value)) {
							rateValue.setAgeTo(Integer.parseInt(value));
						}
						break;
						
					case "dayFrom":
						if(!StringUtils.isEmpty(value)) {
							rateValue.setDayFrom(Integer.parseInt(value));
						}
						break;
						
					case "dayTo":
						if(!StringUtils.isEmpty(value)) {
							rateValue.setDayTo(Integer.parseInt(value));
						}
						break;
						
					case "gender":
						fa=false;
						if(StringUtils.isEmpty(value)) {
							throw new Exception("第" + (i+1) + "行,第" +(j+1)+"列性别值不能为空，若性别不做限制，请填“不限”");
						}
						for(int k=0; k<sexTypes.length; k++) {
							if(sexTypes[k].equals(value)) {
								rateValue.setGender(sexTypeEns[k]);
								fa=true;
								break;
							}
						}
						if(!fa) {
							throw new Exception("第" + (i+1) + "行,第" +(j+1)+"列性别值不对");
						}
						break;
						
					case "price":
						if(!StringUtils.isEmpty(value)) {
							rateValue.setPrice(BigDecimal.valueOf(Double.parseDouble(value)));
						}
						break;
						
					case "spareLableOne":
						if(!StringUtils.isEmpty(value)) {
							rateValue.setSpareLableOne(value);
						}
						break;
						
					case "spareLableTwo":
						if(!StringUtils.isEmpty(value)) {
							rateValue.setSpareLableTwo(value);
						}
						break;
						
					case "spareLableThree":
						if(!StringUtils.isEmpty(value)) {
							rateValue.setSpareLableThree(value);
						}
						break;
						
					case "spareLableFour":
						if(!StringUtils.isEmpty(value)) {
							rateValue.setSpareLableFour(value);
						}
						break;
						
					case "spareLableFive":
						if(!StringUtils.isEmpty(value)) {
							rateValue.setSpareLableFive(value);
					}
						break;
						
					// A blank rate factor defaults to 1 rather than staying unset; the same holds
					// for all five factors.
					case "rateFactorOne":
						if(!StringUtils.isEmpty(value)) {
							rateValue.setRateFactorOne(BigDecimal.valueOf(Double.parseDouble(value)));
						}else {
							rateValue.setRateFactorOne(BigDecimal.valueOf(Double.parseDouble("1")));
						}
						break;
						
					case "rateFactorTwo":
						if(!StringUtils.isEmpty(value)) {
							rateValue.setRateFactorTwo(BigDecimal.valueOf(Double.parseDouble(value)));
						}else {
							rateValue.setRateFactorTwo(BigDecimal.valueOf(Double.parseDouble("1")));
						}
						break;
						
					case "rateFactorThree":
						if(!StringUtils.isEmpty(value)) {
							rateValue.setRateFactorThree(BigDecimal.valueOf(Double.parseDouble(value)));
						}else {
							rateValue.setRateFactorThree(BigDecimal.valueOf(Double.parseDouble("1")));
						}
						break;
						
					case "rateFactorFour":
						if(!StringUtils.isEmpty(value)) {
							rateValue.setRateFactorFour(BigDecimal.valueOf(Double.parseDouble(value)));
						}else {
							rateValue.setRateFactorFour(BigDecimal.valueOf(Double.parseDouble("1")));
						}
						break;
					
					case "rateFactorFive":
						if(!StringUtils.isEmpty(value)) {
							rateValue.setRateFactorFive(BigDecimal.valueOf(Double.parseDouble(value)));
						}else {
							rateValue.setRateFactorFive(BigDecimal.valueOf(Double.parseDouble("1")));
						}
						break;
					}
					
	    		}
	    		// Each row is saved as soon as it is finished. If a later row throws, the call
	    		// fails, and under rollbackOn = Exception the transaction rolls back rows saved
	    		// earlier in this call.
	    		productPlanRateService.save(rateValue);
    		}
		
    	} else {
    		message = "格式不对,请重新下载模版";
    	}

    // message is set only on a header mismatch, so a non-empty message here means no row was
    // imported.
    if ((message != null) & (!"".equals(message))) {
		throw new Exception(message);
    }
    
    }
    
    /**
     * Converts a cell to text by rules that differ from the read loop. Dates come out as
     * yyyy-MM-dd, numbers keep their ".0", and formula cells take the numeric path. Other types
     * give a single space, and a null cell gives "".
     */
    private String getCellFormatValue(HSSFCell cell) {
        String cellvalue = "";
        if (cell != null) {
            // 判断当前Cell的Type
            switch (cell.getCellType()) {
                // 如果当前Cell的Type为NUMERIC
                case HSSFCell.CELL_TYPE_NUMERIC:
                case HSSFCell.CELL_TYPE_FORMULA: {
                    // 判断当前的cell是否为Date
                    if (HSSFDateUtil.isCellDateFormatted(cell)) {
                        // 如果是Date类型则，转化为Data格式

                        // 这样子的data格式是不带时分秒的：2011-10-12
                        Date date = cell.getDateCellValue();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        cellvalue = sdf.format(date);

                    }
                    // 如果是纯数字
                    else {
                        // 取得当前Cell的数值
                        cellvalue = String.valueOf(cell.getNumericCellValue());
                    }
                    break;
                }
                // 如果当前Cell的Type为STRING
                case HSSFCell.CELL_TYPE_STRING:
                    // 取得当前的Cell字符串
                    cellvalue = cell.getRichStringCellValue().getString();
                    break;
                // 默认的Cell值
                default:
                    cellvalue = " ";
            }
        } else {
            cellvalue = "";
        }
        return cellvalue;
    }
    
}
