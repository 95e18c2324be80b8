/*
 * Stores, removes, updates and reads rows of the FhReten table, converting between table rows and
 * FhRetenDto objects through the DBManager passed in at construction. Every write and keyed read
 * builds its SQL text, prepares it on that manager, binds parameters by position and then
 * executes, so the manager holds one current statement per call. The condition-based methods
 * (findByConditions, deleteByConditions, getCount) append a caller-supplied WHERE body to fixed
 * SQL and run it directly, with findByConditions also paging through the result. When debug
 * logging is on, most methods log a readable copy of the statement with values inlined; the
 * statement actually run always uses placeholders.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhRetenDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Every public method builds its SQL, hands it to dbManager and runs it there, so one instance can
 * only serve one statement at a time and calls on it must not interleave.
 */
public class DBFhRetenBase {
	// @Constructor
	public DBFhRetenBase(DBManager dbManager) {
		// The manager is stored as given without a null check; a null manager surfaces as a
		// NullPointerException on the first database call, not here.
		this.dbManager = dbManager;
	}

	// @Attribute
	protected DBManager dbManager = null; // 定义数据存取面向连接的数据库操作类
	/**
	 * Static, so one logger serves all instances; the isDebugEnabled checks around it avoid
	 * building the long debug strings when debug output is off.
	 */
	private static Logger logger = Logger.getLogger(DBFhRetenBase.class);

	// @Method
	public void insert(FhRetenDto fhRetenDto) throws Exception {
		// 初始化变量
		StringBuffer SQL = new StringBuffer(200);

		// The column order here fixes the meaning of every placeholder index below, so adding or
		// moving a column means changing the list, the placeholder count and the setX indices
		// together.
		SQL.append("INSERT INTO FhReten (");
		SQL.append("UwYear,");
		SQL.append("RiskCode,");
		SQL.append("RiskLevel,");
		SQL.append("RiskLevelDesc,");
		SQL.append("RiskClass,");
		SQL.append("RiskClassDesc,");
		SQL.append("Grade,");
		SQL.append("Business,");
		SQL.append("BusinessDesc,");
		SQL.append("Currency,");
		SQL.append("RetentionValue,");
		SQL.append("StartDate,");
		SQL.append("EndDate,");
		SQL.append("Remarks,");
		SQL.append("RetenFlag,");
		SQL.append("Flag,");
		SQL.append("RetentionRate, ");
		SQL.append("limitRetentionValue, ");
		SQL.append("businessType ");
		SQL.append(") ");
		// The debug copy is built from the shared column prefix before VALUES is appended to SQL,
		// so both strings start with the same INSERT column list.
		if (logger.isDebugEnabled()) {
			StringBuffer swapBuffer = new StringBuffer(SQL.length() * 4);
			swapBuffer.append(SQL.toString());
			swapBuffer.append("VALUES(");

			// Text values are wrapped in single quotes for readability only; quotes inside the
			// values are not escaped, so the logged line is not meant to be rerun as SQL.
			swapBuffer.append("'").append(fhRetenDto.getUwYear()).append("',");
			swapBuffer.append("'").append(fhRetenDto.getRiskCode()).append("',");
			swapBuffer.append("'").append(fhRetenDto.getRiskLevel()).append("',");
			swapBuffer.append("'").append(fhRetenDto.getRiskLevelDesc()).append("',");
			swapBuffer.append("'").append(fhRetenDto.getRiskClass()).append("',");
			swapBuffer.append("'").append(fhRetenDto.getRiskClassDesc()).append("',");
			swapBuffer.append("'").append(fhRetenDto.getGrade()).append("',");
			swapBuffer.append("'").append(fhRetenDto.getBusiness()).append("',");
			swapBuffer.append("'").append(fhRetenDto.getBusinessDesc()).append("',");
			swapBuffer.append("'").append(fhRetenDto.getCurrency()).append("',");
			// The numeric retention value is written bare, without quotes, mirroring how a number
			// literal would appear.
			swapBuffer.append("").append(fhRetenDto.getRetentionValue()).append(",");
			swapBuffer.append("'").append(fhRetenDto.getStartDate()).append("',");
			swapBuffer.append("'").append(fhRetenDto.getEndDate()).append("',");
			swapBuffer.append("'").append(fhRetenDto.getRemarks()).append("',");
			swapBuffer.append("'").append(fhRetenDto.getRetenFlag()).append("',");
			swapBuffer.append("'").append(fhRetenDto.getFlag()).append("',");
			swapBuffer.append("'").append(fhRetenDto.getRetentionRate()).append("',");
			swapBuffer.append("").append(fhRetenDto.getLimitRetentionValue()).append(")");
			logger.debug(swapBuffer.toString());
		}
		// VALUES is appended only after the debug branch, so the debug copy never sees the
		// placeholder list.
		SQL.append("VALUES(");

		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		// Nineteen placeholders, one per listed column; the last one closes the parenthesis
		// instead of adding a comma.
		SQL.append("?)");

		// The statement must be prepared before any setX call, because the bind calls act on the
		// statement dbManager now holds.
		dbManager.prepareStatement(SQL.toString());

		// Parameter indices are 1-based as in JDBC: index 1 is UwYear, the first column in the
		// list above.
		dbManager.setString(1, fhRetenDto.getUwYear());
		dbManager.setString(2, fhRetenDto.getRiskCode());
		dbManager.setString(3, fhRetenDto.getRiskLevel());
		dbManager.setString(4, fhRetenDto.getRiskLevelDesc());
		dbManager.setString(5, fhRetenDto.getRiskClass());
		dbManager.setString(6, fhRetenDto.getRiskClassDesc());
		dbManager.setString(7, fhRetenDto.getGrade());
		dbManager.setString(8, fhRetenDto.getBusiness());
		dbManager.setString(9, fhRetenDto.getBusinessDesc());
		dbManager.setString(10, fhRetenDto.getCurrency());
		// Index 11 is RetentionValue, the first numeric column; it is bound with setDouble so it
		// is not sent as text.
		dbManager.setDouble(11, fhRetenDto.getRetentionValue());
		// Start and end dates take positions 12 and 13 and go through setDateTime instead of
		// setString.
		dbManager.setDateTime(12, fhRetenDto.getStartDate());
		dbManager.setDateTime(13, fhRetenDto.getEndDate());
		dbManager.setString(14, fhRetenDto.getRemarks());
		dbManager.setString(15, fhRetenDto.getRetenFlag());
		dbManager.setString(16, fhRetenDto.getFlag());
		dbManager.setDouble(17, fhRetenDto.getRetentionRate());
		dbManager.setDouble(18, fhRetenDto.getLimitRetentionValue());
		dbManager.setString(19, fhRetenDto.getBusinessType());

		// Runs the single INSERT; any database error propagates out as the declared Exception.
		dbManager.executePreparedUpdate();
	}

	/**
	 * Inserts every DTO in the collection using one prepared statement and one batch, so rows
	 * reach the database in a single batch execution instead of one update per row.
	 */
	public void insertAll(Collection fhRetenDtoSet) throws Exception {
		// 初始化变量
		StringBuffer SQL = new StringBuffer(200);

		SQL.append("INSERT INTO FhReten (");
		SQL.append("UwYear,");
		SQL.append("RiskCode,");
		SQL.append("RiskLevel,");
		SQL.append("RiskLevelDesc,");
		SQL.append("RiskClass,");
		SQL.append("RiskClassDesc,");
		SQL.append("Grade,");
		SQL.append("Business,");
		SQL.append("BusinessDesc,");
		SQL.append("Currency,");
		SQL.append("RetentionValue,");
		SQL.append("StartDate,");
		SQL.append("EndDate,");
		SQL.append("Remarks,");
		SQL.append("RetenFlag,");
		SQL.append("Flag,");
		SQL.append("RetentionRate, ");
		SQL.append("limitRetentionValue, ");
		SQL.append("businessType ");
		SQL.append(") ");
		SQL.append("VALUES(");

		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?,");
		SQL.append("?)");
		// With no inline values to show, only the placeholder SQL is logged, once for the whole
		// batch.
		if (logger.isDebugEnabled()) {
			logger.debug(SQL.toString());
		}

		// Prepared once outside the loop; each pass only rebinds the same 19 parameters, so every
		// element must supply all of them.
		dbManager.prepareStatement(SQL.toString());

		for (Iterator iteratorfhRetenDto = fhRetenDtoSet.iterator(); iteratorfhRetenDto.hasNext();) {
			// Elements are cast without a check; a non-FhRetenDto element throws
			// ClassCastException here, after earlier rows were queued but before the batch is
			// executed.
			FhRetenDto fhRetenDto = (FhRetenDto) iteratorfhRetenDto.next();

			dbManager.setString(1, fhRetenDto.getUwYear());
			dbManager.setString(2, fhRetenDto.getRiskCode());
			dbManager.setString(3, fhRetenDto.getRiskLevel());
			dbManager.setString(4, fhRetenDto.getRiskLevelDesc());
			dbManager.setString(5, fhRetenDto.getRiskClass());
			dbManager.setString(6, fhRetenDto.getRiskClassDesc());
			dbManager.setString(7, fhRetenDto.getGrade());
			dbManager.setString(8, fhRetenDto.getBusiness());
			dbManager.setString(9, fhRetenDto.getBusinessDesc());
			dbManager.setString(10, fhRetenDto.getCurrency());
			dbManager.setDouble(11, fhRetenDto.getRetentionValue());
			dbManager.setDateTime(12, fhRetenDto.getStartDate());
			dbManager.setDateTime(13, fhRetenDto.getEndDate());
			dbManager.setString(14, fhRetenDto.getRemarks());
			dbManager.setString(15, fhRetenDto.getRetenFlag());
			dbManager.setString(16, fhRetenDto.getFlag());
			dbManager.setDouble(17, fhRetenDto.getRetentionRate());
			dbManager.setDouble(18, fhRetenDto.getLimitRetentionValue());
			dbManager.setString(19, fhRetenDto.getBusinessType());

			// Queues the current bindings; the next pass overwrites the same parameter slots for
			// the next row.
			dbManager.addBatch();
		}

		// Sends all queued rows together; with an empty collection no rows were queued before this
		// call.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * Deletes rows matching all five given key values; businessType is not part of this match, so
	 * rows differing only in it are all removed.
	 */
	public void delete(String UwYear, String RiskCode, String RiskClass, String Grade, String RetenFlag)
			throws Exception {
		// 初始化变量
		StringBuffer SQL = new StringBuffer(100);

		SQL.append("DELETE FROM FhReten ");
		if (logger.isDebugEnabled()) {
			StringBuffer swapBuffer = new StringBuffer(SQL.length() * 4);
			swapBuffer.append(SQL.toString());
			swapBuffer.append("WHERE ");
			swapBuffer.append("UwYear=").append("'").append(UwYear).append("' AND ");
			swapBuffer.append("RiskCode=").append("'").append(RiskCode).append("' AND ");
			swapBuffer.append("RiskClass=").append("'").append(RiskClass).append("' AND ");
			swapBuffer.append("Grade=").append("'").append(Grade).append("' AND ");
			swapBuffer.append("RetenFlag=").append("'").append(RetenFlag).append("'");
			logger.debug(swapBuffer.toString());
		}
		// The WHERE clause is added after the debug copy is built, so the logged text uses inline
		// values while the executed text uses placeholders.
		SQL.append("WHERE ");
		SQL.append("UwYear = ? And ");
		SQL.append("RiskCode = ? And ");
		SQL.append("RiskClass = ? And ");
		SQL.append("Grade = ? And ");
		SQL.append("RetenFlag = ?  ");

		// Five placeholders bound in the same order as the WHERE terms above.
		dbManager.prepareStatement(SQL.toString());

		dbManager.setString(1, UwYear);
		dbManager.setString(2, RiskCode);
		dbManager.setString(3, RiskClass);
		dbManager.setString(4, Grade);
		dbManager.setString(5, RetenFlag);

		dbManager.executePreparedUpdate();
	}
	
	/**
	 * Same as delete but narrows the match with businessType as a sixth condition, so only rows of
	 * that type are removed.
	 */
	public void delete1(String UwYear, String RiskCode, String RiskClass, String Grade, String RetenFlag,String BusinessType)
			throws Exception {
		// 初始化变量
		StringBuffer SQL = new StringBuffer(100);

		SQL.append("DELETE FROM FhReten ");
		if (logger.isDebugEnabled()) {
			StringBuffer swapBuffer = new StringBuffer(SQL.length() * 4);
			swapBuffer.append(SQL.toString());
			swapBuffer.append("WHERE ");
			swapBuffer.append("UwYear=").append("'").append(UwYear).append("' AND ");
			swapBuffer.append("RiskCode=").append("'").append(RiskCode).append("' AND ");
			swapBuffer.append("RiskClass=").append("'").append(RiskClass).append("' AND ");
			swapBuffer.append("Grade=").append("'").append(Grade).append("' AND ");
			swapBuffer.append("RetenFlag=").append("'").append(RetenFlag).append("'");
			logger.debug(swapBuffer.toString());
		}
		SQL.append("WHERE ");
		SQL.append("UwYear = ? And ");
		SQL.append("RiskCode = ? And ");
		SQL.append("RiskClass = ? And ");
		SQL.append("Grade = ? And ");
		SQL.append("RetenFlag = ? And ");
		// businessType is the sixth placeholder and is bound last, at index 6.
		SQL.append("businessType = ?  ");

		dbManager.prepareStatement(SQL.toString());

		dbManager.setString(1, UwYear);
		dbManager.setString(2, RiskCode);
		dbManager.setString(3, RiskClass);
		dbManager.setString(4, Grade);
		dbManager.setString(5, RetenFlag);
		dbManager.setString(6, BusinessType);

		dbManager.executePreparedUpdate();
	}
	
	/**
	 * Rewrites the non-key columns of one row found by the five key columns plus businessType; the
	 * key values themselves are never changed by this method.
	 */
	public void update(FhRetenDto fhRetenDto) throws Exception {
		// 初始化变量
		StringBuffer SQL = new StringBuffer(200);

		// The fourteen SET placeholders take indices 1 to 14 and the WHERE placeholders continue
		// from 15, so the bind order below must follow this text exactly.
		SQL.append("UPDATE FhReten SET ");
		SQL.append("RiskLevel = ?, ");
		SQL.append("RiskLevelDesc = ?, ");
		SQL.append("RiskClassDesc = ?, ");
		SQL.append("Business = ?, ");
		SQL.append("BusinessDesc = ?, ");
		SQL.append("Currency = ?, ");
		SQL.append("RetentionValue = ?, ");
		SQL.append("StartDate = ?, ");
		SQL.append("EndDate = ?, ");
		SQL.append("Remarks = ?, ");
		SQL.append("Flag = ?, ");
		SQL.append("RetentionRate = ?, ");
		SQL.append("limitRetentionValue = ?, ");
		// businessType appears both here and in the WHERE clause, and both are bound from the same
		// DTO value.
		SQL.append("businessType = ? ");

		if (logger.isDebugEnabled()) {
			StringBuffer swapBuffer = new StringBuffer(SQL.length() * 4);
			swapBuffer.append("UPDATE FhReten SET ");
			swapBuffer.append("RiskLevel = '" + fhRetenDto.getRiskLevel() + "', ");
			swapBuffer.append("RiskLevelDesc = '" + fhRetenDto.getRiskLevelDesc() + "', ");
			swapBuffer.append("RiskClassDesc = '" + fhRetenDto.getRiskClassDesc() + "', ");
			swapBuffer.append("Business = '" + fhRetenDto.getBusiness() + "', ");
			swapBuffer.append("BusinessDesc = '" + fhRetenDto.getBusinessDesc() + "', ");
			swapBuffer.append("Currency = '" + fhRetenDto.getCurrency() + "', ");
			swapBuffer.append("RetentionValue = " + fhRetenDto.getRetentionValue() + ", ");
			swapBuffer.append("StartDate = '" + fhRetenDto.getStartDate() + "', ");
			swapBuffer.append("EndDate = '" + fhRetenDto.getEndDate() + "', ");
			swapBuffer.append("Remarks = '" + fhRetenDto.getRemarks() + "', ");
			swapBuffer.append("Flag = '" + fhRetenDto.getFlag() + "', ");
			swapBuffer.append("RetentionRate = " + fhRetenDto.getRetentionRate() + ", ");
			swapBuffer.append("limitRetentionValue = " + fhRetenDto.getLimitRetentionValue() + " ");

			swapBuffer.append("WHERE ");
			swapBuffer.append("UwYear=").append("'").append(fhRetenDto.getUwYear()).append("' AND ");
			swapBuffer.append("RiskCode=").append("'").append(fhRetenDto.getRiskCode()).append("' AND ");
			swapBuffer.append("RiskClass=").append("'").append(fhRetenDto.getRiskClass()).append("' AND ");
			swapBuffer.append("Grade=").append("'").append(fhRetenDto.getGrade()).append("' AND ");
			swapBuffer.append("RetenFlag=").append("'").append(fhRetenDto.getRetenFlag()).append("'");
			logger.debug(swapBuffer.toString());
		}
		// The WHERE placeholders are numbered 15 to 20, after all SET values.
		SQL.append("WHERE ");
		SQL.append("UwYear = ? And ");
		SQL.append("RiskCode = ? And ");
		SQL.append("RiskClass = ? And ");
		SQL.append("Grade = ? And ");
		SQL.append("RetenFlag = ? And ");
		SQL.append("businessType = ?");

		dbManager.prepareStatement(SQL.toString());

		dbManager.setString(1, fhRetenDto.getRiskLevel());
		dbManager.setString(2, fhRetenDto.getRiskLevelDesc());
		dbManager.setString(3, fhRetenDto.getRiskClassDesc());
		dbManager.setString(4, fhRetenDto.getBusiness());
		dbManager.setString(5, fhRetenDto.getBusinessDesc());
		dbManager.setString(6, fhRetenDto.getCurrency());
		dbManager.setDouble(7, fhRetenDto.getRetentionValue());
		dbManager.setDateTime(8, fhRetenDto.getStartDate());
		dbManager.setDateTime(9, fhRetenDto.getEndDate());
		dbManager.setString(10, fhRetenDto.getRemarks());
		dbManager.setString(11, fhRetenDto.getFlag());
		dbManager.setDouble(12, fhRetenDto.getRetentionRate());
		dbManager.setDouble(13, fhRetenDto.getLimitRetentionValue());
		// Index 14 sets businessType to the same value used at index 20 to find the row, so the
		// stored businessType is left as it was.
		dbManager.setString(14, fhRetenDto.getBusinessType());
		dbManager.setString(15, fhRetenDto.getUwYear());
		dbManager.setString(16, fhRetenDto.getRiskCode());
		dbManager.setString(17, fhRetenDto.getRiskClass());
		dbManager.setString(18, fhRetenDto.getGrade());
		dbManager.setString(19, fhRetenDto.getRetenFlag());
		dbManager.setString(20, fhRetenDto.getBusinessType());

		// Runs the UPDATE; when no row matches, no row changes and no error is raised here.
		dbManager.executePreparedUpdate();
	}

	/**
	 * Looks up one row by the five key columns and returns it as a DTO, or null when none matches.
	 */
	public FhRetenDto findByPrimaryKey(String UwYear, String RiskCode, String RiskClass, String Grade, String RetenFlag)
			throws Exception {
		// 初始化变量
		StringBuffer SQL = new StringBuffer(200);

		SQL.append("SELECT ");
		SQL.append("UwYear,");
		SQL.append("RiskCode,");
		SQL.append("RiskLevel,");
		SQL.append("RiskLevelDesc,");
		SQL.append("RiskClass,");
		SQL.append("RiskClassDesc,");
		SQL.append("Grade,");
		SQL.append("Business,");
		SQL.append("BusinessDesc,");
		SQL.append("Currency,");
		SQL.append("RetentionValue,");
		SQL.append("StartDate,");
		SQL.append("EndDate,");
		SQL.append("Remarks,");
		SQL.append("RetenFlag,");
		SQL.append("Flag,");
		SQL.append("RetentionRate, ");
		SQL.append("limitRetentionValue, ");
		SQL.append("businessType ");
		SQL.append("FROM FhReten ");
		if (logger.isDebugEnabled()) {
			StringBuffer swapBuffer = new StringBuffer(SQL.length() * 4);
			swapBuffer.append(SQL.toString());
			swapBuffer.append("WHERE ");
			swapBuffer.append("UwYear=").append("'").append(UwYear).append("' AND ");
			swapBuffer.append("RiskCode=").append("'").append(RiskCode).append("' AND ");
			swapBuffer.append("RiskClass=").append("'").append(RiskClass).append("' AND ");
			swapBuffer.append("Grade=").append("'").append(Grade).append("' AND ");
			swapBuffer.append("RetenFlag=").append("'").append(RetenFlag).append("'");
			logger.debug(swapBuffer.toString());
		}
		SQL.append("WHERE ");
		SQL.append("UwYear = ? And ");
		SQL.append("RiskCode = ? And ");
		SQL.append("RiskClass = ? And ");
		SQL.append("Grade = ? And ");
		SQL.append("RetenFlag = ? ");

		dbManager.prepareStatement(SQL.toString());

		dbManager.setString(1, UwYear);
		dbManager.setString(2, RiskCode);
		dbManager.setString(3, RiskClass);
		dbManager.setString(4, Grade);
		dbManager.setString(5, RetenFlag);

		// Only the first matching row is read; if several rows share the five key values, for
		// example with different businessType, the others are ignored.
		ResultSet resultSet = dbManager.executePreparedQuery();
		FhRetenDto fhRetenDto = null;
		if (resultSet.next()) {
			fhRetenDto = new FhRetenDto();

			// Result columns are read by position, in the order of the SELECT list, so index 1 is
			// UwYear and index 19 is businessType.
			fhRetenDto.setUwYear(dbManager.getString(resultSet, 1));
			fhRetenDto.setRiskCode(dbManager.getString(resultSet, 2));
			fhRetenDto.setRiskLevel(dbManager.getString(resultSet, 3));
			fhRetenDto.setRiskLevelDesc(dbManager.getString(resultSet, 4));
			fhRetenDto.setRiskClass(dbManager.getString(resultSet, 5));
			fhRetenDto.setRiskClassDesc(dbManager.getString(resultSet, 6));
			fhRetenDto.setGrade(dbManager.getString(resultSet, 7));
			fhRetenDto.setBusiness(dbManager.getString(resultSet, 8));
			fhRetenDto.setBusinessDesc(dbManager.getString(resultSet, 9));
			fhRetenDto.setCurrency(dbManager.getString(resultSet, 10));
			fhRetenDto.setRetentionValue(dbManager.getDouble(resultSet, 11));
			fhRetenDto.setStartDate(dbManager.getDateTime(resultSet, 13, 12));
			fhRetenDto.setEndDate(dbManager.getDateTime(resultSet, 13, 13));
			fhRetenDto.setRemarks(dbManager.getString(resultSet, 14));
			fhRetenDto.setRetenFlag(dbManager.getString(resultSet, 15));
			fhRetenDto.setFlag(dbManager.getString(resultSet, 16));
			fhRetenDto.setRetentionRate(dbManager.getDouble(resultSet, 17));
			fhRetenDto.setLimitRetentionValue(dbManager.getDouble(resultSet, 18));
			fhRetenDto.setBusinessType(dbManager.getString(resultSet, 19));
		} else {
			// No row found is logged at info level only; the method then returns the null DTO.
			logger.info("DBFhRetenBase.findByPrimaryKey() failure!");

		}
		// The result set is closed on both branches before returning, but an exception raised
		// while reading a column skips this close.
		resultSet.close();

		return fhRetenDto;
	}

	/**
	 * Same lookup as findByPrimaryKey with businessType as an extra sixth match condition, giving
	 * at most the row of that type.
	 */
	public FhRetenDto findByPrimaryKey1(String UwYear, String RiskCode, String RiskClass, String Grade, String RetenFlag,
			String BusinessType) throws Exception {
		// 初始化变量
		StringBuffer SQL = new StringBuffer(200);

		SQL.append("SELECT ");
		SQL.append("UwYear,");
		SQL.append("RiskCode,");
		SQL.append("RiskLevel,");
		SQL.append("RiskLevelDesc,");
		SQL.append("RiskClass,");
		SQL.append("RiskClassDesc,");
		SQL.append("Grade,");
		SQL.append("Business,");
		SQL.append("BusinessDesc,");
		SQL.append("Currency,");
		SQL.append("RetentionValue,");
		SQL.append("StartDate,");
		SQL.append("EndDate,");
		SQL.append("Remarks,");
		SQL.append("RetenFlag,");
		SQL.append("Flag,");
		SQL.append("RetentionRate, ");
		SQL.append("limitRetentionValue, ");
		SQL.append("businessType ");
		SQL.append("FROM FhReten ");
		if (logger.isDebugEnabled()) {
			StringBuffer swapBuffer = new StringBuffer(SQL.length() * 4);
			swapBuffer.append(SQL.toString());
			swapBuffer.append("WHERE ");
			swapBuffer.append("UwYear=").append("'").append(UwYear).append("' AND ");
			swapBuffer.append("RiskCode=").append("'").append(RiskCode).append("' AND ");
			swapBuffer.append("RiskClass=").append("'").append(RiskClass).append("' AND ");
			swapBuffer.append("Grade=").append("'").append(Grade).append("' AND ");
			swapBuffer.append("RetenFlag=").append("'").append(RetenFlag).append("'");
			logger.debug(swapBuffer.toString());
		}
		SQL.append("WHERE ");
		SQL.append("UwYear = ? And ");
		SQL.append("RiskCode = ? And ");
		SQL.append("RiskClass = ? And ");
		SQL.append("Grade = ? And ");
		SQL.append("RetenFlag = ? And ");
		// businessType is bound last at index 6; the other five bindings match findByPrimaryKey.
		SQL.append("businessType = ?");

		dbManager.prepareStatement(SQL.toString());

		dbManager.setString(1, UwYear);
		dbManager.setString(2, RiskCode);
		dbManager.setString(3, RiskClass);
		dbManager.setString(4, Grade);
		dbManager.setString(5, RetenFlag);
		dbManager.setString(6, BusinessType);

		ResultSet resultSet = dbManager.executePreparedQuery();
		FhRetenDto fhRetenDto = null;
		if (resultSet.next()) {
			fhRetenDto = new FhRetenDto();

			fhRetenDto.setUwYear(dbManager.getString(resultSet, 1));
			fhRetenDto.setRiskCode(dbManager.getString(resultSet, 2));
			fhRetenDto.setRiskLevel(dbManager.getString(resultSet, 3));
			fhRetenDto.setRiskLevelDesc(dbManager.getString(resultSet, 4));
			fhRetenDto.setRiskClass(dbManager.getString(resultSet, 5));
			fhRetenDto.setRiskClassDesc(dbManager.getString(resultSet, 6));
			fhRetenDto.setGrade(dbManager.getString(resultSet, 7));
			fhRetenDto.setBusiness(dbManager.getString(resultSet, 8));
			fhRetenDto.setBusinessDesc(dbManager.getString(resultSet, 9));
			fhRetenDto.setCurrency(dbManager.getString(resultSet, 10));
			fhRetenDto.setRetentionValue(dbManager.getDouble(resultSet, 11));
			fhRetenDto.setStartDate(dbManager.getDateTime(resultSet, 13, 12));
			fhRetenDto.setEndDate(dbManager.getDateTime(resultSet, 13, 13));
			fhRetenDto.setRemarks(dbManager.getString(resultSet, 14));
			fhRetenDto.setRetenFlag(dbManager.getString(resultSet, 15));
			fhRetenDto.setFlag(dbManager.getString(resultSet, 16));
			fhRetenDto.setRetentionRate(dbManager.getDouble(resultSet, 17));
			fhRetenDto.setLimitRetentionValue(dbManager.getDouble(resultSet, 18));
			fhRetenDto.setBusinessType(dbManager.getString(resultSet, 19));
		} else {
			logger.info("DBFhRetenBase.findByPrimaryKey() failure!");

		}
		resultSet.close();

		return fhRetenDto;
	}

	/**
	 * Runs a SELECT with the given WHERE body and returns at most one page of DTOs; pageIndex
	 * counts from 1, and pageIndex 0 or less returns every row.
	 */
	public Collection findByConditions(String conditions, int pageIndex, int pageSize) throws Exception {
		// 初始化变量
		StringBuffer SQL = new StringBuffer(200);

		SQL.append("SELECT ");
		SQL.append("UwYear,");
		SQL.append("RiskCode,");
		SQL.append("RiskLevel,");
		SQL.append("RiskLevelDesc,");
		SQL.append("RiskClass,");
		SQL.append("RiskClassDesc,");
		SQL.append("Grade,");
		SQL.append("Business,");
		SQL.append("BusinessDesc,");
		SQL.append("Currency,");
		SQL.append("RetentionValue,");
		SQL.append("StartDate,");
		SQL.append("EndDate,");
		SQL.append("Remarks,");
		SQL.append("RetenFlag,");
		SQL.append("Flag,");
		SQL.append("RetentionRate, ");
		SQL.append("limitRetentionValue, ");
		SQL.append("businessType ");
		SQL.append("FROM FhReten WHERE ");
		// The conditions text is appended as is, so it must be a complete WHERE body such as 1=1,
		// optionally followed by an ORDER BY, and it is sent unbound.
		SQL.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(SQL.toString());
		}
		// Runs the SQL directly with no prepared statement, since there are no placeholders to
		// bind.
		ResultSet resultSet = dbManager.executeQuery(SQL.toString());
		int totalCount = 0;
		// Skips earlier pages: for pageIndex 3 and pageSize 10, locate is asked to move past 10 ×
		// 2 = 20 rows before reading; pages 1 and below start at the first row.
		if (pageIndex > 1) {
			dbManager.locate(resultSet, pageSize * (pageIndex - 1));
		}
		// pageSize is used as the list's initial capacity, so a negative pageSize makes ArrayList
		// throw IllegalArgumentException before any row is read.
		Collection<FhRetenDto> collection = new ArrayList<FhRetenDto>(pageSize);
		FhRetenDto fhRetenDto = null;

		while (resultSet.next()) {
			totalCount++;
			// totalCount counts rows read since the skip; with pageSize 10 the 11th row fails this
			// test and ends the loop, leaving 10 DTOs. With pageIndex at least 1 and pageSize 0,
			// the first row already fails and the list stays empty.
			if (pageIndex <= 0 || totalCount <= pageSize) {
				fhRetenDto = new FhRetenDto();
				fhRetenDto.setUwYear(dbManager.getString(resultSet, 1));
				fhRetenDto.setRiskCode(dbManager.getString(resultSet, 2));
				fhRetenDto.setRiskLevel(dbManager.getString(resultSet, 3));
				fhRetenDto.setRiskLevelDesc(dbManager.getString(resultSet, 4));
				fhRetenDto.setRiskClass(dbManager.getString(resultSet, 5));
				fhRetenDto.setRiskClassDesc(dbManager.getString(resultSet, 6));
				fhRetenDto.setGrade(dbManager.getString(resultSet, 7));
				fhRetenDto.setBusiness(dbManager.getString(resultSet, 8));
				fhRetenDto.setBusinessDesc(dbManager.getString(resultSet, 9));
				fhRetenDto.setCurrency(dbManager.getString(resultSet, 10));
				fhRetenDto.setRetentionValue(dbManager.getDouble(resultSet, 11));
				fhRetenDto.setStartDate(dbManager.getDateTime(resultSet, 13, 12));
				fhRetenDto.setEndDate(dbManager.getDateTime(resultSet, 13, 13));
				fhRetenDto.setRemarks(dbManager.getString(resultSet, 14));
				fhRetenDto.setRetenFlag(dbManager.getString(resultSet, 15));
				fhRetenDto.setFlag(dbManager.getString(resultSet, 16));
				fhRetenDto.setRetentionRate(dbManager.getDouble(resultSet, 17));
				fhRetenDto.setLimitRetentionValue(dbManager.getDouble(resultSet, 18));
				fhRetenDto.setBusinessType(dbManager.getString(resultSet, 19));
				collection.add(fhRetenDto);
			} else {
				// Stops reading once the page is full, so rows after the page are never fetched.
				break;
			}
		}
		resultSet.close();

		return collection;
	}

	/**
	 * Passing pageIndex 0 turns paging off, so this returns every row matching the conditions.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * Deletes all rows matching the given WHERE body and returns the row count reported by the
	 * database.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		StringBuffer SQL = new StringBuffer(100);

		SQL.append("DELETE FROM FhReten WHERE ");
		SQL.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(SQL.toString());
		}
		// The conditions text is executed verbatim, so an always-true condition removes every row
		// of the table.
		int num = dbManager.executeUpdate(SQL.toString());
		return num;
	}

	/**
	 * Counts rows matching the given WHERE body.
	 */
	public int getCount(String conditions) throws Exception {
		// Stays -1 only if the count query returns no row, which tells that case apart from a real
		// count of 0.
		int count = -1;
		StringBuffer SQL = new StringBuffer(100);

		SQL.append("SELECT count(*) FROM FhReten WHERE ");
		SQL.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(SQL.toString());
		}
		ResultSet resultSet = dbManager.executeQuery(SQL.toString());

		// count(*) without grouping yields one row; if the conditions add a GROUP BY, the loop
		// keeps the value from the last row.
		while (resultSet.next()) {
			count = dbManager.getInt(resultSet, 1);
		}
		resultSet.close();
		return count;
	}

	/**
	 * Runs a caller-supplied full SQL query and returns column 1 of its first row as a double.
	 */
	public double getRetentionValue(String sql) throws Exception {
		double retenitionValue = 0;
		// The query runs before the try, so a failure in executeQuery propagates unchanged and is
		// not replaced by the message below.
		ResultSet rs = dbManager.executeQuery(sql);
		try {
			// The result of next() is not checked; reading from an empty result goes on to
			// getDouble, and any exception it raises is caught below.
			rs.next();
			retenitionValue = dbManager.getDouble(rs, 1);
		} catch (Exception ex) {
			// Any failure while reading is replaced by a new Exception holding only this fixed
			// message, so the original exception is not carried along.
			throw new Exception("自留额计划表查询失败！");
		} finally {
			// Closes the result set whether the read succeeded or threw, before the value is
			// returned or the exception leaves the method.
			rs.close();
		}
		return retenitionValue;
	}

}
