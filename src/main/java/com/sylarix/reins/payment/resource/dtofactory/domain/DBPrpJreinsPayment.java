/*
 * Builds reinsurance payment DTOs from two SQL reads run through the DBManager given to the
 * constructor. getAccInfoForAffirm joins account, plan and settlement rows and stamps each result
 * with the caller's user code and the current time. queryJSD totals stored payment fees per
 * settlement. Both methods splice the caller's conditions text into the WHERE clause, read every
 * row by column position and close the result set before returning.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.payment.dto.domain.PrpJreinsPaymentDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBPrpJreinsPayment extends DBPrpJreinsPaymentBase {

	private static Logger logger = Logger.getLogger(DBPrpJreinsPayment.class);

	public DBPrpJreinsPayment(DBManager dbManager) {
		super(dbManager);
	}

	/**
	 * conditions is appended after an "and" inside the inner query, so it must be a complete
	 * predicate written against the aliases a (fzacc), b (fzplanmain) and c (FjSettle); an empty
	 * string leaves a dangling "and".
	 */
	public Collection getAccInfoForAffirm(String conditions, String userCode)
			throws Exception {
		Collection prpJreinsPaymentDtoCollection = new ArrayList();
		// The inner select lists 28 columns and the outer left join adds b.payaccno as column 29,
		// which is why the reads below run from 1 to 29; the left join keeps accounts with no
		// fzpayacc row (payaccno is then null), while an account with several fzpayacc rows yields
		// one DTO per row.
		String strSql = "select a.*,b.payaccno from ("
				+ "Select a.ACCNO,b.PayTimes,b.CurrNo,a.OptType,a.AccType,a.AccKind,a.ComCode,a.TreatyNo,a.SectionNo,a.TreatyName,a.AccPeriod,"
				+ "a.ReinsType,a.ReinsCode,a.ReinsName,a.UwYear,a.ClassCode,a.RiskCode,a.Currency1,"
				+ "b.balance,a.Remarks,a.SepeFlag,a.BelongType,b.SettleNo,c.OperateDate,c.OperatorCode,c.Currency,a.ExchRate1,b.PaidValue "
				+ "from fzacc a,fzplanmain b,FjSettle c where a.accno = b.accno and b.settleno = c.settleno and "
				+ conditions + " ) a " + "left join fzpayacc b on a.accno = b.accno";
		System.out.println("----DBPrpJreinsPayment---:" + strSql);
		ResultSet rs = dbManager.executeQuery(strSql);
		PrpJreinsPaymentDto prpJreinsPaymentDto = null;
		while (rs.next()) {
			try {
				prpJreinsPaymentDto = new PrpJreinsPaymentDto();
				prpJreinsPaymentDto.setAccNo(dbManager.getString(rs, 1));
				// Column 2 is fzplanmain.PayTimes and column 3 is fzplanmain.CurrNo, so PayNo and
				// PayRefTimes take those values.
				prpJreinsPaymentDto.setPayNo(dbManager.getInt(rs, 2));
				prpJreinsPaymentDto.setPayRefTimes(dbManager.getInt(rs, 3));
				prpJreinsPaymentDto.setOptType(dbManager.getString(rs, 4));
				prpJreinsPaymentDto.setAccType(dbManager.getString(rs, 5));
				prpJreinsPaymentDto.setAccKind(dbManager.getString(rs, 6));
				prpJreinsPaymentDto.setComCode(dbManager.getString(rs, 7));
				prpJreinsPaymentDto.setTreatyNo(dbManager.getString(rs, 8));
				prpJreinsPaymentDto.setSectionNo(dbManager.getString(rs, 9));
				prpJreinsPaymentDto.setTreatyName(dbManager.getString(rs, 10));
				prpJreinsPaymentDto.setAccPeriod(dbManager.getString(rs, 11));
				prpJreinsPaymentDto.setReinsType(dbManager.getString(rs, 12));
				prpJreinsPaymentDto.setReinsCode(dbManager.getString(rs, 13));
				prpJreinsPaymentDto.setReinsName(dbManager.getString(rs, 14));
				prpJreinsPaymentDto.setUwYear(dbManager.getString(rs, 15));
				prpJreinsPaymentDto.setClassCode(dbManager.getString(rs, 16));
				prpJreinsPaymentDto.setRiskCode(dbManager.getString(rs, 17));
				prpJreinsPaymentDto.setCurrency1(dbManager.getString(rs, 18));
				// Column 19 is fzplanmain.balance, stored as the plan fee.
				prpJreinsPaymentDto.setPlanFee(dbManager.getDouble(rs, 19));
				prpJreinsPaymentDto.setRemark(dbManager.getString(rs, 20));
				prpJreinsPaymentDto.setSepeFlag(dbManager.getString(rs, 21));
				// The maker code, the creator code and the settle-unit lookup all use userCode,
				// and the accounting and creation dates are the current time, so these fields come
				// from the caller rather than from stored data.
				prpJreinsPaymentDto.setMakeComCode(userCode);
				prpJreinsPaymentDto.setAccDate(new DateTime().current());
				prpJreinsPaymentDto.setCreaterCode(userCode);
				prpJreinsPaymentDto.setCreateDate(new DateTime().current());
				prpJreinsPaymentDto.setBelongType(dbManager.getString(rs, 22));
				prpJreinsPaymentDto.setSettleNo(dbManager.getString(rs, 23));
				// Column 24 is FjSettle.OperateDate.
				prpJreinsPaymentDto.setSettleDate(dbManager.getDateTime(rs, 13,
						24));
				prpJreinsPaymentDto.setSettlerCode(dbManager.getString(rs, 25));
				// The company name is looked up once per row with the same userCode, so every DTO
				// gets the same value at the cost of one lookup per row.
				prpJreinsPaymentDto.setSettleUnit(new BLPrpDcompanyAction()
						.getComCName(dbManager, userCode));
				prpJreinsPaymentDto.setCurrency2(dbManager.getString(rs, 26));
				prpJreinsPaymentDto.setExchangeRate(dbManager.getDouble(rs, 27));
				// Column 28 is fzplanmain.PaidValue.
				prpJreinsPaymentDto.setPayRefFee(dbManager.getDouble(rs, 28));
				// fall back to the account number when no pay account is joined
				if (dbManager.getString(rs, 29) != null
						&& !dbManager.getString(rs, 29).equals("")) {
					prpJreinsPaymentDto.setPayAccNo(dbManager.getString(rs, 29));
				} else {
					prpJreinsPaymentDto.setPayAccNo(dbManager.getString(rs, 1));
				}
				prpJreinsPaymentDtoCollection.add(prpJreinsPaymentDto);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw ex;
			}
		}
		rs.close();

		return prpJreinsPaymentDtoCollection;
	}

	/**
	 * Returns one DTO per distinct combination of settlement number, reinsurer, currency2,
	 * settler, settle date, reinsurer name and optType, with PayRefFee holding the summed
	 * payreffee; conditions must be a non-empty predicate on PrpJreinsPayment because it directly
	 * follows Where.
	 */
	public Collection queryJSD(String conditions) throws SQLException,
			Exception {
		Collection prpJreinsPaymentDtoCollection = new ArrayList();
		ResultSet rs;
		PrpJreinsPaymentDto prpJreinsPaymentDto = null;
		StringBuffer strQuerysql = new StringBuffer(
				"Select settleNo,reinsCode,reinsName, Sum(payreffee) as payreffee,currency2,settlerCode,settleDate,optType ");
		strQuerysql.append("From PrpJreinsPayment Where ");
		strQuerysql.append(conditions);
		strQuerysql
				.append(" Group By settleNo,reinsCode,currency2,settlerCode,settleDate,reinsName,optType");
		// Rows come back sorted by settlement number, then reinsurer, settle date and currency,
		// and the collection keeps that order.
		strQuerysql.append(" Order By settleNo,reinsCode,settleDate,currency2 ");

		strQuerysql.toString();
		rs = dbManager.executeQuery(strQuerysql.toString());
		while (rs.next()) {
			prpJreinsPaymentDto = new PrpJreinsPaymentDto();
			prpJreinsPaymentDto.setSettleNo(dbManager.getString(rs, 1));
			prpJreinsPaymentDto.setReinsCode(dbManager.getString(rs, 2));
			prpJreinsPaymentDto.setReinsName(dbManager.getString(rs, 3));
			prpJreinsPaymentDto.setPayRefFee(dbManager.getDouble(rs, 4));
			prpJreinsPaymentDto.setCurrency2(dbManager.getString(rs, 5));
			prpJreinsPaymentDto.setSettlerCode(dbManager.getString(rs, 6));
			prpJreinsPaymentDto.setSettleDate(dbManager.getDateTime(rs, 7));
			prpJreinsPaymentDto.setOptType(dbManager.getString(rs, 8));
			prpJreinsPaymentDtoCollection.add(prpJreinsPaymentDto);
		}
		rs.close();
		return prpJreinsPaymentDtoCollection;
	}

}
