/*
 * Maps rows of the PrpPAccount table to and from PrpPAccountDto objects through a shared
 * DBManager. The write methods and the key lookup build parameterized SQL, call prepareStatement,
 * bind values by 1-based position and then execute. Because the DBManager holds the current
 * statement between those calls, they must not be interleaved on one instance. The condition-based
 * methods instead append caller-supplied SQL text after WHERE and run it directly. When debug
 * logging is on, most methods also log a literal rendering of the statement, which is built
 * separately and never executed.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.reins.utility.dto.domain.PrpPAccountDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBPrpPAccountBase {
	/**
	 * Supplied by the constructor and used by every method; it carries the prepared statement from
	 * prepareStatement through the set calls to the execute call.
	 */
	protected DBManager dbManager = null;

	private static Logger logger = Logger.getLogger(DBPrpPAccountBase.class);

	public DBPrpPAccountBase(DBManager dbManager) {

		this.dbManager = dbManager;
	}

	/**
	 * Inserts one row with all 17 columns. The column list, the 17 placeholders and the set calls
	 * below must stay in the same order, since values are bound by position.
	 */
	public void insert(PrpPAccountDto prpPAccountDto) throws Exception {

		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("INSERT INTO PrpPAccount (");
		sqlBuffer.append("reinsCode,");
		sqlBuffer.append("reinsSerialNo,");
		sqlBuffer.append("serialNo,");
		sqlBuffer.append("accountName,");
		sqlBuffer.append("addr,");
		sqlBuffer.append("bank,");
		sqlBuffer.append("currency,");
		sqlBuffer.append("accounts,");
		sqlBuffer.append("startDate,");
		sqlBuffer.append("endDate,");
		sqlBuffer.append("validStatus,");
		sqlBuffer.append("flag,");
		sqlBuffer.append("provinceCode,");
		sqlBuffer.append("cityCode,");
		sqlBuffer.append("accountType,");
		sqlBuffer.append("accountFlag,");
		sqlBuffer.append("bankType ");
		sqlBuffer.append(") ");
		// This copy of the statement, with the values inlined, is only for the log. Integers are
		// written bare and other values are quoted, and a null getter appears as the text null.
		if (logger.isDebugEnabled()) {
			StringBuffer debugSqlBuffer = new StringBuffer(sqlBuffer.length() * 4);
			debugSqlBuffer.append(sqlBuffer.toString());
			debugSqlBuffer.append("VALUES(");

			debugSqlBuffer.append("'").append(prpPAccountDto.getReinsCode()).append("',");
			debugSqlBuffer.append("").append(prpPAccountDto.getReinsSerialNo()).append(",");
			debugSqlBuffer.append("").append(prpPAccountDto.getSerialNo()).append(",");
			debugSqlBuffer.append("'").append(prpPAccountDto.getAccountName()).append("',");
			debugSqlBuffer.append("'").append(prpPAccountDto.getAddr()).append("',");
			debugSqlBuffer.append("'").append(prpPAccountDto.getBank()).append("',");
			debugSqlBuffer.append("'").append(prpPAccountDto.getCurrency()).append("',");
			debugSqlBuffer.append("'").append(prpPAccountDto.getAccounts()).append("',");

			debugSqlBuffer.append("'").append(prpPAccountDto.getStartDate()).append("',");
			debugSqlBuffer.append("'").append(prpPAccountDto.getEndDate()).append("',");
			debugSqlBuffer.append("'").append(prpPAccountDto.getValidStatus()).append("',");
			debugSqlBuffer.append("'").append(prpPAccountDto.getFlag()).append("',");
			debugSqlBuffer.append("'").append(prpPAccountDto.getProvinceCode()).append("',");
			debugSqlBuffer.append("'").append(prpPAccountDto.getCityCode()).append("',");
			debugSqlBuffer.append("'").append(prpPAccountDto.getAccountType()).append("',");
			debugSqlBuffer.append("'").append(prpPAccountDto.getAccountFlag()).append("',");
			debugSqlBuffer.append("'").append(prpPAccountDto.getBankType()).append("')");

			logger.debug(debugSqlBuffer.toString());
		}
		// Appended after the debug block, so the logged text and the executed text share the same
		// column prefix.
		sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		dbManager.prepareStatement(sqlBuffer.toString());

		dbManager.setString(1, prpPAccountDto.getReinsCode());

		dbManager.setInt(2, prpPAccountDto.getReinsSerialNo());

		dbManager.setInt(3, prpPAccountDto.getSerialNo());

		dbManager.setString(4, prpPAccountDto.getAccountName());

		dbManager.setString(5, prpPAccountDto.getAddr());

		dbManager.setString(6, prpPAccountDto.getBank());

		dbManager.setString(7, prpPAccountDto.getCurrency());

		dbManager.setString(8, prpPAccountDto.getAccounts());

		// The two date columns are bound with setDateTime rather than setString, and they are read
		// back with getDateTime.
		dbManager.setDateTime(9, prpPAccountDto.getStartDate());

		dbManager.setDateTime(10, prpPAccountDto.getEndDate());

		dbManager.setString(11, prpPAccountDto.getValidStatus());

		dbManager.setString(12, prpPAccountDto.getFlag());

		dbManager.setString(13, prpPAccountDto.getProvinceCode());

		dbManager.setString(14, prpPAccountDto.getCityCode());

		dbManager.setString(15, prpPAccountDto.getAccountType());

		dbManager.setString(16, prpPAccountDto.getAccountFlag());

		dbManager.setString(17, prpPAccountDto.getBankType());

		dbManager.executePreparedUpdate();
	}

	/**
	 * Inserts every PrpPAccountDto in the collection as one batch. The statement is prepared once,
	 * each element's 17 values are bound and queued with addBatch, and a single
	 * executePreparedUpdateBatch runs them all. Elements must be PrpPAccountDto or the cast throws
	 * ClassCastException; with an empty collection the batch call is reached with nothing added.
	 */
	public void insertAll(Collection prpPAccountDtoCollection) throws Exception {

		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("INSERT INTO PrpPAccount (");
		sqlBuffer.append("reinsCode,");
		sqlBuffer.append("reinsSerialNo,");
		sqlBuffer.append("serialNo,");
		sqlBuffer.append("accountName,");
		sqlBuffer.append("addr,");
		sqlBuffer.append("bank,");
		sqlBuffer.append("currency,");
		sqlBuffer.append("accounts,");
		sqlBuffer.append("startDate,");
		sqlBuffer.append("endDate,");
		sqlBuffer.append("validStatus,");
		sqlBuffer.append("flag,");
		sqlBuffer.append("provinceCode,");
		sqlBuffer.append("cityCode,");
		sqlBuffer.append("accountType,");
		sqlBuffer.append("accountFlag,");
		sqlBuffer.append("bankType ");
		sqlBuffer.append(") ");
		sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}

		dbManager.prepareStatement(sqlBuffer.toString());

		for (Iterator it = prpPAccountDtoCollection.iterator(); it.hasNext();) {

			PrpPAccountDto prpPAccountDto = (PrpPAccountDto) it.next();

			dbManager.setString(1, prpPAccountDto.getReinsCode());

			dbManager.setInt(2, prpPAccountDto.getReinsSerialNo());

			dbManager.setInt(3, prpPAccountDto.getSerialNo());

			dbManager.setString(4, prpPAccountDto.getAccountName());

			dbManager.setString(5, prpPAccountDto.getAddr());

			dbManager.setString(6, prpPAccountDto.getBank());

			dbManager.setString(7, prpPAccountDto.getCurrency());

			dbManager.setString(8, prpPAccountDto.getAccounts());

			dbManager.setDateTime(9, prpPAccountDto.getStartDate());

			dbManager.setDateTime(10, prpPAccountDto.getEndDate());

			dbManager.setString(11, prpPAccountDto.getValidStatus());

			dbManager.setString(12, prpPAccountDto.getFlag());

			dbManager.setString(13, prpPAccountDto.getProvinceCode());

			dbManager.setString(14, prpPAccountDto.getCityCode());

			dbManager.setString(15, prpPAccountDto.getAccountType());

			dbManager.setString(16, prpPAccountDto.getAccountFlag());

			dbManager.setString(17, prpPAccountDto.getBankType());

			// Queues the current bindings; the next iteration overwrites the same 17 positions for
			// the next element.
			dbManager.addBatch();
		}
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * Deletes the row that matches all three key columns, binding the arguments to positions 1 to
	 * 3 in the order of the WHERE clause.
	 */
	public void delete(String reinsCode, int reinsSerialNo, int serialNo) throws Exception {

		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("DELETE FROM PrpPAccount ");
		if (logger.isDebugEnabled()) {
			StringBuffer debugSqlBuffer = new StringBuffer(sqlBuffer.length() * 4);
			debugSqlBuffer.append(sqlBuffer.toString());
			debugSqlBuffer.append("WHERE ");
			debugSqlBuffer.append("reinsCode=").append("'").append(reinsCode).append("' AND ");
			debugSqlBuffer.append("reinsSerialNo=").append("").append(reinsSerialNo).append(" AND ");
			debugSqlBuffer.append("serialNo=").append("").append(serialNo).append("");

			logger.debug(debugSqlBuffer.toString());
		}
		sqlBuffer.append("WHERE ");
		sqlBuffer.append("reinsCode = ? And ");
		sqlBuffer.append("reinsSerialNo = ? And ");
		sqlBuffer.append("serialNo = ?");
		dbManager.prepareStatement(sqlBuffer.toString());

		dbManager.setString(1, reinsCode);

		dbManager.setInt(2, reinsSerialNo);

		dbManager.setInt(3, serialNo);

		dbManager.executePreparedUpdate();
	}

	/**
	 * Rewrites the 14 non-key columns of the row identified by the DTO's reinsCode, reinsSerialNo
	 * and serialNo. The key columns appear only in WHERE, so this method never changes them.
	 */
	public void update(PrpPAccountDto prpPAccountDto) throws Exception {

		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("UPDATE PrpPAccount SET ");
		sqlBuffer.append("accountName = ?, ");
		sqlBuffer.append("addr = ?, ");
		sqlBuffer.append("bank = ?, ");
		sqlBuffer.append("currency = ?, ");
		sqlBuffer.append("accounts = ?, ");
		sqlBuffer.append("startDate = ?, ");
		sqlBuffer.append("endDate = ?, ");
		sqlBuffer.append("validStatus = ?, ");
		sqlBuffer.append("flag = ?, ");
		sqlBuffer.append("provinceCode = ?, ");
		sqlBuffer.append("cityCode = ?, ");
		sqlBuffer.append("accountType = ?, ");
		sqlBuffer.append("accountFlag = ?, ");
		sqlBuffer.append("bankType = ? ");
		if (logger.isDebugEnabled()) {
			StringBuffer debugSqlBuffer = new StringBuffer(sqlBuffer.length() * 4);

			debugSqlBuffer.append("UPDATE PrpPAccount SET ");

			debugSqlBuffer.append("accountName = " + "'" + prpPAccountDto.getAccountName() + "', ");

			debugSqlBuffer.append("addr = " + "'" + prpPAccountDto.getAddr() + "', ");

			debugSqlBuffer.append("bank = " + "'" + prpPAccountDto.getBank() + "', ");

			debugSqlBuffer.append("currency = " + "'" + prpPAccountDto.getCurrency() + "', ");

			debugSqlBuffer.append("accounts = " + "'" + prpPAccountDto.getAccounts() + "', ");

			debugSqlBuffer.append("startDate = " + "'" + prpPAccountDto.getStartDate() + "', ");

			debugSqlBuffer.append("endDate = " + "'" + prpPAccountDto.getEndDate() + "', ");

			debugSqlBuffer.append("validStatus = " + "'" + prpPAccountDto.getValidStatus() + "', ");

			debugSqlBuffer.append("flag = " + "'" + prpPAccountDto.getFlag() + "', ");

			debugSqlBuffer.append("provinceCode = " + "'" + prpPAccountDto.getProvinceCode() + "', ");

			debugSqlBuffer.append("cityCode = " + "'" + prpPAccountDto.getCityCode() + "', ");

			debugSqlBuffer.append("accountType = " + "'" + prpPAccountDto.getAccountType() + "', ");

			debugSqlBuffer.append("accountFlag = " + "'" + prpPAccountDto.getAccountFlag() + "', ");

			debugSqlBuffer.append("bankType = " + "'" + prpPAccountDto.getBankType() + "' ");

			debugSqlBuffer.append("WHERE ");
			debugSqlBuffer.append("reinsCode=").append("'").append(prpPAccountDto.getReinsCode()).append("' AND ");

			debugSqlBuffer.append("reinsSerialNo=").append("").append(prpPAccountDto.getReinsSerialNo()).append(" AND ");

			debugSqlBuffer.append("serialNo=").append("").append(prpPAccountDto.getSerialNo()).append("");

			logger.debug(debugSqlBuffer.toString());
		}
		sqlBuffer.append("WHERE ");
		sqlBuffer.append("reinsCode = ? And ");
		sqlBuffer.append("reinsSerialNo = ? And ");
		sqlBuffer.append("serialNo = ?");
		dbManager.prepareStatement(sqlBuffer.toString());

		dbManager.setString(1, prpPAccountDto.getAccountName());

		dbManager.setString(2, prpPAccountDto.getAddr());

		dbManager.setString(3, prpPAccountDto.getBank());

		dbManager.setString(4, prpPAccountDto.getCurrency());

		dbManager.setString(5, prpPAccountDto.getAccounts());

		dbManager.setDateTime(6, prpPAccountDto.getStartDate());

		dbManager.setDateTime(7, prpPAccountDto.getEndDate());

		dbManager.setString(8, prpPAccountDto.getValidStatus());

		dbManager.setString(9, prpPAccountDto.getFlag());

		dbManager.setString(10, prpPAccountDto.getProvinceCode());

		dbManager.setString(11, prpPAccountDto.getCityCode());

		dbManager.setString(12, prpPAccountDto.getAccountType());

		dbManager.setString(13, prpPAccountDto.getAccountFlag());

		dbManager.setString(14, prpPAccountDto.getBankType());

		// The key values come after the 14 SET placeholders, so they bind at positions 15, 16 and
		// 17.
		dbManager.setString(15, prpPAccountDto.getReinsCode());

		dbManager.setInt(16, prpPAccountDto.getReinsSerialNo());

		dbManager.setInt(17, prpPAccountDto.getSerialNo());

		dbManager.executePreparedUpdate();
	}

	/**
	 * Looks up a row by reinsCode and serialNo only, since reinsSerialNo is not in the WHERE
	 * clause. Returns null when no row matches.
	 */
	public PrpPAccountDto findByPrimaryKey(String reinsCode, int serialNo) throws Exception {

		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("SELECT ");
		sqlBuffer.append("reinsCode,");
		sqlBuffer.append("reinsSerialNo,");
		sqlBuffer.append("serialNo,");
		sqlBuffer.append("accountName,");
		sqlBuffer.append("addr,");
		sqlBuffer.append("bank,");
		sqlBuffer.append("currency,");
		sqlBuffer.append("accounts,");
		sqlBuffer.append("startDate,");
		sqlBuffer.append("endDate,");
		sqlBuffer.append("validStatus,");
		sqlBuffer.append("flag,");
		sqlBuffer.append("provinceCode,");
		sqlBuffer.append("cityCode,");
		sqlBuffer.append("accountType,");
		sqlBuffer.append("accountFlag,");
		sqlBuffer.append("bankType ");
		sqlBuffer.append("FROM PrpPAccount ");
		if (logger.isDebugEnabled()) {
			StringBuffer debugSqlBuffer = new StringBuffer(sqlBuffer.length() * 4);
			debugSqlBuffer.append(sqlBuffer.toString());
			debugSqlBuffer.append("WHERE ");
			debugSqlBuffer.append("reinsCode=").append("'").append(reinsCode).append("' AND ");
			debugSqlBuffer.append("serialNo=").append("").append(serialNo).append("");

			logger.debug(debugSqlBuffer.toString());
		}
		sqlBuffer.append("WHERE ");
		sqlBuffer.append("reinsCode = ? And ");
		sqlBuffer.append("serialNo = ?");
		dbManager.prepareStatement(sqlBuffer.toString());

		dbManager.setString(1, reinsCode);

		dbManager.setInt(2, serialNo);

		ResultSet rs = dbManager.executePreparedQuery();

		PrpPAccountDto prpPAccountDto = null;
		// Only the first row is read; any further rows are left unread when the result set is
		// closed.
		if (rs.next()) {
			prpPAccountDto = new PrpPAccountDto();

			// Column indexes follow the SELECT list order, from 1 for reinsCode to 17 for
			// bankType.
			prpPAccountDto.setReinsCode(dbManager.getString(rs, 1));

			prpPAccountDto.setReinsSerialNo(dbManager.getInt(rs, 2));

			prpPAccountDto.setSerialNo(dbManager.getInt(rs, 3));

			prpPAccountDto.setAccountName(dbManager.getString(rs, 4));

			prpPAccountDto.setAddr(dbManager.getString(rs, 5));

			prpPAccountDto.setBank(dbManager.getString(rs, 6));

			prpPAccountDto.setCurrency(dbManager.getString(rs, 7));

			prpPAccountDto.setAccounts(dbManager.getString(rs, 8));

			prpPAccountDto.setStartDate(dbManager.getDateTime(rs, 13, 9));

			prpPAccountDto.setEndDate(dbManager.getDateTime(rs, 13, 10));

			prpPAccountDto.setValidStatus(dbManager.getString(rs, 11));

			prpPAccountDto.setFlag(dbManager.getString(rs, 12));

			prpPAccountDto.setProvinceCode(dbManager.getString(rs, 13));

			prpPAccountDto.setCityCode(dbManager.getString(rs, 14));

			prpPAccountDto.setAccountType(dbManager.getString(rs, 15));

			prpPAccountDto.setAccountFlag(dbManager.getString(rs, 16));

			prpPAccountDto.setBankType(dbManager.getString(rs, 17));

		}
		rs.close();

		return prpPAccountDto;
	}

	/**
	 * Runs a SELECT with the caller's text appended verbatim after WHERE, then pages the result in
	 * memory. A pageNo of 0 means no limit, so every row is read. For a pageNo above 1,
	 * rowsPerPage * (pageNo - 1) is passed to locate before reading: 20 for pageNo 3 with
	 * rowsPerPage 10. At most rowsPerPage rows are then copied into the collection.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {

		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("SELECT ");
		sqlBuffer.append("reinsCode,");
		sqlBuffer.append("reinsSerialNo,");
		sqlBuffer.append("serialNo,");
		sqlBuffer.append("accountName,");
		sqlBuffer.append("addr,");
		sqlBuffer.append("bank,");
		sqlBuffer.append("currency,");
		sqlBuffer.append("accounts,");
		sqlBuffer.append("startDate,");
		sqlBuffer.append("endDate,");
		sqlBuffer.append("validStatus,");
		sqlBuffer.append("flag,");
		sqlBuffer.append("provinceCode,");
		sqlBuffer.append("cityCode,");
		sqlBuffer.append("accountType,");
		sqlBuffer.append("accountFlag,");
		sqlBuffer.append("bankType ");
		sqlBuffer.append("FROM PrpPAccount WHERE ");
		sqlBuffer.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}
		// count is the number of rows this loop has fetched, not an absolute row number, so the
		// limit check works the same whether or not locate was called.
		int count = 0;
		ResultSet rs = dbManager.executeQuery(sqlBuffer.toString());
		if (pageNo > 1)
			dbManager.locate(rs, rowsPerPage * (pageNo - 1));
		// rowsPerPage is also the initial ArrayList capacity; a negative value makes this
		// constructor throw IllegalArgumentException.
		Collection prpPAccountDtoCollection = new ArrayList(rowsPerPage);

		PrpPAccountDto prpPAccountDto = null;

		while (rs.next()) {
			count++;
			// With rowsPerPage 10, fetching the 11th row breaks out of the loop before that row is
			// copied. A pageNo of 0 skips this check entirely. A positive pageNo with rowsPerPage
			// 0 breaks on the first row and returns an empty collection.
			if (pageNo > 0 && count > rowsPerPage) {
				break;
			}

			prpPAccountDto = new PrpPAccountDto();

			prpPAccountDto.setReinsCode(dbManager.getString(rs, 1));

			prpPAccountDto.setReinsSerialNo(dbManager.getInt(rs, 2));

			prpPAccountDto.setSerialNo(dbManager.getInt(rs, 3));

			prpPAccountDto.setAccountName(dbManager.getString(rs, 4));

			prpPAccountDto.setAddr(dbManager.getString(rs, 5));

			prpPAccountDto.setBank(dbManager.getString(rs, 6));

			prpPAccountDto.setCurrency(dbManager.getString(rs, 7));

			prpPAccountDto.setAccounts(dbManager.getString(rs, 8));

			prpPAccountDto.setStartDate(dbManager.getDateTime(rs, 13, 9));

			prpPAccountDto.setEndDate(dbManager.getDateTime(rs, 13, 10));

			prpPAccountDto.setValidStatus(dbManager.getString(rs, 11));

			prpPAccountDto.setFlag(dbManager.getString(rs, 12));

			prpPAccountDto.setProvinceCode(dbManager.getString(rs, 13));

			prpPAccountDto.setCityCode(dbManager.getString(rs, 14));

			prpPAccountDto.setAccountType(dbManager.getString(rs, 15));

			prpPAccountDto.setAccountFlag(dbManager.getString(rs, 16));

			prpPAccountDto.setBankType(dbManager.getString(rs, 17));

			prpPAccountDtoCollection.add(prpPAccountDto);
		}
		rs.close();

		return prpPAccountDtoCollection;
	}

	/**
	 * Passes 0 and 0, so the paged version reads every matching row, makes no locate call and
	 * starts with zero capacity.
	 */
	public Collection findByConditions(String conditions) throws Exception {

		return findByConditions(conditions, 0, 0);
	}

	/**
	 * Deletes all rows that match the caller's WHERE text and returns the affected-row count that
	 * executeUpdate reports.
	 */
	public int deleteByConditions(String conditions) throws Exception {

		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("DELETE FROM PrpPAccount WHERE ");
		sqlBuffer.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}
		int count = dbManager.executeUpdate(sqlBuffer.toString());

		return count;
	}

	/**
	 * Returns the count(*) value for the caller's WHERE text.
	 */
	public int getCount(String conditions) throws Exception {

		int count = -1;

		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("SELECT count(*) FROM PrpPAccount WHERE ");
		sqlBuffer.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}
		ResultSet rs = dbManager.executeQuery(sqlBuffer.toString());
		// The result of next is not checked. A count(*) query with no GROUP BY yields one row, and
		// the -1 set above is overwritten by the value read from it.
		rs.next();
		count = dbManager.getInt(rs, 1);
		rs.close();

		return count;
	}
}
