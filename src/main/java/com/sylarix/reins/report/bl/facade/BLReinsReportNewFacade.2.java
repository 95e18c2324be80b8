package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.report.bl.action.domain.BLFreportConditionAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportConfigAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportResultAction;
import com.sylarix.reins.report.dto.custom.FreportForecastTempDto;
import com.sylarix.reins.report.dto.domain.FreportConditionDto;
import com.sylarix.reins.report.dto.domain.FreportConfigDto;
import com.sylarix.reins.report.dto.domain.FreportResultDto;
import com.sylarix.reins.report.dto.domain.FreportResultLogDto;
import com.sylarix.reins.report.pub.UIReinsReportNewTool;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLReinsReportNewFacade {

	/**
	* 准备数据 起
	*
	* @param taskCode
	* @param reportType
	* @param startYearMonth
	* @param endYearMonth
	* @exception Exception
	*/
	public void drawDataSRSBase_reserve(String taskCode,String reportType
	,String startYearMonth ,String endYearMonth) throws Exception
	{
		DBManager dbm = new DBManager();
		UIReinsReportNewTool uiReinsReportNewTool=new UIReinsReportNewTool();
		String sqlString = "";
		try
		{
			dbm.open(AppConfig.get("sysconst.REINS_JNDI"));
			String	dbReserveUser =AppConfig.get("sysconst.DBReserveUser") ;

			System.out.println("========准备金数据提取   start=======");
			//出单月份
			sqlString = uiReinsReportNewTool.getFreportSRSReserveSQL1();
			dbm.executeQuery(sqlString);
			// Every step commits on its own. A failure part way leaves the earlier steps' writes
			// in place, and the later steps read tables that the earlier ones filled, so keep this
			// order.
			dbm.commitTransaction();
			//险种大类
			sqlString = uiReinsReportNewTool.getFreportSRSReserveSQL2();
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();

			//执行方法判断表,如果表里的数据是第二次提数，则删除之前数据
			sqlString = uiReinsReportNewTool.getFreportSRSReserveSQL3();
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();

			//准备金提数
			sqlString = uiReinsReportNewTool.getFreportSRSReserveSQL4(dbReserveUser,endYearMonth);
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();

			//准备金提数，附加险种和O0001   经过次险种的
			sqlString = uiReinsReportNewTool.getFreportSRSReserveSQL5(dbReserveUser,endYearMonth);
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();

			//再保款项
			 //计算出准备金不在的险种  起始月 和结束月
			sqlString =" select f.riskcatagory , max(f.accidentmonth) ,min(f.accidentmonth)  from freportforecasttemp  f group by riskcatagory ";
			// The month range of each category is read into a list first and rs is closed before
			// the loop below runs more statements on the same connection.
			String dutyStartMonth = "";
			Collection tempList = new ArrayList();
			ResultSet rs = dbm.executeQuery(sqlString);
			FreportForecastTempDto tempDto = null;
			while (rs.next())
			{
				tempDto = new FreportForecastTempDto();
				tempDto.setRiskcatagory(dbm.getString(rs, 1));
				// Column 2 is max(accidentmonth), so it becomes the end month, and column 3 (the
				// min) becomes the start month. Swapping them would reverse the range passed to
				// SQL6.
				tempDto.setEndMonth(dbm.getString(rs, 2));
				tempDto.setStartMonth(dbm.getString(rs, 3));
				tempList.add(tempDto);
			}
			rs.close();
			//准备金
			Iterator tempIt = tempList.iterator();
			while(tempIt.hasNext()){
				tempDto = (FreportForecastTempDto)tempIt.next();
				sqlString = uiReinsReportNewTool.getFreportSRSReserveSQL6(dbReserveUser,tempDto.getRiskcatagory(),tempDto.getStartMonth(),tempDto.getEndMonth());
				dbm.executeQuery(sqlString);
				dbm.commitTransaction();
			}

			//准备金提数 再保款项
			sqlString = uiReinsReportNewTool.getFreportSRSReserveSQL7(dbReserveUser,startYearMonth,endYearMonth);
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();
			System.out.println("========准备金数据提取  end=======");
			//未到期分摊
			System.out.println("========未到期分摊   start=======");
			//区分那些是未到期利润  那些是没到分担的  出单月 比起始日期大 就是未到期
			sqlString = uiReinsReportNewTool.getFreportSRSNoDutySQL1(reportType,taskCode);
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();

			//提额外的字段 FIRSTTIMEPREPAREDTAX，REALPREPAREDTOTAX
			sqlString = uiReinsReportNewTool.getFreportSRSNoDutySQL2(reportType,taskCode);
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();

			//计算PA
			sqlString = uiReinsReportNewTool.getFreportSRSNoDutySQL3(reportType,taskCode);
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();
			//计算UPR   -PA
			sqlString = uiReinsReportNewTool.getFreportSRSNoDutySQL4(reportType,taskCode);
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();
			System.out.println("========未到期分摊  end=======");

			//未决已决分摊
			System.out.println("========未决已决分摊   start=======");
			//区分未决  已决   最新的结案日期
			sqlString = uiReinsReportNewTool.getFreportSRSPrepareSQL1(reportType,taskCode);
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();

			//计算PA = 案存+已赔+费用
			sqlString = uiReinsReportNewTool.getFreportSRSNoPaidAndPaidSQL2(reportType,taskCode);
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();

			//未决金额   -PA
			sqlString = uiReinsReportNewTool.getFreportSRSNoPaidAndPaidSQL3(reportType,taskCode);
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();
			//已决金额  -PA
			sqlString = uiReinsReportNewTool.getFreportSRSNoPaidAndPaidSQL4(reportType,taskCode);
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();
			System.out.println("========未决已决分摊  end=======");
			System.out.println("========满期分摊        start=======");
			//满期  就是直接赔款
			sqlString = uiReinsReportNewTool.getFreportSRSDutySQL2(reportType,taskCode);
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();

			//PA 直接赔款的本年赔款费用
			sqlString = uiReinsReportNewTool.getFreportSRSDutySQL3(reportType,taskCode);
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();

			//新增已报未决  APC=PA+ 案存   直接赔款的赔付和费用减去本年赔款费用
			sqlString = uiReinsReportNewTool.getFreportSRSDutySQL4(reportType,taskCode);
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();

			System.out.println("========满期分摊       end=======");

			System.out.println("========IBNR分摊        start=======");

			//计算ibnr
			sqlString = uiReinsReportNewTool.getFreportSRSIBNRSQL1(reportType,taskCode);
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();

			//计算IBNR的起始日期和结束日期
			sqlString = uiReinsReportNewTool.getFreportSRSIBNRSQL2(reportType,taskCode);
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();

			//计算IBNR的PA
			sqlString = uiReinsReportNewTool.getFreportSRSIBNRSQL3(reportType,taskCode,endYearMonth);
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();

			//计算IBNR PA的本年赔款
			sqlString = uiReinsReportNewTool.getFreportSRSIBNRSQL4(reportType,taskCode);
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();

			//计算IBNR  直接赔款
			sqlString = uiReinsReportNewTool.getFreportSRSIBNRSQL5(reportType,taskCode);
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();

			//计算IBNR 的PC
			sqlString = uiReinsReportNewTool.getFreportSRSIBNRSQL6(reportType,taskCode);
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();

			System.out.println("========IBNR分摊       end=======");

			System.out.println("========分摊结果汇总        start=======");
			//清除tfpreservetol的历史数据
			sqlString = uiReinsReportNewTool.getFreportSRSReserveTolSQL1(reportType,taskCode);
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();

			//汇总
			sqlString = uiReinsReportNewTool.getFreportSRSReserveTolSQL2(reportType,taskCode) ;
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();
			System.out.println("========分摊结果汇总       end=======");

			// The condition is marked flag '1' only after all of the steps above have succeeded.
			sqlString=" update freportcondition set flag = '1' where reporttype = '"+quoteLiteral(reportType)+"' and taskCode = '"+quoteLiteral(taskCode)+"' " ;
			dbm.executeUpdate(sqlString);
			dbm.commitTransaction() ;
		}
		catch (Exception ex)
		{
			// This only undoes the step that failed, since every earlier step has already
			// committed.
			dbm.rollbackTransaction() ;
			throw ex ;
		}
		finally
		{
			dbm.close();
		}
	}


	/**
	* 生成报表 TreatyRenewal0301，末尾追加一行合计
	*
	* @param reportCode
	* @param taskCode
	* @return FreportResultLogDto
	* @exception Exception
	*/
	public FreportResultLogDto generateTreatyRenewal0301(String reportCode,
							 String taskCode) throws Exception {
		UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
		BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
		BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
		BLFreportResultAction blFreportResultAction = new BLFreportResultAction();
		DBManager dbm =	new DBManager();
		String sqlString = "";
		String conditions = "";
		FreportResultLogDto freportResultLogDto = new FreportResultLogDto();
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		try
		{
			dbm.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbm.beginTransaction();

			FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbm,taskCode);

			// Dashes are stripped from the formatted end date, so a value such as 2023-06 would
			// become 202306.
			String yearMonth = new DateTime(freportConditionDto.getStartDateEnd(),12).toString();
			yearMonth = yearMonth.replaceAll("-","");

			//条件
			conditions = " reportCode = '"+quoteLiteral(reportCode)+"' ";
			FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbm,conditions);

			freportConfigDto.getLayRow();
			int maxCol = freportConfigDto.getLayCol();

			sqlString = uiReinsReportNewTool.getFreportTreatyRenewal0301SQL(freportConditionDto);
			System.out.println("----报表TreatyRenewal0301SQL----start------");
			System.out.println(sqlString);

			Collection freportResultList = new ArrayList();
			FreportResultDto freportResultDto = null;
			ResultSet rs = dbm.executeQuery(sqlString);

			double colTotal = 0.00 ;

			while(rs.next())
			{
				// Each SQL row is written once per column, 1..maxCol, with the same rowNo and the
				// same value. colTotal adds every cell, so each row's value counts once for every
				// column.
				for(int i=0;i<maxCol;i++)
				{
					freportResultDto = new FreportResultDto();
					freportResultDto.setTaskCode(taskCode);     //生成任务号
					freportResultDto.setReportCode(reportCode); //报表代码
					freportResultDto.setComCode("");     //机构代码
					freportResultDto.setYearMonth(yearMonth);   //年月
					freportResultDto.setStartDate(freportConditionDto.getStartdateStart());   //起始日期
					freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());   //终止日期
					//行
					freportResultDto.setRowNo(dbm.getInt(rs,"rowNo"));
					//列
					freportResultDto.setColNo(i+1);
					freportResultDto.setDataType("1"); //数据类型    0：文本、1：数字、2：百分比、3：日期
					freportResultDto.setValue(dbm.getString(rs,"value")); //数字、百分比以小数表示 如20%表示为0.2
					freportResultDto.setDataKind(""); //报表编号 针对子模版
					freportResultDto.setReportSerialno(1) ; //报表序号
					// An empty value is marked as type 3 and left out of the total. A non-empty
					// value that is not a number makes parseDouble throw, which rolls back the
					// whole report.
					if (("").equals(freportResultDto.getValue())){
						freportResultDto.setDataType("3") ;

					} else{
						colTotal += Double.parseDouble(freportResultDto.getValue()) ;
					}

					freportResultList.add(freportResultDto);
				}
			}
			rs.close();
			//合计行
			freportResultDto = new FreportResultDto();
			// The total is stored as row 0, column 1, below the detail rows of the same task and
			// report.
			freportResultDto.setTaskCode(taskCode);     //生成任务号
			freportResultDto.setReportCode(reportCode); //报表代码
			freportResultDto.setComCode("");     //机构代码
			freportResultDto.setYearMonth(yearMonth);   //年月
			freportResultDto.setStartDate(freportConditionDto.getStartdateStart());   //起始日期
			freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());   //终止日期
			//行
			freportResultDto.setRowNo(0);
			//列
			freportResultDto.setColNo(1);
			freportResultDto.setDataType("1"); //数据类型    0：文本、1：数字、2：百分比、3：日期
			// The "0.00" pattern fixes two decimals, e.g. 1234.5 becomes "1234.50".
			freportResultDto.setValue(decimalFormat.format(colTotal)); //数字、百分比以小数表示 如20%表示为0.2
			freportResultDto.setDataKind(""); //报表编号 针对子模版
			freportResultDto.setReportSerialno(1) ; //报表序号
			colTotal += Double.parseDouble(freportResultDto.getValue()) ;

			freportResultList.add(freportResultDto);


			System.out.println("----报表TreatyRenewal0301SQL----end------");


			// Old results for this task and report are deleted and the new ones inserted in one
			// transaction. Rerunning replaces them, and a failure leaves the previous results in
			// place.
			conditions = " taskCode = '" + quoteLiteral(taskCode) + "' and  reportCode = '"+quoteLiteral(reportCode)+"' ";
			blFreportResultAction.deleteByConditions(dbm,conditions);

			blFreportResultAction.insertAll(dbm,freportResultList);

			freportResultLogDto.setTaskCode(taskCode); //任务号码
			freportResultLogDto.setReportCode(reportCode); //报表代码
			freportResultLogDto.setReportName(freportConfigDto.getReportName()); //报表名称
			freportResultLogDto.setResultFlag("1"); //结果标志 1：成功；0失败
			freportResultLogDto.setOperateDate(new DateTime(DateTime.current(),16)); //执行日期


			dbm.commitTransaction();

		}
		catch (Exception ex)
		{
			// The caller never receives this log on failure, because the exception is rethrown.
			freportResultLogDto.setResultFlag("0");
			freportResultLogDto.setResultReason(ex.getMessage());
			dbm.rollbackTransaction();
			throw ex ;
		}
		finally
		{
			dbm.close();
		}

		return freportResultLogDto;
	}


	/**
	* 生成报表 TreatyRenewal0401（分 A、B、C 三段）
	*
	* @param reportCode
	* @param taskCode
	* @return FreportResultLogDto
	* @exception Exception
	*/
	public FreportResultLogDto generateTreatyRenewal0401(String reportCode,
			String taskCode) throws Exception
	{
		BLFreportConditionAction blFreportConditionAction =new  BLFreportConditionAction();
		BLFreportConfigAction  blFreportConfigAction = new BLFreportConfigAction();
		BLFreportResultAction blFreportResultAction  = new BLFreportResultAction();
		BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
		DBManager dbm = new DBManager();
		FreportResultLogDto freportResultLogDto = new FreportResultLogDto();
		String conditions = "";
		try {
			dbm.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbm.beginTransaction();
			// The delete happens in the same transaction as the five inserts below, so a failed
			// run keeps the earlier results.
			conditions = " taskCode = '" + quoteLiteral(taskCode) + "' and  reportCode = '"+ quoteLiteral(reportCode) + "' ";
			blFreportResultAction.deleteByConditions(dbm, conditions);
			FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbm, taskCode);
			String yearMonth = new DateTime(freportConditionDto.getStartDateEnd(),12).toString();
			yearMonth = yearMonth.replaceAll("-","");
			conditions = " reportCode = '" + quoteLiteral(reportCode) + "' ";
			FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbm, conditions);
			int maxRow = freportConfigDto.getLayRow();
			freportConfigDto.getLayCol();
			FhTreatyDto  fhTreatyDto=null;
			String sectionNo = "";
			String waterFlag  = "";
			//传入平台  0401 01 A  02   B  03 C
			if("TreatyRenewal040101".equals(reportCode)){
				// A report code outside these three leaves sectionNo empty.
				sectionNo ="A";
			}else if("TreatyRenewal040102".equals(reportCode)){
				sectionNo ="B";
			}else if("TreatyRenewal040103".equals(reportCode)){
				sectionNo ="C";
			}
			conditions   =	" treatyformalno = '"+quoteLiteral(freportConditionDto.getTreatyFormalNo())+"'  ";
			Collection  thisTreatyList = blFhTreatyAction.findByConditions(dbm,conditions);
			// Only the first treaty with this formal number decides the watermark flag. If none is
			// found, waterFlag stays empty and the non-watermark filter is used.
			if(thisTreatyList != null && thisTreatyList.size()>0){
				fhTreatyDto = (FhTreatyDto)((ArrayList)thisTreatyList).get(0);
				waterFlag = fhTreatyDto.getFlag();  //水位标志
			}

			//查询同一合同类型下起保年度不晚于本合同的各年度合同
			conditions = " treatyType in ( select treatytype from fhtreaty where treatyformalno = '"+quoteLiteral(freportConditionDto.getTreatyFormalNo())+"')" ;
			//本合同是水位合同时只取水位合同，否则只取无标志的合同
			if ("W".equals(waterFlag)){
				conditions = conditions +  " and flag = 'W' ";
			}else{
				conditions = conditions +  " and (flag is null or flag = '' ) " ;
			}
			// uwyear is compared as a string, so this relies on years having the same width.
			conditions = conditions + " and uwyear <= '"+quoteLiteral(freportConditionDto.getUwyear())+"' ";
			// The ascending order fixes which 9-row block each year takes in the detail rows.
			conditions = conditions + " order by uwyear ";

			// The five calls below share this list and this transaction. Each writes its rows
			// under its own report serial number, 1 to 5, using sqlType 1 for the first three and
			// 2 for the last two.
			Collection treatyResultList =blFhTreatyAction.findTreatyListByConditions(dbm ,conditions) ;

			//险种大类为 O 时，先拿O打头的项目 ，如果有附加险 截取前3位险种
			this.getFreportTreatyRenewal0401Detail( dbm ,  reportCode ,
			 freportConditionDto ,
			 yearMonth ,
			 maxRow ,
			 "31",
			sectionNo,
			waterFlag,
			1 ,
			treatyResultList,
			"1") ;

			//险种大类为 I 时
			this.getFreportTreatyRenewal0401Detail(dbm ,  reportCode ,
			freportConditionDto ,
			yearMonth ,
			maxRow ,
			"21",
			sectionNo,
			waterFlag,
			2 ,
			treatyResultList,
			"1");

			//险种大类为 X 时
			this.getFreportTreatyRenewal0401Detail(dbm ,  reportCode ,
			freportConditionDto ,
			yearMonth ,
			maxRow ,
			"51",
			sectionNo,
			waterFlag,
			3 ,
			treatyResultList,
			"1");
			//险种大类为 O 时,包括附加险，即取数据取大类 O
			this.getFreportTreatyRenewal0401Detail(dbm ,  reportCode ,
			freportConditionDto ,
			yearMonth ,
			maxRow ,
			"31",
			sectionNo,
			waterFlag,
			4 ,
			treatyResultList,
			"2");

			//险种大类为 I 时
			this.getFreportTreatyRenewal0401Detail(dbm ,  reportCode ,
			freportConditionDto ,
			yearMonth ,
			maxRow ,
			"21",
			sectionNo,
			waterFlag,
			5 ,
			treatyResultList,
			"2");

			freportResultLogDto.setTaskCode(taskCode); // 任务号码
			freportResultLogDto.setReportCode(reportCode); // 报表代码
			freportResultLogDto.setReportName(freportConfigDto
					.getReportName()); // 报表名称
			freportResultLogDto.setResultFlag("1"); // 结果标志 1：成功；0失败
			freportResultLogDto.setOperateDate(new DateTime(
					DateTime.current(), 16)); // 执行日期

			dbm.commitTransaction();
		} catch (Exception ex) {
			freportResultLogDto.setResultFlag("0");
			freportResultLogDto.setResultReason(ex.getMessage());
			dbm.rollbackTransaction();
			throw ex;
		} finally {
			dbm.close();
		}

		return freportResultLogDto;
	}

    /**
     * Writes one block of rows per treaty year in treatyResultList, then one total block, all
     * tagged with ReportSerialno.
     */
    private void getFreportTreatyRenewal0401Detail(DBManager dbm ,String reportCode ,
						   FreportConditionDto freportConditionDto ,
						   String yearMonth ,
						   int maxRow ,
						   String treatyType ,
						   String sectionNo ,
						   String waterFlag,
						   int ReportSerialno ,
						   Collection treatyResultList,
						   String sqlType) throws Exception,SQLException{

		UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
		BLFreportResultAction blFreportResultAction  = new BLFreportResultAction();
		FhTreatyDto fhTreatyDto=null;
		 Collection freportResultList = new ArrayList();
		String uwyear = "";
		String uwyearStr = "";
		String sqlString = "";
		FreportResultDto freportResultDto = null;
		ResultSet rs = null;
		Iterator  it = treatyResultList.iterator();
		int i = 0;
		while(it.hasNext()){
			fhTreatyDto = (FhTreatyDto) it.next();
			uwyear = fhTreatyDto.getUwYear();
			if("1".equals(sqlType)){
				sqlString = uiReinsReportNewTool.getFreportTreatyRenewal0401SQL1(freportConditionDto,
							treatyType,sectionNo,uwyear,waterFlag);
			}else if("2".equals(sqlType)){
				sqlString = uiReinsReportNewTool.getFreportTreatyRenewal0401SQL2(freportConditionDto,
					treatyType,sectionNo,uwyear,waterFlag);
			}

			// Each year is appended as 'y', so two years give '2021','2022', after the trailing
			// comma is cut off below. If treatyResultList is empty, the cut becomes
			// substring(0,-1), which throws, and the caller rolls back the whole report.
			uwyearStr = uwyearStr +"'"+ uwyear +"'," ;

			System.out.println("----报表TreatyRenewal0401SQL----start------"+treatyType);
			System.out.println(sqlString);

			rs = dbm.executeQuery(sqlString);
			while(rs.next())
			{
				// Each treaty year fills a block of 9 rows, placed at row j+i*9 in uwyear order.
				// For example, the second year (i=1) with j=3 lands on row 12. The stride is fixed
				// at 9, so a maxRow above 9 would make the row numbers of adjacent years overlap.
				for(int j=1;j<=maxRow;j++)
				{
					freportResultDto = new FreportResultDto();
					freportResultDto.setTaskCode(freportConditionDto.getTaskCode());     //生成任务号
					freportResultDto.setReportCode(reportCode); //报表代码
					// The underwriting year is stored in the comCode field to tell the blocks
					// apart. The total block uses "Total".
					freportResultDto.setComCode(uwyear);     //机构代码
					freportResultDto.setYearMonth(yearMonth);   //年月
					freportResultDto.setStartDate(freportConditionDto.getStartdateStart());   //起始日期
					freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());   //终止日期
					//行
					freportResultDto.setRowNo(j+i*9);
					//列
					freportResultDto.setColNo(dbm.getInt(rs,"colno"));
					// Rows 7 and 9 are typed as 3 (date). Any other row becomes 3 only when its
					// value is empty.
					if ((j == 7) ||(j == 9))
					{
						freportResultDto.setDataType("3"); //数据类型    0：文本、1：数字、2：百分比、3：日期
					} else {
						freportResultDto.setDataType("1"); //数据类型    0：文本、1：数字、2：百分比、3：日期
					}
					freportResultDto.setValue(dbm.getString(rs,"rowno"+j)); //数字、百分比以小数表示 如20%表示为0.2
					if (("").equals(freportResultDto.getValue())){
						freportResultDto.setDataType("3") ;

					}
					freportResultDto.setDataKind(""+j); //报表编号 针对子模版
					freportResultDto.setReportSerialno(ReportSerialno) ; //报表序号

					freportResultList.add(freportResultDto);
				}
			}
			// i counts every treaty year, even one whose query returned no rows, so its block of
			// row numbers stays reserved.
			i++;
			System.out.println("----报表TreatyRenewal0401SQL----end------"+treatyType);
		}
		//查总计
		uwyearStr = uwyearStr.substring(0,uwyearStr.length()-1) ;
		// The total block goes after the last year, because i now equals the number of years. With
		// 3 years, the totals take rows 28 to 36.
		if("1".equals(sqlType)){
			sqlString = uiReinsReportNewTool.getFreportTreatyRenewal0401SQLTotal1(freportConditionDto,
					treatyType,sectionNo,uwyearStr,waterFlag);
		}else if ("2".equals(sqlType)){
			sqlString = uiReinsReportNewTool.getFreportTreatyRenewal0401SQLTotal2(freportConditionDto,
					treatyType,sectionNo,uwyearStr,waterFlag);
		}
		rs = dbm.executeQuery(sqlString);
		while(rs.next())
		{
				for(int j=1;j<=maxRow;j++)
				{
					freportResultDto = new FreportResultDto();
					freportResultDto.setTaskCode(freportConditionDto.getTaskCode());     //生成任务号
					freportResultDto.setReportCode(reportCode); //报表代码
					freportResultDto.setComCode("Total");     //机构代码
					freportResultDto.setYearMonth(yearMonth);   //年月
					freportResultDto.setStartDate(freportConditionDto.getStartdateStart());   //起始日期
					freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());   //终止日期
					//行
					freportResultDto.setRowNo(j+i*9);
					//列
					freportResultDto.setColNo(dbm.getInt(rs,"colno"));
					if ((j == 7) ||(j == 9))
					{
						freportResultDto.setDataType("3"); //数据类型    0：文本、1：数字、2：百分比、3：日期
					} else {
						freportResultDto.setDataType("1"); //数据类型    0：文本、1：数字、2：百分比、3：日期
					}
					freportResultDto.setValue(dbm.getString(rs,"rowno"+j)); //数字、百分比以小数表示 如20%表示为0.2
					if (("").equals(freportResultDto.getValue())){
						freportResultDto.setDataType("3") ;

					}
					freportResultDto.setDataKind(""+j); //报表编号 针对子模版
					freportResultDto.setReportSerialno(ReportSerialno) ; //报表序号

					freportResultList.add(freportResultDto);
				}
		}
		// All the rows of this call are inserted in one batch, after the total query has been
		// read.
		blFreportResultAction.insertAll(dbm,freportResultList);
		rs.close() ;
	}

	/**
	 * Doubles single quotes so the value stays inside one SQL literal, e.g. O'Neil becomes
	 * O''Neil. A null input returns null, and string concatenation then writes the text null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
