/*
 * Reads and writes rows of the FliRetot table as FliRetotDto objects through a DBManager supplied
 * by the caller. Rows are keyed by RepayNo plus SCurrency, both strings, while PayValue, ExchRate
 * and PayValueEx are bound and read as doubles. Key-based methods prepare, bind and execute on the
 * shared manager in one pass, so calls must not interleave; the condition-based methods append the
 * caller's SQL after a fixed Where and run it directly. No method here commits, rolls back or
 * closes the manager.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.reins.in.dto.domain.FliRetotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFliRetotBase {
	/**
	 * Shared with subclasses so their extra statements run on the same manager and inside whatever
	 * transaction its owner manages.
	 */
	protected DBManager dbManager=null;

	private static Logger logger=Logger.getLogger (DBFliRetotBase.class);

	public DBFliRetotBase(DBManager dbManager) {
		this.dbManager=dbManager;
	}

	/**
	 * Inserts one row with all ten columns; the bind indices follow the column list, so SCurrency
	 * goes at 5 and TCurrency at 8, and moving a column means renumbering every later index.
	 */
	public void insert(FliRetotDto fliRetotDto) throws Exception {
		String mainStatement=" Insert Into FliRetot ( RepayNo, RepolicyNo, YourPayNo, RiskCode, SCurrency, PayValue, ExchRate, TCurrency, PayValueEx, Flag)";
		String statement=mainStatement+" values(?,?,?,?,?,?,?,?,?,?)";

		// Built only when debug logging is on, and only logged, never run.
		if (logger.isDebugEnabled()) {
			String debugStatement=mainStatement+" values("+
				"'"+fliRetotDto.getRepayNo()+"',"+
				"'"+fliRetotDto.getRepolicyNo()+"',"+
				"'"+fliRetotDto.getYourPayNo()+"',"+
				"'"+fliRetotDto.getRiskCode()+"',"+
				"'"+fliRetotDto.getSCurrency()+"',"+
				"'"+fliRetotDto.getPayValue()+"',"+
				"'"+fliRetotDto.getExchRate()+"',"+
				"'"+fliRetotDto.getTCurrency()+"',"+
				"'"+fliRetotDto.getPayValueEx()+"',"+
				"'"+fliRetotDto.getFlag()+"')";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);

		dbManager.setString(1,fliRetotDto.getRepayNo());
		dbManager.setString(2,fliRetotDto.getRepolicyNo());
		dbManager.setString(3,fliRetotDto.getYourPayNo());
		dbManager.setString(4,fliRetotDto.getRiskCode());
		dbManager.setString(5,fliRetotDto.getSCurrency());
		dbManager.setDouble(6,fliRetotDto.getPayValue());
		dbManager.setDouble(7,fliRetotDto.getExchRate());
		dbManager.setString(8,fliRetotDto.getTCurrency());
		dbManager.setDouble(9,fliRetotDto.getPayValueEx());
		dbManager.setString(10,fliRetotDto.getFlag());

		dbManager.executePreparedUpdate();
		logger.info("DBFliRetotBase.insert() success!");}

	/**
	 * Each element must be a FliRetotDto or the cast throws; rows are inserted one by one, so a
	 * failure partway leaves the earlier ones already executed on the manager.
	 */
	public void insertAll(Collection collection) throws Exception {
		Iterator i=collection.iterator();

		while (i.hasNext()) {
			FliRetotDto fliRetotDto=(FliRetotDto)i.next();
			insert(fliRetotDto);}}

	/**
	 * Deletes the single row for this RepayNo and SCurrency; the update count is not checked, so a
	 * missing row is not reported.
	 */
	public void delete(String RepayNo,String SCurrency) throws Exception {
		String statement=" Delete From FliRetot Where "+

			" RepayNo = ? And "+
			" SCurrency = ?";

		if (logger.isDebugEnabled()) {
			String debugStatement="Delete From FliRetot Where "+

				" RepayNo = '"+RepayNo+"' And "+
				" SCurrency = '"+SCurrency+"'";
			logger.debug(debugStatement);}

		dbManager.prepareStatement(statement);

		dbManager.setString(1,RepayNo);
		dbManager.setString(2,SCurrency);

		dbManager.executePreparedUpdate();
		logger.info("DBFliRetotBase.delete() success!");}

	/**
	 * Rewrites the eight non-key columns, bound at positions 1 to 8, for the row named by the
	 * DTO's RepayNo and SCurrency, which are bound at 9 and 10; since SCurrency is part of the key
	 * only TCurrency can change here, and changing SCurrency takes a delete plus insert.
	 */
	public void update(FliRetotDto fliRetotDto) throws Exception {
		String statement=" Update FliRetot Set"+
			" RepolicyNo = ?,"+
			" YourPayNo = ?,"+
			" RiskCode = ?,"+
			" PayValue = ?,"+
			" ExchRate = ?,"+
			" TCurrency = ?,"+
			" PayValueEx = ?,"+
			" Flag = ? Where "+

			" RepayNo = ? And "+
			" SCurrency = ?";

		if (logger.isDebugEnabled()) {
			String debugStatement="Update FliRetot Set "+

				" RepayNo = '"+fliRetotDto.getRepayNo()+"',"+
				" RepolicyNo = '"+fliRetotDto.getRepolicyNo()+"',"+
				" YourPayNo = '"+fliRetotDto.getYourPayNo()+"',"+
				" RiskCode = '"+fliRetotDto.getRiskCode()+"',"+
				" SCurrency = '"+fliRetotDto.getSCurrency()+"',"+
				" PayValue = '"+fliRetotDto.getPayValue()+"',"+
				" ExchRate = '"+fliRetotDto.getExchRate()+"',"+
				" TCurrency = '"+fliRetotDto.getTCurrency()+"',"+
				" PayValueEx = '"+fliRetotDto.getPayValueEx()+"',"+
				" Flag = '"+fliRetotDto.getFlag()+"'"+
				" Where "+
				" RepayNo = '"+fliRetotDto.getRepayNo()+"' And "+
				" SCurrency = '"+fliRetotDto.getSCurrency()+"'";
			logger.debug(debugStatement);}

		dbManager.prepareStatement(statement);

		dbManager.setString(1,fliRetotDto.getRepolicyNo());
		dbManager.setString(2,fliRetotDto.getYourPayNo());
		dbManager.setString(3,fliRetotDto.getRiskCode());
		dbManager.setDouble(4,fliRetotDto.getPayValue());
		dbManager.setDouble(5,fliRetotDto.getExchRate());
		dbManager.setString(6,fliRetotDto.getTCurrency());
		dbManager.setDouble(7,fliRetotDto.getPayValueEx());
		dbManager.setString(8,fliRetotDto.getFlag());
		dbManager.setString(9,fliRetotDto.getRepayNo());
		dbManager.setString(10,fliRetotDto.getSCurrency());

		dbManager.executePreparedUpdate();
		logger.info("DBFliRetotBase.update() success!");}

	/**
	 * Returns null when nothing matches; otherwise builds the DTO from the first row only.
	 */
	public FliRetotDto findByPrimaryKey(String RepayNo,String SCurrency) throws Exception {
		String mainStatement=" Select RepayNo, RepolicyNo, YourPayNo, RiskCode, SCurrency, PayValue, ExchRate, TCurrency, PayValueEx, Flag From FliRetot";
		String statement=mainStatement+
			" Where "+
			" RepayNo = ? And "+
			" SCurrency = ?";
		FliRetotDto fliRetotDto=null;

		if (logger.isDebugEnabled()) {
			String debugStatement=mainStatement+
				" Where "+
				" RepayNo = '"+RepayNo+"' And "+
				" SCurrency = '"+SCurrency+"'";
			logger.debug(debugStatement);}

		dbManager.prepareStatement(statement);
		dbManager.setString(1,RepayNo);
		dbManager.setString(2,SCurrency);

		ResultSet resultSet=dbManager.executePreparedQuery();

		// Indices 1 to 10 follow the select list in mainStatement, not the order of the DTO's
		// setters.
		if (resultSet.next()) {
			fliRetotDto=new FliRetotDto();

			fliRetotDto.setRepayNo(
				dbManager.getString(resultSet,1));
			fliRetotDto.setRepolicyNo(
				dbManager.getString(resultSet,2));
			fliRetotDto.setYourPayNo(
				dbManager.getString(resultSet,3));
			fliRetotDto.setRiskCode(
				dbManager.getString(resultSet,4));
			fliRetotDto.setSCurrency(
				dbManager.getString(resultSet,5));
			fliRetotDto.setPayValue(
				dbManager.getDouble(resultSet,6));
			fliRetotDto.setExchRate(
				dbManager.getDouble(resultSet,7));
			fliRetotDto.setTCurrency(
				dbManager.getString(resultSet,8));
			fliRetotDto.setPayValueEx(
				dbManager.getDouble(resultSet,9));
			fliRetotDto.setFlag(
				dbManager.getString(resultSet,10));}
		resultSet.close();
		logger.info("DBFliRetotBase.findByPrimaryKey() success!");
		return fliRetotDto;}

	/**
	 * Same paging rule as the other mappers: pageNo of 0 or less returns everything, otherwise
	 * locate skips rowsPerPage*(pageNo-1) rows, so pageNo 2 with rowsPerPage 25 skips 25 and
	 * returns at most rows 26 to 50.
	 */
	public Collection findByConditions(String conditions,int pageNo,int rowsPerPage) throws Exception {
		String statement="Select RepayNo, RepolicyNo, YourPayNo, RiskCode, SCurrency, PayValue, ExchRate, TCurrency, PayValueEx, Flag From FliRetot Where "+conditions;
		logger.debug(statement);
		Collection collection=new ArrayList();
		FliRetotDto fliRetotDto=null;

		ResultSet resultSet=dbManager.executeQuery(statement);

		// Counts only rows read after positioning, so it compares against rowsPerPage for the
		// current page alone.
		int count=0;
		if (pageNo>1)
			dbManager.locate(resultSet,rowsPerPage*(pageNo-1));

		while (resultSet.next()) {
			count++;
			// The row that pushes count past rowsPerPage is read but not mapped, ending the page.
			if ((pageNo>0) && (count>rowsPerPage)) break;
			fliRetotDto=new FliRetotDto();

			fliRetotDto.setRepayNo(
				dbManager.getString(resultSet,1));
			fliRetotDto.setRepolicyNo(
				dbManager.getString(resultSet,2));
			fliRetotDto.setYourPayNo(
				dbManager.getString(resultSet,3));
			fliRetotDto.setRiskCode(
				dbManager.getString(resultSet,4));
			fliRetotDto.setSCurrency(
				dbManager.getString(resultSet,5));
			fliRetotDto.setPayValue(
				dbManager.getDouble(resultSet,6));
			fliRetotDto.setExchRate(
				dbManager.getDouble(resultSet,7));
			fliRetotDto.setTCurrency(
				dbManager.getString(resultSet,8));
			fliRetotDto.setPayValueEx(
				dbManager.getDouble(resultSet,9));
			fliRetotDto.setFlag(
				dbManager.getString(resultSet,10));
			collection.add(fliRetotDto);}

		resultSet.close();
		logger.info("DBFliRetotBase.findByConditions() success!");
		return collection;}

	/**
	 * pageNo 0 disables both the skip and the limit.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return findByConditions(conditions,0,0);}

	/**
	 * Returns how many rows executeUpdate reports as deleted for the given predicate.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		String statement="Delete From FliRetot Where "+conditions;
		logger.debug(statement);
		int count=dbManager.executeUpdate(statement);
		logger.info("DBFliRetotBase.deleteByConditions() success!");
		return count;}

	/**
	 * count(*) yields exactly one row, so a single next() positions on it before its first column
	 * replaces the initial -1.
	 */
	public int getCount(String conditions) throws Exception {
		int count=-1;
		String statement="Select count(*) from FliRetot Where "+conditions;
		logger.debug(statement);

		ResultSet resultSet=dbManager.executeQuery(statement);
		resultSet.next();
		count=dbManager.getInt(resultSet,1);
		resultSet.close();
		logger.info("DBFliRetotBase.getCount() success!");
		return count;}
}
