package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.report.bl.action.domain.BLFreportAmountBandsAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportConditionAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportNaturalAreaAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportNaturalKindAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportNaturalRiskAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportRiskConfigAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportSRSConditionAction;
import com.sylarix.reins.report.dto.domain.FreportConditionDto;
import com.sylarix.reins.report.dto.domain.FreportSRSConditionDto;
import com.sylarix.reins.report.pub.UIReinsReportNewTool;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Each public method opens its own connection from the REINS_JNDI data source. The save and draw
 * methods run all their statements in one transaction. drawDataSRSBase instead chains separately
 * committed steps.
 */
public class BLReinsReportNewFacade {

	/**
	 * 转义SQL字符串字面量中的单引号
	 * 
	 * @param value
	 * @return 转义后的字符串
	 */
	private static String quote(String value) {
		// Doubles single quotes so a value stays inside a '...' SQL literal, e.g. O'Neil becomes
		// O''Neil. A null is returned as null, which string concatenation turns into the text
		// null.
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
		BLFreportAmountBandsAction blFreportAmountBandsAction = new BLFreportAmountBandsAction();
		BLFreportNaturalAreaAction blFreportNaturalAreaAction = new BLFreportNaturalAreaAction();
		BLFreportNaturalRiskAction blFreportNaturalRiskAction = new BLFreportNaturalRiskAction();
		BLFreportRiskConfigAction blFreportRiskConfigAction = new BLFreportRiskConfigAction();
		BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
		BLFreportSRSConditionAction blFreportSRSConditionAction = new BLFreportSRSConditionAction();
		BLFreportNaturalKindAction blFreportNaturalKindAction = new BLFreportNaturalKindAction();
        DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
			// The condition row for the task is always replaced, even when every child list below
			// is empty.
			blFreportConditionAction.delete(dbManager,taskCode);
			blFreportConditionAction.insert(dbManager,freportConditionDto);
			//险类配置
			if (freportConditionDto.getFreportRiskConfigDtoList() != null
					&& freportConditionDto.getFreportRiskConfigDtoList().size() > 0) {
				// Child rows are replaced only when the new list has entries. A null or empty list
				// leaves the stored rows untouched, so a list cannot be cleared by sending it
				// empty. The same holds for the blocks below.
				blFreportRiskConfigAction.delete(dbManager,taskCode);
				blFreportRiskConfigAction.insertAll(dbManager,freportConditionDto
						.getFreportRiskConfigDtoList());
			}
			//自然灾害
			if (freportConditionDto.getFreportNaturalRiskDtoList() != null
					&& freportConditionDto.getFreportNaturalRiskDtoList().size() > 0) {
				blFreportNaturalRiskAction.delete(dbManager,taskCode);
				blFreportNaturalRiskAction.insertAll(dbManager,freportConditionDto
						.getFreportNaturalRiskDtoList());
			}
			//标的区域
			if (freportConditionDto.getFreportNaturalAreaDtoList() != null
					&& freportConditionDto.getFreportNaturalAreaDtoList().size() > 0) {
				blFreportNaturalAreaAction.delete(dbManager,taskCode);
				blFreportNaturalAreaAction.insertAll(dbManager,freportConditionDto
						.getFreportNaturalAreaDtoList());
			}
			//金额带
			if (freportConditionDto.getFreportAmountBandsDtoList() != null
					&& freportConditionDto.getFreportAmountBandsDtoList().size() > 0) {
				blFreportAmountBandsAction.delete(dbManager,taskCode);
				blFreportAmountBandsAction.insertAll(dbManager,freportConditionDto
						.getFreportAmountBandsDtoList());
			}
			//险种
			if (freportConditionDto.getFreportNaturalKindDtoList() != null
							&& freportConditionDto.getFreportNaturalKindDtoList().size() > 0) {
				blFreportNaturalKindAction.delete(dbManager,taskCode);
				blFreportNaturalKindAction.insertAll(dbManager,freportConditionDto
								.getFreportNaturalKindDtoList());
			}
			//SRS
			FreportSRSConditionDto dto = freportConditionDto.getFreportSRSConditionDto();
			// The SRS condition is written only when its task code matches taskCode. Otherwise it
			// is skipped without error. A null taskCode throws here, and the earlier deletes are
			// rolled back.
			if (dto != null 
					&& taskCode.equals(dto.getTaskCode())) {
				blFreportSRSConditionAction.delete(dbManager,taskCode);
				blFreportSRSConditionAction.insert(dbManager,dto);
			}
			dbManager.commitTransaction();
        }
        catch (Exception e) {
            // The rollback undoes every delete and insert above, so a partial save is never
            // committed. The error is then rethrown to the caller.
            dbManager.rollbackTransaction();
            throw e;
        }
        finally {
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
			dbManager.executeUpdate(strSQL);
			//理赔表
			strSQL = "delete from freportclaim where reportType = '" + quote(reportType) + "' and taskCode = '" + quote(taskCode) + "'  ";
			dbManager.executeUpdate(strSQL);
			//会计表
			strSQL = "delete from freportacc where reportType = '" + quote(reportType) + "' and taskCode = '" + quote(taskCode) + "' ";
			dbManager.executeUpdate(strSQL);
			//危险单位表
			strSQL = "delete from freportdangerunit where taskCode = '" + quote(taskCode) + "' ";
			dbManager.executeUpdate(strSQL);			
			//保单数据
			strSQL = toll.getFreportPolicyPSQL(dto);
			dbManager.executeQuery(strSQL);
			strSQL = toll.getFreportPolicyESQL(dto);
			dbManager.executeQuery(strSQL);
			//保单数据(台风地震)
			strSQL = toll.getFreportPolicyNaturalSQL(dto,"TY");
			dbManager.executeQuery(strSQL);
			strSQL = toll.getFreportPolicyNaturalSQL(dto,"EQ");
			dbManager.executeQuery(strSQL);
			//理赔
			strSQL = toll.getFreportClaimSQL(dto);
			dbManager.executeUpdate(strSQL);
			//会计
			strSQL = toll.getFreportAccTBSQL(dto);
			dbManager.executeUpdate(strSQL);			
			String accperiod = dto.getAccperiod();
			// accperiod is a comma-separated period list. For "201501,201502" the loop builds
			// "'201501','201502'," and the trailing comma is cut below. A value made only of
			// commas yields no elements, and the substring then throws.
			String[] str = accperiod.split(",");
			String accperiodStr = "";
			String date = "";
			for(int i=0; i<str.length; i++){
				accperiodStr += "'" + quote(str[i]) + "',";
			}
			accperiodStr = accperiodStr.substring(0,accperiodStr.length() - 1);
			// Rows with no task code for the listed periods are cleared, so the per-period WJ
			// inserts below do not stack on rows from an earlier run.
			strSQL = "delete from freportacc where reportType = '" + quote(reportType) + "' and taskCode is null and accperiod in (" + accperiodStr + ") ";
			dbManager.executeUpdate(strSQL);
			for(int i=0; i<str.length; i++){
				date = toll.getLastYearMonth(str[i]);
				strSQL = toll.getFreportAccWJSQL(dto,str[i],date);
				dbManager.executeUpdate(strSQL);
			}
			// accperiodStr is passed already quoted, ready to be used as an IN list.
			strSQL = toll.getFreportAccTRSQL(dto,accperiodStr);
			dbManager.executeUpdate(strSQL);
			strSQL = toll.getFreportAccSQL(dto);			
			dbManager.executeUpdate(strSQL);
			strSQL = toll.getFreportDangerUnitSQL(dto);
			dbManager.executeUpdate(strSQL);			
			//修正指定危险单位的保单号
			strSQL = " update freportdangerunit set policyno = '201043402002015000020' where unitcertino = 'UO012015000000005' and serialno = 1  ";
			dbManager.executeUpdate(strSQL);
			strSQL = " update freportdangerunit set policyno = '201043402002014000023' where unitcertino = 'UO012015000000005' and serialno = 4  ";
			dbManager.executeUpdate(strSQL);			
			strSQL = toll.getFreportPolicyUpdateSQL(dto);
			dbManager.executeUpdate(strSQL);		
			strSQL = toll.getFreportPolicyUpdateOthSQL(dto);
			dbManager.executeUpdate(strSQL);	
			strSQL = toll.getFreportClaimUpdateSQL(dto);
			dbManager.executeUpdate(strSQL);
			// The finished flag is set last inside the same transaction. It is therefore committed
			// only together with the drawn data.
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
			dbManager.executeUpdate(strSQL);
			//理赔表
			strSQL = "delete from freportclaim where reportType = '" + quote(reportType) + "' and taskCode = '" + quote(taskCode) + "'  ";
			dbManager.executeUpdate(strSQL);
			//保单数据
			strSQL = toll.getFreportPolicyCPSQL(dto);
			dbManager.executeQuery(strSQL);
			// Claims are drawn only for report types 02 and 03. Any other type gets policy data
			// only but is still flagged as finished.
			if ("02".equals(reportType)){
				//理赔
				strSQL = toll.getFreportClaimCP73SQL(dto);
				dbManager.executeUpdate(strSQL);
			} else if ("03".equals(reportType)){
				//理赔
				strSQL = toll.getFreportClaimCP72SQL(dto);
				dbManager.executeUpdate(strSQL);				
			}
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
		UIReinsReportNewTool toll = new UIReinsReportNewTool();
		BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
        BLFreportSRSConditionFacade blFreportSRSConditionFacade = new BLFreportSRSConditionFacade();
		String strSQL = "";
		try {
            FreportConditionDto freportConditionDto = blFreportConditionFacade.findByPrimaryKey(taskCode);
            // The year comes from the first four characters of accperiod. For "201506": uwyear
            // "2015", startYearMonth "201501", lastYearMonth "201412". A shorter or non-numeric
            // value throws.
            String uwyear = freportConditionDto.getAccperiod().substring(0, 4);
            String startYearMonth = uwyear + "01";
            String endYearMonth = toll.getLastYearMonth1(freportConditionDto.getAccperiod());
            String lastYearMonth = (Integer.parseInt(uwyear) - 1) + "12";
            String preStartYearMonth = toll.getPreStartYearMonth(freportConditionDto.getAccperiod());
            String preLastYearMonth = toll.getPreLastYearMonth(freportConditionDto.getAccperiod());
            // Turns yyyyMM into a first-of-month date, e.g. "201407" gives "2014-07-01". It needs
            // at least six characters.
            String preStartdateStart = preStartYearMonth.substring(0,4) + "-" + preStartYearMonth.substring(4,6) + "-01";
            freportConditionDto.setStartYearMonth(startYearMonth);
            freportConditionDto.setEndYearMonth(endYearMonth);
            freportConditionDto.setLastYearMonth(lastYearMonth);
            freportConditionDto.setPreStartYearMonth(preStartYearMonth);
            freportConditionDto.setPreLastYearMonth(preLastYearMonth);
            freportConditionDto.setPreStartdateStart(preStartdateStart);

            FreportSRSConditionDto freportSRSConditionDto = blFreportSRSConditionFacade.findByPrimaryKey(taskCode);
            String reserveDrawFlag = freportSRSConditionDto.getDrawReserveFlag();         
            // The reinsurance draw commits in its own transaction before the reserve draw starts.
            // If the reserve draw or the update fails, the reinsurance data stays committed and
            // the flag is not set.
            drawDataSRSBase_reins(freportConditionDto,taskCode,reportType);
            if ("1".equals(reserveDrawFlag)) {
                drawDataSRSBase_reserve(taskCode,reportType,startYearMonth,endYearMonth);
            }
			// The flag is saved only after every draw step has succeeded.
			freportConditionDto.setFlag("1");
            blFreportConditionFacade.update(freportConditionDto);
        }
        catch (Exception e) {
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
		UIReinsReportNewTool toll = new UIReinsReportNewTool();
        DBManager dbManager = new DBManager();
        String strSQL = "";
        //结束年月晚于2016年1月的报表使用调整后的方式，否则使用原方式
        String strEndYearMonth0 = freportConditionDto.getEndYearMonth();
        String strYear = strEndYearMonth0.substring(0,4);
        String strMonth = strEndYearMonth0.substring(4,6);
        String strEndYearMonth = strYear + "-" + strMonth;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
        Date endYearMonth = df.parse(strEndYearMonth);
        Date BYearMonth = df.parse("2016-01");   
        //每次抽数前执行清数
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            strSQL = "delete from freportacc where reportType = '" + quote(reportType) + "' and taskCode = '" + quote(taskCode) + "'  ";
            dbManager.executeUpdate(strSQL);
            //SRS模块对会计数据进行抽取
            if (BYearMonth.before(endYearMonth)) {
                strSQL = toll.getNewFreportAccHYSRSSQL(freportConditionDto);
            } else {
                strSQL = toll.getFreportAccHYSRSSQL(freportConditionDto);
            }
            dbManager.executeQuery(strSQL);
            strSQL = toll.getFreportAccLFSRSSQL(freportConditionDto);
            dbManager.executeQuery(strSQL);
            // This table is emptied with no task filter and refilled by two statements that take
            // no condition. It is filled before the CP accounting step that follows.
            strSQL = "delete from freportcpreinsfeetemp ";
            dbManager.executeUpdate(strSQL);
            strSQL = toll.getFreportAccCPTempSRSSQL1();
            dbManager.executeUpdate(strSQL);
            strSQL = toll.getFreportAccCPTempSRSSQL2();
            dbManager.executeUpdate(strSQL);
            if (BYearMonth.before(endYearMonth)) {
                strSQL = toll.getNewFreportAccCPSRSSQL(freportConditionDto);
            } else {
                strSQL = toll.getFreportAccCPSRSSQL(freportConditionDto);
            }
            dbManager.executeQuery(strSQL);
            strSQL = toll.getFreportSRSReinsShareSQL1(freportConditionDto);
            dbManager.executeUpdate(strSQL);
            strSQL = toll.getFreportSRSReinsShareSQL2(freportConditionDto);
            dbManager.executeUpdate(strSQL);
            strSQL = toll.getFreportSRSReinsShareSQL3(freportConditionDto);
            dbManager.executeUpdate(strSQL);
            // Policy rows are cleared only after the accounting and share steps, still inside the
            // same transaction.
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
            strSQL = toll.getFreportPolicy05SRSSQL(freportConditionDto);
            dbManager.executeQuery(strSQL);  

            strSQL = toll.getFreportSRSMajorTreatySQL1(freportConditionDto);
            dbManager.executeQuery(strSQL);
            
            strSQL = toll.getFreportSRSMajorTreatySQL2(freportConditionDto);
            dbManager.executeQuery(strSQL);
            // One commit covers every delete and draw in this method. Any failure rolls all of
            // them back.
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
	
}
