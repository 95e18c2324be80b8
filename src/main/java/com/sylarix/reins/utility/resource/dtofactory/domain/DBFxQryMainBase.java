/*
 * Reads and writes FxQryMain rows and converts each to and from FxQryMainDto; a row is keyed by
 * QryCode alone and carries QryKind, QryName, QryType, TableName and Flag. All work goes through
 * the DBManager given at construction. Single-row methods prepare a statement inside the manager,
 * bind values by position and execute it, so those steps must run in order and without another
 * call on the same manager in between. Methods taking a conditions string build their SQL by
 * appending it after Where and run it unprepared.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.reins.utility.dto.domain.FxQryMainDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFxQryMainBase {

	/**
	 * Set once by the constructor and shared by every method and by subclasses; a null value only
	 * fails when an operation first uses it.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFxQryMainBase.class);

	public DBFxQryMainBase(DBManager dBManager) {
		this.dbManager = dBManager;
	}

	/**
	 * Binds all six columns, as strings, in the order they are listed in mainStatement and runs
	 * one insert; any database error propagates to the caller.
	 */
	public void insert(FxQryMainDto p_ptFxQryMain) throws Exception {
		String mainStatement = " Insert Into FxQryMain (" + " QryKind, QryCode, QryName, QryType, TableName, Flag)";
		String statement = mainStatement + " values(?,?,?,?,?,?)";

		// Built only when debug logging is on; the quoted text is for the log and is never
		// executed.
		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement + " values(" + "'" + p_ptFxQryMain.getQryKind() + "'," + "'"
					+ p_ptFxQryMain.getQryCode() + "'," + "'" + p_ptFxQryMain.getQryName() + "'," + "'"
					+ p_ptFxQryMain.getQryType() + "'," + "'" + p_ptFxQryMain.getTableName() + "'," + "'"
					+ p_ptFxQryMain.getFlag() + "')";
			logger.debug(debugStatement);
		}

		// Parameter indexes 1 to 6 must stay aligned with the column list in mainStatement.
		dbManager.prepareStatement(statement);
		dbManager.setString(1, p_ptFxQryMain.getQryKind());
		dbManager.setString(2, p_ptFxQryMain.getQryCode());
		dbManager.setString(3, p_ptFxQryMain.getQryName());
		dbManager.setString(4, p_ptFxQryMain.getQryType());
		dbManager.setString(5, p_ptFxQryMain.getTableName());
		dbManager.setString(6, p_ptFxQryMain.getFlag());
		dbManager.executePreparedUpdate();
		logger.info("DBFxQryMainBase.insert() success!");
	}

	/**
	 * Inserts elements one by one in iteration order through insert. A non-FxQryMainDto element
	 * throws ClassCastException, and any failure stops the loop after the earlier rows were
	 * already executed. An empty collection does nothing.
	 */
	public void insertAll(Collection dtos) throws Exception {
		Iterator x = dtos.iterator();
		while (x.hasNext()) {
			com.sylarix.reins.utility.dto.domain.FxQryMainDto p_ptFxQryMain = (com.sylarix.reins.utility.dto.domain.FxQryMainDto) x
					.next();
			insert(p_ptFxQryMain);
		}
	}

	/**
	 * Deletes by QryCode alone; a code that matches nothing completes silently, because the update
	 * count is not read.
	 */
	public void delete(String p_QryCode) throws Exception {
		String statement = " Delete From FxQryMain Where " + " QryCode = ?";

		if (logger.isDebugEnabled()) {
			String debugStatement = "Delete From FxQryMain Where " + " QryCode = '" + p_QryCode + "'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);
		dbManager.setString(1, p_QryCode);
		dbManager.executePreparedUpdate();
		logger.info("DBFxQryMainBase.delete() success!");
	}

	/**
	 * Overwrites the five non-key columns of the row whose QryCode matches; QryCode is bound last,
	 * as parameter 6, because it sits in the Where part.
	 */
	public void update(com.sylarix.reins.utility.dto.domain.FxQryMainDto p_ptFxQryMain) throws Exception {
		String statement = " Update FxQryMain Set" + " QryKind = ?," + " QryName = ?," + " QryType = ?,"
				+ " TableName = ?," + " Flag = ? Where " + " QryCode = ?";

		// This log text also puts QryCode in the Set clause, so it differs slightly from the SQL
		// that actually runs.
		if (logger.isDebugEnabled()) {
			String debugStatement = "Update FxQryMain Set " + " QryKind = '" + p_ptFxQryMain.getQryKind() + "'," + " QryCode = '"
					+ p_ptFxQryMain.getQryCode() + "'," + " QryName = '" + p_ptFxQryMain.getQryName() + "'," + " QryType = '"
					+ p_ptFxQryMain.getQryType() + "'," + " TableName = '" + p_ptFxQryMain.getTableName() + "'," + " Flag = '"
					+ p_ptFxQryMain.getFlag() + "'" + " Where " + " QryCode = '" + p_ptFxQryMain.getQryCode() + "'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);
		dbManager.setString(1, p_ptFxQryMain.getQryKind());
		dbManager.setString(2, p_ptFxQryMain.getQryName());
		dbManager.setString(3, p_ptFxQryMain.getQryType());
		dbManager.setString(4, p_ptFxQryMain.getTableName());
		dbManager.setString(5, p_ptFxQryMain.getFlag());
		dbManager.setString(6, p_ptFxQryMain.getQryCode());
		dbManager.executePreparedUpdate();
		logger.info("DBFxQryMainBase.update() success!");
	}

	/**
	 * Reads at most the first matching row into a new FxQryMainDto; returns null when the code is
	 * not found.
	 */
	public FxQryMainDto findByPrimaryKey(String p_QryCode) throws Exception {
		String mainStatement = " Select"
				+ " QryKind, QryCode, QryName, QryType, TableName, Flag From FxQryMain";
		String statement = mainStatement + " Where " + " QryCode = ?";

		com.sylarix.reins.utility.dto.domain.FxQryMainDto p_ptFxQryMain = null;

		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement + " Where " + " QryCode = '" + p_QryCode + "'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);
		dbManager.setString(1, p_QryCode);
		ResultSet resultSet = dbManager.executePreparedQuery();
		if (resultSet.next()) {
			p_ptFxQryMain = new com.sylarix.reins.utility.dto.domain.FxQryMainDto();
			p_ptFxQryMain.setQryKind(dbManager.getString(resultSet, 1));
			p_ptFxQryMain.setQryCode(dbManager.getString(resultSet, 2));
			p_ptFxQryMain.setQryName(dbManager.getString(resultSet, 3));
			p_ptFxQryMain.setQryType(dbManager.getString(resultSet, 4));
			p_ptFxQryMain.setTableName(dbManager.getString(resultSet, 5));
			p_ptFxQryMain.setFlag(dbManager.getString(resultSet, 6));
		}

		// Closed on both paths, whether a row was found or not.
		resultSet.close();
		logger.info("DBFxQryMainBase.findByPrimaryKey() success!");
		return p_ptFxQryMain;
	}

	/**
	 * conditions is inserted verbatim after Where and must be a full SQL predicate; an empty
	 * string leaves a bare Where. FirstResult is a 1-based page number and MaxResults the page
	 * size. A FirstResult of 0 or less disables paging and returns all rows.
	 */
	public Collection findByConditions(String conditions, int FirstResult, int MaxResults) throws Exception {
		String statement = "Select" + " QryKind, QryCode, QryName, QryType, TableName, Flag From FxQryMain" + " Where "
				+ conditions;
		logger.debug(statement);
		Collection collection = new ArrayList();
		com.sylarix.reins.utility.dto.domain.FxQryMainDto p_ptFxQryMain = null;
		ResultSet resultSet = dbManager.executeQuery(statement);
		int i = 0;
		// 修改查询起始记录
		if (FirstResult > 1) {
			// Page 2 with size 25 passes 25 * (2 - 1) = 25 to locate, skipping the first page; for
			// page 1 the cursor is left where it is.
			dbManager.locate(resultSet, MaxResults * (FirstResult - 1));
		}
		// When paging, the row that takes i past MaxResults ends the loop without being added, so
		// at most MaxResults dtos are returned.
		while (resultSet.next()) {
			i++;
			if (FirstResult > 0) {
				if (i > MaxResults)
					break;
			}
			p_ptFxQryMain = new com.sylarix.reins.utility.dto.domain.FxQryMainDto();
			p_ptFxQryMain.setQryKind(dbManager.getString(resultSet, 1));
			p_ptFxQryMain.setQryCode(dbManager.getString(resultSet, 2));
			p_ptFxQryMain.setQryName(dbManager.getString(resultSet, 3));
			p_ptFxQryMain.setQryType(dbManager.getString(resultSet, 4));
			p_ptFxQryMain.setTableName(dbManager.getString(resultSet, 5));
			p_ptFxQryMain.setFlag(dbManager.getString(resultSet, 6));
			collection.add(p_ptFxQryMain);
		}
		resultSet.close();
		logger.info("DBFxQryMainBase.findByConditions() success!");
		return collection;
	}

	/**
	 * Passes FirstResult 0, so no repositioning or size limit applies and every matching row is
	 * returned.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * Removes all rows that match the raw predicate and returns how many rows executeUpdate
	 * reported as affected.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		String statement = "Delete From FxQryMain" + " Where " + conditions;
		logger.debug(statement);
		int i = dbManager.executeUpdate(statement);
		logger.info("DBFxQryMainBase.deleteByConditions() success!");
		return i;
	}

	/**
	 * A count(*) query always returns one row, so the unchecked next is enough; -1 only survives
	 * if the query itself throws before assignment, and then it is never returned.
	 */
	public int getCount(String conditions) throws Exception {
		int i = -1;
		String statement = "Select count(*) from FxQryMain" + " Where " + conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		resultSet.next();
		i = dbManager.getInt(resultSet, 1);
		resultSet.close();
		logger.info("DBFxQryMainBase.getCount() success!");
		return i;
	}
}
