/*
 * Maps rows of the FzPlanMain table to and from FzPlanMainDto objects through a shared DBManager.
 * It covers single-row insert, batched insert, delete and update by the three-part key AccNo,
 * SerialNo and ReinsNo, lookup by that key, paged lookup by a raw WHERE fragment, delete by
 * fragment and row count. The keyed methods all follow the same order: build the SQL text,
 * optionally log a copy with literal values, call prepareStatement, bind each placeholder by
 * position, then execute. The prepared statement is held inside the DBManager between these calls,
 * so the bind positions must match the placeholder order of the SQL just prepared. Row readers
 * copy columns by position into a fresh DTO.
 */
package com.sylarix.reins.common.resource.dtofactory.domain;

import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class DBFzPlanMainBase {

	/**
	 * Protected so subclasses can issue their own statements through the same manager; it is set
	 * once by the constructor and never replaced here.
	 */
	protected DBManager dbManager = null;

	/**
	 * Static log4j logger shared by all instances; each debug branch checks isDebugEnabled first,
	 * so the literal-value SQL copies are built only when debug output is on.
	 */
	private static Logger logger = Logger.getLogger(DBFzPlanMainBase.class);

	/**
	 * Takes the manager that every method uses for statements; nothing in this class opens or
	 * closes it.
	 */
	public DBFzPlanMainBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	// ------------------------------------
	// Method about INSERT
	// ------------------------------------

	/**
	 * 插入数据
	 * 
	 * @param fzPlanMainDto
	 *            fzPlanMainDto
	 * @throws Exception
	 */
	public void insert(FzPlanMainDto fzPlanMainDto) throws Exception {

		// The column list must stay in the same order as the 21 placeholders and the positional
		// binds below, so adding a column means changing all three together.
		StringBuffer strSql = new StringBuffer(200);
		strSql.append("INSERT INTO FzPlanMain (");
		strSql.append("AccNo,");
		strSql.append("YourRef,");
		strSql.append("PayTimes,");
		strSql.append("SerialNo,");
		strSql.append("ReinsNo,");
		strSql.append("ReinsCode,");
		strSql.append("ReinsName,");
		strSql.append("FReinsCode,");
		strSql.append("FReinsName,");
		strSql.append("ShareRate,");
		strSql.append("Currency,");
		strSql.append("Balance,");
		strSql.append("PaidValue,");
		strSql.append("SettleDate,");
		strSql.append("SettleType,");
		strSql.append("SettleStatus,");
		strSql.append("SettleNo,");
		strSql.append("CurrNo,");
		strSql.append("DueDate,");
		strSql.append("Remarks,");
		strSql.append("Flag ");
		strSql.append(") ");

		// Runs before the VALUES placeholders are appended, so the log copy reuses the column
		// prefix and then shows the actual values; this text is only logged and never executed.
		if (logger.isDebugEnabled()) {
			StringBuffer logSql = new StringBuffer(strSql.length() * 4);
			logSql.append(strSql);
			logSql.append("VALUES(");
			logSql.append("'").append(fzPlanMainDto.getAccNo()).append("',");
			logSql.append("'").append(fzPlanMainDto.getYourRef()).append("',");
			// Numeric fields are appended without quotes and text and date fields inside quotes,
			// mirroring SQL literal syntax in the log line.
			logSql.append("").append(fzPlanMainDto.getPayTimes()).append(",");
			logSql.append("").append(fzPlanMainDto.getSerialNo()).append(",");
			logSql.append("").append(fzPlanMainDto.getReinsNo()).append(",");
			logSql.append("'").append(fzPlanMainDto.getReinsCode()).append("',");
			logSql.append("'").append(fzPlanMainDto.getReinsName()).append("',");
			logSql.append("'").append(fzPlanMainDto.getFReinsCode()).append("',");
			logSql.append("'").append(fzPlanMainDto.getFReinsName()).append("',");
			logSql.append("").append(fzPlanMainDto.getShareRate()).append(",");
			logSql.append("'").append(fzPlanMainDto.getCurrency()).append("',");
			logSql.append("").append(fzPlanMainDto.getBalance()).append(",");
			logSql.append("").append(fzPlanMainDto.getPaidValue()).append(",");
			logSql.append("'").append(fzPlanMainDto.getSettleDate()).append("',");
			logSql.append("'").append(fzPlanMainDto.getSettleType()).append("',");
			logSql.append("'").append(fzPlanMainDto.getSettleStatus()).append("',");
			logSql.append("'").append(fzPlanMainDto.getSettleNo()).append("',");
			logSql.append("").append(fzPlanMainDto.getCurrNo()).append(",");
			logSql.append("'").append(fzPlanMainDto.getDueDate()).append("',");
			logSql.append("'").append(fzPlanMainDto.getRemarks()).append("',");
			logSql.append("'").append(fzPlanMainDto.getFlag()).append("')");
			logger.debug(logSql.toString());
		}

		// One placeholder per listed column, 21 in all, bound by position 1 to 21 below.
		strSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		dbManager.prepareStatement(strSql.toString());
		dbManager.setString(1, fzPlanMainDto.getAccNo());
		dbManager.setString(2, fzPlanMainDto.getYourRef());
		dbManager.setInt(3, fzPlanMainDto.getPayTimes());
		dbManager.setInt(4, fzPlanMainDto.getSerialNo());
		dbManager.setInt(5, fzPlanMainDto.getReinsNo());
		dbManager.setString(6, fzPlanMainDto.getReinsCode());
		dbManager.setString(7, fzPlanMainDto.getReinsName());
		dbManager.setString(8, fzPlanMainDto.getFReinsCode());
		dbManager.setString(9, fzPlanMainDto.getFReinsName());
		dbManager.setDouble(10, fzPlanMainDto.getShareRate());
		dbManager.setString(11, fzPlanMainDto.getCurrency());
		dbManager.setDouble(12, fzPlanMainDto.getBalance());
		dbManager.setDouble(13, fzPlanMainDto.getPaidValue());
		// SettleDate and DueDate are bound as the DateTime values the DTO returns, with no
		// rewrapping.
		dbManager.setDateTime(14, fzPlanMainDto.getSettleDate());
		dbManager.setString(15, fzPlanMainDto.getSettleType());
		dbManager.setString(16, fzPlanMainDto.getSettleStatus());
		dbManager.setString(17, fzPlanMainDto.getSettleNo());
		dbManager.setInt(18, fzPlanMainDto.getCurrNo());
		dbManager.setDateTime(19, fzPlanMainDto.getDueDate());
		dbManager.setString(20, fzPlanMainDto.getRemarks());
		dbManager.setString(21, fzPlanMainDto.getFlag());

		// Executes once for this single row; any database error propagates as the declared
		// Exception.
		dbManager.executePreparedUpdate();
	}

	/**
	 * 批量插入
	 * 
	 * @param collection
	 *            Collection
	 * @throws Exception
	 */
	public void insertAll(Collection collection) throws Exception {

		// Unlike insert, this statement lists 22 columns, ending with facSerialno, and is matched
		// by 22 placeholders.
		StringBuffer strSql = new StringBuffer(200);
		strSql.append("INSERT INTO FzPlanMain (");
		strSql.append("AccNo,");
		strSql.append("YourRef,");
		strSql.append("PayTimes,");
		strSql.append("SerialNo,");
		strSql.append("ReinsNo,");
		strSql.append("ReinsCode,");
		strSql.append("ReinsName,");
		strSql.append("FReinsCode,");
		strSql.append("FReinsName,");
		strSql.append("ShareRate,");
		strSql.append("Currency,");
		strSql.append("Balance,");
		strSql.append("PaidValue,");
		strSql.append("SettleDate,");
		strSql.append("SettleType,");
		strSql.append("SettleStatus,");
		strSql.append("SettleNo,");
		strSql.append("CurrNo,");
		strSql.append("DueDate,");
		strSql.append("Remarks,");
		strSql.append("Flag, ");
		strSql.append("facSerialno ");
		strSql.append(") ");

		strSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// Only the placeholder SQL is logged here, not the per-row values.
		if (logger.isDebugEnabled()) logger.debug(strSql.toString());
		// Prepared once outside the loop; each iteration only rebinds parameters on this same
		// statement before adding it to the batch.
		dbManager.prepareStatement(strSql.toString());

		Iterator iterator = collection.iterator();
		FzPlanMainDto fzPlanMainDto;

		while (iterator.hasNext()) {
			// Elements must be FzPlanMainDto; any other type throws ClassCastException during
			// binding, before the batch is executed.
			fzPlanMainDto = (FzPlanMainDto) iterator.next();
			dbManager.setString(1, fzPlanMainDto.getAccNo());
			dbManager.setString(2, fzPlanMainDto.getYourRef());
			dbManager.setInt(3, fzPlanMainDto.getPayTimes());
			dbManager.setInt(4, fzPlanMainDto.getSerialNo());
			dbManager.setInt(5, fzPlanMainDto.getReinsNo());
			dbManager.setString(6, fzPlanMainDto.getReinsCode());
			dbManager.setString(7, fzPlanMainDto.getReinsName());
			dbManager.setString(8, fzPlanMainDto.getFReinsCode());
			dbManager.setString(9, fzPlanMainDto.getFReinsName());
			dbManager.setDouble(10, fzPlanMainDto.getShareRate());
			dbManager.setString(11, fzPlanMainDto.getCurrency());
			dbManager.setDouble(12, fzPlanMainDto.getBalance());
			dbManager.setDouble(13, fzPlanMainDto.getPaidValue());
			// SettleDate is rewrapped in a new DateTime built with the argument 13 before binding,
			// whereas DueDate at position 19 is bound as returned.
			dbManager.setDateTime(14, new DateTime(fzPlanMainDto.getSettleDate(), 13));
			dbManager.setString(15, fzPlanMainDto.getSettleType());
			dbManager.setString(16, fzPlanMainDto.getSettleStatus());
			dbManager.setString(17, fzPlanMainDto.getSettleNo());
			dbManager.setInt(18, fzPlanMainDto.getCurrNo());
			dbManager.setDateTime(19, fzPlanMainDto.getDueDate());
			dbManager.setString(20, fzPlanMainDto.getRemarks());
			dbManager.setString(21, fzPlanMainDto.getFlag());
			dbManager.setInt(22, fzPlanMainDto.getCurrNo());
			dbManager.addBatch();
		}
		// All added rows are sent in one batch call after the loop; nothing is written while the
		// rows are being bound.
		dbManager.executePreparedUpdateBatch();
	}

	// ------------------------------------
	// Method about DELETE
	// ------------------------------------

	/**
	 * 根据表的主键删除数据
	 * 
	 * @param AccNo
	 *            String
	 * @param SerialNo
	 *            int
	 * @param ReinsNo
	 *            int
	 * @throws Exception
	 */
	public void delete(String AccNo, int SerialNo, int ReinsNo) throws Exception {
		// Removes only rows matching all three key parts; the debug copy below shows the same
		// condition with literal values.
		StringBuffer strSql = new StringBuffer(100);
		strSql.append("DELETE FROM FzPlanMain ");

		if (logger.isDebugEnabled()) {
			StringBuffer logSql = new StringBuffer(strSql.length() * 4);
			logSql.append(strSql);
			logSql.append("WHERE ");
			logSql.append("AccNo=").append("'").append(AccNo).append("' AND ");
			logSql.append("SerialNo=").append("").append(SerialNo).append(" AND ");
			logSql.append("ReinsNo=").append("").append(ReinsNo).append("");
			logger.debug(logSql.toString());
		}

		// Key values go through placeholders: AccNo is bound as a string at position 1 and the two
		// numbers as ints at positions 2 and 3.
		strSql.append("WHERE ");
		strSql.append("AccNo = ? And ");
		strSql.append("SerialNo = ? And ");
		strSql.append("ReinsNo = ?");
		dbManager.prepareStatement(strSql.toString());
		dbManager.setString(1, AccNo);
		dbManager.setInt(2, SerialNo);
		dbManager.setInt(3, ReinsNo);
		dbManager.executePreparedUpdate();

	}

	// ------------------------------------
	// Method about UPDATE
	// ------------------------------------

	/**
	 * 根据表的主键更新数据
	 * 
	 * @param fzPlanMainDto
	 *            fzPlanMainDto
	 * @throws Exception
	 */
	public void update(FzPlanMainDto fzPlanMainDto) throws Exception {
		// The SET list covers every column except the key parts AccNo, SerialNo and ReinsNo, which
		// select the row in the WHERE clause and are never changed here.
		StringBuffer strSql = new StringBuffer(200);
		strSql.append("UPDATE FzPlanMain SET ");
		strSql.append("YourRef = ?, ");
		strSql.append("PayTimes = ?, ");
		strSql.append("ReinsCode = ?, ");
		strSql.append("ReinsName = ?, ");
		strSql.append("FReinsCode = ?, ");
		strSql.append("FReinsName = ?, ");
		strSql.append("ShareRate = ?, ");
		strSql.append("Currency = ?, ");
		strSql.append("Balance = ?, ");
		strSql.append("PaidValue = ?, ");
		strSql.append("SettleDate = ?, ");
		strSql.append("SettleType = ?, ");
		strSql.append("SettleStatus = ?, ");
		strSql.append("SettleNo = ?, ");
		strSql.append("CurrNo = ?, ");
		strSql.append("DueDate = ?, ");
		strSql.append("Remarks = ?, ");
		strSql.append("Flag = ? ");

		if (logger.isDebugEnabled()) {
			StringBuffer logSql = new StringBuffer(strSql.length() * 4);
			logSql.append(strSql);
			logSql.append("WHERE ");
			logSql.append("AccNo=").append("'").append(fzPlanMainDto.getAccNo()).append("' AND ");
			logSql.append("SerialNo=").append("").append(fzPlanMainDto.getSerialNo()).append(" AND ");
			logSql.append("ReinsNo=").append("").append(fzPlanMainDto.getReinsNo()).append("");
			logger.debug(logSql.toString());
		}

		strSql.append("WHERE ");
		strSql.append("AccNo = ? And ");
		strSql.append("SerialNo = ? And ");
		strSql.append("ReinsNo = ?");

		dbManager.prepareStatement(strSql.toString());
		// Positions 1 to 18 bind the SET values in the order listed above.
		dbManager.setString(1, fzPlanMainDto.getYourRef());
		dbManager.setInt(2, fzPlanMainDto.getPayTimes());
		dbManager.setString(3, fzPlanMainDto.getReinsCode());
		dbManager.setString(4, fzPlanMainDto.getReinsName());
		dbManager.setString(5, fzPlanMainDto.getFReinsCode());
		dbManager.setString(6, fzPlanMainDto.getFReinsName());
		dbManager.setDouble(7, fzPlanMainDto.getShareRate());
		dbManager.setString(8, fzPlanMainDto.getCurrency());
		dbManager.setDouble(9, fzPlanMainDto.getBalance());
		dbManager.setDouble(10, fzPlanMainDto.getPaidValue());
		dbManager.setDateTime(11, fzPlanMainDto.getSettleDate());
		dbManager.setString(12, fzPlanMainDto.getSettleType());
		dbManager.setString(13, fzPlanMainDto.getSettleStatus());
		dbManager.setString(14, fzPlanMainDto.getSettleNo());
		dbManager.setInt(15, fzPlanMainDto.getCurrNo());
		dbManager.setDateTime(16, fzPlanMainDto.getDueDate());
		dbManager.setString(17, fzPlanMainDto.getRemarks());
		dbManager.setString(18, fzPlanMainDto.getFlag());

		// Positions 19 to 21 bind the key, so the WHERE parameters always follow every SET
		// parameter.
		dbManager.setString(19, fzPlanMainDto.getAccNo());
		dbManager.setInt(20, fzPlanMainDto.getSerialNo());
		dbManager.setInt(21, fzPlanMainDto.getReinsNo());
		dbManager.executePreparedUpdate();

	}

	// ------------------------------------
	// Method about QUERY
	// ------------------------------------

	/**
	 * 根据表的主键查询数据
	 * 
	 * @param AccNo
	 *            String
	 * @param SerialNo
	 *            int
	 * @param ReinsNo
	 *            int
	 * @throws Exception
	 * @return FzPlanMainDto
	 */
	public FzPlanMainDto findByPrimaryKey(String AccNo, int SerialNo, int ReinsNo) throws Exception {
		// Selects the same 21 columns in the same order as insert writes them, so the positional
		// reads below line up with column indexes 1 to 21.
		StringBuffer strSql = new StringBuffer(200);
		strSql.append("SELECT ");
		strSql.append("AccNo,");
		strSql.append("YourRef,");
		strSql.append("PayTimes,");
		strSql.append("SerialNo,");
		strSql.append("ReinsNo,");
		strSql.append("ReinsCode,");
		strSql.append("ReinsName,");
		strSql.append("FReinsCode,");
		strSql.append("FReinsName,");
		strSql.append("ShareRate,");
		strSql.append("Currency,");
		strSql.append("Balance,");
		strSql.append("PaidValue,");
		strSql.append("SettleDate,");
		strSql.append("SettleType,");
		strSql.append("SettleStatus,");
		strSql.append("SettleNo,");
		strSql.append("CurrNo,");
		strSql.append("DueDate,");
		strSql.append("Remarks,");
		strSql.append("Flag ");
		strSql.append("FROM FzPlanMain ");

		if (logger.isDebugEnabled()) {
			StringBuffer logSql = new StringBuffer(strSql.length() * 4);
			logSql.append(strSql);
			logSql.append("WHERE ");
			logSql.append("AccNo=").append("'").append(AccNo).append("' AND ");
			logSql.append("SerialNo=").append("").append(SerialNo).append(" AND ");
			logSql.append("ReinsNo=").append("").append(ReinsNo).append("");
			logger.debug(logSql.toString());
		}

		strSql.append("WHERE ");
		strSql.append("AccNo = ? And ");
		strSql.append("SerialNo = ? And ");
		strSql.append("ReinsNo = ?");

		dbManager.prepareStatement(strSql.toString());
		dbManager.setString(1, AccNo);
		dbManager.setInt(2, SerialNo);
		dbManager.setInt(3, ReinsNo);
		// A full key is expected to match at most one row, and only the first row is read.
		ResultSet rs = dbManager.executePreparedQuery();
		// Stays null when no row matches, so callers must check for null; that miss is logged at
		// info level.
		FzPlanMainDto fzPlanMainDto = null;
		if (rs.next()) {
			fzPlanMainDto = new FzPlanMainDto();

			fzPlanMainDto.setAccNo(dbManager.getString(rs, 1));
			fzPlanMainDto.setYourRef(dbManager.getString(rs, 2));
			fzPlanMainDto.setPayTimes(dbManager.getInt(rs, 3));
			fzPlanMainDto.setSerialNo(dbManager.getInt(rs, 4));
			fzPlanMainDto.setReinsNo(dbManager.getInt(rs, 5));
			fzPlanMainDto.setReinsCode(dbManager.getString(rs, 6));
			fzPlanMainDto.setReinsName(dbManager.getString(rs, 7));
			fzPlanMainDto.setFReinsCode(dbManager.getString(rs, 8));
			fzPlanMainDto.setFReinsName(dbManager.getString(rs, 9));
			fzPlanMainDto.setShareRate(dbManager.getDouble(rs, 10));
			fzPlanMainDto.setCurrency(dbManager.getString(rs, 11));
			fzPlanMainDto.setBalance(dbManager.getDouble(rs, 12));
			fzPlanMainDto.setPaidValue(dbManager.getDouble(rs, 13));
			// Date columns are read with getDateTime, passing 13 together with the column index
			// 14; DueDate uses the same form with index 19.
			fzPlanMainDto.setSettleDate(dbManager.getDateTime(rs, 13, 14));
			fzPlanMainDto.setSettleType(dbManager.getString(rs, 15));
			fzPlanMainDto.setSettleStatus(dbManager.getString(rs, 16));
			fzPlanMainDto.setSettleNo(dbManager.getString(rs, 17));
			fzPlanMainDto.setCurrNo(dbManager.getInt(rs, 18));
			fzPlanMainDto.setDueDate(dbManager.getDateTime(rs, 13, 19));
			fzPlanMainDto.setRemarks(dbManager.getString(rs, 20));
			fzPlanMainDto.setFlag(dbManager.getString(rs, 21));

		} else {
			logger.info("DBFzPlanMainBase.findByPrimaryKey() failure!");
		}
		// Closed after the single read so the result set does not stay open once the DTO is built.
		rs.close();
		return fzPlanMainDto;
	}

	/**
	 * 根据条件查询数据
	 * 
	 * @param conditions
	 *            String
	 * @throws Exception
	 * @param curPage
	 *            int
	 * @return Collection
	 * @param pageSize
	 *            int
	 */
	public Collection findByConditions(String conditions, int curPage, int pageSize) throws Exception {
		// conditions is appended verbatim after WHERE, so it must be a complete SQL condition;
		// callers wanting every row must pass an always-true condition such as 1=1.
		StringBuffer strSql = new StringBuffer(200);
		strSql.append("SELECT ");
		strSql.append("AccNo,");
		strSql.append("YourRef,");
		strSql.append("PayTimes,");
		strSql.append("SerialNo,");
		strSql.append("ReinsNo,");
		strSql.append("ReinsCode,");
		strSql.append("ReinsName,");
		strSql.append("FReinsCode,");
		strSql.append("FReinsName,");
		strSql.append("ShareRate,");
		strSql.append("Currency,");
		strSql.append("Balance,");
		strSql.append("PaidValue,");
		strSql.append("SettleDate,");
		strSql.append("SettleType,");
		strSql.append("SettleStatus,");
		strSql.append("SettleNo,");
		strSql.append("CurrNo,");
		strSql.append("DueDate,");
		strSql.append("Remarks,");
		strSql.append("Flag ");
		strSql.append("FROM FzPlanMain WHERE ");
		strSql.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(strSql.toString());
		}

		// Runs as a plain statement rather than a prepared one, since the whole query, including
		// conditions, is text.
		ResultSet rs = dbManager.executeQuery(strSql.toString());
		// Counts rows read after positioning, so the loop can stop once a page is full.
		int nTotalCount = 0;

		// For page 2 or later the cursor is moved past earlier pages through locate: with curPage
		// 3 and pageSize 10 it skips 20 rows, so reading starts at row 21. Page 1 starts at the
		// first row with no skip.
		if (curPage > 1) dbManager.locate(rs, pageSize * (curPage - 1));

		// pageSize is only the initial capacity; with pageSize 0 the list still grows as rows are
		// added.
		Collection v = new ArrayList(pageSize);
		FzPlanMainDto fzPlanMainDto = null;

		// Each pass copies one row into a new DTO by column position, using the same mapping as
		// findByPrimaryKey.
		while (rs.next()) {
			nTotalCount++;
			// A positive curPage caps the result at pageSize rows: with pageSize 10, reading the
			// eleventh row ends the loop before that row is copied. With curPage 0 or negative
			// there is no cap, and every remaining row is returned.
			if (curPage > 0 && nTotalCount > pageSize) break;

			fzPlanMainDto = new FzPlanMainDto();

			fzPlanMainDto.setAccNo(dbManager.getString(rs, 1));
			fzPlanMainDto.setYourRef(dbManager.getString(rs, 2));
			fzPlanMainDto.setPayTimes(dbManager.getInt(rs, 3));
			fzPlanMainDto.setSerialNo(dbManager.getInt(rs, 4));
			fzPlanMainDto.setReinsNo(dbManager.getInt(rs, 5));
			fzPlanMainDto.setReinsCode(dbManager.getString(rs, 6));
			fzPlanMainDto.setReinsName(dbManager.getString(rs, 7));
			fzPlanMainDto.setFReinsCode(dbManager.getString(rs, 8));
			fzPlanMainDto.setFReinsName(dbManager.getString(rs, 9));
			fzPlanMainDto.setShareRate(dbManager.getDouble(rs, 10));
			fzPlanMainDto.setCurrency(dbManager.getString(rs, 11));
			fzPlanMainDto.setBalance(dbManager.getDouble(rs, 12));
			fzPlanMainDto.setPaidValue(dbManager.getDouble(rs, 13));
			fzPlanMainDto.setSettleDate(dbManager.getDateTime(rs, 13, 14));
			fzPlanMainDto.setSettleType(dbManager.getString(rs, 15));
			fzPlanMainDto.setSettleStatus(dbManager.getString(rs, 16));
			fzPlanMainDto.setSettleNo(dbManager.getString(rs, 17));
			fzPlanMainDto.setCurrNo(dbManager.getInt(rs, 18));
			fzPlanMainDto.setDueDate(dbManager.getDateTime(rs, 13, 19));
			fzPlanMainDto.setRemarks(dbManager.getString(rs, 20));
			fzPlanMainDto.setFlag(dbManager.getString(rs, 21));

			v.add(fzPlanMainDto);
		}

		// Returns an empty collection, never null, when nothing matches.
		rs.close();
		return v;
	}

	/**
	 * 根据条件查询数据
	 * 
	 * @param conditions
	 *            String
	 * @throws Exception
	 * @return Collection
	 */
	public Collection findByConditions(String conditions) throws Exception {
		// Passing 0 for both page arguments skips the locate step and turns off the row cap, so
		// all matching rows are returned in one collection.
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * 根据条件删除数据
	 * 
	 * @param conditions
	 *            String
	 * @throws Exception
	 * @return int
	 */
	public int deleteByConditions(String conditions) throws Exception {
		// Builds the DELETE from the raw condition text, as findByConditions does, and returns the
		// affected-row count reported by executeUpdate.
		StringBuffer strSql = new StringBuffer(100);
		strSql.append("DELETE FROM FzPlanMain WHERE ");
		strSql.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(strSql.toString());
		}
		int nRowCount = dbManager.executeUpdate(strSql.toString());
		return nRowCount;
	}

	/**
	 * 获得查询结果的记录数
	 * 
	 * @param conditions
	 *            String
	 * @throws Exception
	 * @return int
	 */
	public int getCount(String conditions) throws Exception {
		// Starts at -1 but is overwritten by the count read below whenever the query succeeds.
		int rowCount = -1;
		StringBuffer strSql = new StringBuffer(100);
		strSql.append("SELECT count(*) FROM FzPlanMain WHERE ");
		strSql.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(strSql.toString());
		}

		ResultSet resultSet = dbManager.executeQuery(strSql.toString());
		// COUNT(*) always yields exactly one row, so the cursor is advanced once without testing
		// the result.
		resultSet.next();
		rowCount = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return rowCount;
	}

}
