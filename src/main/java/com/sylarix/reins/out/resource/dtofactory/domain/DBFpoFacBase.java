/*
 * Maps rows of the FpoFac table to and from FpoFacDto objects through a DBManager supplied by the
 * caller. Writes (single insert, batch insert, update, delete by key) and the key lookup bind
 * values to "?" placeholders, while the condition-based query, delete and count append a
 * caller-written WHERE fragment verbatim. Every method follows the same order on the shared
 * dbManager: build the SQL, prepare it, bind parameters by position, then execute. The 25 columns
 * appear in one fixed order in INSERT and SELECT, and every positional index in the binders and
 * readers depends on that order.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FpoFacDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/*
 * <p>ClassName: DBFpoFacBase </p>
 * <p>Description: FpoFac 表的数据访问基类 </p>
 */
public class DBFpoFacBase {
	/** 数据库操作实例 */
	protected DBManager dbManager = null;
	/** 日志操作类 */
	private static Logger logger = Logger.getLogger(DBFpoFacBase.class);

	/**
	 * 构造函数
	 * 
	 * @param tDBManager 数据库操作实例
	 */
	public DBFpoFacBase(DBManager tDBManager) {
		// Keeps the caller's DBManager for all later calls. This class never opens, commits or
		// closes it, so transaction scope and connection lifetime stay with the caller.
		this.dbManager = tDBManager;
	}

	/**
	 * Writes one row. The 25 column names, the 25 placeholders and the setter indices 1 to 25 must
	 * stay in the same order. Adding or moving a column means changing all three together, and
	 * doing the same in insertAll.
	 */
	public void insert(FpoFacDto aFpoFacDto) throws Exception {
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("INSERT INTO FpoFac (");
		strSQL.append("ReendorNo,");
		strSQL.append("RepolicyNo,");
		strSQL.append("ReinsNo,");
		strSQL.append("ReinsType,");
		strSQL.append("ReinsCode,");
		strSQL.append("ReinsName,");
		strSQL.append("FReinsCode,");
		strSQL.append("FReinsName,");
		strSQL.append("PayCode,");
		strSQL.append("PayName,");
		strSQL.append("OfferedLine,");
		strSQL.append("SignedLine,");
		strSQL.append("OfferedComm,");
		strSQL.append("SignedComm,");
		strSQL.append("TaxRate,");
		strSQL.append("OthRate,");
		strSQL.append("CommitFlag,");
		strSQL.append("CommitDate,");
		strSQL.append("CurrencyFlag,");
		strSQL.append("NetFlag,");
		strSQL.append("FacFlag,");
		strSQL.append("CalFlag,");
		strSQL.append("Flag,");
		strSQL.append("Rate,");
		strSQL.append("withHoldFlag ");
		strSQL.append(") ");
		// The debug text inlines the values into a readable statement for the log only. Its
		// quoting follows each column's type: strings and the date are quoted, while numbers such
		// as ReinsNo and the rates are not. The statement actually executed is the placeholder
		// version built below.
		if (logger.isDebugEnabled()) {
			StringBuffer logSQL = new StringBuffer(strSQL.length() * 4);
			logSQL.append(strSQL);
			logSQL.append("VALUES(");
			logSQL.append("'").append(aFpoFacDto.getReendorNo()).append("',");
			logSQL.append("'").append(aFpoFacDto.getRepolicyNo()).append("',");
			logSQL.append("").append(aFpoFacDto.getReinsNo()).append(",");
			logSQL.append("'").append(aFpoFacDto.getReinsType()).append("',");
			logSQL.append("'").append(aFpoFacDto.getReinsCode()).append("',");
			logSQL.append("'").append(aFpoFacDto.getReinsName()).append("',");
			logSQL.append("'").append(aFpoFacDto.getFReinsCode()).append("',");
			logSQL.append("'").append(aFpoFacDto.getFReinsName()).append("',");
			logSQL.append("'").append(aFpoFacDto.getPayCode()).append("',");
			logSQL.append("'").append(aFpoFacDto.getPayName()).append("',");
			logSQL.append("").append(aFpoFacDto.getOfferedLine()).append(",");
			logSQL.append("").append(aFpoFacDto.getSignedLine()).append(",");
			logSQL.append("").append(aFpoFacDto.getOfferedComm()).append(",");
			logSQL.append("").append(aFpoFacDto.getSignedComm()).append(",");
			logSQL.append("").append(aFpoFacDto.getTaxRate()).append(",");
			logSQL.append("").append(aFpoFacDto.getOthRate()).append(",");
			logSQL.append("'").append(aFpoFacDto.getCommitFlag()).append("',");
			logSQL.append("'").append(aFpoFacDto.getCommitDate()).append("',");
			logSQL.append("'").append(aFpoFacDto.getCurrencyFlag()).append("',");
			logSQL.append("'").append(aFpoFacDto.getNetFlag()).append("',");
			logSQL.append("'").append(aFpoFacDto.getFacFlag()).append("',");
			logSQL.append("'").append(aFpoFacDto.getCalFlag()).append("',");
			logSQL.append("'").append(aFpoFacDto.getFlag()).append("',");
			logSQL.append("").append(aFpoFacDto.getRate()).append(",");
			logSQL.append("'").append(aFpoFacDto.getWithHoldFlag()).append("')");
			logger.debug(logSQL.toString());
		}
		// The VALUES clause is appended only after the debug copy of the column list was taken, so
		// the logged SQL never shows the placeholders.
		strSQL.append("VALUES(");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?)");
		// The statement must be prepared before any setX call, because the setters bind to
		// whatever statement was prepared last on dbManager.
		dbManager.prepareStatement(strSQL.toString());
		dbManager.setString(1, aFpoFacDto.getReendorNo());
		dbManager.setString(2, aFpoFacDto.getRepolicyNo());
		dbManager.setInt(3, aFpoFacDto.getReinsNo());
		dbManager.setString(4, aFpoFacDto.getReinsType());
		dbManager.setString(5, aFpoFacDto.getReinsCode());
		dbManager.setString(6, aFpoFacDto.getReinsName());
		dbManager.setString(7, aFpoFacDto.getFReinsCode());
		dbManager.setString(8, aFpoFacDto.getFReinsName());
		dbManager.setString(9, aFpoFacDto.getPayCode());
		dbManager.setString(10, aFpoFacDto.getPayName());
		dbManager.setDouble(11, aFpoFacDto.getOfferedLine());
		dbManager.setDouble(12, aFpoFacDto.getSignedLine());
		dbManager.setDouble(13, aFpoFacDto.getOfferedComm());
		dbManager.setDouble(14, aFpoFacDto.getSignedComm());
		dbManager.setDouble(15, aFpoFacDto.getTaxRate());
		dbManager.setDouble(16, aFpoFacDto.getOthRate());
		dbManager.setString(17, aFpoFacDto.getCommitFlag());
		dbManager.setDateTime(18, aFpoFacDto.getCommitDate());
		dbManager.setString(19, aFpoFacDto.getCurrencyFlag());
		dbManager.setString(20, aFpoFacDto.getNetFlag());
		dbManager.setString(21, aFpoFacDto.getFacFlag());
		dbManager.setString(22, aFpoFacDto.getCalFlag());
		dbManager.setString(23, aFpoFacDto.getFlag());
		dbManager.setDouble(24, aFpoFacDto.getRate());
		dbManager.setString(25, aFpoFacDto.getWithHoldFlag());
		dbManager.executePreparedUpdate();
	}

	/**
	 * Inserts every FpoFacDto in the collection through one prepared statement and a single batch
	 * execution. Each element is cast to FpoFacDto, so any other element type throws
	 * ClassCastException partway through binding.
	 */
	public void insertAll(Collection c) throws Exception {
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("INSERT INTO FpoFac (");
		strSQL.append("ReendorNo,");
		strSQL.append("RepolicyNo,");
		strSQL.append("ReinsNo,");
		strSQL.append("ReinsType,");
		strSQL.append("ReinsCode,");
		strSQL.append("ReinsName,");
		strSQL.append("FReinsCode,");
		strSQL.append("FReinsName,");
		strSQL.append("PayCode,");
		strSQL.append("PayName,");
		strSQL.append("OfferedLine,");
		strSQL.append("SignedLine,");
		strSQL.append("OfferedComm,");
		strSQL.append("SignedComm,");
		strSQL.append("TaxRate,");
		strSQL.append("OthRate,");
		strSQL.append("CommitFlag,");
		strSQL.append("CommitDate,");
		strSQL.append("CurrencyFlag,");
		strSQL.append("NetFlag,");
		strSQL.append("FacFlag,");
		strSQL.append("CalFlag,");
		strSQL.append("Flag,");
		strSQL.append("Rate,");
		strSQL.append("withHoldFlag ");
		strSQL.append(") ");
		strSQL.append("VALUES(");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?,");
		strSQL.append("?)");
		// Only the placeholder SQL is logged here, not the per-row values, because all rows share
		// this one statement.
		if (logger.isDebugEnabled()) {
			logger.debug(strSQL.toString());
		}
		// The statement is prepared once, outside the loop. Each pass rebinds all 25 positions, so
		// no value carries over from the previous DTO.
		dbManager.prepareStatement(strSQL.toString());
		for (Iterator it = c.iterator(); it.hasNext();) {
			FpoFacDto aFpoFacDto = (FpoFacDto) it.next();
			dbManager.setString(1, aFpoFacDto.getReendorNo());
			dbManager.setString(2, aFpoFacDto.getRepolicyNo());
			dbManager.setInt(3, aFpoFacDto.getReinsNo());
			dbManager.setString(4, aFpoFacDto.getReinsType());
			dbManager.setString(5, aFpoFacDto.getReinsCode());
			dbManager.setString(6, aFpoFacDto.getReinsName());
			dbManager.setString(7, aFpoFacDto.getFReinsCode());
			dbManager.setString(8, aFpoFacDto.getFReinsName());
			dbManager.setString(9, aFpoFacDto.getPayCode());
			dbManager.setString(10, aFpoFacDto.getPayName());
			dbManager.setDouble(11, aFpoFacDto.getOfferedLine());
			dbManager.setDouble(12, aFpoFacDto.getSignedLine());
			dbManager.setDouble(13, aFpoFacDto.getOfferedComm());
			dbManager.setDouble(14, aFpoFacDto.getSignedComm());
			dbManager.setDouble(15, aFpoFacDto.getTaxRate());
			dbManager.setDouble(16, aFpoFacDto.getOthRate());
			dbManager.setString(17, aFpoFacDto.getCommitFlag());
			// 批量插入时提交日期取记录中的提交日期
			dbManager.setDateTime(18, aFpoFacDto.getCommitDate());
			dbManager.setString(19, aFpoFacDto.getCurrencyFlag());
			dbManager.setString(20, aFpoFacDto.getNetFlag());
			dbManager.setString(21, aFpoFacDto.getFacFlag());
			dbManager.setString(22, aFpoFacDto.getCalFlag());
			dbManager.setString(23, aFpoFacDto.getFlag());
			dbManager.setDouble(24, aFpoFacDto.getRate());
			dbManager.setString(25, aFpoFacDto.getWithHoldFlag());
			// Queues the current bindings as one batch entry. Nothing reaches the table until
			// executePreparedUpdateBatch runs after the loop.
			dbManager.addBatch();
		}
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * Removes the row identified by the composite key ReendorNo plus ReinsNo. If no row matches,
	 * the DELETE simply affects nothing, and this method reports no count.
	 */
	public void delete(String aReendorNo, int aReinsNo) throws Exception {
		StringBuffer strSQL = new StringBuffer(100);
		strSQL.append("DELETE FROM FpoFac ");
		if (logger.isDebugEnabled()) {
			StringBuffer logSQL = new StringBuffer(strSQL.length() * 4);
			logSQL.append(strSQL);
			logSQL.append("WHERE ");
			logSQL.append("ReendorNo=").append("'").append(aReendorNo).append("' AND ");
			logSQL.append("ReinsNo=").append("").append(aReinsNo).append("");
			logger.debug(logSQL.toString());
		}
		strSQL.append("WHERE ");
		// The key columns are bound as placeholders 1 and 2 in the same order as the WHERE clause:
		// ReendorNo as a string, ReinsNo as an int.
		strSQL.append("ReendorNo = ? And ");
		strSQL.append("ReinsNo = ?");
		dbManager.prepareStatement(strSQL.toString());
		dbManager.setString(1, aReendorNo);
		dbManager.setInt(2, aReinsNo);
		dbManager.executePreparedUpdate();
	}

	/**
	 * Rewrites every non-key column of the row whose ReendorNo and ReinsNo match the DTO. The two
	 * key columns are used only to find the row and are never changed here.
	 */
	public void update(FpoFacDto aFpoFacDto) throws Exception {
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("UPDATE FpoFac SET ");
		strSQL.append("RepolicyNo = ?, ");
		strSQL.append("ReinsType = ?, ");
		strSQL.append("ReinsCode = ?, ");
		strSQL.append("ReinsName = ?, ");
		strSQL.append("FReinsCode = ?, ");
		strSQL.append("FReinsName = ?, ");
		strSQL.append("PayCode = ?, ");
		strSQL.append("PayName = ?, ");
		strSQL.append("OfferedLine = ?, ");
		strSQL.append("SignedLine = ?, ");
		strSQL.append("OfferedComm = ?, ");
		strSQL.append("SignedComm = ?, ");
		strSQL.append("TaxRate = ?, ");
		strSQL.append("OthRate = ?, ");
		strSQL.append("CommitFlag = ?, ");
		strSQL.append("CommitDate = ?, ");
		strSQL.append("CurrencyFlag = ?, ");
		strSQL.append("NetFlag = ?, ");
		strSQL.append("FacFlag = ?, ");
		strSQL.append("CalFlag = ?, ");
		strSQL.append("Flag = ?, ");
		strSQL.append("Rate = ?,");
		strSQL.append("withHoldFlag = ? ");
		// As in insert, the logged text is built before the WHERE clause is appended, and it shows
		// the key values inline.
		if (logger.isDebugEnabled()) {
			StringBuffer logSQL = new StringBuffer(strSQL.length() * 4);
			logSQL.append(strSQL);
			logSQL.append("WHERE ");
			logSQL.append("ReendorNo=").append("'").append(aFpoFacDto.getReendorNo()).append("' AND ");
			logSQL.append("ReinsNo=").append("").append(aFpoFacDto.getReinsNo()).append("");
			logger.debug(logSQL.toString());
		}
		strSQL.append("WHERE ");
		strSQL.append("ReendorNo = ? And ");
		strSQL.append("ReinsNo = ?");
		dbManager.prepareStatement(strSQL.toString());
		// SET values take positions 1 to 23, in the order the SET list names them. The key
		// bindings must come last, because the WHERE placeholders follow the SET list in the SQL
		// text.
		dbManager.setString(1, aFpoFacDto.getRepolicyNo());
		dbManager.setString(2, aFpoFacDto.getReinsType());
		dbManager.setString(3, aFpoFacDto.getReinsCode());
		dbManager.setString(4, aFpoFacDto.getReinsName());
		dbManager.setString(5, aFpoFacDto.getFReinsCode());
		dbManager.setString(6, aFpoFacDto.getFReinsName());
		dbManager.setString(7, aFpoFacDto.getPayCode());
		dbManager.setString(8, aFpoFacDto.getPayName());
		dbManager.setDouble(9, aFpoFacDto.getOfferedLine());
		dbManager.setDouble(10, aFpoFacDto.getSignedLine());
		dbManager.setDouble(11, aFpoFacDto.getOfferedComm());
		dbManager.setDouble(12, aFpoFacDto.getSignedComm());
		dbManager.setDouble(13, aFpoFacDto.getTaxRate());
		dbManager.setDouble(14, aFpoFacDto.getOthRate());
		dbManager.setString(15, aFpoFacDto.getCommitFlag());
		dbManager.setDateTime(16, aFpoFacDto.getCommitDate());
		dbManager.setString(17, aFpoFacDto.getCurrencyFlag());
		dbManager.setString(18, aFpoFacDto.getNetFlag());
		dbManager.setString(19, aFpoFacDto.getFacFlag());
		dbManager.setString(20, aFpoFacDto.getCalFlag());
		dbManager.setString(21, aFpoFacDto.getFlag());
		dbManager.setDouble(22, aFpoFacDto.getRate());
		dbManager.setString(23, aFpoFacDto.getWithHoldFlag());
		// Positions 24 and 25 are the WHERE keys. For example, a DTO with ReendorNo "X" and
		// ReinsNo 2 updates only the row keyed ("X", 2).
		dbManager.setString(24, aFpoFacDto.getReendorNo());
		dbManager.setInt(25, aFpoFacDto.getReinsNo());
		dbManager.executePreparedUpdate();
	}

	/**
	 * Loads one row by ReendorNo and ReinsNo. It returns null when no row matches and logs that
	 * case at info level. Only the first row of the result is read.
	 */
	public FpoFacDto findByPrimaryKey(String aReendorNo, int aReinsNo) throws Exception {
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("SELECT ");
		strSQL.append("ReendorNo,");
		strSQL.append("RepolicyNo,");
		strSQL.append("ReinsNo,");
		strSQL.append("ReinsType,");
		strSQL.append("ReinsCode,");
		strSQL.append("ReinsName,");
		strSQL.append("FReinsCode,");
		strSQL.append("FReinsName,");
		strSQL.append("PayCode,");
		strSQL.append("PayName,");
		strSQL.append("OfferedLine,");
		strSQL.append("SignedLine,");
		strSQL.append("OfferedComm,");
		strSQL.append("SignedComm,");
		strSQL.append("TaxRate,");
		strSQL.append("OthRate,");
		strSQL.append("CommitFlag,");
		strSQL.append("CommitDate,");
		strSQL.append("CurrencyFlag,");
		strSQL.append("NetFlag,");
		strSQL.append("FacFlag,");
		strSQL.append("CalFlag,");
		strSQL.append("Flag,");
		strSQL.append("Rate,");
		strSQL.append("withHoldFlag ");
		strSQL.append("FROM FpoFac ");
		if (logger.isDebugEnabled()) {
			StringBuffer logSQL = new StringBuffer(strSQL.length() * 4);
			logSQL.append(strSQL);
			logSQL.append("WHERE ");
			logSQL.append("ReendorNo=").append("'").append(aReendorNo).append("' AND ");
			logSQL.append("ReinsNo=").append("").append(aReinsNo).append("");
			logger.debug(logSQL.toString());
		}
		strSQL.append("WHERE ");
		strSQL.append("ReendorNo = ? And ");
		strSQL.append("ReinsNo = ?");
		dbManager.prepareStatement(strSQL.toString());
		dbManager.setString(1, aReendorNo);
		dbManager.setInt(2, aReinsNo);
		// The readers below use column positions 1 to 25, which follow the order of the SELECT
		// list above. Reordering that list silently shifts every field.
		ResultSet rs = dbManager.executePreparedQuery();
		FpoFacDto aFpoFacDto = null;
		if (rs.next()) {
			aFpoFacDto = new FpoFacDto();
			aFpoFacDto.setReendorNo(dbManager.getString(rs, 1));
			aFpoFacDto.setRepolicyNo(dbManager.getString(rs, 2));
			aFpoFacDto.setReinsNo(dbManager.getInt(rs, 3));
			aFpoFacDto.setReinsType(dbManager.getString(rs, 4));
			aFpoFacDto.setReinsCode(dbManager.getString(rs, 5));
			aFpoFacDto.setReinsName(dbManager.getString(rs, 6));
			aFpoFacDto.setFReinsCode(dbManager.getString(rs, 7));
			aFpoFacDto.setFReinsName(dbManager.getString(rs, 8));
			aFpoFacDto.setPayCode(dbManager.getString(rs, 9));
			aFpoFacDto.setPayName(dbManager.getString(rs, 10));
			aFpoFacDto.setOfferedLine(dbManager.getDouble(rs, 11));
			aFpoFacDto.setSignedLine(dbManager.getDouble(rs, 12));
			aFpoFacDto.setOfferedComm(dbManager.getDouble(rs, 13));
			aFpoFacDto.setSignedComm(dbManager.getDouble(rs, 14));
			aFpoFacDto.setTaxRate(dbManager.getDouble(rs, 15));
			aFpoFacDto.setOthRate(dbManager.getDouble(rs, 16));
			aFpoFacDto.setCommitFlag(dbManager.getString(rs, 17));
			aFpoFacDto.setCommitDate(dbManager.getDateTime(rs, 13, 18));
			aFpoFacDto.setCurrencyFlag(dbManager.getString(rs, 19));
			aFpoFacDto.setNetFlag(dbManager.getString(rs, 20));
			aFpoFacDto.setFacFlag(dbManager.getString(rs, 21));
			aFpoFacDto.setCalFlag(dbManager.getString(rs, 22));
			aFpoFacDto.setFlag(dbManager.getString(rs, 23));
			aFpoFacDto.setRate(dbManager.getDouble(rs, 24));
			aFpoFacDto.setWithHoldFlag(dbManager.getString(rs, 25));
		} else {
			logger.info("DBFpoFacBase.findByPrimaryKey() failure!");
		}
		// The ResultSet is closed before returning, because the DTO already holds copies of every
		// column read.
		rs.close();
		return aFpoFacDto;
	}

	/**
	 * 按条件分页查询，pageIndex 不大于 0 时返回全部记录
	 */
	public Collection findByConditions(String strWhereParts, int pageIndex, int pageSize) throws Exception {
		// Builds the same 25-column SELECT as findByPrimaryKey, so the readers below use the same
		// positions.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("SELECT ");
		strSQL.append("ReendorNo,");
		strSQL.append("RepolicyNo,");
		strSQL.append("ReinsNo,");
		strSQL.append("ReinsType,");
		strSQL.append("ReinsCode,");
		strSQL.append("ReinsName,");
		strSQL.append("FReinsCode,");
		strSQL.append("FReinsName,");
		strSQL.append("PayCode,");
		strSQL.append("PayName,");
		strSQL.append("OfferedLine,");
		strSQL.append("SignedLine,");
		strSQL.append("OfferedComm,");
		strSQL.append("SignedComm,");
		strSQL.append("TaxRate,");
		strSQL.append("OthRate,");
		strSQL.append("CommitFlag,");
		strSQL.append("CommitDate,");
		strSQL.append("CurrencyFlag,");
		strSQL.append("NetFlag,");
		strSQL.append("FacFlag,");
		strSQL.append("CalFlag,");
		strSQL.append("Flag,");
		strSQL.append("Rate,");
		strSQL.append("withHoldFlag ");
		// strWhereParts is appended verbatim after WHERE, so the caller must pass a complete
		// condition, including any ORDER BY needed for stable paging.
		strSQL.append("FROM FpoFac WHERE ");
		strSQL.append(strWhereParts);
		if (logger.isDebugEnabled()) {
			logger.debug(strSQL.toString());
		}
		// The query runs unprepared, because the condition arrives as finished SQL text with no
		// parameters to bind.
		ResultSet rs = dbManager.executeQuery(strSQL.toString());
		int index = 0;
		// For page 2 and later, asks locate to move past the earlier pages. For example, pageIndex
		// 3 with pageSize 10 passes 20, so the loop starts reading after 20 rows. Page 1 needs no
		// skip.
		if (pageIndex > 1) {
			dbManager.locate(rs, pageSize * (pageIndex - 1));
		}
		// pageSize is used as the initial capacity, so a negative pageSize makes the ArrayList
		// constructor throw IllegalArgumentException before any row is read.
		Collection aFpoFacs = new ArrayList(pageSize);
		FpoFacDto aFpoFacDto = null;
		while (rs.next()) {
			index++;
			// index counts the rows read on this page. With pageSize 10, the eleventh row is
			// fetched and then the loop stops without adding it. When pageIndex is 0 or less this
			// limit is off and every remaining row is collected.
			if (pageIndex > 0 && index > pageSize) {
				break;
			}
			aFpoFacDto = new FpoFacDto();
			aFpoFacDto.setReendorNo(dbManager.getString(rs, 1));
			aFpoFacDto.setRepolicyNo(dbManager.getString(rs, 2));
			aFpoFacDto.setReinsNo(dbManager.getInt(rs, 3));
			aFpoFacDto.setReinsType(dbManager.getString(rs, 4));
			aFpoFacDto.setReinsCode(dbManager.getString(rs, 5));
			aFpoFacDto.setReinsName(dbManager.getString(rs, 6));
			aFpoFacDto.setFReinsCode(dbManager.getString(rs, 7));
			aFpoFacDto.setFReinsName(dbManager.getString(rs, 8));
			aFpoFacDto.setPayCode(dbManager.getString(rs, 9));
			aFpoFacDto.setPayName(dbManager.getString(rs, 10));
			aFpoFacDto.setOfferedLine(dbManager.getDouble(rs, 11));
			aFpoFacDto.setSignedLine(dbManager.getDouble(rs, 12));
			aFpoFacDto.setOfferedComm(dbManager.getDouble(rs, 13));
			aFpoFacDto.setSignedComm(dbManager.getDouble(rs, 14));
			aFpoFacDto.setTaxRate(dbManager.getDouble(rs, 15));
			aFpoFacDto.setOthRate(dbManager.getDouble(rs, 16));
			aFpoFacDto.setCommitFlag(dbManager.getString(rs, 17));
			aFpoFacDto.setCommitDate(dbManager.getDateTime(rs, 13, 18));
			aFpoFacDto.setCurrencyFlag(dbManager.getString(rs, 19));
			aFpoFacDto.setNetFlag(dbManager.getString(rs, 20));
			aFpoFacDto.setFacFlag(dbManager.getString(rs, 21));
			aFpoFacDto.setCalFlag(dbManager.getString(rs, 22));
			aFpoFacDto.setFlag(dbManager.getString(rs, 23));
			aFpoFacDto.setRate(dbManager.getDouble(rs, 24));
			aFpoFacDto.setWithHoldFlag(dbManager.getString(rs, 25));
			aFpoFacs.add(aFpoFacDto);
		}
		rs.close();
		return aFpoFacs;
	}

	/**
	 * Passes pageIndex 0, which disables both the skip and the page limit, so every row matching
	 * the condition is returned.
	 */
	public Collection findByConditions(String strWhereParts) throws Exception {
		return findByConditions(strWhereParts, 0, 0);
	}

	/**
	 * Deletes every row matching the caller's raw condition and returns the number of rows
	 * executeUpdate reports as affected.
	 */
	public int deleteByConditions(String strWhereParts) throws Exception {
		StringBuffer strSQL = new StringBuffer(100);
		strSQL.append("DELETE FROM FpoFac WHERE ");
		strSQL.append(strWhereParts);
		if (logger.isDebugEnabled()) {
			logger.debug(strSQL.toString());
		}
		int count = dbManager.executeUpdate(strSQL.toString());
		return count;
	}

	/**
	 * 统计符合查询条件的记录数
	 * 
	 * @param sWherePart 查询条件SQL
	 * 
	 * @return 结果数量
	 */
	public int getCount(String sWherePart) throws Exception {
		// The -1 start value is always overwritten once the count row is read.
		int iCount = -1;
		StringBuffer sbSql = new StringBuffer(100);
		sbSql.append("SELECT count(*) FROM FpoFac WHERE ");
		sbSql.append(sWherePart);
		if (logger.isDebugEnabled()) {
			logger.debug(sbSql.toString());
		}
		ResultSet rs = dbManager.executeQuery(sbSql.toString());
		// SELECT count(*) without GROUP BY always yields exactly one row, so the result of next()
		// is not checked before column 1 is read.
		rs.next();
		iCount = dbManager.getInt(rs, 1);
		rs.close();
		return iCount;
	}
}
