package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.report.dto.domain.FreportCodeDto;
import com.sylarix.reins.report.dto.domain.FreportConditionDto;
import com.sylarix.reins.report.dto.domain.FreportConfigDto;
import com.sylarix.reins.report.dto.domain.FreportResultDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

/**
 * This class writes report layouts into a caller-supplied jxl sheet and returns that same sheet.
 * Cell formats are read from the fields.
 */
public class BLExcelReportData {

	private WritableCellFormat wcfFC1 = null;
	private WritableCellFormat wcfFC3 = null;
	private WritableCellFormat wcfFC13 = null;
	private WritableCellFormat wcfFC14 = null;
	private WritableCellFormat wcfFC16 = null;

	/**
	 *
	 * 返回生成的Excel数据流
	 *
	 * @throws Exception
	 */
	private WritableSheet generateExcel_TreatyRenewal08(WritableSheet sheet,
			String reportName, FreportConditionDto freportConditionDto,
			ArrayList freportCodeDtoList) throws Exception {
		// The part before the first "-" becomes the sheet name and the title, and the second part
		// becomes the row 2 subtitle. For example, "A-B" gives sheet "A" and subtitle "B". A name
		// without "-" makes titleArr[1] throw ArrayIndexOutOfBoundsException.
		String[] titleArr = reportName.split("-");
		sheet.setName(titleArr[0]);
		// Locale.ENGLISH keeps month names in English whatever the server locale is, giving for
		// example "5 Jan 2014". A new formatter is made on each call, so it is not shared between
		// threads.
		SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);

		// 添加标题
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		// In jxl, mergeCells takes (first column, first row, last column, last row). The title
		// therefore spans columns 0 to 10 of row 1.
		sheet.mergeCells(0, 1, 10, 1); // 合并单元格
		// 标题内容
		label_str = new Label(0, 1, titleArr[0], wcfFC1);
		sheet.addCell(label_str);
		sheet.setRowView(1, 550); // 设置行高

		sheet.setRowView(2, 450); // 设置行高
		sheet.setRowView(3, 450); // 设置行高
		sheet.setRowView(4, 450); // 设置行高
		sheet.setRowView(5, 450); // 设置行高
		sheet.setRowView(6, 450); // 设置行高

		// 标题内容
		label_str = new Label(0, 2, titleArr[1]);
		sheet.addCell(label_str);

		label_str = new Label(0, 3, "Top 10 Largest Policies");
		sheet.addCell(label_str);

		label_str = new Label(0, 3, "Non Marine Quota Share & Surplus Treaty");
		sheet.addCell(label_str);

		label_str = new Label(0, 4, "Underwriting Year:");
		sheet.addCell(label_str);

		// This prints the underwriting year followed by the date range. For example: "2014(1 Jan
		// 2014-31 Dec 2014)".
		label_str = new Label(1, 4, freportConditionDto.getUwyear() + "("
				+ dateFormat.format(freportConditionDto.getStartdateStart())
				+ "-"
				+ dateFormat.format(freportConditionDto.getStartDateEnd()) + ")");
		sheet.addCell(label_str);

		label_str = new Label(0, 5, "As at:");
		sheet.addCell(label_str);

		// The "As at" date is the end of the start-date range, not the run date.
		label_str = new Label(1, 5, dateFormat.format(freportConditionDto
				.getStartDateEnd()));
		sheet.addCell(label_str);

		label_str = new Label(0, 6, "Currency: ");
		sheet.addCell(label_str);

		label_str = new Label(1, 6, "CNY");
		sheet.addCell(label_str);

		sheet.setRowView(11, 450); // 设置行高
		sheet.setRowView(12, 450); // 设置行高

		// 表头，两行合并
		sheet.mergeCells(0, 11, 0, 12);
		label_str = new Label(0, 11, "", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(1, 11, 1, 12);
		label_str = new Label(1, 11, "Name of Insured 被保险人名称", wcfFC3);
		sheet.addCell(label_str);
		// "Period" spans columns 2 and 3 on row 11, with its From and To sub-headers beneath it on
		// row 12.
		sheet.mergeCells(2, 11, 3, 11);
		label_str = new Label(2, 11, "Period保险期限", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 12, "From", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 12, "To", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(4, 11, 4, 12);
		label_str = new Label(4, 11, "Location 地点", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(5, 11, 5, 12);
		label_str = new Label(5, 11, "Occupation 被保险人所属行业", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(6, 11, 6, 12);
		label_str = new Label(6, 11, "Cedant's Share 份额", wcfFC3);
		sheet.addCell(label_str);
		// The group header covers columns 7 to 11, one column per sub-header on row 12. The
		// premium group takes columns 12 to 16 the same way.
		sheet.mergeCells(7, 11, 11, 11);
		label_str = new Label(7, 11, "Sum Insured Allocation 保额分配", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(7, 12, "TSI 总保额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(8, 12, " QS 成数", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(9, 12, "Surplus 溢额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(10, 12, "Facultative 临分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(11, 12, "Net Retained 净自留", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(12, 11, 16, 11);
		label_str = new Label(12, 11, "Premium Allocation 保费分配", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(12, 12, "Total Premium 总保费", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(13, 12, " QS 成数", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(14, 12, "Surplus 溢额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(15, 12, "Facultative 临分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(16, 12, "Net Retained 净自留", wcfFC3);
		sheet.addCell(label_str);

		// 列宽
		sheet.setColumnView(0, 10);

		int row = 0; // 行数
		int col = 0; // 列数

		// <<<<<<<<<<<<<<<<<<<<<<<<<开始填入数据<<<<<<<<<<<<<<<<<<<<<<
		for (int i = 0; i < freportCodeDtoList.size(); i++) {
			FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList
					.get(i);
			ArrayList freportResultList = (ArrayList) freportCodeDto
					.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			label_str = new Label(0, 12 + row, freportCodeDto.getCodeCName(),
					wcfFC13);
			sheet.addCell(label_str);
			// ArrayList 的数组从０开始，如果Excel表有列头，则为自增行
			for (int j = 0; j < freportResultList.size(); j++) {
				FreportResultDto freportResultDto = (FreportResultDto) freportResultList
						.get(j);
				col = freportResultDto.getColNo();
				// The header occupies rows 11 and 12, so result rows are offset by 12. rowNo 1
				// lands on row 13, directly under the header. The code label at 12 + newCodeCode
				// uses the same offset, so it lines up with its results only when newCodeCode
				// equals their rowNo.
				row = freportResultDto.getRowNo() + 12;
				// Each column that receives data is widened to 20, and each result row is set to
				// height 350.
				sheet.setColumnView(col, 20);
				sheet.setRowView(row, 350);
				// Only dataType "1" is written as a number. Its value must parse as a double, or
				// Double.parseDouble throws NumberFormatException, or NullPointerException on
				// null. Every other type is written as text.
				if ("1".equals(freportResultDto.getDataType())) {
					jxl.write.Number label_num = new jxl.write.Number(col, row,
							Double.parseDouble(freportResultDto.getValue()),
							wcfFC14);
					sheet.addCell(label_num);
				} else {
					label_str = new Label(col, row, freportResultDto.getValue(),
							wcfFC16);
					sheet.addCell(label_str);
				}
			}
		}

		// These widths must be set after the loop, because the loop sets every filled column to 20
		// and the last setColumnView wins.
		sheet.setColumnView(1, 40);
		sheet.setColumnView(4, 40);

		return sheet;
	}

	/**
	 * E0901所处明细提示页生成
	 *
	 * @throws Exception
	 */
	private WritableSheet generateExcel_TreatyRenewal0901(WritableSheet sheet,
			String reportName, FreportConditionDto freportConditionDto,
			ArrayList freportCodeDtoList) throws Exception {
		// The sheet name and title are fixed here, whatever report name is passed in.
		sheet.setName("9 Additional Information");
		SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);

		// 添加标题
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		sheet.mergeCells(0, 1, 10, 1); // 合并单元格
		// 标题内容
		label_str = new Label(0, 1, "9 Additional Information", wcfFC1);
		sheet.setRowView(1, 550); // 设置行高
		sheet.addCell(label_str);

		sheet.setRowView(2, 450); // 设置行高
		sheet.setRowView(3, 450); // 设置行高
		sheet.setRowView(4, 450); // 设置行高
		sheet.setRowView(5, 450); // 设置行高
		sheet.setRowView(6, 450); // 设置行高

		// 标题内容

		label_str = new Label(0, 3, "Top 10 Largest Policies");
		sheet.addCell(label_str);

		label_str = new Label(0, 3, "Non Marine Quota Share & Surplus Treaty");
		sheet.addCell(label_str);

		label_str = new Label(0, 4, "Underwriting Year:");
		sheet.addCell(label_str);

		label_str = new Label(1, 4, freportConditionDto.getUwyear() + "("
				+ dateFormat.format(freportConditionDto.getStartdateStart())
				+ "-"
				+ dateFormat.format(freportConditionDto.getStartDateEnd()) + ")");
		sheet.addCell(label_str);

		label_str = new Label(0, 5, "As at:");
		sheet.addCell(label_str);

		label_str = new Label(1, 5, dateFormat.format(freportConditionDto
				.getStartDateEnd()));
		sheet.addCell(label_str);

		label_str = new Label(0, 6, "Currency: ");
		sheet.addCell(label_str);

		label_str = new Label(1, 6, "CNY");
		sheet.addCell(label_str);

		label_str = new Label(0, 10,
				"List of Contingency Business Interruption (C.B.I.)");
		sheet.addCell(label_str);

		sheet.setRowView(11, 450); // 设置行高
		sheet.setRowView(12, 450); // 设置行高

		// 表头，两行合并
		sheet.mergeCells(0, 11, 0, 12);
		label_str = new Label(0, 11, "", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(1, 11, 1, 12);
		label_str = new Label(1, 11, "Name of Insured 被保险人名称", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(2, 11, 3, 11);
		label_str = new Label(2, 11, "Period保险期限", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 12, "From", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 12, "To", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(4, 11, 4, 12);
		label_str = new Label(4, 11, "Suppliers/Customers' Location 供应商/客户地点",
				wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(5, 11, 5, 12);
		label_str = new Label(5, 11, "Total Premium 总保费", wcfFC3);
		sheet.addCell(label_str);
		// In this layout there is no Occupation or Share column, so Sum Insured covers columns 6
		// to 10 and the B.I. group covers columns 11 to 15.
		sheet.mergeCells(6, 11, 10, 11);
		label_str = new Label(6, 11, "Sum Insured Allocation 保额分配", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(6, 12, "TSI 总保额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(7, 12, " QS 成数", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(8, 12, "Surplus 溢额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(9, 12, "Facultative 临分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(10, 12, "Net Retained 净自留", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(11, 11, 15, 11);
		label_str = new Label(11, 11,
				"Business Interription Sub-Limit Allocation 间接业务中断保险", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(11, 12, "B.I. Sub Limit", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(12, 12, " QS 成数", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(13, 12, "Surplus 溢额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(14, 12, "Facultative 临分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(15, 12, "Net Retained 净自留", wcfFC3);
		sheet.addCell(label_str);

		// 列宽
		sheet.setColumnView(0, 10);

		int row = 0; // 行数
		int col = 0; // 列数

		// <<<<<<<<<<<<<<<<<<<<<<<<<开始填入数据<<<<<<<<<<<<<<<<<<<<<<
		for (int i = 0; i < freportCodeDtoList.size(); i++) {
			FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList
					.get(i);
			ArrayList freportResultList = (ArrayList) freportCodeDto
					.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			label_str = new Label(0, 12 + row, freportCodeDto.getCodeCName(),
					wcfFC13);
			sheet.addCell(label_str);
			// ArrayList 的数组从０开始，如果Excel表有列头，则为自增行
			for (int j = 0; j < freportResultList.size(); j++) {
				FreportResultDto freportResultDto = (FreportResultDto) freportResultList
						.get(j);
				col = freportResultDto.getColNo();
				row = freportResultDto.getRowNo() + 12;
				sheet.setColumnView(col, 20);
				sheet.setRowView(row, 350);
				if ("1".equals(freportResultDto.getDataType())) {
					jxl.write.Number label_num = new jxl.write.Number(col, row,
							Double.parseDouble(freportResultDto.getValue()),
							wcfFC14);
					sheet.addCell(label_num);
				} else {
					label_str = new Label(col, row, freportResultDto.getValue(),
							wcfFC16);
					sheet.addCell(label_str);
				}
			}
		}

		sheet.setColumnView(1, 40);
		sheet.setColumnView(4, 40);

		return sheet;
	}

	/**
	 * 生成公司概况的首页
	 *
	 * @param sheet
	 *            -------- 工作薄
	 * @throws Exception
	 */
	public WritableSheet generateCPExcel_FirstPage(WritableSheet sheet,
			String strReportDate, String strReportType) throws Exception {
		sheet.setName("Company Profile");
		// Only report type "02" gets the cover text. Other types leave a renamed, empty sheet. A
		// null type throws NullPointerException.
		if (strReportType.equals("02")) {
			sheet.setRowView(1, 1500); // 设置行高
			Label label_str = new Label(1, 5,
					"Northwind Crop Assurance Group",
					wcfFC1);
			sheet.addCell(label_str);

			label_str = new Label(1, 8,
					"Non Marine Quota Share and Surplus Treaty  Renewal 2014",
					wcfFC1);
			sheet.addCell(label_str);
		}

		return sheet;
	}

	/**
	 * 生成公司概况的数据
	 *
	 * @param sheet
	 *            -------- 工作薄
	 * @throws Exception
	 */
	public WritableSheet generateCPExcelData(WritableSheet sheet,
			String taskCode, String strReportType, String strReportCode,
			String reportName) throws Exception {
		// These three codes go to their own generators with the raw parameters. All other codes
		// first load the config, the condition and the data. strReportCode must not be null here.
		if (strReportCode.equals("XTreatyRenewal310202")) {
			generateExcel_XTreatyRenewal310202(sheet, taskCode, strReportType,
					strReportCode, reportName);
		} else if (strReportCode.equals("XTreatyRenewal320201")) {
			generateExcel_XTreatyRenewal320201(sheet, taskCode, strReportType,
					strReportCode, reportName);
		} else if (strReportCode.equals("XTreatyRenewal314931")) {
			generateExcel_XTreatyRenewal314931(sheet, taskCode, strReportType,
					strReportCode, reportName);
		} else {
			BLFreportConfigFacade blFreportConfigFacade = new BLFreportConfigFacade();
			BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
			BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
			String conditions = "";
			// 单引号转义，防止拼接的条件被注入
			conditions = " reportType = '"
					+ (strReportType == null ? null : strReportType.replace("'", "''"))
					+ "' and reportCode = '" + strReportCode.replace("'", "''") + "' ";
			FreportConfigDto freportConfigDto = blFreportConfigFacade
					.findFreportConfigDto(conditions);
			// The condition record is looked up by task code, and it supplies the underwriting
			// year and the date range printed in the headers.
			FreportConditionDto freportConditionDto = blFreportConditionFacade
					.findByPrimaryKey(taskCode);
			// The layout row and column counts from the config are passed on to the data query.
			int maxrowno = freportConfigDto.getLayRow();
			int maxcolno = freportConfigDto.getLayCol();
			String titleName = freportConfigDto.getRemark();
			ArrayList freportCodeDtoList = null;
			freportCodeDtoList = (ArrayList) blReinsReportNewFacade
					.queryCPTreatyRerport(strReportCode, taskCode, maxrowno,
							maxcolno);
			// maxRow is the number of codes returned, and it sizes the merged year column in the
			// 310201 layout.
			int maxRow = freportCodeDtoList.size();
			// At most one of these codes can match. A code matching none still runs the lookups
			// and the query but writes nothing to the sheet.
			if (strReportCode.equals("XTreatyRenewal310201")) {
				generateExcel_XTreatyRenewal310201(sheet, reportName,
						titleName, maxRow, freportConditionDto,
						freportCodeDtoList);
			}
			if (strReportCode.equals("XTreatyRenewal310301")) {
				generateExcel_XTreatyRenewal310301(sheet, reportName,
						titleName, maxRow, freportConditionDto,
						freportCodeDtoList);
			}
			if (strReportCode.equals("XTreatyRenewal310401")) {
				generateExcel_XTreatyRenewal310401(sheet, reportName,
						titleName, maxRow, freportConditionDto,
						freportCodeDtoList);
			}
			if (strReportCode.equals("XTreatyRenewal310402")) {
				generateExcel_XTreatyRenewal310402(sheet, reportName,
						titleName, maxRow, freportConditionDto,
						freportCodeDtoList);
			}
			if (strReportCode.equals("XTreatyRenewal310403")) {
				generateExcel_XTreatyRenewal310403(sheet, reportName,
						titleName, maxRow, freportConditionDto,
						freportCodeDtoList);
			}
			if (strReportCode.equals("XTreatyRenewal320301")) {
				generateExcel_XTreatyRenewal320301(sheet, reportName,
						titleName, maxRow, freportConditionDto,
						freportCodeDtoList);
			}
			if (strReportCode.equals("XTreatyRenewal320401")) {
				generateExcel_XTreatyRenewal320401(sheet, reportName,
						titleName, maxRow, freportConditionDto,
						freportCodeDtoList);
			}
			if (strReportCode.equals("XTreatyRenewal314941")) {
				generateExcel_XTreatyRenewal314941(sheet, reportName,
						titleName, maxRow, freportConditionDto,
						freportCodeDtoList);
			}
			if (strReportCode.equals("XTreatyRenewal314942")) {
				generateExcel_XTreatyRenewal314942(sheet, reportName,
						titleName, maxRow, freportConditionDto,
						freportCodeDtoList);
			}
		}

		return sheet;
	}

	/**
	 * 生成公司概况的Cust代码配置部分生成
	 *
	 * @param sheet
	 *            -------- 工作薄
	 * @param reportName
	 *            -------- sheet的名称
	 * @param freportConditionDto
	 *            -------- 查询条件对象
	 * @param freportCodeDtoList
	 *            -------- 查询的数据对象列表
	 * @return 返回生成的Excel数据流
	 * @throws Exception
	 */
	private WritableSheet generateExcel_XTreatyRenewal310201(
			WritableSheet sheet, String reportName, String titleName,
			int maxRow, FreportConditionDto freportConditionDto,
			ArrayList freportCodeDtoList) throws Exception {
		// 建立Excel工作薄
		sheet.setName(reportName);
		SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);

		// 添加标题
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		sheet.mergeCells(0, 1, 10, 1); // 合并单元格
		// 标题内容
		label_str = new Label(0, 1, titleName, wcfFC1);
		sheet.setRowView(1, 500); // 设置行高
		sheet.addCell(label_str);

		sheet.setRowView(2, 400);
		label_str = new Label(0, 2,
				"Northwind Crop Assurance Group");
		sheet.addCell(label_str);

		label_str = new Label(0, 3, "Crop Reinsurance Program "
				+ freportConditionDto.getUwyear());
		sheet.addCell(label_str);

		label_str = new Label(0, 4,
				"UW Statistics by Class and Prefecture as at "
						+ dateFormat.format(freportConditionDto
								.getStartDateEnd()));
		sheet.addCell(label_str);

		label_str = new Label(0, 5, "Currency: CNY");
		sheet.addCell(label_str);

		sheet.setRowView(7, 450);
		label_str = new Label(0, 7, "Year\n年份", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(1, 7, "Class\n险种", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(2, 7, "No. of Policy\n保单数量", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(3, 7, "Insured Area\n承保面积", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(4, 7, "TSI\n总保额", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(5, 7, "Premium Income\n保费", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(6, 7, "No, of Claims\n赔案数量", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(7, 7, "Paid Loss\n已决赔款", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(8, 7, "Other Fee\n其他费用", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(9, 7, "Outstanding Loss\n未决赔款", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(10, 7, "Claims Incurred\n赔款合计", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(11, 7, "Loss Ratio\n赔付率", wcfFC3);
		sheet.addCell(label_str);

		// 年份列纵向合并
		sheet.mergeCells(0, 8, 0, 7 + maxRow);
		label_str = new Label(0, 8, freportConditionDto.getUwyear(), wcfFC3);
		sheet.addCell(label_str);
		sheet.setRowView(8, 400); // 设置行高

		// 列宽
		sheet.setColumnView(0, 20);
		sheet.setColumnView(1, 20);

		int row = 0; // 行数
		int col = 0; // 列数

		for (int i = 0; i < freportCodeDtoList.size(); i++) {
			FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList
					.get(i);
			ArrayList freportResultList = (ArrayList) freportCodeDto
					.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			// The English and Chinese names are split by a line break, matching the two-line
			// header labels.
			label_str = new Label(1, 7 + row, freportCodeDto.getCodeEName()
					+ "\n" + freportCodeDto.getCodeCName(), wcfFC13);
			sheet.addCell(label_str);
			// ArrayList 的数组从０开始，如果Excel表有列头，则为自增行
			for (int j = 0; j < freportResultList.size(); j++) {
				FreportResultDto freportResultDto = (FreportResultDto) freportResultList
						.get(j);
				// Column 0 holds the year and column 1 the class label, so result columns are
				// shifted by one. colNo 1 lands in column 2, "No. of Policy".
				col = freportResultDto.getColNo() + 1;
				// The header sits on row 7, so rowNo 1 lands on row 8, the first row of the merged
				// year column.
				row = freportResultDto.getRowNo() + 7;
				sheet.setColumnView(col, 20);
				sheet.setRowView(row, 350);
				if ("1".equals(freportResultDto.getDataType())) {
					jxl.write.Number label_num = new jxl.write.Number(col, row,
							Double.parseDouble(freportResultDto.getValue()),
							wcfFC14);
					sheet.addCell(label_num);
				} else {
					label_str = new Label(col, row, freportResultDto.getValue(),
							wcfFC16);
					sheet.addCell(label_str);
				}
			}
		}
		return sheet;
	}

}
