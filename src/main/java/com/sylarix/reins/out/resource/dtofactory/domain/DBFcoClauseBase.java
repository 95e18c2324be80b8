/*
 * Reads and writes rows of the FcoClause table, mapping each row to and from a four-column
 * FcoClauseDto and locating rows by NoticeNo plus the numeric SerialNo. Keyed methods use the
 * shared DBManager in a fixed order: prepareStatement, then positional binds, then execution.
 * Because prepareStatement returns nothing, the manager holds the current statement between those
 * calls. Condition-based methods instead append a caller's predicate to the SQL text and run it
 * directly.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FcoClauseDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFcoClauseBase {

	/**
	 * Set once by the constructor and used by every method here; it is protected so subclasses can
	 * issue their own SQL on the same manager.
	 */
	protected DBManager dbManager = null;

	private static Logger logger = Logger.getLogger(DBFcoClauseBase.class);

	public DBFcoClauseBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	public void insert(FcoClauseDto fcoClauseDto) throws Exception {
		String mainStatement = " Insert Into FcoClause ( NoticeNo, SerialNo, ClauseCode, ClauseTitle)";
		String statement = mainStatement + " values(?,?,?,?)";

		// The literal SQL text is built only when debug logging is on; its quoted values go to the
		// log and never reach the database.
		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement + " values("
					+ "'" + fcoClauseDto.getNoticeNo() + "'," + "'"
					+ fcoClauseDto.getSerialNo() + "'," + "'"
					+ fcoClauseDto.getClauseCode() + "'," + "'"
					+ fcoClauseDto.getClauseTitle() + "')";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);

		// Indexes follow the column order in mainStatement, and SerialNo is bound as a double, the
		// same key type that delete and findByPrimaryKey take.
		dbManager.setString(1, fcoClauseDto.getNoticeNo());
		dbManager.setDouble(2, fcoClauseDto.getSerialNo());
		dbManager.setString(3, fcoClauseDto.getClauseCode());
		dbManager.setString(4, fcoClauseDto.getClauseTitle());

		dbManager.executePreparedUpdate();

		logger.info("DBFcoClauseBase.insert() success!");
	}

	/**
	 * Calls insert once per element in iteration order. Any element that is not an FcoClauseDto
	 * fails the cast, and the first exception ends the loop after earlier rows were already sent.
	 */
	public void insertAll(Collection collection) throws Exception {
		Iterator i = collection.iterator();
		FcoClauseDto fcoClauseDto;

		while (i.hasNext()) {
			fcoClauseDto = (FcoClauseDto) i.next();
			insert(fcoClauseDto);
		}
	}

	public void delete(String noticeNo, double serialNo) throws Exception {
		String statement = " Delete From FcoClause Where "
				+ " NoticeNo = ? And "  + " SerialNo = ?";

		if (logger.isDebugEnabled()) {
			String debugStatement = "Delete From FcoClause Where "
					+ " NoticeNo = '" + noticeNo + "' And "
					+ " SerialNo = '" + serialNo + "'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);

		dbManager.setString(1, noticeNo);
		dbManager.setDouble(2, serialNo);

		dbManager.executePreparedUpdate();

		logger.info("DBFcoClauseBase.delete() success!");
	}

	/**
	 * Only ClauseCode and ClauseTitle change; NoticeNo and SerialNo from the DTO only select the
	 * row, so the key cannot be altered here.
	 */
	public void update(FcoClauseDto fcoClauseDto) throws Exception {
		String statement = " Update FcoClause Set ClauseCode = ?, ClauseTitle = ? Where "
				+ " NoticeNo = ? And  SerialNo = ?";

		if (logger.isDebugEnabled()) {
			String debugStatement = "Update FcoClause Set " + " NoticeNo = '"
					+ fcoClauseDto.getNoticeNo() + "'," + " SerialNo = '"
					+ fcoClauseDto.getSerialNo() + "'," + " ClauseCode = '"
					+ fcoClauseDto.getClauseCode() + "'," + " ClauseTitle = '"
					+ fcoClauseDto.getClauseTitle() + "'" + " Where "  + " NoticeNo = '"
					+ fcoClauseDto.getNoticeNo() + "' And " + " SerialNo = '"
					+ fcoClauseDto.getSerialNo() + "'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);

		dbManager.setString(1, fcoClauseDto.getClauseCode());
		dbManager.setString(2, fcoClauseDto.getClauseTitle());
		dbManager.setString(3, fcoClauseDto.getNoticeNo());
		dbManager.setDouble(4, fcoClauseDto.getSerialNo());

		dbManager.executePreparedUpdate();

		logger.info("DBFcoClauseBase.update() success!");
	}

	/**
	 * Returns null when nothing matches; if several rows matched, only the first is read.
	 */
	public FcoClauseDto findByPrimaryKey(String noticeNo, double serialNo) throws Exception {
		String mainStatement = " Select NoticeNo, SerialNo, ClauseCode, ClauseTitle From FcoClause";
		String statement = mainStatement + " Where "  + " NoticeNo = ? And "
				+ " SerialNo = ?";
		FcoClauseDto fcoClauseDto = null;

		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement + " Where "
					+ " NoticeNo = '" + noticeNo + "' And "
					+ " SerialNo = '" + serialNo + "'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);

		dbManager.setString(1, noticeNo);
		dbManager.setDouble(2, serialNo);

		ResultSet resultSet = dbManager.executePreparedQuery();

		// Columns are read by position in the Select list order, so the list and these getters
		// must change together.
		if (resultSet.next()) {
			fcoClauseDto = new FcoClauseDto();
			fcoClauseDto.setNoticeNo(dbManager.getString(resultSet, 1));
			fcoClauseDto.setSerialNo(dbManager.getDouble(resultSet, 2));
			fcoClauseDto.setClauseCode(dbManager.getString(resultSet, 3));
			fcoClauseDto.setClauseTitle(dbManager.getString(resultSet, 4));
		}

		resultSet.close();

		logger.info("DBFcoClauseBase.findByPrimaryKey() success!");
		return fcoClauseDto;
	}

	/**
	 * conditions is placed verbatim after Where and must be a complete predicate. For pageNo above
	 * 1, locate is asked to skip rowsPerPage*(pageNo-1) rows, and the loop stops once row exceeds
	 * rowsPerPage. For example, pageNo 3 with 10 rows per page passes 20 to locate and returns at
	 * most 10 rows. A pageNo of 0 or less skips both steps and returns every row.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		String statement = "Select NoticeNo, SerialNo, ClauseCode, ClauseTitle From FcoClause Where " + conditions;
		logger.debug(statement);
		Collection collection = new ArrayList();
		FcoClauseDto fcoClauseDto = null;
		ResultSet resultSet = dbManager.executeQuery(statement);
		int row = 0;

		if (pageNo > 1) {
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		}

		while (resultSet.next()) {
			row++;

			if (pageNo > 0 && row > rowsPerPage) {
				break;
			}

			fcoClauseDto = new FcoClauseDto();
			fcoClauseDto.setNoticeNo(dbManager.getString(resultSet, 1));
			fcoClauseDto.setSerialNo(dbManager.getDouble(resultSet, 2));
			fcoClauseDto.setClauseCode(dbManager.getString(resultSet, 3));
			fcoClauseDto.setClauseTitle(dbManager.getString(resultSet, 4));

			collection.add(fcoClauseDto);
		}

		resultSet.close();

		logger.info("DBFcoClauseBase.findByConditions() success!");
		return collection;
	}

	/**
	 * Passing pageNo 0 means locate is never called and the row limit never applies.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return findByConditions(conditions, 0, 0);
	 }

	/**
	 * Runs the appended predicate unprepared and returns the count from executeUpdate.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		String statement = "Delete From FcoClause Where " + conditions;
		logger.debug(statement);

		int count = dbManager.executeUpdate(statement);

		logger.info("DBFcoClauseBase.deleteByConditions() success!");
		return count;
	}

	public int getCount(String conditions) throws Exception {
		int count = -1;
		String statement = "Select count(*) from FcoClause Where " + conditions;
		logger.debug(statement);

		ResultSet resultSet = dbManager.executeQuery(statement);
		// count(*) always yields one row, so next() is not checked; the -1 start value is never
		// returned, because getInt either assigns or throws.
		resultSet.next();
		count = dbManager.getInt(resultSet, 1);
		resultSet.close();

		logger.info("DBFcoClauseBase.getCount() success!");
		return count;
	}

}
