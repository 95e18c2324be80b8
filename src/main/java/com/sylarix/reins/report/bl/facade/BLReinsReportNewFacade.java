/*
 * Runs a reinsurance reporting job identified by a task code. It saves the task's filter
 * conditions, extracts policy, claim, accounting and reserve data into staging tables, turns query
 * rows into report cells, and reads those cells back grouped into display rows. The draw and
 * generate methods load the stored FreportConditionDto for the task and hand it to
 * UIReinsReportNewTool, which returns the SQL text; this class runs that SQL and maps result
 * columns onto FreportResultDto cells addressed by report code, row, column and serial number. A
 * generator deletes the earlier cells for the same task and report and inserts the new set inside
 * one transaction, so a rerun replaces the old cells rather than adding to them. Conditions must
 * be saved before any draw or generate call, because those methods look the condition row up by
 * task code; the draw methods finish by setting the condition flag to '1'.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.report.bl.action.domain.BLFreportAmountBandsAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportConditionAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportConfigAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportNaturalAreaAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportNaturalKindAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportNaturalRiskAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportResultAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportRiskConfigAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportSRSConditionAction;
import com.sylarix.reins.report.dto.custom.FreportForecastTempDto;
import com.sylarix.reins.report.dto.domain.FreportCodeDto;
import com.sylarix.reins.report.dto.domain.FreportConditionDto;
import com.sylarix.reins.report.dto.domain.FreportConfigDto;
import com.sylarix.reins.report.dto.domain.FreportResultDto;
import com.sylarix.reins.report.dto.domain.FreportResultLogDto;
import com.sylarix.reins.report.dto.domain.FreportSRSConditionDto;
import com.sylarix.reins.report.pub.UIReinsReportNewTool;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * Has no fields. Each method creates its own action objects, facades and DBManager, so calls share
 * nothing except the database. The class can therefore be instantiated per request without any
 * setup.
 */
public class BLReinsReportNewFacade {

	/**
	 * 转义SQL字符串字面量中的单引号
	 * 
	 * @param value
	 * @return 转义后的字符串
	 */
	private static String quote(String value) {
		// Doubles every single quote so the value can sit inside a '...' SQL literal: O'Hara
		// becomes O''Hara. A null input returns null, and string concatenation then writes the
		// four letters null between the quotes, so the SQL compares against the text null instead
		// of testing for NULL.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 保存数据信息
	 * 
	 * @param freportConditionDto
	 * @param taskCode
	 * @throws Exception
	 */
	public void saveFreportConditionDto(
			FreportConditionDto freportConditionDto, String taskCode)
			throws Exception {
		// Uses one action object per table behind the condition screen. Each is called with the
		// same DBManager below, so every delete and insert joins the single transaction opened a
		// few lines down.
		BLFreportAmountBandsAction blFreportAmountBandsAction = new BLFreportAmountBandsAction();
		BLFreportNaturalAreaAction blFreportNaturalAreaAction = new BLFreportNaturalAreaAction();
		BLFreportNaturalRiskAction blFreportNaturalRiskAction = new BLFreportNaturalRiskAction();
		BLFreportRiskConfigAction blFreportRiskConfigAction = new BLFreportRiskConfigAction();
		BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
		BLFreportSRSConditionAction blFreportSRSConditionAction = new BLFreportSRSConditionAction();
		BLFreportNaturalKindAction blFreportNaturalKindAction = new BLFreportNaturalKindAction();
        DBManager dbManager = new DBManager();
		try {
			// The data source is looked up by the sysconst.REINS_JNDI configuration key, the same
			// key the other connection-opening methods in this class use. If that key resolves to
			// nothing, open fails before any table is touched.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
			// Replaces the main condition row without any check: the old row is deleted by the
			// taskCode argument, then the DTO is inserted. The argument, not the DTO, decides
			// which stored row is removed.
			blFreportConditionAction.delete(dbManager,taskCode);
			blFreportConditionAction.insert(dbManager,freportConditionDto);
			//险类配置
			if (freportConditionDto.getFreportRiskConfigDtoList() != null
					&& freportConditionDto.getFreportRiskConfigDtoList().size() > 0) {
				// Replaces a child table only when the incoming list has at least one element. A
				// null or empty list does not clear anything, so rows already stored for this task
				// stay in place. Passing an empty list therefore keeps the old risk configuration
				// instead of removing it.
				blFreportRiskConfigAction.delete(dbManager,taskCode);
				blFreportRiskConfigAction.insertAll(dbManager,freportConditionDto
						.getFreportRiskConfigDtoList());
			}
			//自然灾害
			if (freportConditionDto.getFreportNaturalRiskDtoList() != null
					&& freportConditionDto.getFreportNaturalRiskDtoList().size() > 0) {
				// Natural-peril rows follow the same rule: a delete by taskCode, then a bulk
				// insert, and both are skipped when the list is null or empty.
				blFreportNaturalRiskAction.delete(dbManager,taskCode);
				blFreportNaturalRiskAction.insertAll(dbManager,freportConditionDto
						.getFreportNaturalRiskDtoList());
			}
			//标的区域
			if (freportConditionDto.getFreportNaturalAreaDtoList() != null
					&& freportConditionDto.getFreportNaturalAreaDtoList().size() > 0) {
				// Area rows are replaced under the same non-empty guard, so an empty list leaves
				// the previous areas for this task untouched.
				blFreportNaturalAreaAction.delete(dbManager,taskCode);
				blFreportNaturalAreaAction.insertAll(dbManager,freportConditionDto
						.getFreportNaturalAreaDtoList());
			}
			//金额带
			if (freportConditionDto.getFreportAmountBandsDtoList() != null
					&& freportConditionDto.getFreportAmountBandsDtoList().size() > 0) {
				// Amount-band rows follow the same delete-then-insertAll pattern and the same
				// guard against null or empty lists.
				blFreportAmountBandsAction.delete(dbManager,taskCode);
				blFreportAmountBandsAction.insertAll(dbManager,freportConditionDto
						.getFreportAmountBandsDtoList());
			}
			//险种
			if (freportConditionDto.getFreportNaturalKindDtoList() != null
							&& freportConditionDto.getFreportNaturalKindDtoList().size() > 0) {
				// Kind rows are the last list-based child table. Like the others, they are skipped
				// entirely when nothing is supplied.
				blFreportNaturalKindAction.delete(dbManager,taskCode);
				blFreportNaturalKindAction.insertAll(dbManager,freportConditionDto
								.getFreportNaturalKindDtoList());
			}
			//SRS
			FreportSRSConditionDto dto = freportConditionDto.getFreportSRSConditionDto();
			// Writes the SRS condition only when it is present and its own task code equals
			// taskCode. A mismatched code skips this step with no error. A null taskCode together
			// with a non-null SRS DTO throws NullPointerException at equals, and the whole save is
			// rolled back.
			if (dto != null 
					&& taskCode.equals(dto.getTaskCode())) {
				blFreportSRSConditionAction.delete(dbManager,taskCode);
				blFreportSRSConditionAction.insert(dbManager,dto);
			}
			// Commits once, after every table has been written, so the condition and all of its
			// child tables change together or not at all.
			dbManager.commitTransaction();
        }
        catch (Exception e) {
            // On any failure the partial deletes and inserts are undone. The original exception is
            // rethrown unchanged, so the caller sees the real cause.
            dbManager.rollbackTransaction();
            throw e;
        }
        finally {
            // Runs after both commit and rollback, releasing the connection whether or not the
            // save succeeded.
            dbManager.close();
        }
	}
	
	/**
	 * 抽取TR数据处理操作
	 * 
	 * @param taskCode
	 * @param reportType
	 * @throws Exception
	 */
	public void drawDataTRBase(String taskCode,String reportType) throws Exception{
		// Builds the TR staging data for one task inside a single transaction. It clears the old
		// staged rows, refills them from tool-generated SQL, applies fixed and generated updates,
		// and finally flags the condition row.
		UIReinsReportNewTool toll = new UIReinsReportNewTool();
		BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
		DBManager dbManager = new DBManager();
		String strSQL = "";
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Every statement from here to the flag update commits together. A failure at any
            // point leaves the previously staged data exactly as it was.
            dbManager.beginTransaction();
			//查询条件
			FreportConditionDto dto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);
			//数据抽取
			//数据更新前先删除
			//保单表
			strSQL = "delete from freportpolicy where reportType = '" + quote(reportType) + "' and taskCode = '" + quote(taskCode) + "'  ";
			// Removes earlier policy rows for this report type and task before the inserts below,
			// so a rerun does not double them. Claim and accounting rows are cleared the same way
			// on the next two statements.
			dbManager.executeUpdate(strSQL);
			//理赔表
			strSQL = "delete from freportclaim where reportType = '" + quote(reportType) + "' and taskCode = '" + quote(taskCode) + "'  ";
			dbManager.executeUpdate(strSQL);
			//会计表
			strSQL = "delete from freportacc where reportType = '" + quote(reportType) + "' and taskCode = '" + quote(taskCode) + "' ";
			dbManager.executeUpdate(strSQL);
			//危险单位表
			strSQL = "delete from freportdangerunit where taskCode = '" + quote(taskCode) + "' ";
			// The danger-unit table is cleared by taskCode alone, with no reportType filter. A TR
			// run therefore also removes danger units staged for the same task under another
			// report type.
			dbManager.executeUpdate(strSQL);			
			//保单数据
			strSQL = toll.getFreportPolicyPSQL(dto);
			// The policy statements from the tool are passed to executeQuery rather than
			// executeUpdate. The returned value is discarded, so nothing is read back here.
			dbManager.executeQuery(strSQL);
			strSQL = toll.getFreportPolicyESQL(dto);
			dbManager.executeQuery(strSQL);
			//保单数据(台风地震)
			strSQL = toll.getFreportPolicyNaturalSQL(dto,"TY");
			// Natural-catastrophe policy rows use one builder called twice: first with the TY
			// code, then with the EQ code.
			dbManager.executeQuery(strSQL);
			strSQL = toll.getFreportPolicyNaturalSQL(dto,"EQ");
			dbManager.executeQuery(strSQL);
			//理赔
			strSQL = toll.getFreportClaimSQL(dto);
			// Claim staging is built after all policy statements have run in this transaction.
			dbManager.executeUpdate(strSQL);
			//会计
			strSQL = toll.getFreportAccTBSQL(dto);
			// The TB accounting statement runs before the period-based accounting steps that
			// follow.
			dbManager.executeUpdate(strSQL);			
			// accperiod holds a comma-separated list of accounting periods. A null value throws
			// NullPointerException at the split below, and the transaction rolls back.
			String accperiod = dto.getAccperiod();
			String[] str = accperiod.split(",");
			String accperiodStr = "";
			String date = "";
			// Builds a quoted IN-list from the periods. For accperiod 202301,202302 the loop
			// produces '202301','202302', with a trailing comma, and each period goes through
			// quote first.
			for(int i=0; i<str.length; i++){
				accperiodStr += "'" + quote(str[i]) + "',";
			}
			// Drops the last character, which is that trailing comma. split always returns at
			// least one element, so the string is never empty at this point; an empty accperiod
			// yields a single '' entry, giving the list ''.
			accperiodStr = accperiodStr.substring(0,accperiodStr.length() - 1);
			// Deletes accounting rows that have a null taskCode within the listed periods. This
			// runs before the per-period statements below, so those task-less rows are cleared in
			// advance rather than piled up on each run.
			strSQL = "delete from freportacc where reportType = '" + quote(reportType) + "' and taskCode is null and accperiod in (" + accperiodStr + ") ";
			dbManager.executeUpdate(strSQL);
			// Handles each period in the order it appears in accperiod. For each one, the tool
			// derives a companion year-month from the period, and both values go to the WJ
			// statement.
			for(int i=0; i<str.length; i++){
				date = toll.getLastYearMonth(str[i]);
				strSQL = toll.getFreportAccWJSQL(dto,str[i],date);
				dbManager.executeUpdate(strSQL);
			}
			// The TR accounting builder receives the already quoted and trimmed list, not the raw
			// accperiod string.
			strSQL = toll.getFreportAccTRSQL(dto,accperiodStr);
			dbManager.executeUpdate(strSQL);
			strSQL = toll.getFreportAccSQL(dto);			
			dbManager.executeUpdate(strSQL);
			// Danger-unit rows are inserted here, after all accounting statements have run.
			strSQL = toll.getFreportDangerUnitSQL(dto);
			dbManager.executeUpdate(strSQL);			
			//修正指定危险单位的保单号
			strSQL = " update freportdangerunit set policyno = '201043402002015000020' where unitcertino = 'UO012015000000005' and serialno = 1  ";
			dbManager.executeUpdate(strSQL);
			strSQL = " update freportdangerunit set policyno = '201043402002014000023' where unitcertino = 'UO012015000000005' and serialno = 4  ";
			dbManager.executeUpdate(strSQL);			
			// Policy and claim update statements run last, once every staging table for this task
			// has been filled in this transaction.
			strSQL = toll.getFreportPolicyUpdateSQL(dto);
			dbManager.executeUpdate(strSQL);		
			strSQL = toll.getFreportPolicyUpdateOthSQL(dto);
			dbManager.executeUpdate(strSQL);	
			strSQL = toll.getFreportClaimUpdateSQL(dto);
			dbManager.executeUpdate(strSQL);
			// Sets flag '1' on the condition row in the same transaction, so it is stored only if
			// every step above succeeded.
			strSQL = " update freportcondition set flag = '1' where reporttype = '" + quote(reportType) + "' and taskCode = '" + quote(taskCode) + "' ";
			dbManager.executeUpdate(strSQL);
			dbManager.commitTransaction();
        }
        catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        }
        finally {
            dbManager.close();
        }		
	}
	
	/**
	 * 抽取CPTR数据处理操作
	 * 
	 * @param taskCode
	 * @param reportType
	 * @throws Exception
	 */
	public void drawDataCPTRBase(String taskCode,String reportType) throws Exception{
		// CPTR variant of the extraction. It clears and rebuilds only the policy and claim staging
		// rows for this task and report type, and leaves accounting and danger-unit rows
		// untouched.
		UIReinsReportNewTool toll = new UIReinsReportNewTool();
		BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
		DBManager dbManager = new DBManager();
		String strSQL = "";
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
			//查询条件
			FreportConditionDto dto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);
			//数据抽取
			//数据更新前先删除
			//保单表
			strSQL = "delete from freportpolicy where reportType = '" + quote(reportType) + "' and taskCode = '" + quote(taskCode) + "'  ";
			// Claim rows for this task and report type are removed before any rebuild, just like
			// the policy rows on the previous statement.
			dbManager.executeUpdate(strSQL);
			//理赔表
			strSQL = "delete from freportclaim where reportType = '" + quote(reportType) + "' and taskCode = '" + quote(taskCode) + "'  ";
			dbManager.executeUpdate(strSQL);
			//保单数据
			strSQL = toll.getFreportPolicyCPSQL(dto);
			// Policy rows come from a single CP statement whatever the reportType is.
			dbManager.executeQuery(strSQL);
			// The claim statement depends on reportType: '02' uses the CP73 builder and '03' the
			// CP72 builder. Any other value stages policies only, and the flag below is still set.
			if ("02".equals(reportType)){
				//理赔
				strSQL = toll.getFreportClaimCP73SQL(dto);
				dbManager.executeUpdate(strSQL);
			} else if ("03".equals(reportType)){
				//理赔
				strSQL = toll.getFreportClaimCP72SQL(dto);
				dbManager.executeUpdate(strSQL);				
			}
			// The flag is set in the same transaction as the staging work, so it is stored only
			// when the policy and claim steps succeed.
			strSQL = " update freportcondition set flag = '1' where reporttype = '" + quote(reportType) + "' and taskCode = '" + quote(taskCode) + "' ";
			dbManager.executeUpdate(strSQL);
			dbManager.commitTransaction();
        }
        catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        }
        finally {
            dbManager.close();
        }
	}
	
	/**
	 * 抽取SRS数据处理操作
	 * 
	 * @param taskCode
	 * @param reportType
	 * @throws Exception
	 */
	public void drawDataSRSBase(String taskCode,String reportType) throws Exception{
		// Unlike the other draw methods, this one opens no connection itself. It reads and updates
		// the condition through facades and delegates the SQL work to drawDataSRSBase_reins and
		// drawDataSRSBase_reserve, each of which opens and closes its own connection.
		UIReinsReportNewTool toll = new UIReinsReportNewTool();
		BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
        BLFreportSRSConditionFacade blFreportSRSConditionFacade = new BLFreportSRSConditionFacade();
		String strSQL = "";
		try {
            FreportConditionDto freportConditionDto = blFreportConditionFacade.findByPrimaryKey(taskCode);
            // Takes the first four characters of accperiod as the underwriting year. An accperiod
            // shorter than four characters throws StringIndexOutOfBoundsException, and a null one
            // throws NullPointerException.
            String uwyear = freportConditionDto.getAccperiod().substring(0, 4);
            // The start month is January of that year. Example: accperiod 202306 gives uwyear 2023
            // and startYearMonth 202301.
            String startYearMonth = uwyear + "01";
            String endYearMonth = toll.getLastYearMonth1(freportConditionDto.getAccperiod());
            // Builds December of the previous year through integer arithmetic. For uwyear 2023 it
            // computes 2023 - 1 = 2022, giving 202212. A non-numeric year throws
            // NumberFormatException.
            String lastYearMonth = (Integer.parseInt(uwyear) - 1) + "12";
            String preStartYearMonth = toll.getPreStartYearMonth(freportConditionDto.getAccperiod());
            String preLastYearMonth = toll.getPreLastYearMonth(freportConditionDto.getAccperiod());
            // Turns a yyyyMM string into the first day of that month in yyyy-MM-dd form: 202201
            // becomes 2022-01-01. preStartYearMonth must have at least six characters, or
            // substring throws.
            String preStartdateStart = preStartYearMonth.substring(0,4) + "-" + preStartYearMonth.substring(4,6) + "-01";
            // The derived months are set on the DTO so the SQL builders called from
            // drawDataSRSBase_reins can read them. The same DTO object is later passed to update.
            freportConditionDto.setStartYearMonth(startYearMonth);
            freportConditionDto.setEndYearMonth(endYearMonth);
            freportConditionDto.setLastYearMonth(lastYearMonth);
            freportConditionDto.setPreStartYearMonth(preStartYearMonth);
            freportConditionDto.setPreLastYearMonth(preLastYearMonth);
            freportConditionDto.setPreStartdateStart(preStartdateStart);

            FreportSRSConditionDto freportSRSConditionDto = blFreportSRSConditionFacade.findByPrimaryKey(taskCode);
            // The reserve step runs only when the SRS condition's draw-reserve flag is exactly the
            // string 1. Null or any other value skips it.
            String reserveDrawFlag = freportSRSConditionDto.getDrawReserveFlag();         
            // The reins step commits its own transaction before the reserve step starts. A reserve
            // failure therefore leaves the reins staging data committed, while the flag update
            // below is skipped because the exception propagates.
            drawDataSRSBase_reins(freportConditionDto,taskCode,reportType);
            if ("1".equals(reserveDrawFlag)) {
                drawDataSRSBase_reserve(taskCode,reportType,startYearMonth,endYearMonth);
            }
			// The flag is set on the in-memory DTO and persisted through the facade only after
			// both steps finish without an exception.
			freportConditionDto.setFlag("1");
            blFreportConditionFacade.update(freportConditionDto);
        }
        catch (Exception e) {
            // Only rethrows; there is nothing to roll back here because each delegated step
            // manages its own transaction.
            throw e;
        }
	}
	
	/**
	 * 抽取SRS相关处理操作
	 * 
	 * @param freportConditionDto
	 * @param taskCode
	 * @param reportType
	 * @throws Exception
	 */
	public void drawDataSRSBase_reins(FreportConditionDto freportConditionDto,String taskCode,String reportType) throws Exception{
		// Expects endYearMonth to be set on the DTO in yyyyMM form, as drawDataSRSBase does before
		// calling this method. A null value throws NullPointerException at the substring below.
		UIReinsReportNewTool toll = new UIReinsReportNewTool();
        DBManager dbManager = new DBManager();
        String strSQL = "";
        //结束年月晚于2016年1月的报表使用调整后的方式，否则使用原方式
        String strEndYearMonth0 = freportConditionDto.getEndYearMonth();
        // Splits yyyyMM into a year and a month so they can be rejoined as yyyy-MM, the pattern
        // the parser below expects: 201603 becomes 2016-03.
        String strYear = strEndYearMonth0.substring(0,4);
        String strMonth = strEndYearMonth0.substring(4,6);
        String strEndYearMonth = strYear + "-" + strMonth;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
        // Parsing happens outside the try block, so a malformed month throws ParseException before
        // any connection is opened.
        Date endYearMonth = df.parse(strEndYearMonth);
        // The cut-off month used to choose between the two SQL variants further down.
        Date BYearMonth = df.parse("2016-01");   
        //每次抽数前执行清数
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // Clears the accounting staging rows for this task and report type first, inside the
            // same transaction as the rebuild.
            strSQL = "delete from freportacc where reportType = '" + quote(reportType) + "' and taskCode = '" + quote(taskCode) + "'  ";
            dbManager.executeUpdate(strSQL);
            //SRS模块对会计数据进行抽取
            if (BYearMonth.before(endYearMonth)) {
                strSQL = toll.getNewFreportAccHYSRSSQL(freportConditionDto);
            } else {
                strSQL = toll.getFreportAccHYSRSSQL(freportConditionDto);
            }
            dbManager.executeQuery(strSQL);
            // The LF accounting statement has a single variant regardless of the end month.
            strSQL = toll.getFreportAccLFSRSSQL(freportConditionDto);
            dbManager.executeQuery(strSQL);
            // Empties freportcpreinsfeetemp completely, with no task filter. It is then refilled
            // by the two argument-free statements that follow, before the CP accounting statement
            // runs.
            strSQL = "delete from freportcpreinsfeetemp ";
            dbManager.executeUpdate(strSQL);
            strSQL = toll.getFreportAccCPTempSRSSQL1();
            dbManager.executeUpdate(strSQL);
            strSQL = toll.getFreportAccCPTempSRSSQL2();
            dbManager.executeUpdate(strSQL);
            // Repeats the cut-off test, so HY and CP accounting always use the same generation of
            // builders for a given end month.
            if (BYearMonth.before(endYearMonth)) {
                strSQL = toll.getNewFreportAccCPSRSSQL(freportConditionDto);
            } else {
                strSQL = toll.getFreportAccCPSRSSQL(freportConditionDto);
            }
            dbManager.executeQuery(strSQL);
            // The three reins-share statements run in a fixed order after the CP accounting
            // insert.
            strSQL = toll.getFreportSRSReinsShareSQL1(freportConditionDto);
            dbManager.executeUpdate(strSQL);
            strSQL = toll.getFreportSRSReinsShareSQL2(freportConditionDto);
            dbManager.executeUpdate(strSQL);
            strSQL = toll.getFreportSRSReinsShareSQL3(freportConditionDto);
            dbManager.executeUpdate(strSQL);
            // Policy staging rows are cleared only now, after the accounting work. They are
            // rebuilt from the P, E, TY, EQ and 05 statements below.
            strSQL = "delete from freportpolicy where reportType = '" + quote(reportType) + "' and taskCode = '" + quote(taskCode) + "'  ";
            dbManager.executeUpdate(strSQL);
            //保单数据
            strSQL = toll.getFreportPolicyPSRSSQL(freportConditionDto);
            dbManager.executeQuery(strSQL);
            strSQL = toll.getFreportPolicyESRSSQL(freportConditionDto);
            dbManager.executeQuery(strSQL);
            //保单数据(台风地震)
            strSQL = toll.getFreportPolicyNaturalSQL(freportConditionDto, "TY");
            dbManager.executeQuery(strSQL);
            strSQL = toll.getFreportPolicyNaturalSQL(freportConditionDto, "EQ");
            dbManager.executeQuery(strSQL);
            // The 05 policy statement runs after the natural-peril statements. It is the last of
            // the policy inserts.
            strSQL = toll.getFreportPolicy05SRSSQL(freportConditionDto);
            dbManager.executeQuery(strSQL);  

            // The two major-treaty statements run last, once the policy rows for this task exist
            // in the transaction.
            strSQL = toll.getFreportSRSMajorTreatySQL1(freportConditionDto);
            dbManager.executeQuery(strSQL);
            
            strSQL = toll.getFreportSRSMajorTreatySQL2(freportConditionDto);
            dbManager.executeQuery(strSQL);
            // Commits accounting, reins-share, policy and major-treaty work as one unit; any
            // earlier failure rolls all of it back.
            dbManager.commitTransaction();
        }
        catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        }
        finally {
            dbManager.close();
        }
	}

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
		// Transaction handling here differs from the rest of the class. No beginTransaction call
		// is made, and commitTransaction follows each statement rather than coming once at the
		// end. Steps finished before a failure are therefore already committed when the catch runs
		// its rollback.
		DBManager dbm = new DBManager();
		UIReinsReportNewTool uiReinsReportNewTool=new UIReinsReportNewTool();
		String sqlString = "";
		try
		{
			dbm.open(AppConfig.get("sysconst.REINS_JNDI"));
			// Names the database user that holds the reserve data. It is read from configuration
			// and passed to the reserve SQL builders.
			String	dbReserveUser =AppConfig.get("sysconst.DBReserveUser") ;

			// Console markers bracket each phase: reserve extraction, unexpired allocation,
			// outstanding and paid allocation, expiry allocation, IBNR and the summary.
			System.out.println("========准备金数据提取   start=======");
			//出单月份
			sqlString = uiReinsReportNewTool.getFreportSRSReserveSQL1();
			// The first three statements take no arguments and run in a fixed order: issue months,
			// risk class, and the rerun check that deletes earlier data. Later statements depend
			// on what these produce.
			dbm.executeQuery(sqlString);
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
			// From here on the reserve builders receive the reserve user, and the reserve queries
			// are limited by the report end month.
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();

			//准备金提数，附加险种和O0001   经过次险种的
			sqlString = uiReinsReportNewTool.getFreportSRSReserveSQL5(dbReserveUser,endYearMonth);
			dbm.executeQuery(sqlString);
			dbm.commitTransaction();

			//再保款项
			 //计算出准备金不在的险种  起始月 和结束月
			sqlString =" select f.riskcatagory , max(f.accidentmonth) ,min(f.accidentmonth)  from freportforecasttemp  f group by riskcatagory ";
			// Groups freportforecasttemp by risk category. Column 2 is the latest accident month
			// and column 3 the earliest; because max comes before min in the select list, endMonth
			// reads column 2 and startMonth reads column 3.
			String dutyStartMonth = "";
			Collection tempList = new ArrayList();
			// Copies the groups into a list and closes the result set before any further statement
			// runs on this connection.
			ResultSet rs = dbm.executeQuery(sqlString);
			FreportForecastTempDto tempDto = null;
			while (rs.next())
			{
				tempDto = new FreportForecastTempDto();
				tempDto.setRiskcatagory(dbm.getString(rs, 1));
				tempDto.setEndMonth(dbm.getString(rs, 2));
				tempDto.setStartMonth(dbm.getString(rs, 3));
				tempList.add(tempDto);
			}
			rs.close();
			//准备金
			Iterator tempIt = tempList.iterator();
			// Runs one SQL6 statement per risk category, using that category's earliest and latest
			// accident months plus the report end month, and commits after each. With two
			// categories the loop runs twice.
			while(tempIt.hasNext()){
				tempDto = (FreportForecastTempDto)tempIt.next();
				sqlString = uiReinsReportNewTool.getFreportSRSReserveSQL6(dbReserveUser,tempDto.getRiskcatagory(),tempDto.getStartMonth(),tempDto.getEndMonth(),endYearMonth);
				dbm.executeQuery(sqlString);
				dbm.commitTransaction();
			}

			//准备金提数 再保款项
			sqlString = uiReinsReportNewTool.getFreportSRSReserveSQL7(dbReserveUser,startYearMonth,endYearMonth);
			// SQL7 uses the start and end months of the whole report range rather than
			// per-category months.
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

			// Sets the condition flag with direct SQL after all allocation steps. drawDataSRSBase
			// also sets it afterwards through its facade update.
			sqlString=" update freportcondition set flag = '1' where reporttype = '"+quoteLiteral(reportType)+"' and taskCode = '"+quoteLiteral(taskCode)+"' " ;
			dbm.executeUpdate(sqlString);
			dbm.commitTransaction() ;
		}
		catch (Exception ex)
		{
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
		// Turns one value per query row into cells and then appends a single summary cell holding
		// the sum.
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

			// The condition row supplies the report dates and the input for the SQL builder; it is
			// read inside the open transaction.
			FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbm,taskCode);

			// Renders the end date with DateTime format code 12 and strips the hyphens, giving the
			// YYYYMM form noted elsewhere in this class: 2023-12 becomes 202312.
			String yearMonth = new DateTime(freportConditionDto.getStartDateEnd(),12).toString();
			yearMonth = yearMonth.replaceAll("-","");

			//条件
			conditions = " reportCode = '"+quoteLiteral(reportCode)+"' ";
			// The config row for reportCode gives the layout. Here layCol decides how many cells
			// are made from each query row.
			FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbm,conditions);

			freportConfigDto.getLayRow();
			int maxCol = freportConfigDto.getLayCol();

			sqlString = uiReinsReportNewTool.getFreportTreatyRenewal0301SQL(freportConditionDto);
			System.out.println("----报表TreatyRenewal0301SQL----start------");
			System.out.println(sqlString);

			Collection freportResultList = new ArrayList();
			FreportResultDto freportResultDto = null;
			// The result set holds rowNo and value columns. The loop below reads only those two by
			// name.
			ResultSet rs = dbm.executeQuery(sqlString);

			double colTotal = 0.00 ;

			while(rs.next())
			{
				// Each query row produces maxCol cells. Every one of them gets the row's rowNo and
				// the value from the single column named value, while colNo runs from 1 to maxCol.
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
					// An empty value is stored as data type 3 and left out of the total. Any other
					// value must parse as a double, or NumberFormatException aborts the report and
					// the transaction rolls back.
					if (("").equals(freportResultDto.getValue())){
						freportResultDto.setDataType("3") ;

					} else{
						// colTotal adds every non-empty cell built above. With maxCol 1 and rows
						// valued 100.5 and 200, the sum is 300.5.
						colTotal += Double.parseDouble(freportResultDto.getValue()) ;
					}

					freportResultList.add(freportResultDto);
				}
			}
			rs.close();
			//合计行
			freportResultDto = new FreportResultDto();
			// The summary cell is placed at row 0, column 1. It carries the same task, report and
			// date fields as the detail cells.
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
			// Formats the total with two decimals, so 300.5 is stored as 300.50.
			freportResultDto.setValue(decimalFormat.format(colTotal)); //数字、百分比以小数表示 如20%表示为0.2
			freportResultDto.setDataKind(""); //报表编号 针对子模版
			freportResultDto.setReportSerialno(1) ; //报表序号
			colTotal += Double.parseDouble(freportResultDto.getValue()) ;

			freportResultList.add(freportResultDto);


			System.out.println("----报表TreatyRenewal0301SQL----end------");


			// Old cells for this task and report are deleted only after all the new cells have
			// been built. The new set is inserted right after, in the same transaction.
			conditions = " taskCode = '" + quoteLiteral(taskCode) + "' and  reportCode = '"+quoteLiteral(reportCode)+"' ";
			blFreportResultAction.deleteByConditions(dbm,conditions);

			blFreportResultAction.insertAll(dbm,freportResultList);

			freportResultLogDto.setTaskCode(taskCode); //任务号码
			freportResultLogDto.setReportCode(reportCode); //报表代码
			freportResultLogDto.setReportName(freportConfigDto.getReportName()); //报表名称
			freportResultLogDto.setResultFlag("1"); //结果标志 1：成功；0失败
			// The log is filled on success. On failure the catch marks it 0 but then rethrows, so
			// the caller gets the exception rather than the returned log.
			freportResultLogDto.setOperateDate(new DateTime(DateTime.current(),16)); //执行日期


			dbm.commitTransaction();

		}
		catch (Exception ex)
		{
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
		// Builds five blocks of rows through getFreportTreatyRenewal0401Detail, tagging them with
		// report serial numbers 1 to 5. Each block covers every comparable treaty year plus a
		// total block.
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
			conditions = " taskCode = '" + quoteLiteral(taskCode) + "' and  reportCode = '"+ quoteLiteral(reportCode) + "' ";
			// The old cells are deleted first, before any building. The detail method inserts its
			// cells block by block instead of returning them, so the delete must come before the
			// first block is written.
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
				// Takes the section letter from the report code suffix: 01 maps to A, 02 to B and
				// 03 to C. Any other code leaves sectionNo empty.
				sectionNo ="A";
			}else if("TreatyRenewal040102".equals(reportCode)){
				sectionNo ="B";
			}else if("TreatyRenewal040103".equals(reportCode)){
				sectionNo ="C";
			}
			conditions   =	" treatyformalno = '"+quoteLiteral(freportConditionDto.getTreatyFormalNo())+"'  ";
			Collection  thisTreatyList = blFhTreatyAction.findByConditions(dbm,conditions);
			if(thisTreatyList != null && thisTreatyList.size()>0){
				// Only the first treaty matching the formal number is used, and only to read its
				// flag. With no match, waterFlag stays empty and the unflagged branch below is
				// taken.
				fhTreatyDto = (FhTreatyDto)((ArrayList)thisTreatyList).get(0);
				waterFlag = fhTreatyDto.getFlag();  //水位标志
			}

			//查询同一合同类型下起保年度不晚于本合同的各年度合同
			conditions = " treatyType in ( select treatytype from fhtreaty where treatyformalno = '"+quoteLiteral(freportConditionDto.getTreatyFormalNo())+"')" ;
			//本合同是水位合同时只取水位合同，否则只取无标志的合同
			if ("W".equals(waterFlag)){
				// The comparison set is restricted to the same treaty type as the current formal
				// number through the subquery built just above, then filtered by flag.
				conditions = conditions +  " and flag = 'W' ";
			}else{
				conditions = conditions +  " and (flag is null or flag = '' ) " ;
			}
			// Compares uwyear as a string, which orders four-digit years correctly. The list is
			// sorted by uwyear, so the oldest year becomes the first block.
			conditions = conditions + " and uwyear <= '"+quoteLiteral(freportConditionDto.getUwyear())+"' ";
			conditions = conditions + " order by uwyear ";

			// The same list goes to all five detail calls, so every block has the same years in
			// the same order. The calls pass treaty types 31, 21, 51, 31 and 21 with serial
			// numbers 1 to 5; the first three use SQL variant 1 and the last two use variant 2.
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

			// Reached only after all five blocks have been inserted without error, so a success
			// log means every serial number was written.
			freportResultLogDto.setTaskCode(taskCode); // 任务号码
			freportResultLogDto.setReportCode(reportCode); // 报表代码
			freportResultLogDto.setReportName(freportConfigDto
					.getReportName()); // 报表名称
			freportResultLogDto.setResultFlag("1"); // 结果标志 1：成功；0失败
			freportResultLogDto.setOperateDate(new DateTime(
					DateTime.current(), 16)); // 执行日期

			// One commit covers the delete and all five block inserts.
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
     * Appends one block of cells per treaty year plus a total block, then inserts them through the
     * caller's DBManager, so the rows join the caller's transaction.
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
		// Counts the treaties already processed. It offsets row numbers by nine for each treaty.
		int i = 0;
		while(it.hasNext()){
			fhTreatyDto = (FhTreatyDto) it.next();
			// The treaty's underwriting year is both passed to the SQL builder and stored as
			// comCode on every cell of its block.
			uwyear = fhTreatyDto.getUwYear();
			// sqlType 1 or 2 chooses the SQL builder. Any other value leaves sqlString as it was,
			// which on the first pass is the empty string.
			if("1".equals(sqlType)){
				sqlString = uiReinsReportNewTool.getFreportTreatyRenewal0401SQL1(freportConditionDto,
							treatyType,sectionNo,uwyear,waterFlag);
			}else if("2".equals(sqlType)){
				sqlString = uiReinsReportNewTool.getFreportTreatyRenewal0401SQL2(freportConditionDto,
					treatyType,sectionNo,uwyear,waterFlag);
			}

			// Collects the years as a quoted list for the total query: years 2021 and 2022 give
			// '2021','2022', and the trailing comma is trimmed after the loop.
			uwyearStr = uwyearStr +"'"+ uwyear +"'," ;

			System.out.println("----报表TreatyRenewal0401SQL----start------"+treatyType);
			System.out.println(sqlString);

			rs = dbm.executeQuery(sqlString);
			while(rs.next())
			{
				// Each query row is spread over maxRow cells. Cell j takes its value from the
				// column named rownoj, its column number from the row's colno column, and j as its
				// dataKind, which the 0401 query method later maps to a row label.
				for(int j=1;j<=maxRow;j++)
				{
					freportResultDto = new FreportResultDto();
					// The row number is j + i*9. For the third treaty (i = 2) and j from 1 to 9,
					// the rows are 19 to 27. The step of nine is fixed and does not depend on
					// maxRow.
					freportResultDto.setTaskCode(freportConditionDto.getTaskCode());     //生成任务号
					freportResultDto.setReportCode(reportCode); //报表代码
					freportResultDto.setComCode(uwyear);     //机构代码
					freportResultDto.setYearMonth(yearMonth);   //年月
					freportResultDto.setStartDate(freportConditionDto.getStartdateStart());   //起始日期
					freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());   //终止日期
					//行
					freportResultDto.setRowNo(j+i*9);
					//列
					freportResultDto.setColNo(dbm.getInt(rs,"colno"));
					// Positions 7 and 9 are stored as data type 3, and any empty value is switched
					// to type 3 just after.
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
			// Advances the block offset once per treaty, after all of that treaty's query rows
			// have been handled.
			i++;
			System.out.println("----报表TreatyRenewal0401SQL----end------"+treatyType);
		}
		//查总计
		uwyearStr = uwyearStr.substring(0,uwyearStr.length()-1) ;
		// The trailing comma was trimmed just above. With an empty treaty list, uwyearStr is empty
		// and that substring call throws StringIndexOutOfBoundsException, aborting the whole
		// report.
		if("1".equals(sqlType)){
			sqlString = uiReinsReportNewTool.getFreportTreatyRenewal0401SQLTotal1(freportConditionDto,
					treatyType,sectionNo,uwyearStr,waterFlag);
		}else if ("2".equals(sqlType)){
			sqlString = uiReinsReportNewTool.getFreportTreatyRenewal0401SQLTotal2(freportConditionDto,
					treatyType,sectionNo,uwyearStr,waterFlag);
		}
		// Total rows continue the numbering after the last treaty. With three treaties, i is 3, so
		// j from 1 to 9 lands on rows 28 to 36, and comCode is the literal Total.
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
		// Inserts once per call, so each of the five blocks is written before the next one is
		// built. All of them share the caller's open transaction.
		blFreportResultAction.insertAll(dbm,freportResultList);
		rs.close() ;
	}

	/**
	 * Uses the same escaping as quote: each ' becomes '', and null stays null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

    /**
     * 报表TreatyRenewal0402->生成数据
     * @param reportCode  报表编号
     * @param taskCode    批处理任务号
     * @return 返回任务执行结果
     * @throws Exception
     */
    public FreportResultLogDto generateTreatyRenewal0402(String reportCode, String taskCode) throws Exception {
        // Flat report: one cell per query row and configured column, with row numbers taken from
        // the query's rowno column rather than counted.
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool(); //SQL组装工具
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction(); //条件类
        BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction(); //报表结果表
        DBManager dbManager = new DBManager();
        String sqlString = ""; //SQL
        FreportResultLogDto freportResultLogDto = new FreportResultLogDto();

        try {
            //打开连接
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);
            String yearMonth = new DateTime(freportConditionDto.getStartDateEnd(), 12).toString();
            yearMonth = yearMonth.replaceAll("-", "");
            // String.valueOf turns a null reportCode into the text null before escaping, so the
            // config lookup then searches for that literal code.
            String conditions = " reportCode = '" + String.valueOf(reportCode).replace("'", "''") + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbManager, conditions);
            freportConfigDto.getLayRow();
            /**报表最大列*/
            int maxCol = freportConfigDto.getLayCol();

            //调用sql组装方法
            sqlString = uiReinsReportNewTool.getFreportTreatyRenewal0402SQL(freportConditionDto);
            System.out.println("----报表TreatyRenewal0402SQL----start------");
            System.out.println(sqlString);
            Collection resultList = new ArrayList();
            FreportResultDto freportResultDto = null;
            //执行
            ResultSet resultSet = dbManager.executeQuery(sqlString);
            //循环取数据
            while (resultSet.next()) {
                // Column j reads the query column named columnj, for example column4 when j is 4.
                // The query must therefore return column1 up to columnN, where N is layCol.
                for (int j = 1; j <= maxCol; j++) {
                    freportResultDto = new FreportResultDto();
                    freportResultDto.setTaskCode(taskCode);
                    freportResultDto.setReportCode(reportCode);
                    freportResultDto.setComCode("");
                    freportResultDto.setYearMonth(yearMonth);
                    freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                    freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                    freportResultDto.setRowNo(dbManager.getInt(resultSet, "rowno"));
                    freportResultDto.setColNo(j);
                    freportResultDto.setDataType("1");
                    // Columns 4, 8 and 10 are stored as data type 3 and all others as 1. Unlike
                    // several other generators here, an empty value does not change the type.
                    if (j == 4 || j == 8 || j == 10) {
                        freportResultDto.setDataType("3");
                    }
                    freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                    freportResultDto.setDataKind("");
                    freportResultDto.setReportSerialno(1);
                    resultList.add(freportResultDto);
                }
            }
            System.out.println("----报表TreatyRenewal0402SQL----end------");
            // The old cells are removed only after every new cell has been read from the result
            // set, then replaced in the same transaction.
            conditions = " taskCode = '" + String.valueOf(taskCode).replace("'", "''") + "' and  reportCode = '"
                    + String.valueOf(reportCode).replace("'", "''") + "' ";
            //删除本批次的记录
            blFreportResultAction.deleteByConditions(dbManager, conditions);
            //插入本批次的数据
            blFreportResultAction.insertAll(dbManager, resultList);

            freportResultLogDto.setTaskCode(taskCode);
            freportResultLogDto.setReportCode(reportCode);
            freportResultLogDto.setReportName(freportConfigDto.getReportName());
            freportResultLogDto.setResultFlag("1");
            freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));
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
     * 报表TreatyRenewal05->生成数据
     * @param reportCode 报表编号
     * @param taskCode 批处理任务号
     * @return 返回任务执行结果
     * @throws Exception 抛异常
     */
    public FreportResultLogDto generateTreatyRenewal05(String reportCode, String taskCode) throws Exception {
        // Reads query cells, appends a totals row, and zero-fills every missing cell above it, so
        // the stored grid has no gaps.
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool(); //SQL组装工具
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction(); //条件类
        BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction(); //报表结果表
        DBManager dbManager = new DBManager();
        String sqlString = ""; //SQL
        FreportResultLogDto freportResultLogDto = new FreportResultLogDto();

        try {
            //打开连接
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);
            String yearMonth = new DateTime(freportConditionDto.getStartDateEnd(), 12).toString();
            yearMonth = yearMonth.replaceAll("-", "");
            String conditions = " reportCode = '" + String.valueOf(reportCode).replace("'", "''") + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbManager, conditions);
            /**报表最大行*/
            int maxRow = freportConfigDto.getLayRow();
            /**报表最大列*/
            int maxCol = freportConfigDto.getLayCol();
            // The section letter comes from the last digit of the report code: 0501 maps to A,
            // 0502 to B and 0503 to C. Other codes leave it empty. The letter is passed both to
            // the SQL builder and to each cell's dataKind.
            String sectionNo = "";
            if ("TreatyRenewal0501".equals(reportCode)) {
                sectionNo = "A";
            } else if ("TreatyRenewal0502".equals(reportCode)) {
                sectionNo = "B";
            } else if ("TreatyRenewal0503".equals(reportCode)) {
                sectionNo = "C";
            }


            //调用sql组装方法
            sqlString = uiReinsReportNewTool.getFreportTreatyRenewal05SQL(freportConditionDto, sectionNo);
            System.out.println("----报表TreatyRenewal05SQL----start------");
            System.out.println(sqlString);
            // resultList collects everything to insert. The parallel list declared next holds only
            // the cells read from the query, so the sums and gap checks below ignore the totals
            // and fillers.
            Collection resultList = new ArrayList();
            //保存统计数据
            Collection resultListTemp = new ArrayList();
            FreportResultDto freportResultDto = null;
            //执行
            ResultSet resultSet = dbManager.executeQuery(sqlString);
            //循环取数据
            while (resultSet.next()) {
                for (int j = 1; j <= maxCol; j++) {
                    freportResultDto = new FreportResultDto();
                    freportResultDto.setTaskCode(taskCode);
                    freportResultDto.setReportCode(reportCode);
                    freportResultDto.setComCode("");
                    freportResultDto.setYearMonth(yearMonth);
                    freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                    freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                    freportResultDto.setRowNo(dbManager.getInt(resultSet, "rowno"));
                    freportResultDto.setColNo(j);
                    freportResultDto.setDataType("1");
                    freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                    // dataKind carries the section letter, so A, B and C cells for the same row
                    // and column can be told apart.
                    freportResultDto.setDataKind(sectionNo);
                    freportResultDto.setReportSerialno(1);
                    resultList.add(freportResultDto);
                    resultListTemp.add(freportResultDto);
                }
            }
            //计算合计统计
            double sumValueD = 0;
            // The totals row sits at rowNo maxRow. For each column j, it sums the query cells with
            // colNo j: values 10, 20 and 5.5 give 35.5. An empty or non-numeric value throws
            // NumberFormatException and aborts the report.
            for (int j = 1; j <= maxCol; j++) {
                freportResultDto = new FreportResultDto();
                freportResultDto.setTaskCode(taskCode);
                freportResultDto.setReportCode(reportCode);
                freportResultDto.setComCode("");
                freportResultDto.setYearMonth(yearMonth);
                freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                freportResultDto.setRowNo(maxRow);
                freportResultDto.setColNo(j);
                sumValueD = 0;
                for (Iterator it = resultListTemp.iterator(); it.hasNext();) {
                    FreportResultDto freportResultDtoTemp = (FreportResultDto) it.next();
                    if (freportResultDtoTemp.getColNo() == j) {
                        sumValueD += Double.parseDouble(freportResultDtoTemp.getValue());
                    }
                }

                freportResultDto.setDataType("1");
                // Concatenating the double with an empty string renders it in Java's default form,
                // so a whole total is stored as 35.0, not 35.
                freportResultDto.setValue(sumValueD + "");
                freportResultDto.setDataKind(sectionNo);
                freportResultDto.setReportSerialno(1);
                resultList.add(freportResultDto);
            }

            //补全所有行0数据
            FreportResultDto freportResultDtoTemp;
            boolean flag = false;
            // Fills rows 1 to maxRow - 1, leaving the last row to the totals. With maxRow 10,
            // maxCol 3 and query rows 1 and 4, it adds zero cells for rows 2, 3 and 5 to 9 in all
            // three columns.
            for (int i = 1; i < maxRow; i++) { //最后一行为合计行
                for (int j = 1; j <= maxCol; j++) {
                    flag = false; //判断是否有已存在数据
                    // Scans the query cells linearly for each grid position, so the cost grows
                    // with rows times columns times query cells.
                    for (Iterator it = resultListTemp.iterator(); it.hasNext();) {
                        freportResultDtoTemp = (FreportResultDto) it.next();
                        if (i == freportResultDtoTemp.getRowNo() && j == freportResultDtoTemp.getColNo()) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) { //不包含此列，做初始化操作
                        freportResultDto = new FreportResultDto();
                        freportResultDto.setTaskCode(taskCode);
                        freportResultDto.setReportCode(reportCode);
                        freportResultDto.setComCode("");
                        freportResultDto.setYearMonth(yearMonth);
                        freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                        freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                        freportResultDto.setRowNo(i);
                        freportResultDto.setColNo(j);
                        freportResultDto.setDataType("1");
                        // Filler cells hold the numeric text 0 with data type 1, so they read as
                        // zeros rather than blanks.
                        freportResultDto.setValue("0");
                        freportResultDto.setDataKind(sectionNo);
                        freportResultDto.setReportSerialno(1);
                        resultList.add(freportResultDto);
                    }

                }
            }


            System.out.println("----报表TreatyRenewal05SQL----end------");
            conditions = " taskCode = '" + String.valueOf(taskCode).replace("'", "''") + "' and  reportCode = '"
                    + String.valueOf(reportCode).replace("'", "''") + "' ";
            //删除本批次的记录
            blFreportResultAction.deleteByConditions(dbManager, conditions);
            //插入本批次的数据
            blFreportResultAction.insertAll(dbManager, resultList);

            freportResultLogDto.setTaskCode(taskCode);
            freportResultLogDto.setReportCode(reportCode);
            freportResultLogDto.setReportName(freportConfigDto.getReportName());
            freportResultLogDto.setResultFlag("1");
            freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));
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
     * 报表TreatyRenewal06->生成数据
     * @param reportCode 报表编号
     * @param taskCode 批处理任务号
     * @return 返回任务执行结果
     * @throws Exception 抛异常
     */
    public FreportResultLogDto generateTreatyRenewal0601(String reportCode, String taskCode) throws Exception {
        // Flat report in which three columns are converted to dates before being stored; the other
        // columns are copied as strings.
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool(); //SQL组装工具
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction(); //条件类
        BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction(); //报表结果表
        DBManager dbManager = new DBManager();
        String sqlString = ""; //SQL
        FreportResultLogDto freportResultLogDto = new FreportResultLogDto();

        try {
            //打开连接
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);
            String yearMonth = new DateTime(freportConditionDto.getStartDateEnd(), 12).toString();
            yearMonth = yearMonth.replaceAll("-", "");
            String conditions = " reportCode = '" + String.valueOf(reportCode).replace("'", "''") + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbManager, conditions);
            freportConfigDto.getLayRow();
            /**报表最大列*/
            int maxCol = freportConfigDto.getLayCol();
            //调用sql组装方法
            sqlString = uiReinsReportNewTool.getFreportTreatyRenewal0601SQL(freportConditionDto);
            System.out.println("----报表TreatyRenewal06SQL----start------");
            System.out.println(sqlString);
            Collection resultList = new ArrayList();
            FreportResultDto freportResultDto = null;
            //执行
            ResultSet resultSet = dbManager.executeQuery(sqlString);
            //循环取数据
            while (resultSet.next()) {
                for (int j = 1; j <= maxCol; j++) {
                    freportResultDto = new FreportResultDto();
                    freportResultDto.setTaskCode(taskCode);
                    freportResultDto.setReportCode(reportCode);
                    freportResultDto.setComCode("");
                    freportResultDto.setYearMonth(yearMonth);
                    freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                    freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                    freportResultDto.setRowNo(dbManager.getInt(resultSet, "rowno"));
                    freportResultDto.setColNo(j);
                    // Columns 7 to 13 are numeric (type 1). All the others, including the date
                    // columns, are type 3.
                    if (7 <= j && j <= 13) {
                        freportResultDto.setDataType("1");
                    } else {
                        freportResultDto.setDataType("3");
                    }
                    if (j == 2 || j == 3 || j == 5) { //日期列
                        // Columns 2, 3 and 5 are read through getDateTime with format code 13 and
                        // stored as that value's string form. The remaining columns are copied as
                        // plain strings.
                        freportResultDto.setValue(dbManager.getDateTime(resultSet, 13, "column" + j).toString());
                    } else {
                        freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                    }
                    freportResultDto.setDataKind("");
                    freportResultDto.setReportSerialno(1);
                    resultList.add(freportResultDto);
                }
            }
            System.out.println("----报表TreatyRenewal06SQL----end------");
            conditions = " taskCode = '" + String.valueOf(taskCode).replace("'", "''") + "' and  reportCode = '"
                    + String.valueOf(reportCode).replace("'", "''") + "' ";
            //删除本批次的记录
            blFreportResultAction.deleteByConditions(dbManager, conditions);
            //插入本批次的数据
            blFreportResultAction.insertAll(dbManager, resultList);

            freportResultLogDto.setTaskCode(taskCode);
            freportResultLogDto.setReportCode(reportCode);
            freportResultLogDto.setReportName(freportConfigDto.getReportName());
            freportResultLogDto.setResultFlag("1");
            freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));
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
     * 报表TreatyRenewal07->生成数据
     * @param reportCode 报表编号
     * @param taskCode 批处理任务号
     * @return 返回任务执行结果
     * @throws Exception 抛异常
     */
    public FreportResultLogDto generateTreatyRenewal07(String reportCode, String taskCode) throws Exception {
        // Chooses a risk type and a peril code from reportCode, then follows the same
        // total-and-fill pattern as TreatyRenewal05, except that gaps are filled with empty text.
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool(); //SQL组装工具
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction(); //条件类
        BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction(); //报表结果表
        DBManager dbManager = new DBManager();
        String sqlString = ""; //SQL
        FreportResultLogDto freportResultLogDto = new FreportResultLogDto();

        try {
            //打开连接
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);
            String yearMonth = new DateTime(freportConditionDto.getStartDateEnd(), 12).toString();
            yearMonth = yearMonth.replaceAll("-", "");
            String conditions = " reportCode = '" + String.valueOf(reportCode).replace("'", "''") + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbManager, conditions);
            /**报表最大行*/
            int maxRow = freportConfigDto.getLayRow();
            /**报表最大列*/
            int maxCol = freportConfigDto.getLayCol();
            String riskType = "";
            String naturalFlag = "";
            // Codes 0701 to 0704 pair property risk types 01 and 02 with perils TY and EQ. Code
            // 0705 uses 03 with TYEQ, and 0706 uses 04 with TY. An unlisted code leaves both
            // values empty.
            if ("TreatyRenewal0701".equals(reportCode)) {
                riskType = "01";
                naturalFlag = "TY";
            } else if ("TreatyRenewal0702".equals(reportCode)) {
                riskType = "01";
                naturalFlag = "EQ";
            } else if ("TreatyRenewal0703".equals(reportCode)) {
                riskType = "02";
                naturalFlag = "TY";
            } else if ("TreatyRenewal0704".equals(reportCode)) {
                riskType = "02";
                naturalFlag = "EQ";
            } else if ("TreatyRenewal0705".equals(reportCode)) {
                riskType = "03";
                naturalFlag = "TYEQ";
            } else if ("TreatyRenewal0706".equals(reportCode)) {
                riskType = "04";
                naturalFlag = "TY";
            }

            // Only the property builder receives naturalFlag; the engineering (0705) and 0706
            // builders get the risk type alone. An unlisted reportCode leaves sqlString empty, and
            // that empty string is still executed below.
            if ("TreatyRenewal0701".equals(reportCode) || "TreatyRenewal0702".equals(reportCode)
                    || "TreatyRenewal0703".equals(reportCode) || "TreatyRenewal0704".equals(reportCode)) {
                //财产报表
                sqlString = uiReinsReportNewTool.getFreportTreatyRenewal07PropertySQL(freportConditionDto, riskType,
                        naturalFlag);
            }else if("TreatyRenewal0705".equals(reportCode)){
                //工程
                sqlString = uiReinsReportNewTool.getFreportTreatyRenewal07EngSQL(freportConditionDto, riskType);
            }else if("TreatyRenewal0706".equals(reportCode)){
                sqlString = uiReinsReportNewTool.getFreportTreatyRenewal07MBSQL(freportConditionDto, riskType);
            }


            System.out.println("----报表TreatyRenewal07SQL----start------");
            System.out.println(sqlString);
            Collection resultList = new ArrayList();
            //保存统计数据
            Collection resultListTemp = new ArrayList();
            FreportResultDto freportResultDto = null;
            //执行
            ResultSet resultSet = dbManager.executeQuery(sqlString);
            //循环取数据
            while (resultSet.next()) {
                for (int j = 1; j <= maxCol; j++) {
                    freportResultDto = new FreportResultDto();
                    freportResultDto.setTaskCode(taskCode);
                    freportResultDto.setReportCode(reportCode);
                    freportResultDto.setComCode("");
                    freportResultDto.setYearMonth(yearMonth);
                    freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                    freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                    freportResultDto.setRowNo(dbManager.getInt(resultSet, "rowno"));
                    freportResultDto.setColNo(j);
                    freportResultDto.setDataType("1");
                    freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                    freportResultDto.setDataKind("");
                    freportResultDto.setReportSerialno(1);
                    resultList.add(freportResultDto);
                    // Keeps query cells apart from the totals and fillers added later, as in
                    // TreatyRenewal05, so the sums and gap checks only see query data.
                    resultListTemp.add(freportResultDto);
                }
            }
            //计算合计统计
            double sumValueD = 0;
            for (int j = 1; j <= maxCol; j++) {
                freportResultDto = new FreportResultDto();
                freportResultDto.setTaskCode(taskCode);
                freportResultDto.setReportCode(reportCode);
                freportResultDto.setComCode("");
                freportResultDto.setYearMonth(yearMonth);
                freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                // The totals row is placed at maxRow. Every query value in the matching column
                // must parse as a double, or the report aborts.
                freportResultDto.setRowNo(maxRow);
                freportResultDto.setColNo(j);
                sumValueD = 0;
                for (Iterator it = resultListTemp.iterator(); it.hasNext();) {
                    FreportResultDto freportResultDtoTemp = (FreportResultDto) it.next();
                    if (freportResultDtoTemp.getColNo() == j) {
                        sumValueD += Double.parseDouble(freportResultDtoTemp.getValue());
                    }
                }

                freportResultDto.setDataType("1");
                freportResultDto.setValue(sumValueD + "");
                freportResultDto.setDataKind("");
                freportResultDto.setReportSerialno(1);
                resultList.add(freportResultDto);
            }

            //补全缺失的单元格（空值）
            FreportResultDto freportResultDtoTemp;
            boolean flag = false;
            // Gaps in rows 1 to maxRow - 1 are filled with an empty string of type 3, instead of
            // the 0 used by TreatyRenewal05.
            for (int i = 1; i < maxRow; i++) { //最后一行为合计行
                for (int j = 1; j <= maxCol; j++) {
                    flag = false; //判断是否有已存在数据
                    for (Iterator it = resultListTemp.iterator(); it.hasNext();) {
                        freportResultDtoTemp = (FreportResultDto) it.next();
                        if (i == freportResultDtoTemp.getRowNo() && j == freportResultDtoTemp.getColNo()) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) { //不包含此列，做初始化操作
                        freportResultDto = new FreportResultDto();
                        freportResultDto.setTaskCode(taskCode);
                        freportResultDto.setReportCode(reportCode);
                        freportResultDto.setComCode("");
                        freportResultDto.setYearMonth(yearMonth);
                        freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                        freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                        freportResultDto.setRowNo(i);
                        freportResultDto.setColNo(j);
                        freportResultDto.setDataType("3");
                        freportResultDto.setValue("");
                        freportResultDto.setDataKind("");
                        freportResultDto.setReportSerialno(1);
                        resultList.add(freportResultDto);
                    }

                }
            }


            System.out.println("----报表TreatyRenewal07SQL----end------");
            conditions = " taskCode = '" + String.valueOf(taskCode).replace("'", "''") + "' and  reportCode = '"
                    + String.valueOf(reportCode).replace("'", "''") + "' ";
            //删除本批次的记录
            blFreportResultAction.deleteByConditions(dbManager, conditions);
            //插入本批次的数据
            blFreportResultAction.insertAll(dbManager, resultList);

            freportResultLogDto.setTaskCode(taskCode);
            freportResultLogDto.setReportCode(reportCode);
            freportResultLogDto.setReportName(freportConfigDto.getReportName());
            freportResultLogDto.setResultFlag("1");
            freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));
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
	 * Uses replaceAll, but a lone quote has no special meaning in a regular expression, so the
	 * result matches quote and quoteLiteral.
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
		// Sectioned flat report. Columns 1 to 6 are stored as text and 7 onward as numbers, and
		// every cell carries the section letter as its dataKind.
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

			String yearMonth = new DateTime(freportConditionDto
					.getStartDateEnd(), 12).toString();
			yearMonth = yearMonth.replaceAll("-", "");

			// 得到报表提数自定义行列数
			conditions = " reportCode = '" + escapeSqlLiteral(reportCode) + "' ";
			freportConfigDto = blFreportConfigAction.findFreportConfigDto(
					dbManager, conditions);
			maxCol = freportConfigDto.getLayCol();

			// Maps 0801 to A, 0802 to B and 0803 to C. Any other code leaves sectionNo empty, and
			// the empty value is still passed to the SQL builder.
			if ("TreatyRenewal0801".equals(reportCode)) {
				sectionNo = "A";
			} else if ("TreatyRenewal0802".equals(reportCode)) {
				sectionNo = "B";
			}else if ("TreatyRenewal0803".equals(reportCode)) {
				sectionNo = "C";
			} 
		    
			sqlString = uiReinsReportNewTool.getFreportTreatyRenewal08SQL(
					freportConditionDto, sectionNo );
			
			System.out.println("----报表TreatyRenewal08SQL----start------");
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
					// Columns below 7 are type 3 and the rest type 1. An empty value keeps its
					// column's type.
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
		// sectionNo is never assigned here, so dataKind stays blank. The SQL builder takes only
		// the condition DTO.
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
					// Columns 5 to 10 are numeric. Columns 1 to 4 and anything past 10 are stored
					// as text.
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
		// Reads cells back and hangs them on code rows. The code table decides which rows appear
		// and in what order, and cells are matched by rowNo against each code's newcodecode.
		// maxRow and maxCol do not affect the result.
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

				// Null or empty filters are skipped. With both skipped the condition is just 1 =
				// 1, and every stored cell is loaded.
				if (taskCode != null && !"".equals(taskCode)) {
					conditions = conditions + " and taskCode = '" + escapeSqlLiteral(taskCode)
							+ "' ";
				}	

				if (reportCode != null && !"".equals(reportCode)) {
					conditions = conditions + " and reportcode = '" + escapeSqlLiteral(reportCode)
							+ "' ";
				}			

				// Orders cells by row then column, so each row's list built below keeps its
				// columns in ascending order.
				conditions = conditions + " order by rowno , colno ";
				reportRusult = blFreportResultFacade.findByConditions(conditions);
				
				conditions = "";
				
				// Chooses the code type from reportCode: 0301, 0601 and 0402 by exact match, and
				// the 05, 08 and 07 families by substring. A code matching none leaves conditions
				// empty. A null reportCode fails the first equals test and then throws
				// NullPointerException at indexOf.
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

				// For each code row, scans every cell and keeps those whose rowNo matches. Cells
				// whose row has no code entry are left out of the result, so the TreatyRenewal0301
				// summary cell at row 0 appears only if some code carries newcodecode 0.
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
					
					// The matched cells are attached to the code DTO itself, and the code list is
					// returned as the row collection.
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
		// Like queryTreatyRerport, but it builds rows 1 to N itself, where N is the largest row
		// number stored under the filters. Every row number therefore gets an entry, even one with
		// no cells.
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
				
				// getMaxRow receives only the filter, because order by is appended afterwards.
				int maxRowNo = blFreportResultFacade.getMaxRow(conditions);

				conditions = conditions + " order by rowno , colno ";
				reportRusult = blFreportResultFacade.findByConditions(conditions);
				
				conditions = "";
				
				freportCodeDtoList = new ArrayList();
				
				for (int i=1; i<=maxRowNo; i++)
				{
					FreportCodeDto freportCodeDto = new FreportCodeDto();
						// Placeholder rows use the row number as both code and label: row 3 gets
						// codeCode 3, codeCName 3 and newCodeCode 3.
						freportCodeDto.setCodeCode("" + i);
						freportCodeDto.setCodeCName("" + i);
						freportCodeDto.setNewCodeCode(i);
						freportCodeDtoList.add(freportCodeDto);
				}	

				Collection freportResultListTemp = null;
				
				// Matching uses the same row scan as queryTreatyRerport. A number between 1 and N
				// with no cells still gets an empty list.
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
		// Row labels come from the stored cells themselves. Each column-1 cell of the requested
		// serial number becomes one row entry, named by its dataKind, so the rows mirror what
		// getFreportTreatyRenewal0401Detail wrote.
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

				// Filters on one serial number, meaning one of the five blocks. Ordering by
				// comcode before rowno groups each year's cells together.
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
				// The second query takes only column-1 cells. Each stored row contributes exactly
				// one label entry, as long as every row has a column-1 cell.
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
					
					// dataKind 1 to 9 map to Premium, Commission, Tax, Paid Losses, O/S Losses,
					// Incurred Loss, I/L Ratio %, Balance and Balance Ratio %. Only dataKind 1,
					// the first row of each block, gets a codeCode, set to the cell's comCode,
					// which holds the year or Total. Other dataKind values leave the label unset.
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
				    				    
				    
					// The row number links each label to its cells. Rows are unique within one
					// serial number because the detail builder offsets each block by nine.
					freportCodeDtoT.setNewCodeCode(freportResultDto.getRowNo());
					freportCodeDtoList.add(freportCodeDtoT);
					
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

						// The final grouping scans the serial-filtered cells, so a label picks up
						// only cells from its own block.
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
		// Flat report in which each cell's comCode records the row's risk code.
		// queryCPTreatyRerport later uses that value to pick code rows for this report.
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
					// Column 10 is stored as text. An empty value keeps type 1 here, unlike the
					// 3102 and 3103 reports, which switch empty cells to type 3.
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

    /**
     * 生成310202报表结果：逐个险种生成明细，最后再生成不区分险种的一组
     * @throws Exception
     */
	public FreportResultLogDto generateXTreatyRenewal310202(
			String reportCode,String taskCode)throws Exception 
	{
		// Runs the detail builder once for each risk code listed in riskCondition and once more
		// with an empty risk code for the block across all risks. It collects every cell first,
		// then does one delete and one insert.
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
			// A null end date throws NullPointerException at toString before any cell is built.
			endDate = freportConditionDto.getStartDateEnd().toString();
			//获取年月 格式为 YYYYMM
			yearMonth = new DateTime(endDate, 12).toString();
			yearMonth = yearMonth.replaceAll("-", "");
			String tWhere = " reportCode = '"+escapeLiteral(reportCode)+"' ";
			freportConfigDto = bLFreportConfigAction.findFreportConfigDto(dbManager, tWhere);
			// lay_Row becomes the row number for total cells in each block, and lay_Col sets the
			// number of columns read per row.
			lay_Row = freportConfigDto.getLayRow();//行数
			lay_Col = freportConfigDto.getLayCol();//列数
			String t_where = "";
			String riskCode = "";
			
			// riskCondition is a comma-separated list. R1,R2 runs the builder for R1, for R2 and
			// then for an empty code. A null riskCondition throws NullPointerException.
			String[] riskCodessArr=freportConditionDto.getRiskCondition().split(",");
			Collection resultList = new ArrayList();
			Collection resultListTemp = new ArrayList();
			 
			for(int j=0;j<riskCodessArr.length;j++){
	        	riskCode = riskCodessArr[j];
	             resultListTemp = generateXTreatyRenewal310202Detail(dbManager,reportCode,taskCode,riskCode,yearMonth,lay_Row,lay_Col,freportConditionDto);
	             // Each detail call opens its own result sets on this connection and returns plain
	             // DTOs, which are appended in call order.
	             resultList.addAll(resultListTemp);
	        	}
			//不区分险种
			resultListTemp = generateXTreatyRenewal310202Detail(dbManager,reportCode,taskCode,"",yearMonth,lay_Row,lay_Col,freportConditionDto);
			// The combined block is built after the per-risk blocks, so its cells come last in the
			// insert list.
			resultList.addAll(resultListTemp);
			
			//删除报表相关历史数据
			t_where = " taskCode = '"+escapeLiteral(taskCode)+"' and  reportCode = '"+escapeLiteral(reportCode)+"' ";
			// Old cells for the whole report are deleted once, after every block has been built,
			// then the combined list is inserted.
			bLFreportResultAction.deleteByConditions(dbManager, t_where);
			//更新报表数据
			bLFreportResultAction.insertAll(dbManager, resultList);
			
			freportResultLogDto.setTaskCode(taskCode);
			freportResultLogDto.setReportCode(reportCode);
			freportResultLogDto.setReportName(freportConfigDto.getReportName());
			freportResultLogDto.setResultFlag("1");
			freportResultLogDto.setOperateDate(new DateTime(DateTime.current(),16));
			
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
     * 生成310202报表一个险种的明细行及总计行
     */
	private Collection generateXTreatyRenewal310202Detail(DBManager dbManager,String reportCode,String taskCode,
			String riskCode,String yearMonth,int lay_Row, int lay_Col,FreportConditionDto freportConditionDto) throws Exception 
	{
		// Returns cells rather than inserting them, leaving the insert to the caller. Column 8 and
		// any empty value are stored as type 3.
		UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
		String sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal310202SQL( freportConditionDto,riskCode);
		System.out.println("----报表XTreatyRenewal310202----start------");
		System.out.println(sqlString);
		Collection resultList = new ArrayList();
		FreportResultDto freportResultDto = null;
		// Detail rows carry their own rowno. Cells from different risk blocks can share row
		// numbers and are told apart by comCode.
		ResultSet resultSet = dbManager.executeQuery(sqlString);
		while ( resultSet.next() ) 
		{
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
		//总计
		sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal310202TotalSQL(freportConditionDto,riskCode);
		// Every total row is placed at lay_Row, the last configured row. If the total query
		// returns several rows, they all land on that same row number.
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
		
		// Flat report keyed by risk code in comCode. Every column is numeric unless its value is
		// empty.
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
			endDate = freportConditionDto.getStartDateEnd().toString();
			//获取年月 格式为 YYYYMM
			yearMonth = new DateTime(endDate, 12).toString();
			yearMonth = yearMonth.replaceAll("-", "");
			String tWhere = " reportCode = '"+escapeLiteral(reportCode)+"' ";
			freportConfigDto = bLFreportConfigAction.findFreportConfigDto(dbManager, tWhere);
			freportConfigDto.getLayRow();
			lay_Col = freportConfigDto.getLayCol();//列数
			sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal310301SQL( freportConditionDto );
			System.out.println("----报表XTreatyRenewal310301----start------");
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
					freportResultDto.setValue(dbManager.getString(resultSet, "column"+j));
					// An empty value switches that cell to type 3; all other cells stay type 1.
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
	
	//生成310401报表结果
	public FreportResultLogDto generateXTreatyRenewal310401(
			String reportCode,String taskCode)throws Exception {
		
		// Flat report with comCode set from the riskcode column. The first three columns are text.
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
			endDate = freportConditionDto.getStartDateEnd().toString();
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
					// Columns 1 to 3 are type 3, and any empty value becomes type 3 as well.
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
		
		// Flat report with no risk code in comCode, which is left as an empty string. The first
		// four columns are text.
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
			endDate = freportConditionDto.getStartDateEnd().toString();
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
					// comCode is left empty, so queryCPTreatyRerport shows this report through
					// numbered rows rather than code rows.
					freportResultDto.setComCode( "" );
					freportResultDto.setYearMonth(yearMonth);
					freportResultDto.setStartDate( freportConditionDto.getStartdateStart() );
					freportResultDto.setEndDate( freportConditionDto.getStartDateEnd() );
					freportResultDto.setRowNo( dbManager.getInt(resultSet, "rowno") );
					freportResultDto.setColNo( j );
					freportResultDto.setDataType("1");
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
		
		// Flat report in which every column is stored as text. comCode takes the riskcode column.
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
			endDate = freportConditionDto.getStartDateEnd().toString();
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
					// Sets type 3 for every cell, so the later empty-value check never changes
					// anything.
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
		// Doubles single quotes the same way as quote and quoteLiteral; null stays null.
		return value == null ? null : value.replace("'", "''");
	}

    /**
     * 生成XTreatyRenewal320201报表结果，按险种生成明细及汇总行，最后生成总计
     *
     * @param reportCode
     * @param taskCode
     * @return
     * @throws Exception
     */
    public FreportResultLogDto generateXTreatyRenewal320201(String reportCode, String taskCode) throws Exception {
        //实例化类
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
        // Same shape as XTreatyRenewal310202, using the 320201 SQL builders. There are per-risk
        // blocks, then a block with an empty risk code, then one delete and insert.
        BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction();
        Collection resultList;
        Collection resultListTemp;

        //数据库连接类
        DBManager dbManager = new DBManager();

        String conditions;
        String sqlString = "";

        //结果日志
        FreportResultLogDto freportResultLogDto = new FreportResultLogDto();
        new DecimalFormat("0.00");
        try {
            //开启数据库连接，打开事务
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            //查询条件提交
            FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);

            //数据封装，YearMonth为统计年月,
            String yearMonth = new DateTime(freportConditionDto.getStartDateEnd(), 12).toString();
            yearMonth = yearMonth.replaceAll("-", "");

            //生成结果
            conditions = " reportCode = '" + quoteLiteral(reportCode) + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbManager, conditions);
            // maxRow is passed to the detail builder as the row for each block's total cells.
            int maxRow = freportConfigDto.getLayRow();		//表格最大行数，用作汇总行行号
            int maxCol = freportConfigDto.getLayCol();		//表格最大列数

            String riskCodeArr[] = freportConditionDto.getRiskCondition().split(",");
            resultList = new ArrayList();
            resultListTemp = new ArrayList();
            String riskCode = "";
            //先按险种分类处理
            for (int i = 0; i < riskCodeArr.length; i++) {
                riskCode = riskCodeArr[i];
                // Blocks are built in the order the risk codes appear in riskCondition.
                resultListTemp = generateXTreatyRenewal320201Detail(dbManager, reportCode, taskCode, riskCode, yearMonth, maxRow, maxCol, freportConditionDto);
                resultList.addAll(resultListTemp);
            }
            //后处理总计
            resultListTemp = generateXTreatyRenewal320201Detail(dbManager, reportCode, taskCode, "", yearMonth, maxRow, maxCol, freportConditionDto);
            resultList.addAll(resultListTemp);
            //结果入库：先删除相应任务号的数据，再批量插入
            conditions = " taskCode = '" + quoteLiteral(taskCode) + "' and  reportCode = '" + quoteLiteral(reportCode) + "' ";
            // The old cells for this task and report are replaced only after every block has been
            // built without error.
            blFreportResultAction.deleteByConditions(dbManager, conditions);
            blFreportResultAction.insertAll(dbManager, resultList);

            //结果日志
            freportResultLogDto.setTaskCode(taskCode);
            freportResultLogDto.setReportCode(reportCode);
            freportResultLogDto.setReportName(freportConfigDto.getReportName());
            freportResultLogDto.setResultFlag("1");
            freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));

            //提交事务
            dbManager.commitTransaction();
        } catch (Exception e) {
            freportResultLogDto.setResultFlag("0");
            freportResultLogDto.setResultReason(e.getMessage());
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        return freportResultLogDto;

    }

    /**
     * 按险种生成明细行及汇总行
     *
     * @param dbManager
     * @param reportCode
     * @param taskCode
     * @param riskCode
     * @param yearMonth
     * @param maxRow
     * @param maxCol
     * @param freportConditionDto
     */
    private Collection generateXTreatyRenewal320201Detail(DBManager dbManager, String reportCode, String taskCode,
                                                         String riskCode, String yearMonth, int maxRow, int maxCol, FreportConditionDto freportConditionDto) throws Exception {

        // Returns detail and total cells for one risk code. The caller inserts them.
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
        //组织SQL
        String sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal320201SQL(freportConditionDto, riskCode);

        System.out.println("----报表XTreatyRenewal320201----start------");
        System.out.println(sqlString);
        Collection resultList = new ArrayList();
        FreportResultDto freportResultDto = null;
        ResultSet resultSet = dbManager.executeQuery(sqlString);
        //将查询结果放进表freport_result
        while (resultSet.next()) {
            for (int j = 1; j <= maxCol; j++) {
                //结果纪录集
                freportResultDto = new FreportResultDto();

                //数据封装
                freportResultDto.setTaskCode(taskCode);
                freportResultDto.setReportCode(reportCode);
                // comCode takes the riskCode column of each row. This is what
                // queryCPTreatyRerportArea filters on to show one risk.
                freportResultDto.setComCode(dbManager.getString(resultSet, "riskCode"));
                freportResultDto.setYearMonth(yearMonth);
                freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                freportResultDto.setRowNo(dbManager.getInt(resultSet, "rowno"));
                freportResultDto.setColNo(j);
                freportResultDto.setDataType("1");						//默认为数字
                //第8字段为字符
                if (j == 8) {
                    // Column 8 is text, and any empty value is switched to text just after.
                    freportResultDto.setDataType("3");
                }
                freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                //value为空时为字符
                if ("".equals(freportResultDto.getValue())) {
                    freportResultDto.setDataType("3");
                }
                freportResultDto.setDataKind("");
                freportResultDto.setReportSerialno(1);
                resultList.add(freportResultDto);
            }
        }

        //按RiskCode汇总
        sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal320201TotalSQL(freportConditionDto, riskCode);
        // Total rows all take rowNo maxRow, placed after the detail rows of the same block.
        resultSet = dbManager.executeQuery(sqlString);
        //将查询结果放进表freport_result
        while (resultSet.next()) {
            for (int j = 1; j <= maxCol; j++) {
                //结果纪录集
                freportResultDto = new FreportResultDto();

                //数据封装
                freportResultDto.setTaskCode(taskCode);
                freportResultDto.setReportCode(reportCode);
                freportResultDto.setComCode(dbManager.getString(resultSet, "riskCode"));
                freportResultDto.setYearMonth(yearMonth);
                freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                // If the total query returns more than one row, the extra rows reuse maxRow and
                // share its row number.
                freportResultDto.setRowNo(maxRow);
                freportResultDto.setColNo(j);
                freportResultDto.setDataType("1");						//默认为数字
                //第8字段为字符
                if (j == 8) {
                    freportResultDto.setDataType("3");
                }
                freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                //value为空时为字符
                if ("".equals(freportResultDto.getValue())) {
                    freportResultDto.setDataType("3");
                }
                freportResultDto.setDataKind("");
                freportResultDto.setReportSerialno(1);
                resultList.add(freportResultDto);
            }
        }
        //关闭RecordSet
        resultSet.close();
        System.out.println("----报表XTreatyRenewal320201----end------");
        return resultList;

    }


    /**
     * 生成XTreatyRenewal320301报表结果
     *
     * @param reportCode
     * @param taskCode
     * @return
     * @throws Exception
     */
    public FreportResultLogDto generateXTreatyRenewal320301(String reportCode, String taskCode) throws Exception {
        // Flat report with an empty comCode. The first five columns are text.
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
        //实例化类
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
        BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction();

        //数据库连接类
        DBManager dbManager = new DBManager();
        ResultSet resultSet;

        String conditions;
        String sqlString = "";

        //结果纪录集
        FreportResultDto freportResultDto;
        //结果日志
        FreportResultLogDto freportResultLogDto = new FreportResultLogDto();

        new DecimalFormat("0.00");
        try {
            //开启数据库连接，打开事务
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            //查询条件提交
            FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);

            //数据封装，YearMonth为统计年月,
            String yearMonth = new DateTime(freportConditionDto.getStartDateEnd(), 12).toString();
            yearMonth = yearMonth.replaceAll("-", "");

            //生成结果
            conditions = " reportCode = '" + quoteLiteral(reportCode) + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbManager, conditions);
            freportConfigDto.getLayRow();
            int maxCol = freportConfigDto.getLayCol();		//表格最大列数

            sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal320301SQL(freportConditionDto);

            System.out.println("----报表XTreatyRenewal320301----start------");
            System.out.println(sqlString);
            Collection resultList = new ArrayList();
            //将查询结果放进表freport_result
            resultSet = dbManager.executeQuery(sqlString);
            while (resultSet.next()) {
                for (int j = 1; j <= maxCol; j++) {
                    //结果纪录集
                    freportResultDto = new FreportResultDto();

                    //数据封装
                    freportResultDto.setTaskCode(taskCode);
                    freportResultDto.setReportCode(reportCode);
                    freportResultDto.setComCode("");
                    freportResultDto.setYearMonth(yearMonth);
                    freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                    freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                    freportResultDto.setRowNo(dbManager.getInt(resultSet, "rowno"));
                    freportResultDto.setColNo(j);
                    freportResultDto.setDataType("1"); //默认为数字
                    //前五个字段默认为字符串
                    if (j <= 5) {
                        // Columns 1 to 5 are type 3; later columns are type 1 unless empty.
                        freportResultDto.setDataType("3");
                    }
                    freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                    if ("".equals(freportResultDto.getValue())) {
                        freportResultDto.setDataType("3");
                    }
                    freportResultDto.setDataKind("");
                    freportResultDto.setReportSerialno(1);
                    resultList.add(freportResultDto);
                }
            }

            System.out.println("----报表XTreatyRenewal320301----end------");

            //结果入库：先删除相应任务号的数据，再批量插入
            conditions = " taskCode = '" + quoteLiteral(taskCode) + "' and  reportCode = '" + quoteLiteral(reportCode) + "' ";
            blFreportResultAction.deleteByConditions(dbManager, conditions);
            blFreportResultAction.insertAll(dbManager, resultList);

            //结果日志
            freportResultLogDto.setTaskCode(taskCode);
            freportResultLogDto.setReportCode(reportCode);
            freportResultLogDto.setReportName(freportConfigDto.getReportName());
            freportResultLogDto.setResultFlag("1");
            freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));

            //关闭RecordSet
            resultSet.close();
            //提交事务
            dbManager.commitTransaction();
        } catch (Exception e) {
            freportResultLogDto.setResultFlag("0");
            freportResultLogDto.setResultReason(e.getMessage());
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        return freportResultLogDto;

    }

    /**
     * 生成XTreatyRenewal320401报表结果
     *
     * @param reportCode
     * @param taskCode
     * @return
     * @throws Exception
     */
    public FreportResultLogDto generateXTreatyRenewal320401(String reportCode, String taskCode) throws Exception {
        // Flat report with an empty comCode. The first four columns are text.
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
        //实例化类
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
        BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction();

        //数据库连接类
        DBManager dbManager = new DBManager();
        ResultSet resultSet;

        String conditions;
        String sqlString = "";

        //结果纪录集
        FreportResultDto freportResultDto;
        //结果日志
        FreportResultLogDto freportResultLogDto = new FreportResultLogDto();

        new DecimalFormat("0.00");
        try {
            //开启数据库连接，打开事务
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            //查询条件提交
            FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);

            //数据封装，YearMonth为统计年月,
            String yearMonth = new DateTime(freportConditionDto.getStartDateEnd(), 12).toString();
            yearMonth = yearMonth.replaceAll("-", "");

            //生成结果
            conditions = " reportCode = '" + quoteLiteral(reportCode) + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbManager, conditions);
            freportConfigDto.getLayRow();
            int maxCol = freportConfigDto.getLayCol();		//表格最大列数

            sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal320401SQL(freportConditionDto);

            System.out.println("----报表XTreatyRenewal320401----start------");
            System.out.println(sqlString);
            Collection resultList = new ArrayList();
            //将查询结果放进表freport_result
            resultSet = dbManager.executeQuery(sqlString);
            while (resultSet.next()) {
                for (int j = 1; j <= maxCol; j++) {
                    //结果纪录集
                    freportResultDto = new FreportResultDto();

                    //数据封装
                    freportResultDto.setTaskCode(taskCode);
                    freportResultDto.setReportCode(reportCode);
                    freportResultDto.setComCode("");
                    freportResultDto.setYearMonth(yearMonth);
                    freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                    freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                    freportResultDto.setRowNo(dbManager.getInt(resultSet, "rowno"));
                    freportResultDto.setColNo(j);
                    freportResultDto.setDataType("1"); //默认为数字
                    //前四个字段默认为字符串
                    if (j <= 4) {
                        // Columns 1 to 4 are type 3; later columns are type 1 unless empty.
                        freportResultDto.setDataType("3");
                    }
                    freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                    if ("".equals(freportResultDto.getValue())) {
                        freportResultDto.setDataType("3");
                    }
                    freportResultDto.setDataKind("");
                    freportResultDto.setReportSerialno(1);
                    resultList.add(freportResultDto);
                }
            }

            System.out.println("----报表XTreatyRenewal320401----end------");

            //结果入库：先删除相应任务号的数据，再批量插入
            conditions = " taskCode = '" + quoteLiteral(taskCode) + "' and  reportCode = '" + quoteLiteral(reportCode) + "' ";
            blFreportResultAction.deleteByConditions(dbManager, conditions);
            blFreportResultAction.insertAll(dbManager, resultList);

            //结果日志
            freportResultLogDto.setTaskCode(taskCode);
            freportResultLogDto.setReportCode(reportCode);
            freportResultLogDto.setReportName(freportConfigDto.getReportName());
            freportResultLogDto.setResultFlag("1");
            freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));

            //关闭RecordSet
            resultSet.close();
            //提交事务
            dbManager.commitTransaction();
        } catch (Exception e) {
            freportResultLogDto.setResultFlag("0");
            freportResultLogDto.setResultReason(e.getMessage());
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        return freportResultLogDto;

    }


    /**
     * 生成XTreatyRenewal314931报表结果，按险种生成明细及汇总行，最后生成总计
     *
     * @param reportCode
     * @param taskCode
     * @return
     * @throws Exception
     */
    public FreportResultLogDto generateXTreatyRenewal314931(String reportCode, String taskCode) throws Exception {
        //实例化类
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
        // Same per-risk-then-combined pattern as XTreatyRenewal320201, using the 314931 builders.
        BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction();
        Collection resultList;
        Collection resultListTemp;

        //数据库连接类
        DBManager dbManager = new DBManager();

        String conditions;
        String sqlString = "";

        //结果日志
        FreportResultLogDto freportResultLogDto = new FreportResultLogDto();

        new DecimalFormat("0.00");
        try {
            //开启数据库连接，打开事务
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            //查询条件提交
            FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);

            //数据封装，YearMonth为统计年月,
            String yearMonth = new DateTime(freportConditionDto.getStartDateEnd(), 12).toString();
            yearMonth = yearMonth.replaceAll("-", "");

            //生成结果
            conditions = " reportCode = '" + quoteLiteral(reportCode) + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbManager, conditions);
            int maxRow = freportConfigDto.getLayRow();		//表格最大行数，用作汇总行行号
            int maxCol = freportConfigDto.getLayCol();		//表格最大列数

            String riskCodeArr[] = freportConditionDto.getRiskCondition().split(",");
            resultList = new ArrayList();
            resultListTemp = new ArrayList();
            String riskCode = "";
            //先按险种分类处理
            for (int i = 0; i < riskCodeArr.length; i++) {
                riskCode = riskCodeArr[i];
                // Each call returns its block's cells, and they are appended in the order of
                // riskCondition.
                resultListTemp = generateXTreatyRenewal314931Detail(dbManager, reportCode, taskCode, riskCode, yearMonth, maxRow, maxCol, freportConditionDto);
                resultList.addAll(resultListTemp);
            }
            //后处理总计
            resultListTemp = generateXTreatyRenewal314931Detail(dbManager, reportCode, taskCode, "", yearMonth, maxRow, maxCol, freportConditionDto);
            resultList.addAll(resultListTemp);

            //结果入库：先删除相应任务号的数据，再批量插入
            conditions = " taskCode = '" + quoteLiteral(taskCode) + "' and  reportCode = '" + quoteLiteral(reportCode) + "' ";
            blFreportResultAction.deleteByConditions(dbManager, conditions);
            blFreportResultAction.insertAll(dbManager, resultList);

            //结果日志
            freportResultLogDto.setTaskCode(taskCode);
            freportResultLogDto.setReportCode(reportCode);
            freportResultLogDto.setReportName(freportConfigDto.getReportName());
            freportResultLogDto.setResultFlag("1");
            freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));

            //提交事务
            dbManager.commitTransaction();
        } catch (Exception e) {
            freportResultLogDto.setResultFlag("0");
            freportResultLogDto.setResultReason(e.getMessage());
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        return freportResultLogDto;

    }

    /**
     * 按险种生成明细行及汇总行
     *
     * @param dbManager
     * @param reportCode
     * @param taskCode
     * @param riskCode
     * @param yearMonth
     * @param maxRow
     * @param maxCol
     * @param freportConditionDto
     * @return
     * @throws Exception
     */
    private Collection generateXTreatyRenewal314931Detail(DBManager dbManager, String reportCode, String taskCode,
                                                         String riskCode, String yearMonth, int maxRow, int maxCol, FreportConditionDto freportConditionDto) throws Exception {

        // Returns detail and total cells for one risk code. Column 9 is the text column in this
        // report.
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
        //组织SQL
        String sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal314931SQL(freportConditionDto, riskCode);

        System.out.println("----报表XTreatyRenewal314931----start------");
        System.out.println(sqlString);
        Collection resultList = new ArrayList();
        FreportResultDto freportResultDto = null;
        ResultSet resultSet = dbManager.executeQuery(sqlString);
        //将查询结果放进表freport_result
        while (resultSet.next()) {
            for (int j = 1; j <= maxCol; j++) {
                //结果纪录集
                freportResultDto = new FreportResultDto();

                //数据封装
                freportResultDto.setTaskCode(taskCode);
                freportResultDto.setReportCode(reportCode);
                freportResultDto.setComCode(dbManager.getString(resultSet, "riskCode"));
                freportResultDto.setYearMonth(yearMonth);
                freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                freportResultDto.setRowNo(dbManager.getInt(resultSet, "rowno"));
                freportResultDto.setColNo(j);
                freportResultDto.setDataType("1");						//默认为数字
                //第9字段为字符
                if (j == 9) {
                    // Column 9 is stored as type 3, and empty values in any column are switched to
                    // type 3 just below.
                    freportResultDto.setDataType("3");
                }
                freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                //value为空时为字符
                if ("".equals(freportResultDto.getValue())) {
                    freportResultDto.setDataType("3");
                }
                freportResultDto.setDataKind("");
                freportResultDto.setReportSerialno(1);
                resultList.add(freportResultDto);
            }
        }

        //按RiskCode汇总
        sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal314931TotalSQL(freportConditionDto, riskCode);
        resultSet = dbManager.executeQuery(sqlString);
        //将查询结果放进表freport_result
        while (resultSet.next()) {
            for (int j = 1; j <= maxCol; j++) {
                //结果纪录集
                freportResultDto = new FreportResultDto();

                //数据封装
                freportResultDto.setTaskCode(taskCode);
                freportResultDto.setReportCode(reportCode);
                freportResultDto.setComCode(dbManager.getString(resultSet, "riskCode"));
                freportResultDto.setYearMonth(yearMonth);
                freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                // Total rows use maxRow as their row number, as in the 320201 builder.
                freportResultDto.setRowNo(maxRow);
                freportResultDto.setColNo(j);
                freportResultDto.setDataType("1");						//默认为数字
                //第9字段为字符
                if (j == 9) {
                    freportResultDto.setDataType("3");
                }
                freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                //value为空时为字符
                if ("".equals(freportResultDto.getValue())) {
                    freportResultDto.setDataType("3");
                }
                freportResultDto.setDataKind("");
                freportResultDto.setReportSerialno(1);
                resultList.add(freportResultDto);
            }
        }
        //关闭RecordSet
        resultSet.close();
        System.out.println("----报表XTreatyRenewal314931----end------");
        return resultList;

    }

    /**
     * <p>
     * Description: Generation report XTreatyRenewal314941
     * </p>
     *
     * @param reportCode
     *            String
     * @param taskCode
     *            String
     * @return FreportResultLogDto
     * @throws Exception
     */
    public FreportResultLogDto generateXTreatyRenewal314941(String reportCode, String taskCode) throws Exception {
        // Flat report with an empty comCode. Columns 1 to 3 and column 11 are text.
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
        BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction();
        DBManager dbManager = new DBManager();

        String sqlString = "";

        FreportResultLogDto freportResultLogDto = new FreportResultLogDto();

        DecimalFormat df = new DecimalFormat("0.00");

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            // 查询报表生成条件信息
            FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);

            DateTime dt;
            String yearMonth;
            dt = new DateTime(freportConditionDto.getStartDateEnd(), 12);
            yearMonth = dt.toString();
            yearMonth = yearMonth.replaceAll("-", "");

            // 查询报表配置信息
            String conditions = " reportCode = '" + String.valueOf(reportCode).replace("'", "''") + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbManager, conditions);

            int maxRow = freportConfigDto.getLayRow();
            int maxCol = freportConfigDto.getLayCol();

            //获取该报表的查询sql
            sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal314941SQL(freportConditionDto);
            System.out.println("----报表XTreatyRenewal314941----start------");
            System.out.println(sqlString);

            Collection resultList = new ArrayList();
            FreportResultDto freportResultDto = null;

            ResultSet resultSet = dbManager.executeQuery(sqlString);

            while (resultSet.next()) {
                for (int j = 1; j <= maxCol; j++) {
                    freportResultDto = new FreportResultDto();

                    freportResultDto.setTaskCode(taskCode); //设置任务ID
                    freportResultDto.setReportCode(reportCode); //设置报表编码
                    freportResultDto.setComCode("");
                    freportResultDto.setYearMonth(yearMonth); //设置业务年月
                    freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                    freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());

                    freportResultDto.setRowNo(dbManager.getInt(resultSet, "rowno"));
                    freportResultDto.setColNo(j);

                    freportResultDto.setDataType("1");
                    // Columns 1 to 3 and column 11 are type 3, and any empty value becomes type 3.
                    if (j <= 3 || j == 11) {
                        freportResultDto.setDataType("3");
                    }
                    freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                    
                    if("".equals(freportResultDto.getValue())){
                    	freportResultDto.setDataType("3");
                    }
                    freportResultDto.setDataKind("");
                    freportResultDto.setReportSerialno(1);

                    resultList.add(freportResultDto);
                }   
            }

            System.out.println("----报表XTreatyRenewal314941----end------");

            // 删除上次数据
            conditions = " taskCode = '" + String.valueOf(taskCode).replace("'", "''") + "' and  reportCode = '" + String.valueOf(reportCode).replace("'", "''") + "' ";
            blFreportResultAction.deleteByConditions(dbManager, conditions);

            // 保存该次数据
            blFreportResultAction.insertAll(dbManager, resultList);

            freportResultLogDto.setTaskCode(taskCode); //设置任务ID
            freportResultLogDto.setReportCode(reportCode); //设置报表编码
            freportResultLogDto.setReportName(freportConfigDto.getReportName()); //设置报表名称

            freportResultLogDto.setResultFlag("1"); //设置结果标志：1成功 0 失败
            freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16)); //设置结果操作时间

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
     * <p>
     * Description: Generation report XTreatyRenewal314942
     * </p>
     *
     * @param reportCode
     *            String
     * @param taskCode
     *            String
     * @return FreportResultLogDto
     * @throws Exception
     */
    public FreportResultLogDto generateXTreatyRenewal314942(String reportCode, String taskCode) throws Exception {
        // Flat report with an empty comCode. Columns 1 to 4 are text.
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
        BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction();
        DBManager dbManager = new DBManager();

        String sqlString = "";

        FreportResultLogDto freportResultLogDto = new FreportResultLogDto();

        DecimalFormat df = new DecimalFormat("0.00");

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            // 查询报表生成条件信息
            FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);

            DateTime dt;
            String yearMonth;
            dt = new DateTime(freportConditionDto.getStartDateEnd(), 12);
            yearMonth = dt.toString();
            yearMonth = yearMonth.replaceAll("-", "");

            // 查询报表配置信息
            String conditions = " reportCode = '" + String.valueOf(reportCode).replace("'", "''") + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbManager, conditions);

            int maxRow = freportConfigDto.getLayRow();
            int maxCol = freportConfigDto.getLayCol();

            //获取该报表的查询sql
            sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal314942SQL(freportConditionDto);
            System.out.println("----报表XTreatyRenewal314942----start------");
            System.out.println(sqlString);

            Collection resultList = new ArrayList();
            FreportResultDto freportResultDto = null;

            ResultSet resultSet = dbManager.executeQuery(sqlString);

            while (resultSet.next()) {
                for (int j = 1; j <= maxCol; j++) {
                    freportResultDto = new FreportResultDto();

                    freportResultDto.setTaskCode(taskCode); //设置任务ID
                    freportResultDto.setReportCode(reportCode); //设置报表编码
                    freportResultDto.setComCode("");
                    freportResultDto.setYearMonth(yearMonth); //设置业务年月
                    freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                    freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());

                    freportResultDto.setRowNo(dbManager.getInt(resultSet, "rowno"));
                    freportResultDto.setColNo(j);

                    freportResultDto.setDataType("1");
                    // Columns 1 to 4 are type 3, and any empty value also becomes type 3.
                    if (j <= 4) {
                        freportResultDto.setDataType("3");
                    }
                    freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                    
                    if("".equals(freportResultDto.getValue())){
                    	freportResultDto.setDataType("3");
                    }
                    freportResultDto.setDataKind("");
                    freportResultDto.setReportSerialno(1);

                    resultList.add(freportResultDto);
                }   
            }

            System.out.println("----报表XTreatyRenewal314942----end------");

            // 删除上次数据
            conditions = " taskCode = '" + String.valueOf(taskCode).replace("'", "''") + "' and  reportCode = '" + String.valueOf(reportCode).replace("'", "''") + "' ";
            blFreportResultAction.deleteByConditions(dbManager, conditions);

            // 保存该次数据
            blFreportResultAction.insertAll(dbManager, resultList);

            freportResultLogDto.setTaskCode(taskCode); //设置任务ID
            freportResultLogDto.setReportCode(reportCode); //设置报表编码
            freportResultLogDto.setReportName(freportConfigDto.getReportName()); //设置报表名称

            freportResultLogDto.setResultFlag("1"); //设置结果标志：1成功 0 失败
            freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16)); //设置结果操作时间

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
     * <p>
     * Description: Display report results of the given task, grouped into rows by report code
     * </p>
     *
     * @param reportCode
     *            String
     * @param taskCode
     *            String
     * @param maxRow
     *            int
     * @param maxCol
     *            int
     * @return Collection
     * @throws Exception
     */
    public Collection queryCPTreatyRerport(String reportCode, String taskCode,
                                           int maxRow, int maxCol) throws Exception {

       
        // 初始化一些必需信息
        BLFreportResultFacade blFreportResultFacade = new
                BLFreportResultFacade();
        // Four risk-series reports take their rows from the XTRUWResultRiskSeri code table,
        // limited to codes present as comCode among this task's cells. Five other reports get
        // numbered placeholder rows instead. Any other code returns an empty list.
        BLFreportCodeFacade blFreportCodeFacade = new
                BLFreportCodeFacade();

        Collection reportRusult = new ArrayList();
        Collection freportCodeDtoList = new ArrayList();

        try {
        	
            // 查询报表结果数据
            String conditions = " 1 = 1 ";
            if (taskCode != null && !"".equals(taskCode)) {
                conditions = conditions + " and taskCode = '" + taskCode.replace("'", "''") + "' ";
            }
            if (reportCode != null && !"".equals(reportCode)) {
                conditions = conditions + " and reportcode = '" + reportCode.replace("'", "''") +
                             "' ";
            }
          
          
           conditions = conditions + " order by rowno , colno ";
           // Loads every cell for the task and report in row and column order. The branches below
           // decide only which row entries these cells attach to.
           reportRusult = blFreportResultFacade.findByConditions(conditions);

            if ("XTreatyRenewal310201".equals(reportCode)) {
            	
            	// The subquery keeps only code rows whose codecode appears as a comcode among the
            	// cells stored for this task and report, meaning the risk codes the generator
            	// wrote.
            	conditions = " codeType = 'XTRUWResultRiskSeri'  and codecode in (select distinct comcode from freportresult  where taskCode = '" + String.valueOf(taskCode).replace("'", "''") + "' and reportcode = '" + reportCode + "' ) " + 
            				 " and flag = '1' and validstatus = '1' order by newcodecode ";
            	freportCodeDtoList = blFreportCodeFacade.findByConditions(conditions);
            }else if ("XTreatyRenewal310301".equals(reportCode)) {
            	conditions = " codeType = 'XTRUWResultRiskSeri'  and codecode in (select distinct comcode from freportresult  where taskCode = '" + String.valueOf(taskCode).replace("'", "''") + "' and reportcode = '" + reportCode + "' ) " + 
				 " and flag = '1' and validstatus = '1' order by newcodecode ";
            	freportCodeDtoList = blFreportCodeFacade.findByConditions(conditions);
            }else if ("XTreatyRenewal310401".equals(reportCode)) {
            	conditions = " codeType = 'XTRUWResultRiskSeri'  and codecode in (select distinct comcode from freportresult  where taskCode = '" + String.valueOf(taskCode).replace("'", "''") + "' and reportcode = '" + reportCode + "' ) " + 
				 " and flag = '1' and validstatus = '1' order by newcodecode ";
            	freportCodeDtoList = blFreportCodeFacade.findByConditions(conditions);
            }else if ("XTreatyRenewal310402".equals(reportCode) || "XTreatyRenewal320301".equals(reportCode) || "XTreatyRenewal320401".equals(reportCode) 
            		|| "XTreatyRenewal314941".equals(reportCode) || "XTreatyRenewal314942".equals(reportCode)) {

            	// Caps the placeholder count at the stored maximum: maxRow 50 with 12 stored rows
            	// gives rows 1 to 12. A stored maximum at or above maxRow keeps maxRow.
            	int realMaxRow = blFreportResultFacade.getMaxRow(conditions);
            	
            	if(realMaxRow < maxRow){
            		maxRow = realMaxRow;
            	}
            	
            	// Placeholder rows use the row number as code, label and newCodeCode, as in
            	// queryTreatyRerport1.
            	for(int i = 1;i<= maxRow;i++){
            		FreportCodeDto freportCodeDto = new FreportCodeDto();
            		freportCodeDto.setCodeCode("" + i);
            		freportCodeDto.setCodeCName("" + i);
            		freportCodeDto.setNewCodeCode(i);
            		
            		freportCodeDtoList.add(freportCodeDto);
            	}
            }else if ("XTreatyRenewal310403".equals(reportCode)) {
            	conditions = " codeType = 'XTRUWResultRiskSeri'  and codecode in (select distinct comcode from freportresult  where taskCode = '" + String.valueOf(taskCode).replace("'", "''") + "' and reportcode = '" + reportCode + "' ) " + 
				 " and flag = '1' and validstatus = '1' order by newcodecode ";
            	freportCodeDtoList = blFreportCodeFacade.findByConditions(conditions);
            }
            
            Collection freportResultListTemp = null;
            
            // Any reportCode not listed above leaves the list empty, so this loop does nothing and
            // an empty collection is returned.
            Iterator it = freportCodeDtoList.iterator();
            while(it.hasNext()){
            	FreportCodeDto freportCodeDto = (FreportCodeDto) it.next();
            	
                int rowNo = freportCodeDto.getNewCodeCode();

            	freportResultListTemp = new ArrayList();
            	Iterator itTemp = reportRusult.iterator();
            	while(itTemp.hasNext()){
            		FreportResultDto  freportResultDto = (FreportResultDto) itTemp.next();
           
            		// Matches cells only by rowNo, so cells from different comCode blocks that
            		// share a row number are all placed under the same row.
            		if(freportResultDto.getRowNo() ==  rowNo){
            			freportResultListTemp.add(freportResultDto);
            		}
            	}
            	
            	freportCodeDto.setFreportResultDtoList(freportResultListTemp);
            }
            
            return freportCodeDtoList;
        } catch (Exception exception) {
            throw exception;
        }
    }
    
    
    /**
     * <p>
     * Description: Display report results of one risk, grouped into rows by area
     * </p>
     *
     * @param reportCode
     *            String
     * @param taskCode
     *            String
     * @param riskCode
     *            String
     * @param maxRow
     *            int
     * @param maxCol
     *            int
     * @return Collection
     * @throws Exception
     */
    public Collection queryCPTreatyRerportArea(String reportCode, String taskCode,String riskCode,
                                           int maxRow, int maxCol) throws Exception {

       
        // 初始化一些必需信息
        BLFreportResultFacade blFreportResultFacade = new
                BLFreportResultFacade();
        // Shows the cells of one risk block. They are filtered by comCode equal to riskCode and
        // then hung on area code rows.
        BLFreportCodeFacade blFreportCodeFacade = new
                BLFreportCodeFacade();

        Collection reportRusult = new ArrayList();
        Collection freportCodeDtoList = null;

        try {
        	
            // 查询报表结果数据
            String conditions = " 1 = 1 ";
            if (taskCode != null && !"".equals(taskCode)) {
                conditions = conditions + " and taskCode = '" + taskCode.replace("'", "''") + "' ";
            }
            if (reportCode != null && !"".equals(reportCode)) {
                conditions = conditions + " and reportcode = '" + reportCode.replace("'", "''") +
                             "' ";
            }
           
          
           // A null riskCode becomes the text null through String.valueOf, which matches only
           // cells whose comcode is that literal text.
           conditions = conditions + " and comcode = '"+ String.valueOf(riskCode).replace("'", "''") + "' order by rowno , colno ";
           reportRusult = blFreportResultFacade.findByConditions(conditions);

            conditions = "";
            
            // Area rows come from XTRUWStatsAreaSeri only for 310202, 320201 and 314931. For other
            // codes conditions stays empty, and that empty condition is still passed to the code
            // lookup.
            if ("XTreatyRenewal310202".equals(reportCode) || "XTreatyRenewal320201".equals(reportCode) || "XTreatyRenewal314931".equals(reportCode)) {

            	conditions = " codeType = 'XTRUWStatsAreaSeri' and flag = '1' and validstatus = '1' order by newcodecode ";
            }
            freportCodeDtoList = blFreportCodeFacade.findByConditions(conditions);
            
            Collection freportResultListTemp = null;
            
            Iterator it = freportCodeDtoList.iterator();
            while(it.hasNext()){
            	FreportCodeDto freportCodeDto = (FreportCodeDto) it.next();
            	
                int rowNo = freportCodeDto.getNewCodeCode();

            	freportResultListTemp = new ArrayList();
            	Iterator itTemp = reportRusult.iterator();
            	while(itTemp.hasNext()){
            		FreportResultDto  freportResultDto = (FreportResultDto) itTemp.next();
           
            		// Each area row collects the filtered cells whose rowNo equals its
            		// newcodecode; cells on rows with no area code are left out.
            		if(freportResultDto.getRowNo() ==  rowNo){
            			freportResultListTemp.add(freportResultDto);
            		}
            	}
            	
            	freportCodeDto.setFreportResultDtoList(freportResultListTemp);
            }
            
            return freportCodeDtoList;
        } catch (Exception exception) {
            throw exception;
        }
    }
    
    /**
     * <p>
     * Description: Generation report SRS001
     * </p>
     *
     * @param reportCode
     *            String
     * @param taskCode
     *            String
     * @return FreportResultLogDto
     * @throws Exception
     */
    public FreportResultLogDto generateSRS001(String reportCode, String taskCode) throws Exception {
        // Writes three sections: detail rows, total rows and CP detail rows. The first two share
        // serial number 1 and the third uses serial 2.
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
        BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction();
        DBManager dbManager = new DBManager();

        String sqlString = "";

        FreportResultLogDto freportResultLogDto = new FreportResultLogDto();

        DecimalFormat df = new DecimalFormat("0.00");

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            // 查询报表生成条件信息
            FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);

            DateTime dt;
            String yearMonth;
            dt = new DateTime(freportConditionDto.getStartDateEnd(), 12);
            yearMonth = dt.toString();
            yearMonth = yearMonth.replaceAll("-", "");

            // 查询报表配置信息
            String conditions = " reportCode = '" + String.valueOf(reportCode).replace("'", "''") + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbManager, conditions);

            int maxRow = freportConfigDto.getLayRow();
            int maxCol = freportConfigDto.getLayCol();

            //获取该报表的查询sql
            sqlString = uiReinsReportNewTool.getFreportSRS001SQL(freportConditionDto);
            System.out.println("----报表SRS001----start------");
            System.out.println(sqlString);

            Collection resultList = new ArrayList();
            FreportResultDto freportResultDto = null;

            ResultSet resultSet = dbManager.executeQuery(sqlString);

            // Row numbers count query rows in arrival order instead of coming from a rowno column,
            // so the query's sort order decides the layout.
            int rowno = 1;
            while (resultSet.next()) {
                for (int j = 1; j <= maxCol; j++) {
                    freportResultDto = new FreportResultDto();

                    freportResultDto.setTaskCode(taskCode); //设置任务ID
                    freportResultDto.setReportCode(reportCode); //设置报表编码
                    // comCode takes the acctype column, on both the detail and the total rows.
                    freportResultDto.setComCode(dbManager.getString(resultSet, "acctype"));
                    freportResultDto.setYearMonth(yearMonth); //设置业务年月
                    freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                    freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());

                    freportResultDto.setRowNo(rowno);
                    freportResultDto.setColNo(j);

                    freportResultDto.setDataType("1");
                    if (j <= 3) {
                        freportResultDto.setDataType("3");
                    }
                    freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                    
                    if("".equals(freportResultDto.getValue())){
                    	freportResultDto.setDataType("3");
                    }
                    freportResultDto.setDataKind("");
                    freportResultDto.setReportSerialno(1);

                    resultList.add(freportResultDto);
                }
                rowno ++;
            }
            resultSet.close();

            System.out.println("----报表SRS001----end------");
            
            
            //获取该报表合计行的查询sql
            sqlString = uiReinsReportNewTool.getFreportSRS001SQLTol(freportConditionDto);
            System.out.println("----报表SRS001--合计--start------");
            System.out.println(sqlString);

            // Total rows continue the same counter: after five detail rows, the first total row is
            // 6. They keep serial number 1.
            resultSet = dbManager.executeQuery(sqlString);

            while (resultSet.next()) {
                for (int j = 1; j <= maxCol; j++) {
                    freportResultDto = new FreportResultDto();

                    freportResultDto.setTaskCode(taskCode); //设置任务ID
                    freportResultDto.setReportCode(reportCode); //设置报表编码
                    freportResultDto.setComCode(dbManager.getString(resultSet, "acctype"));
                    freportResultDto.setYearMonth(yearMonth); //设置业务年月
                    freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                    freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());

                    freportResultDto.setRowNo(rowno);
                    freportResultDto.setColNo(j);

                    freportResultDto.setDataType("1");
                    if (j <= 3) {
                        freportResultDto.setDataType("3");
                    }
                    freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                    
                    if("".equals(freportResultDto.getValue())){
                    	freportResultDto.setDataType("3");
                    }
                    freportResultDto.setDataKind("");
                    freportResultDto.setReportSerialno(1);

                    resultList.add(freportResultDto);
                }
                rowno ++;
            }
            resultSet.close();
            
            System.out.println("----报表SRS001-合计---end------");
            
            //获取该报表超赔明细的查询sql
            sqlString = uiReinsReportNewTool.getFreportSRS001CPSQL(freportConditionDto);
            System.out.println("----报表SRS001--超赔明细--start------");
            System.out.println(sqlString);
           
            resultSet = dbManager.executeQuery(sqlString);
            // The CP detail restarts at row 1 but uses serial number 2, so it does not collide
            // with the first section. querySRSRerport filters on serial for this report.
            rowno = 1;
            
            while (resultSet.next()) {
                for (int j = 1; j <= maxCol; j++) {
                    freportResultDto = new FreportResultDto();

                    freportResultDto.setTaskCode(taskCode); //设置任务ID
                    freportResultDto.setReportCode(reportCode); //设置报表编码
                    freportResultDto.setComCode("");
                    freportResultDto.setYearMonth(yearMonth); //设置业务年月
                    freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                    freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());

                    freportResultDto.setRowNo(rowno);
                    freportResultDto.setColNo(j);

                    freportResultDto.setDataType("1");
                    // In the CP section the first four columns are text, one more than in the
                    // first two sections.
                    if (j <= 4) {
                        freportResultDto.setDataType("3");
                    }
                    freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                    
                    if("".equals(freportResultDto.getValue())){
                    	freportResultDto.setDataType("3");
                    }
                    freportResultDto.setDataKind("");
                    freportResultDto.setReportSerialno(2);

                    resultList.add(freportResultDto);
                }
                rowno ++;
            }
            resultSet.close();
            
            System.out.println("----报表SRS001--超赔明细--end------");
            // 删除上次数据
            conditions = " taskCode = '" + String.valueOf(taskCode).replace("'", "''") + "' and  reportCode = '" + String.valueOf(reportCode).replace("'", "''") + "' ";
            // Old cells for both serial numbers are deleted together, then all three sections are
            // inserted in one call.
            blFreportResultAction.deleteByConditions(dbManager, conditions);

            // 保存该次数据
            blFreportResultAction.insertAll(dbManager, resultList);

            freportResultLogDto.setTaskCode(taskCode); //设置任务ID
            freportResultLogDto.setReportCode(reportCode); //设置报表编码
            freportResultLogDto.setReportName(freportConfigDto.getReportName()); //设置报表名称

            freportResultLogDto.setResultFlag("1"); //设置结果标志：1成功 0 失败
            freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16)); //设置结果操作时间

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

    //报表对应查询方法
    //获取SRS002对应的SQL文，并且将报表查询信息导入freportresult表
    public FreportResultLogDto generateSRS002(String pReportCode,
    										  String pTaskCode) throws Exception
    {
        // Writes three sections with serial numbers 1, 2 and 3, each numbered from row 1: the D
        // query, then the F query, then the totals. querySRSRerport must be given the serial
        // number to separate them.
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
    	//获取查询对应的查询条件
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
        //获取报表的配置信息
        BLFreportConfigAction blFreportConfigAction= new BLFreportConfigAction();
        //报表结果链接数据库
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction();
    	DBManager dbManager = new DBManager();
		String strSQL="";
		FreportResultLogDto freportResultLogDto=new FreportResultLogDto(); 
		new DecimalFormat("0.00");
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			//查询条件信息
			FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, pTaskCode);   
			
			//日期格式化，取结束日期
			String strDate=new DateTime(freportConditionDto.getStartDateEnd(),12).toString();
			//删除-号，得到数字
	    	strDate = strDate.replaceAll("-","");
	    	
	    	//配置信息
			String conditionSQL=" reportCode = '"+String.valueOf(pReportCode).replace("'", "''")+"' ";
			FreportConfigDto freportConfigDto=blFreportConfigAction.findFreportConfigDto(dbManager, conditionSQL);

			//得到报表的的行数
			freportConfigDto.getLayRow();
			//得到报表的的列数
			int intColCount=freportConfigDto.getLayCol();
			
			//查询SQL
			strSQL=uiReinsReportNewTool.getFreportSRS002SQL(freportConditionDto,"D");
			
			System.out.println("----报表SRS002----start------");
			//打印查询的SQL
			System.out.println(strSQL);
    
			Collection freportResultDtoList = new ArrayList();
			FreportResultDto freportResultDto = null;
		  
			// Row numbers count query rows in arrival order, starting from 1 for each section.
			ResultSet resultSet = dbManager.executeQuery(strSQL);
			int int_rowno = 1;
			while(resultSet.next()){
				for (int i_Temp=1;i_Temp<=intColCount;i_Temp++)
				{
					freportResultDto = new FreportResultDto();
					freportResultDto.setTaskCode(pTaskCode);
					freportResultDto.setReportCode(pReportCode);
					// comCode takes the locationflag column in the D and F sections. The totals
					// section leaves it empty.
					freportResultDto.setComCode(dbManager.getString(resultSet, "locationflag"));
					freportResultDto.setYearMonth(strDate);
					freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
					freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
					freportResultDto.setRowNo(int_rowno);
					freportResultDto.setColNo(i_Temp);
					//默认数据类型为1
					freportResultDto.setDataType("1");
					// The first five columns get data type 6 in the D and F sections. The totals
					// section uses type 3 for those columns instead.
					if (i_Temp<=5){
						freportResultDto.setDataType("6");
					}
					freportResultDto.setValue(dbManager.getString(resultSet, "column" + i_Temp));
					//值为空时，dataType设为3
					if ("".equals(freportResultDto.getValue())){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setDataKind("");
					freportResultDto.setReportSerialno(1);
					freportResultDtoList.add(freportResultDto);
				}
				//添加行数
				int_rowno++;
			}
			
			resultSet.close();
			System.out.println("----报表SRS002----end------");
			
			//查询SQL
			strSQL=uiReinsReportNewTool.getFreportSRS002SQL(freportConditionDto,"F");
			System.out.println("----报表SRS002----start------");
			//打印查询的SQL
			System.out.println(strSQL);
			resultSet = dbManager.executeQuery(strSQL);
			// The counter is reset for the F section, whose cells use serial number 2.
			int_rowno = 1;
			while(resultSet.next()){
				for (int i_Temp=1;i_Temp<=intColCount;i_Temp++)
				{
					freportResultDto = new FreportResultDto();
					freportResultDto.setTaskCode(pTaskCode);
					freportResultDto.setReportCode(pReportCode);
					freportResultDto.setComCode(dbManager.getString(resultSet, "locationflag"));
					freportResultDto.setYearMonth(strDate);
					freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
					freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
					freportResultDto.setRowNo(int_rowno);
					freportResultDto.setColNo(i_Temp);
					//默认数据类型为1
					freportResultDto.setDataType("1");
					if (i_Temp<=5){
						freportResultDto.setDataType("6");
					}
					freportResultDto.setValue(dbManager.getString(resultSet, "column" + i_Temp));
					//值为空时，dataType设为3
					if ("".equals(freportResultDto.getValue())){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setDataKind("");
					freportResultDto.setReportSerialno(2);
					freportResultDtoList.add(freportResultDto);
				}
				//添加行数
				int_rowno++;
			}
			resultSet.close();
			System.out.println("----报表SRS002----end------");
			
			//查询SQL合计
			strSQL=uiReinsReportNewTool.getFreportSRS002SQLTol(freportConditionDto);
			System.out.println("----报表SRS002--合计--start------");
			//打印查询的SQL
			System.out.println(strSQL);
			// The totals section starts again at row 1 with serial number 3 and uses type 3 for
			// its first five columns.
			resultSet = dbManager.executeQuery(strSQL);
			int_rowno = 1;
			while(resultSet.next()){
				for (int i_Temp=1;i_Temp<=intColCount;i_Temp++)
				{
					freportResultDto = new FreportResultDto();
					freportResultDto.setTaskCode(pTaskCode);
					freportResultDto.setReportCode(pReportCode);
					freportResultDto.setComCode("");
					freportResultDto.setYearMonth(strDate);
					freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
					freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
					freportResultDto.setRowNo(int_rowno);
					freportResultDto.setColNo(i_Temp);
					//默认数据类型为1
					freportResultDto.setDataType("1");
					if (i_Temp<=5){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setValue(dbManager.getString(resultSet, "column" + i_Temp));
					//值为空时，dataType设为3
					if ("".equals(freportResultDto.getValue())){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setDataKind("");
					freportResultDto.setReportSerialno(3);
					freportResultDtoList.add(freportResultDto);
				}
				//添加行数
				int_rowno++;
			}
			resultSet.close();
			System.out.println("----报表SRS002-合计---end------");
			//先删除之前生成的报表
			conditionSQL = " taskCode = '" + String.valueOf(pTaskCode).replace("'", "''") + "' and  reportCode = '" + String.valueOf(pReportCode).replace("'", "''")	+ "' ";
			// Replaces the cells of all three sections in a single delete and insert inside the
			// open transaction.
			blFreportResultAction.deleteByConditions(dbManager, conditionSQL);
			//执行保存报表结果
			blFreportResultAction.insertAll(dbManager, freportResultDtoList);
			//上面的执行没有异常，说明生成报表成功
			freportResultLogDto.setTaskCode(pTaskCode);
			freportResultLogDto.setReportCode(pReportCode);
			freportResultLogDto.setReportName(freportConfigDto.getReportName());
			freportResultLogDto.setResultFlag("1");
			freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));
			dbManager.commitTransaction();
		}catch (Exception ex){
			freportResultLogDto.setResultFlag("0");
			freportResultLogDto.setResultReason(ex.getMessage());
			dbManager.rollbackTransaction();
			throw ex;
		}finally{
			dbManager.close();
		}
		return freportResultLogDto;
    }
    //获取SRS003对应的SQL文，并且将报表查询信息导入freportresult表
    public FreportResultLogDto generateSRS003(String pReportCode,
    										  String pTaskCode) throws Exception
    {
        // Single-section report numbered by arrival order. comCode holds the reinscode column, and
        // the first four columns are text.
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
    	//获取查询对应的查询条件
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
        //获取报表的配置信息
        BLFreportConfigAction blFreportConfigAction= new BLFreportConfigAction();
        //报表结果链接数据库
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction();
    	DBManager dbManager = new DBManager();
		String strSQL="";
		FreportResultLogDto freportResultLogDto=new FreportResultLogDto(); 
		new DecimalFormat("0.00");
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			//查询条件信息
			FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, pTaskCode);   
			
			//日期格式化，取结束日期
			String strDate=new DateTime(freportConditionDto.getStartDateEnd(),12).toString();
			//删除-号，得到数字
	    	strDate = strDate.replaceAll("-","");
	    	
	    	//配置信息
			String conditionSQL=" reportCode = '"+String.valueOf(pReportCode).replace("'", "''")+"' ";
			FreportConfigDto freportConfigDto=blFreportConfigAction.findFreportConfigDto(dbManager, conditionSQL);

			//得到报表的的行数
			freportConfigDto.getLayRow();
			//得到报表的的列数
			int intColCount=freportConfigDto.getLayCol();
			
			//查询SQL
			strSQL=uiReinsReportNewTool.getFreportSRS003SQL(freportConditionDto);
			
			System.out.println("----报表SRS003----start------");
			//打印查询的SQL
			System.out.println(strSQL);
    
			Collection freportResultDtoList = new ArrayList();
			FreportResultDto freportResultDto = null;
		  
			ResultSet resultSet = dbManager.executeQuery(strSQL);
			int int_rowno = 1;
			while(resultSet.next()){
				for (int i_Temp=1;i_Temp<=intColCount;i_Temp++)
				{
					freportResultDto = new FreportResultDto();
					freportResultDto.setTaskCode(pTaskCode);
					freportResultDto.setReportCode(pReportCode);
					freportResultDto.setComCode(dbManager.getString(resultSet, "reinscode"));
					freportResultDto.setYearMonth(strDate);
					freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
					freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
					freportResultDto.setRowNo(int_rowno);
					freportResultDto.setColNo(i_Temp);
					//默认数据类型为1
					freportResultDto.setDataType("1");
					// Columns 1 to 4 are type 3; later columns are type 1 unless empty.
					if (i_Temp<=4){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setValue(dbManager.getString(resultSet, "column" + i_Temp));
					//值为空时，dataType设为3
					if ("".equals(freportResultDto.getValue())){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setDataKind("");
					freportResultDto.setReportSerialno(1);
					freportResultDtoList.add(freportResultDto);
				}
				//添加行数
				int_rowno++;
			}
			
			resultSet.close();
			System.out.println("----报表SRS003----end------");

			//先删除之前生成的报表
			conditionSQL = " taskCode = '" + String.valueOf(pTaskCode).replace("'", "''") + "' and  reportCode = '" + String.valueOf(pReportCode).replace("'", "''")	+ "' ";
			blFreportResultAction.deleteByConditions(dbManager, conditionSQL);
			//执行保存报表结果
			blFreportResultAction.insertAll(dbManager, freportResultDtoList);
			//上面的执行没有异常，说明生成报表成功
			freportResultLogDto.setTaskCode(pTaskCode);
			freportResultLogDto.setReportCode(pReportCode);
			freportResultLogDto.setReportName(freportConfigDto.getReportName());
			freportResultLogDto.setResultFlag("1");
			freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));
			dbManager.commitTransaction();
		}catch (Exception ex){
			freportResultLogDto.setResultFlag("0");
			freportResultLogDto.setResultReason(ex.getMessage());
			dbManager.rollbackTransaction();
			throw ex;
		}finally{
			dbManager.close();
		}
		return freportResultLogDto;
    }
    //获取SRS004对应的SQL文，并且将报表查询信息导入freportresult表
    public FreportResultLogDto generateSRS004(String pReportCode,
    										  String pTaskCode) throws Exception
    {
        // Single-section report whose SQL also takes the reinsurer code stored on the task's SRS
        // condition row. comCode holds uwyear.
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
    	//获取查询对应的查询条件
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
        //SRS报表的查询条件
        BLFreportSRSConditionAction blFreportSRSConditionAction = new BLFreportSRSConditionAction();
        //获取报表的配置信息
        BLFreportConfigAction blFreportConfigAction= new BLFreportConfigAction();
        //报表结果链接数据库
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction();
    	DBManager dbManager = new DBManager();
		String strSQL="";
		FreportResultLogDto freportResultLogDto=new FreportResultLogDto(); 
		new DecimalFormat("0.00");
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			//查询条件信息
			FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, pTaskCode);   
			//SRS报表的查询条件信息
			FreportSRSConditionDto freportSRSConditionDto = blFreportSRSConditionAction.findByPrimaryKey(dbManager, pTaskCode);
			//日期格式化，取结束日期
			String strDate=new DateTime(freportConditionDto.getStartDateEnd(),12).toString();
			//删除-号，得到数字
	    	strDate = strDate.replaceAll("-","");
	    	
	    	//配置信息
			String conditionSQL=" reportCode = '"+String.valueOf(pReportCode).replace("'", "''")+"' ";
			FreportConfigDto freportConfigDto=blFreportConfigAction.findFreportConfigDto(dbManager, conditionSQL);

			//得到报表的的行数
			freportConfigDto.getLayRow();
			//得到报表的的列数
			int intColCount=freportConfigDto.getLayCol();
			
			//查询SQL
			strSQL=uiReinsReportNewTool.getFreportSRS004SQL(freportConditionDto,freportSRSConditionDto.getReinsCode());
			
			// The builder above received the SRS condition's reinsurer code alongside the main
			// condition, so both rows must exist for this task.
			System.out.println("----报表SRS004----start------");
			//打印查询的SQL
			System.out.println(strSQL);
    
			Collection freportResultDtoList = new ArrayList();
			FreportResultDto freportResultDto = null;
		  
			ResultSet resultSet = dbManager.executeQuery(strSQL);
			int int_rowno = 1;
			while(resultSet.next()){
				for (int i_Temp=1;i_Temp<=intColCount;i_Temp++)
				{
					freportResultDto = new FreportResultDto();
					freportResultDto.setTaskCode(pTaskCode);
					freportResultDto.setReportCode(pReportCode);
					freportResultDto.setComCode(dbManager.getString(resultSet, "uwyear"));
					freportResultDto.setYearMonth(strDate);
					freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
					freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
					freportResultDto.setRowNo(int_rowno);
					freportResultDto.setColNo(i_Temp);
					//默认数据类型为1
					freportResultDto.setDataType("1");
					// Only the first two columns are text in this report.
					if (i_Temp<=2){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setValue(dbManager.getString(resultSet, "column" + i_Temp));
					//值为空时，dataType设为3
					if ("".equals(freportResultDto.getValue())){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setDataKind("");
					freportResultDto.setReportSerialno(1);
					freportResultDtoList.add(freportResultDto);
				}
				//添加行数
				int_rowno++;
			}
			
			resultSet.close();
			System.out.println("----报表SRS004----end------");

			//先删除之前生成的报表
			conditionSQL = " taskCode = '" + String.valueOf(pTaskCode).replace("'", "''") + "' and  reportCode = '" + String.valueOf(pReportCode).replace("'", "''")	+ "' ";
			blFreportResultAction.deleteByConditions(dbManager, conditionSQL);
			//执行保存报表结果
			blFreportResultAction.insertAll(dbManager, freportResultDtoList);
			//上面的执行没有异常，说明生成报表成功
			freportResultLogDto.setTaskCode(pTaskCode);
			freportResultLogDto.setReportCode(pReportCode);
			freportResultLogDto.setReportName(freportConfigDto.getReportName());
			freportResultLogDto.setResultFlag("1");
			freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));
			dbManager.commitTransaction();
		}catch (Exception ex){
			freportResultLogDto.setResultFlag("0");
			freportResultLogDto.setResultReason(ex.getMessage());
			dbManager.rollbackTransaction();
			throw ex;
		}finally{
			dbManager.close();
		}
		return freportResultLogDto;
    }
    //获取SRS005对应的SQL文，并且将报表查询信息导入freportresult表
    public FreportResultLogDto generateSRS005(String pReportCode,
    										  String pTaskCode) throws Exception
    {
        // Single-section report with comCode set from the treatyformalno column. Only column 1 is
        // text.
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
    	//获取查询对应的查询条件
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
        //SRS报表的查询条件
        BLFreportSRSConditionAction blFreportSRSConditionAction = new BLFreportSRSConditionAction();
        //获取报表的配置信息
        BLFreportConfigAction blFreportConfigAction= new BLFreportConfigAction();
        //报表结果链接数据库
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction();
    	DBManager dbManager = new DBManager();
		String strSQL="";
		FreportResultLogDto freportResultLogDto=new FreportResultLogDto(); 
		new DecimalFormat("0.00");
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			//查询条件信息
			FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, pTaskCode);   
			//SRS报表的查询条件信息
			blFreportSRSConditionAction.findByPrimaryKey(dbManager, pTaskCode);
			//日期格式化，取结束日期
			String strDate=new DateTime(freportConditionDto.getStartDateEnd(),12).toString();
			//删除-号，得到数字
	    	strDate = strDate.replaceAll("-","");
	    	
	    	//配置信息
			String conditionSQL=" reportCode = '"+String.valueOf(pReportCode).replace("'", "''")+"' ";
			FreportConfigDto freportConfigDto=blFreportConfigAction.findFreportConfigDto(dbManager, conditionSQL);

			//得到报表的的行数
			freportConfigDto.getLayRow();
			//得到报表的的列数
			int intColCount=freportConfigDto.getLayCol();
			
			//查询SQL
			strSQL=uiReinsReportNewTool.getFreportSRS005SQL(freportConditionDto);
			
			System.out.println("----报表SRS005----start------");
			//打印查询的SQL
			System.out.println(strSQL);
    
			Collection freportResultDtoList = new ArrayList();
			FreportResultDto freportResultDto = null;
		  
			ResultSet resultSet = dbManager.executeQuery(strSQL);
			int int_rowno = 1;
			while(resultSet.next()){
				for (int i_Temp=1;i_Temp<=intColCount;i_Temp++)
				{
					freportResultDto = new FreportResultDto();
					freportResultDto.setTaskCode(pTaskCode);
					freportResultDto.setReportCode(pReportCode);
					freportResultDto.setComCode(dbManager.getString(resultSet, "treatyformalno"));
					freportResultDto.setYearMonth(strDate);
					freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
					freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
					freportResultDto.setRowNo(int_rowno);
					freportResultDto.setColNo(i_Temp);
					//默认数据类型为1
					freportResultDto.setDataType("1");
					// Column 1 is type 3, and any empty value becomes type 3.
					if (i_Temp==1){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setValue(dbManager.getString(resultSet, "column" + i_Temp));
					//值为空时，dataType设为3
					if ("".equals(freportResultDto.getValue())){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setDataKind("");
					freportResultDto.setReportSerialno(1);
					freportResultDtoList.add(freportResultDto);
				}
				//添加行数
				int_rowno++;
			}
			
			resultSet.close();
			System.out.println("----报表SRS005----end------");
			//先删除之前生成的报表
			conditionSQL = " taskCode = '" + String.valueOf(pTaskCode).replace("'", "''") + "' and  reportCode = '" + String.valueOf(pReportCode).replace("'", "''")	+ "' ";
			blFreportResultAction.deleteByConditions(dbManager, conditionSQL);
			//执行保存报表结果
			blFreportResultAction.insertAll(dbManager, freportResultDtoList);
			//上面的执行没有异常，说明生成报表成功
			freportResultLogDto.setTaskCode(pTaskCode);
			freportResultLogDto.setReportCode(pReportCode);
			freportResultLogDto.setReportName(freportConfigDto.getReportName());
			freportResultLogDto.setResultFlag("1");
			freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));
			dbManager.commitTransaction();
		}catch (Exception ex){
			freportResultLogDto.setResultFlag("0");
			freportResultLogDto.setResultReason(ex.getMessage());
			dbManager.rollbackTransaction();
			throw ex;
		}finally{
			dbManager.close();
		}
		return freportResultLogDto;
    }
    
    /**
     * 查询SRS报表信息
     * @param pReportCode 报表编码
     * @param pTaskCode 任务号
     * @param pReportserialno 报表序号
     * @return Collection 
     * @throws Exception
     */
    public Collection querySRSRerport(String pReportCode,	
			  						  String pTaskCode,
			  						  String pReportserialno) throws Exception{
    	// Reads SRS cells back as numbered rows, from 1 up to the largest stored row number, with
    	// each row holding its cells in column order.
    	BLFreportResultFacade  blFreportResultFacade= new BLFreportResultFacade();
        String strSQL = "";
        //存储从数据库中获取的所有的Dto信息
        Collection freportResultDtoList = new ArrayList();
        //按行号生成的行数据，每一行挂上该行的报表结果
        Collection  freportCodeDtoList = null;
        try {
			//查询条件为空时，进行初始化。
			strSQL = " 1 = 1 ";
			if (pTaskCode != null && !"".equals(pTaskCode)) {
				strSQL += " and taskCode = '" + pTaskCode.replace("'", "''") + "' ";
			}

			if (pReportCode != null && !"".equals(pReportCode)) {
				strSQL += " and reportcode = '" + pReportCode.replace("'", "''") + "' ";
			}
			// SRS001 and SRS002 store several sections under different serial numbers, so for them
			// the serial filter is added. pReportserialno must then be an integer string,
			// surrounding spaces allowed, or parseInt throws; a null value throws
			// NullPointerException at trim.
			if (("SRS001".equals(pReportCode))||("SRS002".equals(pReportCode))){
				strSQL += " and reportserialno = " + Integer.parseInt(pReportserialno.trim());
			}
			//得到最大的行数值
			int intRowNum=blFreportResultFacade.getMaxRow(strSQL);
			
			// getMaxRow has already received the filter without order by. Appending the sort now
			// affects only the cell query below.
			strSQL += " order by rowno , colno ";
			//数据加入到队列中
			freportResultDtoList = blFreportResultFacade.findByConditions(strSQL);
			strSQL = "";
			FreportCodeDto freportCodeDto;
			//先根据行数预先生成一批数据
			freportCodeDtoList = new ArrayList();
			// Every number from 1 to the stored maximum gets a row entry, even when no cell has
			// that row number.
			for (int i=1;i<=intRowNum ;i++) 
			{
				freportCodeDto=new FreportCodeDto();
				freportCodeDto.setCodeCode("" + i);
				freportCodeDto.setCodeCName("" + i);
				freportCodeDto.setNewCodeCode(i);
				freportCodeDtoList.add(freportCodeDto);
			}
			//先取出来的是行数
			int intRowNo;
			Collection freportResultListTemp = null;
			//按照行数生成每一行的数据
			Iterator iterator = freportCodeDtoList.iterator();
			  
		    // For each row, scans all loaded cells and keeps those with the same rowNo, so the
		    // cost grows with rows times cells.
		    while (iterator.hasNext()) 
		    {
		    	//得到是第几行
		    	freportCodeDto = (FreportCodeDto)iterator.next();
		    	intRowNo = freportCodeDto.getNewCodeCode();
		    	
		    	//生成一个新的队列数组
		    	freportResultListTemp = new ArrayList();
		    	//在来的数据中找第N行的数据
		    	Iterator iteratorTemp = freportResultDtoList.iterator();
				while (iteratorTemp.hasNext()){
					FreportResultDto freportResultDto=(FreportResultDto)iteratorTemp.next();
					//找到所需要行的数据
					if (freportResultDto.getRowNo()==intRowNo){
						freportResultListTemp.add(freportResultDto);
					}
				}
				//将该行的数据设置到行对象中
		    	freportCodeDto.setFreportResultDtoList(freportResultListTemp);
		    }
		    // Returns the numbered row entries with their cell lists attached. The cells
		    // themselves are not copied.
		    return freportCodeDtoList;
        }
        catch (Exception ex) {
            throw ex;
        }
    }

}
