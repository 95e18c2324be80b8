package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.report.dto.domain.FreportCodeDto;
import com.sylarix.reins.report.dto.domain.FreportConditionDto;
import com.sylarix.reins.report.dto.domain.FreportConfigDto;
import com.sylarix.reins.report.dto.domain.FreportResultDto;
import com.sylarix.reins.report.dto.domain.FreportSRSConditionDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

/**
 * Builds the SRS report sheets with jxl. Each method loads the report config by type and code,
 * loads the task conditions by taskCode and fetches the result rows. It writes the title in row 1,
 * the column headers in row 7 and the data from row 8 on.
 */
public class BLExcelReportData {

	private WritableCellFormat wcfFC1 = null;
	private WritableCellFormat wcfFC3 = null;
	private WritableCellFormat wcfFC13 = null;
	private WritableCellFormat wcfFC14 = null;
	private WritableCellFormat wcfFC16 = null;

	private WritableSheet generateExcel_SRS003(WritableSheet sheet, String taskCode,
			String strReportType, String strReportCode) throws Exception {
		String conditions = "";
		
		// 获取ReportConfigDto
		BLFreportConfigFacade blFreportConfigFacade = new BLFreportConfigFacade();
		// 获取ReportCondition
		BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
		
		// Report type and code are joined into the where clause as text, so both go through
		// escapeSqlLiteral first.
		conditions = " reportType = '" + escapeSqlLiteral(strReportType) + "' and reportCode = '"
				+ escapeSqlLiteral(strReportCode) + "' ";
		FreportConfigDto freportConfigDto = blFreportConfigFacade
				.findFreportConfigDto(conditions);
		FreportConditionDto freportConditionDto = blFreportConditionFacade.findByPrimaryKey(taskCode);

		// A config row for this type and code must exist, because its report name is read with no
		// null check.
		String titleName = freportConfigDto.getReportName();
		ArrayList freportCodeDtoDList = null;
		// 获取FreportCodeDtoList
		BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
		freportCodeDtoDList = (ArrayList) blReinsReportNewFacade
				.querySRSRerport(strReportCode, taskCode,"");
		
		sheet.setName(titleName);

		// 日期格式
		SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
		 
		// 标题左上角空行
		// 写入标题1
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		// 标题合并单元格
		sheet.mergeCells(0, 1, 10, 1);
		label_str = new Label(0, 1, titleName, wcfFC1);
		sheet.setRowView(1, 500); // 设置行高
		sheet.addCell(label_str);
		
		// 空行
		// 统计日期
		label_str = new Label(0, 4, "统计日期：" + freportConditionDto.getAccperiod().substring(0, 4) + "年" + freportConditionDto.getAccperiod().substring(5, 7) + "月");
		// The label above reads accperiod as at least 7 characters: the year from index 0 to 4 and
		// the month from index 5 to 7, skipping one separator. A shorter value throws
		// StringIndexOutOfBoundsException.
		sheet.addCell(label_str);
		// 单位
		label_str = new Label(0, 5, "单位：元");
		sheet.addCell(label_str);
		// 设置标题行高
		sheet.setRowView(7, 450); 
		// 打印表头标题
		label_str = new Label(0, 7, "序号", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(1, 7, "再保分入人", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 7, "K", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 7, "RF0", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(4, 7, "RF", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(5, 7, "应收分保准备金", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(6, 7, "应收分保款项", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(7, 7, "EX(应收分保准备金+应收分保款项)", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(8, 7, "MC信用准备金", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(9, 7, "MC信用分保款项", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(10, 7, "MC信用", wcfFC3);
		// Row 7 is given height 450 before the headers and 400 just after. The later call decides
		// the final height.
		sheet.addCell(label_str);
		// 设置标题行高
		sheet.setRowView(7, 400); 
		// 设置标题列宽
		sheet.setColumnView(0, 20);
		sheet.setColumnView(1, 20);
				
		// 遍历freportCodeDto
		// 找到newCodeCode
		// 计算行号rowNo
		int row = 0;
		int col = 0;
		for (int i=0;i<freportCodeDtoDList.size();i++) {
			FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoDList.get(i);
			ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();
			// The code name is placed at row newCodeCode + 7, but the values use rowNo + 7. The
			// name and its values share a row only when these two numbers are equal.
			row = freportCodeDto.getNewCodeCode();
			// 打印序号
			label_str = new Label(0, 7 + row, freportCodeDto.getCodeCName(), wcfFC13);
			sheet.addCell(label_str);
			for (int j=0;j<freportResultList.size();j++) {
				FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);
				// Here colNo is used as is, because column 0 holds the code name. So colNo 1 lands
				// in the first value column.
				col = freportResultDto.getColNo();
				// 行号为行号加标题行长度
				row = freportResultDto.getRowNo()+7;
				// 设置列宽
				sheet.setColumnView(col, 20);
				// 设置行行高
				sheet.setRowView(row, 350);
				// 数据类型为1时写入数字，否则写入文本
				if ("1".equals(freportResultDto.getDataType())) {
					jxl.write.Number label_num = new jxl.write.Number(col, row,
							Double.parseDouble(freportResultDto.getValue()), wcfFC14);
					sheet.addCell(label_num);
				} else {
					label_str = new Label(col, row, freportResultDto.getValue(), wcfFC16);
					sheet.addCell(label_str);
				}
				
			}
		}
		
		// These widths must stay after the loop. The loop sets every data column to 20, and these
		// calls override columns 0 to 4.
		sheet.setColumnView(0, 10);
		sheet.setColumnView(1, 40);
		sheet.setColumnView(2, 10);
		sheet.setColumnView(3, 10);
		sheet.setColumnView(4, 10);

			// 表尾注释
			int rowIdx = 8 + freportCodeDtoDList.size();
			label_str = new Label(0, rowIdx++, "注：");
			sheet.addCell(label_str);
			label_str = new Label(0, rowIdx++, "MC信用=EX*RF");
			sheet.addCell(label_str);
			label_str = new Label(0, rowIdx++,
					"其中：MC信用为我们需要的最终结果");
			sheet.addCell(label_str);
			label_str = new Label(0, rowIdx++,
					"EX为风险暴露，这里我们假设已知各个再保接受人的归属应收分保准备金和应收分保款项，故EX=准备金+款项，注意：当应收分保款项为负值时，应收分保款项取零值。");
			sheet.addCell(label_str);
			label_str = new Label(0, rowIdx++,
					"RF为风险因子，计算公式RF=RF0*(1+K)");
			sheet.addCell(label_str);
			label_str = new Label(0, rowIdx++,
					"K为特征因子，K=K=∑_(i=1)^n ki=k1+k2+k3+k4+k5…+kn K");
			sheet.addCell(label_str);
			label_str = new Label(0, rowIdx++,
					"ki为第i个特征系数，n为特征系统的个数。");
			sheet.addCell(label_str);
			label_str = new Label(0, rowIdx++,
					"对特征系数ki,由偿付能力监管规则规定和赋值；无明确规定并赋值的，则ki=0");
			sheet.addCell(label_str);
		return sheet;
	}
	
	private WritableSheet generateExcel_SRS004(WritableSheet sheet, String taskCode,
			String strReportType, String strReportCode) throws Exception {
		String conditions = "";
		// 获取ReportConfigDto
		BLFreportConfigFacade blFreportConfigFacade = new BLFreportConfigFacade();
		// 获取ReportCondition
		BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
		// 获取SRS报表条件
		BLFreportSRSConditionFacade blFreportSRSConditionFacade = new BLFreportSRSConditionFacade();
		
		conditions = " reportType = '" + escapeSqlLiteral(strReportType) + "' and reportCode = '"
				+ escapeSqlLiteral(strReportCode) + "' ";
		FreportConfigDto freportConfigDto = blFreportConfigFacade
				.findFreportConfigDto(conditions);
		FreportConditionDto freportConditionDto = blFreportConditionFacade.findByPrimaryKey(taskCode);
		// Only the footer reads this row, through getReinsName. A missing row fails only after all
		// the data has been written.
		FreportSRSConditionDto freportSRSConditionDto = blFreportSRSConditionFacade.findByPrimaryKey(taskCode);

		String titleName = freportConfigDto.getReportName();
		ArrayList freportCodeDtoDList = null;
		// 获取FreportCodeDtoList
		BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
		freportCodeDtoDList = (ArrayList) blReinsReportNewFacade
				.querySRSRerport(strReportCode, taskCode,"");

		sheet.setName(titleName);

		// 日期格式
		SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
		 
		// 标题左上角空行
		// 写入标题1
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		// 标题合并单元格
		sheet.mergeCells(0, 1, 10, 1);
		label_str = new Label(0, 1, titleName, wcfFC1);
		sheet.setRowView(1, 500); // 设置行高
		sheet.addCell(label_str);
		
		// 空行
		//合同名称
		label_str = new Label(0, 3, "合同名称：非水险成数溢额再保合约" );
		sheet.addCell(label_str);
		// 数据截至时点
		label_str = new Label(0, 4, "数据截至时点：" + freportConditionDto.getStartDateEnd());
		sheet.addCell(label_str);
		// 单位
		label_str = new Label(0, 5, "单位：元人民币");
		sheet.addCell(label_str);
		// 设置标题行高
		sheet.setRowView(7, 450); 
		// 打印表头标题
		label_str = new Label(0, 7, "业务年度", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(1, 7, "省份", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 7, "财产险的地震保额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 7, "工程险的地震保额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(4, 7, "财产险的台风保额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(5, 7, "工程险的台风保额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(6, 7, "车损险保额", wcfFC3);
		sheet.addCell(label_str);
		
		// 设置标题行高
		sheet.setRowView(7, 400); 
		// 设置标题列宽
		sheet.setColumnView(0, 20);
		sheet.setColumnView(1, 20);
				
		// 遍历freportCodeDto
		// 找到newCodeCode
		// 计算行号rowNo
		int row = 0;
		int col = 0;
		for (int i=0;i<freportCodeDtoDList.size();i++) {
			FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoDList.get(i);
			ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			for (int j=0;j<freportResultList.size();j++) {
				FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);
				// 列号减1
				col = freportResultDto.getColNo()-1;
				// 行号为行号加标题行长度
				row = freportResultDto.getRowNo()+7;
				// 设置列宽
				sheet.setColumnView(col, 20);
				// 设置行行高
				sheet.setRowView(row, 350);
				// 数据类型为1时写入数字，否则写入文本
				if ("1".equals(freportResultDto.getDataType())) {
					jxl.write.Number label_num = new jxl.write.Number(col, row,
							Double.parseDouble(freportResultDto.getValue()), wcfFC14);
					sheet.addCell(label_num);
				} else {
					label_str = new Label(col, row, freportResultDto.getValue(), wcfFC16);
					sheet.addCell(label_str);
				}
				
			}
		}
		
			// 表尾说明
			int rowIdx = 8 + freportCodeDtoDList.size();
			label_str = new Label(0, rowIdx++, "说明：");
			sheet.addCell(label_str);
			label_str = new Label(0, rowIdx++, "1、本表格只填写比例分保合同项下的数据。");
			sheet.addCell(label_str);
			label_str = new Label(0, rowIdx++,
					"2、各项保额数据为截至统计时点分给"+freportSRSConditionDto.getReinsName()+"项下的有效保额。");
			sheet.addCell(label_str);
			label_str = new Label(0, rowIdx++,
					"3、截至统计时点为每季度末最后一天。");
			sheet.addCell(label_str);
			label_str = new Label(0, rowIdx++,
					"4、本表格请逐合同填写。");
			sheet.addCell(label_str);
		return sheet;
	}
	
	private WritableSheet generateExcel_SRS005(WritableSheet sheet, String taskCode,
			String strReportType, String strReportCode) throws Exception {
		String conditions = "";
		// 获取ReportConfigDto
		BLFreportConfigFacade blFreportConfigFacade = new BLFreportConfigFacade();
		// 获取ReportCondition
		BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
		// 获取SRS报表条件
		BLFreportSRSConditionFacade blFreportSRSConditionFacade = new BLFreportSRSConditionFacade();
		
		conditions = " reportType = '" + escapeSqlLiteral(strReportType) + "' and reportCode = '"
				+ escapeSqlLiteral(strReportCode) + "' ";
		FreportConfigDto freportConfigDto = blFreportConfigFacade
				.findFreportConfigDto(conditions);
		FreportConditionDto freportConditionDto = blFreportConditionFacade.findByPrimaryKey(taskCode);
		FreportSRSConditionDto freportSRSConditionDto = blFreportSRSConditionFacade.findByPrimaryKey(taskCode);

		String titleName = freportConfigDto.getReportName();
		ArrayList freportCodeDtoDList = null;
		// 获取FreportCodeDtoList
		BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
		freportCodeDtoDList = (ArrayList) blReinsReportNewFacade
				.querySRSRerport(strReportCode, taskCode,"");

		sheet.setName(titleName);

		// 日期格式
		SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
		 
		// 标题左上角空行
		// 写入标题1
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		// 标题合并单元格
		sheet.mergeCells(0, 1, 10, 1);
		label_str = new Label(0, 1, titleName, wcfFC1);
		sheet.setRowView(1, 500); // 设置行高
		sheet.addCell(label_str);
		
		// 空行
		// 报表说明
		label_str = new Label(0, 3, "保额超过公司本季度末有效保额或保费超过公司本期保费5%的单项保险合同" );
		sheet.addCell(label_str);
		// 单位
		label_str = new Label(0, 5, "单位：元人民币");
		sheet.addCell(label_str);
		// 设置标题行高
		sheet.setRowView(7, 450); 
		// 打印表头标题
		label_str = new Label(0, 7, "合约名称", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(1, 7, "各合约的有效分出保额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 7, "总有效保额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 7, "各合约有效保额占比（%）", wcfFC3);
		sheet.addCell(label_str);
		// Accperiod is put as it stands at the front of the header text in columns 4 and 5.
		label_str = new Label(4, 7, freportConditionDto.getAccperiod()+"各合约分出保费", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(5, 7, freportConditionDto.getAccperiod()+"保费收入", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(6, 7, "保费占比（%）", wcfFC3);
		sheet.addCell(label_str);
		
		// 设置标题行高
		sheet.setRowView(7, 400); 
		// 设置标题列宽
		sheet.setColumnView(0, 20);
		sheet.setColumnView(1, 20);
				
		// 遍历freportCodeDto
		// 找到newCodeCode
		// 计算行号rowNo
		int row = 0;
		int col = 0;
		for (int i=0;i<freportCodeDtoDList.size();i++) {
			FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoDList.get(i);
			ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			for (int j=0;j<freportResultList.size();j++) {
				FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);
				// 列号减1
				col = freportResultDto.getColNo()-1;
				// 行号为行号加标题行长度
				row = freportResultDto.getRowNo()+7;
				// 设置列宽
				sheet.setColumnView(col, 20);
				// 设置行行高
				sheet.setRowView(row, 350);
				// 数据类型为1时写入数字，否则写入文本
				if ("1".equals(freportResultDto.getDataType())) {
					jxl.write.Number label_num = new jxl.write.Number(col, row,
							Double.parseDouble(freportResultDto.getValue()), wcfFC14);
					sheet.addCell(label_num);
				} else {
					label_str = new Label(col, row, freportResultDto.getValue(), wcfFC16);
					sheet.addCell(label_str);
				}
				
			}
		}
		
		// These widths are set after the loop so that they override the width of 20 the loop gave
		// columns 0 and 2.
		sheet.setColumnView(0, 50);
		sheet.setColumnView(2, 30);
		return sheet;
	}

	// 转义SQL字符串常量中的单引号
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
