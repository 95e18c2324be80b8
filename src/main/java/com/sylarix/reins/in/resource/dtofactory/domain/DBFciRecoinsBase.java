/*
 * Reads and writes rows of the FciRecoins table as FciRecoinsDto objects through one DBManager.
 * insert, delete, update and findByPrimaryKey prepare a statement, bind values by index in
 * placeholder order and then execute, so these calls must happen in that order on the same
 * manager. findByConditions, deleteByConditions and getCount take a WHERE expression written by
 * the caller and run the resulting SQL text directly. Each row read fills a new DTO's eight fields
 * in select-list order, and the ResultSet is closed before the method returns. Rows are addressed
 * by RepolicyNo together with SerialNo.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.reins.in.dto.domain.FciRecoinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * DBFciRecoinsBase 负责 FciRecoins这个表的查询更新等操作。
 */

public class DBFciRecoinsBase {
	/**
	 * Set once in the constructor and used by every method; a method's prepare, bind and execute
	 * calls assume no other statement is prepared on this manager in between.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFciRecoinsBase.class);

	public DBFciRecoinsBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * Adds one row with all eight columns; SerialNo and ShareRate are bound as doubles, the others
	 * as strings.
	 */
	public void insert(FciRecoinsDto fciRecoinsDto) throws Exception {
		//Insert SQL
		String mainStatement = " Insert Into FciRecoins ( RepolicyNo, SerialNo, YourPolicyNo, CoinsType, CoinsCode, CoinsName, ShareRate, Flag)";
		String statement = (mainStatement + " values(?,?,?,?,?,?,?,?)");

		//Logging SQL
		if (logger.isDebugEnabled()) {
			// Text for the debug log only; it is not sent to the database. Each value is quoted,
			// so a ShareRate of 0.25 appears as '0.25'.
			String debugStatement = (mainStatement + 
				" values(" +
				"'" + fciRecoinsDto.getRepolicyNo() + "'," +
				"'" + fciRecoinsDto.getSerialNo() + "'," +
				"'" + fciRecoinsDto.getYourPolicyNo() + "'," +
				"'" + fciRecoinsDto.getCoinsType() + "'," +
				"'" + fciRecoinsDto.getCoinsCode() + "'," +
				"'" + fciRecoinsDto.getCoinsName() + "'," +
				"'" + fciRecoinsDto.getShareRate() + "'," +
				"'" + fciRecoinsDto.getFlag() + "')"
				);
			logger.debug(debugStatement);
		}

		//Execute statement
		dbManager.prepareStatement(statement);
		// Indexes 1–8 follow the column list in mainStatement; changing the order there means
		// renumbering these calls.
		dbManager.setString(1, fciRecoinsDto.getRepolicyNo());
		dbManager.setDouble(2, fciRecoinsDto.getSerialNo());
		dbManager.setString(3, fciRecoinsDto.getYourPolicyNo());
		dbManager.setString(4, fciRecoinsDto.getCoinsType());
		dbManager.setString(5, fciRecoinsDto.getCoinsCode());
		dbManager.setString(6, fciRecoinsDto.getCoinsName());
		// ShareRate is the second double-typed column and is bound with setDouble, like SerialNo.
		dbManager.setDouble(7, fciRecoinsDto.getShareRate());
		dbManager.setString(8, fciRecoinsDto.getFlag());
		// The number of affected rows is not inspected; any database error reaches the caller as
		// the thrown exception.
		dbManager.executePreparedUpdate();
		logger.info("DBFciRecoinsBase.insert() success!");
	}

	/**
	 * Inserts in iteration order, one statement per element; an empty collection inserts nothing,
	 * and the first failure stops the loop, leaving earlier inserts in place as far as this method
	 * is concerned.
	 */
	public void insertAll(Collection dtos) throws Exception {
		Iterator i = dtos.iterator();
		while (i.hasNext()) {
			// Each element must be a FciRecoinsDto, or the cast throws ClassCastException.
			FciRecoinsDto fciRecoinsDto = (FciRecoinsDto)i.next();
			insert(fciRecoinsDto);
		}
	}

	/**
	 * Deletes the row with both matching key values; whether any row matched is not reported.
	 */
	public void delete(String argRepolicyNo, double argSerialNo) throws Exception {
		//Delete SQL
		String statement = " Delete From FciRecoins Where " + " RepolicyNo = ? And " + " SerialNo = ?";

		//Logging SQL
		if (logger.isDebugEnabled()) {
			String debugStatement = ("Delete From FciRecoins Where " + " RepolicyNo = '" + argRepolicyNo + "' And " + " SerialNo = '" + argSerialNo + "'");
			logger.debug(debugStatement);
		}

		//Execute statement
		dbManager.prepareStatement(statement);
		dbManager.setString(1, argRepolicyNo);
		dbManager.setDouble(2, argSerialNo);
		dbManager.executePreparedUpdate();
		logger.info("DBFciRecoinsBase.delete() success!");
	}

	/**
	 * Overwrites the six non-key columns of the row identified by the DTO's RepolicyNo and
	 * SerialNo; the key values are only used to find the row, never changed.
	 */
	public void update(FciRecoinsDto fciRecoinsDto) throws Exception {
		//Update SQL
		String statement = " Update FciRecoins Set"
											 + " YourPolicyNo = ?,"
											 + " CoinsType = ?,"
											 + " CoinsCode = ?,"
											 + " CoinsName = ?,"
											 + " ShareRate = ?,"
											 + " Flag = ?"
											 + " Where "
											 + " RepolicyNo = ? And "
											 + " SerialNo = ?";

		//Logging SQL
		if (logger.isDebugEnabled()) {
			String debugStatement = ("Update FciRecoins Set " + 
				" RepolicyNo = '" + fciRecoinsDto.getRepolicyNo() + "'," +
				" SerialNo = '" + fciRecoinsDto.getSerialNo() + "'," +
				" YourPolicyNo = '" + fciRecoinsDto.getYourPolicyNo() + "'," +
				" CoinsType = '" + fciRecoinsDto.getCoinsType() + "'," +
				" CoinsCode = '" + fciRecoinsDto.getCoinsCode() + "'," +
				" CoinsName = '" + fciRecoinsDto.getCoinsName() + "'," +
				" ShareRate = '" + fciRecoinsDto.getShareRate() + "'," +
				" Flag = '" + fciRecoinsDto.getFlag() + "'" +
				" Where " + 
				" RepolicyNo = '" + fciRecoinsDto.getRepolicyNo() + "' And " + 
				" SerialNo = '" + fciRecoinsDto.getSerialNo() + "'");
			logger.debug(debugStatement);
		}

		//Execute statement
		dbManager.prepareStatement(statement);
		// SET placeholders take indexes 1–6 and the key placeholders 7–8; adding a SET column
		// shifts the key indexes.
		dbManager.setString(1, fciRecoinsDto.getYourPolicyNo());
		dbManager.setString(2, fciRecoinsDto.getCoinsType());
		dbManager.setString(3, fciRecoinsDto.getCoinsCode());
		dbManager.setString(4, fciRecoinsDto.getCoinsName());
		dbManager.setDouble(5, fciRecoinsDto.getShareRate());
		dbManager.setString(6, fciRecoinsDto.getFlag());
		dbManager.setString(7, fciRecoinsDto.getRepolicyNo());
		dbManager.setDouble(8, fciRecoinsDto.getSerialNo());
		dbManager.executePreparedUpdate();
		logger.info("DBFciRecoinsBase.update() success!");
	}

	/**
	 * Returns null when no row has this key; if several rows matched, only the first one read is
	 * returned.
	 */
	public FciRecoinsDto findByPrimaryKey(String argRepolicyNo, double argSerialNo) throws Exception {
		//SELECT SQL
		String mainStatement = " Select RepolicyNo, SerialNo, YourPolicyNo, CoinsType, CoinsCode, CoinsName, ShareRate, Flag From FciRecoins";
		String statement = mainStatement + " Where " + " RepolicyNo = ? And " + " SerialNo = ?";

		//Placeholder for query result
		FciRecoinsDto fciRecoinsDto = null;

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
			// The DTO is created only inside this branch, which is why a miss yields the null set
			// above.
			fciRecoinsDto = new FciRecoinsDto();
			fciRecoinsDto.setRepolicyNo(dbManager.getString(resultSet, 1));
			fciRecoinsDto.setSerialNo(dbManager.getDouble(resultSet, 2));
			fciRecoinsDto.setYourPolicyNo(dbManager.getString(resultSet, 3));
			fciRecoinsDto.setCoinsType(dbManager.getString(resultSet, 4));
			fciRecoinsDto.setCoinsCode(dbManager.getString(resultSet, 5));
			fciRecoinsDto.setCoinsName(dbManager.getString(resultSet, 6));
			// ShareRate is read with getDouble to match its double type in the DTO.
			fciRecoinsDto.setShareRate(dbManager.getDouble(resultSet, 7));
			fciRecoinsDto.setFlag(dbManager.getString(resultSet, 8));
		}
		//Close resultset and return
		resultSet.close();
		logger.info("DBFciRecoinsBase.findByPrimaryKey() success!");
		return fciRecoinsDto;
	}

	/**
	 * conditions becomes the WHERE expression unchanged, so it must be valid SQL on its own, such
	 * as "1=1" for all rows. pageNo counts from 1; with pageNo 0 or less every matching row is
	 * returned, otherwise at most rowsPerPage rows.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		//SELECT SQL
		String statement = "Select RepolicyNo, SerialNo, YourPolicyNo, CoinsType, CoinsCode, CoinsName, ShareRate, Flag From FciRecoins Where " + conditions;

		//Logging SQL
		logger.debug(statement);

		//Placeholder for query result
		Collection fciRecoinsDtos = new ArrayList();
		FciRecoinsDto fciRecoinsDto = null;

		//Execute SQL statement and retreive the result
		ResultSet resultSet = dbManager.executeQuery(statement);

		//Locate the cursor
		int cnt = 0;
		if (pageNo > 1) {
			// Moves past the rows of earlier pages: pageNo 2 with rowsPerPage 5 passes 5, so
			// reading resumes at row 6.
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		}

		//Construct DTO objects from query result
		while (resultSet.next()) {
			cnt++;
			// With pageNo 2 and rowsPerPage 5, the sixth row read (row 11 overall) ends the loop,
			// so rows 6–10 are returned; if pageNo is positive and rowsPerPage is 0, the first row
			// already breaks the loop and the result is empty.
			if (pageNo > 0 && cnt > rowsPerPage) break;
			fciRecoinsDto = new FciRecoinsDto();
			fciRecoinsDto.setRepolicyNo(dbManager.getString(resultSet, 1));
			fciRecoinsDto.setSerialNo(dbManager.getDouble(resultSet, 2));
			fciRecoinsDto.setYourPolicyNo(dbManager.getString(resultSet, 3));
			fciRecoinsDto.setCoinsType(dbManager.getString(resultSet, 4));
			fciRecoinsDto.setCoinsCode(dbManager.getString(resultSet, 5));
			fciRecoinsDto.setCoinsName(dbManager.getString(resultSet, 6));
			fciRecoinsDto.setShareRate(dbManager.getDouble(resultSet, 7));
			fciRecoinsDto.setFlag(dbManager.getString(resultSet, 8));
			fciRecoinsDtos.add(fciRecoinsDto);
		}
		//Close resultset and return
		resultSet.close();
		logger.info("DBFciRecoinsBase.findByConditions() success!");
		return fciRecoinsDtos;
	}

	public Collection findByConditions(String conditions) throws Exception {
		// Passing pageNo 0 disables both the cursor move and the row limit.
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * conditions is used as the whole WHERE clause, so "1=1" removes every row; the returned value
	 * is the affected-row count from executeUpdate.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		//Delete SQL
		String statement = "Delete From FciRecoins Where " + conditions;

		//Execute SQL statement
		logger.debug(statement);
		int row = dbManager.executeUpdate(statement);
		logger.info("DBFciRecoinsBase.deleteByConditions() success!");
		return row;
	}

	public int getCount(String conditions) throws Exception {
		// Starts at -1 but is replaced by the count(*) value read from the query's single row
		// before the method returns.
		int count = -1;

		//SELECT SQL
		String statement = "Select count(*) from FciRecoins Where " + conditions;

		//Logging SQL
		logger.debug(statement);

		//Execute statement
		ResultSet resultSet = dbManager.executeQuery(statement);

		//Get Count
		resultSet.next();
		count = dbManager.getInt(resultSet, 1);

		//Close resultset and return
		resultSet.close();
		logger.info("DBFciRecoinsBase.getCount() success!");
		return count;
	}
}
