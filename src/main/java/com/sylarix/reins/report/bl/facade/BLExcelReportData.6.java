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

  public class BLExcelReportData {
	  
	  
	  private WritableCellFormat wcfFC1 = null;

	  private WritableCellFormat wcfFC3 = null;
	  
	  private WritableCellFormat wcfFC13 = null;

	  private WritableCellFormat wcfFC14 = null;

	  private WritableCellFormat wcfFC15 = null;

	  private WritableCellFormat wcfFC16 = null;
	  
	  private WritableSheet generateExcel_XTreatyRenewal310403(WritableSheet sheet, String reportName, 
			  String titleName,	int maxRow, FreportConditionDto freportConditionDto, 
			  ArrayList freportCodeDtoList) throws Exception {
	     sheet.setName(reportName);

	     Label label_str = null;
	     jxl.write.Number label_num = null;

	     // Month names are English abbreviations regardless of the server locale.
	     SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy",Locale.ENGLISH);

	      // 生成表头
	      label_str = new Label(0, 0, "");
	      sheet.addCell(label_str);

	      // 合并标题区域
	      sheet.mergeCells(0, 1, 10, 1);
	      // The title goes into the top-left cell of the range merged across columns 0 to 10 on
	      // row 1, and only that cell's content shows.
	      label_str = new Label(0, 1, titleName, this.wcfFC1);
	      sheet.setRowView(1, 500);
	      sheet.addCell(label_str);

	      sheet.setRowView(2, 400);
	      label_str = new Label(0, 2,
	          "Example Crop Assurers");
	      sheet.addCell(label_str);
	      label_str = new Label(0, 3, "Crop Reinsurance Program "
	          + freportConditionDto.getUwyear());
	      sheet.addCell(label_str);
	      label_str = new Label(0, 4, "UW Statistics by Class and Prefecture as at "
	          + dateFormat.format(freportConditionDto.getStartDateEnd()));
	      sheet.addCell(label_str);
	      label_str = new Label(0, 5, "Currency: " + "CNY");
	      sheet.addCell(label_str);

	      sheet.setRowView(7, 500);
	      label_str = new Label(0, 7, "U/Y\n承保年度", this.wcfFC3);
	      sheet.addCell(label_str);
	      label_str = new Label(1, 7, "Crop Type\n农作物", this.wcfFC3);
	      sheet.addCell(label_str);
	      sheet.setColumnView(2, 50);
	      label_str = new Label(2, 7,	"The Loss of Each Crop Type as % of Total Loss\n分作物赔款占比",	this.wcfFC3);	      
	      sheet.addCell(label_str);
	      sheet.setColumnView(0, 20);
	      sheet.setColumnView(1, 20);
	      
	      int row = 0;
	      int col = 0;
	      for (int i = 0; i < freportCodeDtoList.size(); i++) {
	        FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList
	            .get(i);
	        ArrayList freportResultList = (ArrayList) freportCodeDto
	            .getFreportResultDtoList();
	        row = freportCodeDto.getNewCodeCode();

	        label_str = new Label(1, 7 + row, freportCodeDto.getCodeEName() + "\n" +
	        					  freportCodeDto.getCodeCName(), this.wcfFC13);
	        sheet.addCell(label_str);

	        for (int j = 0; j < freportResultList.size(); j++) {
	          FreportResultDto freportResultDto = (FreportResultDto) freportResultList
	              .get(j);
	          // Data columns shift right by one because column 0 holds the merged U/Y cell, so
	          // colNo 1 lands in column 2.
	          col = freportResultDto.getColNo() + 1;

	          // Results land at rowNo + 7, the same offset as the code label at 7 + newCodeCode.
	          // The two share a row only when those numbers match.
	          row = freportResultDto.getRowNo() + 7;
	          // Widths are reset for every result cell, so the last call for a column wins. This
	          // also overrides the width set for column 2 above.
	          sheet.setColumnView(col, 50);
	          sheet.setRowView(row, 350);

	          // Only data type "1" becomes a numeric cell. Everything else, including a null type,
	          // is written as text. A type "1" value must parse as a double, or
	          // NumberFormatException stops the sheet.
	          if ("1".equals(freportResultDto.getDataType())) {
	            // 如果是数字,则功能label_str 转型 为label_num,否则excel不作为数字处理.
	            label_num = new jxl.write.Number(col, row,
	                Double.parseDouble(freportResultDto.getValue()), this.wcfFC14);
	            sheet.addCell(label_num);
	          }else {
	            label_str = new Label(col,row,
	                freportResultDto.getValue(),this.wcfFC16);
	            sheet.addCell(label_str);
	          }
	        }

	      }
	      // 合并同类的第一列;
	      sheet.mergeCells(0, 8, 0, row);
	      // At this point row holds the last row assigned in the loop, so the U/Y column is merged
	      // from row 8 down to it. The list must therefore end with its bottom-most entry. The
	      // year goes into the top-left cell of that range.
	      label_str = new Label(0, 8, freportConditionDto.getUwyear(), this.wcfFC3);
	      sheet.addCell(label_str);
	      sheet.setRowView(8, 400);

	      return sheet;
	   }
	  
	  private WritableSheet generateExcel_XTreatyRenewal320201(WritableSheet sheet, String taskCode,
			  							String reportType, String reportCode, String reportName) throws Exception {
	     
		 sheet.setName(reportName);
		  
	     Label label_str = null;
	     jxl.write.Number label_num = null;

	     SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy",Locale.ENGLISH);
	     BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
	     BLFreportConfigFacade blFreportConfigFacade = new BLFreportConfigFacade();
	     BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
	     FreportConditionDto freportConditionDto = blFreportConditionFacade.findByPrimaryKey(taskCode);
	     // 转义单引号,防止SQL注入
	     String safeReportCode = reportCode == null ? null : reportCode.replace("'", "''");
	     // Doubling single quotes keeps each value inside its quoted SQL literal. A null input
	     // stays null and is concatenated as the text null.
	     String safeTaskCode = taskCode == null ? null : taskCode.replace("'", "''");
	     String conditions = " reportCode = '" + safeReportCode + "' ";
	     FreportConfigDto freportConfigDto = blFreportConfigFacade.findFreportConfigDto(conditions);
	     int maxCol = freportConfigDto.getLayCol();
	     String titleName = freportConfigDto.getRemark();
	     ArrayList freportCodeDtoList = null;

	      // 生成表头
	      label_str = new Label(0, 0, "");
	      sheet.addCell(label_str);

	      // 合并标题区域
	      sheet.mergeCells(0, 1, 10, 1);
	      label_str = new Label(0, 1, titleName, this.wcfFC1);
	      sheet.setRowView(1, 500);
	      sheet.addCell(label_str);

	      sheet.setRowView(2, 400);
	      label_str = new Label(0, 2,
	          "Example Crop Assurers");
	      sheet.addCell(label_str);
	      label_str = new Label(0, 4, "Statistics by Branch as at  "
	          + dateFormat.format(freportConditionDto.getStartDateEnd()));
	      sheet.addCell(label_str);
	      label_str = new Label(0, 5, "Currency: " + "CNY");
	      sheet.addCell(label_str);
	      
	      int titleRow = 5;
	      int maxRow = 0;
	      BLFreportCodeFacade blFreportCodeFacade = new BLFreportCodeFacade();
	      // Only codes with results for this task and report, and with flag and validstatus '1',
	      // become blocks. They appear in newcodecode order.
	      conditions = " codeType = 'XTRStatsFishRiskSeri' " + 
	    		  			" and codecode in (select distinct comcode from freportresult "
				+ " where taskCode = '" + safeTaskCode
				+ "' and reportcode = '" + safeReportCode + "' ) "
				+ " and flag = '1' and validstatus = '1' order by newcodecode ";
	      Collection colNameList = blFreportCodeFacade.findByConditions(conditions);
	      Iterator it = colNameList.iterator();
	      while (it.hasNext()) {
	    	  FreportCodeDto freportCodeDto1 = (FreportCodeDto)it.next();
	    	  String riskCode = freportCodeDto1.getCodeCode();
	    	  // This call receives maxRow before it is advanced for the current block.
	    	  freportCodeDtoList = (ArrayList)blReinsReportNewFacade.queryCPTreatyRerportArea(reportCode, taskCode, riskCode, maxRow, maxCol);
	    	  
	    	  // Each crop block starts two rows below the running offset. On the first pass this
	    	  // is 0 + 5 + 2 = row 7. After a block of 3 prefectures, maxRow becomes 5 and
	    	  // titleRow 9, so the next block starts at 5 + 9 + 2 = row 16.
	    	  int thisRwoNo = maxRow + titleRow + 2;
	    	  
		      sheet.setRowView(thisRwoNo, 500);
		      sheet.setRowView(thisRwoNo+1, 500);
		      // In the block header, column 0 spans both header rows, the crop name spans columns
		      // 1 to 9 on the first row, and the captions fill the second row.
		      sheet.mergeCells(0, thisRwoNo,	0, thisRwoNo + 1);
		      label_str = new Label(0, thisRwoNo, "Prefecture\n地区", this.wcfFC3);
		      sheet.addCell(label_str);
		      sheet.mergeCells(1, thisRwoNo,	9, thisRwoNo);
		      label_str = new Label(1, thisRwoNo, freportCodeDto1.getCodeEName() + " "
		    		  +  freportCodeDto1.getCodeCName(), this.wcfFC3);
		      sheet.addCell(label_str);
		      
		      label_str = new Label(1, thisRwoNo + 1, "Insured Area\n承保面积", this.wcfFC3);
		      sheet.addCell(label_str);
		      label_str = new Label(2, thisRwoNo + 1, "每亩保额", this.wcfFC3);
		      sheet.addCell(label_str);
		      label_str = new Label(3, thisRwoNo + 1, "Premium Income\n保费", this.wcfFC3);
		      sheet.addCell(label_str);
		      label_str = new Label(4, thisRwoNo + 1, "Paid Loss\n已决赔款", this.wcfFC3);
		      sheet.addCell(label_str);
		      label_str = new Label(5, thisRwoNo + 1, "Other Fee\n其他费用", this.wcfFC3);
		      sheet.addCell(label_str);
		      label_str = new Label(6, thisRwoNo + 1, "Outstanding Loss\n未决赔款", this.wcfFC3);
		      sheet.addCell(label_str);
		      label_str = new Label(7, thisRwoNo+1, "Claims Incurred\n赔款合计", this.wcfFC3);
		      sheet.addCell(label_str);
		      label_str = new Label(8, thisRwoNo + 1, "赔付率Incurred Loss %", this.wcfFC3);
		      sheet.addCell(label_str);
		      label_str = new Label(9, thisRwoNo + 1, "TSI\n总保额", this.wcfFC3);
		      sheet.addCell(label_str);
		      
		      for (int i = 0; i < freportCodeDtoList.size(); i++) {
			        FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList.get(i);
			        ArrayList freportResultList = (ArrayList) freportCodeDto.getFreportResultDtoList();
			        // Prefecture names use the same offset as the results. getNewCodeCode() must
			        // equal the rowNo of that prefecture's results for the name to stay on its
			        // line.
			        label_str = new Label(0, freportCodeDto.getNewCodeCode() + thisRwoNo + 1,
			        						freportCodeDto.getCodeCName(), this.wcfFC13);
			        sheet.addCell(label_str);
	
			        for (int j = 0; j < freportResultList.size(); j++) {
			          FreportResultDto freportResultDto = (FreportResultDto) freportResultList.get(j);
			          int thisCol = freportResultDto.getColNo();
			          // Result rows sit under the block's two header rows, so rowNo 1 lands on
			          // thisRwoNo + 2. Columns are used as given because column 0 holds the
			          // prefecture name.
			          int thisRow = freportResultDto.getRowNo() + thisRwoNo + 1;
			          sheet.setColumnView(thisCol, 20);
			          sheet.setRowView(thisRow, 350);
	
			          if ("1".equals(freportResultDto.getDataType())) {
			        	  // 如果是数字,则功能label_str 转型 为label_num,否则excel不作为数字处理.
			        	  label_num = new jxl.write.Number(thisCol, thisRow,Double.parseDouble(freportResultDto.getValue()), this.wcfFC14);
					      sheet.addCell(label_num);
			          }else {
			        	  // Values that are not type "1" are still written as numbers here, with
			        	  // wcfFC15. Only the empty string becomes a text cell. Any other value
			        	  // must parse as a double, or NumberFormatException ends the whole sheet.
			        	  if ("".equals(freportResultDto.getValue())) {
			        		  label_str = new Label(thisCol, thisRow, freportResultDto.getValue(),this.wcfFC13);
			        		  sheet.addCell(label_str);
			        	  }
			        	  else {
					          label_num = new jxl.write.Number(thisCol, thisRow,Double.parseDouble(freportResultDto.getValue()), this.wcfFC15);
					          sheet.addCell(label_num);
			        	  }
			          }
			        }
			      }
			      // Both counters must grow after each block, because the next start row is their
			      // sum plus 2. Each block therefore pushes the next one down by its prefecture
			      // count plus 6 rows.
			      titleRow = titleRow + 4;
			      maxRow = maxRow + freportCodeDtoList.size() + 2; 	      
	      }
	      return sheet;
	   }
	  
	  private WritableSheet generateExcel_XTreatyRenewal320301(WritableSheet sheet, String reportName,
			  String titleName, int maxRow, FreportConditionDto freportConditionDto, 
			  ArrayList freportCodeDtoList) throws Exception {
	     
		sheet.setName(reportName);
	    SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy",Locale.ENGLISH);

		Label label_str = null;
	    label_str = new Label(0, 0, "");
	    sheet.addCell(label_str);

		sheet.mergeCells(0, 1, 10, 1);
	    label_str = new Label(0, 1, titleName, this.wcfFC1);
	    sheet.setRowView(1, 500);
	    sheet.addCell(label_str);

	    sheet.setRowView(2, 400);
	    label_str = new Label(0, 2, "Example Crop Assurers");
	    sheet.addCell(label_str);
	    label_str = new Label(0, 3, "Top 10 Largest Sum Insured Policy  "
	    		+ dateFormat.format(freportConditionDto.getStartDateEnd()));
	    sheet.addCell(label_str);
	    label_str = new Label(0, 4, "Currency: " + "CNY");
	    sheet.addCell(label_str);
	   
	    sheet.setRowView(7, 500);
	    // This header spans rows 7 and 8. Single captions merge vertically, and Insurance Period
	    // merges across columns 4 and 5 with From and To beneath it.
	    sheet.mergeCells(0,7,0,8);
	    label_str = new Label(0, 7, "U/Y\n承保年度", this.wcfFC3);
	    sheet.addCell(label_str);
	    
	    sheet.mergeCells(1,7,1,8);
	    label_str = new Label(1, 7, "No.\n序号", this.wcfFC3);
	    sheet.addCell(label_str);
	   
	    sheet.mergeCells(2,7,2,8);
	    label_str = new Label(2, 7, "Class\n险种", this.wcfFC3);
	    sheet.addCell(label_str);
	    
	    sheet.mergeCells(3,7,3,8);
	    label_str = new Label(3, 7, "Name of Insured \n被保险人名称", this.wcfFC3);
	    sheet.addCell(label_str);
	    
	    sheet.mergeCells(4,7,5,7);
	    label_str = new Label(4, 7, "Insurance Period\n保险期限", this.wcfFC3);
	    sheet.addCell(label_str);
	    label_str = new Label(4, 8, "From\n起", this.wcfFC3);
	    sheet.addCell(label_str);
	    label_str = new Label(5, 8, "To\n止", this.wcfFC3);
	    sheet.addCell(label_str);
	    
	    sheet.mergeCells(6,7,6,8);
	    label_str = new Label(6, 7, "Risk Location\n地点", this.wcfFC3);
	    sheet.addCell(label_str);
	    
	    sheet.mergeCells(7,7,7,8);
	    label_str = new Label(7, 7, "Sum Insured\n保额", this.wcfFC3);
	    sheet.addCell(label_str);
	    
	    sheet.mergeCells(8,7,8,8);
	    label_str = new Label(8, 7, "Premium\n保费", this.wcfFC3);
	    sheet.addCell(label_str);
	   
	    sheet.setColumnView(0, 20);
	    sheet.setColumnView(1, 20);
	    
	    int row = 0;
	    int col = 0;
	    for (int i = 0; i < freportCodeDtoList.size(); i++) {
	    	FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoList.get(i);
	    	ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();
	    	row = freportCodeDto.getNewCodeCode();
	    	// The code name sits at 8 + newCodeCode, one row lower than in the single-row-header
	    	// reports. It lines up with its results only when that number equals their rowNo.
	    	label_str = new Label(1, 8 + row, freportCodeDto.getCodeCName(), this.wcfFC13);              											
	    	sheet.addCell(label_str);
	       
	    	for (int j = 0; j < freportResultList.size(); j++) {
	    		FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);
	    		col = freportResultDto.getColNo() + 1;
	    		// Results go at rowNo + 8 because the header takes two rows, and colNo is shifted
	    		// by one past the U/Y column.
	    		row = freportResultDto.getRowNo() + 8;
	    		sheet.setColumnView(col, 30);
	    		sheet.setRowView(row, 350);
	          
	    		if ("1".equals(freportResultDto.getDataType())) {
	    			jxl.write.Number label_num = new jxl.write.Number(col, row,
	    					Double.parseDouble(freportResultDto.getValue()), this.wcfFC14);
	    			sheet.addCell(label_num);
	    		} else {
	    			label_str = new Label(col, row,freportResultDto.getValue(),this.wcfFC16);
	    			sheet.addCell(label_str);
	    		}
	    	}       
	    }
	       // 合并同类的第一列;
	     sheet.mergeCells(0, 9, 0, row);
	     // The U/Y merge starts at row 9, below the two-row header, and runs to the last row
	     // assigned in the loop. The list must end with its bottom-most entry.
	     label_str = new Label(0, 9, freportConditionDto.getUwyear(), this.wcfFC3);
	     sheet.addCell(label_str);
	     sheet.setRowView(9, 400);
	     return sheet; 
	   }
	  
	  private WritableSheet generateExcel_XTreatyRenewal320401(WritableSheet sheet, String reportName, 
			  String titleName,	int maxRow, FreportConditionDto freportConditionDto, 
			  ArrayList freportCodeDtoList) throws Exception {
	     sheet.setName(reportName);

	     Label label_str = null;

	     SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy",Locale.ENGLISH);

	     // 生成表头
	     label_str = new Label(0, 0, "");
	     sheet.addCell(label_str);

	      // 合并标题区域
	     sheet.mergeCells(0, 1, 10, 1);
	     label_str = new Label(0, 1, titleName, this.wcfFC1);
	     sheet.setRowView(1, 500);
	     sheet.addCell(label_str);

	     sheet.setRowView(2, 400);
	     label_str = new Label(0, 2,	"Example Crop Assurers");
	     sheet.addCell(label_str);
	     label_str = new Label(0, 3, "Crop Reinsurance Program " + freportConditionDto.getUwyear());
	     sheet.addCell(label_str);
	     label_str = new Label(0, 4, "UW Statistics by Class and Prefecture as at "
	          						+ dateFormat.format(freportConditionDto.getStartDateEnd()));
	     sheet.addCell(label_str);
	     label_str = new Label(0, 5, "Currency: " + "CNY");
	     sheet.addCell(label_str);

	     // Unlike the top-10 report, this header uses a single row, so data starts on row 8.
	     sheet.setRowView(7, 500);  
	     label_str = new Label(0, 7, "U/Y\n承保年度", this.wcfFC3);
	     sheet.addCell(label_str);
	      
	     label_str = new Label(1, 7, "No.\n序号", this.wcfFC3);
	     sheet.addCell(label_str);
	      
	     label_str = new Label(2, 7, "Class\n险种", this.wcfFC3);
	     sheet.addCell(label_str);
	      
	     label_str = new Label(3, 7, "Location of Loss\n损失地点", this.wcfFC3);
	     sheet.addCell(label_str);
	      
	     label_str = new Label(4, 7, "Date of Loss\n出险日期", this.wcfFC3);
	     sheet.addCell(label_str);
	      
	     label_str = new Label(5, 7, "Cause of Loss\n损失原因", this.wcfFC3);
	     sheet.addCell(label_str);
	      
	     label_str = new Label(6, 7, "Total Sum Insured\n保额", this.wcfFC3);
	     sheet.addCell(label_str);
	      
	     label_str = new Label(7, 7, "Premium\n保费", this.wcfFC3);
	     sheet.addCell(label_str);
	     
	     label_str = new Label(8, 7, "Paid Loss\n已决赔款", this.wcfFC3);
	     sheet.addCell(label_str);
	      
	     label_str = new Label(9, 7, "Other Fee\n其他费用", this.wcfFC3);
	     sheet.addCell(label_str);
	      
	     label_str = new Label(10, 7, "Outstanding Loss\n未决赔款", this.wcfFC3);
	     sheet.addCell(label_str);
	      
	     label_str = new Label(11, 7, "Incurred Loss\n赔款合计", this.wcfFC3);
	     sheet.addCell(label_str);
	    
	     sheet.setColumnView(0, 20);
	     sheet.setColumnView(1, 20);
	     	      
	     int row = 0;
	     int col = 0;	      
	     for (int i = 0; i < freportCodeDtoList.size(); i++) {
	    	 FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList.get(i);
	    	 ArrayList freportResultList = (ArrayList) freportCodeDto.getFreportResultDtoList();
	    	 row = freportCodeDto.getNewCodeCode();
	    	 label_str = new Label(1, 7 + row, freportCodeDto.getCodeCName(), this.wcfFC13);
	    	 sheet.addCell(label_str);

	    	 for (int j = 0; j < freportResultList.size(); j++) {
	    		 FreportResultDto freportResultDto = (FreportResultDto) freportResultList.get(j);
	    		 col = freportResultDto.getColNo() + 1;
	    		 // Results go at rowNo + 7, matching the code label at 7 + newCodeCode, and colNo
	    		 // is shifted past the U/Y column.
	    		 row = freportResultDto.getRowNo() + 7;
	    		 sheet.setColumnView(col, 30);
	    		 sheet.setRowView(row, 350);

	    		 if ("1".equals(freportResultDto.getDataType())) {
	    			 // 如果是数字,则功能label_str 转型 为label_num,否则excel不作为数字处理.
	    			 jxl.write.Number label_num = new jxl.write.Number(col, row,
	    					 Double.parseDouble(freportResultDto.getValue()), this.wcfFC14);
	    			 sheet.addCell(label_num);
	    		 } else {
	    			 label_str = new Label(col,row,freportResultDto.getValue(),this.wcfFC16);
	    			 sheet.addCell(label_str);
	    		 }
	    	 }
	    	 
	     }
	      
	     // 合并同类的第一列;
	     sheet.mergeCells(0, 8, 0, row);
	     // The U/Y column is merged from row 8 to the last row assigned in the loop, with the year
	     // in the top cell. The list must end with its bottom-most entry.
	     label_str = new Label(0, 8, freportConditionDto.getUwyear(), this.wcfFC3);
	     sheet.addCell(label_str);
	     sheet.setRowView(8, 400);

	     return sheet;
	   }
  }
