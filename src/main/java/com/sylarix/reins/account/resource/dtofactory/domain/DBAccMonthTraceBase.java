/*
 * Reads and writes AccMonthTrace rows as AccMonthTraceDto objects through one DBManager supplied
 * to the constructor. Rows are identified by CenterCode, AccBookType, AccBookCode and YearMonth:
 * insert, update, delete and findByPrimaryKey bind these as prepared-statement parameters, while
 * findByConditions, deleteByConditions and getCount append a caller-supplied condition string
 * directly to the SQL text. Each prepared-statement method first calls prepareStatement, then the
 * setString calls, then executes, all on the shared DBManager, so the bind calls apply to whatever
 * statement was most recently prepared there. When debug logging is enabled, a copy of the SQL
 * with the values quoted inline is written to the log; that text is never executed.
 */
package com.sylarix.reins.account.resource.dtofactory.domain;

import com.sylarix.reins.account.dto.domain.AccMonthTraceDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBAccMonthTraceBase {

	/**
	 * Protected so that subclasses use the same connection wrapper; it is null only if the
	 * constructor is given null.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBAccMonthTraceBase.class);

	public DBAccMonthTraceBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	public void insert(AccMonthTraceDto accMonthTraceDto) throws Exception {
		// The column order here fixes the parameter indices: CenterCode is bound at 1 and Flag at
		// 8, so adding or reordering a column means renumbering every setString below.
		String mainStatement = " Insert Into AccMonthTrace ( CenterCode, AccBookType, AccBookCode, YearMonth, AccMonthStat, ConvYearMonth, NumOrder, Flag)";
		String statement = mainStatement
				+ " values(?,?,?,?,?,?,?,?)";

		// The logged text is only built when debug logging is enabled, which avoids the string
		// concatenation otherwise.
		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement
					+ " values("
					+ "'"
					+ accMonthTraceDto.getCenterCode()
					+ "',"
					+ "'"
					+ accMonthTraceDto.getAccBookType()
					+ "',"
					+ "'"
					+ accMonthTraceDto.getAccBookCode()
					+ "',"
					+ "'"
					+ accMonthTraceDto.getYearMonth()
					+ "',"
					+ "'"
					+ accMonthTraceDto.getAccMonthStat()
					+ "',"
					+ "'"
					+ accMonthTraceDto.getConvYearMonth()
					+ "',"
					+ "'"
					+ accMonthTraceDto.getNumOrder()
					+ "',"
					+ "'"
					+ accMonthTraceDto.getFlag()
					+ "')";
			logger.debug(debugStatement);
		}
		// The statement must be prepared before any setString call, because the parameter indices
		// refer to this statement.
		dbManager.prepareStatement(statement);
		dbManager.setString(1, accMonthTraceDto.getCenterCode());
		dbManager.setString(2, accMonthTraceDto.getAccBookType());
		dbManager.setString(3, accMonthTraceDto.getAccBookCode());
		dbManager.setString(4, accMonthTraceDto.getYearMonth());
		dbManager.setString(5, accMonthTraceDto.getAccMonthStat());
		dbManager.setString(6, accMonthTraceDto.getConvYearMonth());
		dbManager.setString(7, accMonthTraceDto.getNumOrder());
		dbManager.setString(8, accMonthTraceDto.getFlag());
		dbManager.executePreparedUpdate();
		logger.info("DBAccMonthTraceBase.insert() success!");
	}

	/**
	 * Inserts one row per element, in iteration order; an element that is not an AccMonthTraceDto
	 * throws ClassCastException, and rows already inserted are not removed by this method.
	 */
	public void insertAll(Collection collection) throws Exception {
		Iterator i = collection.iterator();
		while (i.hasNext()) {
			AccMonthTraceDto dto = (AccMonthTraceDto) i.next();
			insert(dto);
		}
	}

	/**
	 * Removes the row matching all four key values; the affected-row count is discarded, so no
	 * error is raised when nothing matches.
	 */
	public void delete(String centerCode, String accBookType,
			String accBookCode, String yearMonth) throws Exception {

		String statement = " Delete From AccMonthTrace Where  CenterCode = ?"
				+ " And  AccBookType = ?" + " And  AccBookCode = ?"
				+ " And  YearMonth = ?";

		if (logger.isDebugEnabled()) {
			String debugStatement = "Delete From AccMonthTrace Where " + " CenterCode = '"
					+ centerCode + "'" + " And " + " AccBookType = '"
					+ accBookType + "'" + " And " + " AccBookCode = '"
					+ accBookCode + "'" + " And " + " YearMonth = '"
					+ yearMonth + "'";
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		dbManager.setString(1, centerCode);
		dbManager.setString(2, accBookType);
		dbManager.setString(3, accBookCode);
		dbManager.setString(4, yearMonth);
		dbManager.executePreparedUpdate();
		logger.info("DBAccMonthTraceBase.delete() success!");
	}

	public void update(AccMonthTraceDto accMonthTraceDto) throws Exception {

		// The Set values take parameters 1 to 4 and the four key columns take 5 to 8, so update
		// changes only the non-key columns and can never change a row's key.
		String statement = " Update AccMonthTrace "
				+ "Set AccMonthStat = ?," + " ConvYearMonth = ?," + " NumOrder = ?," + " Flag = ?" + " Where "
				+ " CenterCode = ?" + " And "
				+ " AccBookType = ?" + " And "
				+ " AccBookCode = ?" + " And "
				+ " YearMonth = ?";

		if (logger.isDebugEnabled()) {
			// This log text also lists the key columns in the Set part, so it does not match the
			// statement that is actually executed.
			String debugStatement = "Update AccMonthTrace "
					+ "Set "
					+ " CenterCode = '"
					+ accMonthTraceDto.getCenterCode()
					+ "',"
					+ " AccBookType = '"
					+ accMonthTraceDto.getAccBookType()
					+ "',"
					+ " AccBookCode = '"
					+ accMonthTraceDto.getAccBookCode()
					+ "',"
					+ " YearMonth = '"
					+ accMonthTraceDto.getYearMonth()
					+ "',"
					+ " AccMonthStat = '"
					+ accMonthTraceDto.getAccMonthStat()
					+ "',"
					+ " ConvYearMonth = '"
					+ accMonthTraceDto.getConvYearMonth()
					+ "',"
					+ " NumOrder = '"
					+ accMonthTraceDto.getNumOrder()
					+ "',"
					+ " Flag = '"
					+ accMonthTraceDto.getFlag()
					+ "'"

					+ " Where "

					+ " CenterCode = '"
					+ accMonthTraceDto.getCenterCode()
					+ "'"
					+ " And "
					+ " AccBookType = '"
					+ accMonthTraceDto.getAccBookType()
					+ "'"
					+ " And "
					+ " AccBookCode = '"
					+ accMonthTraceDto.getAccBookCode()
					+ "'"
					+ " And "
					+ " YearMonth = '" + accMonthTraceDto.getYearMonth() + "'";

			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);
		dbManager.setString(1, accMonthTraceDto.getAccMonthStat());
		dbManager.setString(2, accMonthTraceDto.getConvYearMonth());
		dbManager.setString(3, accMonthTraceDto.getNumOrder());
		dbManager.setString(4, accMonthTraceDto.getFlag());
		dbManager.setString(5, accMonthTraceDto.getCenterCode());
		dbManager.setString(6, accMonthTraceDto.getAccBookType());
		dbManager.setString(7, accMonthTraceDto.getAccBookCode());
		dbManager.setString(8, accMonthTraceDto.getYearMonth());
		dbManager.executePreparedUpdate();
		logger.info("DBAccMonthTraceBase.update() success!");
	}

	public AccMonthTraceDto findByPrimaryKey(String centerCode,
			String accBookType, String accBookCode, String yearMonth)
			throws Exception {
		String mainStatement = " Select CenterCode, AccBookType, AccBookCode, YearMonth, AccMonthStat, ConvYearMonth, "
				+ "NumOrder, Flag From AccMonthTrace";
		String statement = mainStatement + " Where " + " CenterCode = ?"
				+ " And " + " AccBookType = ?" + " And "
				+ " AccBookCode = ?" + " And " + " YearMonth = ?";

		ResultSet resultSet = null;
		AccMonthTraceDto accMonthTraceDto = null;

		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement + " Where "
					+ " CenterCode = '" + centerCode + "'" + " And "

					+ " AccBookType = '" + accBookType + "'" + " And "

					+ " AccBookCode = '" + accBookCode + "'" + " And "

					+ " YearMonth = '" + yearMonth + "'";

			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);

		dbManager.setString(1, centerCode);
		dbManager.setString(2, accBookType);
		dbManager.setString(3, accBookCode);
		dbManager.setString(4, yearMonth);

		resultSet = dbManager.executePreparedQuery();

		// Only the first row is read; when no row matches, the method returns null rather than an
		// empty DTO.
		if (resultSet.next()) {
			accMonthTraceDto = new AccMonthTraceDto();
			accMonthTraceDto.setCenterCode(dbManager.getString(resultSet, 1));
			accMonthTraceDto
					.setAccBookType(dbManager.getString(resultSet, 2));
			accMonthTraceDto
					.setAccBookCode(dbManager.getString(resultSet, 3));
			accMonthTraceDto.setYearMonth(dbManager.getString(resultSet, 4));
			accMonthTraceDto.setAccMonthStat(dbManager.getString(resultSet,
					5));
			accMonthTraceDto.setConvYearMonth(dbManager.getString(
					resultSet, 6));
			accMonthTraceDto.setNumOrder(dbManager.getString(resultSet, 7));
			accMonthTraceDto.setFlag(dbManager.getString(resultSet, 8));
		}
		resultSet.close();
		logger.info("DBAccMonthTraceBase.findByPrimaryKey() success!");
		return accMonthTraceDto;
	}

	/**
	 * The conditions string follows "Where" with nothing added, so it must be a complete SQL
	 * condition; an empty string leaves a bare Where in the statement. Paging rule: pageNo 0
	 * returns every row, while pageNo 1 or higher returns at most rowsPerPage rows starting at
	 * that page.
	 */
	public Collection findByConditions(String conditions, int pageNo,
			int rowsPerPage) throws Exception {
		String statement = "Select CenterCode, AccBookType, AccBookCode, "
				+ "YearMonth, AccMonthStat, ConvYearMonth, NumOrder, Flag From AccMonthTrace Where "
				+ conditions;
		logger.debug(statement);
		Collection collection = new ArrayList();
		AccMonthTraceDto accMonthTraceDto = null;
		ResultSet resultSet = dbManager.executeQuery(statement);

		int counter = 0;

		// 分页查询时，先定位到第pageNo页的起始记录
		if (pageNo > 1) {
			// Example: pageNo 3 with rowsPerPage 20 passes 40 to locate, so reading starts after
			// the first two pages of 20 rows.
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		}

		while (resultSet.next()) {
			// The counter is increased before the limit check, so the row that makes it exceed
			// rowsPerPage has already been read but is not added; with rowsPerPage 20 the 21st row
			// triggers the break.
			counter++;

			// 当需要分页并且counter大于pageNo这页所允许显示的最大值时，跳出数据集合的循环
			if (pageNo > 0 && counter > rowsPerPage) {
				break;
			}

			accMonthTraceDto = new AccMonthTraceDto();
			accMonthTraceDto.setCenterCode(dbManager.getString(resultSet, 1));
			accMonthTraceDto
					.setAccBookType(dbManager.getString(resultSet, 2));
			accMonthTraceDto
					.setAccBookCode(dbManager.getString(resultSet, 3));
			accMonthTraceDto.setYearMonth(dbManager.getString(resultSet, 4));
			accMonthTraceDto.setAccMonthStat(dbManager.getString(resultSet,
					5));
			accMonthTraceDto.setConvYearMonth(dbManager.getString(
					resultSet, 6));
			accMonthTraceDto.setNumOrder(dbManager.getString(resultSet, 7));
			accMonthTraceDto.setFlag(dbManager.getString(resultSet, 8));

			collection.add(accMonthTraceDto);
		}

		resultSet.close();
		logger.info("DBAccMonthTraceBase.findByConditions() success!");
		return collection;
	}

	public Collection findByConditions(String conditions) throws Exception {
		// Passing pageNo 0 turns off paging, so every matching row is returned.
		return findByConditions(conditions, 0, 0);
	}

	public int deleteByConditions(String conditions) throws Exception {
		// The conditions text is appended directly after "Where", as in findByConditions; the
		// returned value is the number of rows deleted, as reported by executeUpdate.
		String statement = "Delete From AccMonthTrace Where " + conditions;
		logger.debug(statement);
		int rowCount = dbManager.executeUpdate(statement);
		logger.info("DBAccMonthTraceBase.deleteByConditions() success!");
		return rowCount;
	}

	public int getCount(String conditions) throws Exception {

		int rowCount = -1;
		String statement = "Select count(*) from AccMonthTrace Where "
				+ conditions;
		logger.debug(statement);
		ResultSet resultSet = dbManager.executeQuery(statement);
		// The result of next() is not checked, because a count(*) query with no grouping always
		// returns exactly one row; the -1 above is always replaced by that count.
		resultSet.next();
		rowCount = dbManager.getInt(resultSet, 1);
		resultSet.close();
		logger.info("DBAccMonthTraceBase.getCount() success!");
		return rowCount;
	}

}
