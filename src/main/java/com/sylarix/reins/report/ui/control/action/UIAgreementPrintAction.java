/*
 * Wraps four agreement report queries. Each method builds one command object from its filter
 * strings, runs execute, and hands the result back as a Collection. No state is kept between
 * calls, so the methods may be called in any order and each call issues a fresh query.
 */
package com.sylarix.reins.report.ui.control.action;

import com.sylarix.reins.report.ui.model.AgreementBandCommand;
import com.sylarix.reins.report.ui.model.AgreementDetailCommand;
import com.sylarix.reins.report.ui.model.AgreementDetailCommandFBMX;
import com.sylarix.reins.report.ui.model.AgreementSummaryCommand;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * UI控制Action类
 */
public class UIAgreementPrintAction {
	/**
	 * 根据查询条件查询
	 * agreementDetail 详细表
	 * @throws java.sql.SQLException
	 * @throws Exception
	 */
	public Collection getAgreementDetailList(String treatyno, String classCode, String currency, String accperiod)
			throws SQLException, Exception {
		// 获得根据传入参数,查询相关结果的command对象.
		AgreementDetailCommand agreementDetailCommand =
				new AgreementDetailCommand(treatyno, classCode, currency, accperiod);
		// The cast needs execute to return an ArrayList or null; null passes through unchanged,
		// which is why callers test for null as well as for an empty list.
		return (ArrayList) agreementDetailCommand.execute();
	}

	/**
	 * agreementSummary1 汇总表（定期）和agreementSummary2(活期)
	 * @throws java.sql.SQLException
	 * @throws Exception
	 */
	public Collection getAgreementSummaryList(String treatyno, String printType, String currency, String accperiod)
			throws SQLException, Exception {
		// 获得根据传入参数,查询相关结果的command对象.
		AgreementSummaryCommand agreementSummaryCommand =
				new AgreementSummaryCommand(treatyno, printType, currency, accperiod);
		return (ArrayList) agreementSummaryCommand.execute();
	}

	/**
	 * 责任区段汇总表
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection getAgreementBandList(String treatyno, String printType, String classCode, String currency, String accperiod)
			throws SQLException, Exception {
		// 获得根据传入参数,查询相关结果的command对象.
		AgreementBandCommand agreementBandCommand =
				new AgreementBandCommand(treatyno, printType, classCode, currency, accperiod);
		return (ArrayList) agreementBandCommand.execute();
	}


	/**
	 * Follows the same pattern as the detail query, but filters by underwriting year instead of by
	 * treaty number and runs the FBMX command.
	 */
	public Collection getAgreementDetailListFBMX(String uwYear, String classCode, String currency, String accperiod) throws SQLException, Exception{
		// 获得根据传入参数,查询相关结果的command对象.
		AgreementDetailCommandFBMX agreementDetailCommand =
				new AgreementDetailCommandFBMX(uwYear, classCode, currency, accperiod);
		return (ArrayList) agreementDetailCommand.execute();
	}
}
