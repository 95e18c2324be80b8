package com.sylarix.reins.out.resource.dtofactory.custom;
import com.sylarix.reins.payment.dto.domain.PrpJreinsPaymentDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Loads the settlement rows for one settlement number from the temporary account tables into
 * PrpJreinsPaymentDto objects. Each method handles one AccType and appends to the collection the
 * caller passes in, so several calls can fill one list.
 */
public class DBAcc { 
	  
	/**
	 * @Description : 查询分再摊回结算临时账,并把分再摊回结算临时账放入再保实收费用结算表 
	 */
	public Collection getAccFR(String settleNo, Collection accSettleList,
			DBManager dbManager) throws SQLException, Exception {
		// 分再摊回结算表
		// single quotes in the settlement number are doubled so it stays inside the SQL literal
		String statementStr = "select a.ACCNO,b.SerialNo,b.CurrNo,a.OptType,a.AccType,a.AccKind,a.ComCode,"
				+ "d.TreatyType,a.TreatyNo,a.SectionNo,a.TreatyName,a.AccPeriod,a.ReinsType,a.ReinsCode,a.ReinsName,"
				+ "a.UwYear,a.ClassCode,a.RiskCode,a.Currency1,b.balance,a.Remarks,a.SepeFlag,d.MakeComCode,d.AccDate,"
				+ "d.CreaterCode,d.CreateDate,a.BelongType,b.SettleNo,c.OperateDate,c.OperatorCode,c.Currency,a.ExchRate1,"
				+ "b.PaidValue,a.recertifyno||b.SerialNo as recertifyno from fzacc a,fzplanmain b,FjSettle c,PrpJreinsFee d "
				+ "where b.PayTimes=d.PayNo and d.accno = a.accno and  a.accno = b.accno "
				+ "and b.settleno = c.settleno and b.settleno =" + "'"
				+ (settleNo == null ? null : settleNo.replace("'", "''"))
				+ "'" + "and a.AccType='10'";

		// The query keeps only plan lines whose settleno equals the given number and whose account
		// has AccType '10'. A null settleNo is concatenated as the text null, so the literal
		// becomes 'null'. When no rows match, accSettleList comes back unchanged.
		ResultSet resultSet = dbManager.executeQuery(statementStr);

		PrpJreinsPaymentDto prpJreinsPaymentDto = null;

		// Each row gets a new DTO. The indices below are 1-based positions in the select list, so
		// inserting or reordering a selected column shifts every later index.
		while (resultSet.next()) {
			try {
				prpJreinsPaymentDto = new PrpJreinsPaymentDto();
				prpJreinsPaymentDto.setAccNo(dbManager.getString(resultSet, 1));
				prpJreinsPaymentDto.setPayNo(dbManager.getInt(resultSet, 2));
				prpJreinsPaymentDto.setPayRefTimes(dbManager.getInt(resultSet,
						3));
				prpJreinsPaymentDto.setOptType(dbManager.getString(resultSet, 4));
				prpJreinsPaymentDto.setAccType(dbManager.getString(resultSet, 5));
				prpJreinsPaymentDto.setAccKind(dbManager.getString(resultSet, 6));
				prpJreinsPaymentDto.setComCode(dbManager.getString(resultSet, 7));
				prpJreinsPaymentDto.setTreatyType(dbManager.getString(resultSet,
						8));
				prpJreinsPaymentDto
						.setTreatyNo(dbManager.getString(resultSet, 9));
				prpJreinsPaymentDto.setSectionNo(dbManager
						.getString(resultSet, 10));
				prpJreinsPaymentDto.setTreatyName(dbManager.getString(resultSet,
						11));
				prpJreinsPaymentDto.setAccPeriod(dbManager.getString(resultSet,
						12));
				prpJreinsPaymentDto.setReinsType(dbManager.getString(resultSet,
						13));
				prpJreinsPaymentDto.setReinsCode(dbManager.getString(resultSet,
						14));
				prpJreinsPaymentDto.setReinsName(dbManager.getString(resultSet,
						15));
				prpJreinsPaymentDto.setUwYear(dbManager.getString(resultSet, 16));
				prpJreinsPaymentDto.setClassCode(dbManager.getString(resultSet,
						17));
				prpJreinsPaymentDto.setRiskCode(dbManager
						.getString(resultSet, 18));
				prpJreinsPaymentDto.setCurrency1(dbManager.getString(resultSet,
						19));
				// Column 20 is b.balance, taken from the plan line rather than from the account.
				prpJreinsPaymentDto.setPlanFee(dbManager.getDouble(resultSet,
						20));
				prpJreinsPaymentDto.setRemark(dbManager.getString(resultSet, 21));
				prpJreinsPaymentDto.setSepeFlag(dbManager
						.getString(resultSet, 22));
				prpJreinsPaymentDto.setMakeComCode(dbManager.getString(
						resultSet, 23));
				prpJreinsPaymentDto.setAccDate(dbManager.getDateTime(resultSet,
						13, 24));
				prpJreinsPaymentDto.setCreaterCode(dbManager.getString(resultSet,
						25));
				prpJreinsPaymentDto.setCreateDate(dbManager.getDateTime(
						resultSet, 13, 26));
				prpJreinsPaymentDto.setBelongType(dbManager.getString(resultSet,
						27));
				prpJreinsPaymentDto
						.setSettleNo(dbManager.getString(resultSet, 28));
				// Column 29 is c.OperateDate, the operate date of the settlement record.
				prpJreinsPaymentDto.setSettleDate(dbManager.getDateTime(
						resultSet, 13, 29));
				prpJreinsPaymentDto.setSettlerCode(dbManager.getString(
						resultSet, 30));
				prpJreinsPaymentDto.setSettleUnit(dbManager
						.getString(resultSet, 30));
				// Column 31 is c.Currency of the settlement, kept separate from Currency1 of the
				// account.
				prpJreinsPaymentDto.setCurrency2(dbManager.getString(resultSet,
						31));
				prpJreinsPaymentDto.setExchangeRate(dbManager.getDouble(
						resultSet, 32));
				// Column 33 is b.PaidValue from the plan line.
				prpJreinsPaymentDto.setPayRefFee(dbManager.getDouble(resultSet,
						33));
				// Column 34 is recertifyno joined to SerialNo by ||. For example, recertifyno
				// "R01" and SerialNo 2 give "R012".
				prpJreinsPaymentDto.setPayAccNo(dbManager
						.getString(resultSet, 34));
				// Rows are appended in the order the database returns them. The query has no order
				// by, so that order is not fixed.
				accSettleList.add(prpJreinsPaymentDto);
			} catch (Exception e) {
				// The exception is printed and rethrown, so the caller sees the first failing row.
				// DTOs added for earlier rows stay in accSettleList.
				e.printStackTrace();
				throw e;
			}
		}
		resultSet.close();
		// The returned object is the same collection the caller passed in, now also holding the
		// added rows.
		return accSettleList;

	}

   /**
    * @Description : 查询分再摊赔结算临时账,并把分再摊赔结算临时账放入再保实收费用结算表 
    */
	public Collection getAccTR(String settleNo, Collection accSettleList,
			DBManager dbManager) throws SQLException, Exception {
		// 分再摊赔
		// single quotes in the settlement number are doubled so it stays inside the SQL literal
		String statementStr = "select a.ACCNO,a.payaccno,b.SerialNo,b.CurrNo,a.OptType,a.AccType,a.AccKind,a.ComCode,"
				+ "d.TreatyType,a.TreatyNo,a.SectionNo,a.TreatyName,a.AccPeriod,a.ReinsType,a.ReinsCode,a.ReinsName,"
				+ "a.UwYear,a.ClassCode,a.RiskCode,a.Currency1,a.balance,a.Remarks,a.SepeFlag,d.MakeComCode,d.AccDate,"
				+ "d.CreaterCode,d.CreateDate,a.BelongType,b.SettleNo,c.OperateDate,c.OperatorCode,c.Currency,a.ExchRate1 "
				+ "from fzpayacc a,fzplanmain b,FjSettle c,PrpJreinsFee d where a.payaccno = d.payaccno and d.accno = a.accno and  a.accno = b.accno "
				+ "and b.settleno = c.settleno and b.settleno =" + "'"
				+ (settleNo == null ? null : settleNo.replace("'", "''"))
				+ "' " + "and a.AccType='12'";

		// This is the same join as in getAccFR, but it reads fzpayacc and matches the fee table on
		// payaccno as well as accno, with AccType '12'. Because payaccno is selected second, every
		// later column index here is one higher than in getAccFR.
		ResultSet resultSet = dbManager.executeQuery(statementStr);

		PrpJreinsPaymentDto prpJreinsPaymentDto = null;

		// Each row gets a new DTO. The indices are 1-based positions in the select list above.
		while (resultSet.next()) {
			try {
				prpJreinsPaymentDto = new PrpJreinsPaymentDto();
				prpJreinsPaymentDto.setAccNo(dbManager.getString(resultSet, 1));
				prpJreinsPaymentDto.setPayAccNo(dbManager.getString(resultSet,
						2));
				prpJreinsPaymentDto.setPayNo(dbManager.getInt(resultSet, 3));
				prpJreinsPaymentDto.setPayRefTimes(dbManager.getInt(resultSet,
						4));
				prpJreinsPaymentDto.setOptType(dbManager.getString(resultSet, 5));
				prpJreinsPaymentDto.setAccType(dbManager.getString(resultSet, 6));
				prpJreinsPaymentDto.setAccKind(dbManager.getString(resultSet, 7));
				prpJreinsPaymentDto.setComCode(dbManager.getString(resultSet, 8));
				prpJreinsPaymentDto.setTreatyType(dbManager.getString(resultSet,
						9));
				prpJreinsPaymentDto.setTreatyNo(dbManager
						.getString(resultSet, 10));
				prpJreinsPaymentDto.setSectionNo(dbManager
						.getString(resultSet, 11));
				prpJreinsPaymentDto.setTreatyName(dbManager.getString(resultSet,
						12));
				prpJreinsPaymentDto.setAccPeriod(dbManager.getString(resultSet,
						13));
				prpJreinsPaymentDto.setReinsType(dbManager.getString(resultSet,
						14));
				prpJreinsPaymentDto.setReinsCode(dbManager.getString(resultSet,
						15));
				prpJreinsPaymentDto.setReinsName(dbManager.getString(resultSet,
						16));
				prpJreinsPaymentDto.setUwYear(dbManager.getString(resultSet, 17));
				prpJreinsPaymentDto.setClassCode(dbManager.getString(resultSet,
						18));
				prpJreinsPaymentDto.setRiskCode(dbManager
						.getString(resultSet, 19));
				prpJreinsPaymentDto.setCurrency1(dbManager.getString(resultSet,
						20));
				// Column 21 is a.balance of the pay account.
				prpJreinsPaymentDto.setPlanFee(dbManager.getDouble(resultSet,
						21));
				prpJreinsPaymentDto.setRemark(dbManager.getString(resultSet, 22));
				prpJreinsPaymentDto.setSepeFlag(dbManager
						.getString(resultSet, 23));
				prpJreinsPaymentDto.setMakeComCode(dbManager.getString(
						resultSet, 24));
				prpJreinsPaymentDto.setAccDate(dbManager.getDateTime(resultSet,
						13, 25));
				prpJreinsPaymentDto.setCreaterCode(dbManager.getString(resultSet,
						26));
				prpJreinsPaymentDto.setCreateDate(dbManager.getDateTime(
						resultSet, 13, 27));
				prpJreinsPaymentDto.setBelongType(dbManager.getString(resultSet,
						28));
				prpJreinsPaymentDto
						.setSettleNo(dbManager.getString(resultSet, 29));
				prpJreinsPaymentDto.setSettleDate(dbManager.getDateTime(
						resultSet, 13, 30));
				prpJreinsPaymentDto.setSettlerCode(dbManager.getString(
						resultSet, 31));
				prpJreinsPaymentDto.setSettleUnit(dbManager
						.getString(resultSet, 31));
				prpJreinsPaymentDto.setCurrency2(dbManager.getString(resultSet,
						32));
				prpJreinsPaymentDto.setExchangeRate(dbManager.getDouble(
						resultSet, 33));
				// payRefFee reads column 21 as well, so for these rows it holds the same value as
				// planFee.
				prpJreinsPaymentDto.setPayRefFee(dbManager.getDouble(resultSet,
						21));
				accSettleList.add(prpJreinsPaymentDto);
			} catch (Exception e) {
				// The exception is printed and rethrown. DTOs added before the failing row remain
				// in accSettleList.
				e.printStackTrace();
				throw e;
			}
		}
		resultSet.close();
		return accSettleList;

	}
	/**
	 * @Description : 查询理赔摊回临时账,并把理赔摊回临时账放入再保实收费用结算表 
	 */
	public Collection getAccClean(String settleNo, Collection accSettleList,
			DBManager dbManager) throws SQLException, Exception {
		// 理赔摊回
		// single quotes in the settlement number are doubled so it stays inside the SQL literal
		String statementStr = "select a.ACCNO,a.payaccno,b.SerialNo,b.CurrNo,a.OptType,a.AccType,a.AccKind,a.ComCode,"
				+ "d.TreatyType,a.TreatyNo,a.SectionNo,a.TreatyName,a.AccPeriod,a.ReinsType,a.ReinsCode,a.ReinsName,"
				+ "a.UwYear,a.ClassCode,a.RiskCode,a.Currency1,a.balance,a.Remarks,a.SepeFlag,d.MakeComCode,d.AccDate,"
				+ "d.CreaterCode,d.CreateDate,a.BelongType,b.SettleNo,c.OperateDate,c.OperatorCode,c.Currency,a.ExchRate1 "
				+ "from fzpayacc a,fzplanmain b,FjSettle c,PrpJreinsFee d where a.payaccno = d.payaccno and d.accno = a.accno and  a.accno = b.accno "
				+ "and b.settleno = c.settleno and b.settleno =" + "'"
				+ (settleNo == null ? null : settleNo.replace("'", "''"))
				+ "' " + "and a.AccType='14'";

		// This query matches getAccTR except for AccType '14'. The columns map to the same indices
		// as there.
		ResultSet resultSet = dbManager.executeQuery(statementStr);

		PrpJreinsPaymentDto prpJreinsPaymentDto = null;

		// Each row gets a new DTO. The indices are 1-based positions in the select list above.
		while (resultSet.next()) {
			try {
				prpJreinsPaymentDto = new PrpJreinsPaymentDto();
				prpJreinsPaymentDto.setAccNo(dbManager.getString(resultSet, 1));
				prpJreinsPaymentDto.setPayAccNo(dbManager.getString(resultSet,
						2));
				prpJreinsPaymentDto.setPayNo(dbManager.getInt(resultSet, 3));
				prpJreinsPaymentDto.setPayRefTimes(dbManager.getInt(resultSet,
						4));
				prpJreinsPaymentDto.setOptType(dbManager.getString(resultSet, 5));
				prpJreinsPaymentDto.setAccType(dbManager.getString(resultSet, 6));
				prpJreinsPaymentDto.setAccKind(dbManager.getString(resultSet, 7));
				prpJreinsPaymentDto.setComCode(dbManager.getString(resultSet, 8));
				prpJreinsPaymentDto.setTreatyType(dbManager.getString(resultSet,
						9));
				prpJreinsPaymentDto.setTreatyNo(dbManager
						.getString(resultSet, 10));
				prpJreinsPaymentDto.setSectionNo(dbManager
						.getString(resultSet, 11));
				prpJreinsPaymentDto.setTreatyName(dbManager.getString(resultSet,
						12));
				prpJreinsPaymentDto.setAccPeriod(dbManager.getString(resultSet,
						13));
				prpJreinsPaymentDto.setReinsType(dbManager.getString(resultSet,
						14));
				prpJreinsPaymentDto.setReinsCode(dbManager.getString(resultSet,
						15));
				prpJreinsPaymentDto.setReinsName(dbManager.getString(resultSet,
						16));
				prpJreinsPaymentDto.setUwYear(dbManager.getString(resultSet, 17));
				prpJreinsPaymentDto.setClassCode(dbManager.getString(resultSet,
						18));
				prpJreinsPaymentDto.setRiskCode(dbManager
						.getString(resultSet, 19));
				prpJreinsPaymentDto.setCurrency1(dbManager.getString(resultSet,
						20));
				prpJreinsPaymentDto.setPlanFee(dbManager.getDouble(resultSet,
						21));
				prpJreinsPaymentDto.setRemark(dbManager.getString(resultSet, 22));
				prpJreinsPaymentDto.setSepeFlag(dbManager
						.getString(resultSet, 23));
				prpJreinsPaymentDto.setMakeComCode(dbManager.getString(
						resultSet, 24));
				prpJreinsPaymentDto.setAccDate(dbManager.getDateTime(resultSet,
						13, 25));
				prpJreinsPaymentDto.setCreaterCode(dbManager.getString(resultSet,
						26));
				prpJreinsPaymentDto.setCreateDate(dbManager.getDateTime(
						resultSet, 13, 27));
				prpJreinsPaymentDto.setBelongType(dbManager.getString(resultSet,
						28));
				prpJreinsPaymentDto
						.setSettleNo(dbManager.getString(resultSet, 29));
				prpJreinsPaymentDto.setSettleDate(dbManager.getDateTime(
						resultSet, 13, 30));
				prpJreinsPaymentDto.setSettlerCode(dbManager.getString(
						resultSet, 31));
				prpJreinsPaymentDto.setSettleUnit(dbManager
						.getString(resultSet, 31));
				prpJreinsPaymentDto.setCurrency2(dbManager.getString(resultSet,
						32));
				prpJreinsPaymentDto.setExchangeRate(dbManager.getDouble(
						resultSet, 33));
				// payRefFee reads column 21 as well, so for these rows it holds the same value as
				// planFee.
				prpJreinsPaymentDto.setPayRefFee(dbManager.getDouble(resultSet,
						21));
				accSettleList.add(prpJreinsPaymentDto);
			} catch (Exception e) {
				// The exception is printed and rethrown. DTOs added before the failing row remain
				// in accSettleList.
				e.printStackTrace();
				throw e;
			}
		}
		resultSet.close();
		return accSettleList;

	}

	/**
	 * @Description : 查询现金收回临时账,并把现金收回临时账放入再保实收费用结算表 
	 */
	public Collection getAccCash(String settleNo, Collection accSettleList,
			DBManager dbManager) throws SQLException, Exception {
		// single quotes in the settlement number are doubled so it stays inside the SQL literal
		String statementStr = "select a.ACCNO,a.payACCNO,b.SerialNo,b.CurrNo,a.OptType,a.AccType,a.AccKind,a.ComCode,"
				+ "d.TreatyType,a.TreatyNo,a.SectionNo,a.TreatyName,a.AccPeriod,a.ReinsType,a.ReinsCode,a.ReinsName,"
				+ "a.UwYear,a.ClassCode,a.RiskCode,a.Currency1,a.balance,a.Remarks,a.SepeFlag,d.MakeComCode,d.AccDate,"
				+ "d.CreaterCode,d.CreateDate,a.BelongType,b.SettleNo,c.OperateDate,c.OperatorCode,c.Currency,a.ExchRate1 "
				+ "from fzpayacc a,fzplanmain b,FjSettle c,PrpJreinsFee d where a.payaccno = d.payaccno and  a.accno = b.accno "
				+ "and b.settleno = c.settleno and b.settleno =" + "'"
				+ (settleNo == null ? null : settleNo.replace("'", "''"))
				+ "' " + "and a.AccType='15'";

		// This query selects the same column list as getAccTR, filtered on AccType '15'. The fee
		// table is joined on payaccno only.
		ResultSet resultSet = dbManager.executeQuery(statementStr);

		PrpJreinsPaymentDto prpJreinsPaymentDto = null;

		// Each row gets a new DTO. The indices are 1-based positions in the select list above.
		while (resultSet.next()) {
			try {
				prpJreinsPaymentDto = new PrpJreinsPaymentDto();
				prpJreinsPaymentDto.setAccNo(dbManager.getString(resultSet, 1));
				prpJreinsPaymentDto.setPayAccNo(dbManager.getString(resultSet,
						2));
				prpJreinsPaymentDto.setPayNo(dbManager.getInt(resultSet, 3));
				prpJreinsPaymentDto.setPayRefTimes(dbManager.getInt(resultSet,
						4));
				prpJreinsPaymentDto.setOptType(dbManager.getString(resultSet, 5));
				prpJreinsPaymentDto.setAccType(dbManager.getString(resultSet, 6));
				prpJreinsPaymentDto.setAccKind(dbManager.getString(resultSet, 7));
				prpJreinsPaymentDto.setComCode(dbManager.getString(resultSet, 8));
				prpJreinsPaymentDto.setTreatyType(dbManager.getString(resultSet,
						9));
				prpJreinsPaymentDto.setTreatyNo(dbManager
						.getString(resultSet, 10));
				prpJreinsPaymentDto.setSectionNo(dbManager
						.getString(resultSet, 11));
				prpJreinsPaymentDto.setTreatyName(dbManager.getString(resultSet,
						12));
				prpJreinsPaymentDto.setAccPeriod(dbManager.getString(resultSet,
						13));
				prpJreinsPaymentDto.setReinsType(dbManager.getString(resultSet,
						14));
				prpJreinsPaymentDto.setReinsCode(dbManager.getString(resultSet,
						15));
				prpJreinsPaymentDto.setReinsName(dbManager.getString(resultSet,
						16));
				prpJreinsPaymentDto.setUwYear(dbManager.getString(resultSet, 17));
				prpJreinsPaymentDto.setClassCode(dbManager.getString(resultSet,
						18));
				prpJreinsPaymentDto.setRiskCode(dbManager
						.getString(resultSet, 19));
				prpJreinsPaymentDto.setCurrency1(dbManager.getString(resultSet,
						20));
				prpJreinsPaymentDto.setPlanFee(dbManager.getDouble(resultSet,
						21));
				prpJreinsPaymentDto.setRemark(dbManager.getString(resultSet, 22));
				prpJreinsPaymentDto.setSepeFlag(dbManager
						.getString(resultSet, 23));
				prpJreinsPaymentDto.setMakeComCode(dbManager.getString(
						resultSet, 24));
				prpJreinsPaymentDto.setAccDate(dbManager.getDateTime(resultSet,
						13, 25));
				prpJreinsPaymentDto.setCreaterCode(dbManager.getString(resultSet,
						26));
				prpJreinsPaymentDto.setCreateDate(dbManager.getDateTime(
						resultSet, 13, 27));
				prpJreinsPaymentDto.setBelongType(dbManager.getString(resultSet,
						28));
				prpJreinsPaymentDto
						.setSettleNo(dbManager.getString(resultSet, 29));
				prpJreinsPaymentDto.setSettleDate(dbManager.getDateTime(
						resultSet, 13, 30));
				prpJreinsPaymentDto.setSettlerCode(dbManager.getString(
						resultSet, 31));
				prpJreinsPaymentDto.setSettleUnit(dbManager
						.getString(resultSet, 31));
				prpJreinsPaymentDto.setCurrency2(dbManager.getString(resultSet,
						32));
				prpJreinsPaymentDto.setExchangeRate(dbManager.getDouble(
						resultSet, 33));
				// payRefFee reads column 21 as well, so for these rows it holds the same value as
				// planFee.
				prpJreinsPaymentDto.setPayRefFee(dbManager.getDouble(resultSet,
						21));
				accSettleList.add(prpJreinsPaymentDto);
			} catch (Exception e) {
				// The exception is printed and rethrown. DTOs added before the failing row remain
				// in accSettleList.
				e.printStackTrace();
				throw e;
			}
		}
		resultSet.close();
		return accSettleList;

	}
	
}
