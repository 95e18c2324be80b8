/*
 * Maps rows of the PrpJCPreinsFee table to and from PrpJCPreinsFeeDto objects through a DBManager
 * supplied by the caller. Single-row insert, update, delete and primary-key lookup build SQL with
 * placeholders and bind DTO values by position. insertAll reuses one prepared statement and sends
 * rows in batches. The findByConditions, deleteByConditions and getCount methods append
 * caller-supplied WHERE text to fixed SQL. Every method works on whichever statement it last
 * prepared or ran on the shared dbManager, so calls on one instance must not overlap. The key is
 * the five columns accNo, payAccNo, payNo, comCode and pzYearMonth.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.reins.payment.dto.domain.PrpJCPreinsFeeDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Data access for one table, with each column's position repeated in the SQL text and in the
 * numeric bind and read indexes. Adding, removing or reordering a column means changing the column
 * list, the placeholder count and every index after it, in each method that touches that column.
 */
public class DBPrpJCPreinsFeeBase {

	/**
	 * Every method uses this manager to prepare, bind, run and read. The set and execute calls
	 * take no statement argument, so they act on the statement most recently prepared here. The
	 * caller owns the manager and whatever connection or transaction sits behind it; this class
	 * never opens or closes it.
	 */
	protected DBManager dbManager = null;

	/**
	 * One logger for the class. Its debug flag decides whether the methods build the extra
	 * readable copies of their SQL.
	 */
	private static Logger logger = Logger.getLogger(DBPrpJCPreinsFeeBase.class);

	/**
	 * Stores the manager without checking it. A null manager only shows up later, as a
	 * NullPointerException on the first database call.
	 */
	public DBPrpJCPreinsFeeBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * Writes one DTO as a new row with all 41 columns bound as parameters. Nothing is returned,
	 * and any database error, such as a duplicate key, leaves the method as the declared
	 * Exception.
	 */
	public void insert(PrpJCPreinsFeeDto prpJCPreinsFeeDto) throws Exception {

		// This one buffer first holds the column list. The debug block copies it before the
		// placeholder clause is appended, then the same buffer becomes the executed SQL.
		StringBuffer sqlBFileds = new StringBuffer(200);

		// The order of these column names fixes the meaning of bind indexes 1 to 41 below. For
		// example, planFee is the 20th name, so it is bound with setDouble(20, ...).
		sqlBFileds.append("INSERT INTO PrpJCPreinsFee (");
		sqlBFileds.append("accNo,");
		sqlBFileds.append("payAccNo,");
		sqlBFileds.append("payNo,");
		sqlBFileds.append("optType,");
		sqlBFileds.append("accType,");
		sqlBFileds.append("accKind,");
		sqlBFileds.append("comCode,");
		sqlBFileds.append("treatyType,");
		sqlBFileds.append("treatyNo,");
		sqlBFileds.append("sectionNo,");
		sqlBFileds.append("treatyName,");
		sqlBFileds.append("accPeriod,");
		sqlBFileds.append("reinsType,");
		sqlBFileds.append("reinsCode,");
		sqlBFileds.append("reinsName,");
		sqlBFileds.append("uwYear,");
		sqlBFileds.append("classCode,");
		sqlBFileds.append("riskCode,");
		sqlBFileds.append("currency1,");
		sqlBFileds.append("planFee,");
		sqlBFileds.append("remark,");
		sqlBFileds.append("sepeFlag,");
		sqlBFileds.append("makeComCode,");
		sqlBFileds.append("accDate,");
		sqlBFileds.append("createrCode,");
		sqlBFileds.append("createDate,");
		sqlBFileds.append("belongType,");
		sqlBFileds.append("centerCode,");
		sqlBFileds.append("branchCode,");
		sqlBFileds.append("accBookType,");
		sqlBFileds.append("accBookCode,");
		sqlBFileds.append("yearMonth,");
		sqlBFileds.append("voucherNo,");
		sqlBFileds.append("exchangeRate,");
		sqlBFileds.append("planFeeCNY,");
		sqlBFileds.append("payRefFee,");
		sqlBFileds.append("realPayRefFee,");
		sqlBFileds.append("flag,");
		sqlBFileds.append("freinscode,");
		sqlBFileds.append("freinsname,");
		sqlBFileds.append("pzYearMonth ");
		sqlBFileds.append(") ");

		// Only when debug logging is on, this builds a second, readable statement with the values
		// written in, for the log alone. The database still receives the placeholder form built
		// after this block.
		if (logger.isDebugEnabled()) {
			StringBuffer sqlBuffer = new StringBuffer(sqlBFileds.length() * 4);
			sqlBuffer.append(sqlBFileds.toString());
			sqlBuffer.append("VALUES(");

			// String-typed values are wrapped in single quotes in the log text. A null getter
			// result appears as the word null inside the quotes.
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getAccNo()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getPayAccNo()).append("',");
			// payNo and the double-typed amounts are written without quotes, matching their
			// numeric binding below.
			sqlBuffer.append("").append(prpJCPreinsFeeDto.getPayNo()).append(",");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getOptType()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getAccType()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getAccKind()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getComCode()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getTreatyType()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getTreatyNo()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getSectionNo()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getTreatyName()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getAccPeriod()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getReinsType()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getReinsCode()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getReinsName()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getUwYear()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getClassCode()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getRiskCode()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getCurrency1()).append("',");
			sqlBuffer.append("").append(prpJCPreinsFeeDto.getPlanFee()).append(",");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getRemark()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getSepeFlag()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getMakeComCode()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getAccDate()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getCreaterCode()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getCreateDate()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getBelongType()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getCenterCode()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getBranchCode()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getAccBookType()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getAccBookCode()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getYearMonth()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getVoucherNo()).append("',");
			sqlBuffer.append("").append(prpJCPreinsFeeDto.getExchangeRate()).append(",");
			sqlBuffer.append("").append(prpJCPreinsFeeDto.getPlanFeeCNY()).append(",");
			sqlBuffer.append("").append(prpJCPreinsFeeDto.getPayRefFee()).append(",");
			sqlBuffer.append("").append(prpJCPreinsFeeDto.getRealPayRefFee()).append(",");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getFlag()).append("',");
			sqlBuffer.append("'").append(prpJCPreinsFeeDto.getPzYearMonth()).append("')");

			logger.debug(sqlBuffer.toString());
		}

		// There are exactly 41 placeholders, one per listed column. The count must stay equal to
		// the column list and to the highest bind index, 41.
		sqlBFileds.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// Preparing here replaces whatever statement the manager held before, so the binds that
		// follow apply to this INSERT.
		dbManager.prepareStatement(sqlBFileds.toString());

		// Bind indexes follow the column list one to one. payNo goes in as an int, amounts and the
		// exchange rate as doubles, the two date columns through setDateTime, and everything else
		// as strings.
		dbManager.setString(1, prpJCPreinsFeeDto.getAccNo());
		dbManager.setString(2, prpJCPreinsFeeDto.getPayAccNo());
		dbManager.setInt(3, prpJCPreinsFeeDto.getPayNo());
		dbManager.setString(4, prpJCPreinsFeeDto.getOptType());
		dbManager.setString(5, prpJCPreinsFeeDto.getAccType());
		dbManager.setString(6, prpJCPreinsFeeDto.getAccKind());
		dbManager.setString(7, prpJCPreinsFeeDto.getComCode());
		dbManager.setString(8, prpJCPreinsFeeDto.getTreatyType());
		dbManager.setString(9, prpJCPreinsFeeDto.getTreatyNo());
		dbManager.setString(10, prpJCPreinsFeeDto.getSectionNo());
		dbManager.setString(11, prpJCPreinsFeeDto.getTreatyName());
		dbManager.setString(12, prpJCPreinsFeeDto.getAccPeriod());
		dbManager.setString(13, prpJCPreinsFeeDto.getReinsType());
		dbManager.setString(14, prpJCPreinsFeeDto.getReinsCode());
		dbManager.setString(15, prpJCPreinsFeeDto.getReinsName());
		dbManager.setString(16, prpJCPreinsFeeDto.getUwYear());
		dbManager.setString(17, prpJCPreinsFeeDto.getClassCode());
		dbManager.setString(18, prpJCPreinsFeeDto.getRiskCode());
		dbManager.setString(19, prpJCPreinsFeeDto.getCurrency1());
		dbManager.setDouble(20, prpJCPreinsFeeDto.getPlanFee());
		dbManager.setString(21, prpJCPreinsFeeDto.getRemark());
		dbManager.setString(22, prpJCPreinsFeeDto.getSepeFlag());
		dbManager.setString(23, prpJCPreinsFeeDto.getMakeComCode());
		// accDate is at column 24 and createDate at 26. Both use the manager's date-time binder
		// rather than setString.
		dbManager.setDateTime(24, prpJCPreinsFeeDto.getAccDate());
		dbManager.setString(25, prpJCPreinsFeeDto.getCreaterCode());
		dbManager.setDateTime(26, prpJCPreinsFeeDto.getCreateDate());
		dbManager.setString(27, prpJCPreinsFeeDto.getBelongType());
		dbManager.setString(28, prpJCPreinsFeeDto.getCenterCode());
		dbManager.setString(29, prpJCPreinsFeeDto.getBranchCode());
		dbManager.setString(30, prpJCPreinsFeeDto.getAccBookType());
		dbManager.setString(31, prpJCPreinsFeeDto.getAccBookCode());
		dbManager.setString(32, prpJCPreinsFeeDto.getYearMonth());
		dbManager.setString(33, prpJCPreinsFeeDto.getVoucherNo());
		dbManager.setDouble(34, prpJCPreinsFeeDto.getExchangeRate());
		dbManager.setDouble(35, prpJCPreinsFeeDto.getPlanFeeCNY());
		dbManager.setDouble(36, prpJCPreinsFeeDto.getPayRefFee());
		dbManager.setDouble(37, prpJCPreinsFeeDto.getRealPayRefFee());
		dbManager.setString(38, prpJCPreinsFeeDto.getFlag());
		dbManager.setString(39, prpJCPreinsFeeDto.getFreinsCode());
		dbManager.setString(40, prpJCPreinsFeeDto.getFreinsName());
		dbManager.setString(41, prpJCPreinsFeeDto.getPzYearMonth());
		// Runs the single INSERT. The shown code neither inspects nor returns a row count.
		dbManager.executePreparedUpdate();
	}

	/**
	 * Inserts every DTO in the collection through one prepared statement, queued with addBatch and
	 * flushed in groups. The elements must be PrpJCPreinsFeeDto objects. An empty collection skips
	 * the loop, so nothing is sent to the database.
	 */
	public void insertAll(Collection prpJCPreinsFeeDtoList) throws Exception {

		StringBuffer sqlBFileds = new StringBuffer(200);

		sqlBFileds.append("INSERT INTO PrpJCPreinsFee (");
		sqlBFileds.append("accNo,");
		sqlBFileds.append("payAccNo,");
		sqlBFileds.append("payNo,");
		sqlBFileds.append("optType,");
		sqlBFileds.append("accType,");
		sqlBFileds.append("accKind,");
		sqlBFileds.append("comCode,");
		sqlBFileds.append("treatyType,");
		sqlBFileds.append("treatyNo,");
		sqlBFileds.append("sectionNo,");
		sqlBFileds.append("treatyName,");
		sqlBFileds.append("accPeriod,");
		sqlBFileds.append("reinsType,");
		sqlBFileds.append("reinsCode,");
		sqlBFileds.append("reinsName,");
		sqlBFileds.append("uwYear,");
		sqlBFileds.append("classCode,");
		sqlBFileds.append("riskCode,");
		sqlBFileds.append("currency1,");
		sqlBFileds.append("planFee,");
		sqlBFileds.append("remark,");
		sqlBFileds.append("sepeFlag,");
		sqlBFileds.append("makeComCode,");
		sqlBFileds.append("accDate,");
		sqlBFileds.append("createrCode,");
		sqlBFileds.append("createDate,");
		sqlBFileds.append("belongType,");
		sqlBFileds.append("centerCode,");
		sqlBFileds.append("branchCode,");
		sqlBFileds.append("accBookType,");
		sqlBFileds.append("accBookCode,");
		sqlBFileds.append("yearMonth,");
		sqlBFileds.append("voucherNo,");
		sqlBFileds.append("exchangeRate,");
		sqlBFileds.append("planFeeCNY,");
		sqlBFileds.append("payRefFee,");
		sqlBFileds.append("realPayRefFee,");
		sqlBFileds.append("flag,");
		sqlBFileds.append("freinscode,");
		sqlBFileds.append("freinsname,");
		sqlBFileds.append("pzYearMonth ");
		sqlBFileds.append(") ");
		// Unlike insert, the placeholder clause is appended before logging. Only the parameterised
		// SQL is logged once, not each row's values.
		sqlBFileds.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		if (logger.isDebugEnabled()) {
			logger.debug(sqlBFileds.toString());
		}

		// Prepared once, outside the loop. Every row rebinds all 41 parameters on this same
		// statement before it is queued.
		dbManager.prepareStatement(sqlBFileds.toString());
		PrpJCPreinsFeeDto prpJCPreinsFeeDto;
		// Zero-based position of the current element. The flush test compares it against 100 and
		// against the collection size.
		int i = 0;

		// i advances in the for-update clause after each pass. Inside the body it therefore equals
		// the index of the element just read.
		for (Iterator ite = prpJCPreinsFeeDtoList.iterator(); ite.hasNext(); i++) {
			// An element of any other type makes this cast throw ClassCastException. Rows already
			// queued but not flushed are then not sent by this method.
			prpJCPreinsFeeDto = (PrpJCPreinsFeeDto) ite.next();

			dbManager.setString(1, prpJCPreinsFeeDto.getAccNo());
			dbManager.setString(2, prpJCPreinsFeeDto.getPayAccNo());
			dbManager.setInt(3, prpJCPreinsFeeDto.getPayNo());
			dbManager.setString(4, prpJCPreinsFeeDto.getOptType());
			dbManager.setString(5, prpJCPreinsFeeDto.getAccType());
			dbManager.setString(6, prpJCPreinsFeeDto.getAccKind());
			dbManager.setString(7, prpJCPreinsFeeDto.getComCode());
			dbManager.setString(8, prpJCPreinsFeeDto.getTreatyType());
			dbManager.setString(9, prpJCPreinsFeeDto.getTreatyNo());
			dbManager.setString(10, prpJCPreinsFeeDto.getSectionNo());
			dbManager.setString(11, prpJCPreinsFeeDto.getTreatyName());
			dbManager.setString(12, prpJCPreinsFeeDto.getAccPeriod());
			dbManager.setString(13, prpJCPreinsFeeDto.getReinsType());
			dbManager.setString(14, prpJCPreinsFeeDto.getReinsCode());
			dbManager.setString(15, prpJCPreinsFeeDto.getReinsName());
			dbManager.setString(16, prpJCPreinsFeeDto.getUwYear());
			dbManager.setString(17, prpJCPreinsFeeDto.getClassCode());
			dbManager.setString(18, prpJCPreinsFeeDto.getRiskCode());
			dbManager.setString(19, prpJCPreinsFeeDto.getCurrency1());
			dbManager.setDouble(20, prpJCPreinsFeeDto.getPlanFee());
			dbManager.setString(21, prpJCPreinsFeeDto.getRemark());
			dbManager.setString(22, prpJCPreinsFeeDto.getSepeFlag());
			dbManager.setString(23, prpJCPreinsFeeDto.getMakeComCode());
			dbManager.setDateTime(24, prpJCPreinsFeeDto.getAccDate());
			dbManager.setString(25, prpJCPreinsFeeDto.getCreaterCode());
			dbManager.setDateTime(26, prpJCPreinsFeeDto.getCreateDate());
			dbManager.setString(27, prpJCPreinsFeeDto.getBelongType());
			dbManager.setString(28, prpJCPreinsFeeDto.getCenterCode());
			dbManager.setString(29, prpJCPreinsFeeDto.getBranchCode());
			dbManager.setString(30, prpJCPreinsFeeDto.getAccBookType());
			dbManager.setString(31, prpJCPreinsFeeDto.getAccBookCode());
			dbManager.setString(32, prpJCPreinsFeeDto.getYearMonth());
			dbManager.setString(33, prpJCPreinsFeeDto.getVoucherNo());
			dbManager.setDouble(34, prpJCPreinsFeeDto.getExchangeRate());
			dbManager.setDouble(35, prpJCPreinsFeeDto.getPlanFeeCNY());
			dbManager.setDouble(36, prpJCPreinsFeeDto.getPayRefFee());
			dbManager.setDouble(37, prpJCPreinsFeeDto.getRealPayRefFee());
			dbManager.setString(38, prpJCPreinsFeeDto.getFlag());
			dbManager.setString(39, prpJCPreinsFeeDto.getFreinsCode());
			dbManager.setString(40, prpJCPreinsFeeDto.getFreinsName());
			dbManager.setString(41, prpJCPreinsFeeDto.getPzYearMonth());
			// Queues the current parameter set. Nothing reaches the database until
			// executePreparedUpdateBatch runs below.
			dbManager.addBatch();
			// Flushes when i is a nonzero multiple of 100 or the element is the last one. For 250
			// elements, flushes happen at i=100 (101 rows: 0..100), i=200 (100 rows) and i=249 (49
			// rows). For one element, i=0 equals size-1, so the single row is flushed.
			if ((i % 100 == 0 && i != 0) || i == prpJCPreinsFeeDtoList.size() - 1) {
				dbManager.executePreparedUpdateBatch();
				// Clears the queued parameter sets on the underlying JDBC statement after each
				// flush, so the next group starts empty and no row is sent twice.
				dbManager.getStatement().clearBatch();
			}

		}

	}

	/**
	 * Removes the row, or rows, matching all five key values exactly. The method returns nothing,
	 * and a key with no matching row raises no error in the shown code.
	 */
	public void delete(String accNo, String payAccNo, int payNo, String comCode, String pzYearMonth) throws Exception {
		StringBuffer sqlBFileds = new StringBuffer(100);

		sqlBFileds.append("DELETE FROM PrpJCPreinsFee ");

		// The readable DELETE is built for the log only. It is prefixed from the buffer before the
		// WHERE clause is appended to it.
		if (logger.isDebugEnabled()) {
			StringBuffer sqlBuffer = new StringBuffer(sqlBFileds.length() * 4);
			sqlBuffer.append(sqlBFileds.toString());
			sqlBuffer.append("WHERE ");

			sqlBuffer.append("accNo=").append("'").append(accNo).append("' AND ");
			sqlBuffer.append("payAccNo=").append("'").append(payAccNo).append("' AND ");
			sqlBuffer.append("payNo=").append("").append(payNo).append(" AND ");
			sqlBuffer.append("comCode=").append("'").append(comCode).append("' AND ");
			sqlBuffer.append("pzYearMonth=").append("'").append(pzYearMonth).append("'");

			logger.debug(sqlBuffer.toString());
		}

		// All five conditions are joined with And, so every key part must match. Their order here
		// fixes bind indexes 1 to 5 below.
		sqlBFileds.append("WHERE ");
		sqlBFileds.append("accNo = ? And ");
		sqlBFileds.append("payAccNo = ? And ");
		sqlBFileds.append("payNo = ? And ");
		sqlBFileds.append("comCode = ? And ");
		sqlBFileds.append("pzYearMonth = ?");

		// Preparing replaces the manager's current statement, so this must come before the five
		// set calls.
		dbManager.prepareStatement(sqlBFileds.toString());

		dbManager.setString(1, accNo);
		dbManager.setString(2, payAccNo);
		// payNo is the only numeric key part and is bound as an int at position 3.
		dbManager.setInt(3, payNo);
		dbManager.setString(4, comCode);
		dbManager.setString(5, pzYearMonth);

		// Runs the DELETE with the bound key values.
		dbManager.executePreparedUpdate();
	}

	/**
	 * Overwrites every non-key column of the row whose five key values match the DTO. The key
	 * columns themselves are never changed here. Matching zero rows raises no error in the shown
	 * code.
	 */
	public void update(PrpJCPreinsFeeDto prpJCPreinsFeeDto) throws Exception {

		StringBuffer sqlBFileds = new StringBuffer(200);

		// The SET list holds 36 columns and leaves out the five key columns, which appear only in
		// the WHERE clause. That makes the bind indexes run 1..36 for SET and 37..41 for the key.
		sqlBFileds.append("UPDATE PrpJCPreinsFee SET ");
		sqlBFileds.append("optType = ?, ");
		sqlBFileds.append("accType = ?, ");
		sqlBFileds.append("accKind = ?, ");
		sqlBFileds.append("treatyType = ?, ");
		sqlBFileds.append("treatyNo = ?, ");
		sqlBFileds.append("sectionNo = ?, ");
		sqlBFileds.append("treatyName = ?, ");
		sqlBFileds.append("accPeriod = ?, ");
		sqlBFileds.append("reinsType = ?, ");
		sqlBFileds.append("reinsCode = ?, ");
		sqlBFileds.append("reinsName = ?, ");
		sqlBFileds.append("uwYear = ?, ");
		sqlBFileds.append("classCode = ?, ");
		sqlBFileds.append("riskCode = ?, ");
		sqlBFileds.append("currency1 = ?, ");
		sqlBFileds.append("planFee = ?, ");
		sqlBFileds.append("remark = ?, ");
		sqlBFileds.append("sepeFlag = ?, ");
		sqlBFileds.append("makeComCode = ?, ");
		sqlBFileds.append("accDate = ?, ");
		sqlBFileds.append("createrCode = ?, ");
		sqlBFileds.append("createDate = ?, ");
		sqlBFileds.append("belongType = ?, ");
		sqlBFileds.append("centerCode = ?, ");
		sqlBFileds.append("branchCode = ?, ");
		sqlBFileds.append("accBookType = ?, ");
		sqlBFileds.append("accBookCode = ?, ");
		sqlBFileds.append("yearMonth = ?, ");
		sqlBFileds.append("voucherNo = ?, ");
		sqlBFileds.append("exchangeRate = ?, ");
		sqlBFileds.append("planFeeCNY = ?, ");
		sqlBFileds.append("payRefFee = ?, ");
		sqlBFileds.append("realPayRefFee = ?, ");
		// freinscode and freinsname come before flag in this list. Bind indexes 34, 35 and 36
		// below must keep that same order.
		sqlBFileds.append("freinscode = ?, ");
		sqlBFileds.append("freinsname = ?, ");
		sqlBFileds.append("flag = ? ");

		// Unlike insert and delete, this log text is built fresh from its own literal start rather
		// than copied from sqlBFileds. Changes to the SET list must be mirrored here by hand for
		// the log to stay accurate.
		if (logger.isDebugEnabled()) {
			StringBuffer sqlBuffer = new StringBuffer(sqlBFileds.length() * 4);
			sqlBuffer.append("UPDATE PrpJCPreinsFee SET ");

			sqlBuffer.append("optType = '" + prpJCPreinsFeeDto.getOptType() + "', ");
			sqlBuffer.append("accType = '" + prpJCPreinsFeeDto.getAccType() + "', ");
			sqlBuffer.append("accKind = '" + prpJCPreinsFeeDto.getAccKind() + "', ");
			sqlBuffer.append("treatyType = '" + prpJCPreinsFeeDto.getTreatyType() + "', ");
			sqlBuffer.append("treatyNo = '" + prpJCPreinsFeeDto.getTreatyNo() + "', ");
			sqlBuffer.append("sectionNo = '" + prpJCPreinsFeeDto.getSectionNo() + "', ");
			sqlBuffer.append("treatyName = '" + prpJCPreinsFeeDto.getTreatyName() + "', ");
			sqlBuffer.append("accPeriod = '" + prpJCPreinsFeeDto.getAccPeriod() + "', ");
			sqlBuffer.append("reinsType = '" + prpJCPreinsFeeDto.getReinsType() + "', ");
			sqlBuffer.append("reinsCode = '" + prpJCPreinsFeeDto.getReinsCode() + "', ");
			sqlBuffer.append("reinsName = '" + prpJCPreinsFeeDto.getReinsName() + "', ");
			sqlBuffer.append("uwYear = '" + prpJCPreinsFeeDto.getUwYear() + "', ");
			sqlBuffer.append("classCode = '" + prpJCPreinsFeeDto.getClassCode() + "', ");
			sqlBuffer.append("riskCode = '" + prpJCPreinsFeeDto.getRiskCode() + "', ");
			sqlBuffer.append("currency1 = '" + prpJCPreinsFeeDto.getCurrency1() + "', ");
			sqlBuffer.append("planFee = " + prpJCPreinsFeeDto.getPlanFee() + ", ");
			sqlBuffer.append("remark = '" + prpJCPreinsFeeDto.getRemark() + "', ");
			sqlBuffer.append("sepeFlag = '" + prpJCPreinsFeeDto.getSepeFlag() + "', ");
			sqlBuffer.append("makeComCode = '" + prpJCPreinsFeeDto.getMakeComCode() + "', ");
			sqlBuffer.append("accDate = '" + prpJCPreinsFeeDto.getAccDate() + "', ");
			sqlBuffer.append("createrCode = '" + prpJCPreinsFeeDto.getCreaterCode() + "', ");
			sqlBuffer.append("createDate = '" + prpJCPreinsFeeDto.getCreateDate() + "', ");
			sqlBuffer.append("belongType = '" + prpJCPreinsFeeDto.getBelongType() + "', ");
			sqlBuffer.append("centerCode = '" + prpJCPreinsFeeDto.getCenterCode() + "', ");
			sqlBuffer.append("branchCode = '" + prpJCPreinsFeeDto.getBranchCode() + "', ");
			sqlBuffer.append("accBookType = '" + prpJCPreinsFeeDto.getAccBookType() + "', ");
			sqlBuffer.append("accBookCode = '" + prpJCPreinsFeeDto.getAccBookCode() + "', ");
			sqlBuffer.append("yearMonth = '" + prpJCPreinsFeeDto.getYearMonth() + "', ");
			sqlBuffer.append("voucherNo = '" + prpJCPreinsFeeDto.getVoucherNo() + "', ");
			sqlBuffer.append("exchangeRate = " + prpJCPreinsFeeDto.getExchangeRate() + ", ");
			sqlBuffer.append("planFeeCNY = " + prpJCPreinsFeeDto.getPlanFeeCNY() + ", ");
			sqlBuffer.append("payRefFee = " + prpJCPreinsFeeDto.getPayRefFee() + ", ");
			sqlBuffer.append("realPayRefFee = " + prpJCPreinsFeeDto.getRealPayRefFee() + ", ");
			sqlBuffer.append("flag = '" + prpJCPreinsFeeDto.getFlag() + "' ");
			sqlBuffer.append("WHERE ");
			sqlBuffer.append("accNo=").append("'").append(prpJCPreinsFeeDto.getAccNo()).append("' AND ");
			sqlBuffer.append("payAccNo=").append("'").append(prpJCPreinsFeeDto.getPayAccNo()).append("' AND ");
			sqlBuffer.append("payNo=").append("").append(prpJCPreinsFeeDto.getPayNo()).append(" AND ");
			sqlBuffer.append("comCode=").append("'").append(prpJCPreinsFeeDto.getComCode()).append("' AND ");
			sqlBuffer.append("pzYearMonth=").append("'").append(prpJCPreinsFeeDto.getPzYearMonth()).append("'");

			logger.debug(sqlBuffer.toString());
		}
		// The WHERE clause is appended only after the debug block. The log copy spells out its own
		// WHERE with literal key values.
		sqlBFileds.append("WHERE ");
		sqlBFileds.append("accNo = ? And ");
		sqlBFileds.append("payAccNo = ? And ");
		sqlBFileds.append("payNo = ? And ");
		sqlBFileds.append("comCode = ? And ");
		sqlBFileds.append("pzYearMonth = ?");

		dbManager.prepareStatement(sqlBFileds.toString());

		// Positions 1..36 follow the SET list order exactly. For example, planFee is the 16th SET
		// column here, whereas it is the 20th column in insert, so indexes cannot be copied
		// between the two methods.
		dbManager.setString(1, prpJCPreinsFeeDto.getOptType());
		dbManager.setString(2, prpJCPreinsFeeDto.getAccType());
		dbManager.setString(3, prpJCPreinsFeeDto.getAccKind());
		dbManager.setString(4, prpJCPreinsFeeDto.getTreatyType());
		dbManager.setString(5, prpJCPreinsFeeDto.getTreatyNo());
		dbManager.setString(6, prpJCPreinsFeeDto.getSectionNo());
		dbManager.setString(7, prpJCPreinsFeeDto.getTreatyName());
		dbManager.setString(8, prpJCPreinsFeeDto.getAccPeriod());
		dbManager.setString(9, prpJCPreinsFeeDto.getReinsType());
		dbManager.setString(10, prpJCPreinsFeeDto.getReinsCode());
		dbManager.setString(11, prpJCPreinsFeeDto.getReinsName());
		dbManager.setString(12, prpJCPreinsFeeDto.getUwYear());
		dbManager.setString(13, prpJCPreinsFeeDto.getClassCode());
		dbManager.setString(14, prpJCPreinsFeeDto.getRiskCode());
		dbManager.setString(15, prpJCPreinsFeeDto.getCurrency1());
		dbManager.setDouble(16, prpJCPreinsFeeDto.getPlanFee());
		dbManager.setString(17, prpJCPreinsFeeDto.getRemark());
		dbManager.setString(18, prpJCPreinsFeeDto.getSepeFlag());
		dbManager.setString(19, prpJCPreinsFeeDto.getMakeComCode());
		dbManager.setDateTime(20, prpJCPreinsFeeDto.getAccDate());
		dbManager.setString(21, prpJCPreinsFeeDto.getCreaterCode());
		dbManager.setDateTime(22, prpJCPreinsFeeDto.getCreateDate());
		dbManager.setString(23, prpJCPreinsFeeDto.getBelongType());
		dbManager.setString(24, prpJCPreinsFeeDto.getCenterCode());
		dbManager.setString(25, prpJCPreinsFeeDto.getBranchCode());
		dbManager.setString(26, prpJCPreinsFeeDto.getAccBookType());
		dbManager.setString(27, prpJCPreinsFeeDto.getAccBookCode());
		dbManager.setString(28, prpJCPreinsFeeDto.getYearMonth());
		dbManager.setString(29, prpJCPreinsFeeDto.getVoucherNo());
		dbManager.setDouble(30, prpJCPreinsFeeDto.getExchangeRate());
		dbManager.setDouble(31, prpJCPreinsFeeDto.getPlanFeeCNY());
		dbManager.setDouble(32, prpJCPreinsFeeDto.getPayRefFee());
		dbManager.setDouble(33, prpJCPreinsFeeDto.getRealPayRefFee());
		dbManager.setString(34, prpJCPreinsFeeDto.getFreinsCode());
		dbManager.setString(35, prpJCPreinsFeeDto.getFreinsName());
		dbManager.setString(36, prpJCPreinsFeeDto.getFlag());
		// Positions 37..41 bind the key in WHERE order: accNo, payAccNo, payNo as an int, comCode,
		// pzYearMonth.
		dbManager.setString(37, prpJCPreinsFeeDto.getAccNo());
		dbManager.setString(38, prpJCPreinsFeeDto.getPayAccNo());
		dbManager.setInt(39, prpJCPreinsFeeDto.getPayNo());
		dbManager.setString(40, prpJCPreinsFeeDto.getComCode());
		dbManager.setString(41, prpJCPreinsFeeDto.getPzYearMonth());
		// Runs the UPDATE. The number of rows changed is not reported back to the caller.
		dbManager.executePreparedUpdate();
	}

	/**
	 * Looks up one row by its five-part key and maps every column into a new DTO. It returns null
	 * when no row matches. If several rows matched, only the first one returned would be used.
	 */
	public PrpJCPreinsFeeDto findByPrimaryKey(String accNo, String payAccNo, int payNo, String comCode, String pzYearMonth) throws Exception {
		StringBuffer sqlBFileds = new StringBuffer(200);

		sqlBFileds.append("SELECT ");
		sqlBFileds.append("accNo,");
		sqlBFileds.append("payAccNo,");
		sqlBFileds.append("payNo,");
		sqlBFileds.append("optType,");
		sqlBFileds.append("accType,");
		sqlBFileds.append("accKind,");
		sqlBFileds.append("comCode,");
		sqlBFileds.append("treatyType,");
		sqlBFileds.append("treatyNo,");
		sqlBFileds.append("sectionNo,");
		sqlBFileds.append("treatyName,");
		sqlBFileds.append("accPeriod,");
		sqlBFileds.append("reinsType,");
		sqlBFileds.append("reinsCode,");
		sqlBFileds.append("reinsName,");
		sqlBFileds.append("uwYear,");
		sqlBFileds.append("classCode,");
		sqlBFileds.append("riskCode,");
		sqlBFileds.append("currency1,");
		sqlBFileds.append("planFee,");
		sqlBFileds.append("remark,");
		sqlBFileds.append("sepeFlag,");
		sqlBFileds.append("makeComCode,");
		sqlBFileds.append("accDate,");
		sqlBFileds.append("createrCode,");
		sqlBFileds.append("createDate,");
		sqlBFileds.append("belongType,");
		sqlBFileds.append("centerCode,");
		sqlBFileds.append("branchCode,");
		sqlBFileds.append("accBookType,");
		sqlBFileds.append("accBookCode,");
		sqlBFileds.append("yearMonth,");
		sqlBFileds.append("voucherNo,");
		sqlBFileds.append("exchangeRate,");
		sqlBFileds.append("planFeeCNY,");
		sqlBFileds.append("payRefFee,");
		sqlBFileds.append("realPayRefFee,");
		sqlBFileds.append("flag,");
		sqlBFileds.append("freinscode,");
		sqlBFileds.append("freinsname,");
		sqlBFileds.append("pzYearMonth ");
		sqlBFileds.append("FROM PrpJCPreinsFee ");
		// The log copy takes the SELECT and FROM text from the buffer before the placeholder WHERE
		// is appended, then adds literal key values.
		if (logger.isDebugEnabled()) {
			StringBuffer sqlBuffer = new StringBuffer(sqlBFileds.length() * 4);
			sqlBuffer.append(sqlBFileds.toString());
			sqlBuffer.append("WHERE ");

			sqlBuffer.append("accNo=").append("'").append(accNo).append("' AND ");
			sqlBuffer.append("payAccNo=").append("'").append(payAccNo).append("' AND ");
			sqlBuffer.append("payNo=").append("").append(payNo).append(" AND ");
			sqlBuffer.append("comCode=").append("'").append(comCode).append("' AND ");
			sqlBuffer.append("pzYearMonth=").append("'").append(pzYearMonth).append("'");

			logger.debug(sqlBuffer.toString());
		}

		sqlBFileds.append("WHERE ");
		sqlBFileds.append("accNo = ? And ");
		sqlBFileds.append("payAccNo = ? And ");
		sqlBFileds.append("payNo = ? And ");
		sqlBFileds.append("comCode = ? And ");
		sqlBFileds.append("pzYearMonth = ?");

		dbManager.prepareStatement(sqlBFileds.toString());

		dbManager.setString(1, accNo);
		dbManager.setString(2, payAccNo);
		dbManager.setInt(3, payNo);
		dbManager.setString(4, comCode);
		dbManager.setString(5, pzYearMonth);

		// The result set comes from the statement just prepared and bound on the manager.
		ResultSet rs = dbManager.executePreparedQuery();
		// Stays null unless a row is found, which is how callers see a missing key.
		PrpJCPreinsFeeDto prpJCPreinsFeeDto = null;

		if (rs.next()) { // retrieve the row from the result

			prpJCPreinsFeeDto = new PrpJCPreinsFeeDto();

			// Read indexes follow the SELECT column order, 1 for accNo through 41 for pzYearMonth.
			// payNo is read as an int and the amounts as doubles.
			prpJCPreinsFeeDto.setAccNo(dbManager.getString(rs, 1));
			prpJCPreinsFeeDto.setPayAccNo(dbManager.getString(rs, 2));
			prpJCPreinsFeeDto.setPayNo(dbManager.getInt(rs, 3));
			prpJCPreinsFeeDto.setOptType(dbManager.getString(rs, 4));
			prpJCPreinsFeeDto.setAccType(dbManager.getString(rs, 5));
			prpJCPreinsFeeDto.setAccKind(dbManager.getString(rs, 6));
			prpJCPreinsFeeDto.setComCode(dbManager.getString(rs, 7));
			prpJCPreinsFeeDto.setTreatyType(dbManager.getString(rs, 8));
			prpJCPreinsFeeDto.setTreatyNo(dbManager.getString(rs, 9));
			prpJCPreinsFeeDto.setSectionNo(dbManager.getString(rs, 10));
			prpJCPreinsFeeDto.setTreatyName(dbManager.getString(rs, 11));
			prpJCPreinsFeeDto.setAccPeriod(dbManager.getString(rs, 12));
			prpJCPreinsFeeDto.setReinsType(dbManager.getString(rs, 13));
			prpJCPreinsFeeDto.setReinsCode(dbManager.getString(rs, 14));
			prpJCPreinsFeeDto.setReinsName(dbManager.getString(rs, 15));
			prpJCPreinsFeeDto.setUwYear(dbManager.getString(rs, 16));
			prpJCPreinsFeeDto.setClassCode(dbManager.getString(rs, 17));
			prpJCPreinsFeeDto.setRiskCode(dbManager.getString(rs, 18));
			prpJCPreinsFeeDto.setCurrency1(dbManager.getString(rs, 19));
			prpJCPreinsFeeDto.setPlanFee(dbManager.getDouble(rs, 20));
			prpJCPreinsFeeDto.setRemark(dbManager.getString(rs, 21));
			prpJCPreinsFeeDto.setSepeFlag(dbManager.getString(rs, 22));
			prpJCPreinsFeeDto.setMakeComCode(dbManager.getString(rs, 23));
			// Both date columns, 24 and 26, are read with getDateTime, passing 13 as the first
			// argument exactly as findByConditions does.
			prpJCPreinsFeeDto.setAccDate(dbManager.getDateTime(rs, 13, 24));
			prpJCPreinsFeeDto.setCreaterCode(dbManager.getString(rs, 25));
			prpJCPreinsFeeDto.setCreateDate(dbManager.getDateTime(rs, 13, 26));
			prpJCPreinsFeeDto.setBelongType(dbManager.getString(rs, 27));
			prpJCPreinsFeeDto.setCenterCode(dbManager.getString(rs, 28));
			prpJCPreinsFeeDto.setBranchCode(dbManager.getString(rs, 29));
			prpJCPreinsFeeDto.setAccBookType(dbManager.getString(rs, 30));
			prpJCPreinsFeeDto.setAccBookCode(dbManager.getString(rs, 31));
			prpJCPreinsFeeDto.setYearMonth(dbManager.getString(rs, 32));
			prpJCPreinsFeeDto.setVoucherNo(dbManager.getString(rs, 33));
			prpJCPreinsFeeDto.setExchangeRate(dbManager.getDouble(rs, 34));
			prpJCPreinsFeeDto.setPlanFeeCNY(dbManager.getDouble(rs, 35));
			prpJCPreinsFeeDto.setPayRefFee(dbManager.getDouble(rs, 36));
			prpJCPreinsFeeDto.setRealPayRefFee(dbManager.getDouble(rs, 37));
			prpJCPreinsFeeDto.setFlag(dbManager.getString(rs, 38));
			prpJCPreinsFeeDto.setFreinsCode(dbManager.getString(rs, 39));
			prpJCPreinsFeeDto.setFreinsName(dbManager.getString(rs, 40));
			prpJCPreinsFeeDto.setPzYearMonth(dbManager.getString(rs, 41));
		}
		// Closes the result set on the normal path. If a getter above throws, this line is
		// skipped.
		rs.close();
		return prpJCPreinsFeeDto;
	}

	/**
	 * Runs a SELECT of all columns with the caller's text appended after WHERE, and returns one
	 * page of DTOs. conditions must be a complete condition expression, optionally followed by
	 * clauses such as ORDER BY. It is inserted as-is, with no parameters. A pageNo of 0 or less
	 * returns every row.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("SELECT ");
		sqlBuffer.append("accNo,");
		sqlBuffer.append("payAccNo,");
		sqlBuffer.append("payNo,");
		sqlBuffer.append("optType,");
		sqlBuffer.append("accType,");
		sqlBuffer.append("accKind,");
		sqlBuffer.append("comCode,");
		sqlBuffer.append("treatyType,");
		sqlBuffer.append("treatyNo,");
		sqlBuffer.append("sectionNo,");
		sqlBuffer.append("treatyName,");
		sqlBuffer.append("accPeriod,");
		sqlBuffer.append("reinsType,");
		sqlBuffer.append("reinsCode,");
		sqlBuffer.append("reinsName,");
		sqlBuffer.append("uwYear,");
		sqlBuffer.append("classCode,");
		sqlBuffer.append("riskCode,");
		sqlBuffer.append("currency1,");
		sqlBuffer.append("planFee,");
		sqlBuffer.append("remark,");
		sqlBuffer.append("sepeFlag,");
		sqlBuffer.append("makeComCode,");
		sqlBuffer.append("accDate,");
		sqlBuffer.append("createrCode,");
		sqlBuffer.append("createDate,");
		sqlBuffer.append("belongType,");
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
		sqlBuffer.append("freinscode,");
		sqlBuffer.append("freinsname,");
		sqlBuffer.append("pzYearMonth ");
		// The WHERE keyword is fixed here, so conditions must not start with WHERE itself.
		sqlBuffer.append("FROM PrpJCPreinsFee WHERE ");
		sqlBuffer.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}

		// A plain, unprepared query, since there is nothing to bind. The full SQL, conditions
		// included, goes to the log when debug is on.
		ResultSet rs = dbManager.executeQuery(sqlBuffer.toString());
		// Counts rows read after any skip. It is only used to stop once the page is full.
		int counter = 0;

		// Only pages after the first skip rows. For pageNo=3 and rowsPerPage=20, the skip is
		// 20*(3-1)=40 rows, so reading starts at the 41st row.
		if (pageNo > 1) {
			dbManager.locate(rs, rowsPerPage * (pageNo - 1)); // skip the rows of the earlier pages
		}

		// rowsPerPage is used as the list's initial capacity. A negative value would make
		// ArrayList throw IllegalArgumentException, while 0, used by the one-argument overload, is
		// accepted.
		Collection c = new ArrayList(rowsPerPage);
		PrpJCPreinsFeeDto prpJCPreinsFeeDto = null;

		while (rs.next()) { // retrive the rows from the result
			counter++;
			// With paging on, the loop stops when it reaches the row after the page, so at most
			// rowsPerPage DTOs are returned. In the example above, rows 41..60 are returned and
			// the loop ends on row 61. When pageNo is 0 or less, this test never fires.
			if (pageNo > 0 && counter > rowsPerPage) {
				break;
			}

			prpJCPreinsFeeDto = new PrpJCPreinsFeeDto();

			prpJCPreinsFeeDto.setAccNo(dbManager.getString(rs, 1));
			prpJCPreinsFeeDto.setPayAccNo(dbManager.getString(rs, 2));
			prpJCPreinsFeeDto.setPayNo(dbManager.getInt(rs, 3));
			prpJCPreinsFeeDto.setOptType(dbManager.getString(rs, 4));
			prpJCPreinsFeeDto.setAccType(dbManager.getString(rs, 5));
			prpJCPreinsFeeDto.setAccKind(dbManager.getString(rs, 6));
			prpJCPreinsFeeDto.setComCode(dbManager.getString(rs, 7));
			prpJCPreinsFeeDto.setTreatyType(dbManager.getString(rs, 8));
			prpJCPreinsFeeDto.setTreatyNo(dbManager.getString(rs, 9));
			prpJCPreinsFeeDto.setSectionNo(dbManager.getString(rs, 10));
			prpJCPreinsFeeDto.setTreatyName(dbManager.getString(rs, 11));
			prpJCPreinsFeeDto.setAccPeriod(dbManager.getString(rs, 12));
			prpJCPreinsFeeDto.setReinsType(dbManager.getString(rs, 13));
			prpJCPreinsFeeDto.setReinsCode(dbManager.getString(rs, 14));
			prpJCPreinsFeeDto.setReinsName(dbManager.getString(rs, 15));
			prpJCPreinsFeeDto.setUwYear(dbManager.getString(rs, 16));
			prpJCPreinsFeeDto.setClassCode(dbManager.getString(rs, 17));
			prpJCPreinsFeeDto.setRiskCode(dbManager.getString(rs, 18));
			prpJCPreinsFeeDto.setCurrency1(dbManager.getString(rs, 19));
			prpJCPreinsFeeDto.setPlanFee(dbManager.getDouble(rs, 20));
			prpJCPreinsFeeDto.setRemark(dbManager.getString(rs, 21));
			prpJCPreinsFeeDto.setSepeFlag(dbManager.getString(rs, 22));
			prpJCPreinsFeeDto.setMakeComCode(dbManager.getString(rs, 23));
			prpJCPreinsFeeDto.setAccDate(dbManager.getDateTime(rs, 13, 24));
			prpJCPreinsFeeDto.setCreaterCode(dbManager.getString(rs, 25));
			prpJCPreinsFeeDto.setCreateDate(dbManager.getDateTime(rs, 13, 26));
			prpJCPreinsFeeDto.setBelongType(dbManager.getString(rs, 27));
			prpJCPreinsFeeDto.setCenterCode(dbManager.getString(rs, 28));
			prpJCPreinsFeeDto.setBranchCode(dbManager.getString(rs, 29));
			prpJCPreinsFeeDto.setAccBookType(dbManager.getString(rs, 30));
			prpJCPreinsFeeDto.setAccBookCode(dbManager.getString(rs, 31));
			prpJCPreinsFeeDto.setYearMonth(dbManager.getString(rs, 32));
			prpJCPreinsFeeDto.setVoucherNo(dbManager.getString(rs, 33));
			prpJCPreinsFeeDto.setExchangeRate(dbManager.getDouble(rs, 34));
			prpJCPreinsFeeDto.setPlanFeeCNY(dbManager.getDouble(rs, 35));
			prpJCPreinsFeeDto.setPayRefFee(dbManager.getDouble(rs, 36));
			prpJCPreinsFeeDto.setRealPayRefFee(dbManager.getDouble(rs, 37));
			prpJCPreinsFeeDto.setFlag(dbManager.getString(rs, 38));
			prpJCPreinsFeeDto.setFreinsCode(dbManager.getString(rs, 39));
			prpJCPreinsFeeDto.setFreinsName(dbManager.getString(rs, 40));
			prpJCPreinsFeeDto.setPzYearMonth(dbManager.getString(rs, 41));
			c.add(prpJCPreinsFeeDto);
		}
		// Closed only after the loop ends normally. An exception while mapping a row skips this
		// close.
		rs.close();
		return c;
	}

	/**
	 * Returns all matching rows without paging. Passing pageNo 0 skips both the locate step and
	 * the page-size limit.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * Deletes every row matching the caller's condition text and returns the number of rows the
	 * manager reports as affected. The condition is appended verbatim after a fixed WHERE.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("DELETE FROM PrpJCPreinsFee WHERE ");
		sqlBuffer.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}

		// Unlike delete, this passes the affected-row count back to the caller.
		int rows = dbManager.executeUpdate(sqlBuffer.toString());
		return rows;

	}

	/**
	 * Returns the number of rows matching the caller's condition text, appended verbatim after
	 * WHERE.
	 */
	public int getCount(String conditions) throws Exception {
		// -1 is only a starting value. It is always overwritten when the query and read succeed,
		// and on failure the method throws rather than returning it.
		int iRet = -1;
		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("SELECT count(*) FROM PrpJCPreinsFee WHERE ");
		sqlBuffer.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}

		ResultSet rs = dbManager.executeQuery(sqlBuffer.toString());
		// The boolean from next() is ignored. A count(*) with no GROUP BY yields exactly one row,
		// so the cursor always lands on it.
		rs.next();
		// Reads the single count column as an int. For example, 12 matching rows give 12, and no
		// matches give 0.
		iRet = dbManager.getInt(rs, 1);
		rs.close();
		return iRet;
	}
}
