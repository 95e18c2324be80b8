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
 * Builds Excel report sheets for the treaty renewal reports,
 * writing titles, headers, and result cells from the report data.
 */
public class BLExcelReportData {
	//设置格式
    private WritableCellFormat wcfFC1 = null;
    private WritableCellFormat wcfFC3 = null;
    private WritableCellFormat wcfFC13 = null;
    private WritableCellFormat wcfFC14 = null;
    private WritableCellFormat wcfFC15 = null;
    private WritableCellFormat wcfFC16 = null;

    /**
     * 生成XTreatyRenewal310202
     * @param sheet WritableSheet
     * @param taskCode String
     * @param reportType String
     * @param reportCode String
     * @param reportName String
     * @return WritableSheet
     * @throws Exception
     */
    private WritableSheet generateExcel_XTreatyRenewal310202(WritableSheet sheet,
            String taskCode, String reportType, String reportCode, 
            String reportName) throws Exception {        
        
        //设置sheet的名称
        sheet.setName(reportName);
        SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy",Locale.ENGLISH);
        
        BLReinsReportNewFacade blReinsReportNewFacade =  new BLReinsReportNewFacade();//报表查询
        BLFreportConfigFacade blFreportConfigFacade =  new BLFreportConfigFacade();//格式配置
        BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();//查询条件
        FreportConditionDto freportConditionDto = blFreportConditionFacade
        .findByPrimaryKey(taskCode);//报表配置信息
        
        String conditions = " reportCode = '" + reportCode + "' ";
        FreportConfigDto freportConfigDto = blFreportConfigFacade.findFreportConfigDto(conditions);
        int maxCol = freportConfigDto.getLayCol();//最大列数    
        String titleName = freportConfigDto.getRemark();//报表名称        
        ArrayList freportCodeDtoList = null;   //报表查询条件集合
        
        //第一行为第一个大代码
        int titleRow =5;
        int thisRwoNo = 0;
        int maxRow = 0;
        
        
        //完成第一行 “”
        Label label_str = new Label(0, 0, "");
        sheet.addCell(label_str);
        //合并第一行
        sheet.mergeCells(0,1,10,1);
        //完成第二行 报表名称 display name
        label_str = new Label(0, 1, titleName, wcfFC1);
        sheet.setRowView(1, 500);
        sheet.addCell(label_str);
        //完成第三行
        sheet.setRowView(2, 400);
        label_str = new Label(0, 2, "Northfield Farm Assurance Ltd.");
        sheet.addCell(label_str);
        //完成第四行
        label_str = new Label(0, 3, "Crop Reinsurance Program "+freportConditionDto.getUwyear());
        sheet.addCell(label_str);
        //完成第五行
        label_str = new Label(0, 4, "UW Statistics by Class and Prefecture as at "+dateFormat.format(freportConditionDto.getStartDateEnd()));
        sheet.addCell(label_str);
        //完成第六行
        label_str = new Label(0, 5, "Currency: CNY");
        sheet.addCell(label_str);

        
        BLFreportCodeFacade blFreportCodeFacade = new BLFreportCodeFacade();
        conditions = 
        	" codeType = 'XTRUWStatsRiskSeri'  and codecode in (select distinct comcode from freportresult  where taskCode = '"+taskCode+"' and reportcode = '"+ reportCode +"' ) "+
        	" and flag = '1' and validstatus = '1' order by newcodecode ";
        Collection colNameList = blFreportCodeFacade.findByConditions(conditions);
        Iterator it = colNameList.iterator();
        while(it.hasNext()){
        	FreportCodeDto freportCodeDto1 = (FreportCodeDto)it.next();
	        //查出报表查询条件
	        String riskCode = freportCodeDto1.getCodeCode();
	        
	        freportCodeDtoList = (ArrayList)blReinsReportNewFacade.queryCPTreatyRerportArea(reportCode,taskCode,riskCode, maxRow, maxCol);
	        
	        //当前条件循环所在行
	        thisRwoNo = maxRow+titleRow+2;
	        
	        //设置table标题行行高
	        sheet.setRowView(thisRwoNo, 500);
	        sheet.setRowView(thisRwoNo+1, 500);
	        sheet.setRowView(thisRwoNo+2, 500);
	        sheet.mergeCells(0,thisRwoNo,1,thisRwoNo+2);
	        label_str = new Label(0, thisRwoNo, "Prefecture\n地区", wcfFC3);
	        sheet.addCell(label_str);

	        //第2列讲差合并
	        sheet.mergeCells(2,thisRwoNo,9,thisRwoNo);
	        label_str = new Label(2, thisRwoNo, freportCodeDto1.getCodeEName()+" "+freportCodeDto1.getCodeCName(),wcfFC3);
	        sheet.addCell(label_str);
	        sheet.mergeCells(2,thisRwoNo+1,2,thisRwoNo+2);
	        label_str = new Label(2, thisRwoNo+1, "Insured Area\n承保面积", wcfFC3);
	        sheet.addCell(label_str);
	        sheet.mergeCells(3,thisRwoNo+1,3,thisRwoNo+2);
	        label_str = new Label(3, thisRwoNo+1, "TSI\n总保额", wcfFC3);
	        sheet.addCell(label_str);
	        sheet.mergeCells(4,thisRwoNo+1,4,thisRwoNo+2);
	        label_str = new Label(4, thisRwoNo+1, "Premium Income\n保费", wcfFC3);
	        sheet.addCell(label_str);
	        sheet.mergeCells(5,thisRwoNo+1,8,thisRwoNo+1);
	        label_str = new Label(5, thisRwoNo+1, "Loss赔款", wcfFC3);
	        sheet.addCell(label_str);
	        sheet.mergeCells(9,thisRwoNo+1,9,thisRwoNo+2);
	        label_str = new Label(9, thisRwoNo+1, "赔付率Incurred Loss %", wcfFC3);
	        sheet.addCell(label_str);
	        
	        label_str = new Label(5, thisRwoNo+2, "Paid Loss\n已决赔款", wcfFC3);
	        sheet.addCell(label_str);
	        label_str = new Label(6, thisRwoNo+2, "Other Fee\n其他费用", wcfFC3);
	        sheet.addCell(label_str);
	        label_str = new Label(7, thisRwoNo+2, "Outstanding Loss\n未决赔款", wcfFC3);
	        sheet.addCell(label_str);
	        label_str = new Label(8, thisRwoNo+2, "Claims Incurred\n赔款合计", wcfFC3);
	        sheet.addCell(label_str);
	        
	        int row = 0;
	        int col = 0;	        
	        for(int i=0;i<freportCodeDtoList.size();i++){
	            //报表代码dto
	            FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoList.get(i);
	            //多个条件明细集合
	            ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();
	            row = freportCodeDto.getNewCodeCode()+thisRwoNo+2;
	            //写入第一列
	            label_str = new Label(0, row, freportCodeDto.getCodeCName(),wcfFC13);
	            sheet.addCell(label_str);
	            //写入第二列
	            label_str = new Label(1, row, freportCodeDto.getCodeEName(),wcfFC13);
	            sheet.addCell(label_str);
	            
	            //写入各个结果
	            for(int j=0;j<freportResultList.size();j++){
	                //每个明细结果dto
	                FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);
	                col = freportResultDto.getColNo()+1;
	                row = freportResultDto.getRowNo()+thisRwoNo+2;
	                //设置宽度
	                sheet.setColumnView(col, 20);
	                //写行高
	                sheet.setRowView(row, 350);
	                if("1".equals(freportResultDto.getDataType())){
	                    //这里写报表明细
	                    jxl.write.Number label_num =
	                        new jxl.write.Number(col, row, Double
	                            .parseDouble(freportResultDto.getValue()), wcfFC14);
	                    sheet.addCell(label_num);
	                }else{
		                if(("").equals(freportResultDto.getValue())){
	                        label_str = new Label(col, row, freportResultDto.getValue(), wcfFC13);
	                        sheet.addCell(label_str);
	                    }else{
				            jxl.write.Number label_num =
				                new jxl.write.Number(col, row, Double
				                    .parseDouble(freportResultDto.getValue()), wcfFC15);
	                        sheet.addCell(label_num);	                    	
	                    }
	                }
	            }
	        }
	        titleRow =titleRow+4;
	        maxRow = maxRow+freportCodeDtoList.size()+2;
        }
        return sheet;
    }
    
	/**
	 * 生成XTreatyRenewal310301
	 * @param sheet WritableSheet
	 * @param reportName String
	 * @param titleName String
	 * @param maxRow int
	 * @param freportConditionDto FreportConditionDto
	 * @param freportCodeDtoList ArrayList
	 * @return WritableSheet
	 * @throws Exception
	 */
	private WritableSheet generateExcel_XTreatyRenewal310301(WritableSheet sheet, 
			String reportName, String titleName,int maxRow, 
			FreportConditionDto freportConditionDto,ArrayList freportCodeDtoList
			) throws Exception {
		//设置sheet的名称
		sheet.setName(reportName);
		SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy",Locale.ENGLISH);

		//完成第一行 “”
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		//合并第一行
		sheet.mergeCells(0,1,10,1);
		//完成第二行 报表名称 display name
		label_str = new Label(0, 1, titleName, wcfFC1);
		sheet.setRowView(1, 500);
		sheet.addCell(label_str);
		//完成第三行
		sheet.setRowView(2, 400);
		label_str = new Label(0, 2, "Northfield Farm Assurance Ltd.");
		sheet.addCell(label_str);
		//完成第四行
		label_str = new Label(0, 3, "Crop Reinsurance Program "+freportConditionDto.getUwyear());
		sheet.addCell(label_str);
        //完成第五行
        label_str = new Label(0, 4, "UW Statistics by Class and Prefecture as at "+dateFormat.format(freportConditionDto.getStartDateEnd()));
        sheet.addCell(label_str);
		//完成第六行
		label_str = new Label(0, 5, "Currency: CNY");
		sheet.addCell(label_str);

		
		//设置table标题行行高
		sheet.setRowView(7, 500);
		sheet.mergeCells(0,7,0,8);
		label_str = new Label(0, 7, "U/Y\n承保年度", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(1,7,1,8);
		label_str = new Label(1, 7, "Class\n险种", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(2,7,3,7);
		label_str = new Label(2, 7, "Laregest Single Policy\n保额最大的单张保单", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(4,7,5,7);
		label_str = new Label(4, 7, "Average per Policy\n平均每张保单", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 8, "Sum Insured\n保额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 8, "Insured Area (mu) \n承保面积", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(4, 8, "Sum Insured\n保额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(5, 8, "Insured Area (mu) \n承保面积", wcfFC3);
		sheet.addCell(label_str);

		//合并第八行第一列，存储 U/Y
		sheet.mergeCells(0,9,0,8+maxRow);
		label_str = new Label(0, 9, freportConditionDto.getUwyear(), wcfFC3);
		sheet.addCell(label_str);
		//设置table将留行高
		sheet.setRowView(9, 400);
		//设置第一列 U/Y 的宽度
		sheet.setColumnView(0, 20);
		//设置第二列 Class 的宽度
		sheet.setColumnView(1, 20);
		
		int row = 0;
		int col = 0;
		//写入data
		for(int i=0;i<freportCodeDtoList.size();i++){
			//报表代码dto
			FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoList.get(i);
			//多个条件明细集合
			ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			//写入第二列
			label_str = new Label(1, row+8, freportCodeDto.getCodeEName()+"\n"+freportCodeDto.getCodeCName(),wcfFC13);
			sheet.addCell(label_str);
			
			//写入各个结果
			for(int j=0;j<freportResultList.size();j++){
				//每个明细结果dto
				FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);
				col = freportResultDto.getColNo()+1;
				row = freportResultDto.getRowNo()+8;
				//设置宽度
				sheet.setColumnView(col, 20);
				//写行高
				sheet.setRowView(row, 350);
				if("1".equals(freportResultDto.getDataType())){
					//这里写报表明细
					jxl.write.Number label_num =
						new jxl.write.Number(col, row, Double
								.parseDouble(freportResultDto.getValue()), wcfFC14);
					sheet.addCell(label_num);
				}else{
					label_str = new Label(col, row, freportResultDto.getValue(), wcfFC16);
					sheet.addCell(label_str);
				}
			}
		}

		return sheet;    
	}
    
	/**
	 * 生成XTreatyRenewal310401
	 * @param sheet WritableSheet
	 * @param reportName String
	 * @param titleName String
	 * @param maxRow int
	 * @param freportConditionDto FreportConditionDto
	 * @param freportCodeDtoList ArrayList
	 * @return WritableSheet
	 * @throws Exception
	 */
	private WritableSheet generateExcel_XTreatyRenewal310401(WritableSheet sheet, 
			String reportName, String titleName,int maxRow, 
			FreportConditionDto freportConditionDto,ArrayList freportCodeDtoList
			) throws Exception {
		//设置sheet的名称
		sheet.setName(reportName);
		SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy",Locale.ENGLISH);
		
		//完成第一行 “”
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		//合并第一行
		sheet.mergeCells(0,1,10,1);
		//完成第二行 报表名称 display name
		label_str = new Label(0, 1, titleName, wcfFC1);
		sheet.setRowView(1, 500);
		sheet.addCell(label_str);
		//完成第三行
		sheet.setRowView(2, 400);
		label_str = new Label(0, 2, "Northfield Farm Assurance Ltd.");
		sheet.addCell(label_str);
		//完成第四行
		label_str = new Label(0, 3, "Crop Reinsurance Program "+freportConditionDto.getUwyear());
		sheet.addCell(label_str);
        //完成第五行
        label_str = new Label(0, 4, "UW Statistics by Class and Prefecture as at "+dateFormat.format(freportConditionDto.getStartDateEnd()));
        sheet.addCell(label_str);
		//完成第六行
		label_str = new Label(0, 5, "Currency: CNY");
		sheet.addCell(label_str);

		
		//设置table标题行行高
		sheet.setRowView(7, 500);
		label_str = new Label(0, 7, "U/Y\n承保年度", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(1, 7, "Class\n险种", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 7, "Date of Loss\n出险日期", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 7, "Cause of Loss\n损失原因", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(4, 7, "Location of Loss\n损失地点", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(5, 7, "Paid Loss\n已决赔款", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(6, 7, "Other Fee\n其他费用", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(7, 7, "Outstanding Loss\n未决赔款", wcfFC3);
		sheet.addCell(label_str);
		
		//设置第一列 U/Y 的宽度
		sheet.setColumnView(0, 20);
		//设置第二列 Class 的宽度
		sheet.setColumnView(1, 20);
		
		int row = 0;
		int col = 0;
		//写入data
		for(int i=0;i<freportCodeDtoList.size();i++){
			//报表代码dto
			FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoList.get(i);
			//多个条件明细集合
			ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			//写入第二列
			label_str = new Label(1, row+7, freportCodeDto.getCodeEName()+"\n"+freportCodeDto.getCodeCName(),wcfFC13);
			sheet.addCell(label_str);
			
			//写入各个结果
			for(int j=0;j<freportResultList.size();j++){
				//每个明细结果dto
				FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);
				col = freportResultDto.getColNo()+1;
				row = freportResultDto.getRowNo()+7;
				//设置宽度
				sheet.setColumnView(col, 20);
				//写行高
				sheet.setRowView(row, 350);
				if("1".equals(freportResultDto.getDataType())){
					//这里写报表明细
					jxl.write.Number label_num =
						new jxl.write.Number(col, row, Double
								.parseDouble(freportResultDto.getValue()), wcfFC14);
					sheet.addCell(label_num);
				}else{
					label_str = new Label(col, row, freportResultDto.getValue(), wcfFC16);
					sheet.addCell(label_str);
				}
			}
		}

		sheet.mergeCells(0,8,0,row);
		label_str = new Label(0, 8, freportConditionDto.getUwyear(), wcfFC3);
		sheet.addCell(label_str);
		sheet.setRowView(8, 400);
		return sheet;    
	}
    
	/**
	 * 生成XTreatyRenewal310402
	 * @param sheet WritableSheet
	 * @param reportName String
	 * @param titleName String
	 * @param maxRow int
	 * @param freportConditionDto FreportConditionDto
	 * @param freportCodeDtoList ArrayList
	 * @return WritableSheet
	 * @throws Exception
	 */
	private WritableSheet generateExcel_XTreatyRenewal310402(WritableSheet sheet, 
			String reportName, String titleName,int maxRow, 
			FreportConditionDto freportConditionDto,ArrayList freportCodeDtoList
			) throws Exception {
		//设置sheet的名称
		sheet.setName(reportName);
        SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy",Locale.ENGLISH);
		
		//完成第一行 “”
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		//合并第一行
		sheet.mergeCells(0,1,10,1);
		//完成第二行 报表名称 display name
		label_str = new Label(0, 1, titleName, wcfFC1);
		sheet.setRowView(1, 500);
		sheet.addCell(label_str);
		//完成第三行
		sheet.setRowView(2, 400);
		label_str = new Label(0, 2, "Northfield Farm Assurance Ltd.");
		sheet.addCell(label_str);
		//完成第四行
		label_str = new Label(0, 3, "Crop Reinsurance Program "+freportConditionDto.getUwyear());
		sheet.addCell(label_str);
        //完成第五行
        label_str = new Label(0, 4, "UW Statistics by Class and Prefecture as at "+dateFormat.format(freportConditionDto.getStartDateEnd()));
        sheet.addCell(label_str);
		//完成第六行
		label_str = new Label(0, 5, "Currency: CNY");
		sheet.addCell(label_str);

		
		//设置table标题行行高
		sheet.setRowView(7, 500);
		label_str = new Label(0, 7, "U/Y\n承保年度", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(1, 7, "No.\n序号", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 7, "Class\n险种", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 7, "Date of Loss\n出险日期", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(4, 7, "Cause of Loss\n损失原因", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(5, 7, "Location of Loss\n损失地点", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(6, 7, "Paid Loss\n已决赔款", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(7, 7, "Other Fee\n其他费用", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(8, 7, "Outstanding Loss\n未决赔款", wcfFC3);
		sheet.addCell(label_str);
		
		//设置第一列 U/Y 的宽度
		sheet.setColumnView(0, 20);
		//设置第二列 Class 的宽度
		sheet.setColumnView(1, 20);
		
		int row = 0;
		int col = 0;
		//写入data
		for(int i=0;i<freportCodeDtoList.size();i++){
			//报表代码dto
			FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoList.get(i);
			//多个条件明细集合
			ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			//写入第二列
			label_str = new Label(1, row+7, freportCodeDto.getCodeCName(),wcfFC13);
			sheet.addCell(label_str);
			
			//写入各个结果
			for(int j=0;j<freportResultList.size();j++){
				//每个明细结果dto
				FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);
				col = freportResultDto.getColNo()+1;
				row = freportResultDto.getRowNo()+7;
				//设置宽度
				sheet.setColumnView(col, 30);
				//写行高
				sheet.setRowView(row, 350);
				if("1".equals(freportResultDto.getDataType())){
					//这里写报表明细
					jxl.write.Number label_num =
						new jxl.write.Number(col, row, Double
								.parseDouble(freportResultDto.getValue()), wcfFC14);
					sheet.addCell(label_num);
				}else{
					label_str = new Label(col, row, freportResultDto.getValue(), wcfFC16);
					sheet.addCell(label_str);
				}
			}
		}

		sheet.mergeCells(0,8,0,row);
		label_str = new Label(0, 8, freportConditionDto.getUwyear(), wcfFC3);
		sheet.addCell(label_str);
		sheet.setRowView(8, 400);
		return sheet;    
	}
    
}
