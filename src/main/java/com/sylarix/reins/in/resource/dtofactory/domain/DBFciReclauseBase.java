/*
 * Maps rows of the FciReclause table to FciReclauseDto objects and back, using one shared
 * DBManager. insert, delete, update and findByPrimaryKey build parameterized SQL: they call
 * prepareStatement first, then bind each value by position, then execute, so the manager must keep
 * the prepared statement from one call to the next. The condition-based methods append a WHERE
 * expression written by the caller and run the resulting text directly. Every read copies the six
 * columns into a new DTO in select-list order and closes the ResultSet before returning.
 * RepolicyNo together with SerialNo addresses a single row throughout.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.reins.in.dto.domain.FciReclauseDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * DBFciReclauseBase 负责 FciReclause这个表的查询更新等操作。
 */

public class DBFciReclauseBase {
	/**
	 * Set by the constructor and used by every method; each method's prepare, bind and execute
	 * calls rely on nothing else using this manager in between.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFciReclauseBase.class);

	public DBFciReclauseBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * Adds one row; the position of each column in the list must match the setX index below, and
	 * SerialNo is bound as a double.
	 */
	public void insert(FciReclauseDto fciReclauseDto) throws Exception {
		//Insert SQL
		String mainStatement = " Insert Into FciReclause ( RepolicyNo, SerialNo, YourPolicyNo, ClauseCode, ClauseTitle, Flag)";
		String statement = (mainStatement + " values(?,?,?,?,?,?)");

		//Logging SQL
		if (logger.isDebugEnabled()) {
			// Built only for the debug log and never executed; every value is wrapped in quotes
			// for reading, so a SerialNo of 3 shows as '3.0'.
			String debugStatement = (mainStatement + 
				" values(" +
				"'" + fciReclauseDto.getRepolicyNo() + "'," +
				"'" + fciReclauseDto.getSerialNo() + "'," +
				"'" + fciReclauseDto.getYourPolicyNo() + "'," +
				"'" + fciReclauseDto.getClauseCode() + "'," +
				"'" + fciReclauseDto.getClauseTitle() + "'," +
				"'" + fciReclauseDto.getFlag() + "')"
				);
			logger.debug(debugStatement);
		}

		//Execute statement
		dbManager.prepareStatement(statement);
		// Must come after prepareStatement; indexes 1–6 follow the column order in mainStatement,
		// so moving a column there means renumbering these calls.
		dbManager.setString(1, fciReclauseDto.getRepolicyNo());
		dbManager.setDouble(2, fciReclauseDto.getSerialNo());
		dbManager.setString(3, fciReclauseDto.getYourPolicyNo());
		dbManager.setString(4, fciReclauseDto.getClauseCode());
		dbManager.setString(5, fciReclauseDto.getClauseTitle());
		dbManager.setString(6, fciReclauseDto.getFlag());
		// The number of affected rows is not checked; a database failure surfaces as the exception
		// thrown by the manager.
		dbManager.executePreparedUpdate();
		logger.info("DBFciReclauseBase.insert() success!");
	}

	/**
	 * Inserts one DTO at a time in iteration order; an empty collection does nothing, and a
	 * failing element stops the loop without undoing the rows this method already inserted.
	 */
	public void insertAll(Collection dtos) throws Exception {
		Iterator i = dtos.iterator();
		while (i.hasNext()) {
			// Every element must be a FciReclauseDto, or the cast throws ClassCastException.
			FciReclauseDto fciReclauseDto = (FciReclauseDto)i.next();
			insert(fciReclauseDto);
		}
	}

	/**
	 * Removes the row whose RepolicyNo and SerialNo both match; the method does not report whether
	 * any row matched.
	 */
	public void delete(String argRepolicyNo, double argSerialNo) throws Exception {
		//Delete SQL
		String statement = " Delete From FciReclause Where " + " RepolicyNo = ? And " + " SerialNo = ?";

		//Logging SQL
		if (logger.isDebugEnabled()) {
			String debugStatement = ("Delete From FciReclause Where " + " RepolicyNo = '" + argRepolicyNo + "' And " + " SerialNo = '" + argSerialNo + "'");
			logger.debug(debugStatement);
		}

		//Execute statement
		dbManager.prepareStatement(statement);
		dbManager.setString(1, argRepolicyNo);
		dbManager.setDouble(2, argSerialNo);
		dbManager.executePreparedUpdate();
		logger.info("DBFciReclauseBase.delete() success!");
	}

	/**
	 * Rewrites the four non-key columns of the row named by the DTO's RepolicyNo and SerialNo; the
	 * key columns themselves are never changed by this statement.
	 */
	public void update(FciReclauseDto fciReclauseDto) throws Exception {
		//Update SQL
		String statement = " Update FciReclause Set"
											 + " YourPolicyNo = ?,"
											 + " ClauseCode = ?,"
											 + " ClauseTitle = ?,"
											 + " Flag = ?"
											 + " Where "
											 + " RepolicyNo = ? And "
											 + " SerialNo = ?";

		//Logging SQL
		if (logger.isDebugEnabled()) {
			String debugStatement = ("Update FciReclause Set " + 
				" RepolicyNo = '" + fciReclauseDto.getRepolicyNo() + "'," +
				" SerialNo = '" + fciReclauseDto.getSerialNo() + "'," +
				" YourPolicyNo = '" + fciReclauseDto.getYourPolicyNo() + "'," +
				" ClauseCode = '" + fciReclauseDto.getClauseCode() + "'," +
				" ClauseTitle = '" + fciReclauseDto.getClauseTitle() + "'," +
				" Flag = '" + fciReclauseDto.getFlag() + "'" +
				" Where " + 
				" RepolicyNo = '" + fciReclauseDto.getRepolicyNo() + "' And " + 
				" SerialNo = '" + fciReclauseDto.getSerialNo() + "'");
			logger.debug(debugStatement);
		}

		//Execute statement
		dbManager.prepareStatement(statement);
		// SET values take indexes 1–4 and the key takes 5–6, matching the placeholder order in the
		// statement text.
		dbManager.setString(1, fciReclauseDto.getYourPolicyNo());
		dbManager.setString(2, fciReclauseDto.getClauseCode());
		dbManager.setString(3, fciReclauseDto.getClauseTitle());
		dbManager.setString(4, fciReclauseDto.getFlag());
		dbManager.setString(5, fciReclauseDto.getRepolicyNo());
		dbManager.setDouble(6, fciReclauseDto.getSerialNo());
		dbManager.executePreparedUpdate();
		logger.info("DBFciReclauseBase.update() success!");
	}

	/**
	 * Returns null when no row matches; if more than one row matched, only the first one read is
	 * used.
	 */
	public FciReclauseDto findByPrimaryKey(String argRepolicyNo, double argSerialNo) throws Exception {
		//SELECT SQL
		String mainStatement = " Select RepolicyNo, SerialNo, YourPolicyNo, ClauseCode, ClauseTitle, Flag From FciReclause";
		String statement = mainStatement + " Where " + " RepolicyNo = ? And " + " SerialNo = ?";

		//Placeholder for query result
		FciReclauseDto fciReclauseDto = null;

		//Logging SQL
		if (logger.isDebugEnabled()) {
			String debugStatement = (mainStatement + " Where " + " RepolicyNo = '" + argRepolicyNo + "' And " + " SerialNo = '" + argSerialNo + "'");
			logger.debug(debugStatement);
		}

		//Execute SQL
		dbManager.prepareStatement(statement);
		dbManager.setString(1, argRepolicyNo);
		dbManager.setDouble(2, argSerialNo);
		ResultSet resultSet = dbManager.executePreparedQuery();

		//Retreive query result and construct return object
		if (resultSet.next()) {
			// A DTO is created only when a row exists; column indexes follow the select list in
			// mainStatement, so a new column must be added in both places.
			fciReclauseDto = new FciReclauseDto();
			fciReclauseDto.setRepolicyNo(dbManager.getString(resultSet, 1));
			fciReclauseDto.setSerialNo(dbManager.getDouble(resultSet, 2));
			fciReclauseDto.setYourPolicyNo(dbManager.getString(resultSet, 3));
			fciReclauseDto.setClauseCode(dbManager.getString(resultSet, 4));
			fciReclauseDto.setClauseTitle(dbManager.getString(resultSet, 5));
			fciReclauseDto.setFlag(dbManager.getString(resultSet, 6));
		}
		//Close resultset and return
		resultSet.close();
		logger.info("DBFciReclauseBase.findByPrimaryKey() success!");
		return fciReclauseDto;
	}

	/**
	 * conditions is appended after WHERE as written, so it must be a complete boolean SQL
	 * expression, e.g. "1=1" for every row. A pageNo of 0 or less returns all rows; otherwise at
	 * most rowsPerPage rows of page pageNo, counted from 1, are returned.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		//SELECT SQL
		String statement = "Select RepolicyNo, SerialNo, YourPolicyNo, ClauseCode, ClauseTitle, Flag From FciReclause Where " + conditions;

		//Logging SQL
		logger.debug(statement);

		//Placeholder for query result
		Collection fciReclauseDtos = new ArrayList();
		FciReclauseDto fciReclauseDto = null;

		//Execute SQL statement and retreive the result
		ResultSet resultSet = dbManager.executeQuery(statement);

		//Locate the cursor
		int cnt = 0;
		if (pageNo > 1) {
			// Skips the rows of earlier pages: pageNo 3 with rowsPerPage 10 passes 20 to locate,
			// so the loop starts at row 21; page 1 needs no skip.
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		}

		//Construct DTO objects from query result
		while (resultSet.next()) {
			cnt++;
			// cnt counts the rows read for this page; with pageNo 3 and rowsPerPage 10, the 11th
			// row read (row 31 overall) ends the loop, giving rows 21–30. A positive pageNo with
			// rowsPerPage 0 breaks on the first row and returns an empty collection.
			if (pageNo > 0 && cnt > rowsPerPage) break;
			fciReclauseDto = new FciReclauseDto();
			fciReclauseDto.setRepolicyNo(dbManager.getString(resultSet, 1));
			fciReclauseDto.setSerialNo(dbManager.getDouble(resultSet, 2));
			fciReclauseDto.setYourPolicyNo(dbManager.getString(resultSet, 3));
			fciReclauseDto.setClauseCode(dbManager.getString(resultSet, 4));
			fciReclauseDto.setClauseTitle(dbManager.getString(resultSet, 5));
			fciReclauseDto.setFlag(dbManager.getString(resultSet, 6));
			// Each row gets a new DTO, so the returned entries share no state.
			fciReclauseDtos.add(fciReclauseDto);
		}
		//Close resultset and return
		resultSet.close();
		logger.info("DBFciReclauseBase.findByConditions() success!");
		return fciReclauseDtos;
	}

	public Collection findByConditions(String conditions) throws Exception {
		// A pageNo of 0 turns off both the cursor skip and the row limit, so every matching row is
		// returned.
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * conditions forms the whole WHERE clause, so "1=1" would empty the table; returns the row
	 * count reported by executeUpdate.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		//Delete SQL
		String statement = "Delete From FciReclause Where " + conditions;

		//Execute SQL statement
		logger.debug(statement);
		int row = dbManager.executeUpdate(statement);
		logger.info("DBFciReclauseBase.deleteByConditions() success!");
		return row;
	}

	public int getCount(String conditions) throws Exception {
		// The -1 is replaced by the value read from the query's single count row before the method
		// returns.
		int count = -1;

		//SELECT SQL
		String statement = "Select count(*) from FciReclause Where " + conditions;

		//Logging SQL
		logger.debug(statement);

		//Execute statement
		ResultSet resultSet = dbManager.executeQuery(statement);

		//Get Count
		resultSet.next();
		count = dbManager.getInt(resultSet, 1);

		//Close resultset and return
		resultSet.close();
		logger.info("DBFciReclauseBase.getCount() success!");
		return count;
	}
}
