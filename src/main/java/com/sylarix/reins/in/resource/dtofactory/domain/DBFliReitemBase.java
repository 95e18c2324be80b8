/*
 * Maps rows of the FliReitem table to FliReitemDto objects and back, through a DBManager supplied
 * by the caller. Single-row writes and the key lookup prepare a statement on that shared manager,
 * bind every value by position and execute it in one pass, so each call must finish before another
 * prepares. The condition-based methods instead append the caller's where-clause text to a fixed
 * SELECT, DELETE or COUNT and run it directly. Rows are keyed by RepayNo together with SerialNo,
 * and the order of the select list fixes the column index used when reading each field.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.reins.in.dto.domain.FliReitemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFliReitemBase {
	/**
	 * Every statement in this class runs on this manager and none commits, rolls back or closes
	 * it, so connection and transaction handling stay with whoever built it; it is protected so
	 * subclasses issue their own statements on the same manager.
	 */
	protected DBManager dbManager=null;

	private static Logger logger=Logger.getLogger (DBFliReitemBase.class);

	public DBFliReitemBase(DBManager dbManager) {
		this.dbManager=dbManager;
	}

	/**
	 * Writes one row with all thirteen columns; the column list, the thirteen placeholders and the
	 * bind indices 1 to 13 must stay in the same order, or values land in the wrong columns.
	 */
	public void insert(FliReitemDto fliReitemDto) throws Exception {
		String mainStatement=" Insert Into FliReitem ( RepayNo, RepolicyNo, SerialNo, YourPayNo, RiskCode, KindCode, ItemCode, ItemName, Currency, Pay, Nopay, Remarks, Flag)";
		String statement=mainStatement+" values(?,?,?,?,?,?,?,?,?,?,?,?,?)";

		// The literal text with quoted values is built only when debug logging is on and is only
		// logged, never executed, so its quoting does not affect what is stored.
		if (logger.isDebugEnabled()) {
			String debugStatement=mainStatement+" values("+
				"'"+fliReitemDto.getRepayNo()+"',"+
				"'"+fliReitemDto.getRepolicyNo()+"',"+
				"'"+fliReitemDto.getSerialNo()+"',"+
				"'"+fliReitemDto.getYourPayNo()+"',"+
				"'"+fliReitemDto.getRiskCode()+"',"+
				"'"+fliReitemDto.getKindCode()+"',"+
				"'"+fliReitemDto.getItemCode()+"',"+
				"'"+fliReitemDto.getItemName()+"',"+
				"'"+fliReitemDto.getCurrency()+"',"+
				"'"+fliReitemDto.getPay()+"',"+
				"'"+fliReitemDto.getNopay()+"',"+
				"'"+fliReitemDto.getRemarks()+"',"+
				"'"+fliReitemDto.getFlag()+"')";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);

		dbManager.setString(1,fliReitemDto.getRepayNo());
		dbManager.setString(2,fliReitemDto.getRepolicyNo());
		// SerialNo is bound as a double, like Pay and Nopay, matching the double key taken by
		// delete and findByPrimaryKey.
		dbManager.setDouble(3,fliReitemDto.getSerialNo());
		dbManager.setString(4,fliReitemDto.getYourPayNo());
		dbManager.setString(5,fliReitemDto.getRiskCode());
		dbManager.setString(6,fliReitemDto.getKindCode());
		dbManager.setString(7,fliReitemDto.getItemCode());
		dbManager.setString(8,fliReitemDto.getItemName());
		dbManager.setString(9,fliReitemDto.getCurrency());
		dbManager.setDouble(10,fliReitemDto.getPay());
		dbManager.setDouble(11,fliReitemDto.getNopay());
		dbManager.setString(12,fliReitemDto.getRemarks());
		dbManager.setString(13,fliReitemDto.getFlag());

		dbManager.executePreparedUpdate();
		logger.info("DBFliReitemBase.insert() success!");}

	/**
	 * Inserts the elements one statement at a time in iteration order; each element must be a
	 * FliReitemDto or the cast throws, and any failure stops the loop with earlier rows already
	 * executed on the manager.
	 */
	public void insertAll(Collection collection) throws Exception {
		Iterator i=collection.iterator();

		while (i.hasNext()) {
			FliReitemDto fliReitemDto=(FliReitemDto)i.next();
			insert(fliReitemDto);}}

	/**
	 * Removes the row matching both key columns; the update count is discarded, so a key that
	 * matches nothing passes silently.
	 */
	public void delete(String RepayNo,double SerialNo) throws Exception {
		String statement=" Delete From FliReitem Where "+

			" RepayNo = ? And "+
			" SerialNo = ?";

		if (logger.isDebugEnabled()) {
			String debugStatement="Delete From FliReitem Where "+

				" RepayNo = '"+RepayNo+"' And "+
				" SerialNo = '"+SerialNo+"'";
			logger.debug(debugStatement);}

		dbManager.prepareStatement(statement);

		dbManager.setString(1,RepayNo);
		dbManager.setDouble(2,SerialNo);

		dbManager.executePreparedUpdate();
		logger.info("DBFliReitemBase.delete() success!");}

	/**
	 * Overwrites the eleven non-key columns of the row named by the DTO's RepayNo and SerialNo;
	 * those two keys are never changed, and they are bound last, at 12 and 13, because the Where
	 * clause follows the Set list.
	 */
	public void update(FliReitemDto fliReitemDto) throws Exception {
		String statement=" Update FliReitem Set"+
			" RepolicyNo = ?,"+
			" YourPayNo = ?,"+
			" RiskCode = ?,"+
			" KindCode = ?,"+
			" ItemCode = ?,"+
			" ItemName = ?,"+
			" Currency = ?,"+
			" Pay = ?,"+
			" Nopay = ?,"+
			" Remarks = ?,"+
			" Flag = ? Where "+

			" RepayNo = ? And "+
			" SerialNo = ?";

		if (logger.isDebugEnabled()) {
			// This logged text is for reading only; the statement actually run is the placeholder
			// one above.
			String debugStatement="Update FliReitem Set "+

				" RepayNo = '"+fliReitemDto.getRepayNo()+"',"+
				" RepolicyNo = '"+fliReitemDto.getRepolicyNo()+"',"+
				" SerialNo = '"+fliReitemDto.getSerialNo()+"',"+
				" YourPayNo = '"+fliReitemDto.getYourPayNo()+"',"+
				" RiskCode = '"+fliReitemDto.getRiskCode()+"',"+
				" KindCode = '"+fliReitemDto.getKindCode()+"',"+
				" ItemCode = '"+fliReitemDto.getItemCode()+"',"+
				" ItemName = '"+fliReitemDto.getItemName()+"',"+
				" Currency = '"+fliReitemDto.getCurrency()+"',"+
				" Pay = '"+fliReitemDto.getPay()+"',"+
				" Nopay = '"+fliReitemDto.getNopay()+"',"+
				" Remarks = '"+fliReitemDto.getRemarks()+"',"+
				" Flag = '"+fliReitemDto.getFlag()+"'"+
				" Where "+
				" RepayNo = '"+fliReitemDto.getRepayNo()+"' And "+
				" SerialNo = '"+fliReitemDto.getSerialNo()+"'";
			logger.debug(debugStatement);}

		dbManager.prepareStatement(statement);

		dbManager.setString(1,fliReitemDto.getRepolicyNo());
		dbManager.setString(2,fliReitemDto.getYourPayNo());
		dbManager.setString(3,fliReitemDto.getRiskCode());
		dbManager.setString(4,fliReitemDto.getKindCode());
		dbManager.setString(5,fliReitemDto.getItemCode());
		dbManager.setString(6,fliReitemDto.getItemName());
		dbManager.setString(7,fliReitemDto.getCurrency());
		dbManager.setDouble(8,fliReitemDto.getPay());
		dbManager.setDouble(9,fliReitemDto.getNopay());
		dbManager.setString(10,fliReitemDto.getRemarks());
		dbManager.setString(11,fliReitemDto.getFlag());
		dbManager.setString(12,fliReitemDto.getRepayNo());
		dbManager.setDouble(13,fliReitemDto.getSerialNo());

		dbManager.executePreparedUpdate();
		logger.info("DBFliReitemBase.update() success!");}

	/**
	 * Returns null when no row matches the key; only the first row of the result is read.
	 */
	public FliReitemDto findByPrimaryKey(String RepayNo,double SerialNo) throws Exception {
		String mainStatement=" Select RepayNo, RepolicyNo, SerialNo, YourPayNo, RiskCode, KindCode, ItemCode, ItemName, Currency, Pay, Nopay, Remarks, Flag From FliReitem";
		String statement=mainStatement+
			" Where "+
			" RepayNo = ? And "+
			" SerialNo = ?";
		FliReitemDto fliReitemDto=null;

		if (logger.isDebugEnabled()) {
			String debugStatement=mainStatement+
				" Where "+
				" RepayNo = '"+RepayNo+"' And "+
				" SerialNo = '"+SerialNo+"'";
			logger.debug(debugStatement);}

		dbManager.prepareStatement(statement);
		dbManager.setString(1,RepayNo);
		dbManager.setDouble(2,SerialNo);

		ResultSet resultSet=dbManager.executePreparedQuery();

		// Indices 1 to 13 follow the select list in mainStatement, so adding or reordering a
		// column there means renumbering every getter call here.
		if (resultSet.next()) {
			fliReitemDto=new FliReitemDto();

			fliReitemDto.setRepayNo(
				dbManager.getString(resultSet,1));
			fliReitemDto.setRepolicyNo(
				dbManager.getString(resultSet,2));
			fliReitemDto.setSerialNo(
				dbManager.getDouble(resultSet,3));
			fliReitemDto.setYourPayNo(
				dbManager.getString(resultSet,4));
			fliReitemDto.setRiskCode(
				dbManager.getString(resultSet,5));
			fliReitemDto.setKindCode(
				dbManager.getString(resultSet,6));
			fliReitemDto.setItemCode(
				dbManager.getString(resultSet,7));
			fliReitemDto.setItemName(
				dbManager.getString(resultSet,8));
			fliReitemDto.setCurrency(
				dbManager.getString(resultSet,9));
			fliReitemDto.setPay(
				dbManager.getDouble(resultSet,10));
			fliReitemDto.setNopay(
				dbManager.getDouble(resultSet,11));
			fliReitemDto.setRemarks(
				dbManager.getString(resultSet,12));
			fliReitemDto.setFlag(
				dbManager.getString(resultSet,13));}
		resultSet.close();
		logger.info("DBFliReitemBase.findByPrimaryKey() success!");
		return fliReitemDto;}

	/**
	 * The conditions text is placed raw after Where, so it must be a complete predicate, such as
	 * 1=1 for every row. A pageNo of 0 or less returns all rows; otherwise rowsPerPage*(pageNo-1)
	 * rows are skipped and at most rowsPerPage are kept, so pageNo 3 with rowsPerPage 10 positions
	 * past row 20 and returns rows 21 to 30.
	 */
	public Collection findByConditions(String conditions,int pageNo,int rowsPerPage) throws Exception {
		String statement="Select RepayNo, RepolicyNo, SerialNo, YourPayNo, RiskCode, KindCode, ItemCode, ItemName, Currency, Pay, Nopay, Remarks, Flag From FliReitem Where "+conditions;
		logger.debug(statement);
		Collection collection=new ArrayList();
		FliReitemDto fliReitemDto=null;

		ResultSet resultSet=dbManager.executeQuery(statement);

		// count counts rows read after positioning, so the page limit is measured from the page
		// start, not from the first row of the result.
		int count=0;
		// Page 1 starts at the first row, so locate is only called for later pages.
		if (pageNo>1)
			dbManager.locate(resultSet,rowsPerPage*(pageNo-1));

		while (resultSet.next()) {
			count++;
			// When pageNo is 0 this never breaks, whatever rowsPerPage holds; with pageNo 1 and
			// rowsPerPage 0 the first row already makes count 1 exceed 0, and the result is empty.
			if ((pageNo>0) && (count>rowsPerPage)) break;
			fliReitemDto=new FliReitemDto();

			fliReitemDto.setRepayNo(
				dbManager.getString(resultSet,1));
			fliReitemDto.setRepolicyNo(
				dbManager.getString(resultSet,2));
			fliReitemDto.setSerialNo(
				dbManager.getDouble(resultSet,3));
			fliReitemDto.setYourPayNo(
				dbManager.getString(resultSet,4));
			fliReitemDto.setRiskCode(
				dbManager.getString(resultSet,5));
			fliReitemDto.setKindCode(
				dbManager.getString(resultSet,6));
			fliReitemDto.setItemCode(
				dbManager.getString(resultSet,7));
			fliReitemDto.setItemName(
				dbManager.getString(resultSet,8));
			fliReitemDto.setCurrency(
				dbManager.getString(resultSet,9));
			fliReitemDto.setPay(
				dbManager.getDouble(resultSet,10));
			fliReitemDto.setNopay(
				dbManager.getDouble(resultSet,11));
			fliReitemDto.setRemarks(
				dbManager.getString(resultSet,12));
			fliReitemDto.setFlag(
				dbManager.getString(resultSet,13));
			collection.add(fliReitemDto);}

		resultSet.close();
		logger.info("DBFliReitemBase.findByConditions() success!");
		return collection;}

	/**
	 * Passing pageNo 0 turns paging off, so every matching row is returned.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return findByConditions(conditions,0,0);}

	/**
	 * Returns the affected-row count reported by executeUpdate, 0 when the predicate matches
	 * nothing.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		String statement="Delete From FliReitem Where "+conditions;
		logger.debug(statement);
		int count=dbManager.executeUpdate(statement);
		logger.info("DBFliReitemBase.deleteByConditions() success!");
		return count;}

	/**
	 * The initial -1 is replaced by the first column of the single row that count(*) returns.
	 */
	public int getCount(String conditions) throws Exception {
		int count=-1;
		String statement="Select count(*) from FliReitem Where "+conditions;
		logger.debug(statement);

		ResultSet resultSet=dbManager.executeQuery(statement);
		resultSet.next();
		count=dbManager.getInt(resultSet,1);
		resultSet.close();
		logger.info("DBFliReitemBase.getCount() success!");
		return count;}
}
