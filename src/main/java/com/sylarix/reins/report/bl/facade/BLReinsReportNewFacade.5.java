package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.report.bl.action.domain.BLFreportConditionAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportConfigAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportResultAction;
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

/**
 * Generates the treaty renewal report results for several report codes and
 * stores them through the report result actions.
 */
public class BLReinsReportNewFacade 
{
    /**
     * 生成310202报表结果：逐个险种生成明细，最后再生成不区分险种的一组
     * @throws Exception
     */
	public FreportResultLogDto generateXTreatyRenewal310202(
			String reportCode,String taskCode)throws Exception 
	{
		BLFreportConditionAction bLFreportConditionAction = new BLFreportConditionAction();
		BLFreportConfigAction bLFreportConfigAction = new BLFreportConfigAction();
		BLFreportResultAction bLFreportResultAction = new BLFreportResultAction();
		DBManager dbManager = new DBManager();
		String sqlString = "";
		FreportResultLogDto  freportResultLogDto = new FreportResultLogDto();
		FreportConfigDto freportConfigDto=null;
		FreportConditionDto freportConditionDto=null;
		int lay_Row=0;
		int lay_Col=0;
		String yearMonth = "";
		String endDate = "";
		DecimalFormat df = new DecimalFormat("0.00");
		try 
		{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			freportConditionDto = bLFreportConditionAction.findByPrimaryKey(dbManager, taskCode);
			// yearMonth and every cell's end date are both taken from the condition's start-date
			// end, so all cells of one task share the same month.
			endDate = freportConditionDto.getStartDateEnd();
			//获取年月 格式为 YYYYMM
			yearMonth = new DateTime(endDate, 12).toString();
			yearMonth = yearMonth.replaceAll("-", "");
			// The condition is passed on as raw SQL text, which is why reportCode goes through
			// escapeLiteral before being quoted.
			String tWhere = " reportCode = '"+escapeLiteral(reportCode)+"' ";
			freportConfigDto = bLFreportConfigAction.findFreportConfigDto(dbManager, tWhere);
			lay_Row = freportConfigDto.getLayRow();//行数
			lay_Col = freportConfigDto.getLayCol();//列数
			String t_where = "";
			String riskCode = "";
			
			// Splitting on commas drops trailing empty entries, but an empty risk condition still
			// yields one empty element, so the loop then runs once with riskCode "" besides the
			// combined call below. A null risk condition throws here and the whole task rolls
			// back.
			String[] riskCodessArr=freportConditionDto.getRiskCondition().split(",");
			Collection resultList = new ArrayList();
			Collection resultListTemp = new ArrayList();
			 
			for(int j=0;j<riskCodessArr.length;j++){
	        	riskCode = riskCodessArr[j];
	             // Each call returns that risk's detail cells and its total cells. All of them are
	             // kept in memory and written only after every risk has run, so a failing query
	             // for one risk leaves no partial results behind.
	             resultListTemp = generateXTreatyRenewal310202Detail(dbManager,reportCode,taskCode,riskCode,yearMonth,lay_Row,lay_Col,freportConditionDto);
	             resultList.addAll(resultListTemp);
	        	}
			//不区分险种
			resultListTemp = generateXTreatyRenewal310202Detail(dbManager,reportCode,taskCode,"",yearMonth,lay_Row,lay_Col,freportConditionDto);
			resultList.addAll(resultListTemp);
			
			//删除报表相关历史数据
			t_where = " taskCode = '"+escapeLiteral(taskCode)+"' and  reportCode = '"+escapeLiteral(reportCode)+"' ";
			bLFreportResultAction.deleteByConditions(dbManager, t_where);
			//更新报表数据
			bLFreportResultAction.insertAll(dbManager, resultList);
			
			freportResultLogDto.setTaskCode(taskCode);
			freportResultLogDto.setReportCode(reportCode);
			freportResultLogDto.setReportName(freportConfigDto.getReportName());
			freportResultLogDto.setResultFlag("1");
			freportResultLogDto.setOperateDate(new DateTime(DateTime.current(),16));
			
			// Commit comes last, after the log fields are filled. Any exception before this point
			// rolls back both the delete and the insert.
			dbManager.commitTransaction();
		} catch (Exception ex) 
		{
			// These failure fields are set on a local object that is dropped when the exception is
			// rethrown, so the caller sees only the exception.
			freportResultLogDto.setResultFlag("0");
			freportResultLogDto.setResultReason(ex.getMessage());
			dbManager.rollbackTransaction();
			throw ex;
		} finally 
		{
			dbManager.close();
		}
		return freportResultLogDto;
	}
	
    /**
     * 生成310202报表一个险种的明细行及总计行
     */
	private Collection generateXTreatyRenewal310202Detail(DBManager dbManager,String reportCode,String taskCode,
			String riskCode,String yearMonth,int lay_Row, int lay_Col,FreportConditionDto freportConditionDto) throws Exception 
	{
		UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
		String sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal310202SQL( freportConditionDto,riskCode);
		System.out.println("----报表XTreatyRenewal310202----start------");
		System.out.println(sqlString);
		Collection resultList = new ArrayList();
		FreportResultDto freportResultDto = null;
		ResultSet resultSet = dbManager.executeQuery(sqlString);
		while ( resultSet.next() ) 
		{
			// Each query row expands into lay_Col result cells, one per column. For example, 4
			// rows with lay_Col 10 give 40 cells. The query must return columns named column1 up
			// to column{lay_Col}, plus riskCode and rowno.
			for (int j = 1; j <= lay_Col; j++) {
				freportResultDto = new FreportResultDto();
				freportResultDto.setTaskCode(taskCode);
				freportResultDto.setReportCode(reportCode);
				//将明细表的险种赋值给comcode
				freportResultDto.setComCode( dbManager.getString(resultSet, "riskCode") );
				freportResultDto.setYearMonth(yearMonth);
				freportResultDto.setStartDate( freportConditionDto.getStartdateStart() );
				freportResultDto.setEndDate( freportConditionDto.getStartDateEnd() );
				freportResultDto.setRowNo( dbManager.getInt(resultSet, "rowno") );
				freportResultDto.setColNo( j );
				freportResultDto.setDataType("1");
				// This column 8 override is set before the value is read, and the empty-value
				// check below can still force any other column to type 3.
				if(j==8){
					freportResultDto.setDataType("3");//第8列为字符类型
				}
				freportResultDto.setValue(dbManager.getString(resultSet, "column"+j));
				// An empty value is stored as type 3 whatever the column, so a blank cell is never
				// kept as type 1.
				if("".equals(freportResultDto.getValue())){
					freportResultDto.setDataType("3");
				}
				freportResultDto.setDataKind("");
				// Every cell gets serial number 1 and an empty data kind. Rows are keyed by task,
				// report, comCode, row and column.
				freportResultDto.setReportSerialno(1);
				resultList.add(freportResultDto);
			}
		}
		//总计
		sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal310202TotalSQL(freportConditionDto,riskCode);
		resultSet = dbManager.executeQuery(sqlString);
		while(resultSet.next()){
			for (int j = 1; j <= lay_Col; j++) {
				freportResultDto = new FreportResultDto();
				freportResultDto.setTaskCode(taskCode);
				freportResultDto.setReportCode(reportCode);
				//将明细表的险种赋值给comcode
				freportResultDto.setComCode( dbManager.getString(resultSet, "riskCode") );
				freportResultDto.setYearMonth(yearMonth);
				freportResultDto.setStartDate( freportConditionDto.getStartdateStart() );
				freportResultDto.setEndDate( freportConditionDto.getStartDateEnd() );
				// Every total row takes the last layout row, so each risk's totals and the
				// combined totals share one row number; among the key fields set here they differ
				// only by comCode, which comes from the riskCode column of the total query.
				freportResultDto.setRowNo( lay_Row );//总计放在最后一行
				freportResultDto.setColNo( j );
				freportResultDto.setDataType("1");
				if(j==8){
					freportResultDto.setDataType("3");//第8列为字符类型
				}
				freportResultDto.setValue(dbManager.getString(resultSet, "column"+j));
				if("".equals(freportResultDto.getValue())){
					freportResultDto.setDataType("3");
				}
				freportResultDto.setDataKind("");
				freportResultDto.setReportSerialno(1);
				resultList.add(freportResultDto);
			}	
		}
		
		resultSet.close();
		System.out.println("----报表XTreatyRenewal310202----end------");
		return resultList;
	}
	
	//生成310301报表结果
	public FreportResultLogDto generateXTreatyRenewal310301(
			String reportCode,String taskCode)throws Exception {
		
		UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
		BLFreportConditionAction bLFreportConditionAction = new BLFreportConditionAction();
		BLFreportConfigAction bLFreportConfigAction = new BLFreportConfigAction();
		BLFreportResultAction bLFreportResultAction = new BLFreportResultAction();
		DBManager dbManager = new DBManager();
		String sqlString = "";
		FreportResultLogDto  freportResultLogDto = new FreportResultLogDto();
		FreportConfigDto freportConfigDto=null;
		FreportConditionDto freportConditionDto=null;
		int lay_Col=0;
		String yearMonth = "";
		String endDate = "";
		DecimalFormat df = new DecimalFormat("0.00");
		try 
		{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			freportConditionDto = bLFreportConditionAction.findByPrimaryKey(dbManager, taskCode);
			endDate = freportConditionDto.getStartDateEnd();
			//获取年月 格式为 YYYYMM
			yearMonth = new DateTime(endDate, 12).toString();
			yearMonth = yearMonth.replaceAll("-", "");
			String tWhere = " reportCode = '"+escapeLiteral(reportCode)+"' ";
			freportConfigDto = bLFreportConfigAction.findFreportConfigDto(dbManager, tWhere);
			freportConfigDto.getLayRow();
			lay_Col = freportConfigDto.getLayCol();//列数
			// Unlike 310202, one query covers all risks and there is no separate total query.
			// comCode is read from the lowercase riskcode column.
			sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal310301SQL( freportConditionDto );
			System.out.println("----报表XTreatyRenewal310301----start------");
			System.out.println(sqlString);
			Collection resultList = new ArrayList();
			FreportResultDto freportResultDto = null;
			ResultSet resultSet = dbManager.executeQuery(sqlString);
			while ( resultSet.next() ) 
			{
				// Each query row gives lay_Col cells. Cells are type 1 unless their value is
				// empty.
				for (int j = 1; j <= lay_Col; j++) {
					freportResultDto = new FreportResultDto();
					freportResultDto.setTaskCode(taskCode);
					freportResultDto.setReportCode(reportCode);
					//将明细表的险种赋值给comcode
					freportResultDto.setComCode( dbManager.getString(resultSet, "riskcode") );
					freportResultDto.setYearMonth(yearMonth);
					freportResultDto.setStartDate( freportConditionDto.getStartdateStart() );
					freportResultDto.setEndDate( freportConditionDto.getStartDateEnd() );
					freportResultDto.setRowNo( dbManager.getInt(resultSet, "rowno") );
					freportResultDto.setColNo( j );
					freportResultDto.setDataType("1");
					freportResultDto.setValue(dbManager.getString(resultSet, "column"+j));
					if("".equals(freportResultDto.getValue())){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setDataKind("");
					freportResultDto.setReportSerialno(1);
					resultList.add(freportResultDto);
				}
			}
			System.out.println("----报表XTreatyRenewal310301----end------");
			
			//删除报表相关历史数据
			String t_where = " taskCode = '"+escapeLiteral(taskCode)+"' and  reportCode = '"+escapeLiteral(reportCode)+"' ";
			// The delete is scoped to this task and report only, so results for other report codes
			// under the same task are kept.
			bLFreportResultAction.deleteByConditions(dbManager, t_where);
			//更新报表数据
			bLFreportResultAction.insertAll(dbManager, resultList);
			
			freportResultLogDto.setTaskCode(taskCode);
			freportResultLogDto.setReportCode(reportCode);
			freportResultLogDto.setReportName(freportConfigDto.getReportName());
			freportResultLogDto.setResultFlag("1");
			freportResultLogDto.setOperateDate(new DateTime(DateTime.current(),16));
			// The result set is closed only on the success path. On an exception, control goes
			// straight to rollback and then to closing the manager.
			resultSet.close();
			dbManager.commitTransaction();
		} catch (Exception ex) 
		{
			freportResultLogDto.setResultFlag("0");
			freportResultLogDto.setResultReason(ex.getMessage());
			dbManager.rollbackTransaction();
			throw ex;
		} finally 
		{
			dbManager.close();
		}
		return freportResultLogDto;
	}
	
	//生成310401报表结果
	public FreportResultLogDto generateXTreatyRenewal310401(
			String reportCode,String taskCode)throws Exception {
		
		UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
		BLFreportConditionAction bLFreportConditionAction = new BLFreportConditionAction();
		BLFreportConfigAction bLFreportConfigAction = new BLFreportConfigAction();
		BLFreportResultAction bLFreportResultAction = new BLFreportResultAction();
		DBManager dbManager = new DBManager();
		String sqlString = "";
		FreportResultLogDto  freportResultLogDto = new FreportResultLogDto();
		FreportConfigDto freportConfigDto=null;
		FreportConditionDto freportConditionDto=null;
		int lay_Col=0;
		String yearMonth = "";
		String endDate = "";
		DecimalFormat df = new DecimalFormat("0.00");
		try 
		{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			freportConditionDto = bLFreportConditionAction.findByPrimaryKey(dbManager, taskCode);
			endDate = freportConditionDto.getStartDateEnd();
			//获取年月 格式为 YYYYMM
			yearMonth = new DateTime(endDate, 12).toString();
			yearMonth = yearMonth.replaceAll("-", "");
			String tWhere = " reportCode = '"+escapeLiteral(reportCode)+"' ";
			freportConfigDto = bLFreportConfigAction.findFreportConfigDto(dbManager, tWhere);
			freportConfigDto.getLayRow();
			lay_Col = freportConfigDto.getLayCol();//列数
			sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal310401SQL( freportConditionDto );
			System.out.println("----报表XTreatyRenewal310401----start------");
			System.out.println(sqlString);
			Collection resultList = new ArrayList();
			FreportResultDto freportResultDto = null;
			ResultSet resultSet = dbManager.executeQuery(sqlString);
			while ( resultSet.next() ) 
			{
				for (int j = 1; j <= lay_Col; j++) {
					freportResultDto = new FreportResultDto();
					freportResultDto.setTaskCode(taskCode);
					freportResultDto.setReportCode(reportCode);
					//将明细表的险种赋值给comcode
					freportResultDto.setComCode( dbManager.getString(resultSet, "riskcode") );
					freportResultDto.setYearMonth(yearMonth);
					freportResultDto.setStartDate( freportConditionDto.getStartdateStart() );
					freportResultDto.setEndDate( freportConditionDto.getStartDateEnd() );
					freportResultDto.setRowNo( dbManager.getInt(resultSet, "rowno") );
					freportResultDto.setColNo( j );
					freportResultDto.setDataType("1");
					// Columns 1 to 3 are text. From column 4 on, cells are type 1 unless empty.
					if(j<=3){
						freportResultDto.setDataType("3");//前3列为字符类型
					}
					freportResultDto.setValue(dbManager.getString(resultSet, "column"+j));
					if("".equals(freportResultDto.getValue())){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setDataKind("");
					freportResultDto.setReportSerialno(1);
					resultList.add(freportResultDto);
				}
			}
			System.out.println("----报表XTreatyRenewal310401----end------");
			
			//删除报表相关历史数据
			String t_where = " taskCode = '"+escapeLiteral(taskCode)+"' and  reportCode = '"+escapeLiteral(reportCode)+"' ";
			bLFreportResultAction.deleteByConditions(dbManager, t_where);
			//更新报表数据
			bLFreportResultAction.insertAll(dbManager, resultList);
			
			freportResultLogDto.setTaskCode(taskCode);
			freportResultLogDto.setReportCode(reportCode);
			freportResultLogDto.setReportName(freportConfigDto.getReportName());
			freportResultLogDto.setResultFlag("1");
			freportResultLogDto.setOperateDate(new DateTime(DateTime.current(),16));
			resultSet.close();
			dbManager.commitTransaction();
		} catch (Exception ex) 
		{
			freportResultLogDto.setResultFlag("0");
			freportResultLogDto.setResultReason(ex.getMessage());
			dbManager.rollbackTransaction();
			throw ex;
		} finally 
		{
			dbManager.close();
		}
		return freportResultLogDto;
	}
	
	//生成310402报表结果
	public FreportResultLogDto generateXTreatyRenewal310402(
			String reportCode,String taskCode)throws Exception {
		
		UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
		BLFreportConditionAction bLFreportConditionAction = new BLFreportConditionAction();
		BLFreportConfigAction bLFreportConfigAction = new BLFreportConfigAction();
		BLFreportResultAction bLFreportResultAction = new BLFreportResultAction();
		DBManager dbManager = new DBManager();
		String sqlString = "";
		FreportResultLogDto  freportResultLogDto = new FreportResultLogDto();
		FreportConfigDto freportConfigDto=null;
		FreportConditionDto freportConditionDto=null;
		int lay_Col=0;
		String yearMonth = "";
		String endDate = "";
		DecimalFormat df = new DecimalFormat("0.00");
		try 
		{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			freportConditionDto = bLFreportConditionAction.findByPrimaryKey(dbManager, taskCode);
			endDate = freportConditionDto.getStartDateEnd();
			//获取年月 格式为 YYYYMM
			yearMonth = new DateTime(endDate, 12).toString();
			yearMonth = yearMonth.replaceAll("-", "");
			String tWhere = " reportCode = '"+escapeLiteral(reportCode)+"' ";
			freportConfigDto = bLFreportConfigAction.findFreportConfigDto(dbManager, tWhere);
			freportConfigDto.getLayRow();
			lay_Col = freportConfigDto.getLayCol();//列数
			sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal310402SQL( freportConditionDto );
			System.out.println("----报表XTreatyRenewal310402----start------");
			System.out.println(sqlString);
			Collection resultList = new ArrayList();
			FreportResultDto freportResultDto = null;
			ResultSet resultSet = dbManager.executeQuery(sqlString);
			while ( resultSet.next() ) 
			{
				for (int j = 1; j <= lay_Col; j++) {
					freportResultDto = new FreportResultDto();
					freportResultDto.setTaskCode(taskCode);
					freportResultDto.setReportCode(reportCode);
					// This report reads no risk column, so every cell gets an empty comCode.
					freportResultDto.setComCode( "" );
					freportResultDto.setYearMonth(yearMonth);
					freportResultDto.setStartDate( freportConditionDto.getStartdateStart() );
					freportResultDto.setEndDate( freportConditionDto.getStartDateEnd() );
					freportResultDto.setRowNo( dbManager.getInt(resultSet, "rowno") );
					freportResultDto.setColNo( j );
					freportResultDto.setDataType("1");
					// Columns 1 to 4 are text. From column 5 on, cells are type 1 unless empty.
					if(j<=4){
						freportResultDto.setDataType("3");//前4列为字符类型
					}
					freportResultDto.setValue(dbManager.getString(resultSet, "column"+j));
					if("".equals(freportResultDto.getValue())){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setDataKind("");
					freportResultDto.setReportSerialno(1);
					resultList.add(freportResultDto);
				}
			}
			System.out.println("----报表XTreatyRenewal310402----end------");
			
			//删除报表相关历史数据
			String t_where = " taskCode = '"+escapeLiteral(taskCode)+"' and  reportCode = '"+escapeLiteral(reportCode)+"' ";
			bLFreportResultAction.deleteByConditions(dbManager, t_where);
			//更新报表数据
			bLFreportResultAction.insertAll(dbManager, resultList);
			
			freportResultLogDto.setTaskCode(taskCode);
			freportResultLogDto.setReportCode(reportCode);
			freportResultLogDto.setReportName(freportConfigDto.getReportName());
			freportResultLogDto.setResultFlag("1");
			freportResultLogDto.setOperateDate(new DateTime(DateTime.current(),16));
			resultSet.close();
			dbManager.commitTransaction();
		} catch (Exception ex) 
		{
			freportResultLogDto.setResultFlag("0");
			freportResultLogDto.setResultReason(ex.getMessage());
			dbManager.rollbackTransaction();
			throw ex;
		} finally 
		{
			dbManager.close();
		}
		return freportResultLogDto;
	}
	//生成310403报表结果，所有列均为字符类型
	public FreportResultLogDto generateXTreatyRenewal310403(
			String reportCode,String taskCode)throws Exception {
		
		UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
		BLFreportConditionAction bLFreportConditionAction = new BLFreportConditionAction();
		BLFreportConfigAction bLFreportConfigAction = new BLFreportConfigAction();
		BLFreportResultAction bLFreportResultAction = new BLFreportResultAction();
		DBManager dbManager = new DBManager();
		String sqlString = "";
		FreportResultLogDto  freportResultLogDto = new FreportResultLogDto();
		FreportConfigDto freportConfigDto=null;
		FreportConditionDto freportConditionDto=null;
		int lay_Col=0;
		String yearMonth = "";
		String endDate = "";
		DecimalFormat df = new DecimalFormat("0.00");
		try 
		{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			freportConditionDto = bLFreportConditionAction.findByPrimaryKey(dbManager, taskCode);
			endDate = freportConditionDto.getStartDateEnd();
			//获取年月 格式为 YYYYMM
			yearMonth = new DateTime(endDate, 12).toString();
			yearMonth = yearMonth.replaceAll("-", "");
			String tWhere = " reportCode = '"+escapeLiteral(reportCode)+"' ";
			freportConfigDto = bLFreportConfigAction.findFreportConfigDto(dbManager, tWhere);
			freportConfigDto.getLayRow();
			lay_Col = freportConfigDto.getLayCol();//列数
			sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal310403SQL( freportConditionDto );
			System.out.println("----报表XTreatyRenewal310403----start------");
			System.out.println(sqlString);
			Collection resultList = new ArrayList();
			FreportResultDto freportResultDto = null;
			ResultSet resultSet = dbManager.executeQuery(sqlString);
			while ( resultSet.next() ) 
			{
				for (int j = 1; j <= lay_Col; j++) {
					freportResultDto = new FreportResultDto();
					freportResultDto.setTaskCode(taskCode);
					freportResultDto.setReportCode(reportCode);
					//将明细表的险种赋值给comcode
					freportResultDto.setComCode( dbManager.getString(resultSet, "riskcode") );
					freportResultDto.setYearMonth(yearMonth);
					freportResultDto.setStartDate( freportConditionDto.getStartdateStart() );
					freportResultDto.setEndDate( freportConditionDto.getStartDateEnd() );
					freportResultDto.setRowNo( dbManager.getInt(resultSet, "rowno") );
					freportResultDto.setColNo( j );
					// Every column of this report is type 3, whether or not its value is empty.
					freportResultDto.setDataType("3");
					freportResultDto.setValue(dbManager.getString(resultSet, "column"+j));
					if("".equals(freportResultDto.getValue())){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setDataKind("");
					freportResultDto.setReportSerialno(1);
					resultList.add(freportResultDto);
				}
			}
			System.out.println("----报表XTreatyRenewal310403----end------");
			
			//删除报表相关历史数据
			String t_where = " taskCode = '"+escapeLiteral(taskCode)+"' and  reportCode = '"+escapeLiteral(reportCode)+"' ";
			bLFreportResultAction.deleteByConditions(dbManager, t_where);
			//更新报表数据
			bLFreportResultAction.insertAll(dbManager, resultList);
			
			freportResultLogDto.setTaskCode(taskCode);
			freportResultLogDto.setReportCode(reportCode);
			freportResultLogDto.setReportName(freportConfigDto.getReportName());
			freportResultLogDto.setResultFlag("1");
			freportResultLogDto.setOperateDate(new DateTime(DateTime.current(),16));
			resultSet.close();
			dbManager.commitTransaction();
		} catch (Exception ex) 
		{
			freportResultLogDto.setResultFlag("0");
			freportResultLogDto.setResultReason(ex.getMessage());
			dbManager.rollbackTransaction();
			throw ex;
		} finally 
		{
			dbManager.close();
		}
		return freportResultLogDto;
	}

	/**
	 * 转义SQL字符串常量中的单引号
	 */
	private static String escapeLiteral(String value)
	{
		// Doubles each single quote so the value can sit inside a quoted SQL literal; a'b becomes
		// a''b. Null is returned as null, and string concatenation then writes it into the
		// condition as the text null.
		return value == null ? null : value.replace("'", "''");
	}
}
