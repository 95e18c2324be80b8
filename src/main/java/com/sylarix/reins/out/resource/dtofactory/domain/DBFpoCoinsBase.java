/*
 * Reads and writes FpoCoins rows as FpoCoinsDto objects through a shared DBManager held in a
 * protected field that subclasses may use. Keyed methods identify a row by EndorNo plus CoinsCode.
 * Each keyed method prepares a statement on the manager, binds the parameters by index, then
 * executes, and that order is required because the bindings apply to the most recently prepared
 * statement. Condition methods append raw predicate text after Where; findByConditions pages by
 * offset and page size, and its one-argument form returns everything.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FpoCoinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFpoCoinsBase {
	/** member */
	protected DBManager dbManager = null;

	/** Logger */
	private static Logger logger = Logger.getLogger(DBFpoCoinsBase.class);

	/**
	 * constructor
	 * 
	 * @param aDBManager
	 *            database manager
	 */
	public DBFpoCoinsBase(DBManager aDBManager) {
		// The given manager is kept as is, so all statements from this object go through that
		// caller's manager.
		dbManager = aDBManager;
	}

	/**
	 * insert FpoCoins
	 * 
	 * @param aFpoCoinsDto
	 *            setting value
	 * @exception Exception
	 */
	public void insert(FpoCoinsDto aFpoCoinsDto) throws Exception {
		// One column list feeds both the executed statement and the debug text, keeping the eleven
		// placeholders in the order of the set calls below.
		String mainStatement = " Insert Into FpoCoins ( EndorNo, NoticeNo, PolicyNo, SerialNo, CoinsType, CoinsCode, CoinsName, ShareRate, RetentionRate, RetentionFlag, Flag)";
		String statement = mainStatement
				+ " values(?,?,?,?,?,?,?,?,?,?,?)";
		/** if logger is debug */
		if (logger.isDebugEnabled()) {
			// This text is assembled only under debug logging and is never executed. The real
			// statement receives its values as bound parameters.
			String debugStatement = mainStatement
					+ " values('"
					+ aFpoCoinsDto.getEndorNo()
					+ "',"
					+ "'"
					+ aFpoCoinsDto.getNoticeNo()
					+ "',"
					+ "'"
					+ aFpoCoinsDto.getPolicyNo()
					+ "',"
					+ "'"
					+ aFpoCoinsDto.getSerialNo()
					+ "',"
					+ "'"
					+ aFpoCoinsDto.getCoinsType()
					+ "',"
					+ "'"
					+ aFpoCoinsDto.getCoinsCode()
					+ "',"
					+ "'"
					+ aFpoCoinsDto.getCoinsName()
					+ "',"
					+ "'"
					+ aFpoCoinsDto.getShareRate()
					+ "',"
					+ "'"
					+ aFpoCoinsDto.getRetentionRate()
					+ "',"
					+ "'"
					+ aFpoCoinsDto.getRetentionFlag()
					+ "',"
					+ "'"
					+ aFpoCoinsDto.getFlag()
					+ "')";
			logger.debug(debugStatement);
		}
		// The eleven set calls must follow this prepare and use the same order as the column list.
		// Index 4 is SerialNo, and 8 and 9 are the two rates, all bound as doubles.
		dbManager.prepareStatement(statement);
		dbManager.setString(1, aFpoCoinsDto.getEndorNo());
		dbManager.setString(2, aFpoCoinsDto.getNoticeNo());
		dbManager.setString(3, aFpoCoinsDto.getPolicyNo());
		dbManager.setDouble(4, aFpoCoinsDto.getSerialNo());
		dbManager.setString(5, aFpoCoinsDto.getCoinsType());
		dbManager.setString(6, aFpoCoinsDto.getCoinsCode());
		dbManager.setString(7, aFpoCoinsDto.getCoinsName());
		dbManager.setDouble(8, aFpoCoinsDto.getShareRate());
		dbManager.setDouble(9, aFpoCoinsDto.getRetentionRate());
		dbManager.setString(10, aFpoCoinsDto.getRetentionFlag());
		dbManager.setString(11, aFpoCoinsDto.getFlag());
		dbManager.executePreparedUpdate();
		logger.info("DBFpoCoinsBase.insert() success!");
	}

	/**
	 * insert related record to FpoCoins
	 * 
	 * @param aCollFpoCoins
	 *            the inserted record of collection
	 * @exception Exception
	 */
	public void insertAll(Collection aCollFpoCoins) throws Exception {
		// Calls insert once per element, in order. A non-FpoCoinsDto element throws
		// ClassCastException, and a null element fails when its getters are called.
		Iterator i = aCollFpoCoins.iterator();
		FpoCoinsDto tFpoCoinsDto = null;
		while (i.hasNext()) {
			tFpoCoinsDto = (FpoCoinsDto) i.next();
			// There is no batching: each element prepares and executes separately, and an
			// exception stops the loop with earlier rows already sent.
			insert(tFpoCoinsDto);
		}
	}

	/**
	 * delete related record from FpoCoins
	 * 
	 * @param aEndorNo
	 *            primary key
	 * @param aCoinsCode
	 *            primary key
	 * @exception Exception
	 */
	public void delete(String aEndorNo, String aCoinsCode) throws Exception {
		// Both key parts are strings here, unlike the double SerialNo key of FpoClause. The update
		// count is discarded, so a key that matches nothing is not reported.
		String statement = " Delete From FpoCoins Where "
				+ " EndorNo = ? And "
				+ " CoinsCode = ?";

		/** if logger is debug */
		if (logger.isDebugEnabled()) {
			String debugStatement = "Delete From FpoCoins Where " + " EndorNo = '"
					+ aEndorNo + "'" + " And " + " CoinsCode = '" + aCoinsCode
					+ "'";
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		dbManager.setString(1, aEndorNo);
		dbManager.setString(2, aCoinsCode);
		dbManager.executePreparedUpdate();
		logger.info("DBFpoCoinsBase.delete() success!");
	}

	/**
	 * update related record from FpoCoins
	 * 
	 * @param aFpoCoinsDto
	 *            setting value
	 * @exception Exception
	 */
	public void update(FpoCoinsDto aFpoCoinsDto) throws Exception {
		// SerialNo is an ordinary updatable column here. Only EndorNo and CoinsCode locate the
		// row, so those two values in the DTO are never changed by this statement.
		String statement = " Update FpoCoins Set"
				+ " NoticeNo = ?,"
				+ " PolicyNo = ?,"
				+ " SerialNo = ?,"
				+ " CoinsType = ?,"
				+ " CoinsName = ?,"
				+ " ShareRate = ?,"
				+ " RetentionRate = ?,"
				+ " RetentionFlag = ?,"
				+ " Flag = ?"
				+ " Where "
				+ " EndorNo = ? And "
				+ " CoinsCode = ?";

		/** if logger is debug */
		if (logger.isDebugEnabled()) {
			String debugStatement = "Update FpoCoins Set " + " EndorNo = '"
					+ aFpoCoinsDto.getEndorNo() + "'," + " NoticeNo = '"
					+ aFpoCoinsDto.getNoticeNo() + "'," + " PolicyNo = '"
					+ aFpoCoinsDto.getPolicyNo() + "'," + " SerialNo = '"
					+ aFpoCoinsDto.getSerialNo() + "'," + " CoinsType = '"
					+ aFpoCoinsDto.getCoinsType() + "'," + " CoinsCode = '"
					+ aFpoCoinsDto.getCoinsCode() + "'," + " CoinsName = '"
					+ aFpoCoinsDto.getCoinsName() + "'," + " ShareRate = '"
					+ aFpoCoinsDto.getShareRate() + "'," + " RetentionRate = '"
					+ aFpoCoinsDto.getRetentionRate() + "'," + " RetentionFlag = '"
					+ aFpoCoinsDto.getRetentionFlag() + "'," + " Flag = '"
					+ aFpoCoinsDto.getFlag() + "'" + " Where " + " EndorNo = '"
					+ aFpoCoinsDto.getEndorNo() + "' And "

					+ " CoinsCode = '" + aFpoCoinsDto.getCoinsCode() + "'";
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		// Parameters 1 to 9 match the Set list in order, and 10 and 11 are the two key columns of
		// the Where clause.
		dbManager.setString(1, aFpoCoinsDto.getNoticeNo());
		dbManager.setString(2, aFpoCoinsDto.getPolicyNo());
		dbManager.setDouble(3, aFpoCoinsDto.getSerialNo());
		dbManager.setString(4, aFpoCoinsDto.getCoinsType());
		dbManager.setString(5, aFpoCoinsDto.getCoinsName());
		dbManager.setDouble(6, aFpoCoinsDto.getShareRate());
		dbManager.setDouble(7, aFpoCoinsDto.getRetentionRate());
		dbManager.setString(8, aFpoCoinsDto.getRetentionFlag());
		dbManager.setString(9, aFpoCoinsDto.getFlag());
		dbManager.setString(10, aFpoCoinsDto.getEndorNo());
		dbManager.setString(11, aFpoCoinsDto.getCoinsCode());
		dbManager.executePreparedUpdate();
		logger.info("DBFpoCoinsBase.update() success!");
	}


	/**
	 * find record from FpoCoins by primary key
	 * 
	 * @param aEndorNo
	 *            primary key
	 * @param aCoinsCode
	 *            primary key
	 * @return FpoCoinsDto
	 * @exception Exception
	 */
	public FpoCoinsDto findByPrimaryKey(String aEndorNo, String aCoinsCode)
			throws Exception {
		String mainStatement = " Select EndorNo, NoticeNo, PolicyNo, SerialNo, CoinsType, CoinsCode, CoinsName, ShareRate, RetentionRate, RetentionFlag, Flag From FpoCoins";
		String statement = mainStatement + " Where "
				+ " EndorNo = ? And "
				+ " CoinsCode = ?";
		// Remains null when no row has this key, and callers rely on that to detect absence.
		FpoCoinsDto tFpoCoinsDto = null;

		/**
		 * resultSet,if resultSet.next() then FpoCoins append record to
		 * FpoCoinsDto
		 */
		/** if logger is debug */
		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement + " Where "
					+ " EndorNo = '" + aEndorNo + "'" + " And "

					+ " CoinsCode = '" + aCoinsCode + "'";
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		dbManager.setString(1, aEndorNo);
		dbManager.setString(2, aCoinsCode);
		ResultSet resultSet = dbManager.executePreparedQuery();
		/** copy resultSet to FpoCoinsDto */
		if (resultSet.next()) {
			// Only the first matching row is copied into the DTO.
			tFpoCoinsDto = new FpoCoinsDto();
			// Result positions 1 to 11 mirror the select list in mainStatement, so both must
			// change together.
			tFpoCoinsDto.setEndorNo(dbManager.getString(resultSet, 1));
			tFpoCoinsDto.setNoticeNo(dbManager.getString(resultSet, 2));
			tFpoCoinsDto.setPolicyNo(dbManager.getString(resultSet, 3));
			tFpoCoinsDto.setSerialNo(dbManager.getDouble(resultSet, 4));
			tFpoCoinsDto.setCoinsType(dbManager.getString(resultSet, 5));
			tFpoCoinsDto.setCoinsCode(dbManager.getString(resultSet, 6));
			tFpoCoinsDto.setCoinsName(dbManager.getString(resultSet, 7));
			tFpoCoinsDto.setShareRate(dbManager.getDouble(resultSet, 8));
			tFpoCoinsDto.setRetentionRate(dbManager.getDouble(resultSet, 9));
			tFpoCoinsDto.setRetentionFlag(dbManager.getString(resultSet, 10));
			tFpoCoinsDto.setFlag(dbManager.getString(resultSet, 11));
		}
		resultSet.close();

		logger.info("DBFpoCoinsBase.findByPrimaryKey() success!");
		return tFpoCoinsDto;
	}

	// 获取查询条件下的所有结果
	/**
	 * @param aConditions
	 *            search condition
	 * @param aPageNumber
	 *            page number
	 * @param aPageRecordNum
	 *            how much records will be returned
	 * @return CollFpoCoins colection
	 */
	public Collection findByConditions(String aConditions, int aPageNumber,
			int aPageRecordNum) throws Exception {
		// The caller's conditions become the whole Where clause unchanged, so they must form a
		// valid predicate.
		String statement = "Select EndorNo, NoticeNo, PolicyNo, SerialNo, CoinsType, CoinsCode, CoinsName, ShareRate, RetentionRate, RetentionFlag, Flag From FpoCoins Where " + aConditions;
		logger.debug(statement); // log the whole SQL statement
		Collection tCollFpoCoins = new ArrayList();
		FpoCoinsDto tFpoCoinsDto = null;

		ResultSet results = dbManager.executeQuery(statement);
		int fetchCount = 0;
		/** 定位到指定页的起始记录 */
		if (aPageNumber > 1) {
			// Skips the rows of earlier pages: page 2 at 25 rows per page gives an offset of 25 *
			// (2 - 1) = 25. Page 1 starts at the first row without any positioning.
			dbManager.locate(results, aPageRecordNum * (aPageNumber - 1));
		}
		while (results.next()) {
			fetchCount++;
			// The count restarts after positioning, so the break fires on the row after a full
			// page. Page 2 of 25 returns at most rows 26 to 50. A page number of 0 or below
			// disables the limit entirely.
			if (aPageNumber > 0 && fetchCount > aPageRecordNum) {
				break;
			}
			/** populate to FpoCoinsDto 一行记录，将此记录填入 DTO */
			tFpoCoinsDto = new FpoCoinsDto();
			tFpoCoinsDto.setEndorNo(dbManager.getString(results, 1));
			tFpoCoinsDto.setNoticeNo(dbManager.getString(results, 2));
			tFpoCoinsDto.setPolicyNo(dbManager.getString(results, 3));
			tFpoCoinsDto.setSerialNo(dbManager.getDouble(results, 4));
			tFpoCoinsDto.setCoinsType(dbManager.getString(results, 5));
			tFpoCoinsDto.setCoinsCode(dbManager.getString(results, 6));
			tFpoCoinsDto.setCoinsName(dbManager.getString(results, 7));
			tFpoCoinsDto.setShareRate(dbManager.getDouble(results, 8));
			tFpoCoinsDto.setRetentionRate(dbManager.getDouble(results, 9));
			tFpoCoinsDto.setRetentionFlag(dbManager.getString(results, 10));
			tFpoCoinsDto.setFlag(dbManager.getString(results, 11));
			tCollFpoCoins.add(tFpoCoinsDto);
		}
		results.close();
		logger.info("DBFpoCoinsBase.findByConditions() success!");
		// The collection is empty, never null, when nothing matches.
		return (tCollFpoCoins);
	}

	/**
	 * get all records conform the search condition(no page)
	 * 
	 * @param aConditions
	 *            search condition
	 * @return CollFpoCoins colection
	 */
	public Collection findByConditions(String aConditions) throws Exception {
		// Passing page 0 means neither offset nor limit applies, so the page size given here has
		// no effect.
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
		// Deletes all rows matched by the predicate and returns how many the database reports as
		// affected.
		String statement = "Delete From FpoCoins Where " + aConditions;
		logger.debug(statement); // log the whole SQL statement
		int count = dbManager.executeUpdate(statement);
		logger.info("DBFpoCoinsBase.deleteByConditions() success!");
		return count;
	}

	/**
	 * Count the FpoCoins
	 * 
	 * @param aConditions
	 *            condition
	 * @return count:the number of result
	 */
	public int getCount(String aConditions) throws Exception {
		// The initial -1 never survives, because a count without grouping always yields exactly
		// one row for the next call to land on.
		int result = -1;
		String statement = "Select count(*) from FpoCoins Where "
				+ aConditions;
		logger.debug(statement); // log the whole SQL statement
		ResultSet resultSet = dbManager.executeQuery(statement);
		resultSet.next();
		// Column 1 is the only selected column, the count itself.
		result = dbManager.getInt(resultSet, 1);
		resultSet.close();
		logger.info("DBFpoCoinsBase.getCount() success!");
		return result;
	}
}
