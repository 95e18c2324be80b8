/*
 * Builds one SQL report query over claim repayment rows and hands it to
 * DBFloRepayPrint.getFloRepayDetail, returning whatever collection that call produces. Each
 * FloRepay row is joined to its FsoBranchD payment summary, its summed FloShare figures, the
 * policy's first address, its reinsurance policy base rate and, where present, its two-line
 * engagement clause text. Rows come back ordered by currency, then company name, policy,
 * underwriting year, class, risk and danger unit.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.out.dto.custom.FloRepayPrintDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBFloRepayPrint;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class BLFloRepayPrintAction {
	/**
	 * conditions is placed straight after the inner FsoBranchD "where" and is followed by " and
	 * PayType ...", so it must be a complete boolean expression over FsoBranchD columns; an empty
	 * string leaves "where  and", which the database rejects.
	 */
	public Collection prepareFloRepay(String conditions, DBManager dbManager)
			throws SQLException, Exception {
		FloRepayPrintDto floRepayPrintDto = new FloRepayPrintDto();
		DBFloRepayPrint dbFloRepayPrint = new DBFloRepayPrint();
		// This empty list is replaced by the DAO's result.
		Collection floRepayDetaillist = new ArrayList();
		System.out.println("BLFloRepayPrintAction!");
		// FsoBranchD is grouped by ReCertifyNo and currency, so one repayment paid in two
		// currencies yields two report rows. FloShare is summed per repayno, so several share rows
		// collapse into one rate and one paid amount. Paidloss adds SumPay and SumFee, e.g. 1000 +
		// 50 gives 1050. Address and fcorepolicy are inner joins, so repayments lacking them drop
		// out. Clauses is outer-joined with (+), giving null when a policy lacks either clause
		// line.
		String strsql = "";

		// 此sql语句未将相关rate字段保留末两位
		strsql = "select FloRepay.comname comname,"
				+ "FloRepay.policyno policyno,"
				+ "FloRepay.uwYear uwYear,"
				+ "FloRepay.PayNo PayNo,"
				+ "FloRepay.ClassCode classCode,"
				+ "FloRepay.RiskCode riskCode,"
				+ "FloRepay.dangerno dangerno,"
				+ "FloRepay.insuredname InsuredName,"
				+ "prpcaddress.addressname addressname,"
				+ "to_char(FloRepay.Startdate,'yyyy-mm-dd') || '~' || to_char(FloRepay.Enddate,'yyyy-mm-dd') Period,"
				+ "FloRepay.DamageDate DamageDate,"
				+ "FloRepay.DamageReason DamageReason,"
				+ "FloRepay.amount amount,"
				+ "FloRepay.OutStanding  OutStanding,"
				+ "(FloRepay.SumPay+FloRepay.SumFee) Paidloss,"
				+ "FsoBranchD.maxPaytimes payTimes,"
				+ "FloShare.ShareRate shareRate,"
				+ "FloShare.payvalue PaidlossinFAC,"
				+ "FcoRepolicy.BaseRate BaseRate,"
				+ "prpcengage.clauses clauses,"
				+ "FsoBranchD.currency currency "
				+ " from "
				+ " ( "
				+ " select ReCertifyNo,currency,max(Paytimes) maxPaytimes "
				+ " from FsoBranchD "
				+ " where "
				+ conditions
				+ " and PayType in ('C','F') "
				+ " group by ReCertifyNo,currency" + " ) FsoBranchD, "
				+ " ( " + " select repayno,sum(ShareRate) ShareRate,sum(payvalue) payvalue "
				+ " from FloShare " + " where ReinsMode like '3%' and PayType in ('0','1') "
				+ " group by repayno " + " ) FloShare, " + " ( "
				+ " select policyno,addresscode,addressname "
				+ " from prpcaddress " + " where prpcaddress.addressno=1 "
				+ " ) prpcaddress, "
				+ " (select t1.policyno,t1.clauses || t2.clauses clauses "
				+ " from "
				+ " (select policyno,clauses "
				+ " from prpcengage "
				+ " where PRPCENGAGE.Clausecode='TX001' and lineno=1) t1, "
				+ " (select policyno,clauses "
				+ " from prpcengage "
				+ " where PRPCENGAGE.Clausecode='TX001' and lineno=2) t2 "
				+ " where t1.policyno=t2.policyno) prpcengage, "
				+ " fcorepolicy, " + " FloRepay " + " where "
				+ " FsoBranchD.Recertifyno=FloRepay.repayno "
				+ " and FloRepay.policyno = prpcaddress.policyno "
				+ " and FloRepay.repayno = FloShare.RepayNo "
				+ " and FloRepay.policyno = FcoRepolicy.policyno "
				+ " and FloRepay.policyno = prpcengage.policyno(+)"
				+ " order by currency,comname,policyno,uwYear,classCode,riskCode,dangerno";

		System.out.println("DBFloRepayPrint getFloRepayDetail strsql:" + strsql);
		// The caller's dbManager is passed through, so the query runs on its connection.
		floRepayDetaillist = dbFloRepayPrint.getFloRepayDetail(strsql,
				dbManager);

		return floRepayDetaillist;
	}

}
