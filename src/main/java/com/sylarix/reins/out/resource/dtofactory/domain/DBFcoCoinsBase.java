/*
 * Reads and writes rows of the FcoCoins table, mapping each row to and from a nine-column
 * FcoCoinsDto and locating rows by NoticeNo plus CoinsCode. Keyed methods go through the shared
 * DBManager in a fixed order: prepareStatement, then positional binds, then execution, with the
 * manager holding the statement between those calls. Condition-based methods append a caller's
 * predicate to the SQL text and execute it directly. DBFcoCoins extends this class with a lookup
 * by NoticeNo alone.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FcoCoinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFcoCoinsBase {

	/**
	 * Set once by the constructor; every method here, and any subclass through this protected
	 * field, issues its SQL on it.
	 */
	protected DBManager dbManager = null;

	private static Logger logger = Logger.getLogger(DBFcoCoinsBase.class);

	public DBFcoCoinsBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	public void insert(FcoCoinsDto fcoCoinsDto) throws Exception {
		String mainStatement = " Insert Into FcoCoins ( NoticeNo, PolicyNo, SerialNo, CoinsType, CoinsCode, CoinsName, ShareRate, RetentionRate, RetentionFlag)";
		String statement = mainStatement + " values(?,?,?,?,?,?,?,?,?)";

		// The quoted literal text is assembled only when debug logging is on; it is written to the
		// log and never executed.
		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement + " values("
					+ "'" + fcoCoinsDto.getNoticeNo() + "'," + "'"
					+ fcoCoinsDto.getPolicyNo() + "'," + "'"
					+ fcoCoinsDto.getSerialNo() + "'," + "'"
					+ fcoCoinsDto.getCoinsType() + "'," + "'"
					+ fcoCoinsDto.getCoinsCode() + "'," + "'"
					+ fcoCoinsDto.getCoinsName() + "'," + "'"
					+ fcoCoinsDto.getShareRate() + "'," + "'"
					+ fcoCoinsDto.getRetentionRate() + "'," + "'"
					+ fcoCoinsDto.getRetentionFlag() + "')";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);

		// Indexes 1 to 9 match the column list in mainStatement; SerialNo, ShareRate and
		// RetentionRate are bound as doubles and the rest as strings.
		dbManager.setString(1, fcoCoinsDto.getNoticeNo());
		dbManager.setString(2, fcoCoinsDto.getPolicyNo());
		dbManager.setDouble(3, fcoCoinsDto.getSerialNo());
		dbManager.setString(4, fcoCoinsDto.getCoinsType());
		dbManager.setString(5, fcoCoinsDto.getCoinsCode());
		dbManager.setString(6, fcoCoinsDto.getCoinsName());
		dbManager.setDouble(7, fcoCoinsDto.getShareRate());
		dbManager.setDouble(8, fcoCoinsDto.getRetentionRate());
		dbManager.setString(9, fcoCoinsDto.getRetentionFlag());

		dbManager.executePreparedUpdate();

		logger.info("DBFcoCoinsBase.insert() success!");
	}

	/**
	 * Calls insert once per element in iteration order. Elements that are not FcoCoinsDto fail the
	 * cast, and any exception ends the loop after earlier rows were already sent.
	 */
	public void insertAll(Collection collection) throws Exception {
		Iterator i = collection.iterator();
		FcoCoinsDto fcoCoinsDto;

		while (i.hasNext()) {
			fcoCoinsDto = (FcoCoinsDto) i.next();
			insert(fcoCoinsDto);
		}
	}

	/**
	 * The key here is NoticeNo with CoinsCode, not SerialNo, so every row sharing both values is
	 * removed.
	 */
	public void delete(String noticeNo, String coinsCode) throws Exception {
		String statement = " Delete From FcoCoins Where "
				+ " NoticeNo = ? And "  + " CoinsCode = ?";

		if (logger.isDebugEnabled()) {
			String debugStatement = "Delete From FcoCoins Where "
					+ " NoticeNo = '" + noticeNo + "' And "
					+ " CoinsCode = '" + coinsCode + "'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);

		dbManager.setString(1, noticeNo);
		dbManager.setString(2, coinsCode);

		dbManager.executePreparedUpdate();

		logger.info("DBFcoCoinsBase.delete() success!");
	}

	/**
	 * Every column except NoticeNo and CoinsCode is rewritten, SerialNo included; the two key
	 * values only select the row.
	 */
	public void update(FcoCoinsDto fcoCoinsDto) throws Exception {
		String statement = " Update FcoCoins Set PolicyNo = ?, SerialNo = ?, CoinsType = ?, CoinsName = ?, ShareRate = ?, RetentionRate = ?, RetentionFlag = ? Where "
				+ " NoticeNo = ? And  CoinsCode = ?";

		if (logger.isDebugEnabled()) {
			// The logged text also lists NoticeNo and CoinsCode in its Set part, while the
			// executed statement does not set them.
			String debugStatement = "Update FcoCoins Set "
					+ " NoticeNo = '" + fcoCoinsDto.getNoticeNo() + "',"
					+ " PolicyNo = '" + fcoCoinsDto.getPolicyNo() + "',"
					+ " SerialNo = '" + fcoCoinsDto.getSerialNo() + "',"
					+ " CoinsType = '" + fcoCoinsDto.getCoinsType() + "',"
					+ " CoinsCode = '" + fcoCoinsDto.getCoinsCode() + "',"
					+ " CoinsName = '" + fcoCoinsDto.getCoinsName() + "',"
					+ " ShareRate = '" + fcoCoinsDto.getShareRate() + "',"
					+ " RetentionRate = '" + fcoCoinsDto.getRetentionRate()
					+ "'," + " RetentionFlag = '"
					+ fcoCoinsDto.getRetentionFlag() + "'" + " Where "
					+ " NoticeNo = '" + fcoCoinsDto.getNoticeNo() + "' And "
					+ " CoinsCode = '" + fcoCoinsDto.getCoinsCode() + "'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);

		// Set values take indexes 1 to 7 and the key takes 8 and 9, matching the placeholder
		// order, so adding a column means renumbering the key binds.
		dbManager.setString(1, fcoCoinsDto.getPolicyNo());
		dbManager.setDouble(2, fcoCoinsDto.getSerialNo());
		dbManager.setString(3, fcoCoinsDto.getCoinsType());
		dbManager.setString(4, fcoCoinsDto.getCoinsName());
		dbManager.setDouble(5, fcoCoinsDto.getShareRate());
		dbManager.setDouble(6, fcoCoinsDto.getRetentionRate());
		dbManager.setString(7, fcoCoinsDto.getRetentionFlag());
		dbManager.setString(8, fcoCoinsDto.getNoticeNo());
		dbManager.setString(9, fcoCoinsDto.getCoinsCode());

		dbManager.executePreparedUpdate();

		logger.info("DBFcoCoinsBase.update() success!");
	}

	/**
	 * Returns null when nothing matches; with more than one match, only the first row becomes the
	 * result.
	 */
	public FcoCoinsDto findByPrimaryKey(String noticeNo, String coinsCode) throws Exception {
		String mainStatement = " Select NoticeNo, PolicyNo, SerialNo, CoinsType, CoinsCode, CoinsName, ShareRate, RetentionRate, RetentionFlag From FcoCoins";
		String statement = mainStatement + " Where "  + " NoticeNo = ? And "
				+ " CoinsCode = ?";
		FcoCoinsDto fcoCoinsDto = null;

		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement + " Where "
					+ " NoticeNo = '" + noticeNo + "' And "
					+ " CoinsCode = '" + coinsCode + "'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);

		dbManager.setString(1, noticeNo);
		dbManager.setString(2, coinsCode);

		ResultSet resultSet = dbManager.executePreparedQuery();

		// Values are read by position in the Select list order, the same order that DBFcoCoins
		// assumes for its Select *.
		if (resultSet.next()) {
			fcoCoinsDto = new FcoCoinsDto();
			fcoCoinsDto.setNoticeNo(dbManager.getString(resultSet, 1));
			fcoCoinsDto.setPolicyNo(dbManager.getString(resultSet, 2));
			fcoCoinsDto.setSerialNo(dbManager.getDouble(resultSet, 3));
			fcoCoinsDto.setCoinsType(dbManager.getString(resultSet, 4));
			fcoCoinsDto.setCoinsCode(dbManager.getString(resultSet, 5));
			fcoCoinsDto.setCoinsName(dbManager.getString(resultSet, 6));
			fcoCoinsDto.setShareRate(dbManager.getDouble(resultSet, 7));
			fcoCoinsDto.setRetentionRate(dbManager.getDouble(resultSet, 8));
			fcoCoinsDto.setRetentionFlag(dbManager.getString(resultSet, 9));
		}

		resultSet.close();

		logger.info("DBFcoCoinsBase.findByPrimaryKey() success!");
		return fcoCoinsDto;
	}

	/**
	 * conditions is placed verbatim after Where and must be a complete predicate. For pageNo above
	 * 1, locate is asked to skip rowsPerPage*(pageNo-1) rows, so pageNo 2 with 25 per page gives
	 * 25. The loop then stops when row reaches rowsPerPage+1. pageNo 1 takes the first rowsPerPage
	 * rows without calling locate, and a pageNo of 0 or less returns all rows.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		String statement = "Select NoticeNo, PolicyNo, SerialNo, CoinsType, CoinsCode, CoinsName, ShareRate, RetentionRate, RetentionFlag From FcoCoins Where " + conditions;
		logger.debug(statement);
		Collection collection = new ArrayList();
		FcoCoinsDto fcoCoinsDto = null;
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

			fcoCoinsDto = new FcoCoinsDto();
			fcoCoinsDto.setNoticeNo(dbManager.getString(resultSet, 1));
			fcoCoinsDto.setPolicyNo(dbManager.getString(resultSet, 2));
			fcoCoinsDto.setSerialNo(dbManager.getDouble(resultSet, 3));
			fcoCoinsDto.setCoinsType(dbManager.getString(resultSet, 4));
			fcoCoinsDto.setCoinsCode(dbManager.getString(resultSet, 5));
			fcoCoinsDto.setCoinsName(dbManager.getString(resultSet, 6));
			fcoCoinsDto.setShareRate(dbManager.getDouble(resultSet, 7));
			fcoCoinsDto.setRetentionRate(dbManager.getDouble(resultSet, 8));
			fcoCoinsDto.setRetentionFlag(dbManager.getString(resultSet, 9));

			collection.add(fcoCoinsDto);
		}

		resultSet.close();

		logger.info("DBFcoCoinsBase.findByConditions() success!");
		return collection;
	}

	/**
	 * Passes pageNo 0, which skips locate and the row limit, so all matching rows come back.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return findByConditions(conditions, 0, 0);
	 }

	/**
	 * Runs the appended predicate unprepared and returns the affected-row count from
	 * executeUpdate.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		String statement = "Delete From FcoCoins Where " + conditions;
		logger.debug(statement);

		int count = dbManager.executeUpdate(statement);

		logger.info("DBFcoCoinsBase.deleteByConditions() success!");
		return count;
	}

	public int getCount(String conditions) throws Exception {
		int count = -1;
		String statement = "Select count(*) from FcoCoins Where " + conditions;
		logger.debug(statement);

		ResultSet resultSet = dbManager.executeQuery(statement);
		// A count(*) query returns one row, so next() is not checked; the -1 start value is never
		// returned, because getInt either assigns or throws.
		resultSet.next();
		count = dbManager.getInt(resultSet, 1);
		resultSet.close();

		logger.info("DBFcoCoinsBase.getCount() success!");
		return count;
	}

}
