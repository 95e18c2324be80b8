/*
 * Reads and writes rows of the AccVoucherNo table through one shared DBManager, converting each
 * row to and from AccVoucherNoDto. The single-row methods build a fixed statement with ?
 * placeholders, bind the values in column order and then execute. The condition methods instead
 * append a caller-supplied Where clause to the statement and run it directly. A row is identified
 * by six columns, CenterCode through MaxFlag, and Flag is the only column that update changes.
 * When debug logging is on, each single-row method also logs a copy of its statement with the
 * values written in.
 */
package com.sylarix.reins.account.resource.dtofactory.domain;

import com.sylarix.reins.account.dto.domain.AccVoucherNoDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 *
 * <p>ClassName: DBAccVoucherNoBase</p>
 * <p>Description: Java Data Operation Class File</p>
 * <p>Table: AccVoucherNo</p>
 */
public class DBAccVoucherNoBase {
	/**
	 * Shared by every method: each call prepares, binds and executes on it in that order, so one
	 * method's statement is fully executed before the next call prepares another.
	 */
	protected DBManager dbManager = null;

	private static Logger logger = Logger.getLogger(DBAccVoucherNoBase.class);

	/**
	 * @param dbManager
	 */
	public DBAccVoucherNoBase(DBManager dbManager) {
		// The class never opens, commits or closes this manager, so connection and transaction
		// handling stay with the caller.
		this.dbManager = dbManager;
	}

	/**
	 * Inserts one AccVoucherNo record.
	 * @param accVoucherNoDto
	 * @throws Exception
	 */
	public void insert(AccVoucherNoDto accVoucherNoDto) throws Exception {
		String mainStatement = " Insert Into AccVoucherNo ( CenterCode, AccBookType, AccBookCode, YearMonth, VoucherNo, MaxFlag, Flag)";
		String statement = mainStatement + " values(?,?,?,?,?,?,?)";
		// The debug text is built only when debug is enabled, so the seven getter calls and the
		// string concatenation are skipped otherwise.
		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement
					+ " values("
					+ "'"
					+ accVoucherNoDto.getCenterCode()
					+ "',"
					+ "'"
					+ accVoucherNoDto.getAccBookType()
					+ "',"
					+ "'"
					+ accVoucherNoDto.getAccBookCode()
					+ "',"
					+ "'"
					+ accVoucherNoDto.getYearMonth()
					+ "',"
					+ "'"
					+ accVoucherNoDto.getVoucherNo()
					+ "',"
					+ "'"
					+ accVoucherNoDto.getMaxFlag()
					+ "',"
					+ "'"
					+ accVoucherNoDto.getFlag() + "')";
			logger.debug(debugStatement);
		}

		// Placeholder indexes 1 to 7 follow the column list above, with VoucherNo bound as a
		// double and the rest as strings, so reordering the column list means renumbering these
		// calls.
		dbManager.prepareStatement(statement);
		dbManager.setString(1, accVoucherNoDto.getCenterCode());
		dbManager.setString(2, accVoucherNoDto.getAccBookType());
		dbManager.setString(3, accVoucherNoDto.getAccBookCode());
		dbManager.setString(4, accVoucherNoDto.getYearMonth());
		dbManager.setDouble(5, accVoucherNoDto.getVoucherNo());
		dbManager.setString(6, accVoucherNoDto.getMaxFlag());
		dbManager.setString(7, accVoucherNoDto.getFlag());
		dbManager.executePreparedUpdate();
		logger.info("DBAccVoucherNoBase.insert() success!");
	}

	/**
	 * Inserts every AccVoucherNo record of the collection.
	 * @param c
	 * @throws Exception
	 */
	public void insertAll(Collection c) throws Exception {
		// Each element is cast to AccVoucherNoDto and inserted in iteration order. A non-DTO
		// element or a failed insert stops the loop, and rows already inserted are not undone
		// here.
		Iterator i = c.iterator();
		while (i.hasNext()) {
			AccVoucherNoDto accVoucherNoDto = (AccVoucherNoDto) i.next();
			this.insert(accVoucherNoDto);
		}
	}

	/**
	 * Deletes one AccVoucherNo record by primary key.
	 * @param centerCode
	 * @param accBookType
	 * @param accBookCode
	 * @param yearMonth
	 * @param voucherNo
	 * @param maxFlag
	 * @throws Exception
	 */
	public void delete(String centerCode, String accBookType,
			String accBookCode, String yearMonth, double voucherNo,
			String maxFlag) throws Exception {
		// All six key columns must match, so this removes the same row that findByPrimaryKey would
		// return for these values; Flag plays no part in the match.
		String statement = " Delete From AccVoucherNo Where " + " CenterCode = ?"
				+ " And " + " AccBookType = ?" + " And " + " AccBookCode = ?"
				+ " And " + " YearMonth = ?" + " And " + " VoucherNo = ?"
				+ " And " + " MaxFlag = ?"

		;

		if (logger.isDebugEnabled()) {
			String debugStatement = "Delete From AccVoucherNo Where " + " CenterCode = '"
					+ centerCode
					+ "'"
					+ " And "
					+ " AccBookType = '"
					+ accBookType
					+ "'"
					+ " And "
					+ " AccBookCode = '"
					+ accBookCode
					+ "'"
					+ " And "
					+ " YearMonth = '"
					+ yearMonth
					+ "'"
					+ " And "
					+ " VoucherNo = '"
					+ voucherNo
					+ "'"
					+ " And "
					+ " MaxFlag = '"
					+ maxFlag + "'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);
		dbManager.setString(1, centerCode);
		dbManager.setString(2, accBookType);
		dbManager.setString(3, accBookCode);
		dbManager.setString(4, yearMonth);
		dbManager.setDouble(5, voucherNo);
		dbManager.setString(6, maxFlag);
		dbManager.executePreparedUpdate();
		logger.info("DBAccVoucherNoBase.delete() success!");
	}

	/**
	 * Updates the Flag of one AccVoucherNo record by primary key.
	 * @param accVoucherNoDto
	 * @throws Exception
	 */
	public void update(AccVoucherNoDto accVoucherNoDto) throws Exception {
		// Only Flag is written, and the six key columns from the DTO select the row. This method
		// therefore cannot change a key value, and a DTO whose key matches no row updates nothing.
		String statement = " Update AccVoucherNo Set"
				+ " Flag = ?"
				+ " Where " + " CenterCode = ? And "
				+ " AccBookType = ? And " + " AccBookCode = ? And "
				+ " YearMonth = ? And " + " VoucherNo = ? And "
				+ " MaxFlag = ?"

		;
		if (logger.isDebugEnabled()) {
			String debugStatement = "Update AccVoucherNo Set "
					+ " CenterCode = '" + accVoucherNoDto.getCenterCode()
					+ "'," + " AccBookType = '"
					+ accVoucherNoDto.getAccBookType() + "'," + " AccBookCode = '"
					+ accVoucherNoDto.getAccBookCode() + "'," + " YearMonth = '"
					+ accVoucherNoDto.getYearMonth() + "'," + " VoucherNo = '"
					+ accVoucherNoDto.getVoucherNo() + "'," + " MaxFlag = '"
					+ accVoucherNoDto.getMaxFlag() + "'," + " Flag = '"
					+ accVoucherNoDto.getFlag() + "'"
			+ " Where "
			+ " CenterCode = '" + accVoucherNoDto.getCenterCode()
					+ "' And " + " AccBookType = '"
					+ accVoucherNoDto.getAccBookType() + "' And "
					+ " AccBookCode = '"
					+ accVoucherNoDto.getAccBookCode() + "' And "
					+ " YearMonth = '" + accVoucherNoDto.getYearMonth()
					+ "' And " + " VoucherNo = '"
					+ accVoucherNoDto.getVoucherNo() + "' And "
					+ " MaxFlag = '" + accVoucherNoDto.getMaxFlag() + "'";
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		// Flag is parameter 1 because it comes first in the statement text, so the key values
		// start at 2, one higher than in delete and findByPrimaryKey.
		dbManager.setString(1, accVoucherNoDto.getFlag());
		dbManager.setString(2, accVoucherNoDto.getCenterCode());
		dbManager.setString(3, accVoucherNoDto.getAccBookType());
		dbManager.setString(4, accVoucherNoDto.getAccBookCode());
		dbManager.setString(5, accVoucherNoDto.getYearMonth());
		dbManager.setDouble(6, accVoucherNoDto.getVoucherNo());
		dbManager.setString(7, accVoucherNoDto.getMaxFlag());
		dbManager.executePreparedUpdate();
		logger.info("DBAccVoucherNoBase.update() success!");
	}

	/**
	 * Finds one AccVoucherNo record by primary key, or null if none exists.
	 * @param centerCode
	 * @param accBookType
	 * @param accBookCode
	 * @param yearMonth
	 * @param voucherNo
	 * @param maxFlag
	 * @return
	 * @throws Exception
	 */
	public AccVoucherNoDto findByPrimaryKey(String centerCode,
			String accBookType, String accBookCode, String yearMonth,
			double voucherNo, String maxFlag) throws Exception {
		String mainStatement = " Select CenterCode, AccBookType, AccBookCode, YearMonth, VoucherNo, MaxFlag, Flag From AccVoucherNo";
		String statement = mainStatement + " Where " + " CenterCode = ?" + " And "
				+ " AccBookType = ?" + " And " + " AccBookCode = ?" + " And "
				+ " YearMonth = ?" + " And " + " VoucherNo = ?" + " And "
				+ " MaxFlag = ?";
		AccVoucherNoDto accVoucherNoDto = null;
		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement + " Where " + " CenterCode = '"
					+ centerCode + "'" + " And " + " AccBookType = '"
					+ accBookType + "'" + " And " + " AccBookCode = '"
					+ accBookCode + "'" + " And " + " YearMonth = '" + yearMonth
					+ "'" + " And " + " VoucherNo = '" + voucherNo + "'" + " And "
					+ " MaxFlag = '" + maxFlag + "'";
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		dbManager.setString(1, centerCode);
		dbManager.setString(2, accBookType);
		dbManager.setString(3, accBookCode);
		dbManager.setString(4, yearMonth);
		dbManager.setDouble(5, voucherNo);
		dbManager.setString(6, maxFlag);
		ResultSet resultSet = dbManager.executePreparedQuery();
		// Only the first row is read; when no row matches, the DTO stays null and null is
		// returned.
		if (resultSet.next()) {
			accVoucherNoDto = new AccVoucherNoDto();
			accVoucherNoDto.setCenterCode(dbManager.getString(resultSet, 1));
			accVoucherNoDto.setAccBookType(dbManager.getString(resultSet, 2));
			accVoucherNoDto.setAccBookCode(dbManager.getString(resultSet, 3));
			accVoucherNoDto.setYearMonth(dbManager.getString(resultSet, 4));
			accVoucherNoDto.setVoucherNo(dbManager.getDouble(resultSet, 5));
			accVoucherNoDto.setMaxFlag(dbManager.getString(resultSet, 6));
			accVoucherNoDto.setFlag(dbManager.getString(resultSet, 7));
		}
		resultSet.close();
		logger.info("DBAccVoucherNoBase.findByPrimaryKey() success!");
		return accVoucherNoDto;
	}

	/**
	 * Finds records matching the conditions; intStart is the page number
	 * (0 for all rows) and intCount the rows per page.
	 * @param Conditions
	 * @param intStart
	 * @param intCount
	 * @return
	 * @throws Exception
	 */
	public Collection findByConditions(String Conditions, int intStart,
			int intCount) throws Exception {
		// Conditions is inserted verbatim after Where, so it must be a complete clause, and
		// callers quote any literal values themselves.
		String statement = "Select CenterCode, AccBookType, AccBookCode, YearMonth, VoucherNo, MaxFlag, Flag From AccVoucherNo Where "
				+ Conditions;
		logger.debug(statement);
		Collection c = new ArrayList();
		AccVoucherNoDto accVoucherNoDto = null;
		ResultSet resultSet = dbManager.executeQuery(statement);
		int intCurrent = 0;
		// Pages are numbered from 1. For intStart 3 and intCount 10, locate is called with offset
		// 20 and the loop below then keeps at most 10 rows. Page 1 calls locate not at all, and
		// neither does 0 or below.
		if (intStart > 1) {
			dbManager.locate(resultSet, intCount * (intStart - 1));
		}
		while (resultSet.next()) {
			intCurrent++;
			// With intStart 0 or negative every row is kept. Otherwise the counter is raised
			// before the test, so reading row intCount+1 triggers the break, and intCount 0 gives
			// an empty collection.
			if (intStart > 0) {
				if (intCurrent > intCount)
					break;
			}

			accVoucherNoDto = new AccVoucherNoDto();
			accVoucherNoDto.setCenterCode(dbManager.getString(resultSet, 1));
			accVoucherNoDto.setAccBookType(dbManager.getString(resultSet, 2));
			accVoucherNoDto.setAccBookCode(dbManager.getString(resultSet, 3));
			accVoucherNoDto.setYearMonth(dbManager.getString(resultSet, 4));
			accVoucherNoDto.setVoucherNo(dbManager.getDouble(resultSet, 5));
			accVoucherNoDto.setMaxFlag(dbManager.getString(resultSet, 6));
			accVoucherNoDto.setFlag(dbManager.getString(resultSet, 7));
			c.add(accVoucherNoDto);
		}
		resultSet.close();
		logger.info("DBAccVoucherNoBase.findByConditions() success!");
		return c;
	}

	/**
	 * Finds all records matching the conditions.
	 * @param Conditions
	 * @return
	 * @throws Exception
	 */
	public Collection findByConditions(String Conditions) throws Exception {
		// Page 0 turns paging off, so every matching row is returned.
		return this.findByConditions(Conditions, 0, 0);
	}

	/**
	 * Deletes records matching the conditions and returns how many were deleted.
	 * @param Conditions
	 * @return
	 * @throws Exception
	 */
	public int deleteByConditions(String Conditions) throws Exception {
		String statement = "Delete From AccVoucherNo Where " + Conditions;
		logger.debug(statement);
		// The result is the number of rows the delete removed, which is zero when nothing matched.
		int tCount = dbManager.executeUpdate(statement);
		logger.info("DBAccVoucherNoBase.deleteByConditions() success!");
		return tCount;
	}

	/**
	 * Counts records matching the conditions.
	 * @param Conditions
	 * @return
	 * @throws Exception
	 */
	public int getCount(String Conditions) throws Exception {
		int tCount = -1;
		String statement = "Select count(*) from AccVoucherNo Where "
				+ Conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		// A count(*) query with no grouping yields exactly one row, so one next() call is enough,
		// and the -1 start value is always replaced on this path.
		resultSet.next();
		tCount = dbManager.getInt(resultSet, 1);
		resultSet.close();
		logger.info("DBAccVoucherNoBase.getCount() success!");
		return tCount;
	}

}
