/*
 * Maps rows of the PrpJCoinsFee table to and from PrpJCoinsFeeDto objects through one DBManager.
 * It covers single-row insert, batched insert, keyed update, keyed delete and keyed lookup, plus
 * condition-based select, delete and count. Every keyed operation finds a row by four columns
 * together: certiType, certiNo, serialNo and payRefReason. Writes and keyed reads first prepare a
 * statement on the DBManager, then bind values by 1-based position, then execute, so the column
 * list, the placeholder count and the bind indexes must stay in step. The condition-based methods
 * instead append caller text after WHERE and run it directly. When debug logging is on, most
 * methods also log a readable copy of the SQL with values inlined; that copy is only logged and
 * never executed.
 */
package com.sylarix.reins.coins.resource.dtofactory.domain;

import com.sylarix.reins.coins.dto.domain.PrpJCoinsFeeDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Keeps no per-row state of its own: each call builds its SQL from scratch in a local
 * StringBuffer, so one instance can serve any number of calls on the DBManager it wraps.
 */
public class DBPrpJCoinsFeeBase
{
	/**
	 * Set once by the constructor and used by every method. The prepared statement and its bound
	 * values stay inside this manager between prepareStatement and the execute call, so two
	 * operations must not interleave on the same DBManager. It is protected, which lets subclasses
	 * issue their own statements on the same manager.
	 */
	protected DBManager dbManager = null;

	/**
	 * One logger is shared by all instances, and its debug level decides whether the methods spend
	 * time building the inlined-value copies of their SQL.
	 */
	private static Logger logger = Logger.getLogger(DBPrpJCoinsFeeBase.class);

	/**
	 * There is no null check here: a null manager is stored as given and only fails with a
	 * NullPointerException on the first database call.
	 */
	public DBPrpJCoinsFeeBase(DBManager dbManager)
	{
		this.dbManager = dbManager;
	}

	/**
	 * Writes one DTO as a new row, filling all 61 columns including the four key columns, through
	 * a parameterised statement. Nothing here catches exceptions, so any failure from DBManager
	 * propagates to the caller as the declared Exception.
	 */
	public void insert(PrpJCoinsFeeDto prpJCoinsFeeDto)
		throws Exception
	{
		// 200 is only the starting capacity, and the StringBuffer grows as the column list is
		// appended, so it does not limit the statement length.
		StringBuffer sqlBuffer = new StringBuffer(200);
		// The order of this list fixes the meaning of each placeholder: the nth name is bound by
		// the setter with index n below. For example, serialNo is the 4th name and is bound with
		// setInt(4, ...).
		sqlBuffer.append("INSERT INTO PrpJCoinsFee (");
		sqlBuffer.append("certiType,");
		sqlBuffer.append("certiNo,");
		sqlBuffer.append("policyNo,");
		sqlBuffer.append("serialNo,");
		sqlBuffer.append("payRefReason,");
		sqlBuffer.append("claimNo,");
		sqlBuffer.append("classCode,");
		sqlBuffer.append("riskCode,");
		sqlBuffer.append("contractNo,");
		sqlBuffer.append("appliCode,");
		sqlBuffer.append("appliName,");
		sqlBuffer.append("insuredCode,");
		sqlBuffer.append("insuredName,");
		sqlBuffer.append("startDate,");
		sqlBuffer.append("endDate,");
		sqlBuffer.append("validDate,");
		sqlBuffer.append("payNo,");
		sqlBuffer.append("currency1,");
		sqlBuffer.append("planFee,");
		sqlBuffer.append("planDate,");
		sqlBuffer.append("comCode,");
		sqlBuffer.append("makeCom,");
		sqlBuffer.append("agentCode,");
		sqlBuffer.append("handler1Code,");
		sqlBuffer.append("handlerCode,");
		sqlBuffer.append("underwriteDate,");
		sqlBuffer.append("coinsFlag,");
		sqlBuffer.append("coinsCode,");
		sqlBuffer.append("coinsName,");
		sqlBuffer.append("coinsType,");
		sqlBuffer.append("centerCode,");
		sqlBuffer.append("branchCode,");
		sqlBuffer.append("accBookType,");
		sqlBuffer.append("accBookCode,");
		sqlBuffer.append("yearMonth,");
		sqlBuffer.append("voucherNo,");
		sqlBuffer.append("exchangeRate,");
		sqlBuffer.append("planFeeCNY,");
		sqlBuffer.append("payRefFee,");
		sqlBuffer.append("realPayRefFee,");
		sqlBuffer.append("flag,");
		sqlBuffer.append("businessNature,");
		sqlBuffer.append("othFlag,");
		sqlBuffer.append("carNatureCode,");
		sqlBuffer.append("useNatureCode,");
		sqlBuffer.append("carProperty,");
		sqlBuffer.append("payComCode,");
		sqlBuffer.append("businessType,");
		sqlBuffer.append("businessType1,");
		sqlBuffer.append("payRefState,");
		sqlBuffer.append("recoverySerialNo,");
		sqlBuffer.append("commFee,");
		sqlBuffer.append("taxFee,");
		sqlBuffer.append("manageFee,");
		sqlBuffer.append("commRate,");
		sqlBuffer.append("taxRate,");
		sqlBuffer.append("manageRate,");
		sqlBuffer.append("lCenterCode,");
		sqlBuffer.append("ntPlanFee,");
		sqlBuffer.append("vaTax,");
		// The last name has a trailing space and no comma, so the closing parenthesis follows a
		// valid list; adding a column means also adding a comma to the entry that is last now.
		sqlBuffer.append("lVoucherNo ");
		sqlBuffer.append(") ");
		// The debug copy is built while sqlBuffer still ends at the column list, before the
		// placeholders are appended, so it can add its own VALUES clause holding literal values
		// instead of question marks.
		if (logger.isDebugEnabled())
		{
			// Four times the column-list length is only a starting size for the longer logged
			// text; it caps nothing.
			StringBuffer debugBuffer = new StringBuffer(sqlBuffer.length() * 4);
			debugBuffer.append(sqlBuffer.toString());
			debugBuffer.append("VALUES(");
			// Text values are wrapped in single quotes and numbers are not, so the logged
			// statement reads like SQL. A null getter result shows up as the word null inside the
			// quotes, because StringBuffer appends null that way.
			debugBuffer.append("'").append(prpJCoinsFeeDto.getCertiType()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getCertiNo()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getPolicyNo()).append("',");
			// serialNo is logged without quotes because it is bound as an int below; payNo and the
			// double-valued fees, rates and taxes are logged the same way.
			debugBuffer.append("").append(prpJCoinsFeeDto.getSerialNo()).append(",");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getPayRefReason()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getClaimNo()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getClassCode()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getRiskCode()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getContractNo()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getAppliCode()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getAppliName()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getInsuredCode()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getInsuredName()).append("',");
			// Dates are logged through their string conversion inside quotes, while the statement
			// that actually runs binds them with setDateTime.
			debugBuffer.append("'").append(prpJCoinsFeeDto.getStartDate()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getEndDate()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getValidDate()).append("',");
			debugBuffer.append("").append(prpJCoinsFeeDto.getPayNo()).append(",");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getCurrency1()).append("',");
			debugBuffer.append("").append(prpJCoinsFeeDto.getPlanFee()).append(",");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getPlanDate()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getComCode()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getMakeCom()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getAgentCode()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getHandler1Code()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getHandlerCode()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getUnderwriteDate()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getCoinsFlag()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getCoinsCode()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getCoinsName()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getCoinsType()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getCenterCode()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getBranchCode()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getAccBookType()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getAccBookCode()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getYearMonth()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getVoucherNo()).append("',");
			debugBuffer.append("").append(prpJCoinsFeeDto.getExchangeRate()).append(",");
			debugBuffer.append("").append(prpJCoinsFeeDto.getPlanFeeCNY()).append(",");
			debugBuffer.append("").append(prpJCoinsFeeDto.getPayRefFee()).append(",");
			debugBuffer.append("").append(prpJCoinsFeeDto.getRealPayRefFee()).append(",");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getFlag()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getBusinessNature()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getOthFlag()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getCarNatureCode()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getUseNatureCode()).append("',");
			debugBuffer.append("").append(prpJCoinsFeeDto.getCarProperty()).append(",");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getPayComCode()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getBusinessType()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getBusinessType1()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getPayRefState()).append("',");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getRecoverySerialNo()).append("',");
			debugBuffer.append("").append(prpJCoinsFeeDto.getCommFee()).append(",");
			debugBuffer.append("").append(prpJCoinsFeeDto.getTaxFee()).append(",");
			debugBuffer.append("").append(prpJCoinsFeeDto.getManageFee()).append(",");
			debugBuffer.append("").append(prpJCoinsFeeDto.getCommRate()).append(",");
			debugBuffer.append("").append(prpJCoinsFeeDto.getTaxRate()).append(",");
			debugBuffer.append("").append(prpJCoinsFeeDto.getManageRate()).append(",");
			debugBuffer.append("'").append(prpJCoinsFeeDto.getLCenterCode()).append("',");
			debugBuffer.append("").append(prpJCoinsFeeDto.getNtPlanFee()).append(",");
			debugBuffer.append("").append(prpJCoinsFeeDto.getVaTax()).append(",");
			// The last value closes both its quote and the VALUES parenthesis, matching the
			// trailing entry of the column list.
			debugBuffer.append("'").append(prpJCoinsFeeDto.getLVoucherNo()).append("')");
			logger.debug(debugBuffer.toString());
		}
		// There are exactly 61 question marks, one per column above. Adding or removing a column
		// means changing this count, the column list and the bind indexes together; otherwise the
		// database rejects the mismatched statement.
		sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// The setters that follow bind to the statement prepared here, so this call must come
		// before any of them.
		dbManager.prepareStatement(sqlBuffer.toString());
		// Indexes start at 1. Each setter's type must suit its column: setInt for serialNo and
		// payNo, setDateTime for the five dates, setDouble for the amounts and rates, and
		// setString for everything else.
		dbManager.setString(1, prpJCoinsFeeDto.getCertiType());
		dbManager.setString(2, prpJCoinsFeeDto.getCertiNo());
		dbManager.setString(3, prpJCoinsFeeDto.getPolicyNo());
		dbManager.setInt(4, prpJCoinsFeeDto.getSerialNo());
		dbManager.setString(5, prpJCoinsFeeDto.getPayRefReason());
		dbManager.setString(6, prpJCoinsFeeDto.getClaimNo());
		dbManager.setString(7, prpJCoinsFeeDto.getClassCode());
		dbManager.setString(8, prpJCoinsFeeDto.getRiskCode());
		dbManager.setString(9, prpJCoinsFeeDto.getContractNo());
		dbManager.setString(10, prpJCoinsFeeDto.getAppliCode());
		dbManager.setString(11, prpJCoinsFeeDto.getAppliName());
		dbManager.setString(12, prpJCoinsFeeDto.getInsuredCode());
		dbManager.setString(13, prpJCoinsFeeDto.getInsuredName());
		dbManager.setDateTime(14, prpJCoinsFeeDto.getStartDate());
		dbManager.setDateTime(15, prpJCoinsFeeDto.getEndDate());
		dbManager.setDateTime(16, prpJCoinsFeeDto.getValidDate());
		dbManager.setInt(17, prpJCoinsFeeDto.getPayNo());
		dbManager.setString(18, prpJCoinsFeeDto.getCurrency1());
		dbManager.setDouble(19, prpJCoinsFeeDto.getPlanFee());
		dbManager.setDateTime(20, prpJCoinsFeeDto.getPlanDate());
		dbManager.setString(21, prpJCoinsFeeDto.getComCode());
		dbManager.setString(22, prpJCoinsFeeDto.getMakeCom());
		dbManager.setString(23, prpJCoinsFeeDto.getAgentCode());
		dbManager.setString(24, prpJCoinsFeeDto.getHandler1Code());
		dbManager.setString(25, prpJCoinsFeeDto.getHandlerCode());
		dbManager.setDateTime(26, prpJCoinsFeeDto.getUnderwriteDate());
		dbManager.setString(27, prpJCoinsFeeDto.getCoinsFlag());
		dbManager.setString(28, prpJCoinsFeeDto.getCoinsCode());
		dbManager.setString(29, prpJCoinsFeeDto.getCoinsName());
		dbManager.setString(30, prpJCoinsFeeDto.getCoinsType());
		dbManager.setString(31, prpJCoinsFeeDto.getCenterCode());
		dbManager.setString(32, prpJCoinsFeeDto.getBranchCode());
		dbManager.setString(33, prpJCoinsFeeDto.getAccBookType());
		dbManager.setString(34, prpJCoinsFeeDto.getAccBookCode());
		dbManager.setString(35, prpJCoinsFeeDto.getYearMonth());
		dbManager.setString(36, prpJCoinsFeeDto.getVoucherNo());
		dbManager.setDouble(37, prpJCoinsFeeDto.getExchangeRate());
		dbManager.setDouble(38, prpJCoinsFeeDto.getPlanFeeCNY());
		dbManager.setDouble(39, prpJCoinsFeeDto.getPayRefFee());
		dbManager.setDouble(40, prpJCoinsFeeDto.getRealPayRefFee());
		dbManager.setString(41, prpJCoinsFeeDto.getFlag());
		dbManager.setString(42, prpJCoinsFeeDto.getBusinessNature());
		dbManager.setString(43, prpJCoinsFeeDto.getOthFlag());
		dbManager.setString(44, prpJCoinsFeeDto.getCarNatureCode());
		dbManager.setString(45, prpJCoinsFeeDto.getUseNatureCode());
		dbManager.setDouble(46, prpJCoinsFeeDto.getCarProperty());
		dbManager.setString(47, prpJCoinsFeeDto.getPayComCode());
		dbManager.setString(48, prpJCoinsFeeDto.getBusinessType());
		dbManager.setString(49, prpJCoinsFeeDto.getBusinessType1());
		dbManager.setString(50, prpJCoinsFeeDto.getPayRefState());
		dbManager.setString(51, prpJCoinsFeeDto.getRecoverySerialNo());
		dbManager.setDouble(52, prpJCoinsFeeDto.getCommFee());
		dbManager.setDouble(53, prpJCoinsFeeDto.getTaxFee());
		dbManager.setDouble(54, prpJCoinsFeeDto.getManageFee());
		dbManager.setDouble(55, prpJCoinsFeeDto.getCommRate());
		dbManager.setDouble(56, prpJCoinsFeeDto.getTaxRate());
		dbManager.setDouble(57, prpJCoinsFeeDto.getManageRate());
		dbManager.setString(58, prpJCoinsFeeDto.getLCenterCode());
		dbManager.setDouble(59, prpJCoinsFeeDto.getNtPlanFee());
		dbManager.setDouble(60, prpJCoinsFeeDto.getVaTax());
		dbManager.setString(61, prpJCoinsFeeDto.getLVoucherNo());
		// Runs the single insert; any database error, such as a constraint violation, surfaces as
		// an exception from this call.
		dbManager.executePreparedUpdate();
		return;
	}

	/**
	 * Inserts every DTO in the collection using one prepared statement and one batch execution, so
	 * the same INSERT is not prepared again for each row. Every element must be a PrpJCoinsFeeDto,
	 * or the cast in the loop throws ClassCastException; a null collection throws
	 * NullPointerException at iterator().
	 */
	public void insertAll(Collection c)
		throws Exception
	{
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("INSERT INTO PrpJCoinsFee (");
		sqlBuffer.append("certiType,");
		sqlBuffer.append("certiNo,");
		sqlBuffer.append("policyNo,");
		sqlBuffer.append("serialNo,");
		sqlBuffer.append("payRefReason,");
		sqlBuffer.append("claimNo,");
		sqlBuffer.append("classCode,");
		sqlBuffer.append("riskCode,");
		sqlBuffer.append("contractNo,");
		sqlBuffer.append("appliCode,");
		sqlBuffer.append("appliName,");
		sqlBuffer.append("insuredCode,");
		sqlBuffer.append("insuredName,");
		sqlBuffer.append("startDate,");
		sqlBuffer.append("endDate,");
		sqlBuffer.append("validDate,");
		sqlBuffer.append("payNo,");
		sqlBuffer.append("currency1,");
		sqlBuffer.append("planFee,");
		sqlBuffer.append("planDate,");
		sqlBuffer.append("comCode,");
		sqlBuffer.append("makeCom,");
		sqlBuffer.append("agentCode,");
		sqlBuffer.append("handler1Code,");
		sqlBuffer.append("handlerCode,");
		sqlBuffer.append("underwriteDate,");
		sqlBuffer.append("coinsFlag,");
		sqlBuffer.append("coinsCode,");
		sqlBuffer.append("coinsName,");
		sqlBuffer.append("coinsType,");
		sqlBuffer.append("centerCode,");
		sqlBuffer.append("branchCode,");
		sqlBuffer.append("accBookType,");
		sqlBuffer.append("accBookCode,");
		sqlBuffer.append("yearMonth,");
		sqlBuffer.append("voucherNo,");
		sqlBuffer.append("exchangeRate,");
		sqlBuffer.append("planFeeCNY,");
		sqlBuffer.append("payRefFee,");
		sqlBuffer.append("realPayRefFee,");
		sqlBuffer.append("flag,");
		sqlBuffer.append("businessNature,");
		sqlBuffer.append("othFlag,");
		sqlBuffer.append("carNatureCode,");
		sqlBuffer.append("useNatureCode,");
		sqlBuffer.append("carProperty,");
		sqlBuffer.append("payComCode,");
		sqlBuffer.append("businessType,");
		sqlBuffer.append("businessType1,");
		sqlBuffer.append("payRefState,");
		sqlBuffer.append("recoverySerialNo,");
		sqlBuffer.append("commFee,");
		sqlBuffer.append("taxFee,");
		sqlBuffer.append("manageFee,");
		sqlBuffer.append("commRate,");
		sqlBuffer.append("taxRate,");
		sqlBuffer.append("manageRate,");
		sqlBuffer.append("lCenterCode,");
		sqlBuffer.append("ntPlanFee,");
		sqlBuffer.append("vaTax,");
		sqlBuffer.append("lVoucherNo ");
		sqlBuffer.append(") ");
		// These are the same 61 placeholders as in insert. They are appended before logging
		// because this method logs only the template, not the values of each row.
		sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// The statement is logged once for the whole batch with its question marks, so no row
		// values appear in the debug output.
		if (logger.isDebugEnabled())
		{
			logger.debug(sqlBuffer.toString());
		}
		// The statement is prepared once outside the loop. Each pass then rebinds all 61
		// positions, so no value from one row carries into the next as long as every index is set
		// on every pass.
		dbManager.prepareStatement(sqlBuffer.toString());
		Iterator iter = c.iterator();
		while (iter.hasNext())
		{
			// Iterates in the collection's own order, which is the order the rows are added to the
			// batch.
			PrpJCoinsFeeDto prpJCoinsFeeDto = (PrpJCoinsFeeDto)iter.next();
			dbManager.setString(1, prpJCoinsFeeDto.getCertiType());
			dbManager.setString(2, prpJCoinsFeeDto.getCertiNo());
			dbManager.setString(3, prpJCoinsFeeDto.getPolicyNo());
			dbManager.setInt(4, prpJCoinsFeeDto.getSerialNo());
			dbManager.setString(5, prpJCoinsFeeDto.getPayRefReason());
			dbManager.setString(6, prpJCoinsFeeDto.getClaimNo());
			dbManager.setString(7, prpJCoinsFeeDto.getClassCode());
			dbManager.setString(8, prpJCoinsFeeDto.getRiskCode());
			dbManager.setString(9, prpJCoinsFeeDto.getContractNo());
			dbManager.setString(10, prpJCoinsFeeDto.getAppliCode());
			dbManager.setString(11, prpJCoinsFeeDto.getAppliName());
			dbManager.setString(12, prpJCoinsFeeDto.getInsuredCode());
			dbManager.setString(13, prpJCoinsFeeDto.getInsuredName());
			dbManager.setDateTime(14, prpJCoinsFeeDto.getStartDate());
			dbManager.setDateTime(15, prpJCoinsFeeDto.getEndDate());
			dbManager.setDateTime(16, prpJCoinsFeeDto.getValidDate());
			dbManager.setInt(17, prpJCoinsFeeDto.getPayNo());
			dbManager.setString(18, prpJCoinsFeeDto.getCurrency1());
			dbManager.setDouble(19, prpJCoinsFeeDto.getPlanFee());
			dbManager.setDateTime(20, prpJCoinsFeeDto.getPlanDate());
			dbManager.setString(21, prpJCoinsFeeDto.getComCode());
			dbManager.setString(22, prpJCoinsFeeDto.getMakeCom());
			dbManager.setString(23, prpJCoinsFeeDto.getAgentCode());
			dbManager.setString(24, prpJCoinsFeeDto.getHandler1Code());
			dbManager.setString(25, prpJCoinsFeeDto.getHandlerCode());
			dbManager.setDateTime(26, prpJCoinsFeeDto.getUnderwriteDate());
			dbManager.setString(27, prpJCoinsFeeDto.getCoinsFlag());
			dbManager.setString(28, prpJCoinsFeeDto.getCoinsCode());
			dbManager.setString(29, prpJCoinsFeeDto.getCoinsName());
			dbManager.setString(30, prpJCoinsFeeDto.getCoinsType());
			dbManager.setString(31, prpJCoinsFeeDto.getCenterCode());
			dbManager.setString(32, prpJCoinsFeeDto.getBranchCode());
			dbManager.setString(33, prpJCoinsFeeDto.getAccBookType());
			dbManager.setString(34, prpJCoinsFeeDto.getAccBookCode());
			dbManager.setString(35, prpJCoinsFeeDto.getYearMonth());
			dbManager.setString(36, prpJCoinsFeeDto.getVoucherNo());
			dbManager.setDouble(37, prpJCoinsFeeDto.getExchangeRate());
			dbManager.setDouble(38, prpJCoinsFeeDto.getPlanFeeCNY());
			dbManager.setDouble(39, prpJCoinsFeeDto.getPayRefFee());
			dbManager.setDouble(40, prpJCoinsFeeDto.getRealPayRefFee());
			dbManager.setString(41, prpJCoinsFeeDto.getFlag());
			dbManager.setString(42, prpJCoinsFeeDto.getBusinessNature());
			dbManager.setString(43, prpJCoinsFeeDto.getOthFlag());
			dbManager.setString(44, prpJCoinsFeeDto.getCarNatureCode());
			dbManager.setString(45, prpJCoinsFeeDto.getUseNatureCode());
			dbManager.setDouble(46, prpJCoinsFeeDto.getCarProperty());
			dbManager.setString(47, prpJCoinsFeeDto.getPayComCode());
			dbManager.setString(48, prpJCoinsFeeDto.getBusinessType());
			dbManager.setString(49, prpJCoinsFeeDto.getBusinessType1());
			dbManager.setString(50, prpJCoinsFeeDto.getPayRefState());
			dbManager.setString(51, prpJCoinsFeeDto.getRecoverySerialNo());
			dbManager.setDouble(52, prpJCoinsFeeDto.getCommFee());
			dbManager.setDouble(53, prpJCoinsFeeDto.getTaxFee());
			dbManager.setDouble(54, prpJCoinsFeeDto.getManageFee());
			dbManager.setDouble(55, prpJCoinsFeeDto.getCommRate());
			dbManager.setDouble(56, prpJCoinsFeeDto.getTaxRate());
			dbManager.setDouble(57, prpJCoinsFeeDto.getManageRate());
			dbManager.setString(58, prpJCoinsFeeDto.getLCenterCode());
			dbManager.setDouble(59, prpJCoinsFeeDto.getNtPlanFee());
			dbManager.setDouble(60, prpJCoinsFeeDto.getVaTax());
			dbManager.setString(61, prpJCoinsFeeDto.getLVoucherNo());
			// Adds the row just bound to the pending batch before the next pass overwrites the
			// bindings.
			dbManager.addBatch();
		}
		// All queued rows are sent in one execution after the loop. With an empty collection the
		// loop adds nothing, and this call still runs with no rows queued.
		dbManager.executePreparedUpdateBatch();
		return;
	}

	/**
	 * Deletes the row that matches all four key values, with serialNo compared as an int. The
	 * result of executePreparedUpdate is not examined, so a key that matches nothing raises no
	 * error here.
	 */
	public void delete(String certiType, String certiNo, int serialNo, String payRefReason)
		throws Exception
	{
		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("DELETE FROM PrpJCoinsFee ");
		// The log copy is built before WHERE is added to sqlBuffer, so it appends its own WHERE
		// clause with the values inlined.
		if (logger.isDebugEnabled())
		{
			StringBuffer debugBuffer = new StringBuffer(sqlBuffer.length() * 4);
			debugBuffer.append(sqlBuffer.toString());
			debugBuffer.append("WHERE ");
			debugBuffer.append("certiType=").append("'").append(certiType).append("' AND ");
			debugBuffer.append("certiNo=").append("'").append(certiNo).append("' AND ");
			debugBuffer.append("serialNo=").append("").append(serialNo).append(" AND ");
			debugBuffer.append("payRefReason=").append("'").append(payRefReason).append("'");
			logger.debug(debugBuffer.toString());
		}
		sqlBuffer.append("WHERE ");
		// The conditions are joined with And, so all four must match. Under SQL equality a null
		// key string matches no row, because NULL = NULL is not true.
		sqlBuffer.append("certiType = ? And ");
		sqlBuffer.append("certiNo = ? And ");
		sqlBuffer.append("serialNo = ? And ");
		sqlBuffer.append("payRefReason = ?");
		dbManager.prepareStatement(sqlBuffer.toString());
		// The bind order follows the WHERE clause: certiType, certiNo, serialNo and payRefReason
		// take positions 1 to 4.
		dbManager.setString(1, certiType);
		dbManager.setString(2, certiNo);
		dbManager.setInt(3, serialNo);
		dbManager.setString(4, payRefReason);
		dbManager.executePreparedUpdate();
		return;
	}

	/**
	 * Overwrites every non-key column of the row found by the DTO's four key values, using the
	 * DTO's current values including nulls and zeros. A partly filled DTO therefore clears columns
	 * rather than leaving them alone. The key columns are not in the SET list, so a key cannot be
	 * changed here; that takes a delete followed by an insert.
	 */
	public void update(PrpJCoinsFeeDto prpJCoinsFeeDto)
		throws Exception
	{
		StringBuffer sqlBuffer = new StringBuffer(200);
		// The SET list holds 57 columns: the 61 table columns minus certiType, certiNo, serialNo
		// and payRefReason, which are used in the WHERE clause instead.
		sqlBuffer.append("UPDATE PrpJCoinsFee SET ");
		sqlBuffer.append("policyNo = ?, ");
		sqlBuffer.append("claimNo = ?, ");
		sqlBuffer.append("classCode = ?, ");
		sqlBuffer.append("riskCode = ?, ");
		sqlBuffer.append("contractNo = ?, ");
		sqlBuffer.append("appliCode = ?, ");
		sqlBuffer.append("appliName = ?, ");
		sqlBuffer.append("insuredCode = ?, ");
		sqlBuffer.append("insuredName = ?, ");
		sqlBuffer.append("startDate = ?, ");
		sqlBuffer.append("endDate = ?, ");
		sqlBuffer.append("validDate = ?, ");
		sqlBuffer.append("payNo = ?, ");
		sqlBuffer.append("currency1 = ?, ");
		sqlBuffer.append("planFee = ?, ");
		sqlBuffer.append("planDate = ?, ");
		sqlBuffer.append("comCode = ?, ");
		sqlBuffer.append("makeCom = ?, ");
		sqlBuffer.append("agentCode = ?, ");
		sqlBuffer.append("handler1Code = ?, ");
		sqlBuffer.append("handlerCode = ?, ");
		sqlBuffer.append("underwriteDate = ?, ");
		sqlBuffer.append("coinsFlag = ?, ");
		sqlBuffer.append("coinsCode = ?, ");
		sqlBuffer.append("coinsName = ?, ");
		sqlBuffer.append("coinsType = ?, ");
		sqlBuffer.append("centerCode = ?, ");
		sqlBuffer.append("branchCode = ?, ");
		sqlBuffer.append("accBookType = ?, ");
		sqlBuffer.append("accBookCode = ?, ");
		sqlBuffer.append("yearMonth = ?, ");
		sqlBuffer.append("voucherNo = ?, ");
		sqlBuffer.append("exchangeRate = ?, ");
		sqlBuffer.append("planFeeCNY = ?, ");
		sqlBuffer.append("payRefFee = ?, ");
		sqlBuffer.append("realPayRefFee = ?, ");
		sqlBuffer.append("flag = ?, ");
		sqlBuffer.append("businessNature = ?, ");
		sqlBuffer.append("othFlag = ?, ");
		sqlBuffer.append("carNatureCode = ?, ");
		sqlBuffer.append("useNatureCode = ?, ");
		sqlBuffer.append("carProperty = ?, ");
		sqlBuffer.append("payComCode = ?, ");
		sqlBuffer.append("businessType = ?, ");
		sqlBuffer.append("businessType1 = ?, ");
		sqlBuffer.append("payRefState = ?, ");
		sqlBuffer.append("recoverySerialNo = ?, ");
		sqlBuffer.append("commFee = ?, ");
		sqlBuffer.append("taxFee = ?, ");
		sqlBuffer.append("manageFee = ?, ");
		sqlBuffer.append("commRate = ?, ");
		sqlBuffer.append("taxRate = ?, ");
		sqlBuffer.append("manageRate = ?, ");
		sqlBuffer.append("lCenterCode = ?, ");
		sqlBuffer.append("ntPlanFee = ?, ");
		sqlBuffer.append("vaTax = ?, ");
		// There is no comma after the last assignment, and the trailing space keeps it separate
		// from the WHERE clause appended later.
		sqlBuffer.append("lVoucherNo = ? ");
		if (logger.isDebugEnabled())
		{
			StringBuffer debugBuffer = new StringBuffer(sqlBuffer.length() * 4);
			// Unlike insert, the debug copy rebuilds the statement from its first word, because
			// sqlBuffer already holds question marks and its text cannot be reused with inlined
			// values.
			debugBuffer.append("UPDATE PrpJCoinsFee SET ");
			debugBuffer.append("policyNo = '" + prpJCoinsFeeDto.getPolicyNo() + "', ");
			debugBuffer.append("claimNo = '" + prpJCoinsFeeDto.getClaimNo() + "', ");
			debugBuffer.append("classCode = '" + prpJCoinsFeeDto.getClassCode() + "', ");
			debugBuffer.append("riskCode = '" + prpJCoinsFeeDto.getRiskCode() + "', ");
			debugBuffer.append("contractNo = '" + prpJCoinsFeeDto.getContractNo() + "', ");
			debugBuffer.append("appliCode = '" + prpJCoinsFeeDto.getAppliCode() + "', ");
			debugBuffer.append("appliName = '" + prpJCoinsFeeDto.getAppliName() + "', ");
			debugBuffer.append("insuredCode = '" + prpJCoinsFeeDto.getInsuredCode() + "', ");
			debugBuffer.append("insuredName = '" + prpJCoinsFeeDto.getInsuredName() + "', ");
			debugBuffer.append("startDate = '" + prpJCoinsFeeDto.getStartDate() + "', ");
			debugBuffer.append("endDate = '" + prpJCoinsFeeDto.getEndDate() + "', ");
			debugBuffer.append("validDate = '" + prpJCoinsFeeDto.getValidDate() + "', ");
			debugBuffer.append("payNo = " + prpJCoinsFeeDto.getPayNo() + ", ");
			debugBuffer.append("currency1 = '" + prpJCoinsFeeDto.getCurrency1() + "', ");
			debugBuffer.append("planFee = " + prpJCoinsFeeDto.getPlanFee() + ", ");
			debugBuffer.append("planDate = '" + prpJCoinsFeeDto.getPlanDate() + "', ");
			debugBuffer.append("comCode = '" + prpJCoinsFeeDto.getComCode() + "', ");
			debugBuffer.append("makeCom = '" + prpJCoinsFeeDto.getMakeCom() + "', ");
			debugBuffer.append("agentCode = '" + prpJCoinsFeeDto.getAgentCode() + "', ");
			debugBuffer.append("handler1Code = '" + prpJCoinsFeeDto.getHandler1Code() + "', ");
			debugBuffer.append("handlerCode = '" + prpJCoinsFeeDto.getHandlerCode() + "', ");
			debugBuffer.append("underwriteDate = '" + prpJCoinsFeeDto.getUnderwriteDate() + "', ");
			debugBuffer.append("coinsFlag = '" + prpJCoinsFeeDto.getCoinsFlag() + "', ");
			debugBuffer.append("coinsCode = '" + prpJCoinsFeeDto.getCoinsCode() + "', ");
			debugBuffer.append("coinsName = '" + prpJCoinsFeeDto.getCoinsName() + "', ");
			debugBuffer.append("coinsType = '" + prpJCoinsFeeDto.getCoinsType() + "', ");
			debugBuffer.append("centerCode = '" + prpJCoinsFeeDto.getCenterCode() + "', ");
			debugBuffer.append("branchCode = '" + prpJCoinsFeeDto.getBranchCode() + "', ");
			debugBuffer.append("accBookType = '" + prpJCoinsFeeDto.getAccBookType() + "', ");
			debugBuffer.append("accBookCode = '" + prpJCoinsFeeDto.getAccBookCode() + "', ");
			debugBuffer.append("yearMonth = '" + prpJCoinsFeeDto.getYearMonth() + "', ");
			debugBuffer.append("voucherNo = '" + prpJCoinsFeeDto.getVoucherNo() + "', ");
			debugBuffer.append("exchangeRate = " + prpJCoinsFeeDto.getExchangeRate() + ", ");
			debugBuffer.append("planFeeCNY = " + prpJCoinsFeeDto.getPlanFeeCNY() + ", ");
			debugBuffer.append("payRefFee = " + prpJCoinsFeeDto.getPayRefFee() + ", ");
			debugBuffer.append("realPayRefFee = " + prpJCoinsFeeDto.getRealPayRefFee() + ", ");
			debugBuffer.append("flag = '" + prpJCoinsFeeDto.getFlag() + "', ");
			debugBuffer.append("businessNature = '" + prpJCoinsFeeDto.getBusinessNature() + "', ");
			debugBuffer.append("othFlag = '" + prpJCoinsFeeDto.getOthFlag() + "', ");
			debugBuffer.append("carNatureCode = '" + prpJCoinsFeeDto.getCarNatureCode() + "', ");
			debugBuffer.append("useNatureCode = '" + prpJCoinsFeeDto.getUseNatureCode() + "', ");
			debugBuffer.append("carProperty = " + prpJCoinsFeeDto.getCarProperty() + ", ");
			debugBuffer.append("payComCode = '" + prpJCoinsFeeDto.getPayComCode() + "', ");
			debugBuffer.append("businessType = '" + prpJCoinsFeeDto.getBusinessType() + "', ");
			debugBuffer.append("businessType1 = '" + prpJCoinsFeeDto.getBusinessType1() + "', ");
			debugBuffer.append("payRefState = '" + prpJCoinsFeeDto.getPayRefState() + "', ");
			debugBuffer.append("recoverySerialNo = '" + prpJCoinsFeeDto.getRecoverySerialNo() + "', ");
			debugBuffer.append("commFee = " + prpJCoinsFeeDto.getCommFee() + ", ");
			debugBuffer.append("taxFee = " + prpJCoinsFeeDto.getTaxFee() + ", ");
			debugBuffer.append("manageFee = " + prpJCoinsFeeDto.getManageFee() + ", ");
			debugBuffer.append("commRate = " + prpJCoinsFeeDto.getCommRate() + ", ");
			debugBuffer.append("taxRate = " + prpJCoinsFeeDto.getTaxRate() + ", ");
			debugBuffer.append("manageRate = " + prpJCoinsFeeDto.getManageRate() + ", ");
			debugBuffer.append("lCenterCode = '" + prpJCoinsFeeDto.getLCenterCode() + "', ");
			debugBuffer.append("ntPlanFee = " + prpJCoinsFeeDto.getNtPlanFee() + ", ");
			debugBuffer.append("vaTax = " + prpJCoinsFeeDto.getVaTax() + ", ");
			debugBuffer.append("lVoucherNo = '" + prpJCoinsFeeDto.getLVoucherNo() + "' ");
			debugBuffer.append("WHERE ");
			// The key values are logged last, in the same order as the WHERE clause of the
			// statement that actually runs.
			debugBuffer.append("certiType=").append("'").append(prpJCoinsFeeDto.getCertiType()).append("' AND ");
			debugBuffer.append("certiNo=").append("'").append(prpJCoinsFeeDto.getCertiNo()).append("' AND ");
			debugBuffer.append("serialNo=").append("").append(prpJCoinsFeeDto.getSerialNo()).append(" AND ");
			debugBuffer.append("payRefReason=").append("'").append(prpJCoinsFeeDto.getPayRefReason()).append("'");
			logger.debug(debugBuffer.toString());
		}
		sqlBuffer.append("WHERE ");
		sqlBuffer.append("certiType = ? And ");
		sqlBuffer.append("certiNo = ? And ");
		sqlBuffer.append("serialNo = ? And ");
		sqlBuffer.append("payRefReason = ?");
		dbManager.prepareStatement(sqlBuffer.toString());
		// Positions 1 to 57 follow the order of the SET list, which numbers columns differently
		// from insert. For example, policyNo is position 3 in insert but 1 here, because the key
		// columns are left out of the SET list.
		dbManager.setString(1, prpJCoinsFeeDto.getPolicyNo());
		dbManager.setString(2, prpJCoinsFeeDto.getClaimNo());
		dbManager.setString(3, prpJCoinsFeeDto.getClassCode());
		dbManager.setString(4, prpJCoinsFeeDto.getRiskCode());
		dbManager.setString(5, prpJCoinsFeeDto.getContractNo());
		dbManager.setString(6, prpJCoinsFeeDto.getAppliCode());
		dbManager.setString(7, prpJCoinsFeeDto.getAppliName());
		dbManager.setString(8, prpJCoinsFeeDto.getInsuredCode());
		dbManager.setString(9, prpJCoinsFeeDto.getInsuredName());
		dbManager.setDateTime(10, prpJCoinsFeeDto.getStartDate());
		dbManager.setDateTime(11, prpJCoinsFeeDto.getEndDate());
		dbManager.setDateTime(12, prpJCoinsFeeDto.getValidDate());
		dbManager.setInt(13, prpJCoinsFeeDto.getPayNo());
		dbManager.setString(14, prpJCoinsFeeDto.getCurrency1());
		dbManager.setDouble(15, prpJCoinsFeeDto.getPlanFee());
		dbManager.setDateTime(16, prpJCoinsFeeDto.getPlanDate());
		dbManager.setString(17, prpJCoinsFeeDto.getComCode());
		dbManager.setString(18, prpJCoinsFeeDto.getMakeCom());
		dbManager.setString(19, prpJCoinsFeeDto.getAgentCode());
		dbManager.setString(20, prpJCoinsFeeDto.getHandler1Code());
		dbManager.setString(21, prpJCoinsFeeDto.getHandlerCode());
		dbManager.setDateTime(22, prpJCoinsFeeDto.getUnderwriteDate());
		dbManager.setString(23, prpJCoinsFeeDto.getCoinsFlag());
		dbManager.setString(24, prpJCoinsFeeDto.getCoinsCode());
		dbManager.setString(25, prpJCoinsFeeDto.getCoinsName());
		dbManager.setString(26, prpJCoinsFeeDto.getCoinsType());
		dbManager.setString(27, prpJCoinsFeeDto.getCenterCode());
		dbManager.setString(28, prpJCoinsFeeDto.getBranchCode());
		dbManager.setString(29, prpJCoinsFeeDto.getAccBookType());
		dbManager.setString(30, prpJCoinsFeeDto.getAccBookCode());
		dbManager.setString(31, prpJCoinsFeeDto.getYearMonth());
		dbManager.setString(32, prpJCoinsFeeDto.getVoucherNo());
		dbManager.setDouble(33, prpJCoinsFeeDto.getExchangeRate());
		dbManager.setDouble(34, prpJCoinsFeeDto.getPlanFeeCNY());
		dbManager.setDouble(35, prpJCoinsFeeDto.getPayRefFee());
		dbManager.setDouble(36, prpJCoinsFeeDto.getRealPayRefFee());
		dbManager.setString(37, prpJCoinsFeeDto.getFlag());
		dbManager.setString(38, prpJCoinsFeeDto.getBusinessNature());
		dbManager.setString(39, prpJCoinsFeeDto.getOthFlag());
		dbManager.setString(40, prpJCoinsFeeDto.getCarNatureCode());
		dbManager.setString(41, prpJCoinsFeeDto.getUseNatureCode());
		dbManager.setDouble(42, prpJCoinsFeeDto.getCarProperty());
		dbManager.setString(43, prpJCoinsFeeDto.getPayComCode());
		dbManager.setString(44, prpJCoinsFeeDto.getBusinessType());
		dbManager.setString(45, prpJCoinsFeeDto.getBusinessType1());
		dbManager.setString(46, prpJCoinsFeeDto.getPayRefState());
		dbManager.setString(47, prpJCoinsFeeDto.getRecoverySerialNo());
		dbManager.setDouble(48, prpJCoinsFeeDto.getCommFee());
		dbManager.setDouble(49, prpJCoinsFeeDto.getTaxFee());
		dbManager.setDouble(50, prpJCoinsFeeDto.getManageFee());
		dbManager.setDouble(51, prpJCoinsFeeDto.getCommRate());
		dbManager.setDouble(52, prpJCoinsFeeDto.getTaxRate());
		dbManager.setDouble(53, prpJCoinsFeeDto.getManageRate());
		dbManager.setString(54, prpJCoinsFeeDto.getLCenterCode());
		dbManager.setDouble(55, prpJCoinsFeeDto.getNtPlanFee());
		dbManager.setDouble(56, prpJCoinsFeeDto.getVaTax());
		dbManager.setString(57, prpJCoinsFeeDto.getLVoucherNo());
		// The key values take the last four positions, 58 to 61, in the order of the WHERE clause
		// appended above.
		dbManager.setString(58, prpJCoinsFeeDto.getCertiType());
		dbManager.setString(59, prpJCoinsFeeDto.getCertiNo());
		dbManager.setInt(60, prpJCoinsFeeDto.getSerialNo());
		dbManager.setString(61, prpJCoinsFeeDto.getPayRefReason());
		// Runs the update. The affected-row result is not checked, so a key that matches no row
		// changes nothing and raises no error here.
		dbManager.executePreparedUpdate();
		return;
	}

	/**
	 * Looks up one row by its four key values and returns it as a new DTO, or null when no row
	 * matches. If several rows matched, only the first one returned by the query would be mapped.
	 */
	public PrpJCoinsFeeDto findByPrimaryKey(String certiType, String certiNo, int serialNo, String payRefReason)
		throws Exception
	{
		// The SELECT list repeats the column order of insert, so each read position below equals
		// the bind position used by insert; for example, planFee is column 19 in both.
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("SELECT ");
		sqlBuffer.append("certiType,");
		sqlBuffer.append("certiNo,");
		sqlBuffer.append("policyNo,");
		sqlBuffer.append("serialNo,");
		sqlBuffer.append("payRefReason,");
		sqlBuffer.append("claimNo,");
		sqlBuffer.append("classCode,");
		sqlBuffer.append("riskCode,");
		sqlBuffer.append("contractNo,");
		sqlBuffer.append("appliCode,");
		sqlBuffer.append("appliName,");
		sqlBuffer.append("insuredCode,");
		sqlBuffer.append("insuredName,");
		sqlBuffer.append("startDate,");
		sqlBuffer.append("endDate,");
		sqlBuffer.append("validDate,");
		sqlBuffer.append("payNo,");
		sqlBuffer.append("currency1,");
		sqlBuffer.append("planFee,");
		sqlBuffer.append("planDate,");
		sqlBuffer.append("comCode,");
		sqlBuffer.append("makeCom,");
		sqlBuffer.append("agentCode,");
		sqlBuffer.append("handler1Code,");
		sqlBuffer.append("handlerCode,");
		sqlBuffer.append("underwriteDate,");
		sqlBuffer.append("coinsFlag,");
		sqlBuffer.append("coinsCode,");
		sqlBuffer.append("coinsName,");
		sqlBuffer.append("coinsType,");
		sqlBuffer.append("centerCode,");
		sqlBuffer.append("branchCode,");
		sqlBuffer.append("accBookType,");
		sqlBuffer.append("accBookCode,");
		sqlBuffer.append("yearMonth,");
		sqlBuffer.append("voucherNo,");
		sqlBuffer.append("exchangeRate,");
		sqlBuffer.append("planFeeCNY,");
		sqlBuffer.append("payRefFee,");
		sqlBuffer.append("realPayRefFee,");
		sqlBuffer.append("flag,");
		sqlBuffer.append("businessNature,");
		sqlBuffer.append("othFlag,");
		sqlBuffer.append("carNatureCode,");
		sqlBuffer.append("useNatureCode,");
		sqlBuffer.append("carProperty,");
		sqlBuffer.append("payComCode,");
		sqlBuffer.append("businessType,");
		sqlBuffer.append("businessType1,");
		sqlBuffer.append("payRefState,");
		sqlBuffer.append("recoverySerialNo,");
		sqlBuffer.append("commFee,");
		sqlBuffer.append("taxFee,");
		sqlBuffer.append("manageFee,");
		sqlBuffer.append("commRate,");
		sqlBuffer.append("taxRate,");
		sqlBuffer.append("manageRate,");
		sqlBuffer.append("lCenterCode,");
		sqlBuffer.append("ntPlanFee,");
		sqlBuffer.append("vaTax,");
		sqlBuffer.append("lVoucherNo ");
		// The trailing space after the table name lets the WHERE clause be appended directly.
		sqlBuffer.append("FROM PrpJCoinsFee ");
		// As in delete, the log copy is built before the WHERE placeholders are appended and
		// inlines the key values in their place.
		if (logger.isDebugEnabled())
		{
			StringBuffer debugBuffer = new StringBuffer(sqlBuffer.length() * 4);
			debugBuffer.append(sqlBuffer.toString());
			debugBuffer.append("WHERE ");
			debugBuffer.append("certiType=").append("'").append(certiType).append("' AND ");
			debugBuffer.append("certiNo=").append("'").append(certiNo).append("' AND ");
			debugBuffer.append("serialNo=").append("").append(serialNo).append(" AND ");
			debugBuffer.append("payRefReason=").append("'").append(payRefReason).append("'");
			logger.debug(debugBuffer.toString());
		}
		sqlBuffer.append("WHERE ");
		sqlBuffer.append("certiType = ? And ");
		sqlBuffer.append("certiNo = ? And ");
		sqlBuffer.append("serialNo = ? And ");
		sqlBuffer.append("payRefReason = ?");
		dbManager.prepareStatement(sqlBuffer.toString());
		dbManager.setString(1, certiType);
		dbManager.setString(2, certiNo);
		dbManager.setInt(3, serialNo);
		dbManager.setString(4, payRefReason);
		// Columns are read by position, not by name, so reordering the SELECT list without
		// updating every getter index loads values into the wrong fields or fails on a type
		// conversion.
		ResultSet resultSet = dbManager.executePreparedQuery();
		// This stays null unless a row is found, and that null is how callers tell a missing row
		// from a found one.
		PrpJCoinsFeeDto prpJCoinsFeeDto = null;
		if (resultSet.next())
		{
			prpJCoinsFeeDto = new PrpJCoinsFeeDto();
			// Each getter uses the same type as the matching setter in insert, so a row written by
			// insert reads back into the same fields.
			prpJCoinsFeeDto.setCertiType(dbManager.getString(resultSet,1));
			prpJCoinsFeeDto.setCertiNo(dbManager.getString(resultSet,2));
			prpJCoinsFeeDto.setPolicyNo(dbManager.getString(resultSet,3));
			prpJCoinsFeeDto.setSerialNo(dbManager.getInt(resultSet,4));
			prpJCoinsFeeDto.setPayRefReason(dbManager.getString(resultSet,5));
			prpJCoinsFeeDto.setClaimNo(dbManager.getString(resultSet,6));
			prpJCoinsFeeDto.setClassCode(dbManager.getString(resultSet,7));
			prpJCoinsFeeDto.setRiskCode(dbManager.getString(resultSet,8));
			prpJCoinsFeeDto.setContractNo(dbManager.getString(resultSet,9));
			prpJCoinsFeeDto.setAppliCode(dbManager.getString(resultSet,10));
			prpJCoinsFeeDto.setAppliName(dbManager.getString(resultSet,11));
			prpJCoinsFeeDto.setInsuredCode(dbManager.getString(resultSet,12));
			prpJCoinsFeeDto.setInsuredName(dbManager.getString(resultSet,13));
			// Date columns are read through getDateTime, which takes an extra argument before the
			// column index; the same value is passed for all five date columns in both finders.
			prpJCoinsFeeDto.setStartDate(dbManager.getDateTime(resultSet, 13, 14));
			prpJCoinsFeeDto.setEndDate(dbManager.getDateTime(resultSet, 13, 15));
			prpJCoinsFeeDto.setValidDate(dbManager.getDateTime(resultSet, 13, 16));
			prpJCoinsFeeDto.setPayNo(dbManager.getInt(resultSet,17));
			prpJCoinsFeeDto.setCurrency1(dbManager.getString(resultSet,18));
			prpJCoinsFeeDto.setPlanFee(dbManager.getDouble(resultSet,19));
			prpJCoinsFeeDto.setPlanDate(dbManager.getDateTime(resultSet, 13, 20));
			prpJCoinsFeeDto.setComCode(dbManager.getString(resultSet,21));
			prpJCoinsFeeDto.setMakeCom(dbManager.getString(resultSet,22));
			prpJCoinsFeeDto.setAgentCode(dbManager.getString(resultSet,23));
			prpJCoinsFeeDto.setHandler1Code(dbManager.getString(resultSet,24));
			prpJCoinsFeeDto.setHandlerCode(dbManager.getString(resultSet,25));
			prpJCoinsFeeDto.setUnderwriteDate(dbManager.getDateTime(resultSet, 13, 26));
			prpJCoinsFeeDto.setCoinsFlag(dbManager.getString(resultSet,27));
			prpJCoinsFeeDto.setCoinsCode(dbManager.getString(resultSet,28));
			prpJCoinsFeeDto.setCoinsName(dbManager.getString(resultSet,29));
			prpJCoinsFeeDto.setCoinsType(dbManager.getString(resultSet,30));
			prpJCoinsFeeDto.setCenterCode(dbManager.getString(resultSet,31));
			prpJCoinsFeeDto.setBranchCode(dbManager.getString(resultSet,32));
			prpJCoinsFeeDto.setAccBookType(dbManager.getString(resultSet,33));
			prpJCoinsFeeDto.setAccBookCode(dbManager.getString(resultSet,34));
			prpJCoinsFeeDto.setYearMonth(dbManager.getString(resultSet,35));
			prpJCoinsFeeDto.setVoucherNo(dbManager.getString(resultSet,36));
			prpJCoinsFeeDto.setExchangeRate(dbManager.getDouble(resultSet,37));
			prpJCoinsFeeDto.setPlanFeeCNY(dbManager.getDouble(resultSet,38));
			prpJCoinsFeeDto.setPayRefFee(dbManager.getDouble(resultSet,39));
			prpJCoinsFeeDto.setRealPayRefFee(dbManager.getDouble(resultSet,40));
			prpJCoinsFeeDto.setFlag(dbManager.getString(resultSet,41));
			prpJCoinsFeeDto.setBusinessNature(dbManager.getString(resultSet,42));
			prpJCoinsFeeDto.setOthFlag(dbManager.getString(resultSet,43));
			prpJCoinsFeeDto.setCarNatureCode(dbManager.getString(resultSet,44));
			prpJCoinsFeeDto.setUseNatureCode(dbManager.getString(resultSet,45));
			prpJCoinsFeeDto.setCarProperty(dbManager.getDouble(resultSet,46));
			prpJCoinsFeeDto.setPayComCode(dbManager.getString(resultSet,47));
			prpJCoinsFeeDto.setBusinessType(dbManager.getString(resultSet,48));
			prpJCoinsFeeDto.setBusinessType1(dbManager.getString(resultSet,49));
			prpJCoinsFeeDto.setPayRefState(dbManager.getString(resultSet,50));
			prpJCoinsFeeDto.setRecoverySerialNo(dbManager.getString(resultSet,51));
			prpJCoinsFeeDto.setCommFee(dbManager.getDouble(resultSet,52));
			prpJCoinsFeeDto.setTaxFee(dbManager.getDouble(resultSet,53));
			prpJCoinsFeeDto.setManageFee(dbManager.getDouble(resultSet,54));
			prpJCoinsFeeDto.setCommRate(dbManager.getDouble(resultSet,55));
			prpJCoinsFeeDto.setTaxRate(dbManager.getDouble(resultSet,56));
			prpJCoinsFeeDto.setManageRate(dbManager.getDouble(resultSet,57));
			prpJCoinsFeeDto.setLCenterCode(dbManager.getString(resultSet,58));
			prpJCoinsFeeDto.setNtPlanFee(dbManager.getDouble(resultSet,59));
			prpJCoinsFeeDto.setVaTax(dbManager.getDouble(resultSet,60));
			prpJCoinsFeeDto.setLVoucherNo(dbManager.getString(resultSet,61));
		}
		// The result set is closed before returning whether or not a row was found, so the
		// returned DTO is already fully populated and needs no open cursor.
		resultSet.close();
		return prpJCoinsFeeDto;
	}

	/**
	 * Runs a SELECT with the caller's conditions appended after WHERE and returns the matching
	 * rows as DTOs, optionally limited to one page. start is a 1-based page number and max is the
	 * page size: page n skips max*(n-1) rows and then keeps at most max rows. A start of 0 or
	 * below turns the limit off and returns every row.
	 */
	public Collection findByConditions(String conditions, int start, int max)
		throws Exception
	{
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("SELECT ");
		sqlBuffer.append("certiType,");
		sqlBuffer.append("certiNo,");
		sqlBuffer.append("policyNo,");
		sqlBuffer.append("serialNo,");
		sqlBuffer.append("payRefReason,");
		sqlBuffer.append("claimNo,");
		sqlBuffer.append("classCode,");
		sqlBuffer.append("riskCode,");
		sqlBuffer.append("contractNo,");
		sqlBuffer.append("appliCode,");
		sqlBuffer.append("appliName,");
		sqlBuffer.append("insuredCode,");
		sqlBuffer.append("insuredName,");
		sqlBuffer.append("startDate,");
		sqlBuffer.append("endDate,");
		sqlBuffer.append("validDate,");
		sqlBuffer.append("payNo,");
		sqlBuffer.append("currency1,");
		sqlBuffer.append("planFee,");
		sqlBuffer.append("planDate,");
		sqlBuffer.append("comCode,");
		sqlBuffer.append("makeCom,");
		sqlBuffer.append("agentCode,");
		sqlBuffer.append("handler1Code,");
		sqlBuffer.append("handlerCode,");
		sqlBuffer.append("underwriteDate,");
		sqlBuffer.append("coinsFlag,");
		sqlBuffer.append("coinsCode,");
		sqlBuffer.append("coinsName,");
		sqlBuffer.append("coinsType,");
		sqlBuffer.append("centerCode,");
		sqlBuffer.append("branchCode,");
		sqlBuffer.append("accBookType,");
		sqlBuffer.append("accBookCode,");
		sqlBuffer.append("yearMonth,");
		sqlBuffer.append("voucherNo,");
		sqlBuffer.append("exchangeRate,");
		sqlBuffer.append("planFeeCNY,");
		sqlBuffer.append("payRefFee,");
		sqlBuffer.append("realPayRefFee,");
		sqlBuffer.append("flag,");
		sqlBuffer.append("businessNature,");
		sqlBuffer.append("othFlag,");
		sqlBuffer.append("carNatureCode,");
		sqlBuffer.append("useNatureCode,");
		sqlBuffer.append("carProperty,");
		sqlBuffer.append("payComCode,");
		sqlBuffer.append("businessType,");
		sqlBuffer.append("businessType1,");
		sqlBuffer.append("payRefState,");
		sqlBuffer.append("recoverySerialNo,");
		sqlBuffer.append("commFee,");
		sqlBuffer.append("taxFee,");
		sqlBuffer.append("manageFee,");
		sqlBuffer.append("commRate,");
		sqlBuffer.append("taxRate,");
		sqlBuffer.append("manageRate,");
		sqlBuffer.append("lCenterCode,");
		sqlBuffer.append("ntPlanFee,");
		sqlBuffer.append("vaTax,");
		sqlBuffer.append("lVoucherNo ");
		sqlBuffer.append("FROM PrpJCoinsFee WHERE ");
		// conditions is inserted exactly as written, not bound, so it must be a complete SQL
		// predicate; an empty string would leave the statement ending in WHERE. Because it is the
		// last text in the statement, it can end with an ORDER BY clause, and that clause decides
		// the row order that the paging slices.
		sqlBuffer.append(conditions);
		if (logger.isDebugEnabled())
		{
			logger.debug(sqlBuffer.toString());
		}
		// executeQuery runs the plain SQL text rather than a prepared statement, so there are no
		// parameters to bind.
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		// i counts only the rows read after any skip, so the cap compares against the rows of this
		// page, not of the whole result.
		int i = 0;
		// Page 1 starts at the first row and needs no skip. For start 3 and max 10, locate is
		// called with offset 10*(3-1)=20, the number of rows on pages 1 and 2.
		if (start > 1)
		{
			dbManager.locate(resultSet, max * (start - 1));
		}
		// max is only the starting capacity; the one-argument overload passes 0 and the list grows
		// as rows are added. A negative max makes the ArrayList constructor throw
		// IllegalArgumentException.
		Collection col = new ArrayList(max);
		PrpJCoinsFeeDto prpJCoinsFeeDto = null;

		while (resultSet.next())
		{
			i++;
			// The cap applies only when start is positive. With start 1 and max 10, the 11th row
			// sets i to 11 and ends the loop before that row is mapped. With a positive start and
			// max 0, the first row already exceeds the cap, so an empty collection is returned.
			if (start > 0)
			{
				if (i > max)
				{
					break;
				}
			}
			// A new DTO is made for each row, since each one is kept in the collection; the
			// mapping is the same as in findByPrimaryKey.
			prpJCoinsFeeDto = new PrpJCoinsFeeDto();
			prpJCoinsFeeDto.setCertiType(dbManager.getString(resultSet,1));
			prpJCoinsFeeDto.setCertiNo(dbManager.getString(resultSet,2));
			prpJCoinsFeeDto.setPolicyNo(dbManager.getString(resultSet,3));
			prpJCoinsFeeDto.setSerialNo(dbManager.getInt(resultSet,4));
			prpJCoinsFeeDto.setPayRefReason(dbManager.getString(resultSet,5));
			prpJCoinsFeeDto.setClaimNo(dbManager.getString(resultSet,6));
			prpJCoinsFeeDto.setClassCode(dbManager.getString(resultSet,7));
			prpJCoinsFeeDto.setRiskCode(dbManager.getString(resultSet,8));
			prpJCoinsFeeDto.setContractNo(dbManager.getString(resultSet,9));
			prpJCoinsFeeDto.setAppliCode(dbManager.getString(resultSet,10));
			prpJCoinsFeeDto.setAppliName(dbManager.getString(resultSet,11));
			prpJCoinsFeeDto.setInsuredCode(dbManager.getString(resultSet,12));
			prpJCoinsFeeDto.setInsuredName(dbManager.getString(resultSet,13));
			prpJCoinsFeeDto.setStartDate(dbManager.getDateTime(resultSet, 13, 14));
			prpJCoinsFeeDto.setEndDate(dbManager.getDateTime(resultSet, 13, 15));
			prpJCoinsFeeDto.setValidDate(dbManager.getDateTime(resultSet, 13, 16));
			prpJCoinsFeeDto.setPayNo(dbManager.getInt(resultSet,17));
			prpJCoinsFeeDto.setCurrency1(dbManager.getString(resultSet,18));
			prpJCoinsFeeDto.setPlanFee(dbManager.getDouble(resultSet,19));
			prpJCoinsFeeDto.setPlanDate(dbManager.getDateTime(resultSet, 13, 20));
			prpJCoinsFeeDto.setComCode(dbManager.getString(resultSet,21));
			prpJCoinsFeeDto.setMakeCom(dbManager.getString(resultSet,22));
			prpJCoinsFeeDto.setAgentCode(dbManager.getString(resultSet,23));
			prpJCoinsFeeDto.setHandler1Code(dbManager.getString(resultSet,24));
			prpJCoinsFeeDto.setHandlerCode(dbManager.getString(resultSet,25));
			prpJCoinsFeeDto.setUnderwriteDate(dbManager.getDateTime(resultSet, 13, 26));
			prpJCoinsFeeDto.setCoinsFlag(dbManager.getString(resultSet,27));
			prpJCoinsFeeDto.setCoinsCode(dbManager.getString(resultSet,28));
			prpJCoinsFeeDto.setCoinsName(dbManager.getString(resultSet,29));
			prpJCoinsFeeDto.setCoinsType(dbManager.getString(resultSet,30));
			prpJCoinsFeeDto.setCenterCode(dbManager.getString(resultSet,31));
			prpJCoinsFeeDto.setBranchCode(dbManager.getString(resultSet,32));
			prpJCoinsFeeDto.setAccBookType(dbManager.getString(resultSet,33));
			prpJCoinsFeeDto.setAccBookCode(dbManager.getString(resultSet,34));
			prpJCoinsFeeDto.setYearMonth(dbManager.getString(resultSet,35));
			prpJCoinsFeeDto.setVoucherNo(dbManager.getString(resultSet,36));
			prpJCoinsFeeDto.setExchangeRate(dbManager.getDouble(resultSet,37));
			prpJCoinsFeeDto.setPlanFeeCNY(dbManager.getDouble(resultSet,38));
			prpJCoinsFeeDto.setPayRefFee(dbManager.getDouble(resultSet,39));
			prpJCoinsFeeDto.setRealPayRefFee(dbManager.getDouble(resultSet,40));
			prpJCoinsFeeDto.setFlag(dbManager.getString(resultSet,41));
			prpJCoinsFeeDto.setBusinessNature(dbManager.getString(resultSet,42));
			prpJCoinsFeeDto.setOthFlag(dbManager.getString(resultSet,43));
			prpJCoinsFeeDto.setCarNatureCode(dbManager.getString(resultSet,44));
			prpJCoinsFeeDto.setUseNatureCode(dbManager.getString(resultSet,45));
			prpJCoinsFeeDto.setCarProperty(dbManager.getDouble(resultSet,46));
			prpJCoinsFeeDto.setPayComCode(dbManager.getString(resultSet,47));
			prpJCoinsFeeDto.setBusinessType(dbManager.getString(resultSet,48));
			prpJCoinsFeeDto.setBusinessType1(dbManager.getString(resultSet,49));
			prpJCoinsFeeDto.setPayRefState(dbManager.getString(resultSet,50));
			prpJCoinsFeeDto.setRecoverySerialNo(dbManager.getString(resultSet,51));
			prpJCoinsFeeDto.setCommFee(dbManager.getDouble(resultSet,52));
			prpJCoinsFeeDto.setTaxFee(dbManager.getDouble(resultSet,53));
			prpJCoinsFeeDto.setManageFee(dbManager.getDouble(resultSet,54));
			prpJCoinsFeeDto.setCommRate(dbManager.getDouble(resultSet,55));
			prpJCoinsFeeDto.setTaxRate(dbManager.getDouble(resultSet,56));
			prpJCoinsFeeDto.setManageRate(dbManager.getDouble(resultSet,57));
			prpJCoinsFeeDto.setLCenterCode(dbManager.getString(resultSet,58));
			prpJCoinsFeeDto.setNtPlanFee(dbManager.getDouble(resultSet,59));
			prpJCoinsFeeDto.setVaTax(dbManager.getDouble(resultSet,60));
			prpJCoinsFeeDto.setLVoucherNo(dbManager.getString(resultSet,61));
			col.add(prpJCoinsFeeDto);
		}
		// The result set is closed after the loop, including when the page cap ended the loop with
		// rows still unread.
		resultSet.close();
		return col;
	}

	/**
	 * Unpaged form: start 0 and max 0 turn off both the skip and the cap, so every matching row is
	 * loaded into memory.
	 */
	public Collection findByConditions(String conditions)
		throws Exception
	{
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * Deletes every row that matches the caller's predicate, appended after WHERE without binding
	 * just as in findByConditions, and returns the count that executeUpdate reports. A predicate
	 * that is always true removes every row in the table.
	 */
	public int deleteByConditions(String conditions)
		throws Exception
	{
		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("DELETE FROM PrpJCoinsFee WHERE ");
		sqlBuffer.append(conditions);
		if (logger.isDebugEnabled())
		{
			logger.debug(sqlBuffer.toString());
		}
		int iReturn = dbManager.executeUpdate(sqlBuffer.toString());
		return iReturn;
	}

	/**
	 * Counts the rows that satisfy the predicate, using the same appended-conditions form as
	 * findByConditions. Together with a page size this gives the number of pages: 95 rows at max
	 * 10 need 10 pages, the last one holding 5 rows.
	 */
	public int getCount(String conditions)
		throws Exception
	{
		// The starting value of -1 is always replaced below, because a count(*) query without
		// GROUP BY returns exactly one row.
		int iReturn = -1;
		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("SELECT count(*) FROM PrpJCoinsFee WHERE ");
		sqlBuffer.append(conditions);
		if (logger.isDebugEnabled())
		{
			logger.debug(sqlBuffer.toString());
		}
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		// next() moves onto that single row. Its result is not checked because the aggregate row
		// exists even when no rows match, and in that case the count read is 0.
		resultSet.next();
		iReturn = dbManager.getInt(resultSet,1);
		resultSet.close();
		return iReturn;
	}

}
