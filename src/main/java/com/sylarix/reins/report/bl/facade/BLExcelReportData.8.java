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
 * Fills Excel worksheets for the SRS report variants from the report
 * configuration, the report conditions and the result rows.
 */
public class BLExcelReportData {
	/**
	 * Cell formats used by both generators: wcfFC1 for the merged title, wcfFC3 for headings and
	 * fixed cells, wcfFC13 for row labels in column 0, wcfFC14 for numeric values and wcfFC16 for
	 * text values.
	 */
	private WritableCellFormat wcfFC1 = null;
	private WritableCellFormat wcfFC3 = null;
	private WritableCellFormat wcfFC13 = null;
	private WritableCellFormat wcfFC14 = null;
	private WritableCellFormat wcfFC16 = null;
	/**
	 * 生成SRS001报表的工作表
	 */
	private WritableSheet generateExcel_SRS001(WritableSheet sheet,
			String taskCode, String strReportType, String strReportCode) throws Exception {
		// Layout uses 0-based rows: title on row 1 merged across columns 0 to 10, captions on rows
		// 3 to 5, group-1 headings on row 7, group-1 values from row 8, then a second heading row
		// and group 2 below.
		String conditions = "";
		BLFreportConfigFacade blFreportConfigFacade = new BLFreportConfigFacade();
		BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
		
		// 单引号转义，防止条件拼接被注入
		conditions = 
			" reportType = '" + String.valueOf(strReportType).replace("'", "''") + "' and reportCode = '" + String.valueOf(strReportCode).replace("'", "''") + "' ";
		
		// String.valueOf turns a null type or code into the text "null", so the condition then
		// compares against that text, not SQL NULL.
		FreportConfigDto freportConfigDto = blFreportConfigFacade.findFreportConfigDto(conditions);
		FreportConditionDto freportConditionDto = blFreportConditionFacade.findByPrimaryKey(taskCode);
		String titleName = freportConfigDto.getReportName();
		
		ArrayList<FreportCodeDto> freportCodeDtoList = null;
		ArrayList<FreportCodeDto> freportCodeDtoCPList = null;
		
		// The casts below require querySRSRerport to return ArrayList instances. Any other List
		// type fails with ClassCastException. The last argument selects the data group.
		BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
		//第1组数据
		freportCodeDtoList = (ArrayList) blReinsReportNewFacade.querySRSRerport(strReportCode,taskCode,"1");
		
		//第2组数据
		freportCodeDtoCPList = (ArrayList) blReinsReportNewFacade.querySRSRerport(strReportCode,taskCode,"2");
		
		sheet.setName(titleName);
		
		SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
		
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		sheet.mergeCells(0, 1, 10, 1);
		label_str = new Label(0, 1, titleName, wcfFC1);
		sheet.setRowView(1, 500);
		sheet.addCell(label_str);
		
		
		sheet.setRowView(3, 400);
		label_str = new Label(0, 3, "再保数据汇总");
		sheet.addCell(label_str);

		label_str = new Label(0, 4, "统计日期："+freportConditionDto.getAccperiod());
		sheet.addCell(label_str);

		//金额单位
		label_str = new Label(0, 5, "单位：元");
		sheet.addCell(label_str);
		
		sheet.setRowView(7, 450);

		label_str = new Label(0, 7, "再保类型", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(1, 7, "再保人代码", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 7, "再保人名称", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 7, "分出保费", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(4, 7, "摊回费用", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(5, 7, "摊回赔款", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(6, 7, "应收分保账款", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(7, 7, "应付分保账款", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(8, 7, "其他应收款", wcfFC3);
		sheet.addCell(label_str);
		sheet.setRowView(8, 400);
		sheet.setColumnView(0, 20);
		sheet.setColumnView(1, 20);

		int row = 0;
		int col = 0;
		
		for(int i=0;i<freportCodeDtoList.size();i++){
			FreportCodeDto freportCodeDto = 
					(FreportCodeDto)freportCodeDtoList.get(i);
			ArrayList<FreportResultDto> freportResultList = 
					(ArrayList) freportCodeDto.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			for(int j=0;j<freportResultList.size();j++){
				FreportResultDto freportResultDto = 
					(FreportResultDto)freportResultList.get(j);
				col = freportResultDto.getColNo()-1;
				// Result coordinates are 1-based. colNo 1 goes to column 0, and rowNo 1 goes to
				// row 8, the row just below the heading row 7.
				row = freportResultDto.getRowNo()+7;
				sheet.setColumnView(col, 20);
				sheet.setRowView(row, 350);
				// Data type "1" writes a numeric cell. A value that cannot be parsed as a double,
				// or a null value, throws NumberFormatException or NullPointerException, and that
				// exception aborts the whole sheet.
				if("1".equals(freportResultDto.getDataType())){
					jxl.write.Number label_num = 
						new jxl.write.Number(col, row, Double.parseDouble(freportResultDto.getValue()),wcfFC14);
					sheet.addCell(label_num);
				}else{
					label_str = new Label(col, row, freportResultDto.getValue(),wcfFC16);
					sheet.addCell(label_str);
				}
			}
			
		}
		
		// Group 2 starts after group 1, with a gap. For example, with 3 group-1 codes, rowIdx is
		// 12, the group-2 header goes on row 13, and group-2 rowNo 1 lands on row 14. This only
		// holds if group-1 rowNo values stay within the number of group-1 codes.
		int rowIdx = 9 + freportCodeDtoList.size();
		
		//第2组数据
		sheet.setRowView(7, 450);

		label_str = new Label(0, rowIdx+1, "合约号", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(1, rowIdx+1, "合约名称", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, rowIdx+1, "再保人代码", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, rowIdx+1, "再保人名称", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(4, rowIdx+1, "分出保费", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(5, rowIdx+1, "摊回赔款", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(6, rowIdx+1, "应收分保账款", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(7, rowIdx+1, "应付分保账款", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(8, rowIdx+1, "其他应收款", wcfFC3);
		sheet.addCell(label_str);
		sheet.setRowView(8, 400);
		sheet.setColumnView(0, 20);
		sheet.setColumnView(1, 20);
		
		row = 0;
		col = 0;
		for(int i=0;i<freportCodeDtoCPList.size();i++){
			FreportCodeDto freportCodeDto = 
					(FreportCodeDto)freportCodeDtoCPList.get(i);
			ArrayList<FreportResultDto> freportResultList = 
					(ArrayList) freportCodeDto.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			for(int j=0;j<freportResultList.size();j++){
				FreportResultDto freportResultDto = 
					(FreportResultDto)freportResultList.get(j);
				col = freportResultDto.getColNo()-1;
				// Group-2 rows are offset from the second header row, not from the fixed header at
				// row 7.
				row = freportResultDto.getRowNo()+rowIdx+1;
				sheet.setColumnView(col, 20);
				sheet.setRowView(row, 350);
				if("1".equals(freportResultDto.getDataType())){
					jxl.write.Number label_num = 
						new jxl.write.Number(col, row, Double.parseDouble(freportResultDto.getValue()),wcfFC14);
					sheet.addCell(label_num);
				}else{
					label_str = new Label(col, row, freportResultDto.getValue(),wcfFC16);
					sheet.addCell(label_str);
				}
			}
			
		}
		
		// These widths are set last, so they replace the width of 20 set for columns 0 to 3 in the
		// loops above.
		sheet.setColumnView(0, 10);
		sheet.setColumnView(1, 30);
		sheet.setColumnView(2, 30);
		sheet.setColumnView(3, 30);
		return sheet;
	}
	
	

	
	/**
	 * 生成SRS002报表的工作表
	 */
	private WritableSheet generateExcel_SRS002(WritableSheet sheet,
			String taskCode, String strReportType, String strReportCode) throws Exception {
		// Layout uses 0-based rows: title on row 1, captions on rows 3 to 5, a two-row heading on
		// rows 7 and 8, the domestic block from row 9, then the overseas block, group 3 and the
		// filling notes.
		String conditions = "";
		
		BLFreportConfigFacade blFreportConfigFacade = new BLFreportConfigFacade();
		BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
		
		// 单引号转义，防止条件拼接被注入
		conditions = 
			" reportType = '" + String.valueOf(strReportType).replace("'", "''") + "' and reportCode = '" + String.valueOf(strReportCode).replace("'", "''") + "' ";
		
		FreportConfigDto freportConfigDto = blFreportConfigFacade.findFreportConfigDto(conditions);
		FreportConditionDto freportConditionDto = blFreportConditionFacade.findByPrimaryKey(taskCode);
		String titleName = freportConfigDto.getReportName();
		
		ArrayList<FreportCodeDto> freportCodeDtoDList = null;
		ArrayList<FreportCodeDto> freportCodeDtoFList = null;
		ArrayList<FreportCodeDto> freportCodeDtoDFList = null;
		
		
		BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
		//境内再保险分入人（第1组数据）
		freportCodeDtoDList = (ArrayList) blReinsReportNewFacade.querySRSRerport(strReportCode,taskCode,"1");
		//境外再保险分入人（第2组数据）
		freportCodeDtoFList = (ArrayList) blReinsReportNewFacade.querySRSRerport(strReportCode,taskCode,"2");
		
		//第3组数据
		freportCodeDtoDFList = (ArrayList) blReinsReportNewFacade.querySRSRerport(strReportCode,taskCode,"3");
	
		
		sheet.setName(titleName);
		
		SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
		
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		sheet.mergeCells(0, 1, 10, 1);
		label_str = new Label(0, 1, titleName, wcfFC1);
		sheet.setRowView(1, 500);
		sheet.addCell(label_str);
		
		//公司名称
		sheet.setRowView(3, 400);
		label_str = new Label(0, 3, "公司名称：示例财产险集团 ");
		sheet.addCell(label_str);

		//统计时间
		label_str = new Label(0, 4, "统计日期：" + freportConditionDto.getAccperiod().substring(0, 4)+"年"+freportConditionDto.getAccperiod().substring(5, 7)+"月");
		// The date label above keeps characters 0 to 3 as the year and characters 5 to 6 as the
		// month, so accperiod must be at least 7 characters long in a form such as YYYY-MM. A
		// shorter value throws StringIndexOutOfBoundsException, and a null value throws
		// NullPointerException.
		sheet.addCell(label_str);

		//金额单位
		label_str = new Label(0, 5, "单位：元");
		sheet.addCell(label_str);
		
		sheet.setRowView(7, 450);

		// Single-level headings are merged across rows 7 and 8. Only "再保资产" spans columns 6 to 11
		// on row 7, with its sub-headings on row 8.
		sheet.mergeCells(0, 7, 0, 8);
		label_str = new Label(0, 7, "行次", wcfFC3);
		sheet.addCell(label_str);

		sheet.mergeCells(1, 7, 2, 8);
		label_str = new Label(1, 7, "再保分入人名称", wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(3, 7, 3, 8);
		label_str = new Label(3, 7, "是否为境内独立法人机构", wcfFC3);
		sheet.addCell(label_str);

		sheet.mergeCells(4, 7, 4, 8);
		label_str = new Label(4, 7, "偿付能力充足率所属范围代码", wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(5, 7, 5, 8);
		label_str = new Label(5, 7, "有无担保措施", wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(6, 7, 11, 7);
		label_str = new Label(6, 7, "再保资产", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(6, 8, "应收分保款项", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(7, 8, "应付分保款项", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(8, 8, "应收分保未到期责任准备金", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(9, 8, "应收分保已发生已报告未决赔款准备金", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(10, 8, "应收分保IBNR未决赔款准备金", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(11, 8, "合计", wcfFC3);
		sheet.addCell(label_str);
		sheet.setRowView(8, 400);
		
		sheet.setColumnView(0, 20);
		sheet.setColumnView(1, 20);
		
		//境内再保分入人
		label_str = new Label(0, 9, "1", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(1, 9, 2, 9);
		label_str = new Label(1, 9, "境内再保分入人", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(3, 9, "--", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(4, 9, "--", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(5, 9, "--", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(6, 9, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(6, 9, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(7, 9, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(8, 9, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(9, 9, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(10, 9, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(11, 9, "-", wcfFC3);
		sheet.addCell(label_str);
		
		sheet.setRowView(9, 450);
		int row = 0;
		int col = 0;
		
		for(int i=0;i<freportCodeDtoDList.size();i++){
			FreportCodeDto freportCodeDto = 
					(FreportCodeDto)freportCodeDtoDList.get(i);
			ArrayList<FreportResultDto> freportResultList = 
				(ArrayList) freportCodeDto.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			// The "1." label uses newCodeCode as its row offset. It lines up with the code's
			// values only when newCodeCode equals the rowNo of that code's results.
			label_str = new Label(0, 9+row, "1."+freportCodeDto.getCodeCName(), wcfFC13);
			sheet.addCell(label_str);
			
			for(int j=0;j<freportResultList.size();j++){
				FreportResultDto freportResultDto = 
					(FreportResultDto)freportResultList.get(j);
				// colNo is used unchanged here because column 0 holds the line labels. rowNo 1
				// goes to row 10, just below the domestic heading on row 9.
				col = freportResultDto.getColNo();
				row = freportResultDto.getRowNo()+9;
				sheet.setColumnView(col, 20);
				sheet.setRowView(row, 350);
				if("1".equals(freportResultDto.getDataType())){
					jxl.write.Number label_num = 
						new jxl.write.Number(col, row, Double.parseDouble(freportResultDto.getValue()),wcfFC14);
					sheet.addCell(label_num);
				}else{
					label_str = new Label(col, row, freportResultDto.getValue(),wcfFC16);
					sheet.addCell(label_str);
				}
			}
		}
		
		//境外再保险分入人
		int rowIdx = 9 + freportCodeDtoDList.size() + 1;
		// rowIdx is 10 plus the number of domestic codes. For example, with 3 domestic codes their
		// rows are 10 to 12 and the overseas heading is on row 13. Domestic rowNo values must stay
		// within 1 to that count, or they run into this heading.
		label_str = new Label(0, rowIdx, "2", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(1, rowIdx, 2, rowIdx);
		label_str = new Label(1, rowIdx, "境外再保分入人", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(3, rowIdx, "--", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(4,rowIdx, "--", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(5, rowIdx, "--", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(6, rowIdx, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(6,rowIdx, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(7, rowIdx, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(8, rowIdx, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(9, rowIdx, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(10, rowIdx, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(11, rowIdx, "-", wcfFC3);
		sheet.addCell(label_str);
		
		sheet.setRowView(rowIdx, 450);
        for(int i=0;i<freportCodeDtoFList.size();i++){
        	FreportCodeDto freportCodeDto = 
        			(FreportCodeDto)freportCodeDtoFList.get(i);
        	ArrayList<FreportResultDto> freportResultList = 
					(ArrayList) freportCodeDto.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			// Overseas labels and values are offset from the overseas heading row. rowNo 1 goes to
			// the row just below it.
			label_str = new Label(0, rowIdx+row, "2."+ freportCodeDto.getCodeCName(), wcfFC13);
			sheet.addCell(label_str);
			
			for(int j=0;j<freportResultList.size();j++){
				FreportResultDto freportResultDto = 
					(FreportResultDto)freportResultList.get(j);
				col = freportResultDto.getColNo();
				row = freportResultDto.getRowNo()+rowIdx;
				sheet.setColumnView(col, 20);
				sheet.setRowView(row, 350);
				if("1".equals(freportResultDto.getDataType())){
					jxl.write.Number label_num = 
						new jxl.write.Number(col, row, Double.parseDouble(freportResultDto.getValue()),wcfFC14);
					sheet.addCell(label_num);
				}else{
					label_str = new Label(col, row, freportResultDto.getValue(),wcfFC16);
					sheet.addCell(label_str);
				}
			}
        }
        
        // Group 3 continues directly after the overseas block. With 2 overseas codes after a
        // heading on row 13, group-3 rowNo 1 lands on row 16.
        rowIdx += freportCodeDtoFList.size();
        
        //第3组数据
        for(int i=0;i<freportCodeDtoDFList.size();i++){
        	FreportCodeDto freportCodeDto = 
        			(FreportCodeDto)freportCodeDtoDFList.get(i);
        	ArrayList<FreportResultDto> freportResultList = 
					(ArrayList) freportCodeDto.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			// Group-3 rows get an empty label cell in column 0, with no numbering prefix.
			label_str = new Label(0, rowIdx+row, "", wcfFC13);
			sheet.addCell(label_str);
			
			for(int j=0;j<freportResultList.size();j++){
				FreportResultDto freportResultDto = 
					(FreportResultDto)freportResultList.get(j);
				col = freportResultDto.getColNo();
				row = freportResultDto.getRowNo()+rowIdx;
				sheet.setColumnView(col, 20);
				sheet.setRowView(row, 350);
				if("1".equals(freportResultDto.getDataType())){
					jxl.write.Number label_num = 
						new jxl.write.Number(col, row, Double.parseDouble(freportResultDto.getValue()),wcfFC14);
					sheet.addCell(label_num);
				}else{
					label_str = new Label(col, row, freportResultDto.getValue(),wcfFC16);
					sheet.addCell(label_str);
				}
			}
        }
        
        sheet.setColumnView(0, 10);
        sheet.setColumnView(2, 40);
        sheet.setColumnView(3, 10);
        sheet.setColumnView(4, 10);
        sheet.setColumnView(5, 10);
        
        //填报说明
        rowIdx = rowIdx + freportCodeDtoDFList.size() + 1;
        // Filling notes start one blank row after group 3. The post-increment puts each note on
        // its own successive row.
        label_str = new Label(0, rowIdx++, "填报说明：");
        sheet.addCell(label_str);
        label_str = new Label(0, rowIdx++, "1.如各明细项内容超过现有的行数，请采用复制整行--插入复制行的方式添加行数");
        sheet.addCell(label_str);
        label_str = new Label(0, rowIdx++, "2.是否为境内独立法人机构，请填写“是”或者“否”");
        sheet.addCell(label_str);
        label_str = new Label(0, rowIdx++, "3.偿付能力充足率所属范围代码，请按照规则要求，从高到低，填写1-5。"+
        		"代码1代表偿付能力充足率200%或以上，2代表[150%, 200%)，3代表[100%, 150%)，4代表[50%, 100%)，5代表充足率50%以下。");
        sheet.addCell(label_str);
        label_str = new Label(0, rowIdx++, "4.有无担保请填写“有”或者“无”");
        sheet.addCell(label_str);
        label_str = new Label(0, rowIdx++, "5.如果无法获得再保分入人的偿付能力数据，可以不填，将按最高档因子计算最低资本。");
        sheet.addCell(label_str);
		return sheet;
	}

	
}
