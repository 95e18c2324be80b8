/*
 * Maps rows of the FsoPlan table to and from FsoPlanDto objects through a shared DBManager.
 * Single-row insert, update, delete and key lookup use prepared statements with bound parameters,
 * keyed on NoticeNo plus SerialNo. The bulk methods instead append a caller-supplied WHERE clause
 * to a fixed SQL prefix and run it as a plain statement. Each method prepares, binds, executes and
 * logs in sequence on the same DBManager, so calls on one instance must not be interleaved.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FsoPlanDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFsoPlanBase {
	/**
	 * All methods go through this one manager, which holds the statement from prepareStatement;
	 * the set calls that follow bind to that statement, so each prepare-bind-execute sequence must
	 * finish before another begins.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFsoPlanBase.class);
	public DBFsoPlanBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	public void insert(FsoPlanDto anObject) throws Exception {
		String mainStatement = " Insert Into FsoPlan ( NoticeNo, PolicyNo, EndorNo, SerialNo, PayNo, PlanDate, Currency, PlanFee, Flag)";
		// The nine placeholders follow the column list, so the set calls below must keep the same
		// order: NoticeNo is 1 and Flag is 9.
		String statement = mainStatement + " values(?,?,?,?,?,?,?,?,?)";
		// The quoted copy of the values is built only when debug logging is on, so normal runs
		// skip the string work; numbers are quoted too, so it is meant for reading, not for
		// running.
		if(logger.isDebugEnabled()){
			String debugStatement = mainStatement + " values(" +
			"'" + anObject.getNoticeNo() + "'," +
			"'" + anObject.getPolicyNo() + "'," +
			"'" + anObject.getEndorNo() + "'," +
			"'" + anObject.getSerialNo() + "'," +
			"'" + anObject.getPayNo() + "'," +
			"'" + anObject.getPlanDate() + "'," +
			"'" + anObject.getCurrency() + "'," +
			"'" + anObject.getPlanFee() + "'," +
			"'" + anObject.getFlag() + "')";
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		dbManager.setString(1, anObject.getNoticeNo());
		dbManager.setString(2, anObject.getPolicyNo());
		dbManager.setString(3, anObject.getEndorNo());
		dbManager.setDouble(4, anObject.getSerialNo());
		dbManager.setDouble(5, anObject.getPayNo());
		dbManager.setDateTime(6, anObject.getPlanDate());
		dbManager.setString(7, anObject.getCurrency());
		dbManager.setDouble(8, anObject.getPlanFee());
		dbManager.setString(9, anObject.getFlag());
		dbManager.executePreparedUpdate();
		logger.info("DBFsoPlanBase.insert() success!");
	}
	public void insertAll(Collection c) throws Exception {
		// Each element is cast to FsoPlanDto, so any other element type throws ClassCastException;
		// the loop stops at the first failure, and rows already inserted are not undone here.
		Iterator iter = c.iterator();
		while (iter.hasNext()) {
			FsoPlanDto anObject = (FsoPlanDto) iter.next();
			insert(anObject);
		}
	}
	public void delete(String NoticeNo, double SerialNo) throws Exception {
		// NoticeNo plus SerialNo is the same key that findByPrimaryKey and update match on.
		String statement = " Delete From FsoPlan Where  NoticeNo = ? And  SerialNo = ?";
		if(logger.isDebugEnabled()){
			String debugStatement = "Delete From FsoPlan Where  NoticeNo = '" + NoticeNo + "' And " +
			" SerialNo = '" + SerialNo + "'";
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		dbManager.setString(1, NoticeNo);
		dbManager.setDouble(2, SerialNo);
		dbManager.executePreparedUpdate();
		logger.info("DBFsoPlanBase.delete() success!");
	}
	public void update(FsoPlanDto anObject) throws Exception {
			// NoticeNo and SerialNo appear only in the WHERE clause, so the key of an existing row
			// is never changed; the other seven columns are all overwritten, including with
			// whatever empty values the DTO holds.
			String statement = " Update FsoPlan Set PolicyNo = ?, EndorNo = ?, PayNo = ?, PlanDate = ?, Currency = ?, PlanFee = ?, Flag = ?"
					+" Where  NoticeNo = ? And  SerialNo = ?";
						if(logger.isDebugEnabled()){
				String debugStatement = "Update FsoPlan Set " +
				" NoticeNo = '" + anObject.getNoticeNo() + "'," +
				" PolicyNo = '" + anObject.getPolicyNo() + "'," +
				" EndorNo = '" + anObject.getEndorNo() + "'," +
				" SerialNo = '" + anObject.getSerialNo() + "'," +
				" PayNo = '" + anObject.getPayNo() + "'," +
				" PlanDate = '" + anObject.getPlanDate() + "'," +
				" Currency = '" + anObject.getCurrency() + "'," +
				" PlanFee = '" + anObject.getPlanFee() + "'," +
				" Flag = '" + anObject.getFlag() + "'" +
				" Where " + 
				" NoticeNo = '" + anObject.getNoticeNo() + "' And " +
				" SerialNo = '" + anObject.getSerialNo() + "'";
				logger.debug(debugStatement);
			}
						dbManager.prepareStatement(statement);
			dbManager.setString(1, anObject.getPolicyNo());
			dbManager.setString(2, anObject.getEndorNo());
			dbManager.setDouble(3, anObject.getPayNo());
			dbManager.setDateTime(4, anObject.getPlanDate());
			dbManager.setString(5, anObject.getCurrency());
			dbManager.setDouble(6, anObject.getPlanFee());
			dbManager.setString(7, anObject.getFlag());
			dbManager.setString(8, anObject.getNoticeNo());
			dbManager.setDouble(9, anObject.getSerialNo());
			dbManager.executePreparedUpdate();
		logger.info("DBFsoPlanBase.update() success!");
	}
	public FsoPlanDto findByPrimaryKey(String NoticeNo, double SerialNo) throws Exception {
		String mainStatement = " Select NoticeNo, PolicyNo, EndorNo, SerialNo, PayNo, PlanDate, Currency, PlanFee, Flag From FsoPlan";
		String statement = mainStatement + " Where " +
		" NoticeNo = ? And " +
		" SerialNo = ?";
		// Stays null when no row matches, so callers must check for null rather than expect an
		// exception.
		FsoPlanDto anObject = null;
		if(logger.isDebugEnabled()){
			String debugStatement = mainStatement + " Where " +
			" NoticeNo = '" + NoticeNo + "' And " +
			" SerialNo = '" + SerialNo + "'";
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);
		dbManager.setString(1, NoticeNo);
		dbManager.setDouble(2, SerialNo);
		ResultSet resultSet = dbManager.executePreparedQuery();
		if (resultSet.next()) {
			anObject = new FsoPlanDto();
			anObject.setNoticeNo(dbManager.getString(resultSet, 1));
			anObject.setPolicyNo(dbManager.getString(resultSet, 2));
			anObject.setEndorNo(dbManager.getString(resultSet, 3));
			anObject.setSerialNo(dbManager.getDouble(resultSet, 4));
			anObject.setPayNo(dbManager.getDouble(resultSet, 5));
			anObject.setPlanDate(dbManager.getDateTime(resultSet, 13, 6));
			anObject.setCurrency(dbManager.getString(resultSet, 7));
			anObject.setPlanFee(dbManager.getDouble(resultSet, 8));
			anObject.setFlag(dbManager.getString(resultSet, 9));
		}
		resultSet.close();
		logger.info("DBFsoPlanBase.findByPrimaryKey() success!");
		return anObject;
	}
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		String statement = "Select NoticeNo, PolicyNo, EndorNo, SerialNo, PayNo, PlanDate, Currency, PlanFee, Flag From FsoPlan Where " + conditions;
		logger.debug(statement);
		Collection c = new ArrayList();
		FsoPlanDto anObject = null;
		ResultSet resultSet = dbManager.executeQuery(statement);
		int count = 0;
		// Paging skips whole earlier pages: pageNo 3 with rowsPerPage 10 positions past the first
		// 20 rows, and the loop then keeps rows 21 to 30; pageNo 1 skips nothing.
		if (pageNo > 1)
			dbManager.locate(resultSet, rowsPerPage*(pageNo-1));
		while (resultSet.next()) {
			count++;
			// A pageNo of 0 or less turns the limit off and returns every row. A positive pageNo
			// with rowsPerPage 0 breaks on the first row and returns an empty collection.
			if (pageNo > 0 && count > rowsPerPage)
				break;
			anObject = new FsoPlanDto();
			anObject.setNoticeNo(dbManager.getString(resultSet, 1));
			anObject.setPolicyNo(dbManager.getString(resultSet, 2));
			anObject.setEndorNo(dbManager.getString(resultSet, 3));
			anObject.setSerialNo(dbManager.getDouble(resultSet, 4));
			anObject.setPayNo(dbManager.getDouble(resultSet, 5));
			anObject.setPlanDate(dbManager.getDateTime(resultSet, 13, 6));
			anObject.setCurrency(dbManager.getString(resultSet, 7));
			anObject.setPlanFee(dbManager.getDouble(resultSet, 8));
			anObject.setFlag(dbManager.getString(resultSet, 9));
			c.add(anObject);
		}
		resultSet.close();
		logger.info("DBFsoPlanBase.findByConditions() success!");
		return c;
	}
	public Collection findByConditions(String conditions) throws Exception {
    	// Page 0 disables paging, so this overload returns every matching row.
    	return this.findByConditions(conditions, 0, 0);
    }
	public int deleteByConditions(String conditions) throws Exception {
		String statement = "Delete From FsoPlan" + " Where " + conditions;
       		logger.debug(statement);
    		int count = dbManager.executeUpdate(statement);
       		logger.info("DBFsoPlanBase.deleteByConditions() success!");
		return count;
	}
	public int getCount(String conditions) throws Exception {
		// The -1 is always overwritten, because count(*) returns one row even when nothing
		// matches. That is also why the result of next() is not checked.
		int count = -1;
		String statement = "Select count(*) from FsoPlan Where " + conditions;
       		logger.debug(statement);
       		ResultSet resultSet = dbManager.executeQuery(statement);
       		resultSet.next();
       		count = dbManager.getInt(resultSet, 1);
       		resultSet.close();
	       	logger.info("DBFsoPlanBase.getCount() success!");
		return count;
	}
}
