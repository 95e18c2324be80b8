/*
 * Maps rows of the FzPayAcc table to FzPayAccDto objects and back, working through a DBManager
 * supplied by the caller. It offers single-row insert, update and delete keyed on PayAccNo, a
 * batched insert, a primary-key lookup, and select, delete and count driven by a condition. The
 * parameterized methods follow a fixed order: build the SQL text, ask dbManager to prepare it,
 * bind values by position in exactly the order the columns are listed, then execute. Between those
 * calls the manager holds the current statement. Reads walk the result columns with the same
 * position counter and close the result set before returning. When debug logging is on, a readable
 * copy of each statement with literal values is logged, and that copy is never executed.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Keeps no state of its own besides the manager and the shared logger. It opens or closes nothing
 * except the result sets it reads, so connection and transaction handling stay with whoever owns
 * the DBManager.
 */
public class DBFzPayAccBase {

	/**
	 * Every statement in this class goes through this manager. It is protected so a subclass can
	 * issue its own SQL through the same manager.
	 */
	protected DBManager dbManager = null;

	/**
	 * Shared by all instances. Each debug branch below checks isDebugEnabled first, so the
	 * literal-value log strings are built only when they will actually be written.
	 */
	private static Logger logger = Logger.getLogger(DBFzPayAccBase.class);

	/**
	 * Stores the manager as given, with no null check. A null manager therefore shows up as a
	 * NullPointerException on the first call of any method.
	 */
	public DBFzPayAccBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * Writes one DTO as a new row covering all 48 columns. The column list is built once and used
	 * twice: the debug branch copies it and appends literal values, and the same buffer then gets
	 * 48 placeholders. Because of this, the column names, the placeholder count and the set calls
	 * below must stay in step, and adding a column means touching all three.
	 */
	public void insert(FzPayAccDto fzPayAccDto) throws Exception {
		StringBuffer sqlBuffer1 = new StringBuffer(200);
		// Column names are appended one per line, each with a trailing comma except Flag. The
		// closing parenthesis comes separately so the VALUES part can follow in either form.
		sqlBuffer1.append("INSERT INTO FzPayAcc (");

		sqlBuffer1.append("PayAccNo,");
		sqlBuffer1.append("AccNo,");
		sqlBuffer1.append("OptType,");
		sqlBuffer1.append("AccType,");
		sqlBuffer1.append("AccKind,");
		sqlBuffer1.append("ComCode,");
		sqlBuffer1.append("ComName,");
		sqlBuffer1.append("InsuredName,");
		sqlBuffer1.append("DamageDate,");
		sqlBuffer1.append("TreatyNo,");
		sqlBuffer1.append("SectionNo,");
		sqlBuffer1.append("TreatyName,");
		sqlBuffer1.append("AccPeriod,");
		sqlBuffer1.append("RepolicyNo,");
		sqlBuffer1.append("ReCertifyNo,");
		sqlBuffer1.append("DrCertifyNo,");
		sqlBuffer1.append("DangerNo,");
		sqlBuffer1.append("YourRef,");
		sqlBuffer1.append("FacFlag,");
		sqlBuffer1.append("ReinsType,");
		sqlBuffer1.append("ReinsCode,");
		sqlBuffer1.append("ReinsName,");
		sqlBuffer1.append("PayCode,");
		sqlBuffer1.append("PayName,");
		sqlBuffer1.append("UwYear,");
		sqlBuffer1.append("ClassCode,");
		sqlBuffer1.append("RiskCode,");
		sqlBuffer1.append("ShareRate,");
		sqlBuffer1.append("Currency1,");
		sqlBuffer1.append("Balance1,");
		sqlBuffer1.append("ExchRate1,");
		sqlBuffer1.append("Currency,");
		sqlBuffer1.append("Balance,");
		sqlBuffer1.append("OSLoss,");
		sqlBuffer1.append("Remarks,");
		sqlBuffer1.append("Memo,");
		sqlBuffer1.append("SepeFlag,");
		sqlBuffer1.append("SettleType,");
		sqlBuffer1.append("MakeComCode,");
		sqlBuffer1.append("AccDate,");
		sqlBuffer1.append("CreaterCode,");
		sqlBuffer1.append("CreateDate,");
		sqlBuffer1.append("UpdaterCode,");
		sqlBuffer1.append("UpdateDate,");
		sqlBuffer1.append("BelongType,");
		sqlBuffer1.append("Businesstype1,");
		sqlBuffer1.append("BusinessFlag,");
		sqlBuffer1.append("Flag ");
		sqlBuffer1.append(") ");

		// The capacity of four times the column-list length is only a sizing guess for the log
		// text. It has no effect on the SQL that runs.
		if (logger.isDebugEnabled()) {
			StringBuffer sqlBuffer2 = new StringBuffer(sqlBuffer1.length() * 4);
			sqlBuffer2.append(sqlBuffer1.toString());

			// Text and date values are wrapped in single quotes, while numeric values are written
			// bare. A null value appears as the word null.
			sqlBuffer2.append("VALUES(");
			sqlBuffer2.append("'").append(fzPayAccDto.getPayAccNo()).append(
					"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getAccNo()).append("',");
			sqlBuffer2.append("'").append(fzPayAccDto.getOptType()).append(
					"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getAccType()).append(
					"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getAccKind()).append(
					"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getComCode()).append(
					"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getComName()).append(
					"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getInsuredName()).append(
					"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getDamageDate()).append(
					"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getTreatyNo()).append(
					"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getSectionNo())
					.append("',");
			sqlBuffer2.append("'").append(fzPayAccDto.getTreatyName()).append(
					"',");
			sqlBuffer2
					.append("'").append(fzPayAccDto.getAccPeriod()).append(
							"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getRepolicyNo()).append(
					"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getReCertifyNo()).append(
					"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getDrCertifyNo()).append(
					"',");
			// DangerNo has no quotes here because it is bound as an int below. The same applies to
			// ShareRate, Balance1, ExchRate1, Balance and OSLoss, which are bound as doubles.
			sqlBuffer2.append("").append(fzPayAccDto.getDangerNo()).append(",");
			sqlBuffer2.append("'").append(fzPayAccDto.getYourRef()).append("',");
			sqlBuffer2.append("'").append(fzPayAccDto.getFacFlag()).append("',");
			sqlBuffer2.append("'").append(fzPayAccDto.getReinsType()).append(
					"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getReinsCode()).append(
					"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getReinsName()).append(
					"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getPayCode()).append("',");
			sqlBuffer2.append("'").append(fzPayAccDto.getPayName()).append("',");
			sqlBuffer2.append("'").append(fzPayAccDto.getUwYear()).append("',");
			sqlBuffer2.append("'").append(fzPayAccDto.getClassCode()).append(
					"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getRiskCode()).append(
					"',");
			sqlBuffer2.append("").append(fzPayAccDto.getShareRate()).append(",");
			sqlBuffer2.append("'").append(fzPayAccDto.getCurrency1()).append(
					"',");
			sqlBuffer2.append("").append(fzPayAccDto.getBalance1()).append(",");
			sqlBuffer2.append("").append(fzPayAccDto.getExchRate1()).append(
					",");
			sqlBuffer2.append("'").append(fzPayAccDto.getCurrency()).append(
					"',");
			sqlBuffer2.append("").append(fzPayAccDto.getBalance()).append(",");
			sqlBuffer2.append("").append(fzPayAccDto.getOSLoss()).append(",");
			sqlBuffer2.append("'").append(fzPayAccDto.getRemarks()).append("',");
			sqlBuffer2.append("'").append(fzPayAccDto.getMemo()).append("',");
			sqlBuffer2.append("'").append(fzPayAccDto.getSepeFlag()).append(
					"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getSettleType()).append(
					"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getMakeComCode()).append(
					"',");
			sqlBuffer2
					.append("'").append(fzPayAccDto.getAccDate()).append("',");
			sqlBuffer2.append("'").append(fzPayAccDto.getCreaterCode()).append(
					"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getCreateDate()).append(
					"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getUpdaterCode()).append(
					"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getUpdateDate()).append(
					"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getBelongType()).append(
					"',");
			sqlBuffer2.append("'").append(fzPayAccDto.getBusinessFlag())
					.append("',");
			sqlBuffer2.append("'").append(fzPayAccDto.getFlag()).append("')");
			logger.debug(sqlBuffer2.toString());
		}

		// Appended only after the debug branch, so the logged copy carries literals and the
		// executed text carries placeholders. There are 48 markers, one per column above, and only
		// the last has no trailing comma.
		sqlBuffer1.append("VALUES(");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?")
				.append(")");

		// Must run before any set call. The set methods take only a position, so they bind into
		// whatever statement the manager prepared here.
		dbManager.prepareStatement(sqlBuffer1.toString());

		// Parameter positions start at 1, and the post-increment walks 1 to 48 in column-list
		// order. Swapping two of the lines below would bind each value to the other's column.
		int parameterIndex = 1;
		dbManager.setString(parameterIndex++, fzPayAccDto.getPayAccNo());
		dbManager.setString(parameterIndex++, fzPayAccDto.getAccNo());
		dbManager.setString(parameterIndex++, fzPayAccDto.getOptType());
		dbManager.setString(parameterIndex++, fzPayAccDto.getAccType());
		dbManager.setString(parameterIndex++, fzPayAccDto.getAccKind());
		dbManager.setString(parameterIndex++, fzPayAccDto.getComCode());
		dbManager.setString(parameterIndex++, fzPayAccDto.getComName());
		dbManager.setString(parameterIndex++, fzPayAccDto.getInsuredName());
		// DamageDate, AccDate, CreateDate and UpdateDate go through setDateTime and DangerNo
		// through setInt. The five amount and rate fields use setDouble, and everything else is
		// bound as a string.
		dbManager.setDateTime(parameterIndex++, fzPayAccDto.getDamageDate());
		dbManager.setString(parameterIndex++, fzPayAccDto.getTreatyNo());
		dbManager.setString(parameterIndex++, fzPayAccDto.getSectionNo());
		dbManager.setString(parameterIndex++, fzPayAccDto.getTreatyName());
		dbManager.setString(parameterIndex++, fzPayAccDto.getAccPeriod());
		dbManager.setString(parameterIndex++, fzPayAccDto.getRepolicyNo());
		dbManager.setString(parameterIndex++, fzPayAccDto.getReCertifyNo());
		dbManager.setString(parameterIndex++, fzPayAccDto.getDrCertifyNo());
		dbManager.setInt(parameterIndex++, fzPayAccDto.getDangerNo());
		dbManager.setString(parameterIndex++, fzPayAccDto.getYourRef());
		dbManager.setString(parameterIndex++, fzPayAccDto.getFacFlag());
		dbManager.setString(parameterIndex++, fzPayAccDto.getReinsType());
		dbManager.setString(parameterIndex++, fzPayAccDto.getReinsCode());
		dbManager.setString(parameterIndex++, fzPayAccDto.getReinsName());
		dbManager.setString(parameterIndex++, fzPayAccDto.getPayCode());
		dbManager.setString(parameterIndex++, fzPayAccDto.getPayName());
		dbManager.setString(parameterIndex++, fzPayAccDto.getUwYear());
		dbManager.setString(parameterIndex++, fzPayAccDto.getClassCode());
		dbManager.setString(parameterIndex++, fzPayAccDto.getRiskCode());
		dbManager.setDouble(parameterIndex++, fzPayAccDto.getShareRate());
		dbManager.setString(parameterIndex++, fzPayAccDto.getCurrency1());
		dbManager.setDouble(parameterIndex++, fzPayAccDto.getBalance1());
		dbManager.setDouble(parameterIndex++, fzPayAccDto.getExchRate1());
		dbManager.setString(parameterIndex++, fzPayAccDto.getCurrency());
		dbManager.setDouble(parameterIndex++, fzPayAccDto.getBalance());
		dbManager.setDouble(parameterIndex++, fzPayAccDto.getOSLoss());
		dbManager.setString(parameterIndex++, fzPayAccDto.getRemarks());
		dbManager.setString(parameterIndex++, fzPayAccDto.getMemo());
		dbManager.setString(parameterIndex++, fzPayAccDto.getSepeFlag());
		dbManager.setString(parameterIndex++, fzPayAccDto.getSettleType());
		dbManager.setString(parameterIndex++, fzPayAccDto.getMakeComCode());
		dbManager.setDateTime(parameterIndex++, fzPayAccDto.getAccDate());
		dbManager.setString(parameterIndex++, fzPayAccDto.getCreaterCode());
		dbManager.setDateTime(parameterIndex++, fzPayAccDto.getCreateDate());
		dbManager.setString(parameterIndex++, fzPayAccDto.getUpdaterCode());
		dbManager.setDateTime(parameterIndex++, fzPayAccDto.getUpdateDate());
		dbManager.setString(parameterIndex++, fzPayAccDto.getBelongType());
		// Businesstype1 is bound before BusinessFlag here to match this statement's column list.
		// The update and the selects list the two the other way round, each matched by its own
		// bindings.
		dbManager.setString(parameterIndex++, fzPayAccDto.getBusinessType1());
		dbManager.setString(parameterIndex++, fzPayAccDto.getBusinessFlag());
		dbManager.setString(parameterIndex++, fzPayAccDto.getFlag());

		// Runs the prepared statement once, and any result the manager returns is discarded.
		// Nothing in this method catches, so database errors propagate to the caller.
		dbManager.executePreparedUpdate();
	}

	/**
	 * Inserts every element of the collection using a single prepared statement. The SQL is built
	 * and prepared once, each DTO is bound and queued with addBatch, and the whole batch runs in
	 * one call after the loop. Column order and bindings are identical to insert.
	 */
	public void insertAll(Collection fzPayAccDtoColl) throws Exception {
		StringBuffer sqlBuffer1 = new StringBuffer(200);
		sqlBuffer1.append("INSERT INTO FzPayAcc (");
		sqlBuffer1.append("PayAccNo,");
		sqlBuffer1.append("AccNo,");
		sqlBuffer1.append("OptType,");
		sqlBuffer1.append("AccType,");
		sqlBuffer1.append("AccKind,");
		sqlBuffer1.append("ComCode,");
		sqlBuffer1.append("ComName,");
		sqlBuffer1.append("InsuredName,");
		sqlBuffer1.append("DamageDate,");
		sqlBuffer1.append("TreatyNo,");
		sqlBuffer1.append("SectionNo,");
		sqlBuffer1.append("TreatyName,");
		sqlBuffer1.append("AccPeriod,");
		sqlBuffer1.append("RepolicyNo,");
		sqlBuffer1.append("ReCertifyNo,");
		sqlBuffer1.append("DrCertifyNo,");
		sqlBuffer1.append("DangerNo,");
		sqlBuffer1.append("YourRef,");
		sqlBuffer1.append("FacFlag,");
		sqlBuffer1.append("ReinsType,");
		sqlBuffer1.append("ReinsCode,");
		sqlBuffer1.append("ReinsName,");
		sqlBuffer1.append("PayCode,");
		sqlBuffer1.append("PayName,");
		sqlBuffer1.append("UwYear,");
		sqlBuffer1.append("ClassCode,");
		sqlBuffer1.append("RiskCode,");
		sqlBuffer1.append("ShareRate,");
		sqlBuffer1.append("Currency1,");
		sqlBuffer1.append("Balance1,");
		sqlBuffer1.append("ExchRate1,");
		sqlBuffer1.append("Currency,");
		sqlBuffer1.append("Balance,");
		sqlBuffer1.append("OSLoss,");
		sqlBuffer1.append("Remarks,");
		sqlBuffer1.append("Memo,");
		sqlBuffer1.append("SepeFlag,");
		sqlBuffer1.append("SettleType,");
		sqlBuffer1.append("MakeComCode,");
		sqlBuffer1.append("AccDate,");
		sqlBuffer1.append("CreaterCode,");
		sqlBuffer1.append("CreateDate,");
		sqlBuffer1.append("UpdaterCode,");
		sqlBuffer1.append("UpdateDate,");
		sqlBuffer1.append("BelongType,");
		sqlBuffer1.append("Businesstype1,");
		sqlBuffer1.append("BusinessFlag,");
		sqlBuffer1.append("Flag ");
		sqlBuffer1.append(") ");
		// Here placeholders are appended straight after the column list, since this method has no
		// literal-value copy to branch from.
		sqlBuffer1.append("VALUES(");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?,");
		sqlBuffer1.append("?");
		sqlBuffer1.append(")");

		// Only the placeholder form is logged, once for the whole batch rather than once per row.
		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer1.toString());
		}

		// Prepared once outside the loop; every iteration rebinds this same statement.
		dbManager.prepareStatement(sqlBuffer1.toString());
		// Each element must be a FzPayAccDto, or the cast throws ClassCastException partway
		// through, after earlier rows are queued but before the batch runs. An empty collection
		// queues nothing, yet executePreparedUpdateBatch is still called.
		for (Iterator iterator = fzPayAccDtoColl.iterator(); iterator.hasNext();) {
			FzPayAccDto fzPayAccDto = (FzPayAccDto) iterator.next();

			// Reset for each row, because every batch entry rebinds all 48 positions from the
			// start.
			int parameterIndex = 1;
			dbManager.setString(parameterIndex++, fzPayAccDto.getPayAccNo());
			dbManager.setString(parameterIndex++, fzPayAccDto.getAccNo());
			dbManager.setString(parameterIndex++, fzPayAccDto.getOptType());
			dbManager.setString(parameterIndex++, fzPayAccDto.getAccType());
			dbManager.setString(parameterIndex++, fzPayAccDto.getAccKind());
			dbManager.setString(parameterIndex++, fzPayAccDto.getComCode());
			dbManager.setString(parameterIndex++, fzPayAccDto.getComName());
			dbManager.setString(parameterIndex++, fzPayAccDto.getInsuredName());
			dbManager.setDateTime(parameterIndex++, fzPayAccDto.getDamageDate());
			dbManager.setString(parameterIndex++, fzPayAccDto.getTreatyNo());
			dbManager.setString(parameterIndex++, fzPayAccDto.getSectionNo());
			dbManager.setString(parameterIndex++, fzPayAccDto.getTreatyName());
			dbManager.setString(parameterIndex++, fzPayAccDto.getAccPeriod());
			dbManager.setString(parameterIndex++, fzPayAccDto.getRepolicyNo());
			dbManager.setString(parameterIndex++, fzPayAccDto.getReCertifyNo());
			dbManager.setString(parameterIndex++, fzPayAccDto.getDrCertifyNo());
			dbManager.setInt(parameterIndex++, fzPayAccDto.getDangerNo());
			dbManager.setString(parameterIndex++, fzPayAccDto.getYourRef());
			dbManager.setString(parameterIndex++, fzPayAccDto.getFacFlag());
			dbManager.setString(parameterIndex++, fzPayAccDto.getReinsType());
			dbManager.setString(parameterIndex++, fzPayAccDto.getReinsCode());
			dbManager.setString(parameterIndex++, fzPayAccDto.getReinsName());
			dbManager.setString(parameterIndex++, fzPayAccDto.getPayCode());
			dbManager.setString(parameterIndex++, fzPayAccDto.getPayName());
			dbManager.setString(parameterIndex++, fzPayAccDto.getUwYear());
			dbManager.setString(parameterIndex++, fzPayAccDto.getClassCode());
			dbManager.setString(parameterIndex++, fzPayAccDto.getRiskCode());
			dbManager.setDouble(parameterIndex++, fzPayAccDto.getShareRate());
			dbManager.setString(parameterIndex++, fzPayAccDto.getCurrency1());
			dbManager.setDouble(parameterIndex++, fzPayAccDto.getBalance1());
			dbManager.setDouble(parameterIndex++, fzPayAccDto.getExchRate1());
			dbManager.setString(parameterIndex++, fzPayAccDto.getCurrency());
			dbManager.setDouble(parameterIndex++, fzPayAccDto.getBalance());
			dbManager.setDouble(parameterIndex++, fzPayAccDto.getOSLoss());
			dbManager.setString(parameterIndex++, fzPayAccDto.getRemarks());
			dbManager.setString(parameterIndex++, fzPayAccDto.getMemo());
			dbManager.setString(parameterIndex++, fzPayAccDto.getSepeFlag());
			dbManager.setString(parameterIndex++, fzPayAccDto.getSettleType());
			dbManager.setString(parameterIndex++, fzPayAccDto.getMakeComCode());
			dbManager.setDateTime(parameterIndex++, fzPayAccDto.getAccDate());
			dbManager.setString(parameterIndex++, fzPayAccDto.getCreaterCode());
			dbManager.setDateTime(parameterIndex++, fzPayAccDto.getCreateDate());
			dbManager.setString(parameterIndex++, fzPayAccDto.getUpdaterCode());
			dbManager.setDateTime(parameterIndex++, fzPayAccDto.getUpdateDate());
			dbManager.setString(parameterIndex++, fzPayAccDto.getBelongType());
			dbManager.setString(parameterIndex++, fzPayAccDto.getBusinessType1());
			dbManager.setString(parameterIndex++, fzPayAccDto.getBusinessFlag());
			dbManager.setString(parameterIndex++, fzPayAccDto.getFlag());
			// Queues the current bindings as one batch entry. The next iteration then overwrites
			// them with the following DTO's values.
			dbManager.addBatch();
		}
		// Sends all queued rows in one call. Whatever the manager returns is ignored.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * Removes the row whose PayAccNo equals the argument, binding the key as a parameter. The
	 * method returns nothing, so callers cannot tell whether any row matched.
	 */
	public void delete(String payAccNo) throws Exception {
		StringBuffer sqlBuffer1 = new StringBuffer(100);
		sqlBuffer1.append("DELETE FROM FzPayAcc ");

		// The logged copy shows the key quoted inline. The executed text instead uses the
		// placeholder appended after this block.
		if (logger.isDebugEnabled()) {
			StringBuffer sqlBuffer2 = new StringBuffer(sqlBuffer1.length() * 4);
			sqlBuffer2.append(sqlBuffer1.toString());

			sqlBuffer2.append("WHERE ");
			sqlBuffer2.append("PayAccNo=").append("'").append(payAccNo).append(
					"'");
			logger.debug(sqlBuffer2.toString());
		}

		sqlBuffer1.append("WHERE ");
		sqlBuffer1.append("PayAccNo = ?");

		// Prepared only after the WHERE clause is appended, so the statement has exactly one
		// parameter.
		dbManager.prepareStatement(sqlBuffer1.toString());

		int parameterIndex = 1;
		dbManager.setString(parameterIndex++, payAccNo);

		// If no row has this key, the statement still runs and simply affects nothing.
		dbManager.executePreparedUpdate();
	}

	/**
	 * Overwrites every non-key column of the row identified by the DTO's PayAccNo with the DTO's
	 * values. Nothing is skipped, so a caller who wants to keep a column's current value must pass
	 * that value back in the DTO, for example one loaded with findByPrimaryKey.
	 */
	public void update(FzPayAccDto fzPayAccDto) throws Exception {
		StringBuffer sqlBuffer1 = new StringBuffer(200);
		// There are 47 SET assignments, followed later by a WHERE on PayAccNo, for 48 parameters
		// in total. The key is therefore bound last, after all the SET values.
		sqlBuffer1.append("UPDATE FzPayAcc SET ");
		sqlBuffer1.append("AccNo = ?, ");
		sqlBuffer1.append("OptType = ?, ");
		sqlBuffer1.append("AccType = ?, ");
		sqlBuffer1.append("AccKind = ?, ");
		sqlBuffer1.append("ComCode = ?, ");
		sqlBuffer1.append("ComName = ?, ");
		sqlBuffer1.append("InsuredName = ?, ");
		sqlBuffer1.append("DamageDate = ?, ");
		sqlBuffer1.append("TreatyNo = ?, ");
		sqlBuffer1.append("SectionNo = ?, ");
		sqlBuffer1.append("TreatyName = ?, ");
		sqlBuffer1.append("AccPeriod = ?, ");
		sqlBuffer1.append("RepolicyNo = ?, ");
		sqlBuffer1.append("ReCertifyNo = ?, ");
		sqlBuffer1.append("DrCertifyNo = ?, ");
		sqlBuffer1.append("DangerNo = ?, ");
		sqlBuffer1.append("YourRef = ?, ");
		sqlBuffer1.append("FacFlag = ?, ");
		sqlBuffer1.append("ReinsType = ?, ");
		sqlBuffer1.append("ReinsCode = ?, ");
		sqlBuffer1.append("ReinsName = ?, ");
		sqlBuffer1.append("PayCode = ?, ");
		sqlBuffer1.append("PayName = ?, ");
		sqlBuffer1.append("UwYear = ?, ");
		sqlBuffer1.append("ClassCode = ?, ");
		sqlBuffer1.append("RiskCode = ?, ");
		sqlBuffer1.append("ShareRate = ?, ");
		sqlBuffer1.append("Currency1 = ?, ");
		sqlBuffer1.append("Balance1 = ?, ");
		sqlBuffer1.append("ExchRate1 = ?, ");
		sqlBuffer1.append("Currency = ?, ");
		sqlBuffer1.append("Balance = ?, ");
		sqlBuffer1.append("OSLoss = ?, ");
		sqlBuffer1.append("Remarks = ?, ");
		sqlBuffer1.append("Memo = ?, ");
		sqlBuffer1.append("SepeFlag = ?, ");
		sqlBuffer1.append("SettleType = ?, ");
		sqlBuffer1.append("MakeComCode = ?, ");
		sqlBuffer1.append("AccDate = ?, ");
		sqlBuffer1.append("CreaterCode = ?, ");
		sqlBuffer1.append("CreateDate = ?, ");
		sqlBuffer1.append("UpdaterCode = ?, ");
		sqlBuffer1.append("UpdateDate = ?, ");
		sqlBuffer1.append("BelongType = ?, ");
		sqlBuffer1.append("BusinessFlag = ?, ");
		sqlBuffer1.append("Businesstype1 = ?, ");
		sqlBuffer1.append("Flag = ? ");

		// This log copy is built from scratch rather than from sqlBuffer1. A column added to the
		// SET list has to be added here separately before it appears in the log.
		if (logger.isDebugEnabled()) {
			StringBuffer sqlBuffer2 = new StringBuffer(sqlBuffer1.length() * 4);
			sqlBuffer2.append("UPDATE FzPayAcc SET ");
			sqlBuffer2.append("AccNo = '" + fzPayAccDto.getAccNo() + "', ");
			sqlBuffer2.append("OptType = '" + fzPayAccDto.getOptType() + "', ");
			sqlBuffer2
					.append("AccType = '" + fzPayAccDto.getAccType() + "', ");
			sqlBuffer2
					.append("AccKind = '" + fzPayAccDto.getAccKind() + "', ");
			sqlBuffer2
					.append("ComCode = '" + fzPayAccDto.getComCode() + "', ");
			sqlBuffer2
					.append("ComName = '" + fzPayAccDto.getComName() + "', ");
			sqlBuffer2.append("InsuredName = '" + fzPayAccDto.getInsuredName()
					+ "', ");
			sqlBuffer2.append("DamageDate = '" + fzPayAccDto.getDamageDate()
					+ "', ");
			sqlBuffer2
					.append("TreatyNo = '" + fzPayAccDto.getTreatyNo() + "', ");
			sqlBuffer2.append("SectionNo = '" + fzPayAccDto.getSectionNo()
					+ "', ");
			sqlBuffer2.append("TreatyName = '" + fzPayAccDto.getTreatyName()
					+ "', ");
			sqlBuffer2.append("AccPeriod = '" + fzPayAccDto.getAccPeriod()
					+ "', ");
			sqlBuffer2.append("RepolicyNo = '" + fzPayAccDto.getRepolicyNo()
					+ "', ");
			sqlBuffer2.append("ReCertifyNo = '" + fzPayAccDto.getReCertifyNo()
					+ "', ");
			sqlBuffer2.append("DrCertifyNo = '" + fzPayAccDto.getDrCertifyNo()
					+ "', ");
			sqlBuffer2.append("DangerNo = " + fzPayAccDto.getDangerNo() + ", ");
			sqlBuffer2.append("YourRef = '" + fzPayAccDto.getYourRef() + "', ");
			sqlBuffer2.append("FacFlag = '" + fzPayAccDto.getFacFlag() + "', ");
			sqlBuffer2.append("ReinsType = '" + fzPayAccDto.getReinsType()
					+ "', ");
			sqlBuffer2.append("ReinsCode = '" + fzPayAccDto.getReinsCode()
					+ "', ");
			sqlBuffer2.append("ReinsName = '" + fzPayAccDto.getReinsName()
					+ "', ");
			sqlBuffer2.append("PayCode = '" + fzPayAccDto.getPayCode() + "', ");
			sqlBuffer2.append("PayName = '" + fzPayAccDto.getPayName() + "', ");
			sqlBuffer2.append("UwYear = '" + fzPayAccDto.getUwYear() + "', ");
			sqlBuffer2.append("ClassCode = '" + fzPayAccDto.getClassCode()
					+ "', ");
			sqlBuffer2.append("RiskCode = '" + fzPayAccDto.getRiskCode() + "', ");
			sqlBuffer2.append("ShareRate = " + fzPayAccDto.getShareRate() + ", ");
			sqlBuffer2.append("Currency1 = '" + fzPayAccDto.getCurrency1()
					+ "', ");
			sqlBuffer2.append("Balance1 = " + fzPayAccDto.getBalance1() + ", ");
			sqlBuffer2
					.append("ExchRate1 = " + fzPayAccDto.getExchRate1() + ", ");
			sqlBuffer2.append("Currency = '" + fzPayAccDto.getCurrency()
					+ "', ");
			sqlBuffer2.append("Balance = " + fzPayAccDto.getBalance() + ", ");
			sqlBuffer2.append("OSLoss = " + fzPayAccDto.getOSLoss() + ", ");
			sqlBuffer2.append("Remarks = '" + fzPayAccDto.getRemarks() + "', ");
			sqlBuffer2.append("Memo = '" + fzPayAccDto.getMemo() + "', ");
			sqlBuffer2
					.append("SepeFlag = '" + fzPayAccDto.getSepeFlag() + "', ");
			sqlBuffer2.append("SettleType = '" + fzPayAccDto.getSettleType()
					+ "', ");
			sqlBuffer2.append("MakeComCode = '" + fzPayAccDto.getMakeComCode()
					+ "', ");
			sqlBuffer2.append("AccDate = '" + fzPayAccDto.getAccDate() + "', ");
			sqlBuffer2.append("CreaterCode = '" + fzPayAccDto.getCreaterCode()
					+ "', ");
			sqlBuffer2.append("CreateDate = '" + fzPayAccDto.getCreateDate()
					+ "', ");
			sqlBuffer2.append("UpdaterCode = '" + fzPayAccDto.getUpdaterCode()
					+ "', ");
			sqlBuffer2.append("UpdateDate = '" + fzPayAccDto.getUpdateDate()
					+ "', ");
			sqlBuffer2.append("BelongType = '" + fzPayAccDto.getBelongType()
					+ "', ");
			sqlBuffer2.append("BusinessFlag = '"
					+ fzPayAccDto.getBusinessFlag() + "', ");
			sqlBuffer2.append("Flag = '" + fzPayAccDto.getFlag() + "' ");

			sqlBuffer2.append("WHERE ");
			sqlBuffer2.append("PayAccNo=").append("'").append(
					fzPayAccDto.getPayAccNo()).append("'");
			logger.debug(sqlBuffer2.toString());
		}

		// Appended only after the debug block, so the executed text keeps the placeholder while
		// the log shows the literal key.
		sqlBuffer1.append("WHERE ");
		sqlBuffer1.append("PayAccNo = ?");
		dbManager.prepareStatement(sqlBuffer1.toString());

		// Positions 1 to 47 follow the SET list exactly, including BusinessFlag before
		// Businesstype1.
		int parameterIndex = 1;
		dbManager.setString(parameterIndex++, fzPayAccDto.getAccNo());
		dbManager.setString(parameterIndex++, fzPayAccDto.getOptType());
		dbManager.setString(parameterIndex++, fzPayAccDto.getAccType());
		dbManager.setString(parameterIndex++, fzPayAccDto.getAccKind());
		dbManager.setString(parameterIndex++, fzPayAccDto.getComCode());
		dbManager.setString(parameterIndex++, fzPayAccDto.getComName());
		dbManager.setString(parameterIndex++, fzPayAccDto.getInsuredName());
		dbManager.setDateTime(parameterIndex++, fzPayAccDto.getDamageDate());
		dbManager.setString(parameterIndex++, fzPayAccDto.getTreatyNo());
		dbManager.setString(parameterIndex++, fzPayAccDto.getSectionNo());
		dbManager.setString(parameterIndex++, fzPayAccDto.getTreatyName());
		dbManager.setString(parameterIndex++, fzPayAccDto.getAccPeriod());
		dbManager.setString(parameterIndex++, fzPayAccDto.getRepolicyNo());
		dbManager.setString(parameterIndex++, fzPayAccDto.getReCertifyNo());
		dbManager.setString(parameterIndex++, fzPayAccDto.getDrCertifyNo());
		dbManager.setInt(parameterIndex++, fzPayAccDto.getDangerNo());
		dbManager.setString(parameterIndex++, fzPayAccDto.getYourRef());
		dbManager.setString(parameterIndex++, fzPayAccDto.getFacFlag());
		dbManager.setString(parameterIndex++, fzPayAccDto.getReinsType());
		dbManager.setString(parameterIndex++, fzPayAccDto.getReinsCode());
		dbManager.setString(parameterIndex++, fzPayAccDto.getReinsName());
		dbManager.setString(parameterIndex++, fzPayAccDto.getPayCode());
		dbManager.setString(parameterIndex++, fzPayAccDto.getPayName());
		dbManager.setString(parameterIndex++, fzPayAccDto.getUwYear());
		dbManager.setString(parameterIndex++, fzPayAccDto.getClassCode());
		dbManager.setString(parameterIndex++, fzPayAccDto.getRiskCode());
		dbManager.setDouble(parameterIndex++, fzPayAccDto.getShareRate());
		dbManager.setString(parameterIndex++, fzPayAccDto.getCurrency1());
		dbManager.setDouble(parameterIndex++, fzPayAccDto.getBalance1());
		dbManager.setDouble(parameterIndex++, fzPayAccDto.getExchRate1());
		dbManager.setString(parameterIndex++, fzPayAccDto.getCurrency());
		dbManager.setDouble(parameterIndex++, fzPayAccDto.getBalance());
		dbManager.setDouble(parameterIndex++, fzPayAccDto.getOSLoss());
		dbManager.setString(parameterIndex++, fzPayAccDto.getRemarks());
		dbManager.setString(parameterIndex++, fzPayAccDto.getMemo());
		dbManager.setString(parameterIndex++, fzPayAccDto.getSepeFlag());
		dbManager.setString(parameterIndex++, fzPayAccDto.getSettleType());
		dbManager.setString(parameterIndex++, fzPayAccDto.getMakeComCode());
		dbManager.setDateTime(parameterIndex++, fzPayAccDto.getAccDate());
		dbManager.setString(parameterIndex++, fzPayAccDto.getCreaterCode());
		dbManager.setDateTime(parameterIndex++, fzPayAccDto.getCreateDate());
		dbManager.setString(parameterIndex++, fzPayAccDto.getUpdaterCode());
		dbManager.setDateTime(parameterIndex++, fzPayAccDto.getUpdateDate());
		dbManager.setString(parameterIndex++, fzPayAccDto.getBelongType());
		dbManager.setString(parameterIndex++, fzPayAccDto.getBusinessFlag());
		dbManager.setString(parameterIndex++, fzPayAccDto.getBusinessType1());
		dbManager.setString(parameterIndex++, fzPayAccDto.getFlag());

		// Position 48 is the WHERE key. It must stay last because its placeholder is the last one
		// in the text.
		dbManager.setString(parameterIndex++, fzPayAccDto.getPayAccNo());

		// A key with no matching row changes nothing, and the affected count is not inspected.
		dbManager.executePreparedUpdate();
	}

	/**
	 * Loads the row with the given PayAccNo into a new DTO, or returns null when no row matches.
	 * Only the first row of the result is read.
	 */
	public FzPayAccDto findByPrimaryKey(String payAccNo) throws Exception {
		StringBuffer sqlBuffer1 = new StringBuffer(200);
		sqlBuffer1.append("SELECT ");
		sqlBuffer1.append("PayAccNo,");
		sqlBuffer1.append("AccNo,");
		sqlBuffer1.append("OptType,");
		sqlBuffer1.append("AccType,");
		sqlBuffer1.append("AccKind,");
		sqlBuffer1.append("ComCode,");
		sqlBuffer1.append("ComName,");
		sqlBuffer1.append("InsuredName,");
		sqlBuffer1.append("DamageDate,");
		sqlBuffer1.append("TreatyNo,");
		sqlBuffer1.append("SectionNo,");
		sqlBuffer1.append("TreatyName,");
		sqlBuffer1.append("AccPeriod,");
		sqlBuffer1.append("RepolicyNo,");
		sqlBuffer1.append("ReCertifyNo,");
		sqlBuffer1.append("DrCertifyNo,");
		sqlBuffer1.append("DangerNo,");
		sqlBuffer1.append("YourRef,");
		sqlBuffer1.append("FacFlag,");
		sqlBuffer1.append("ReinsType,");
		sqlBuffer1.append("ReinsCode,");
		sqlBuffer1.append("ReinsName,");
		sqlBuffer1.append("PayCode,");
		sqlBuffer1.append("PayName,");
		sqlBuffer1.append("UwYear,");
		sqlBuffer1.append("ClassCode,");
		sqlBuffer1.append("RiskCode,");
		sqlBuffer1.append("ShareRate,");
		sqlBuffer1.append("Currency1,");
		sqlBuffer1.append("Balance1,");
		sqlBuffer1.append("ExchRate1,");
		sqlBuffer1.append("Currency,");
		sqlBuffer1.append("Balance,");
		sqlBuffer1.append("OSLoss,");
		sqlBuffer1.append("Remarks,");
		sqlBuffer1.append("Memo,");
		sqlBuffer1.append("SepeFlag,");
		sqlBuffer1.append("SettleType,");
		sqlBuffer1.append("MakeComCode,");
		sqlBuffer1.append("AccDate,");
		sqlBuffer1.append("CreaterCode,");
		sqlBuffer1.append("CreateDate,");
		sqlBuffer1.append("UpdaterCode,");
		sqlBuffer1.append("UpdateDate,");
		sqlBuffer1.append("BelongType,");
		// The select order puts BusinessFlag before Businesstype1, and the reads below follow that
		// order. It differs from the insert column order, which is fine because each statement is
		// bound or read by its own positions.
		sqlBuffer1.append("BusinessFlag,");
		sqlBuffer1.append("Businesstype1,");
		sqlBuffer1.append("Flag ");
		// The FROM clause ends with a space so the WHERE appended next, in either the log copy or
		// the executed text, joins cleanly.
		sqlBuffer1.append("FROM FzPayAcc ");

		// Logs the select with the key quoted inline, while the executed text uses a placeholder.
		if (logger.isDebugEnabled()) {
			StringBuffer sqlBuffer2 = new StringBuffer(sqlBuffer1.length() * 4);
			sqlBuffer2.append(sqlBuffer1.toString());

			sqlBuffer2.append("WHERE ");
			sqlBuffer2.append("PayAccNo=").append("'").append(payAccNo).append(
					"'");
			logger.debug(sqlBuffer2.toString());
		}

		sqlBuffer1.append("WHERE ");
		sqlBuffer1.append("PayAccNo = ?");

		dbManager.prepareStatement(sqlBuffer1.toString());

		int parameterIndex = 1;
		dbManager.setString(parameterIndex++, payAccNo);

		// Runs the statement prepared above. The result set it returns is owned and closed by this
		// method.
		ResultSet resultSet1 = dbManager.executePreparedQuery();
		FzPayAccDto fzPayAccDto = null;
		// Uses if rather than while, so at most one row is mapped and any further rows are
		// ignored.
		if (resultSet1.next()) {
			fzPayAccDto = new FzPayAccDto();

			// Reuses the binding counter to read columns 1 to 48 in SELECT order. Each getter must
			// match its column's position and type: getInt for DangerNo, getDouble for the amounts
			// and rates, getDateTime for the four date columns, and getString for everything else.
			parameterIndex = 1;
			fzPayAccDto.setPayAccNo(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto
					.setAccNo(dbManager.getString(resultSet1, parameterIndex++));
			fzPayAccDto.setOptType(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setAccType(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setAccKind(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setComCode(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setComName(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setInsuredName(dbManager.getString(resultSet1,
					parameterIndex++));
			// Each date column passes an extra argument, 13, ahead of the column index. The same
			// value is used for every date read in this class.
			fzPayAccDto.setDamageDate(dbManager.getDateTime(resultSet1,
					13, parameterIndex++));
			fzPayAccDto.setTreatyNo(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setSectionNo(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setTreatyName(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setAccPeriod(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setRepolicyNo(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setReCertifyNo(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setDrCertifyNo(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setDangerNo(dbManager.getInt(resultSet1,
					parameterIndex++));
			fzPayAccDto
					.setYourRef(dbManager.getString(resultSet1, parameterIndex++));
			fzPayAccDto.setFacFlag(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setReinsType(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setReinsCode(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setReinsName(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto
					.setPayCode(dbManager.getString(resultSet1, parameterIndex++));
			fzPayAccDto
					.setPayName(dbManager.getString(resultSet1, parameterIndex++));
			fzPayAccDto
					.setUwYear(dbManager.getString(resultSet1, parameterIndex++));
			fzPayAccDto.setClassCode(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setRiskCode(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setShareRate(dbManager.getDouble(resultSet1,
					parameterIndex++));
			fzPayAccDto.setCurrency1(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setBalance1(dbManager.getDouble(resultSet1,
					parameterIndex++));
			fzPayAccDto.setExchRate1(dbManager.getDouble(resultSet1,
					parameterIndex++));
			fzPayAccDto.setCurrency(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setBalance(dbManager.getDouble(resultSet1,
					parameterIndex++));
			fzPayAccDto.setOSLoss(dbManager.getDouble(resultSet1,
					parameterIndex++));
			fzPayAccDto.setRemarks(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setMemo(dbManager
					.getString(resultSet1, parameterIndex++));
			fzPayAccDto.setSepeFlag(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setSettleType(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setMakeComCode(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setAccDate(dbManager.getDateTime(resultSet1,
					13, parameterIndex++));
			fzPayAccDto.setCreaterCode(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setCreateDate(dbManager.getDateTime(resultSet1,
					13, parameterIndex++));
			fzPayAccDto.setUpdaterCode(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setUpdateDate(dbManager.getDateTime(resultSet1,
					13, parameterIndex++));
			fzPayAccDto.setBelongType(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setBusinessFlag(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setBusinessType1(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto
					.setFlag(dbManager.getString(resultSet1, parameterIndex++));

		} else {
			// A miss does not throw. The caller receives null and must check for it; the miss is
			// only logged at info level.
			logger.info("DBFzPayAccBase.findByPrimaryKey() failure!");
		}
		// Closed on both the found and not-found paths before returning.
		resultSet1.close();
		return fzPayAccDto;
	}

	/**
	 * Selects all columns of the rows matching a caller-supplied WHERE fragment and maps each row
	 * to a DTO, optionally returning only one page. The condition is appended to the SQL text
	 * verbatim, so it must be a complete predicate such as "ComCode = '01' ORDER BY PayAccNo". A
	 * pageNo of 0 or below disables paging; otherwise pageSize rows starting at page pageNo are
	 * returned.
	 */
	public Collection findByConditions(String condition, int pageNo,
			int pageSize) throws Exception {
		StringBuffer sqlBuffer1 = new StringBuffer(200);
		sqlBuffer1.append("SELECT ");
		sqlBuffer1.append("PayAccNo,");
		sqlBuffer1.append("AccNo,");
		sqlBuffer1.append("OptType,");
		sqlBuffer1.append("AccType,");
		sqlBuffer1.append("AccKind,");
		sqlBuffer1.append("ComCode,");
		sqlBuffer1.append("ComName,");
		sqlBuffer1.append("InsuredName,");
		sqlBuffer1.append("DamageDate,");
		sqlBuffer1.append("TreatyNo,");
		sqlBuffer1.append("SectionNo,");
		sqlBuffer1.append("TreatyName,");
		sqlBuffer1.append("AccPeriod,");
		sqlBuffer1.append("RepolicyNo,");
		sqlBuffer1.append("ReCertifyNo,");
		sqlBuffer1.append("DrCertifyNo,");
		sqlBuffer1.append("DangerNo,");
		sqlBuffer1.append("YourRef,");
		sqlBuffer1.append("FacFlag,");
		sqlBuffer1.append("ReinsType,");
		sqlBuffer1.append("ReinsCode,");
		sqlBuffer1.append("ReinsName,");
		sqlBuffer1.append("PayCode,");
		sqlBuffer1.append("PayName,");
		sqlBuffer1.append("UwYear,");
		sqlBuffer1.append("ClassCode,");
		sqlBuffer1.append("RiskCode,");
		sqlBuffer1.append("ShareRate,");
		sqlBuffer1.append("Currency1,");
		sqlBuffer1.append("Balance1,");
		sqlBuffer1.append("ExchRate1,");
		sqlBuffer1.append("Currency,");
		sqlBuffer1.append("Balance,");
		sqlBuffer1.append("OSLoss,");
		sqlBuffer1.append("Remarks,");
		sqlBuffer1.append("Memo,");
		sqlBuffer1.append("SepeFlag,");
		sqlBuffer1.append("SettleType,");
		sqlBuffer1.append("MakeComCode,");
		sqlBuffer1.append("AccDate,");
		sqlBuffer1.append("CreaterCode,");
		sqlBuffer1.append("CreateDate,");
		sqlBuffer1.append("UpdaterCode,");
		sqlBuffer1.append("UpdateDate,");
		sqlBuffer1.append("BelongType,");
		sqlBuffer1.append("BusinessFlag,");
		sqlBuffer1.append("Businesstype1,");
		sqlBuffer1.append("Flag ");
		// The WHERE keyword is always present, so the condition cannot be omitted. Passing "1=1"
		// selects every row.
		sqlBuffer1.append("FROM FzPayAcc WHERE ");
		// Appended as raw SQL rather than bound as a parameter. That is why this method runs the
		// text through executeQuery instead of the prepare-and-set path.
		sqlBuffer1.append(condition);

		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer1.toString());
		}

		// Unlike the keyed methods, no statement is prepared here; the finished text is handed
		// straight to the manager.
		ResultSet resultSet1 = dbManager.executeQuery(sqlBuffer1.toString());

		// Counts rows read after the locate step, so it is a position within the requested page,
		// not within the whole result.
		int count1 = 0;
		// Skips the earlier pages. For pageNo 3 and pageSize 10, the manager is asked to locate 10
		// * (3 - 1) = 20, so reading resumes with row 21. Pages 0 and 1 skip nothing.
		if (pageNo > 1) {
			dbManager.locate(resultSet1, pageSize * (pageNo - 1));
		}

		// pageSize only sets the starting capacity; in the no-paging form it is 0 and the list
		// grows as rows are added. A negative pageSize makes the ArrayList constructor throw
		// IllegalArgumentException.
		Collection colReturn = new ArrayList(pageSize);
		int parameterIndex = 1;
		FzPayAccDto fzPayAccDto = null;
		// Each next() advances past the locate point. Once paging stops the loop, at most one
		// extra row has been fetched but not mapped.
		while (resultSet1.next()) {
			count1++;
			// Paging applies only when pageNo > 0. With pageNo 3 and pageSize 10, rows 21 to 30
			// are mapped and the loop breaks on the eleventh read. With pageNo 0 this test never
			// holds and every remaining row is mapped.
			if (pageNo > 0 && count1 > pageSize) {
				break;
			}

			// A fresh DTO is made for each row, because every one is kept in the returned list.
			fzPayAccDto = new FzPayAccDto();

			// Reset for every row so reading starts at column 1. The order and getter types match
			// findByPrimaryKey.
			parameterIndex = 1;
			fzPayAccDto.setPayAccNo(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto
					.setAccNo(dbManager.getString(resultSet1, parameterIndex++));
			fzPayAccDto.setOptType(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setAccType(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setAccKind(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setComCode(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setComName(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setInsuredName(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setDamageDate(dbManager.getDateTime(resultSet1,
					13, parameterIndex++));
			fzPayAccDto.setTreatyNo(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setSectionNo(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setTreatyName(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setAccPeriod(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setRepolicyNo(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setReCertifyNo(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setDrCertifyNo(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setDangerNo(dbManager.getInt(resultSet1,
					parameterIndex++));
			fzPayAccDto
					.setYourRef(dbManager.getString(resultSet1, parameterIndex++));
			fzPayAccDto.setFacFlag(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setReinsType(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setReinsCode(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setReinsName(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto
					.setPayCode(dbManager.getString(resultSet1, parameterIndex++));
			fzPayAccDto
					.setPayName(dbManager.getString(resultSet1, parameterIndex++));
			fzPayAccDto
					.setUwYear(dbManager.getString(resultSet1, parameterIndex++));
			fzPayAccDto.setClassCode(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setRiskCode(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setShareRate(dbManager.getDouble(resultSet1,
					parameterIndex++));
			fzPayAccDto.setCurrency1(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setBalance1(dbManager.getDouble(resultSet1,
					parameterIndex++));
			fzPayAccDto.setExchRate1(dbManager.getDouble(resultSet1,
					parameterIndex++));
			fzPayAccDto.setCurrency(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setBalance(dbManager.getDouble(resultSet1,
					parameterIndex++));
			fzPayAccDto.setOSLoss(dbManager.getDouble(resultSet1,
					parameterIndex++));
			fzPayAccDto.setRemarks(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setMemo(dbManager
					.getString(resultSet1, parameterIndex++));
			fzPayAccDto.setSepeFlag(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setSettleType(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setMakeComCode(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setAccDate(dbManager.getDateTime(resultSet1,
					13, parameterIndex++));
			fzPayAccDto.setCreaterCode(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setCreateDate(dbManager.getDateTime(resultSet1,
					13, parameterIndex++));
			fzPayAccDto.setUpdaterCode(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setUpdateDate(dbManager.getDateTime(resultSet1,
					13, parameterIndex++));
			fzPayAccDto.setBelongType(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setBusinessFlag(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto.setBusinessType1(dbManager.getString(resultSet1,
					parameterIndex++));
			fzPayAccDto
					.setFlag(dbManager.getString(resultSet1, parameterIndex++));

			// Rows keep the order in which the database returned them. Any ordering must come from
			// the condition text.
			colReturn.add(fzPayAccDto);
		}

		// Closed after the loop. When nothing matched, the returned list is empty rather than
		// null.
		resultSet1.close();
		return colReturn;
	}

	/**
	 * Convenience form: pageNo 0 turns paging off, so every matching row is returned. The pageSize
	 * of 0 only sets the list's initial capacity.
	 */
	public Collection findByConditions(String condition) throws Exception {
		return findByConditions(condition, 0, 0);
	}

	/**
	 * Deletes every row matching the raw WHERE fragment and returns the count reported by the
	 * manager. The condition is concatenated as SQL text, so a predicate that is always true, such
	 * as "1=1", removes every row in the table.
	 */
	public int deleteByConditions(String condition) throws Exception {
		StringBuffer sqlBuffer1 = new StringBuffer(100);
		sqlBuffer1.append("DELETE FROM FzPayAcc WHERE ");
		sqlBuffer1.append(condition);

		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer1.toString());
		}

		// Runs the text directly, with no prepare step and no bound parameters, since the
		// condition is already inside it.
		int delCount = dbManager.executeUpdate(sqlBuffer1.toString());
		return delCount;
	}

	/**
	 * Counts the rows matching the raw WHERE fragment. The condition follows the same rules as in
	 * findByConditions, so the same text can size a paged result before fetching it.
	 */
	public int getCount(String condition) throws Exception {
		// Only an initial value: it is overwritten before any return. A failure propagates as an
		// exception rather than producing -1.
		int count = -1;

		StringBuffer sqlBuffer1 = new StringBuffer(100);

		// count(*) without GROUP BY always yields exactly one row, even when nothing matches, in
		// which case the value is 0.
		sqlBuffer1.append("SELECT count(*) FROM FzPayAcc WHERE ");
		sqlBuffer1.append(condition);

		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer1.toString());
		}

		ResultSet resultSet1 = dbManager.executeQuery(sqlBuffer1.toString());

		// The single next() moves onto that one aggregate row; its boolean result is not checked.
		resultSet1.next();
		// Column 1 is the only column selected, and it holds the total.
		count = dbManager.getInt(resultSet1, 1);

		// Closed before returning the count, so the caller never handles this result set.
		resultSet1.close();
		return count;
	}

}
