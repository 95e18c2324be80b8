/*
 * Gives the report layer one entry point per print report. Each method creates a fresh
 * DBReportPrint and returns whatever the matching data-layer method produces for the given uwYear,
 * date pair and extra arguments. The class keeps no state, so calls are independent and may come
 * in any order. The caller's DBManager is passed through for the queries, and the servlet request
 * is forwarded only to the Outstanding variants. Exceptions from the data layer propagate
 * unchanged through the throws Exception clauses.
 */
package com.sylarix.reins.report.bl.action;

import com.sylarix.reins.report.dto.custom.ReportPrintDto;
import com.sylarix.reins.report.resource.dtofactory.custom.DBReportPrint;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class BLReportPrintAction {

	public BLReportPrintAction() {

	}

	public ReportPrintDto prepareReportPrint(String uwYear, String makeDate1,
			String makeDate2, String shareArAmt, DBManager dbManager)
			throws Exception {
		// The empty ReportPrintDto is overwritten by the data-layer result, so a null from
		// prepareReportPrint reaches the caller as null.
		ReportPrintDto reportPrint = new ReportPrintDto();
		DBReportPrint dbReportPrint = new DBReportPrint();
		reportPrint = dbReportPrint.prepareReportPrint(uwYear, makeDate1,
				makeDate2, shareArAmt, dbManager);

		return reportPrint;

	}

	public Collection prepareShareAmountOfLargePrint(String uwYear, String makeDate1, String makeDate2, String shareArAmt, String ExceptRiskCode, String currency, DBManager dbManager) throws Exception {
		DBReportPrint dbReportPrint = new DBReportPrint();
		// Arguments keep their order; ExceptRiskCode is passed only here, while the Water variant
		// takes currency but not ExceptRiskCode.
		return dbReportPrint.prepareShareAmountOfLargePrint(uwYear, makeDate1, makeDate2, shareArAmt, ExceptRiskCode, currency, dbManager);
	}
	public List prepareSharePaidOfLargePrint(String uwYear, String makeDate1, String makeDate2, DBManager dbManager) throws Exception {
		DBReportPrint dbReportPrint = new DBReportPrint();
		return dbReportPrint.prepareSharePaidOfLargePrint(uwYear, makeDate1, makeDate2, dbManager);
	}
	
	public Collection prepareOutstanding(String uwyear,String makeDate1,String makeDate2,DBManager dbManager,HttpServletRequest httpServletRequest) throws Exception {
		DBReportPrint dbReportPrint = new DBReportPrint();
		// The facade name prepareOutstanding maps to the data-layer prepareOutstandingPrint, and
		// the request travels with the call.
		return dbReportPrint.prepareOutstandingPrint(uwyear, makeDate1, makeDate2, dbManager, httpServletRequest);
	}

	public Collection prepareMXOutstanding(String uwyear, String makeDate1,
			String makeDate2,String treatyType, DBManager dbManager,
			HttpServletRequest httpServletRequest) throws Exception {
		DBReportPrint dbReportPrint = new DBReportPrint();
		// treatyType sits between the date pair and dbManager, so the argument order differs from
		// prepareOutstanding.
		return dbReportPrint.prepareMXOutstandingPrint(uwyear, makeDate1,
				makeDate2, treatyType, dbManager, httpServletRequest);
	}

	/**
	 * 水险明細准备打印数据
	 * @param uwyear
	 * @param makeDate1
	 * @param makeDate2
	 * @param treatyType
	 * @param dbManager
	 * @param httpServletRequest
	 * @return
	 * @throws Exception
	 */
	public Collection prepareMXOutstandingWater(String uwyear, String makeDate1,String makeDate2,String treatyType,
			DBManager dbManager, HttpServletRequest httpServletRequest) throws Exception {
		DBReportPrint dbReportPrint = new DBReportPrint();
		// Same argument order as prepareMXOutstanding, routed to the Water data-layer method.
		return dbReportPrint.prepareMXOutstandingPrintWater(uwyear, makeDate1,
				makeDate2, treatyType, dbManager, httpServletRequest);
	}
	
	/**
	 * 水险大额分出摆布情况分析表准备打印数据
	 * @param uwyear
	 * @param makeDate1
	 * @param makeDate2
	 * @param shareArAmt
	 * @param currency
	 * @param dbManager
	 * @return
	 * @throws Exception
	 */
	public Collection prepareShareAmountOfLargePrintWater(String uwyear, String makeDate1, String makeDate2, String shareArAmt, String currency, DBManager dbManager) throws Exception {
		DBReportPrint dbReportPrint = new DBReportPrint();
		// Unlike prepareShareAmountOfLargePrint, no ExceptRiskCode is passed here.
		return dbReportPrint.prepareShareAmountOfLargePrintWater(uwyear, makeDate1, makeDate2, shareArAmt, currency, dbManager);
	}
	
	/**
	 * 水险赔款统计信息准备打印数据
	 * @param uwyear
	 * @param makeDate1
	 * @param makeDate2
	 * @param dbManager
	 * @return
	 * @throws Exception
	 */
	public List prepareSharePaidOfLargePrintWater(String uwyear, String makeDate1, String makeDate2, DBManager dbManager) throws Exception {
		DBReportPrint dbReportPrint = new DBReportPrint();
		// Takes the same four arguments as prepareSharePaidOfLargePrint and returns the Water list
		// directly.
		return dbReportPrint.prepareSharePaidOfLargePrintWater(uwyear, makeDate1, makeDate2, dbManager);
	}
	/**
	 * 准备MXAll准备打印数据
	 * 
	 * @param uwYear
	 * @param date1
	 * @param date2
	 * @param waterType
	 * @param dbManager
	 * @param request
	 * @return
	 * @throws Exception
	 */
	public Collection prepareMXAllOutstandingPrint(String uwYear, String date1,
			String date2, String waterType, DBManager dbManager,
			HttpServletRequest request) throws Exception {

		DBReportPrint dbReportPrint = new DBReportPrint();
		// waterType is forwarded in the slot where the MX methods pass treatyType.
		return dbReportPrint.prepareMXAllOutstandingPrint(uwYear, date1, date2,
				waterType, dbManager, request);

	}

}
