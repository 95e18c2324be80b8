/*
 * Reads and writes rows of the FxQryJoin table and converts each row to and from FxQryJoinDto;
 * rows are keyed by the pair QryCode and SerialNo and carry JoinStr and Flag. Every method works
 * through the one DBManager given at construction. Key-based methods prepare a statement, bind
 * parameters by position and then execute it. The condition-based methods append a caller-supplied
 * predicate after Where and run the result as plain text. The prepared statement is held inside
 * the DBManager, so one method's prepare, bind and execute steps must not interleave with another
 * call on the same manager.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.reins.utility.dto.domain.FxQryJoinDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFxQryJoinBase {

	/**
	 * Set once by the constructor and used by every method; a null manager only fails, with a
	 * NullPointerException, when the first operation runs.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFxQryJoinBase.class);

	public DBFxQryJoinBase(DBManager dBManager) {
		this.dbManager = dBManager;
	}

	/**
	 * Binds the four columns in table order, passing SerialNo as a double, and runs one insert;
	 * any database error propagates as the thrown exception.
	 */
	public void insert(FxQryJoinDto p_ptFxQryJoin) throws Exception {
		String mainStatement = " Insert Into FxQryJoin ("
				+ " QryCode, SerialNo, JoinStr, Flag)";
		String statement = mainStatement + " values(?,?,?,?)";

		// The quoted literal form is built only when debug logging is on, which skips the
		// concatenation otherwise; it is only written to the log and is never executed.
		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement + " values(" + "'"
					+ p_ptFxQryJoin.getQryCode() + "'," + "'"
					+ p_ptFxQryJoin.getSerialNo() + "'," + "'"
					+ p_ptFxQryJoin.getJoinStr() + "'," + "'"
					+ p_ptFxQryJoin.getFlag() + "')";
			logger.debug(debugStatement);
		}

		// Parameter indexes 1 to 4 must follow the column order listed in mainStatement.
		dbManager.prepareStatement(statement);
		dbManager.setString(1, p_ptFxQryJoin.getQryCode());
		dbManager.setDouble(2, p_ptFxQryJoin.getSerialNo());
		dbManager.setString(3, p_ptFxQryJoin.getJoinStr());
		dbManager.setString(4, p_ptFxQryJoin.getFlag());
		dbManager.executePreparedUpdate();
		logger.info("DBFxQryJoinBase.insert() success!");
	}

	/**
	 * Calls insert for each element in iteration order, and an empty collection does nothing.
	 * Every element must be an FxQryJoinDto or the cast throws ClassCastException. The first
	 * failure stops the loop, and the rows before it have already been sent.
	 */
	public void insertAll(Collection dtos) throws Exception {
		Iterator x = dtos.iterator();
		while (x.hasNext()) {
			com.sylarix.reins.utility.dto.domain.FxQryJoinDto p_ptFxQryJoin = (com.sylarix.reins.utility.dto.domain.FxQryJoinDto) x
					.next();
			insert(p_ptFxQryJoin);
		}
	}

	/**
	 * Removes the row that matches both key parts; no error is raised when nothing matches,
	 * because the affected count is not checked.
	 */
	public void delete(String p_QryCode, double p_SerialNo) throws Exception {
		String statement = " Delete From FxQryJoin Where "
				+ " QryCode = ? And " + " SerialNo = ?";

		if (logger.isDebugEnabled()) {
			String debugStatement = "Delete From FxQryJoin Where "
					+ " QryCode = '" + p_QryCode + "' And "
					+ " SerialNo = '" + p_SerialNo + "'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);
		dbManager.setString(1, p_QryCode);
		dbManager.setDouble(2, p_SerialNo);
		dbManager.executePreparedUpdate();
		logger.info("DBFxQryJoinBase.delete() success!");
	}

	/**
	 * Rewrites JoinStr and Flag of the row chosen by QryCode and SerialNo, so the key columns
	 * cannot be changed here; the placeholders put the values first and the key last.
	 */
	public void update(FxQryJoinDto p_ptFxQryJoin) throws Exception {
		String statement = " Update FxQryJoin Set"
				+ " JoinStr = ?,"
				+ " Flag = ? Where "
				+ " QryCode = ? And "
				+ " SerialNo = ?";

		// The logged text also lists the key columns in its Set clause, so it does not mirror the
		// executed statement exactly.
		if (logger.isDebugEnabled()) {
			String debugStatement = "Update FxQryJoin Set "
					+ " QryCode = '"
					+ p_ptFxQryJoin.getQryCode()
					+ "',"
					+ " SerialNo = '"
					+ p_ptFxQryJoin.getSerialNo()
					+ "',"
					+ " JoinStr = '"
					+ p_ptFxQryJoin.getJoinStr()
					+ "',"
					+ " Flag = '"
					+ p_ptFxQryJoin.getFlag()
					+ "'"
					+ " Where "
					+ " QryCode = '"
					+ p_ptFxQryJoin.getQryCode()
					+ "' And "
					+ " SerialNo = '" + p_ptFxQryJoin.getSerialNo() + "'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);
		dbManager.setString(1, p_ptFxQryJoin.getJoinStr());
		dbManager.setString(2, p_ptFxQryJoin.getFlag());
		dbManager.setString(3, p_ptFxQryJoin.getQryCode());
		dbManager.setDouble(4, p_ptFxQryJoin.getSerialNo());
		dbManager.executePreparedUpdate();
		logger.info("DBFxQryJoinBase.update() success!");
	}

	/**
	 * Returns a new FxQryJoinDto for the first matching row, or null when no row matches.
	 */
	public FxQryJoinDto findByPrimaryKey(String p_QryCode, double p_SerialNo)
			throws Exception {
		String mainStatement = " Select"
				+ " QryCode, SerialNo, JoinStr, Flag From FxQryJoin";
		String statement = mainStatement + " Where "
				+ " QryCode = ? And " + " SerialNo = ?";

		com.sylarix.reins.utility.dto.domain.FxQryJoinDto p_ptFxQryJoin = null;

		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement + " Where "
					+ " QryCode = '" + p_QryCode + "' And "
					+ " SerialNo = '" + p_SerialNo + "'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);
		dbManager.setString(1, p_QryCode);
		dbManager.setDouble(2, p_SerialNo);
		ResultSet resultSet = dbManager.executePreparedQuery();
		if (resultSet.next()) {
			p_ptFxQryJoin = new com.sylarix.reins.utility.dto.domain.FxQryJoinDto();
			p_ptFxQryJoin.setQryCode(dbManager.getString(resultSet, 1));
			p_ptFxQryJoin.setSerialNo(dbManager.getDouble(resultSet, 2));
			p_ptFxQryJoin.setJoinStr(dbManager.getString(resultSet, 3));
			p_ptFxQryJoin.setFlag(dbManager.getString(resultSet, 4));
		}

		// The result set is closed on both the found and the not-found path before returning.
		resultSet.close();
		logger.info("DBFxQryJoinBase.findByPrimaryKey() success!");
		return p_ptFxQryJoin;
	}

	/**
	 * Appends conditions verbatim after Where, so it must be a complete SQL predicate; an empty
	 * string leaves a bare Where. FirstResult acts as a 1-based page number and MaxResults as the
	 * page size. A FirstResult of 0 or less returns every row.
	 */
	public Collection findByConditions(String conditions, int FirstResult,
			int MaxResults) throws Exception {
		String statement = "Select"
				+ " QryCode, SerialNo, JoinStr, Flag From FxQryJoin" + " Where "
				+ conditions;
		logger.debug(statement);
		Collection collection = new ArrayList();
		com.sylarix.reins.utility.dto.domain.FxQryJoinDto p_ptFxQryJoin = null;
		ResultSet resultSet = dbManager.executeQuery(statement);
		int i = 0;
		// 修改查询起始记录
		if (FirstResult > 1) {
			// For page 3 with size 10 this passes 10 * (3 - 1) = 20 to locate, the number of rows
			// before that page; page 1 needs no repositioning.
			dbManager.locate(resultSet, MaxResults * (FirstResult - 1));
		}
		// i counts rows read after locating; with size 10 the eleventh row is read, i becomes 11,
		// and the loop breaks before adding it.
		while (resultSet.next()) {
			i++;
			if (FirstResult > 0) {
				if (i > MaxResults)
					break;
			}
			p_ptFxQryJoin = new com.sylarix.reins.utility.dto.domain.FxQryJoinDto();
			p_ptFxQryJoin.setQryCode(dbManager.getString(resultSet, 1));
			p_ptFxQryJoin.setSerialNo(dbManager.getDouble(resultSet, 2));
			p_ptFxQryJoin.setJoinStr(dbManager.getString(resultSet, 3));
			p_ptFxQryJoin.setFlag(dbManager.getString(resultSet, 4));
			collection.add(p_ptFxQryJoin);
		}
		resultSet.close();
		logger.info("DBFxQryJoinBase.findByConditions() success!");
		return collection;
	}

	/**
	 * Returns all matching rows, because a FirstResult of 0 turns off both the repositioning and
	 * the size limit.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * Deletes every row that matches the raw predicate and returns the affected row count reported
	 * by executeUpdate.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		String statement = "Delete From FxQryJoin" + " Where " + conditions;
		logger.debug(statement);
		int i = dbManager.executeUpdate(statement);
		logger.info("DBFxQryJoinBase.deleteByConditions() success!");
		return i;
	}

	/**
	 * count(*) always yields exactly one row, so next is called without checking it, and the
	 * initial -1 is overwritten whenever the query succeeds.
	 */
	public int getCount(String conditions) throws Exception {
		int i = -1;
		String statement = "Select count(*) from FxQryJoin" + " Where "
				+ conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		resultSet.next();
		i = dbManager.getInt(resultSet, 1);
		resultSet.close();
		logger.info("DBFxQryJoinBase.getCount() success!");
		return i;
	}
}
