/*
 * Serves the reinsurance report screens by running each report query in its own database session.
 * Every public method follows the same steps: open a DBManager on the data source named by the
 * sysconst.REINS_JNDI setting, begin a transaction, and pass the filters and that manager to a new
 * BLReportPrintAction. A finally block then rolls back and closes. Results are never committed, so
 * the methods act as reads. The methods differ only in which action method they call and which
 * filters they forward, and the HttpServletRequest variants forward the request unchanged.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.report.bl.action.BLReportPrintAction;
import com.sylarix.reins.report.dto.custom.ReportPrintDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>Title:报表打印系统数据查询（临分&自然灾害分保案件） </p>
 */
public class BLReportPrintFacade {

	/**
	 * 交易：获取分类一览数据
	 */
	public ReportPrintDto getReportPrintDtoList(String condition1,String condition2,
			String condition3,String riskKind) throws Exception {
		 
        // Placeholder only: it is replaced by whatever prepareReportPrint returns, so a null from
        // the action reaches the caller as null.
        ReportPrintDto reportPrintDto = new ReportPrintDto();
		//数据库操作  数据源配置

		DBManager dbManager = new DBManager();
		// The JNDI name is read from configuration on every call, and each call opens its own
		// DBManager instead of sharing one across methods.
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

		try {
			// The transaction is opened only to be rolled back in finally, so any rows the action
			// writes are discarded whether it succeeds or fails.
			dbManager.beginTransaction();

			BLReportPrintAction blReport = new BLReportPrintAction();
			// The same dbManager is passed in so that every query the action runs uses this one
			// session and transaction.
			reportPrintDto = blReport.prepareReportPrint(condition1,condition2,condition3,riskKind,dbManager);

		} catch (Exception ex) {
			// Rethrows the original exception unchanged, and the finally block still rolls back
			// and closes before it reaches the caller.
			throw ex;
		} finally {
			// Rollback ends the transaction before close releases the manager, and it also runs on
			// success, which is why nothing here is ever persisted.
			dbManager.rollbackTransaction();
			dbManager.close();
		
		}

		// Only reached when the action returned normally.
		return reportPrintDto;
	}
	
	/**
	 * 交易：自然灾害分交探路财政收入分摊情况表
	 */
	public Collection getShareAmountPrintDtoList(String uwyear,String startDate,
			String endDate,String classCode,String ExceptRiskCode,String currency) throws Exception {
		 
        // Stays null unless the action returns, and in that case it holds whatever collection the
        // action built from the year, date range, class code, excluded risk code and currency.
        Collection shareAmountDtoList = null;
		//数据库操作  数据源配置

		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

		try {
			dbManager.beginTransaction();

			BLReportPrintAction blReport = new BLReportPrintAction();
			// ExceptRiskCode is passed straight through, and any filtering it drives happens
			// inside the action.
			shareAmountDtoList = blReport.prepareShareAmountOfLargePrint(uwyear,startDate,endDate,classCode,ExceptRiskCode,currency,dbManager);

		} catch (Exception ex) {
			throw ex;
		} finally {
			// Same rollback-then-close order as the other methods, so each report leaves no open
			// transaction behind.
			dbManager.rollbackTransaction();
			dbManager.close();
		
		}

		return shareAmountDtoList;
	}
	
	/**
	 * 交易：自然灾害分交探路合约摊回赔款情况表
	 */
	public List getSharePaidPrintDtoList(String uwyear,String startDate,
			String endDate) throws Exception {
		 
        // Unlike the share-amount report, this one takes only the underwriting year and date range
        // and returns a List.
        List sharePaidDtoList = null;
		//数据库操作  数据源配置

		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

		try {
			dbManager.beginTransaction();

			BLReportPrintAction blReport = new BLReportPrintAction();
			sharePaidDtoList = blReport.prepareSharePaidOfLargePrint(uwyear,startDate,endDate,dbManager);

		} catch (Exception ex) {
			throw ex;
		} finally {
			dbManager.rollbackTransaction();
			dbManager.close();
		
		}

		return sharePaidDtoList;
	}


	/**
	 * 交易：探路者直保未决赔款情况表
	 */
	public Collection getOutstandingDtoList(String uwyear,String startDate,
			String endDate,HttpServletRequest httpServletRequest) throws Exception {
		 
        Collection outStandingDtoList = null;
		//数据库操作  数据源配置

		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

		try {
			dbManager.beginTransaction();

			BLReportPrintAction blReport = new BLReportPrintAction();
			// The servlet request is forwarded together with the filters, and this facade itself
			// reads nothing from it.
			outStandingDtoList = blReport.prepareOutstanding(uwyear,startDate,endDate,dbManager,httpServletRequest);

		} catch (Exception ex) {
			throw ex;
		} finally {
			dbManager.rollbackTransaction();
			dbManager.close();
		
		}

		return outStandingDtoList;
	}

	//民险巨灾探路自然灾害分保交易，  财险直保船舶（除渔船外）未决赔款季度情况统计表、财险直保船舶（渔船）未决赔款季度情况统计表、非船舶险未决赔款季度情况统计表——详细接口
	public Collection getMXOutstandingDtoList(String uwyear,String startDate,
			String endDate, String treatyType, HttpServletRequest httpServletRequest) throws Exception {
		 
        Collection outStandingDtoList = null;
		//数据库操作  数据源配置

		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

		try {
			dbManager.beginTransaction();

			BLReportPrintAction blReport = new BLReportPrintAction();
			// treatyType is forwarded unchecked, so an unexpected value is handled, or rejected,
			// by prepareMXOutstanding.
			outStandingDtoList = blReport.prepareMXOutstanding(uwyear,startDate,endDate,treatyType,dbManager,httpServletRequest);

		} catch (Exception ex) {
			throw ex;
		} finally {
			dbManager.rollbackTransaction();
			dbManager.close();
		
		}

		return outStandingDtoList;
	}


	//民险巨灾探路自然灾害分保交易，  水险分保未决赔款季度情况统计表——详细接口
	public Collection getMXOutstandingDtoWaterList(String uwyear,String startDate,
			String endDate, String treatyType, HttpServletRequest httpServletRequest) throws Exception {
		 
        Collection outStandingDtoList = null;
		//数据库操作  数据源配置

		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

		try {
			dbManager.beginTransaction();

			BLReportPrintAction blReport = new BLReportPrintAction();
			// Same inputs as getMXOutstandingDtoList but routed to the water-insurance variant of
			// the action.
			outStandingDtoList = blReport.prepareMXOutstandingWater(uwyear,startDate,endDate,treatyType,dbManager,httpServletRequest);

		} catch (Exception ex) {
			throw ex;
		} finally {
			dbManager.rollbackTransaction();
			dbManager.close();
		
		}

		return outStandingDtoList;
	}



	//民险巨灾探路水险分交探路财政收入分摊情况表
	public Collection getShareAmountPrintDtoWaterList(String uwyear,String startDate,
			String endDate,String classCode,String currency) throws Exception {
		 
        Collection shareAmountDtoList = null;
		//数据库操作  数据源配置

		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

		try {
			dbManager.beginTransaction();

			BLReportPrintAction blReport = new BLReportPrintAction();
			// The water share-amount variant takes no excluded risk code, unlike
			// getShareAmountPrintDtoList.
			shareAmountDtoList = blReport.prepareShareAmountOfLargePrintWater(uwyear,startDate,endDate,classCode,currency,dbManager);

		} catch (Exception ex) {
			throw ex;
		} finally {
			dbManager.rollbackTransaction();
			dbManager.close();
		
		}

		return shareAmountDtoList;
	}
	
	//民险巨灾探路水险分交探路合约摊回赔款情况表
	
	public List getSharePaidPrintDtoWaterList(String uwyear,String startDate,
			String endDate) throws Exception {
		 
        List sharePaidDtoList = null;
		//数据库操作  数据源配置

		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

		try {
			dbManager.beginTransaction();

			BLReportPrintAction blReport = new BLReportPrintAction();
			// Mirrors getSharePaidPrintDtoList but calls the water variant of the action.
			sharePaidDtoList = blReport.prepareSharePaidOfLargePrintWater(uwyear,startDate,endDate,dbManager);

		} catch (Exception ex) {
			throw ex;
		} finally {
			dbManager.rollbackTransaction();
			dbManager.close();
		
		}

		return sharePaidDtoList;
	}

	//民险巨灾探路所有险种未决赔款季度情况统计表——优化详细
	
	public Collection getMXAllOutstandingDtoList(String uwyear,String startDate,
			String endDate, String waterType,HttpServletRequest httpServletRequest) throws Exception {
		 	
        Collection outStandingDtoList = null;
		//数据库操作  数据源配置

		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

		try {
			dbManager.beginTransaction();

			BLReportPrintAction blReport = new BLReportPrintAction();
			// waterType is forwarded unchecked to prepareMXAllOutstandingPrint along with the
			// request.
			outStandingDtoList = blReport.prepareMXAllOutstandingPrint(uwyear,startDate,endDate,waterType,dbManager,httpServletRequest);

		} catch (Exception ex) {
			throw ex;
		} finally {
			dbManager.rollbackTransaction();
			dbManager.close();
		
		}

		return outStandingDtoList;
	}
	
}
