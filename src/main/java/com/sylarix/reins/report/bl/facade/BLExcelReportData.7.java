package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.report.dto.domain.FreportCodeDto;
import com.sylarix.reins.report.dto.domain.FreportConditionDto;
import com.sylarix.reins.report.dto.domain.FreportConfigDto;
import com.sylarix.reins.report.dto.domain.FreportResultDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

/**
 * 再保业务报表数据输出Excel
 */

public class BLExcelReportData {

    private WritableCellFormat wcfFC1 = null;
    private WritableCellFormat wcfFC3 = null;
    private WritableCellFormat wcfFC13 = null;
    private WritableCellFormat wcfFC14 = null;
    private WritableCellFormat wcfFC15 = null;
    private WritableCellFormat wcfFC16 = null;
    /***************************************************************************
     * XTreatyRenewal314931
     * 
     * @param sheet
     * @param taskCode
     * @param reportType
     * @param reportCode
     * @param reportName
     * @return
     */
    private WritableSheet generateExcel_XTreatyRenewal314931(WritableSheet sheet, String taskCode, String reportType, String reportCode, String reportName) throws Exception {

	// This one string is reused for the config query and then the code query.
	String conditions = "";// 查询条件
	// 设置工作页名称
	sheet.setName(reportName);

	// 设置日期格式
	SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
	// 上报数据服务接口
	BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
	// 每个报表行列配置Dto
	FreportConfigDto freportConfigDto = null;
	// 每个报表行列配置Facade
	BLFreportConfigFacade blFreportConfigFacade = new BLFreportConfigFacade();
	// 任务查询条件 Facade
	BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
	// 任务查询条件PK
	FreportConditionDto freportConditionDto = blFreportConditionFacade.findByPrimaryKey(taskCode);
	// SQL条件中的单引号转义
	String safeTaskCode = taskCode == null ? null : taskCode.replace("'", "''");
	// Both values are spliced into SQL string literals, so each single quote is doubled to keep it
	// inside the literal: O'Brien becomes O''Brien. The condition strings below rely on this.
	String safeReportCode = reportCode == null ? null : reportCode.replace("'", "''");
	// 获取配置表信息-根据reportCode获得对应的数据--列
	conditions = " reportCode = '" + safeReportCode + "' ";
	// Only getLayCol and getRemark are read from the config row. The first bounds the area query
	// and the second becomes the title.
	freportConfigDto = blFreportConfigFacade.findFreportConfigDto(conditions);
	int maxCol = freportConfigDto.getLayCol();
	String titleName = freportConfigDto.getRemark();

	// 头部,标题部分
	Label labelStr = new Label(0, 0, "");
	sheet.addCell(labelStr);

	// The title merge covers columns 0 to 10, the same width as the block headers.
	sheet.mergeCells(0, 1, 10, 1); // 合并格子
	labelStr = new Label(0, 1, titleName, wcfFC1);
	// 设置行的高度
	sheet.setRowView(1, 500);
	sheet.addCell(labelStr);
	sheet.setRowView(2, 400);
	labelStr = new Label(0, 2, "Northwind Crop Assurance Co.");
	sheet.addCell(labelStr);
	labelStr = new Label(0, 3, "Forest  Reinsurance Program  " + freportConditionDto.getUwyear());
	sheet.addCell(labelStr);
	// The English locale keeps the month abbreviation in English whatever the server locale is.
	labelStr = new Label(0, 4, freportConditionDto.getUwyear() + "Underwriting and Loss Statistics as at  " + dateFormat.format(freportConditionDto.getStartDateEnd()));
	sheet.addCell(labelStr);
	labelStr = new Label(0, 5, "Currency: CNY");
	sheet.addCell(labelStr);

	int titleRow = 5; // 数据显示的基准行
	int maxRow = 0;

	// 子公司取得
	BLFreportCodeFacade blFreportCodeFacade = new BLFreportCodeFacade();

	// Only codes that have results for this task and report are listed, in newcodecode order. Each
	// code yields one block on the sheet, in that order. If none match, the sheet holds only the
	// title rows 0 to 5.
	conditions = " codeType = 'XTRStatsForRiskSeri'  and codecode in (select distinct comcode from freportresult  where taskCode = '" + safeTaskCode + "' and reportcode = '" + safeReportCode + "' ) " + " and flag = '1' and validstatus = '1' order by newcodecode ";

	Collection colNameList = blFreportCodeFacade.findByConditions(conditions);
	Iterator it = colNameList.iterator();
	while (it.hasNext()) {

	    // 子公司
	    FreportCodeDto freportCodeDto1 = (FreportCodeDto) it.next();
	    String riskCode = freportCodeDto1.getCodeCode(); // 获取公司ID
	    // 每个险种的数据DTO
	    ArrayList freportCodeDtoList = null;

	    // maxRow and maxCol are passed through, so the result depends on how many rows the earlier
	    // blocks took.
	    freportCodeDtoList = (ArrayList) blReinsReportNewFacade.queryCPTreatyRerportArea(reportCode, taskCode, riskCode, maxRow, maxCol);

	    // 设置表头部分

	    // 设定Row数
	    int thisRwoNo = maxRow + titleRow + 2;
	    // 设置行的高度
	    sheet.setRowView(thisRwoNo, 500);
	    sheet.setRowView(thisRwoNo + 1, 500);
	    sheet.setRowView(thisRwoNo + 2, 500);

	    // The three header rows are thisRwoNo to thisRwoNo+2. Branch takes columns 0 and 1 down
	    // all three, and the risk name spans columns 2 to 10 on the first.
	    sheet.mergeCells(0, thisRwoNo, 1, thisRwoNo + 2);
	    labelStr = new Label(0, thisRwoNo, "分公司\nBranch", wcfFC3);
	    sheet.addCell(labelStr);

	    // 显示险种名和简称
	    sheet.mergeCells(2, thisRwoNo, 10, thisRwoNo);
	    labelStr = new Label(2, thisRwoNo, freportCodeDto1.getCodeEName() + " " + freportCodeDto1.getCodeCName(), wcfFC3);
	    sheet.addCell(labelStr);

	    // 承保面积
	    sheet.mergeCells(2, thisRwoNo + 1, 2, thisRwoNo + 2);
	    labelStr = new Label(2, thisRwoNo + 1, "承保面积 (亩)\nInsured Area(mu)", wcfFC3);
	    sheet.addCell(labelStr);
	    // 每亩保额
	    sheet.mergeCells(3, thisRwoNo + 1, 3, thisRwoNo + 2);
	    labelStr = new Label(3, thisRwoNo + 1, "每亩保额", wcfFC3);
	    sheet.addCell(labelStr);
	    // 总保额
	    sheet.mergeCells(4, thisRwoNo + 1, 4, thisRwoNo + 2);
	    labelStr = new Label(4, thisRwoNo + 1, "总保额\nTotal Sum Insured", wcfFC3);
	    sheet.addCell(labelStr);
	    // 保费
	    sheet.mergeCells(5, thisRwoNo + 1, 5, thisRwoNo + 2);
	    labelStr = new Label(5, thisRwoNo + 1, "保费\nPremium\t", wcfFC3);
	    sheet.addCell(labelStr);
	    // 已决损失
	    sheet.mergeCells(6, thisRwoNo + 1, 6, thisRwoNo + 2);
	    labelStr = new Label(6, thisRwoNo + 1, "已决损失\nPaid Loss", wcfFC3);
	    sheet.addCell(labelStr);
	    // Other Fee
	    sheet.mergeCells(7, thisRwoNo + 1, 7, thisRwoNo + 2);
	    labelStr = new Label(7, thisRwoNo + 1, "其他费用\nOther Fee", wcfFC3);
	    sheet.addCell(labelStr);
	    // 未决损失
	    sheet.mergeCells(8, thisRwoNo + 1, 8, thisRwoNo + 2);
	    labelStr = new Label(8, thisRwoNo + 1, "未决损失\nO/S Loss", wcfFC3);
	    sheet.addCell(labelStr);

	    // Incurred loss
	    sheet.mergeCells(9, thisRwoNo + 1, 10, thisRwoNo + 1);
	    labelStr = new Label(9, thisRwoNo + 1, "Incurred loss", wcfFC3);
	    sheet.addCell(labelStr);
	    // 金额Amount
	    labelStr = new Label(9, thisRwoNo + 2, "金额Amount", wcfFC3);
	    sheet.addCell(labelStr);
	    // 赔付率%
	    labelStr = new Label(10, thisRwoNo + 2, "赔付率%", wcfFC3);
	    sheet.addCell(labelStr);

	    /*
	     * 循环处理每一行的结果
	     */
	    for (int i = 0; i < freportCodeDtoList.size(); i++) {

		FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList.get(i);

		// Rows are placed by getNewCodeCode and getRowNo, not by list index i. A code of 1 lands
		// at thisRwoNo+3, the first row under the header, and a gap or a repeat in codes leaves or
		// overwrites a row.
		ArrayList freportResultList = (ArrayList) freportCodeDto.getFreportResultDtoList();

		// 写头部信息
		labelStr = new Label(0, freportCodeDto.getNewCodeCode() + thisRwoNo + 2, freportCodeDto.getCodeCName(), wcfFC13);
		sheet.addCell(labelStr);
		labelStr = new Label(1, freportCodeDto.getNewCodeCode() + thisRwoNo + 2, freportCodeDto.getCodeEName(), wcfFC13);
		sheet.addCell(labelStr);

		for (int j = 0; j < freportResultList.size(); j++) {
		    FreportResultDto freportResultDto = (FreportResultDto) freportResultList.get(j);
		    // Columns 0 and 1 hold the Chinese and English names, so result columns shift right by
		    // one. A colNo of 1 lands in column 2, Insured Area.
		    int thisCol = freportResultDto.getColNo() + 1;
		    int thisRow = freportResultDto.getRowNo() + thisRwoNo + 2;
		    sheet.setColumnView(thisCol, 20);
		    sheet.setRowView(thisRow, 350);

		    // Amounts go through Double.parseDouble, so an empty, null or non-numeric value throws
		    // and stops the whole sheet.
		    if ("1".equals(freportResultDto.getDataType())) {
			// 金额型 保留两位小数
			jxl.write.Number labelNum = new jxl.write.Number(thisCol, thisRow, Double.parseDouble(freportResultDto.getValue()), wcfFC14);
			sheet.addCell(labelNum);
		    } else {
			// An empty value is written as text because parsing "" would throw. Any other value is
			// parsed as a percentage, so a null value still throws here.
			if("".equals(freportResultDto.getValue())){
			    labelStr = new Label(thisCol, thisRow, freportResultDto.getValue(), wcfFC13);
			    sheet.addCell(labelStr);
			}else{
			// 百分比
			jxl.write.Number labelNum = new jxl.write.Number(thisCol, thisRow, Double.parseDouble(freportResultDto.getValue()), wcfFC15);
			sheet.addCell(labelNum);
			}
		    }
		}
	    }
	    // Each block moves the next one down by its data row count plus 6. For example, the first
	    // block's header starts at row 0+5+2=7. If it has 3 data rows, maxRow becomes 5 and
	    // titleRow 9, so the next header starts at row 16.
	    titleRow = titleRow + 4;
	    maxRow = maxRow + freportCodeDtoList.size() + 2;
	}
	return sheet;
    }

    /***************************************************************************
     * XTreatyRenewal314941
     * 
     * @param sheet
     * @param reportName
     * @param titleName
     * @param maxRow
     * @param freportConditionDto
     * @param freportCodeDtoList
     * @return
     */
    private WritableSheet generateExcel_XTreatyRenewal314941(WritableSheet sheet, String reportName, String titleName, int maxRow, FreportConditionDto freportConditionDto, ArrayList freportCodeDtoList) throws Exception {

	// 设置工作页名称
	sheet.setName(reportName);
	SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
	Label labelStr = null;
	// 头部,标题部分
	// 设定Row数
	labelStr = new Label(0, 0, "");
	sheet.addCell(labelStr);

	sheet.mergeCells(0, 1, 10, 1); // 合并格子
	labelStr = new Label(0, 1, titleName, wcfFC1);
	// 设置行的高度
	sheet.setRowView(1, 500);
	sheet.addCell(labelStr);
	/**
	 * 设定顺序间隔* 
	 */
	int pan = 1;
	/**
	 * 标头拿下来* 
	 */
	labelStr = new Label(0, 1 + pan, "Northwind Crop Assurance Co.");
	sheet.setRowView(1 + pan, 400);
	sheet.addCell(labelStr);
	/**
	 * pan变成2 * 
	 */
	pan = 2;
	// With pan now 2, these rows are 3, 4 and 5 and the column titles sit on row 7, the same
	// layout as the other reports.
	labelStr = new Label(0, pan + 1, "Forest  Reinsurance Program  " + freportConditionDto.getUwyear());
	sheet.addCell(labelStr);
	labelStr = new Label(0, pan + 2, "Historical Major Loss as at " + dateFormat.format(freportConditionDto.getStartDateEnd()));
	sheet.addCell(labelStr);
	labelStr = new Label(0, pan + 3, "Currency: CNY");
	sheet.addCell(labelStr);
	// Title
	sheet.setRowView(pan + 5, 500);
	labelStr = new Label(0, pan + 5, "承保年度\nUnderwriting Year", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(1, pan + 5, "编号\nNo.", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(2, pan + 5, "损失时间\nDate / Period of Loss", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(3, pan + 5, "损失地点\nLocation of Loss", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(4, pan + 5, "损失原因\nCause of Loss", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(5, pan + 5, "保额\nSum Insured", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(6, pan + 5, "保费\nPremium", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(7, pan + 5, "损失面积(亩)\nLoss Area", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(8, pan + 5, "已决金额\n Paid Loss", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(9, pan + 5, "其他费用\nOther Fee", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(10, pan + 5, "未决金额\nO/S Loss", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(11, pan + 5, "赔款合计\nIncurred Loss", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(12, pan + 5, "已结案/尚未结案\nStatus", wcfFC3);
	sheet.addCell(labelStr);
	// 第一列是承保年度year
	sheet.mergeCells(0, pan + 6, 0, pan + 5 + maxRow);
	labelStr = new Label(0, pan + 6, freportConditionDto.getUwyear(), wcfFC3);
	sheet.addCell(labelStr);

	int row = 0;
	int col = 0;
	// 设置行高
	sheet.setRowView(pan + 6, 400);
	/*
	 * 【setColumnView】 第一个是列,第二个是数值(以每个中文字符占二个字符位置来表示的)
	 */
	sheet.setColumnView(0, 20);
	sheet.setColumnView(1, 20);

	/*
	 * 循环处理每一行的结果
	 */
	for (int i = 0; i < freportCodeDtoList.size(); i++) {

	    FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList.get(i);

	    ArrayList freportResultList = (ArrayList) freportCodeDto.getFreportResultDtoList();

	    // 写头部信息

	    row = freportCodeDto.getNewCodeCode();

	    // Column 0 holds the merged year, so the row label goes in column 1 at row newCodeCode+7.
	    labelStr = new Label(1, pan + 5 + row, freportCodeDto.getCodeCName(), wcfFC13);
	    sheet.addCell(labelStr);

	    /*
	     * 循环处理列
	     */
	    for (int j = 0; j < freportResultList.size(); j++) {

		FreportResultDto freportResultDto = (FreportResultDto) freportResultList.get(j);

		// A rowNo of 1 maps to row 8, directly under the title row, which lines up with the label
		// written above.
		row = freportResultDto.getRowNo() + pan + 5;
		col = freportResultDto.getColNo() + 1;

		sheet.setColumnView(col, 30);
		sheet.setRowView(row, 350);

		if ("1".equals(freportResultDto.getDataType())) {
		    // 金额型 保留两位小数
		    jxl.write.Number labelNum = new jxl.write.Number(col, row, Double.parseDouble(freportResultDto.getValue()), wcfFC14);
		    sheet.addCell(labelNum);
		} else {
		    // Non-amounts are written as plain text with no parsing, so empty values do not throw
		    // here.
		    labelStr = new Label(col, row, freportResultDto.getValue(), wcfFC16);
		    sheet.addCell(labelStr);

		}
	    }
	}
	return sheet;
    }

    /***************************************************************************
     * XTreatyRenewal314942
     * 
     * @param sheet
     * @param reportName
     * @param titleName
     * @param maxRow
     * @param freportConditionDto
     * @param freportCodeDtoList
     * @return
     */
    private WritableSheet generateExcel_XTreatyRenewal314942(WritableSheet sheet, String reportName, String titleName, int maxRow, FreportConditionDto freportConditionDto, ArrayList freportCodeDtoList) throws Exception {

	// 设置工作页名称
	sheet.setName(reportName);
	SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
	Label labelStr = null;
	// 头部,标题部分
	// 设定Row数
	labelStr = new Label(0, 0, "");
	sheet.addCell(labelStr);

	sheet.mergeCells(0, 1, 10, 1); // 合并格子
	labelStr = new Label(0, 1, titleName, wcfFC1);
	// 设置行的高度
	sheet.setRowView(1, 500);
	sheet.addCell(labelStr);
	/**
	 * 标头拿下来* 
	 */
	labelStr = new Label(0, 2, "Northwind Crop Assurance Co.");
	sheet.setRowView(2, 400);
	sheet.addCell(labelStr);
	labelStr = new Label(0, 3, "Forest  Reinsurance Program  " + freportConditionDto.getUwyear());
	sheet.addCell(labelStr);
	labelStr = new Label(0, 4, freportConditionDto.getUwyear() + " Top 10 Large Policies as at  " + dateFormat.format(freportConditionDto.getStartDateEnd()));
	sheet.addCell(labelStr);
	labelStr = new Label(0, 5, "Currency: CNY");
	sheet.addCell(labelStr);
	// Title
	sheet.setRowView(7, 500);
	sheet.setRowView(8, 500);

	// The column titles take two rows, 7 and 8. Only Insurance Period splits into Effective and
	// Expiry Date on row 8.
	sheet.mergeCells(0, 7, 0, 8);
	labelStr = new Label(0, 7, "编号\nNo.", wcfFC3);
	sheet.addCell(labelStr);

	sheet.mergeCells(1, 7, 1, 8);
	labelStr = new Label(1, 7, "保单号\nPolicy No.", wcfFC3);
	sheet.addCell(labelStr);

	sheet.mergeCells(2, 7, 3, 7);
	labelStr = new Label(2, 7, "保险期限\nInsurance Period", wcfFC3);
	sheet.addCell(labelStr);

	labelStr = new Label(2, 8, "生效日\nEffective Date", wcfFC3);
	sheet.addCell(labelStr);

	labelStr = new Label(3, 8, "到期日\nExpiry Date", wcfFC3);
	sheet.addCell(labelStr);

	sheet.mergeCells(4, 7, 4, 8);
	labelStr = new Label(4, 7, "标的地点\nLocation of Insured", wcfFC3);
	sheet.addCell(labelStr);

	sheet.mergeCells(5, 7, 5, 8);
	labelStr = new Label(5, 7, "承保面积 （亩）\nInsured Area(mu)", wcfFC3);
	sheet.addCell(labelStr);

	sheet.mergeCells(6, 7, 6, 8);
	labelStr = new Label(6, 7, "保险责任\nCoverage", wcfFC3);
	sheet.addCell(labelStr);

	sheet.mergeCells(7, 7, 7, 8);
	labelStr = new Label(7, 7, "保额\nSum Insured", wcfFC3);
	sheet.addCell(labelStr);

	sheet.mergeCells(8, 7, 8, 8);
	labelStr = new Label(8, 7, "保费\nPremium", wcfFC3);
	sheet.addCell(labelStr);

	int row = 0;
	int col = 0;
	// 设置行高
	sheet.setRowView(9, 400);
	/*
	 * 【setColumnView】 第一个是列,第二个是数值(以每个中文字符占二个字符位置来表示的)
	 */
	sheet.setColumnView(0, 20);
	sheet.setColumnView(1, 20);

	/*
	 * 循环处理每一行的结果
	 */
	for (int i = 0; i < freportCodeDtoList.size(); i++) {

	    FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList.get(i);

	    ArrayList freportResultList = (ArrayList) freportCodeDto.getFreportResultDtoList();

	    // 写头部信息

	    row = freportCodeDto.getNewCodeCode();

	    // Data starts at row 9, so a newCodeCode of 1 writes its label at row 9.
	    labelStr = new Label(0, 8 + row, freportCodeDto.getCodeCName(), wcfFC13);
	    sheet.addCell(labelStr);

	    /*
	     * 循环处理列
	     */
	    for (int j = 0; j < freportResultList.size(); j++) {

		FreportResultDto freportResultDto = (FreportResultDto) freportResultList.get(j);

		row = freportResultDto.getRowNo() + 8;
		// colNo is used without a shift, and column 0 holds the number label. A result with colNo
		// 0 would land on that label cell.
		col = freportResultDto.getColNo();
		sheet.setColumnView(col, 30);
		sheet.setRowView(row, 350);

		if ("1".equals(freportResultDto.getDataType())) {
		    // 金额型 保留两位小数
		    jxl.write.Number labelNum = new jxl.write.Number(col, row, Double.parseDouble(freportResultDto.getValue()), wcfFC14);
		    sheet.addCell(labelNum);
		} else {
		    labelStr = new Label(col, row, freportResultDto.getValue(), wcfFC13);
		    sheet.addCell(labelStr);
		}
	    }
	}
	return sheet;
    }

    /**
     * Excel格式数据输出
     * 
     * @param sheet
     * @param taskCode
     * @param strReportType
     * @param strReportCode
     * @param reportName
     * @return
     */
    public WritableSheet generateSRSExcelData(WritableSheet sheet, String taskCode, String strReportType, String strReportCode, String reportName) throws Exception {

	/**
	 * 根据不同的报表分别输出数据
	 */
	if (strReportCode.equals("SRS001")) {
	    // Each code matches at most one branch. An unmatched code returns the sheet unchanged, and
	    // a null code throws before any branch runs.
	    generateExcel_SRS001(sheet, taskCode, strReportType, strReportCode);
	}
	if (strReportCode.equals("SRS002")) {
	    generateExcel_SRS002(sheet, taskCode, strReportType, strReportCode);
	}
	if (strReportCode.equals("SRS003")) {
	    generateExcel_SRS003(sheet, taskCode, strReportType, strReportCode);
	}
	if (strReportCode.equals("SRS004")) {
	    generateExcel_SRS004(sheet, taskCode, strReportType, strReportCode);
	}
	if (strReportCode.equals("SRS005")) {
	    generateExcel_SRS005(sheet, taskCode, strReportType, strReportCode);
	}

	// The sheet that was passed in is the one returned, after it has been written to in place.
	return sheet;
    }
}
