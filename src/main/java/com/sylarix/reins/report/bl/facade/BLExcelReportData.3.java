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
 * Fills report sheets with a fixed header block followed by one row per Cresta zone, placing each
 * result value by the row and column numbers carried on the result itself.
 */
public class BLExcelReportData {

	//定义单元格格式
	//标题格式
	private WritableCellFormat wcfFC1=null;
	//表头格式
	private WritableCellFormat wcfFC3=null;
	//数据行首两列单元格格式
	private WritableCellFormat wcfFC13=null;
	//添加数据单元格格式,按number处理
	private WritableCellFormat wcfFC14=null;
	//添加数据单元格格式，按string处理
	private WritableCellFormat wcfFC16=null;
	
	/**
	 * 07 Property-Residential  / 07 Property-Commercial and Industrial
	 * @param sheet 要填充的工作表
	 * @param reportCode 报表代码
	 * @param reportName 报表名称，作为工作表名
	 * @param freportConditionDto 统计条件
	 * @param freportCodeDtoList 各风险地区及其统计结果
	 * @return 填充后的工作表
	 */
	private WritableSheet generateExcel_TreatyRenewal07Property(WritableSheet sheet,String reportCode,String reportName,FreportConditionDto freportConditionDto,ArrayList freportCodeDtoList) throws Exception{
		// The sheet is renamed to the report name before anything is written, so an existing name
		// is always replaced.
		sheet.setName(reportName);
		//格式化日期
		SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
		//头信息
		Label label_str = new Label(0,0,"");
		sheet.addCell(label_str);
		sheet.mergeCells(0, 1, 10, 1);
		label_str = new Label(0,1,"7. Natural Perils Aggragate", wcfFC1);
		sheet.setRowView(1, 550);
		sheet.addCell(label_str);
		//TreatyRenewal0701
		//Property Residential
		//Natural Perils Accumulation by Cresta Zone 
		//Typhoon & Flood 	
		String strTitle="";
		String strTitle1="";
		String strTitle2="";
		// A report code matching none of the four branches leaves all three titles as empty
		// strings, and the sheet is still built with blank title cells.
		if("TreatyRenewal0701".equals(reportCode) ){
			strTitle="Property Residential";
			strTitle1="Natural Perils Accumulation by Cresta Zone :  Typhoon & Flood ";
			strTitle2="Property - Residential 民用财产险";
		}
		//TreatyRenewal0702
		//Property-Residential  Natural Perils Accumulation by Cresta Zone 
		//Earthquake 
		if("TreatyRenewal0702".equals(reportCode) ){
			strTitle="Property Residential";
			strTitle1="Natural Perils Accumulation by Cresta Zone : Earthquake ";
			strTitle2="Property - Residential 民用财产险";
		}
		//TreatyRenewal0703
		//Property-Commercial and Industrial
		//Natural Perils Accumulation by Cresta Zone 
		//Typhoon & Flood 
		if("TreatyRenewal0703".equals(reportCode) ){
			strTitle="Property - Commercial and Industrial";
			strTitle1="Natural Perils Accumulation by Cresta Zone :  Typhoon & Flood ";
			strTitle2="Property - Commercial / Industry 商业/工业 财产险";
		}
		//TreatyRenewal0704
		//Property-Commercial and Industrial
		//Natural Perils Accumulation by Cresta Zone 
		//Earthquake 
		if("TreatyRenewal0704".equals(reportCode) ){
			strTitle="Property - Commercial and Industrial";
			strTitle1="Natural Perils Accumulation by Cresta Zone : Earthquake ";
			strTitle2="Property - Commercial / Industry 商业/工业 财产险";
		}

		sheet.setRowView(3, 450);
		sheet.setRowView(5, 450);
		label_str = new Label(0, 3,strTitle);
		sheet.addCell(label_str);
		label_str  = new Label(0,5,strTitle1);
		sheet.addCell(label_str);
		//统计截止日期
		label_str = new Label(0,7,"In force as at:");
		sheet.addCell(label_str);
		
		// The condition must carry an end date, because formatting a missing date fails and aborts
		// the whole sheet.
		label_str = new Label(1,7,dateFormat.format(freportConditionDto.getStartDateEnd()));
		sheet.addCell(label_str);
		
		//币别
		label_str = new Label(0,8,"Currency: ");
		sheet.addCell(label_str);
		
		label_str = new Label(1,8,"CNY");
		sheet.addCell(label_str);
		/*
		 * 
		 * 
		 *           Cresta Zone 风险所在地区                  财产险  
		 *                             gross 总  	net retained 净自留   Quota Share 成数     surplus 溢额          Facultative 临分
		 *           No. of Risks 风险数量 Sum Insured 保额 No. of Risks 风险数量  Sum Insured 保额  No. of Risks 风险数量  Sum Insured 保额  No. of Risks 风险数量  Sum Insured 保额  No. of Risks 风险数量  Sum Insured 保额
		 * 
		 * 
		 * 
		 * 
		 */
		sheet.setRowView(11, 450);
		sheet.setRowView(12, 450);
		sheet.setRowView(13, 450);
		// The zone header covers the code and name columns 0–1 across all three header rows 11–13.
		sheet.mergeCells(0, 11, 1, 13);
		label_str = new Label(0,11,"Cresta Zone 风险所在地区",wcfFC3);
		sheet.addCell(label_str);
		
		// The line title spans five layers times two measures, which is 10 columns, 2 through 11.
		sheet.mergeCells(2, 11, 11, 11);
		label_str = new Label(2,11,strTitle2,wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(2, 12, 3, 12);
		label_str = new Label(2,12,"Gross 总",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(4, 12, 5, 12);
		label_str = new Label(4,12,"Net Retained 净自留",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(6, 12, 7, 12);
		label_str = new Label(6,12,"Quota Share 成数",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(8, 12, 9, 12);
		label_str = new Label(8,12,"Surplus 溢额",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(10, 12, 11, 12);
		label_str = new Label(10,12,"Facultative 临分",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(2,13,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(3,13,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(4,13,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(5,13,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(6,13,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(7,13,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(8,13,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(9,13,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(10,13,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(11,13,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		//第一列的宽度按10显示
		sheet.setColumnView(0, 10);

		int row=0;
		int col=0;
		
		// An empty zone list produces a sheet with only the header block.
		for (int i = 0; i < freportCodeDtoList.size(); i++) {
			FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoList.get(i);
			ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();
			// The zone code doubles as the row offset below the header, so code 1 lands on row 14
			// and code 3 on row 16. Two zones with the same code write to the same cells, and the
			// later one wins.
			row = freportCodeDto.getNewCodeCode();
			label_str = new Label(0,row+13,freportCodeDto.getNewCodeCode()+"", wcfFC13);
			sheet.addCell(label_str);
			
			label_str = new Label(1,row+13,freportCodeDto.getCodeCName(), wcfFC13);
			sheet.addCell(label_str);
			
			for (int j = 0; j < freportResultList.size(); j++) {
				FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);
				// Result columns are shifted right by one, so colNo 1 lands in column 2 (Gross,
				// No. of Risks) and colNo 10 in column 11 (Facultative, Sum Insured).
				col = freportResultDto.getColNo()+1;
				// Values use the result's rowNo while the zone labels above use the zone code, so
				// they only share a row when the two numbers are equal.
				row = freportResultDto.getRowNo()+13;
				//设置宽度
				sheet.setColumnView(col, 30);
				//设置明细数据行高
				sheet.setRowView(row, 350);
				// Type "1" is written as a numeric cell and anything else as text. A non-numeric
				// or null value under type "1" throws, and the exception leaves the method.
				if("1".equals(freportResultDto.getDataType())){
					jxl.write.Number label_num = new jxl.write.Number(col,row,Double.parseDouble(freportResultDto.getValue()), wcfFC14);
					sheet.addCell(label_num);
				}else{
					label_str = new Label(col,row,freportResultDto.getValue(), wcfFC16);
					sheet.addCell(label_str);
				}
			}
				
			
		}
		return sheet;
	}
	
	/**
	 * 07 Engineering / 07 MB
	 * @param sheet 要填充的工作表
	 * @param reportCode 报表代码
	 * @param reportName 报表名称，作为工作表名
	 * @param freportConditionDto 统计条件
	 * @param freportCodeDtoList 各风险地区及其统计结果
	 * @return 填充后的工作表
	 */
	private WritableSheet generateExcel_TreatyRenewal07EngMB(WritableSheet sheet,String reportCode,String reportName,FreportConditionDto freportConditionDto,ArrayList freportCodeDtoList) throws Exception{
		sheet.setName(reportName);
		//格式化日期
		SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
		//头信息
		Label label_str = new Label(0,0,"");
		sheet.addCell(label_str);
		// This layout matches the property sheet, but the header is one row deeper, which moves
		// every data offset from 13 to 14.
		sheet.mergeCells(0, 1, 10, 1);
		label_str = new Label(0,1,"7. Natural Perils Aggragate", wcfFC1);
		sheet.setRowView(1, 550);
		sheet.addCell(label_str);
		//TreatyRenewal0705
		//Engineering
		//Natural Perils Accumulation by Cresta Zone 
		//Typhoon & Flood & Earthquake 
		String strTitle="";
		String strTitle1="";
		String strTitle2="";
		// As in the property sheet, an unmatched report code leaves the titles empty.
		if("TreatyRenewal0705".equals(reportCode) ){
			strTitle="Engineering";
			strTitle1="Natural Perils Accumulation by Cresta Zone :  Typhoon & Flood & Earthquake";
			strTitle2="CAR/EAR/MB 工程险";
		}
		//TreatyRenewal0706
		//MB
		//Natural Perils Accumulation by Cresta Zone 
		//Typhoon & Flood 
		if("TreatyRenewal0706".equals(reportCode) ){
			strTitle="MB";
			strTitle1="Natural Perils Accumulation by Cresta Zone : Typhoon & Flood";
			strTitle2="CAR/EAR/MB 工程险";
		}


		sheet.setRowView(3, 450);
		sheet.setRowView(5, 450);
		label_str = new Label(0, 3,strTitle);
		sheet.addCell(label_str);
		
		label_str  = new Label(0,5,strTitle1);
		sheet.addCell(label_str);
		//统计截止日期
		label_str = new Label(0,7,"In force as at:");
		sheet.addCell(label_str);
		
		label_str = new Label(1,7,dateFormat.format(freportConditionDto.getStartDateEnd()));
		sheet.addCell(label_str);
		
		//币别
		label_str = new Label(0,8,"Currency: ");
		sheet.addCell(label_str);
		
		label_str = new Label(1,8,"CNY");
		sheet.addCell(label_str);
		/*
		 * 
		 * 
		 *           Cresta Zone 风险所在地区                  CAR/EAR/MB 工程险
		 *                             gross 总  	                     net retained  净自留                Quota Share 成数           surplus 溢额               Facultative 临分
		 *           Construction / Erection Projects 工程险  loss of profit 利润损失险   Construction / Erection Projects 工程险  loss of profit 利润损失险      Construction / Erection Projects 工程险  loss of profit 利润损失险      Construction / Erection Projects 工程险  loss of profit 利润损失险      Construction / Erection Projects 工程险  loss of profit 利润损失险                    
		                        
		             No. of Risks 风险数量  Sum Insured 保额 No. of Risks 风险数量  Sum Insured 保额  No. of Risks 风险数量  Sum Insured 保额 No. of Risks 风险数量  Sum Insured 保额  No. of Risks 风险数量  Sum Insured 保额 No. of Risks 风险数量  Sum Insured 保额 No. of Risks 风险数量  Sum Insured 保额 No. of Risks 风险数量  Sum Insured 保额 No. of Risks 风险数量  Sum Insured 保额 No. of Risks 风险数量  Sum Insured 保额
		                         
		                                              
		 * 
		 * 
		 * 
		 * 
		 */
		//定义合并单元格
		sheet.setRowView(11, 450);
		sheet.setRowView(12, 450);
		sheet.setRowView(13, 450);
		sheet.setRowView(14, 450);
		// The zone header covers columns 0–1 across the four header rows 11–14.
		sheet.mergeCells(0, 11, 1, 14);
		label_str = new Label(0,11,"Cresta Zone 风险所在地区",wcfFC3);
		sheet.addCell(label_str);
		
		// The title spans five layers times two classes times two measures, which is 20 columns, 2
		// through 21.
		sheet.mergeCells(2, 11, 21, 11);
		label_str = new Label(2,11,strTitle2,wcfFC3);
		sheet.addCell(label_str);
		
		// Each layer groups four columns: two for Construction/Erection and two for Loss of
		// Profit.
		sheet.mergeCells(2, 12, 5, 12);
		label_str = new Label(2,12,"Gross 总",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(6, 12, 9, 12);
		label_str = new Label(6,12,"Net Retained 净自留",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(10, 12, 13, 12);
		label_str = new Label(10,12,"Quota Share 成数",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(14, 12, 17, 12);
		label_str = new Label(14,12,"Surplus 溢额",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(18, 12, 21, 12);
		label_str = new Label(18,12,"Facultative 临分",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(2, 13, 3, 13);
		label_str = new Label(2,13,"Construction / Erection Projects 工程险",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(4, 13, 5, 13);
		label_str = new Label(4,13,"Loss of Profit 利润损失险",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(6, 13, 7, 13);
		label_str = new Label(6,13,"Construction / Erection Projects 工程险",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(8, 13, 9, 13);
		label_str = new Label(8,13,"Loss of Profit 利润损失险",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(10, 13, 11, 13);
		label_str = new Label(10,13,"Construction / Erection Projects 工程险",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(12, 13, 13, 13);
		label_str = new Label(12,13,"Loss of Profit 利润损失险",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(14, 13, 15, 13);
		label_str = new Label(14,13,"Construction / Erection Projects 工程险",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(16, 13, 17, 13);
		label_str = new Label(16,13,"Loss of Profit 利润损失险",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(18, 13, 19, 13);
		label_str = new Label(18,13,"Construction / Erection Projects 工程险",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(20, 13, 21, 13);
		label_str = new Label(20,13,"Loss of Profit 利润损失险",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(2,14,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(3,14,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(4,14,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(5,14,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(6,14,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(7,14,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(8,14,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(9,14,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(10,14,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(11,14,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(12,14,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(13,14,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(14,14,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(15,14,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(16,14,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(17,14,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(18,14,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(19,14,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(20,14,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(21,14,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		//第一列的宽度按10显示
		sheet.setColumnView(0, 10);

		int row=0;
		int col=0;
		
		for (int i = 0; i < freportCodeDtoList.size(); i++) {
			FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoList.get(i);
			ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();
			// Zone code 1 lands on row 15, the first row below the four-row header.
			row = freportCodeDto.getNewCodeCode();
			label_str = new Label(0,row+14,freportCodeDto.getNewCodeCode()+"", wcfFC13);
			sheet.addCell(label_str);
			
			label_str = new Label(1,row+14,freportCodeDto.getCodeCName(), wcfFC13);
			sheet.addCell(label_str);
			
			for (int j = 0; j < freportResultList.size(); j++) {
				FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);
				// colNo 1 lands in column 2 (Gross, Construction, No. of Risks) and colNo 20 in
				// column 21 (Facultative, Loss of Profit, Sum Insured).
				col = freportResultDto.getColNo()+1;
				row = freportResultDto.getRowNo()+14;
				//设置宽度
				sheet.setColumnView(col, 30);
				//设置明细数据行高
				sheet.setRowView(row, 350);
				// The same type rule applies here: a non-numeric value flagged "1" aborts the
				// sheet.
				if("1".equals(freportResultDto.getDataType())){
					jxl.write.Number label_num = new jxl.write.Number(col,row,Double.parseDouble(freportResultDto.getValue()), wcfFC14);
					sheet.addCell(label_num);
				}else{
					label_str = new Label(col,row,freportResultDto.getValue(), wcfFC16);
					sheet.addCell(label_str);
				}
			}
				
			
		}
		return sheet;
	}

}
