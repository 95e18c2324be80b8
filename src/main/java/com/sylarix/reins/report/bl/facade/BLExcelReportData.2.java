package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.report.dto.domain.FreportCodeDto;
import com.sylarix.reins.report.dto.domain.FreportConditionDto;
import com.sylarix.reins.report.dto.domain.FreportResultDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

/**
 * Each method fills the sheet passed in by the caller and returns that same object. The five
 * formats are shared by all three layouts.
 */
public class BLExcelReportData {

	// 报表标题格式
	private WritableCellFormat wcfFC1 = null;

	// 表头格式
	private WritableCellFormat wcfFC3 = null;

	// 行标题格式
	private WritableCellFormat wcfFC13 = null;

	// 数字单元格式
	private WritableCellFormat wcfFC14 = null;

	// 文本单元格式
	private WritableCellFormat wcfFC16 = null;

	/**
	 * Treaty renewal sheet: premium, commission, losses and balance
	 * 
	 * @param sheet
	 *            WritableSheet Excel Sheet
	 * @param reportName
	 *            String
	 * @param freportConditionDto
	 *            report conditions
	 * @param freportCodeDtoList
	 *            row codes with their result cells
	 * @throws Exception
	 */
	private WritableSheet generateExcel_TreatyRenewal0402(WritableSheet sheet, String reportName,
			FreportConditionDto freportConditionDto, ArrayList freportCodeDtoList) throws Exception {

		sheet.setName(reportName);
		// The English locale keeps month abbreviations fixed whatever the default locale is. "d"
		// prints the day without a leading zero.
		SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
		// 空白单元
		Label label_str = new Label(0, 0, "");
		// Row 1, columns 0–10, is merged next. The title must go in column 0, the top-left cell of
		// the range, to show across the span.
		sheet.addCell(label_str);
		// 合并单元
		sheet.mergeCells(0, 1, 10, 1);
		// 报表标题
		label_str = new Label(0, 1, reportName, wcfFC1);
		// 行高
		sheet.setRowView(1, 500);
		// 添加单元
		sheet.addCell(label_str);
		sheet.setRowView(2, 350);

		// title
		label_str = new Label(0, 3, "Treaty: Non Marine Quota Share and Surplus Treaty "
				+ freportConditionDto.getUwyear());
		sheet.addCell(label_str);
		// As at
		label_str = new Label(0, 4, "As at:");
		sheet.addCell(label_str);
		label_str = new Label(1, 4, dateFormat.format(freportConditionDto.getStartDateEnd()));
		sheet.addCell(label_str);
		// Currency
		label_str = new Label(0, 5, "Currency: ");
		sheet.addCell(label_str);
		label_str = new Label(1, 5, "CNY");
		sheet.addCell(label_str);

		// 空白列
		label_str = new Label(0, 7, "", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(1, 7, "Premium", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 7, "Commission", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 7, "Tax", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(4, 7, "Comm/Tax %", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(5, 7, "Paid Losses", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(6, 7, "O/S Losses", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(7, 7, "Incurred Loss", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(8, 7, "I/L Ratio %", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(9, 7, "Balance", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(10, 7, "Balance Ratio %", wcfFC3);
		sheet.addCell(label_str);

		// 添加行标题,设置列宽
		sheet.setColumnView(0, 30);
		int row = 0;
		int col = 0;
		// An empty list leaves only the heading rows. Elements are cast to FreportCodeDto, so any
		// other type throws ClassCastException.
		for (int i = 0; i < freportCodeDtoList.size(); i++) {
			FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList.get(i);
			ArrayList freportResultList = (ArrayList) freportCodeDto.getFreportResultDtoList();
			// Row captions are placed by getNewCodeCode, while result cells are placed by
			// getRowNo. Both are offset by 7, so the two numbers must agree or a caption and its
			// figures land on different rows. A code with newCodeCode 1 goes to row 8, directly
			// under the header on row 7.
			row = freportCodeDto.getNewCodeCode();
			label_str = new Label(0, 7 + row, freportCodeDto.getCodeCName(), wcfFC13);
			sheet.addCell(label_str);
			for (int j = 0; j < freportResultList.size(); j++) {
				FreportResultDto freportResultDto = (FreportResultDto) freportResultList.get(j);
				col = freportResultDto.getColNo();
				row = freportResultDto.getRowNo() + 7;
				// 设置列宽
				sheet.setColumnView(col, 15);
				// 设置行高
				sheet.setRowView(row, 350);
				// Only dataType "1" is written as a number, and "1".equals also copes with a null
				// type. Such values must parse as a double; otherwise NumberFormatException, or
				// NullPointerException on a null value, aborts the whole sheet. Every other type
				// is written as text unchanged.
				if ("1".equals(freportResultDto.getDataType())) {
					jxl.write.Number label_num = new jxl.write.Number(col, row, Double.parseDouble(freportResultDto
							.getValue()), wcfFC14);
					sheet.addCell(label_num);
				} else {
					label_str = new Label(col, row, freportResultDto.getValue(), wcfFC16);
					sheet.addCell(label_str);
				}
			}
		}
		return sheet;
	}

	/**
	 * Treaty renewal sheet: sum insured, premium and claims by band
	 * 
	 * @param sheet
	 *            WritableSheet Excel Sheet
	 * @param reportName
	 *            String, sheet name and subtitle separated by "-"
	 * @param freportConditionDto
	 *            report conditions
	 * @param freportCodeDtoList
	 *            row codes with their result cells
	 * @throws Exception
	 */
	private WritableSheet generateExcel_TreatyRenewal05(WritableSheet sheet, String reportName,
			FreportConditionDto freportConditionDto, ArrayList freportCodeDtoList) throws Exception {

		// The name must contain at least one "-", because titleArr[1] is read below; without one
		// this throws ArrayIndexOutOfBoundsException. Only the first two pieces are used. For
		// example, "A-B-C" gives the sheet name "A" and the subtitle "B", and "C" is dropped.
		String[] titleArr = reportName.split("-");
		sheet.setName(titleArr[0]);
		SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
		// 空白单元
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		// 合并单元
		sheet.mergeCells(0, 1, 10, 1);
		// 报表标题
		label_str = new Label(0, 1, titleArr[0], wcfFC1);
		sheet.addCell(label_str);
		// 行高
		sheet.setRowView(1, 550);
		sheet.setRowView(2, 450);
		sheet.setRowView(3, 450);
		sheet.setRowView(4, 450);
		sheet.setRowView(5, 450);
		sheet.setRowView(6, 450);

		// title
		label_str = new Label(0, 2, titleArr[1]);
		sheet.addCell(label_str);

		label_str = new Label(0, 3, "Non Marine Quota Share & Surplus Treaty");
		sheet.addCell(label_str);

		label_str = new Label(0, 4, "Underwriting Year:");
		sheet.addCell(label_str);
		// A null uwyear prints as the text "null", since it is joined by string concatenation. The
		// period runs from getStartdateStart to getStartDateEnd, and the latter also serves as the
		// "As at" date.
		label_str = new Label(1, 4, freportConditionDto.getUwyear() + "("
				+ dateFormat.format(freportConditionDto.getStartdateStart()) + "-"
				+ dateFormat.format(freportConditionDto.getStartDateEnd()) + ")");
		sheet.addCell(label_str);

		// As at
		label_str = new Label(0, 5, "As at:");
		sheet.addCell(label_str);
		label_str = new Label(1, 5, dateFormat.format(freportConditionDto.getStartDateEnd()));
		sheet.addCell(label_str);

		// Currency
		label_str = new Label(0, 6, "Currency: ");
		sheet.addCell(label_str);
		label_str = new Label(1, 6, "CNY");
		sheet.addCell(label_str);

		// 行高
		sheet.setRowView(8, 450);
		sheet.setRowView(9, 450);
		sheet.setRowView(10, 450);
		// 空白列
		label_str = new Label(0, 8, "", wcfFC3);
		sheet.addCell(label_str);

		// 空白列
		label_str = new Label(1, 8, "", wcfFC3);
		sheet.addCell(label_str);

		// Row 8 carries the group headings: columns 2–6 sum insured, 7–11 premium and 13–18
		// claims. Column 12 (No. of Claims) stands alone under a blank cell.
		sheet.mergeCells(2, 8, 6, 8);
		// 保额分布
		label_str = new Label(2, 8, "SUM INSURED ALLOCATION 保额分布", wcfFC3);
		sheet.addCell(label_str);

		sheet.mergeCells(7, 8, 11, 8);
		// 保费分布
		label_str = new Label(7, 8, "PREMIUM ALLOCATION 保费分布", wcfFC3);
		sheet.addCell(label_str);

		// 空白列
		label_str = new Label(12, 8, "", wcfFC3);
		sheet.addCell(label_str);

		sheet.mergeCells(13, 8, 18, 8);

		// 赔案金额
		label_str = new Label(13, 8, "Total Value of Claims 赔案金额", wcfFC3);
		sheet.addCell(label_str);

		// 表头标题
		label_str = new Label(0, 9, "Gross Sum Insured 保额", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(1, 9, "No. of Risks", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 9, "T.S.I.", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 9, "Quota Share ", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(4, 9, "Surplus  ", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(5, 9, "Facultative ", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(6, 9, "Net Retained ", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(7, 9, "GWP ", wcfFC3);

		sheet.addCell(label_str);
		label_str = new Label(8, 9, "Quota Share ", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(9, 9, "Surplus  ", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(10, 9, "Facultative ", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(11, 9, "Net Retained ", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(12, 9, "No. of Claims ", wcfFC3);
		sheet.addCell(label_str);

		// "Total Claims Incurred" spans columns 13–14, above Paid and O/S on row 10. Columns 15–18
		// hold the treaty shares of the claims.
		sheet.mergeCells(13, 9, 14, 9);
		label_str = new Label(13, 9, "Total Claims Incurred 已发生赔案金额 ", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(15, 9, "Quota Share ", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(16, 9, "Surplus  ", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(17, 9, "Facultative ", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(18, 9, "Net Retained ", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(0, 10, "Bands 区间", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(1, 10, "风险单位数量", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 10, "总保额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 10, "成数部分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(4, 10, "溢额部分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(5, 10, "临分部分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(6, 10, "自留部分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(7, 10, "总保费", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(8, 10, "成数部分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(9, 10, "溢额部分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(10, 10, "临分部分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(11, 10, "自留部分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(12, 10, "赔案数", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(13, 10, "Paid 已决", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(14, 10, "O/S 未决", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(15, 10, "成数部分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(16, 10, "溢额部分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(17, 10, "临分部分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(18, 10, "自留部分", wcfFC3);
		sheet.addCell(label_str);

		// 添加行标题,设置列宽
		sheet.setColumnView(0, 20);
		int row = 0;
		int col = 0;
		for (int i = 0; i < freportCodeDtoList.size(); i++) {
			FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList.get(i);
			ArrayList freportResultList = (ArrayList) freportCodeDto.getFreportResultDtoList();
			// Same placement rule with an offset of 10. Header rows are 8–10, so newCodeCode 1
			// goes to row 11.
			row = freportCodeDto.getNewCodeCode();
			label_str = new Label(0, 10 + row, freportCodeDto.getCodeCName(), wcfFC13);
			sheet.addCell(label_str);
			for (int j = 0; j < freportResultList.size(); j++) {
				FreportResultDto freportResultDto = (FreportResultDto) freportResultList.get(j);
				col = freportResultDto.getColNo();
				row = freportResultDto.getRowNo() + 10;
				// 设置列宽
				sheet.setColumnView(col, 20);
				// 设置行高
				sheet.setRowView(row, 350);
				// As in the other sheets, a value of type "1" that does not parse as a double
				// stops the whole sheet.
				if ("1".equals(freportResultDto.getDataType())) {
					jxl.write.Number label_num = new jxl.write.Number(col, row, Double.parseDouble(freportResultDto
							.getValue()), wcfFC14);
					sheet.addCell(label_num);
				} else {
					label_str = new Label(col, row, freportResultDto.getValue(), wcfFC16);
					sheet.addCell(label_str);
				}
			}
		}
		return sheet;
	}

	/**
	 * Treaty renewal sheet: top 10 largest losses
	 * 
	 * @param sheet
	 *            WritableSheet Excel Sheet
	 * @param reportName
	 *            String
	 * @param freportConditionDto
	 *            report conditions
	 * @param freportCodeDtoList
	 *            row codes with their result cells
	 * @throws Exception
	 */
	private WritableSheet generateExcel_TreatyRenewal0601(WritableSheet sheet, String reportName,
			FreportConditionDto freportConditionDto, ArrayList freportCodeDtoList) throws Exception {

		sheet.setName(reportName);
		SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
		// 空白单元
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		// 合并单元
		sheet.mergeCells(0, 1, 10, 1);
		// 报表标题
		label_str = new Label(0, 1, reportName, wcfFC1);
		sheet.setRowView(1, 550);
		sheet.addCell(label_str);

		sheet.setRowView(3, 450);
		sheet.setRowView(5, 450);
		// title
		label_str = new Label(0, 3, "Top 10 Largest Losses");
		sheet.addCell(label_str);
		label_str = new Label(0, 5, "Treaty: Non Marine Quota Share and Surplus Treaty");
		sheet.addCell(label_str);

		// As at
		label_str = new Label(0, 7, "As at:");
		sheet.addCell(label_str);
		label_str = new Label(1, 7, dateFormat.format(freportConditionDto.getStartDateEnd()));
		sheet.addCell(label_str);

		// Currency
		label_str = new Label(0, 8, "Currency: ");
		sheet.addCell(label_str);
		label_str = new Label(1, 8, "CNY");
		sheet.addCell(label_str);

		// Underwriting Year
		label_str = new Label(0, 10, "Underwriting Year:");
		sheet.addCell(label_str);
		label_str = new Label(1, 10, freportConditionDto.getUwyear() + "("
				+ dateFormat.format(freportConditionDto.getStartdateStart()) + "-"
				+ dateFormat.format(freportConditionDto.getStartDateEnd()) + ")");
		sheet.addCell(label_str);

		// 表头标题
		sheet.setRowView(11, 500);
		sheet.setRowView(12, 500);

		// The header uses two rows. Single columns are merged vertically over rows 11–12, while
		// grouped columns are merged across row 11 with their parts on row 12.
		sheet.mergeCells(0, 11, 0, 12);
		label_str = new Label(0, 11, "", wcfFC3);
		sheet.addCell(label_str);

		sheet.mergeCells(1, 11, 1, 12);
		label_str = new Label(1, 11, "Name of Insured 被保险人名称", wcfFC3);
		sheet.addCell(label_str);

		// 保险期限
		sheet.mergeCells(2, 11, 3, 11);
		label_str = new Label(2, 11, "Insurance Period保险期限", wcfFC3);
		sheet.addCell(label_str);
		// 保险期限-起
		label_str = new Label(2, 12, "From", wcfFC3);
		sheet.addCell(label_str);
		// 保险期限-止
		label_str = new Label(3, 12, "To", wcfFC3);
		sheet.addCell(label_str);

		// 险种
		sheet.mergeCells(4, 11, 4, 12);
		label_str = new Label(4, 11, "Class of Insurance\n承保风险", wcfFC3);
		sheet.addCell(label_str);

		// 损失时间
		sheet.mergeCells(5, 11, 5, 12);
		label_str = new Label(5, 11, "Date of Loss\n损失时间", wcfFC3);
		sheet.addCell(label_str);

		// 损失原因
		sheet.mergeCells(6, 11, 6, 12);
		label_str = new Label(6, 11, "Cause of Loss\n损失原因", wcfFC3);
		sheet.addCell(label_str);

		// 理赔总额
		sheet.mergeCells(7, 11, 9, 11);
		label_str = new Label(7, 11, "Gross Claim Amount \n理赔总额", wcfFC3);
		sheet.addCell(label_str);
		// Paid
		label_str = new Label(7, 12, "Paid \n已决赔款", wcfFC3);
		sheet.addCell(label_str);
		// O/S
		label_str = new Label(8, 12, "O/S \n未决赔款", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(9, 12, "Incurred Loss\n总损失金额", wcfFC3);
		sheet.addCell(label_str);

		// This group covers columns 10–13, one for each share (quota share, surplus, facultative,
		// net retained). Column 14 (Status) follows as a single merged column.
		sheet.mergeCells(10, 11, 13, 11);
		label_str = new Label(10, 11, "Claim Amount Allocation \n理赔总额分配", wcfFC3);
		sheet.addCell(label_str);
		// 成数
		label_str = new Label(10, 12, "Quota Share\n成数", wcfFC3);
		sheet.addCell(label_str);
		// 溢额
		label_str = new Label(11, 12, "Surplus\n溢额", wcfFC3);
		sheet.addCell(label_str);
		// 临分
		label_str = new Label(12, 12, "Facultative\n临分", wcfFC3);
		sheet.addCell(label_str);
		// 自留
		label_str = new Label(13, 12, "Net Retained\n净自留", wcfFC3);
		sheet.addCell(label_str);

		// 赔案状态
		sheet.mergeCells(14, 11, 14, 12);
		label_str = new Label(14, 11, "Status \n赔案状况", wcfFC3);
		sheet.addCell(label_str);

		// 添加行标题,设置列宽
		sheet.setColumnView(0, 10);
		int row = 0;
		int col = 0;
		for (int i = 0; i < freportCodeDtoList.size(); i++) {
			FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList.get(i);
			ArrayList freportResultList = (ArrayList) freportCodeDto.getFreportResultDtoList();
			// Same placement rule with an offset of 12. The header spans rows 11–12, so
			// newCodeCode 1 goes to row 13.
			row = freportCodeDto.getNewCodeCode();
			label_str = new Label(0, 12 + row, freportCodeDto.getCodeCName(), wcfFC13);
			sheet.addCell(label_str);
			for (int j = 0; j < freportResultList.size(); j++) {
				FreportResultDto freportResultDto = (FreportResultDto) freportResultList.get(j);
				col = freportResultDto.getColNo();
				row = freportResultDto.getRowNo() + 12;
				// 设置列宽
				sheet.setColumnView(col, 30);
				// 设置行高
				sheet.setRowView(row, 350);
				// As in the other sheets, a value of type "1" that does not parse as a double
				// stops the whole sheet.
				if ("1".equals(freportResultDto.getDataType())) {
					jxl.write.Number label_num = new jxl.write.Number(col, row, Double.parseDouble(freportResultDto
							.getValue()), wcfFC14);
					sheet.addCell(label_num);
				} else {
					label_str = new Label(col, row, freportResultDto.getValue(), wcfFC16);
					sheet.addCell(label_str);
				}
			}
		}
		return sheet;
	}

}
