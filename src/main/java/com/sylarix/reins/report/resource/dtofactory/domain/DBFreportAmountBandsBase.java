/*
 * Maps rows of the FreportAmountBands table to and from FreportAmountBandsDto objects through one
 * shared DBManager. Each write or keyed lookup builds its SQL text, calls
 * dbManager.prepareStatement, binds values by position and then executes. Binding must follow the
 * prepare on the same dbManager, because the prepared statement is held there and not passed
 * around here. Condition-based methods instead append a caller-supplied WHERE fragment verbatim
 * and run it directly. The nine columns are always listed in the same order, with amountMin and
 * amountMax as doubles, the rest as strings, and taskCode as the key for update, delete and
 * lookup.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.reins.report.dto.domain.FreportAmountBandsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFreportAmountBandsBase {
	/**
	 * Set once by the constructor and used by every method; protected, so subclasses reach the
	 * same instance.
	 */
	protected DBManager dbManager = null;
	/**
	 * Only consulted behind isDebugEnabled checks, so the trace strings below are built only when
	 * debug logging is on.
	 */
	private static Logger logger = Logger.getLogger(DBFreportAmountBandsBase.class);
	
	public DBFreportAmountBandsBase(DBManager dbManager) {
		this.dbManager = dbManager;
	} 

	/**
	 * Inserts one row; the column list, the nine placeholders and the setString/setDouble indexes
	 * below must all stay in the same order.
	 */
	public void insert(FreportAmountBandsDto dtoFreportAmountBands) throws Exception { 
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("INSERT INTO FreportAmountBands ("); 
		sqlBuffer.append("taskCode,"); 
		sqlBuffer.append("taskName,"); 
		sqlBuffer.append("reportType,"); 
		sqlBuffer.append("serialNo,"); 
		sqlBuffer.append("amountBands,"); 
		sqlBuffer.append("amountMin,"); 
		sqlBuffer.append("amountMax,"); 
		sqlBuffer.append("reportCode,"); 
		sqlBuffer.append("flag "); 	
		sqlBuffer.append(") "); 
		// The trace copies the column list before VALUES is added and fills in literal values, so
		// it is a log line only; the executed statement uses the placeholders appended afterward.
		if (logger.isDebugEnabled()) {
			StringBuffer sqlBufTrace = new StringBuffer(sqlBuffer.length() * 4);
			sqlBufTrace.append(sqlBuffer.toString());
			sqlBufTrace.append("VALUES(");
			sqlBufTrace.append("'").append(dtoFreportAmountBands.getTaskCode()).append("',");
			sqlBufTrace.append("'").append(dtoFreportAmountBands.getTaskName()).append("',");
			sqlBufTrace.append("'").append(dtoFreportAmountBands.getReportType()).append("',");
			sqlBufTrace.append("'").append(dtoFreportAmountBands.getSerialNo()).append("',");
			sqlBufTrace.append("'").append(dtoFreportAmountBands.getAmountBands()).append("',");
			sqlBufTrace.append("").append(dtoFreportAmountBands.getAmountMin()).append(",");
			sqlBufTrace.append("").append(dtoFreportAmountBands.getAmountMax()).append(",");
			sqlBufTrace.append("'").append(dtoFreportAmountBands.getReportCode()).append("',");
			sqlBufTrace.append("'").append(dtoFreportAmountBands.getFlag()).append("')");
			logger.debug(sqlBufTrace.toString());
		} 
		sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?)"); 
		dbManager.prepareStatement(sqlBuffer.toString());
		dbManager.setString(1,dtoFreportAmountBands.getTaskCode());
		dbManager.setString(2,dtoFreportAmountBands.getTaskName());
		dbManager.setString(3,dtoFreportAmountBands.getReportType());
		dbManager.setString(4,dtoFreportAmountBands.getSerialNo());
		dbManager.setString(5,dtoFreportAmountBands.getAmountBands());
		dbManager.setDouble(6,dtoFreportAmountBands.getAmountMin());
		dbManager.setDouble(7,dtoFreportAmountBands.getAmountMax());
		dbManager.setString(8,dtoFreportAmountBands.getReportCode());
		dbManager.setString(9,dtoFreportAmountBands.getFlag());

		dbManager.executePreparedUpdate(); 
	} 

	/**
	 * Inserts every element of coll as one batch: the statement is prepared once, each element is
	 * bound and queued with addBatch, and all of them run in a single executePreparedUpdateBatch
	 * call.
	 */
	public void insertAll(Collection coll) throws Exception { 
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("INSERT INTO FreportAmountBands ("); 
		sqlBuffer.append("taskCode,"); 
		sqlBuffer.append("taskName,"); 
		sqlBuffer.append("reportType,"); 
		sqlBuffer.append("serialNo,"); 
		sqlBuffer.append("amountBands,"); 
		sqlBuffer.append("amountMin,"); 
		sqlBuffer.append("amountMax,"); 
		sqlBuffer.append("reportCode,"); 
		sqlBuffer.append("flag "); 	
		sqlBuffer.append(") "); 
		sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?)"); 
		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}
		dbManager.prepareStatement(sqlBuffer.toString()); 
		for (Iterator it = coll.iterator(); it.hasNext(); ) { 
			// Every element must be a FreportAmountBandsDto; any other type throws
			// ClassCastException here, before the batch is executed.
			FreportAmountBandsDto dtoFreportAmountBands = (FreportAmountBandsDto) it.next(); 
			dbManager.setString(1,dtoFreportAmountBands.getTaskCode());
			dbManager.setString(2,dtoFreportAmountBands.getTaskName());
			dbManager.setString(3,dtoFreportAmountBands.getReportType());
			dbManager.setString(4,dtoFreportAmountBands.getSerialNo());
			dbManager.setString(5,dtoFreportAmountBands.getAmountBands());
			dbManager.setDouble(6,dtoFreportAmountBands.getAmountMin());
			dbManager.setDouble(7,dtoFreportAmountBands.getAmountMax());
			dbManager.setString(8,dtoFreportAmountBands.getReportCode());
			dbManager.setString(9,dtoFreportAmountBands.getFlag());
			dbManager.addBatch(); 
		} 
		dbManager.executePreparedUpdateBatch(); 
	} 

	/**
	 * Removes every row whose taskCode equals the argument; the trace shows the same condition
	 * with the value quoted inline.
	 */
	public void delete(String taskCode) throws Exception  { 
		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("DELETE FROM FreportAmountBands ");
		if (logger.isDebugEnabled()) {
			StringBuffer sqlBufTrace = new StringBuffer(sqlBuffer.length() * 4);
			sqlBufTrace.append(sqlBuffer.toString());
			sqlBufTrace.append("WHERE ");
			sqlBufTrace.append("taskCode=").append("'").append(taskCode).append("'");
			logger.debug(sqlBufTrace.toString());
		}
		sqlBuffer.append("WHERE ");
		sqlBuffer.append("taskCode = ?");
		dbManager.prepareStatement(sqlBuffer.toString()); 
		dbManager.setString(1,taskCode);
		dbManager.executePreparedUpdate(); 
	} 
	
	/**
	 * Rewrites all non-key columns of the row matching the DTO's taskCode; taskCode itself is
	 * never changed.
	 */
	public void update(FreportAmountBandsDto dtoFreportAmountBands) throws Exception { 
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("UPDATE FreportAmountBands SET "); 
		sqlBuffer.append("taskName = ?, "); 
		sqlBuffer.append("reportType = ?, "); 
		sqlBuffer.append("serialNo = ?, "); 
		sqlBuffer.append("amountBands = ?, "); 
		sqlBuffer.append("amountMin = ?, "); 
		sqlBuffer.append("amountMax = ?, "); 
		sqlBuffer.append("reportCode = ?, "); 
		sqlBuffer.append("flag = ? "); 
		if (logger.isDebugEnabled()) {
			StringBuffer sqlBufTrace = new StringBuffer(sqlBuffer.length() * 4);
			sqlBufTrace.append("UPDATE FreportAmountBands SET ");
			sqlBufTrace.append("taskName = '" + dtoFreportAmountBands.getTaskName() + "', ");
			sqlBufTrace.append("reportType = '" + dtoFreportAmountBands.getReportType() + "', ");
			sqlBufTrace.append("serialNo = '" + dtoFreportAmountBands.getSerialNo() + "', ");
			sqlBufTrace.append("amountBands = '" + dtoFreportAmountBands.getAmountBands() + "', ");
			sqlBufTrace.append("amountMin = " + dtoFreportAmountBands.getAmountMin() + ", ");
			sqlBufTrace.append("amountMax = " + dtoFreportAmountBands.getAmountMax() + ", ");
			sqlBufTrace.append("reportCode = '" + dtoFreportAmountBands.getReportCode() + "', ");
			sqlBufTrace.append("flag = '" + dtoFreportAmountBands.getFlag() + "' ");
			sqlBufTrace.append("WHERE ");
			sqlBufTrace.append("taskCode=").append("'").append(dtoFreportAmountBands.getTaskCode()).append("'");
			logger.debug(sqlBufTrace.toString());
		} 
		sqlBuffer.append("WHERE ");
		sqlBuffer.append("taskCode = ?");
		dbManager.prepareStatement(sqlBuffer.toString());
		// Indexes 1 to 8 follow the SET list order and index 9 is the WHERE taskCode placeholder,
		// so adding a column means shifting that last index.
		dbManager.setString(1,dtoFreportAmountBands.getTaskName());
		dbManager.setString(2,dtoFreportAmountBands.getReportType());
		dbManager.setString(3,dtoFreportAmountBands.getSerialNo());
		dbManager.setString(4,dtoFreportAmountBands.getAmountBands());
		dbManager.setDouble(5,dtoFreportAmountBands.getAmountMin());
		dbManager.setDouble(6,dtoFreportAmountBands.getAmountMax());
		dbManager.setString(7,dtoFreportAmountBands.getReportCode());
		dbManager.setString(8,dtoFreportAmountBands.getFlag());

		dbManager.setString(9,dtoFreportAmountBands.getTaskCode());
		dbManager.executePreparedUpdate(); 
	} 

	/**
	 * Returns the first matching row as a DTO, or null when the query yields no row; any further
	 * rows are ignored.
	 */
	public FreportAmountBandsDto findByPrimaryKey(String taskCode) throws Exception  { 
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("SELECT ");
		sqlBuffer.append("taskCode,");
		sqlBuffer.append("taskName,");
		sqlBuffer.append("reportType,");
		sqlBuffer.append("serialNo,");
		sqlBuffer.append("amountBands,");
		sqlBuffer.append("amountMin,");
		sqlBuffer.append("amountMax,");
		sqlBuffer.append("reportCode,");
		sqlBuffer.append("flag ");
		sqlBuffer.append("FROM FreportAmountBands ");
		if (logger.isDebugEnabled()) {
			StringBuffer sqlBufTrace = new StringBuffer(sqlBuffer.length() * 4);
			sqlBufTrace.append(sqlBuffer.toString());
			sqlBufTrace.append("WHERE ");
			sqlBufTrace.append("taskCode=").append("'").append(taskCode).append("'");
			logger.debug(sqlBufTrace.toString());
		}
		sqlBuffer.append("WHERE ");
		sqlBuffer.append("taskCode = ?");

		dbManager.prepareStatement(sqlBuffer.toString());
		dbManager.setString(1,taskCode);
		ResultSet resultSet = dbManager.executePreparedQuery(); 
		FreportAmountBandsDto dtoFreportAmountBands = null;

		if (resultSet.next()) { 
			dtoFreportAmountBands =   new FreportAmountBandsDto();
			dtoFreportAmountBands.setTaskCode(dbManager.getString(resultSet,1) );
			dtoFreportAmountBands.setTaskName(dbManager.getString(resultSet,2) );
			dtoFreportAmountBands.setReportType(dbManager.getString(resultSet,3) );
			dtoFreportAmountBands.setSerialNo(dbManager.getString(resultSet,4) );
			dtoFreportAmountBands.setAmountBands(dbManager.getString(resultSet,5) );
			dtoFreportAmountBands.setAmountMin(dbManager.getDouble(resultSet,6) );
			dtoFreportAmountBands.setAmountMax(dbManager.getDouble(resultSet,7) );
			dtoFreportAmountBands.setReportCode(dbManager.getString(resultSet,8) );
			dtoFreportAmountBands.setFlag(dbManager.getString(resultSet,9) );
		} 
		resultSet.close(); 
		return dtoFreportAmountBands; 
	} 

	/**
	 * Appends condition verbatim after WHERE, so the caller must supply a complete SQL predicate.
	 * startRecord acts as a 1-based page number and offSet as the page size; startRecord 0 turns
	 * paging off.
	 */
	public Collection findByConditions(String condition,int startRecord, int offSet) throws Exception  {  
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("SELECT ");
		sqlBuffer.append("taskCode,");
		sqlBuffer.append("taskName,");
		sqlBuffer.append("reportType,");
		sqlBuffer.append("serialNo,");
		sqlBuffer.append("amountBands,");
		sqlBuffer.append("amountMin,");
		sqlBuffer.append("amountMax,");
		sqlBuffer.append("reportCode,");
		sqlBuffer.append("flag ");
		sqlBuffer.append("FROM FreportAmountBands WHERE ");
		sqlBuffer.append(condition);

		if (logger.isDebugEnabled()) {
		        logger.debug(sqlBuffer.toString());
		}
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());		
		int iRecordCount=0;
		// Pages after the first skip the earlier ones: startRecord 3 with offSet 10 passes 20 to
		// dbManager.locate before any row is read.
		if(startRecord>1)
		  dbManager.locate(resultSet,offSet*(startRecord-1)); 	
		// offSet is only the initial capacity; a negative value makes the ArrayList constructor
		// throw IllegalArgumentException.
		Collection coll = new ArrayList(offSet); 
		FreportAmountBandsDto dtoFreportAmountBands = null;

		while(resultSet.next()) { 
		  iRecordCount++;
		  // With startRecord above 0 the loop keeps at most offSet rows, e.g. 10 for offSet 10;
		  // with startRecord 0 every remaining row is read. A positive startRecord with offSet 0
		  // breaks on the first row and returns an empty collection.
		  if(startRecord>0 && iRecordCount>offSet) 
		    break;
		  dtoFreportAmountBands = new FreportAmountBandsDto();
		  dtoFreportAmountBands.setTaskCode(dbManager.getString(resultSet,1));
		  dtoFreportAmountBands.setTaskName(dbManager.getString(resultSet,2));
		  dtoFreportAmountBands.setReportType(dbManager.getString(resultSet,3));
		  dtoFreportAmountBands.setSerialNo(dbManager.getString(resultSet,4));
		  dtoFreportAmountBands.setAmountBands(dbManager.getString(resultSet,5));
		  dtoFreportAmountBands.setAmountMin(dbManager.getDouble(resultSet,6));
		  dtoFreportAmountBands.setAmountMax(dbManager.getDouble(resultSet,7));
		  dtoFreportAmountBands.setReportCode(dbManager.getString(resultSet,8));
		  dtoFreportAmountBands.setFlag(dbManager.getString(resultSet,9));
		  coll.add(dtoFreportAmountBands); 
		} 
		resultSet.close();     
		return coll;
	} 
	
	/**
	 * Passing 0, 0 skips both the locate call and the row limit, so all matching rows are
	 * returned.
	 */
	public Collection findByConditions(String condition) throws Exception {
		return this.findByConditions(condition,0, 0);
	}

	/**
	 * Deletes rows matching the verbatim condition and returns the row count reported by
	 * dbManager.executeUpdate.
	 */
	public int deleteByConditions(String condition) throws Exception  { 
		StringBuffer sqlBuffer = new StringBuffer(100);
                sqlBuffer.append("DELETE FROM FreportAmountBands WHERE ");
                sqlBuffer.append(condition);
		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}
		int iCount=dbManager.executeUpdate(sqlBuffer.toString());
		return iCount;
	} 
	
	/**
	 * Returns count(*) for the condition; -1 is only the initial value and is replaced by the
	 * first column of the result row.
	 */
	public int getCount(String condition) throws Exception {
		int iCount = -1;
		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("SELECT count(*) FROM FreportAmountBands WHERE ");
		sqlBuffer.append(condition);
		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());		
		// count(*) without GROUP BY yields exactly one row, so next() is called once and its
		// result is not checked.
		resultSet.next();
		iCount = dbManager.getInt(resultSet,1);
		resultSet.close();
		return iCount;		
	}
}
