/*
 * Maps rows of the FpoClause table to FpoClauseDto objects and back, through one DBManager given
 * at construction. Keyed methods find a row by EndorNo plus SerialNo. They bind values with
 * prepareStatement, then the set calls, then an execute call, because the set calls fill the
 * statement last prepared on the shared manager. The condition-based methods append the caller's
 * text after Where and run it directly, and findByConditions can return a single page of rows.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FpoClauseDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFpoClauseBase {

	/** member */
	protected DBManager dbManager = null;

	/** Logger */
	private static Logger logger = Logger.getLogger(DBFpoClauseBase.class);

	/**
	 * constructor
	 * 
	 * @param aDBManager
	 *            database manager
	 */
	public DBFpoClauseBase(DBManager aDBManager) {
		// The manager is stored, not created, so every statement from this object runs through
		// whatever manager the caller supplied.
		dbManager = aDBManager;
	}

	/**
	 * insert FpoClause
	 * 
	 * @param aFpoClauseDto
	 *            setting value
	 * @exception Exception
	 */
	public void insert(FpoClauseDto aFpoClauseDto) throws Exception {
		String mainStatement = " Insert Into FpoClause ( EndorNo, NoticeNo, SerialNo, ClauseCode, ClauseTitle, Flag)";
		String statement = mainStatement
				+ " values(?,?,?,?,?,?)";
		/** if logger is debug */
		if (logger.isDebugEnabled()) {
			// This text is built only when debug logging is on, so the concatenation costs nothing
			// otherwise. It is log output only, because the executed statement binds its values as
			// parameters.
			String debugStatement = mainStatement
					+ " values('"
					+ aFpoClauseDto.getEndorNo()
					+ "',"
					+ "'"
					+ aFpoClauseDto.getNoticeNo()
					+ "',"
					+ "'"
					+ aFpoClauseDto.getSerialNo()
					+ "',"
					+ "'"
					+ aFpoClauseDto.getClauseCode()
					+ "',"
					+ "'"
					+ aFpoClauseDto.getClauseTitle()
					+ "',"
					+ "'"
					+ aFpoClauseDto.getFlag()
					+ "')";
			logger.debug(debugStatement);
		}
		// The set calls below fill the placeholders of the statement prepared here, so
		// prepareStatement must come first, and nothing else may be prepared on dbManager before
		// the execute call.
		dbManager.prepareStatement(statement);
		dbManager.setString(1, aFpoClauseDto.getEndorNo());
		dbManager.setString(2, aFpoClauseDto.getNoticeNo());
		dbManager.setDouble(3, aFpoClauseDto.getSerialNo());
		dbManager.setString(4, aFpoClauseDto.getClauseCode());
		dbManager.setString(5, aFpoClauseDto.getClauseTitle());
		dbManager.setString(6, aFpoClauseDto.getFlag());
		dbManager.executePreparedUpdate();
		logger.info("DBFpoClauseBase.insert() success!");
	}

	/**
	 * insert related record to FpoClause
	 * 
	 * @param aCollFpoClause
	 *            the inserted record of collection
	 * @exception Exception
	 */
	public void insertAll(Collection aCollFpoClause) throws Exception {
		// Inserts one row per element, in iteration order. An element that is not an FpoClauseDto
		// raises ClassCastException, and a null element fails at its first getter call.
		Iterator i = aCollFpoClause.iterator();
		FpoClauseDto tFpoClauseDto = null;
		while (i.hasNext()) {
			tFpoClauseDto = (FpoClauseDto) i.next();
			// Each call prepares its own statement, so there is no batching, and an exception ends
			// the loop after the earlier rows have already executed.
			insert(tFpoClauseDto);
		}
	}

	/**
	 * delete related record from FpoClause
	 * 
	 * @param aEndorNo
	 *            primary key
	 * @param aSerialNo
	 *            primary key
	 * @exception Exception
	 */
	public void delete(String aEndorNo, double aSerialNo) throws Exception {
		String statement = " Delete From FpoClause Where "
				+ " EndorNo = ? And "
				+ " SerialNo = ?";

		/** if logger is debug */
		if (logger.isDebugEnabled()) {
			String debugStatement = "Delete From FpoClause Where " + " EndorNo = '"
					+ aEndorNo + "'" + " And " + " SerialNo = '" + aSerialNo
					+ "'";
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		dbManager.setString(1, aEndorNo);
		dbManager.setDouble(2, aSerialNo);
		dbManager.executePreparedUpdate();
		logger.info("DBFpoClauseBase.delete() success!");
	}

	/**
	 * update related record from FpoClause
	 * 
	 * @param aFpoClauseDto
	 *            setting value
	 * @exception Exception
	 */
	public void update(FpoClauseDto aFpoClauseDto) throws Exception {
		// Only NoticeNo, ClauseCode, ClauseTitle and Flag change. EndorNo and SerialNo serve only
		// as the key, so a DTO carrying a different key targets a different row.
		String statement = " Update FpoClause Set"
				+ " NoticeNo = ?,"
				+ " ClauseCode = ?,"
				+ " ClauseTitle = ?,"
				+ " Flag = ?"
				+ " Where "
				+ " EndorNo = ? And "
				+ " SerialNo = ?";

		/** if logger is debug */
		if (logger.isDebugEnabled()) {
			String debugStatement = "Update FpoClause Set " + " EndorNo = '"
					+ aFpoClauseDto.getEndorNo() + "'," + " NoticeNo = '"
					+ aFpoClauseDto.getNoticeNo() + "'," + " SerialNo = '"
					+ aFpoClauseDto.getSerialNo() + "'," + " ClauseCode = '"
					+ aFpoClauseDto.getClauseCode() + "'," + " ClauseTitle = '"
					+ aFpoClauseDto.getClauseTitle() + "'," + " Flag = '"
					+ aFpoClauseDto.getFlag() + "'" + " Where "
					+ " EndorNo = '" + aFpoClauseDto.getEndorNo() + "' And "

					+ " SerialNo = '" + aFpoClauseDto.getSerialNo() + "'";
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		// Indexes follow the placeholder order: the four Set columns come first, then the key
		// columns at 5 and 6.
		dbManager.setString(1, aFpoClauseDto.getNoticeNo());
		dbManager.setString(2, aFpoClauseDto.getClauseCode());
		dbManager.setString(3, aFpoClauseDto.getClauseTitle());
		dbManager.setString(4, aFpoClauseDto.getFlag());
		dbManager.setString(5, aFpoClauseDto.getEndorNo());
		dbManager.setDouble(6, aFpoClauseDto.getSerialNo());
		dbManager.executePreparedUpdate();
		logger.info("DBFpoClauseBase.update() success!");
	}


	/**
	 * find record from FpoClause by primary key
	 * 
	 * @param aEndorNo
	 *            primary key
	 * @param aSerialNo
	 *            primary key
	 * @return FpoClauseDto
	 * @exception Exception
	 */
	public FpoClauseDto findByPrimaryKey(String aEndorNo, double aSerialNo)
			throws Exception {
		String mainStatement = " Select EndorNo, NoticeNo, SerialNo, ClauseCode, ClauseTitle, Flag From FpoClause";
		String statement = mainStatement + " Where "
				+ " EndorNo = ? And "
				+ " SerialNo = ?";
		// Stays null when no row matches, which is how callers tell a missing key from a found
		// row.
		FpoClauseDto tFpoClauseDto = null;

		/**
		 * resultSet,if resultSet.next() then FpoClause append record to
		 * FpoClauseDto
		 */
		/** if logger is debug */
		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement + " Where "
					+ " EndorNo = '" + aEndorNo + "'" + " And "

					+ " SerialNo = '" + aSerialNo + "'";
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		dbManager.setString(1, aEndorNo);
		dbManager.setDouble(2, aSerialNo);
		ResultSet resultSet = dbManager.executePreparedQuery();
		/** copy resultSet to FpoClauseDto */
		if (resultSet.next()) {
			tFpoClauseDto = new FpoClauseDto();
			// Column indexes 1 to 6 follow the select list in mainStatement, so reordering that
			// list means changing these indexes too.
			tFpoClauseDto.setEndorNo(dbManager.getString(resultSet, 1));
			tFpoClauseDto.setNoticeNo(dbManager.getString(resultSet, 2));
			tFpoClauseDto.setSerialNo(dbManager.getDouble(resultSet, 3));
			tFpoClauseDto.setClauseCode(dbManager.getString(resultSet, 4));
			tFpoClauseDto.setClauseTitle(dbManager.getString(resultSet, 5));
			tFpoClauseDto.setFlag(dbManager.getString(resultSet, 6));
		}
		resultSet.close();

		logger.info("DBFpoClauseBase.findByPrimaryKey() success!");
		return tFpoClauseDto;
	}

	// 获取查询条件下的所有结果
	/**
	 * @param aConditions
	 *            search condition
	 * @param aPageNumber
	 *            page number
	 * @param aPageRecordNum
	 *            how much records will be returned
	 * @return CollFpoClause colection
	 */
	public Collection findByConditions(String aConditions, int aPageNumber,
			int aPageRecordNum) throws Exception {
		// The conditions text is appended verbatim after Where, so it must be a complete predicate
		// the database accepts.
		String statement = "Select EndorNo, NoticeNo, SerialNo, ClauseCode, ClauseTitle, Flag From FpoClause Where " + aConditions;
		logger.debug(statement); // log the whole SQL statement
		Collection tCollFpoClause = new ArrayList();
		FpoClauseDto tFpoClauseDto = null;

		ResultSet results = dbManager.executeQuery(statement);
		int fetchCount = 0;
		/** 定位到指定页的起始记录 */
		if (aPageNumber > 1) {
			// The offset is the number of rows on earlier pages. For page 3 at 10 rows per page it
			// is 10 * (3 - 1) = 20, so reading continues with that page's own rows.
			dbManager.locate(results, aPageRecordNum * (aPageNumber - 1));
		}
		while (results.next()) {
			fetchCount++;
			// With paging on, reading row aPageRecordNum + 1 triggers the break, so page 3 of 10
			// yields at most rows 21 to 30. A page number of 0 or below skips this check and
			// returns every row. Page 1 with a page size of 0 returns an empty collection.
			if (aPageNumber > 0 && fetchCount > aPageRecordNum) {
				break;
			}
			/** populate to FpoClauseDto 一行记录，将此记录填入 DTO */
			tFpoClauseDto = new FpoClauseDto();
			tFpoClauseDto.setEndorNo(dbManager.getString(results, 1));
			tFpoClauseDto.setNoticeNo(dbManager.getString(results, 2));
			tFpoClauseDto.setSerialNo(dbManager.getDouble(results, 3));
			tFpoClauseDto.setClauseCode(dbManager.getString(results, 4));
			tFpoClauseDto.setClauseTitle(dbManager.getString(results, 5));
			tFpoClauseDto.setFlag(dbManager.getString(results, 6));
			tCollFpoClause.add(tFpoClauseDto);
		}
		results.close();
		logger.info("DBFpoClauseBase.findByConditions() success!");
		return (tCollFpoClause);
	}

	/**
	 * get all records conform the search condition(no page)
	 * 
	 * @param aConditions
	 *            search condition
	 * @return CollFpoClause colection
	 */
	public Collection findByConditions(String aConditions) throws Exception {
		// Page number 0 turns off both the offset and the size limit, so every matching row comes
		// back.
		return findByConditions(aConditions, 0, 0);

	}

	/**
	 * 根据条件删除相关数据
	 * 
	 * @param aConditions
	 *            条件
	 * @return int 实际删除的记录数
	 */
	public int deleteByConditions(String aConditions) throws Exception {
		// Removes every row the predicate matches, not one keyed row, and returns the affected-row
		// count reported by executeUpdate.
		String statement = "Delete From FpoClause Where " + aConditions;
		logger.debug(statement); // log the whole SQL statement
		int count = dbManager.executeUpdate(statement);
		logger.info("DBFpoClauseBase.deleteByConditions() success!");
		return count;
	}

	/**
	 * Count the FpoClause
	 * 
	 * @param aConditions
	 *            condition
	 * @return count:the number of result
	 */
	public int getCount(String aConditions) throws Exception {
		// The -1 is always overwritten: a count with no grouping yields exactly one row, so the
		// next call below lands on it.
		int result = -1;
		String statement = "Select count(*) from FpoClause Where "
				+ aConditions;
		logger.debug(statement); // log the whole SQL statement
		ResultSet resultSet = dbManager.executeQuery(statement);
		resultSet.next();
		result = dbManager.getInt(resultSet, 1);
		resultSet.close();
		logger.info("DBFpoClauseBase.getCount() success!");
		return result;
	}
}
