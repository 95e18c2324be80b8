package com.sylarix.reins.report.bl.facade;
import com.sylarix.reins.report.bl.action.domain.BLFreportConditionAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportConfigAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportResultAction;
import com.sylarix.reins.report.dto.domain.FreportCodeDto;
import com.sylarix.reins.report.dto.domain.FreportConditionDto;
import com.sylarix.reins.report.dto.domain.FreportConfigDto;
import com.sylarix.reins.report.dto.domain.FreportResultDto;
import com.sylarix.reins.report.dto.domain.FreportResultLogDto;
import com.sylarix.reins.report.pub.UIReinsReportNewTool;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Builds treaty-renewal report results into the result table and reads them back grouped by row.
 * Each group is a FreportCodeDto whose newCodeCode matches the results' rowNo.
 */
public class BLReinsReportNewFacade {

	/**
	 * Doubles every single quote so the value can sit inside a '...' SQL literal; for example a'b
	 * becomes a''b. A null input stays null, and string concatenation then writes the word null
	 * into the condition.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}

	/**
	 * 生成08报表
	 * 
	 * @param reportCode
	 *            报表代码
	 * @param taskCode
	 *            任务代码
	 * @return FreportResultLogDto
	 */
	public FreportResultLogDto generateTreatyRenewal08(String reportCode,
			String taskCode) throws Exception {
		UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
		BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
		BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
		BLFreportResultAction blFreportResultAction = new BLFreportResultAction();
		DBManager dbManager = new DBManager();
		String sqlString = "";
		FreportConditionDto freportConditionDto;
		FreportConfigDto freportConfigDto;
		FreportResultDto freportResultDto;
		FreportResultLogDto freportResultLogDto = new FreportResultLogDto();
		String conditions = "";
		int maxCol = 0;
		String sectionNo = ""; // 属于Ａ节  B节  C节等

		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			freportConditionDto = blFreportConditionAction
					.findByPrimaryKey(dbManager, taskCode);

			// The period end date is formatted and its hyphens are stripped to form the yearMonth
			// stored on every result record.
			String yearMonth = new DateTime(freportConditionDto
					.getStartDateEnd(), 12).toString();
			yearMonth = yearMonth.replaceAll("-", "");

			// 得到报表提数自定义行列数
			conditions = " reportCode = '" + escapeSqlLiteral(reportCode) + "' ";
			freportConfigDto = blFreportConfigAction.findFreportConfigDto(
					dbManager, conditions);
			maxCol = freportConfigDto.getLayCol();

			// Only these three report codes pick a section. Any other code leaves sectionNo empty,
			// so its results are stored with an empty dataKind.
			if ("TreatyRenewal0801".equals(reportCode)) {
				sectionNo = "A";
			} else if ("TreatyRenewal0802".equals(reportCode)) {
				sectionNo = "B";
			}else if ("TreatyRenewal0803".equals(reportCode)) {
				sectionNo = "C";
			} 
		    
			sqlString = uiReinsReportNewTool.getFreportTreatyRenewal08SQL(
					freportConditionDto, sectionNo );
			
			// The generated SQL is printed to standard output between start and end markers to
			// help trace the fetch.
			System.out.println("----报表TreatyRenewal08SQL----start------");
			System.out.println(sqlString);
			
			Collection resultList = new ArrayList();

			// 执行SQL语句取数并保存结果
			freportResultDto = null;
			ResultSet resultSet = dbManager.executeQuery(sqlString);
			while (resultSet.next()) {

				// Each query row becomes maxCol result records, one per column. The SQL must
				// therefore return columns column1 through columnN for N = LayCol, plus rowno. If
				// LayCol is 0, nothing is inserted, but the delete below still clears the earlier
				// results.
				for (int j = 1; j <= maxCol; j++) {
					freportResultDto = new FreportResultDto();
					freportResultDto.setTaskCode(taskCode);
					freportResultDto.setReportCode(reportCode);
					freportResultDto.setComCode("");
					freportResultDto.setYearMonth(yearMonth);
					freportResultDto.setStartDate(freportConditionDto
							.getStartdateStart());
					freportResultDto.setEndDate(freportConditionDto
							.getStartDateEnd());
					freportResultDto.setRowNo(dbManager.getInt(resultSet,
							"rowno")); // 行号
					freportResultDto.setColNo(j); // 列号
					// Columns 1 to 6 are stored with data type 3 and columns 7 onward with data
					// type 1. This split must match the column layout of the 08 SQL.
					if (j < 7) {
						freportResultDto
								.setDataType("3"); // 数据类型
					}else {
						freportResultDto
								.setDataType("1"); // 数据类型
					}
					freportResultDto.setValue(dbManager.getString(resultSet,
							"column" + j)); // 结果值
					freportResultDto.setDataKind(sectionNo);
					// Every record this generator writes uses report serial number 1.
					freportResultDto
							.setReportSerialno(1);
					resultList.add(freportResultDto);
				}

			}
			System.out.println("----报表TreatyRenewal08SQL----end------");
			// 删除源数据
			conditions = " taskCode = '" + escapeSqlLiteral(taskCode)
					+ "' and  reportCode = '" + escapeSqlLiteral(reportCode)
					+ "' ";
			blFreportResultAction.deleteByConditions(dbManager, conditions);

			// 复合操作数据
			blFreportResultAction.insertAll(dbManager, resultList);
			freportResultLogDto.setTaskCode(taskCode);
			freportResultLogDto.setReportCode(reportCode);
			freportResultLogDto.setReportName(freportConfigDto.getReportName());
			freportResultLogDto.setResultFlag("1");
			freportResultLogDto.setOperateDate(new DateTime(DateTime.current(),
					16));
			resultSet.close();
			dbManager.commitTransaction();
		} catch (Exception exception) {
			freportResultLogDto.setResultFlag("0");
			freportResultLogDto.setResultReason(exception.getMessage());
			dbManager.rollbackTransaction();
			throw exception;
		} finally {
			dbManager.close();
		}
		return freportResultLogDto;
	}

	/**
	 * 生成0901报表
	 * 
	 * @param reportCode
	 *            报表代码
	 * @param taskCode
	 *            任务代码
	 * @return FreportResultLogDto
	 */
	public FreportResultLogDto generateTreatyRenewal0901(String reportCode,
			String taskCode) throws Exception {
		UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
		BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
		BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
		BLFreportResultAction blFreportResultAction = new BLFreportResultAction();
		DBManager dbManager = new DBManager();
		String sqlString = "";
		FreportConditionDto freportConditionDto;
		FreportConfigDto freportConfigDto;
		FreportResultDto freportResultDto;
		FreportResultLogDto freportResultLogDto = new FreportResultLogDto();
		String conditions = "";
		int maxCol = 0;
		String sectionNo = "";

		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			freportConditionDto = blFreportConditionAction
					.findByPrimaryKey(dbManager, taskCode);

			String yearMonth = new DateTime(freportConditionDto
					.getStartDateEnd(), 12).toString();
			yearMonth = yearMonth.replaceAll("-", "");

			// 得到报表提数自定义行列数
			conditions = " reportCode = '" + escapeSqlLiteral(reportCode) + "' ";
			freportConfigDto = blFreportConfigAction.findFreportConfigDto(
					dbManager, conditions);
			maxCol = freportConfigDto.getLayCol();

		    
			sqlString = uiReinsReportNewTool.getFreportTreatyRenewal0901SQL(
					freportConditionDto );
			
			System.out.println("----报表TreatyRenewal0901SQL----start------");
			System.out.println(sqlString);
			
			Collection resultList = new ArrayList();

			// 执行SQL语句取数并保存结果
			freportResultDto = null;
			ResultSet resultSet = dbManager.executeQuery(sqlString);
			while (resultSet.next()) {

				for (int j = 1; j <= maxCol; j++) {
					freportResultDto = new FreportResultDto();
					freportResultDto.setTaskCode(taskCode);
					freportResultDto.setReportCode(reportCode);
					freportResultDto.setComCode("");
					freportResultDto.setYearMonth(yearMonth);
					freportResultDto.setStartDate(freportConditionDto
							.getStartdateStart());
					freportResultDto.setEndDate(freportConditionDto
							.getStartDateEnd());
					freportResultDto.setRowNo(dbManager.getInt(resultSet,
							"rowno")); // 行号
					freportResultDto.setColNo(j); // 列号
					// Only columns 5 to 10 get data type 1; columns 1 to 4 and 11 onward get 3.
					// This is a different split from the 08 report.
					if (j > 4 && j < 11) {
						freportResultDto
						.setDataType("1"); // 数据类型
					}else {
						freportResultDto
								.setDataType("3"); // 数据类型
					}
					freportResultDto.setValue(dbManager.getString(resultSet,
							"column" + j)); // 结果值
					freportResultDto.setDataKind(sectionNo);
					freportResultDto
							.setReportSerialno(1);
					resultList.add(freportResultDto);
				}

			}
			System.out.println("----报表TreatyRenewal0901SQL----end------");
			// 删除源数据
			conditions = " taskCode = '" + escapeSqlLiteral(taskCode)
					+ "' and  reportCode = '" + escapeSqlLiteral(reportCode)
					+ "' ";
			blFreportResultAction.deleteByConditions(dbManager, conditions);

			// 复合操作数据
			blFreportResultAction.insertAll(dbManager, resultList);
			freportResultLogDto.setTaskCode(taskCode);
			freportResultLogDto.setReportCode(reportCode);
			freportResultLogDto.setReportName(freportConfigDto.getReportName());
			freportResultLogDto.setResultFlag("1");
			freportResultLogDto.setOperateDate(new DateTime(DateTime.current(),
					16));
			resultSet.close();
			dbManager.commitTransaction();
		} catch (Exception exception) {
			freportResultLogDto.setResultFlag("0");
			freportResultLogDto.setResultReason(exception.getMessage());
			dbManager.rollbackTransaction();
			throw exception;
		} finally {
			dbManager.close();
		}
		return freportResultLogDto;
	}
	
	/**
	 * 报表中间表取完数后数据查询
	 * 
	 * @param reportCode
	 *            报表代码
	 * @param taskCode
	 *            任务代码
	 * @return Collection FreportCodeDto集合
	 */
	public Collection queryTreatyRerport(String reportCode, String taskCode, int maxRow, int maxCol)
			throws Exception {
		BLFreportResultFacade blFreportResultFacade = new BLFreportResultFacade();
		BLFreportCodeFacade blFreportCodeFacade = new BLFreportCodeFacade();
		Collection reportRusult = new ArrayList();

		String conditions = "";
		Collection freportCodeDtoList = null;
		try {
			try
			{
				// 构造查询条件
				conditions = " 1 = 1 ";

				if (taskCode != null && !"".equals(taskCode)) {
					conditions = conditions + " and taskCode = '" + escapeSqlLiteral(taskCode)
							+ "' ";
				}	

				if (reportCode != null && !"".equals(reportCode)) {
					conditions = conditions + " and reportcode = '" + escapeSqlLiteral(reportCode)
							+ "' ";
				}			

				// Results are ordered by row, then column, so each row's list below comes out in
				// column order.
				conditions = conditions + " order by rowno , colno ";
				reportRusult = blFreportResultFacade.findByConditions(conditions);
				
				conditions = "";
				
				// Exact codes pick their code tables. The 05, 07 and 08 families match by
				// substring, so any code containing those digits qualifies. reportCode must be
				// non-null here even though the filter above allows null. If no branch matches, an
				// empty condition string is passed on.
				if ("TreatyRenewal0301".equals(reportCode)) {
					conditions = " codeType = 'TRRiskCategory' and flag = '1' and validstatus = '1' order by newcodecode ";
				}else if (reportCode.indexOf("TreatyRenewal05") > -1) {
					conditions = " codeType = 'TRAmountBands' and validstatus = '1' order by newcodecode ";
				}else if ("TreatyRenewal0601".equals(reportCode)) {
					conditions = " codeType = 'TRLossInformation' and flag = '1' and validstatus = '1' order by newcodecode ";
				}else if ("TreatyRenewal0402".equals(reportCode)) {
					conditions = " codeType = 'TRTreatyStatistics' and flag = '1' and validstatus = '1' order by newcodecode ";
				}else if (reportCode.indexOf("TreatyRenewal08") > -1) {
					conditions = " codeType = 'TRLargestAcceptance' and validstatus = '1' order by newcodecode ";
				}else if (reportCode.indexOf("TreatyRenewal07") > -1) {					
					conditions = " codeType = 'TRNaturalArea' and validstatus = '1' order by newcodecode ";					
				}

				

				freportCodeDtoList = blFreportCodeFacade
						.findByConditions(conditions);

				Collection freportResultListTemp = null;
				
				Iterator it = freportCodeDtoList.iterator();

				// Results are grouped by matching each code's newCodeCode against the result
				// rowNo. Results whose rowNo has no code entry are left out, and a code with no
				// results gets an empty list. The work grows with codes times results.
				while (it.hasNext()) {
					FreportCodeDto freportCodeDto = (FreportCodeDto) it.next();
					int rowNo = freportCodeDto.getNewCodeCode();
					freportResultListTemp = new ArrayList();		
					
					Iterator itTemp = reportRusult.iterator();

					while (itTemp.hasNext()) {
						FreportResultDto freportResultDto = (FreportResultDto) itTemp
						.next();

						if (freportResultDto.getRowNo() == rowNo)
						{
							freportResultListTemp.add(freportResultDto);
						}							
					}
					
					freportCodeDto.setFreportResultDtoList(freportResultListTemp);
				}	

				return freportCodeDtoList;
			} catch (Exception exception) {
				throw exception;
			}
		}catch (Throwable e) {
			throw e;			
		}
	}
	
	/**
	 * 报表中间表取完数后数据查询1
	 * 
	 * @param reportCode
	 *            报表代码
	 * @param taskCode
	 *            任务代码
	 * @return Collection FreportCodeDto集合
	 */
	public Collection queryTreatyRerport1(String reportCode, String taskCode, int maxRow, int maxCol)
			throws Exception {
		BLFreportResultFacade blFreportResultFacade = new BLFreportResultFacade();
		Collection reportRusult = new ArrayList();

		String conditions = "";
		Collection freportCodeDtoList = null;
		try {
			try
			{
				// 构造查询条件
				conditions = " 1 = 1 ";

				if (taskCode != null && !"".equals(taskCode)) {
					conditions = conditions + " and taskCode = '" + escapeSqlLiteral(taskCode)
							+ "' ";
				}	

				if (reportCode != null && !"".equals(reportCode)) {
					conditions = conditions + " and reportcode = '" + escapeSqlLiteral(reportCode)
							+ "' ";
				}				
				
				// The maximum row is read before the order clause is appended, so that query gets
				// only the filters.
				int maxRowNo = blFreportResultFacade.getMaxRow(conditions);

				conditions = conditions + " order by rowno , colno ";
				reportRusult = blFreportResultFacade.findByConditions(conditions);
				
				conditions = "";
				
				freportCodeDtoList = new ArrayList();
				
				// Row labels are generated as 1 to maxRowNo instead of being read from a code
				// table; the code and display name are the row number as text. If maxRowNo is 0 or
				// less, an empty list is returned. Row numbers missing from the results still get
				// an entry with an empty list.
				for (int i=1; i<=maxRowNo; i++)
				{
					FreportCodeDto freportCodeDto = new FreportCodeDto();
						freportCodeDto.setCodeCode("" + i);
						freportCodeDto.setCodeCName("" + i);
						freportCodeDto.setNewCodeCode(i);
						freportCodeDtoList.add(freportCodeDto);
				}	

				Collection freportResultListTemp = null;
				
				Iterator it = freportCodeDtoList.iterator();

				while (it.hasNext()) {
					FreportCodeDto freportCodeDto = (FreportCodeDto) it.next();
					int rowNo = freportCodeDto.getNewCodeCode();
					freportResultListTemp = new ArrayList();		
					
					Iterator itTemp = reportRusult.iterator();

					while (itTemp.hasNext()) {
						FreportResultDto freportResultDto = (FreportResultDto) itTemp
						.next();

						if (freportResultDto.getRowNo() == rowNo)
						{
							freportResultListTemp.add(freportResultDto);
						}							
					}
					
					freportCodeDto.setFreportResultDtoList(freportResultListTemp);
				}	

				return freportCodeDtoList;
			} catch (Exception exception) {
				throw exception;
			}
		}catch (Throwable e) {
			throw e;			
		}
	}
	
	/**
	 * 报表中间表取完数后数据查询   按序号排序
	 * 
	 * @param reportCode
	 *            报表代码
	 * @param taskCode
	 *            任务代码
	 * @return Collection FreportCodeDto集合
	 */
	public Collection queryTreatyRerportTreatyRenewal0401(String reportCode, String taskCode, int reportserialno, int maxRow, int maxCol)
			throws Exception {
		BLFreportResultFacade blFreportResultFacade = new BLFreportResultFacade();
		Collection reportRusult = new ArrayList();

		String conditions = "";
		Collection freportCodeDtoList = new ArrayList();
		Collection rowNameList = null;
		try {
			try
			{
				// 构造查询条件
				conditions = " 1 = 1 ";

				if (taskCode != null && !"".equals(taskCode)) {
					conditions = conditions + " and taskCode = '" + escapeSqlLiteral(taskCode)
							+ "' ";
				}	

				if (reportCode != null && !"".equals(reportCode)) {
					conditions = conditions + " and reportcode = '" + escapeSqlLiteral(reportCode)
							+ "' ";
				}			

				// reportserialno is an int, so it is appended without quotes.
				conditions = conditions + " and reportserialno = " + reportserialno 
				+ " order by reportserialno, comcode, rowno, datakind, colno ";
				reportRusult = blFreportResultFacade.findByConditions(conditions);
				
				conditions = " 1 = 1 ";

				if (taskCode != null && !"".equals(taskCode)) {
					conditions = conditions + " and taskCode = '" + escapeSqlLiteral(taskCode)
							+ "' ";
				}	

				if (reportCode != null && !"".equals(reportCode)) {
					conditions = conditions + " and reportcode = '" + escapeSqlLiteral(reportCode)
							+ "' ";
				}					
				// The column 1 records give one entry per comcode, row and data kind, and these
				// serve as the row labels.
				conditions = conditions 	+ " and colno = 1 "
				+ " and reportserialno = " + reportserialno + "  ";
				conditions = conditions + " order by reportserialno, comcode, rowno, datakind, colno ";
				rowNameList = blFreportResultFacade.findByConditions(conditions);
				
				Iterator it2 = rowNameList.iterator();
				
				while (it2.hasNext())
				{
					FreportResultDto freportResultDto = (FreportResultDto) it2
					.next();
					
					FreportCodeDto freportCodeDtoT = new FreportCodeDto();
					
					// Data kinds 1 to 9 map to fixed English labels, and only kind 1 also sets the
					// code to the comCode. Any other kind leaves the label unset.
					if ("1".equals(freportResultDto.getDataKind())) {
						freportCodeDtoT.setCodeCode("" + freportResultDto.getComCode());
						freportCodeDtoT.setCodeCName("Premium");
					}else if ("2".equals(freportResultDto.getDataKind())) {						
						freportCodeDtoT.setCodeCName("Commission");
				    }else if ("3".equals(freportResultDto.getDataKind())) {						
						freportCodeDtoT.setCodeCName("Tax");
				    }else if ("4".equals(freportResultDto.getDataKind())) {						
						freportCodeDtoT.setCodeCName("Paid Losses");
				    }else if ("5".equals(freportResultDto.getDataKind())) {						
						freportCodeDtoT.setCodeCName("O/S Losses");
				    }else if ("6".equals(freportResultDto.getDataKind())) {						
						freportCodeDtoT.setCodeCName("Incurred Loss");
				    }else if ("7".equals(freportResultDto.getDataKind())) {						
						freportCodeDtoT.setCodeCName("I/L Ratio %");
				    }else if ("8".equals(freportResultDto.getDataKind())) {						
						freportCodeDtoT.setCodeCName("Balance");
				    }else if ("9".equals(freportResultDto.getDataKind())) {						
						freportCodeDtoT.setCodeCName("Balance Ratio %");
				    }	
				    				    
				    
					freportCodeDtoT.setNewCodeCode(freportResultDto.getRowNo());
					freportCodeDtoList.add(freportCodeDtoT);
					
				}

				Collection freportResultListTemp = null;
				
				Iterator it = freportCodeDtoList.iterator();

				// Grouping uses rowNo alone. Label entries that share a rowNo with a different
				// comcode or data kind each receive every result for that row.
				while (it.hasNext()) {
					FreportCodeDto freportCodeDto = (FreportCodeDto) it.next();
					int rowNo = freportCodeDto.getNewCodeCode();
					freportResultListTemp = new ArrayList();		
					
					Iterator itTemp = reportRusult.iterator();

					while (itTemp.hasNext()) {
						FreportResultDto freportResultDto = (FreportResultDto) itTemp
						.next();

						if (freportResultDto.getRowNo() == rowNo)
						{
							freportResultListTemp.add(freportResultDto);
						}							
					}
					
					freportCodeDto.setFreportResultDtoList(freportResultListTemp);
				}	

				return freportCodeDtoList;
			} catch (Exception exception) {
				throw exception;
			}
		}catch (Throwable e) {
			throw e;			
		}
	}
	
	/**
	 * 生成XTreatyRenewal310201报表
	 * 
	 * @param reportCode
	 *            报表代码
	 * @param taskCode
	 *            任务代码
	 * @return FreportResultLogDto
	 */
	public FreportResultLogDto generateXTreatyRenewal310201(String reportCode,
			String taskCode) throws Exception {
		UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
		BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
		BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
		BLFreportResultAction blFreportResultAction = new BLFreportResultAction();
		DBManager dbManager = new DBManager();
		String sqlString = "";
		FreportConditionDto freportConditionDto;
		FreportConfigDto freportConfigDto;
		FreportResultDto freportResultDto;
		FreportResultLogDto freportResultLogDto = new FreportResultLogDto();
		String conditions = "";
		int maxCol = 0;
		DecimalFormat df = new DecimalFormat("0.00");

		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			freportConditionDto = blFreportConditionAction
					.findByPrimaryKey(dbManager, taskCode);

			String yearMonth = new DateTime(freportConditionDto
					.getStartDateEnd(), 12).toString();
			yearMonth = yearMonth.replaceAll("-", "");

			// 得到报表提数自定义行列数
			conditions = " reportCode = '" + escapeSqlLiteral(reportCode) + "' ";
			freportConfigDto = blFreportConfigAction.findFreportConfigDto(
					dbManager, conditions);
			maxCol = freportConfigDto.getLayCol();							

			sqlString = uiReinsReportNewTool
					.getFreportXTreatyRenewal310201SQL(freportConditionDto);
			System.out.println("----报表XTreatyRenewal310201----start------");
			System.out.println(sqlString);
			
			Collection resultList = new ArrayList();

			// 执行SQL语句取数并保存结果
			freportResultDto = null;
			ResultSet resultSet = dbManager.executeQuery(sqlString);
			
			while (resultSet.next()) {

				for (int j = 1; j <= maxCol; j++) {
					freportResultDto = new FreportResultDto();
					freportResultDto.setTaskCode(taskCode);
					freportResultDto.setReportCode(reportCode);
					// In this report the comCode field holds the query's riskcode value, not a
					// company code.
					freportResultDto.setComCode(dbManager.getString(resultSet,
							"riskcode"));
					freportResultDto.setYearMonth(yearMonth);
					freportResultDto.setStartDate(freportConditionDto
							.getStartdateStart());
					freportResultDto.setEndDate(freportConditionDto
							.getStartDateEnd());
					freportResultDto.setRowNo(dbManager.getInt(resultSet,
							"rowno")); // 行号
					freportResultDto.setColNo(j); // 列号
					freportResultDto
							.setDataType("1"); // 数据类型
					// Every column is type 1 except column 10, which is overridden to 3 after the
					// default is set.
					if (j == 10)
						freportResultDto
							.setDataType("3");
					freportResultDto.setValue(dbManager.getString(resultSet,
							"column" + j)); // 结果值
					freportResultDto.setDataKind("");
					freportResultDto
							.setReportSerialno(1);
					resultList.add(freportResultDto);
				}

			}			
			System.out.println("----报表XTreatyRenewal310201----end------");
			
			// 删除源数据
			conditions = " taskCode = '" + escapeSqlLiteral(taskCode)
					+ "' and  reportCode = '" + escapeSqlLiteral(reportCode)
					+ "' ";
			blFreportResultAction.deleteByConditions(dbManager, conditions);

			// 复合操作数据
			blFreportResultAction.insertAll(dbManager, resultList);
			freportResultLogDto.setTaskCode(taskCode);
			freportResultLogDto.setReportCode(reportCode);
			freportResultLogDto.setReportName(freportConfigDto.getReportName());
			freportResultLogDto.setResultFlag("1");
			freportResultLogDto.setOperateDate(new DateTime(DateTime.current(),
					16));
			resultSet.close();
			dbManager.commitTransaction();
		} catch (Exception exception) {
			freportResultLogDto.setResultFlag("0");
			freportResultLogDto.setResultReason(exception.getMessage());
			dbManager.rollbackTransaction();
			throw exception;
		} finally {
			dbManager.close();
		}
		return freportResultLogDto;
	}
	
}
