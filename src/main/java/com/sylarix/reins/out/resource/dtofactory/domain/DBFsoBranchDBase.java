/*
 * Maps rows of table FsoBranchD to and from FsoBranchDDto objects through a DBManager handed in by
 * the caller. insert, insertAll, update, delete and findByPrimaryKey find a row by six columns:
 * RecertifyNo, SerialNo, ReinsMode, PayTimes, Currency and BelongType. They bind every value as a
 * statement parameter on the manager. The condition-based methods instead place caller text after
 * WHERE. The manager holds the statement being built, so each method runs prepareStatement, then
 * its set calls, then one execute, and calls on one manager must not interleave.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * data base operation class of table FsoBranchD
 * 
 */
public class DBFsoBranchDBase {
	/**
	 * Shared by every method. It holds the statement that prepareStatement creates and that the
	 * set and execute calls then act on, so it carries state from one step of a method to the
	 * next. It is protected, so subclasses reach the same manager.
	 */
	protected DBManager dbManager = null;
	/**
	 * A single logger serves all instances. Each SQL-logging step checks isDebugEnabled first, so
	 * the extra string building is skipped when debug is off.
	 */
	private static Logger logger =  Logger.getLogger(DBFsoBranchDBase.class);

	/**
	 * Keeps the given manager without checking it. A null manager fails with a
	 * NullPointerException only at the first database call.
	 */
	public DBFsoBranchDBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * Inserts a record into table FsoBranchD.
	 * 
	 * @param fsoBranchDDto
	 * @throws Exception
	 */
	public void insert(FsoBranchDDto fsoBranchDDto) throws Exception {
		// The column list and the placeholder list are built in the same order, 39 entries each.
		// The Nth column takes the value bound at index N below. Adding or moving a column
		// therefore means changing the column list, the placeholders and the set calls together,
		// both here and in insertAll.
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO FsoBranchD (");

		sql.append("RecertifyNo,");
		sql.append("SerialNo,");
		sql.append("ClassCode,");
		sql.append("RiskCode,");
		sql.append("CoinsType,");
		sql.append("ComCode,");
		sql.append("PayCode,");
		sql.append("ReinsMode,");
		sql.append("TreatyNo,");
		sql.append("SectionNo,");
		sql.append("PayTimes,");
		sql.append("PayType,");
		sql.append("Currency,");
		sql.append("PayValue,");
		sql.append("PayDate,");
		sql.append("AccPayDate,");
		sql.append("BelongType,");
		sql.append("BusinessFlag,");
		sql.append("AccFlag,");
		sql.append("AccNo,");
		sql.append("SendFlag,");
		sql.append("SendDate,");
		sql.append("Flag,");
		sql.append("businessnature,");
		sql.append("policybiztype,");
		sql.append("policytype,");
		sql.append("businesstype1,");
		sql.append("businesstype,");
		sql.append("othflag,");
		sql.append("businessprovince,");
		sql.append("businesstown,");
		sql.append("businesscounty,");
		sql.append("businessareaname,");
		sql.append("UwYear,");
		sql.append("noTaxPremium,");
		sql.append("taxFlag,");
		sql.append("vatTaxRate,");
		sql.append("taxFee,");
		// The last column has no comma; the closing parenthesis follows.
		sql.append("taxType ");
	    sql.append(") ");
		  
    	// This text exists only for the log and is never executed. It reuses the column prefix and
    	// inlines the values, while the statement that runs uses placeholders. When debug is off
    	// it is never built.
    	if(logger.isDebugEnabled())
    	{
    		// The capacity is four times the prefix length to leave room for the inlined values;
    		// StringBuffer grows if that is short.
    		StringBuffer debugsql = new StringBuffer(sql.length() * 4);
    		debugsql.append(sql);
    		debugsql.append("VALUES(");

  
    		debugsql.append("'").append(fsoBranchDDto.getRecertifyNo()).append("',");
    		// In the log text, numeric values appear bare and strings and dates appear inside
    		// single quotes. A null object value is printed as the word null.
    		debugsql.append("").append(fsoBranchDDto.getSerialNo()).append(",");
    		debugsql.append("'").append(fsoBranchDDto.getClassCode()).append("',");
    		debugsql.append("'").append(fsoBranchDDto.getRiskCode()).append("',");
    		debugsql.append("'").append(fsoBranchDDto.getCoinsType()).append("',");
    		debugsql.append("'").append(fsoBranchDDto.getComCode()).append("',");
    		debugsql.append("'").append(fsoBranchDDto.getPayCode()).append("',");
    		debugsql.append("'").append(fsoBranchDDto.getReinsMode()).append("',");
    		debugsql.append("'").append(fsoBranchDDto.getTreatyNo()).append("',");
    		debugsql.append("'").append(fsoBranchDDto.getSectionNo()).append("',");
    		debugsql.append("").append(fsoBranchDDto.getPayTimes()).append(",");
    		debugsql.append("'").append(fsoBranchDDto.getPayType()).append("',");
    		debugsql.append("'").append(fsoBranchDDto.getCurrency()).append("',");
    		debugsql.append("").append(fsoBranchDDto.getPayValue()).append(",");
    		debugsql.append("'").append(fsoBranchDDto.getPayDate()).append("',");
    		debugsql.append("'").append(fsoBranchDDto.getAccPayDate()).append("',");
    		debugsql.append("'").append(fsoBranchDDto.getBelongType()).append("',");
    		debugsql.append("'").append(fsoBranchDDto.getBusinessFlag()).append("',");
    		debugsql.append("'").append(fsoBranchDDto.getAccFlag()).append("',");
    		debugsql.append("'").append(fsoBranchDDto.getAccNo()).append("',");
    		debugsql.append("'").append(fsoBranchDDto.getSendFlag()).append("',");
    		debugsql.append("'").append(fsoBranchDDto.getSendDate()).append("',");
    		debugsql.append("'").append(fsoBranchDDto.getFlag()).append("',");
    		debugsql.append("'").append(fsoBranchDDto.getUwYear()).append("',");
    		debugsql.append("").append(fsoBranchDDto.getNoTaxPremium()).append(",");
    		debugsql.append("'").append(fsoBranchDDto.getTaxFlag()).append("',");
    		debugsql.append("").append(fsoBranchDDto.getVatTaxRate()).append(",");
    		debugsql.append("").append(fsoBranchDDto.getTaxFee()).append(",");
    		debugsql.append("'").append(fsoBranchDDto.getTaxType()).append("') ");
    	
    		logger.debug(debugsql.toString());
    	}
		// Placeholders are appended only after the debug block, so the debug copy took the column
		// prefix without them.
		sql.append("VALUES(");

		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		// This 39th placeholder closes the list. The placeholder count must equal the column count
		// above, or the database rejects the statement.
		sql.append("?)");

		// Prepare statement
		dbManager.prepareStatement(sql.toString());

		// Set parameters
		
		
		
		dbManager.setString(1, fsoBranchDDto.getRecertifyNo());
		// SerialNo and PayTimes are bound as int and PayValue as double. PayDate, AccPayDate and
		// SendDate go through setDateTime. Every other column, UwYear included, is bound as a
		// string.
		dbManager.setInt(2, fsoBranchDDto.getSerialNo());
		dbManager.setString(3, fsoBranchDDto.getClassCode());
		dbManager.setString(4, fsoBranchDDto.getRiskCode());
		dbManager.setString(5, fsoBranchDDto.getCoinsType());
		dbManager.setString(6, fsoBranchDDto.getComCode());
		dbManager.setString(7, fsoBranchDDto.getPayCode());
		dbManager.setString(8, fsoBranchDDto.getReinsMode());
		dbManager.setString(9, fsoBranchDDto.getTreatyNo());
		dbManager.setString(10, fsoBranchDDto.getSectionNo());
		dbManager.setInt(11, fsoBranchDDto.getPayTimes());
		dbManager.setString(12, fsoBranchDDto.getPayType());
		dbManager.setString(13, fsoBranchDDto.getCurrency());
		dbManager.setDouble(14, fsoBranchDDto.getPayValue());
		dbManager.setDateTime(15, fsoBranchDDto.getPayDate());
		dbManager.setDateTime(16, fsoBranchDDto.getAccPayDate());
		dbManager.setString(17, fsoBranchDDto.getBelongType());
		dbManager.setString(18, fsoBranchDDto.getBusinessFlag());
		dbManager.setString(19, fsoBranchDDto.getAccFlag());
		dbManager.setString(20, fsoBranchDDto.getAccNo());
		dbManager.setString(21, fsoBranchDDto.getSendFlag());
		dbManager.setDateTime(22, fsoBranchDDto.getSendDate());
		dbManager.setString(23, fsoBranchDDto.getFlag());
		// Indexes 24 to 33 bind the lower-case business and area columns, in the same order as the
		// column list.
		dbManager.setString(24, fsoBranchDDto.getBusinessNature());
		dbManager.setString(25, fsoBranchDDto.getPolicyBizType());
		dbManager.setString(26, fsoBranchDDto.getPolicyType());
		dbManager.setString(27, fsoBranchDDto.getBusinessType1());
		dbManager.setString(28, fsoBranchDDto.getBusinessType());
		dbManager.setString(29, fsoBranchDDto.getOthFlag());
		dbManager.setString(30, fsoBranchDDto.getBusinessProvince());
		dbManager.setString(31, fsoBranchDDto.getBusinessTown());
		dbManager.setString(32, fsoBranchDDto.getBusinessCounty());
		dbManager.setString(33, fsoBranchDDto.getBusinessAreaName());
		dbManager.setString(34, fsoBranchDDto.getUwYear());
        // Indexes 35 to 39 are the last five columns. noTaxPremium, vatTaxRate and taxFee are
        // bound as double; taxFlag and taxType are bound as strings.
        dbManager.setDouble(35,fsoBranchDDto.getNoTaxPremium() );
        dbManager.setString(36,fsoBranchDDto.getTaxFlag() );
        dbManager.setDouble(37,fsoBranchDDto.getVatTaxRate() );
        dbManager.setDouble(38,fsoBranchDDto.getTaxFee() );
        dbManager.setString(39,fsoBranchDDto.getTaxType() );

			
		// Execute sql
		dbManager.executePreparedUpdate();

	}

	/**
	 * Inserts a collection of records into table FsoBranchD.
	 * 
	 * @param fsoBranchDDtoCollection
	 * @throws Exception
	 */
	public void insertAll(Collection fsoBranchDDtoCollection) throws Exception {
		// Builds the same 39-column INSERT as insert, but once for the whole collection. The
		// statement is prepared a single time, and each element only rebinds parameters before
		// being added to the batch.
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO FsoBranchD (");

		sql.append("RecertifyNo,");
		sql.append("SerialNo,");
		sql.append("ClassCode,");
		sql.append("RiskCode,");
		sql.append("CoinsType,");
		sql.append("ComCode,");
		sql.append("PayCode,");
		sql.append("ReinsMode,");
		sql.append("TreatyNo,");
		sql.append("SectionNo,");
		sql.append("PayTimes,");
		sql.append("PayType,");
		sql.append("Currency,");
		sql.append("PayValue,");
		sql.append("PayDate,");
		sql.append("AccPayDate,");
		sql.append("BelongType,");
		sql.append("BusinessFlag,");
		sql.append("AccFlag,");
		sql.append("AccNo,");
		sql.append("SendFlag,");
		sql.append("SendDate,");
		sql.append("Flag,");
		sql.append("businessnature,");
		sql.append("policybiztype,");
		sql.append("policytype,");
		sql.append("businesstype1,");
		sql.append("businesstype,");
		sql.append("othflag,");
		sql.append("businessprovince,");
		sql.append("businesstown,");
		sql.append("businesscounty,");
		sql.append("businessareaname,");
		sql.append("UwYear,");
		sql.append("noTaxPremium,");
		sql.append("taxFlag,");
		sql.append("vatTaxRate,");
		sql.append("taxFee,");
		sql.append("taxType ");
	    sql.append(") ");
		  
		sql.append("VALUES(");

		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?,");
		sql.append("?)");

		// Only the placeholder form is logged, since the values differ per element.
		if(logger.isDebugEnabled()){
			logger.debug(sql.toString());
		}
		// Prepare statement
		dbManager.prepareStatement(sql.toString());
		// With an empty collection the loop adds nothing, and executePreparedUpdateBatch is still
		// called once.
		Iterator iterator = fsoBranchDDtoCollection.iterator();
		while (iterator.hasNext()) {
			// Every element must be a FsoBranchDDto; any other type fails this cast with a
			// ClassCastException. A null element fails at its first getter. All 39 parameters are
			// set on every pass, so no value carries over from the previous element.
			FsoBranchDDto fsoBranchDDto = (FsoBranchDDto)iterator.next();

			// Set parameters
			
			dbManager.setString(1, fsoBranchDDto.getRecertifyNo());
			dbManager.setInt(2, fsoBranchDDto.getSerialNo());
			dbManager.setString(3, fsoBranchDDto.getClassCode());
			dbManager.setString(4, fsoBranchDDto.getRiskCode());
			dbManager.setString(5, fsoBranchDDto.getCoinsType());
			dbManager.setString(6, fsoBranchDDto.getComCode());
			dbManager.setString(7, fsoBranchDDto.getPayCode());
			dbManager.setString(8, fsoBranchDDto.getReinsMode());
			dbManager.setString(9, fsoBranchDDto.getTreatyNo());
			dbManager.setString(10, fsoBranchDDto.getSectionNo());
			dbManager.setInt(11, fsoBranchDDto.getPayTimes());
			dbManager.setString(12, fsoBranchDDto.getPayType());
			dbManager.setString(13, fsoBranchDDto.getCurrency());
			dbManager.setDouble(14, fsoBranchDDto.getPayValue());
			dbManager.setDateTime(15, fsoBranchDDto.getPayDate());
			dbManager.setDateTime(16, fsoBranchDDto.getAccPayDate());
			dbManager.setString(17, fsoBranchDDto.getBelongType());
			dbManager.setString(18, fsoBranchDDto.getBusinessFlag());
			dbManager.setString(19, fsoBranchDDto.getAccFlag());
			dbManager.setString(20, fsoBranchDDto.getAccNo());
			dbManager.setString(21, fsoBranchDDto.getSendFlag());
			dbManager.setDateTime(22, fsoBranchDDto.getSendDate());
			dbManager.setString(23, fsoBranchDDto.getFlag());
			dbManager.setString(24, fsoBranchDDto.getBusinessNature());
			dbManager.setString(25, fsoBranchDDto.getPolicyBizType());
			dbManager.setString(26, fsoBranchDDto.getPolicyType());
			dbManager.setString(27, fsoBranchDDto.getBusinessType1());
			dbManager.setString(28, fsoBranchDDto.getBusinessType());
			dbManager.setString(29, fsoBranchDDto.getOthFlag());
			dbManager.setString(30, fsoBranchDDto.getBusinessProvince());
			dbManager.setString(31, fsoBranchDDto.getBusinessTown());
			dbManager.setString(32, fsoBranchDDto.getBusinessCounty());
			dbManager.setString(33, fsoBranchDDto.getBusinessAreaName());
			dbManager.setString(34, fsoBranchDDto.getUwYear());
			 dbManager.setDouble(35,fsoBranchDDto.getNoTaxPremium() );
    	        dbManager.setString(36,fsoBranchDDto.getTaxFlag() );
    	        dbManager.setDouble(37,fsoBranchDDto.getVatTaxRate() );
    	        dbManager.setDouble(38,fsoBranchDDto.getTaxFee() );
    	        dbManager.setString(39,fsoBranchDDto.getTaxType() );

			
			// Add to batch
			dbManager.addBatch();
		}

		// Execute sql
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * Deletes a single row in the FsoBranchD table.
	 * 
	 * @param recertifyNo
	 * @param serialNo
	 * @param reinsMode
	 * @param payTimes
	 * @param currency
	 * @param belongType
	 * @throws Exception
	 */
	public void delete(String recertifyNo, int serialNo, String reinsMode, int payTimes, String currency, String belongType)
		throws Exception {
		// Removes rows matching all six key columns. A row that differs in even one of them is
		// left alone, for example one with the same RecertifyNo and SerialNo but another Currency.
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM FsoBranchD ");
		if(logger.isDebugEnabled())
    	{
    		// The debug copy is taken before the real WHERE clause is appended. It writes its own
    		// WHERE with the key values inlined instead of placeholders.
    		StringBuffer debugsql = new StringBuffer(sql.length() * 4);
    		debugsql.append(sql);
    		debugsql.append("WHERE ");
     		debugsql.append("RecertifyNo=").append("'").append(recertifyNo).append("' AND ");
    		debugsql.append("SerialNo=").append("").append(serialNo).append(" AND ");
    		debugsql.append("ReinsMode=").append("'").append(reinsMode).append("' AND ");
    		debugsql.append("PayTimes=").append("").append(payTimes).append(" AND ");
    		debugsql.append("Currency=").append("'").append(currency).append("' AND ");
    		debugsql.append("BelongType=").append("'").append(belongType).append("'");	
    		logger.debug(debugsql.toString());
    	}
		sql.append("WHERE ");

		// The placeholder order RecertifyNo, SerialNo, ReinsMode, PayTimes, Currency, BelongType
		// fixes the binding indexes 1 to 6 below.
		sql.append("RecertifyNo = ? And ");
		sql.append("SerialNo = ? And ");
		sql.append("ReinsMode = ? And ");
		sql.append("PayTimes = ? And ");
		sql.append("Currency = ? And ");
		sql.append("BelongType = ?");

		// Prepare statement
		dbManager.prepareStatement(sql.toString());

		// Set parameters
		
		dbManager.setString(1, recertifyNo);
		// SerialNo and PayTimes are bound as int to match their key placeholders; the other four
		// key parts are strings.
		dbManager.setInt(2, serialNo);
		dbManager.setString(3, reinsMode);
		dbManager.setInt(4, payTimes);
		dbManager.setString(5, currency);
		dbManager.setString(6, belongType);

		// Execute sql
		dbManager.executePreparedUpdate();
	}

	/**
	 * Updates a single row in the FsoBranchD table.
	 * 
	 * @param fsoBranchDDto
	 * @throws Exception
	 */
	public void update(FsoBranchDDto fsoBranchDDto) throws Exception {
		// Overwrites the 33 non-key columns of the rows matched by the six key columns. The key
		// columns are never in the SET list, so changing a key value takes delete followed by
		// insert.
		StringBuffer sql = new StringBuffer(200);
		sql.append("UPDATE FsoBranchD SET ");

		
		sql.append("ClassCode = ?, ");
		sql.append("RiskCode = ?, ");
		sql.append("CoinsType = ?, ");
		sql.append("ComCode = ?, ");
		sql.append("PayCode = ?, ");
		sql.append("TreatyNo = ?, ");
		sql.append("SectionNo = ?, ");
		sql.append("PayType = ?, ");
		sql.append("PayValue = ?, ");
		sql.append("PayDate = ?, ");
		sql.append("AccPayDate = ?, ");
		sql.append("BusinessFlag = ?, ");
		sql.append("AccFlag = ?, ");
		sql.append("AccNo = ?, ");
		sql.append("SendFlag = ?, ");
		sql.append("SendDate = ?, ");
		sql.append("Flag = ?, ");
		sql.append("businessnature= ?,");
		sql.append("policybiztype= ?,");
		sql.append("policytype= ?,");
		sql.append("businesstype1= ?,");
		sql.append("businesstype= ?,");
		sql.append("othflag= ?,");
		sql.append("businessprovince= ?,");
		sql.append("businesstown= ?,");
		sql.append("businesscounty= ?,");
		sql.append("businessareaname= ?,");
		sql.append("UwYear = ?,");
		sql.append("noTaxPremium = ?,");
		sql.append("taxFlag = ?,");
		sql.append("vatTaxRate = ?,");
		sql.append("taxFee = ?,");
		// The last SET item has no comma; the WHERE clause follows after the debug block.
		sql.append("taxType = ? ");
		
		
		// Logs the SET part with placeholders but the WHERE part with inlined key values, which is
		// enough to tell which row was targeted.
		if(logger.isDebugEnabled())
    	{
    		StringBuffer debugsql = new StringBuffer(sql.length() * 4);
    		debugsql.append(sql);
    		debugsql.append("WHERE ");
        	debugsql.append("RecertifyNo=").append("'").append(fsoBranchDDto.getRecertifyNo()).append("' AND ");
    		debugsql.append("SerialNo=").append("").append(fsoBranchDDto.getSerialNo()).append(" AND ");
    		debugsql.append("ReinsMode=").append("'").append(fsoBranchDDto.getReinsMode()).append("' AND ");
    		debugsql.append("PayTimes=").append("").append(fsoBranchDDto.getPayTimes()).append(" AND ");
    		debugsql.append("Currency=").append("'").append(fsoBranchDDto.getCurrency()).append("' AND ");
    		debugsql.append("BelongType=").append("'").append(fsoBranchDDto.getBelongType()).append("'");	
    		logger.debug(debugsql.toString());
    	}
		sql.append("WHERE ");

		sql.append("RecertifyNo = ? And ");
		sql.append("SerialNo = ? And ");
		sql.append("ReinsMode = ? And ");
		sql.append("PayTimes = ? And ");
		sql.append("Currency = ? And ");
		sql.append("BelongType = ?");

		// Prepare statement
		dbManager.prepareStatement(sql.toString());

		// Set parameters
		
		
		dbManager.setString(1, fsoBranchDDto.getClassCode());
		// SET values take indexes 1 to 33 in SET order; for example, ClassCode is 1 and taxType is
		// 33. The six key values follow at 34 to 39 to fill the WHERE placeholders.
		dbManager.setString(2, fsoBranchDDto.getRiskCode());
		dbManager.setString(3, fsoBranchDDto.getCoinsType());
		dbManager.setString(4, fsoBranchDDto.getComCode());
		dbManager.setString(5, fsoBranchDDto.getPayCode());
		dbManager.setString(6, fsoBranchDDto.getTreatyNo());
		dbManager.setString(7, fsoBranchDDto.getSectionNo());
		dbManager.setString(8, fsoBranchDDto.getPayType());
		dbManager.setDouble(9, fsoBranchDDto.getPayValue());
		dbManager.setDateTime(10, fsoBranchDDto.getPayDate());
		dbManager.setDateTime(11, fsoBranchDDto.getAccPayDate());
		dbManager.setString(12, fsoBranchDDto.getBusinessFlag());
		dbManager.setString(13, fsoBranchDDto.getAccFlag());
		dbManager.setString(14, fsoBranchDDto.getAccNo());
		dbManager.setString(15, fsoBranchDDto.getSendFlag());
		dbManager.setDateTime(16, fsoBranchDDto.getSendDate());
		dbManager.setString(17, fsoBranchDDto.getFlag());
		dbManager.setString(18, fsoBranchDDto.getBusinessNature());
		dbManager.setString(19, fsoBranchDDto.getPolicyBizType());
		dbManager.setString(20, fsoBranchDDto.getPolicyType());
		dbManager.setString(21, fsoBranchDDto.getBusinessType1());
		dbManager.setString(22, fsoBranchDDto.getBusinessType());
		dbManager.setString(23, fsoBranchDDto.getOthFlag());
		dbManager.setString(24, fsoBranchDDto.getBusinessProvince());
		dbManager.setString(25, fsoBranchDDto.getBusinessTown());
		dbManager.setString(26, fsoBranchDDto.getBusinessCounty());
		dbManager.setString(27, fsoBranchDDto.getBusinessAreaName());
		dbManager.setString(28, fsoBranchDDto.getUwYear());
		 dbManager.setDouble(29,fsoBranchDDto.getNoTaxPremium() );
	        dbManager.setString(30,fsoBranchDDto.getTaxFlag() );
	        dbManager.setDouble(31,fsoBranchDDto.getVatTaxRate() );
	        dbManager.setDouble(32,fsoBranchDDto.getTaxFee() );
	        dbManager.setString(33,fsoBranchDDto.getTaxType() );
		// Indexes 34 to 39 must follow the WHERE order exactly: RecertifyNo, SerialNo, ReinsMode,
		// PayTimes, Currency, BelongType.
		dbManager.setString(34, fsoBranchDDto.getRecertifyNo());
		dbManager.setInt(35, fsoBranchDDto.getSerialNo());
		dbManager.setString(36, fsoBranchDDto.getReinsMode());
		dbManager.setInt(37, fsoBranchDDto.getPayTimes());
		dbManager.setString(38, fsoBranchDDto.getCurrency());
		dbManager.setString(39, fsoBranchDDto.getBelongType());

		// Execute sql
		dbManager.executePreparedUpdate();
	}

	/**
	 * Finds a single row in the FsoBranchD table.
	 * 
	 * @param recertifyNo
	 * @param serialNo
	 * @param reinsMode
	 * @param payTimes
	 * @param currency
	 * @param belongType
	 * @return fsoBranchDDto
	 * @throws Exception
	 */
	public FsoBranchDDto findByPrimaryKey(String recertifyNo, int serialNo, String reinsMode, int payTimes, String currency, String belongType)
		throws Exception {
		// Selects all 39 columns in the same order insert uses. So result column N feeds the same
		// DTO field that index N binds on insert.
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");

		sql.append("RecertifyNo,");
		sql.append("SerialNo,");
		sql.append("ClassCode,");
		sql.append("RiskCode,");
		sql.append("CoinsType,");
		sql.append("ComCode,");
		sql.append("PayCode,");
		sql.append("ReinsMode,");
		sql.append("TreatyNo,");
		sql.append("SectionNo,");
		sql.append("PayTimes,");
		sql.append("PayType,");
		sql.append("Currency,");
		sql.append("PayValue,");
		sql.append("PayDate,");
		sql.append("AccPayDate,");
		sql.append("BelongType,");
		sql.append("BusinessFlag,");
		sql.append("AccFlag,");
		sql.append("AccNo,");
		sql.append("SendFlag,");
		sql.append("SendDate,");
		sql.append("Flag,");
		sql.append("businessnature,");
		sql.append("policybiztype,");
		sql.append("policytype,");
		sql.append("businesstype1,");
		sql.append("businesstype,");
		sql.append("othflag,");
		sql.append("businessprovince,");
		sql.append("businesstown,");
		sql.append("businesscounty,");
		sql.append("businessareaname,");
		sql.append("UwYear,");
		sql.append("noTaxPremium,");
		sql.append("taxFlag,");
		sql.append("vatTaxRate,");
		sql.append("taxFee,");
		sql.append("taxType ");
		
		sql.append("FROM FsoBranchD ");
		// As in delete, the debug copy inlines the six key values, while the executed query binds
		// them as parameters.
		if(logger.isDebugEnabled())
    	{
    		StringBuffer debugsql = new StringBuffer(sql.length() * 4);
    		debugsql.append(sql);
    		debugsql.append("WHERE ");
    		debugsql.append("RecertifyNo=").append("'").append(recertifyNo).append("' AND ");
    		debugsql.append("SerialNo=").append("").append(serialNo).append(" AND ");
    		debugsql.append("ReinsMode=").append("'").append(reinsMode).append("' AND ");
    		debugsql.append("PayTimes=").append("").append(payTimes).append(" AND ");
    		debugsql.append("Currency=").append("'").append(currency).append("' AND ");
    		debugsql.append("BelongType=").append("'").append(belongType).append("'");
    		logger.debug(debugsql.toString());
    	}
		sql.append("WHERE ");

		sql.append("RecertifyNo = ? And ");
		sql.append("SerialNo = ? And ");
		sql.append("ReinsMode = ? And ");
		sql.append("PayTimes = ? And ");
		sql.append("Currency = ? And ");
		sql.append("BelongType = ?");

		// Prepare statement
		dbManager.prepareStatement(sql.toString());

		// Set parameters
		dbManager.setString(1, recertifyNo);
		dbManager.setInt(2, serialNo);
		dbManager.setString(3, reinsMode);
		dbManager.setInt(4, payTimes);
		dbManager.setString(5, currency);
		dbManager.setString(6, belongType);

		// Execute sql
		ResultSet resultSet = dbManager.executePreparedQuery();
		// Stays null when no row matches, and that null is what the caller receives.
		FsoBranchDDto fsoBranchDDto = null;
		// Only the first row is read. If the key columns match several rows, the rest are ignored.
		if (resultSet.next()) {
			// Populate Dto object
			fsoBranchDDto = new FsoBranchDDto();
			

			
			
			// Values are read by position, 1 to 39, in SELECT order. Reordering the SELECT list
			// requires renumbering every getter here.
			fsoBranchDDto.setRecertifyNo(dbManager.getString(resultSet, 1));
			fsoBranchDDto.setSerialNo(dbManager.getInt(resultSet, 2));
			fsoBranchDDto.setClassCode(dbManager.getString(resultSet, 3));
			fsoBranchDDto.setRiskCode(dbManager.getString(resultSet, 4));
			fsoBranchDDto.setCoinsType(dbManager.getString(resultSet, 5));
			fsoBranchDDto.setComCode(dbManager.getString(resultSet, 6));
			fsoBranchDDto.setPayCode(dbManager.getString(resultSet, 7));
			fsoBranchDDto.setReinsMode(dbManager.getString(resultSet, 8));
			fsoBranchDDto.setTreatyNo(dbManager.getString(resultSet, 9));
			fsoBranchDDto.setSectionNo(dbManager.getString(resultSet, 10));
			fsoBranchDDto.setPayTimes(dbManager.getInt(resultSet, 11));
			fsoBranchDDto.setPayType(dbManager.getString(resultSet, 12));
			fsoBranchDDto.setCurrency(dbManager.getString(resultSet, 13));
			fsoBranchDDto.setPayValue(dbManager.getDouble(resultSet, 14));
			fsoBranchDDto.setPayDate(dbManager.getDateTime(resultSet, 13, 15));
			fsoBranchDDto.setAccPayDate(dbManager.getDateTime(resultSet, 13, 16));
			fsoBranchDDto.setBelongType(dbManager.getString(resultSet, 17));
			fsoBranchDDto.setBusinessFlag(dbManager.getString(resultSet, 18));
			fsoBranchDDto.setAccFlag(dbManager.getString(resultSet, 19));
			fsoBranchDDto.setAccNo(dbManager.getString(resultSet, 20));
			fsoBranchDDto.setSendFlag(dbManager.getString(resultSet, 21));
			fsoBranchDDto.setSendDate(dbManager.getDateTime(resultSet, 13, 22));
			fsoBranchDDto.setFlag(dbManager.getString(resultSet, 23));
			fsoBranchDDto.setBusinessNature(dbManager.getString(resultSet, 24));
			fsoBranchDDto.setPolicyBizType(dbManager.getString(resultSet, 25));
			fsoBranchDDto.setPolicyType(dbManager.getString(resultSet, 26));
			fsoBranchDDto.setBusinessType1(dbManager.getString(resultSet, 27));
			fsoBranchDDto.setBusinessType(dbManager.getString(resultSet, 28));
			fsoBranchDDto.setOthFlag(dbManager.getString(resultSet, 29));
			fsoBranchDDto.setBusinessProvince(dbManager.getString(resultSet, 30));
			fsoBranchDDto.setBusinessTown(dbManager.getString(resultSet, 31));
			fsoBranchDDto.setBusinessCounty(dbManager.getString(resultSet, 32));
			fsoBranchDDto.setBusinessAreaName(dbManager.getString(resultSet, 33));
			fsoBranchDDto.setUwYear(dbManager.getString(resultSet, 34));
			
			fsoBranchDDto.setNoTaxPremium(dbManager.getDouble(resultSet, 35));
			fsoBranchDDto.setTaxFlag(dbManager.getString(resultSet, 36));
			fsoBranchDDto.setVatTaxRate(dbManager.getDouble(resultSet, 37));
			fsoBranchDDto.setTaxFee(dbManager.getDouble(resultSet, 38));
			fsoBranchDDto.setTaxType(dbManager.getString(resultSet, 39));
			
		}else{
			// A miss is logged at info level rather than thrown, and the method returns null.
			logger.info("DBFsoBranchDBase.findByPrimaryKey() failure!");
		}
		// Reached on both the found and the not-found path before returning.
		resultSet.close();
		return fsoBranchDDto;
	}

	/**
	 * Finds rows in the FsoBranchD table with the specified search criteria.
	 * 
	 * @param conditions
	 * @param pageIndex
	 * @param pageLineCount
	 * @return Collection
	 * @throws Exception
	 */
	public Collection findByConditions(String conditions, int pageIndex, int pageLineCount) throws Exception {
		// Uses the same 39-column SELECT as findByPrimaryKey. The caller's conditions go verbatim
		// after WHERE and no parameters are bound, so the text must be a complete SQL predicate.
		// Any ORDER BY must be part of it for page contents to be stable.
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");

		sql.append("RecertifyNo,");
		sql.append("SerialNo,");
		sql.append("ClassCode,");
		sql.append("RiskCode,");
		sql.append("CoinsType,");
		sql.append("ComCode,");
		sql.append("PayCode,");
		sql.append("ReinsMode,");
		sql.append("TreatyNo,");
		sql.append("SectionNo,");
		sql.append("PayTimes,");
		sql.append("PayType,");
		sql.append("Currency,");
		sql.append("PayValue,");
		sql.append("PayDate,");
		sql.append("AccPayDate,");
		sql.append("BelongType,");
		sql.append("BusinessFlag,");
		sql.append("AccFlag,");
		sql.append("AccNo,");
		sql.append("SendFlag,");
		sql.append("SendDate,");
		sql.append("Flag,");
		sql.append("businessnature,");
		sql.append("policybiztype,");
		sql.append("policytype,");
		sql.append("businesstype1,");
		sql.append("businesstype,");
		sql.append("othflag,");
		sql.append("businessprovince,");
		sql.append("businesstown,");
		sql.append("businesscounty,");
		sql.append("businessareaname,");
		sql.append("UwYear,");
		sql.append("noTaxPremium,");
		sql.append("taxFlag,");
		sql.append("vatTaxRate,");
		sql.append("taxFee,");
		sql.append("taxType ");
		
		sql.append("FROM FsoBranchD WHERE ");
		sql.append(conditions);
		
		if(logger.isDebugEnabled()){
			logger.debug(sql.toString());
		}
		// Execute query
		ResultSet resultSet = dbManager.executeQuery(sql.toString());
		// If pageIndex>1, locate the cursor to the first row of that page
		int count = 0;
		// Pages start at 1. The rows before the requested page number pageLineCount * (pageIndex -
		// 1); for example, pageIndex 3 with pageLineCount 10 gives 20. That number is passed to
		// dbManager.locate before reading starts. Page 1 and pageIndex 0 skip nothing.
		if (pageIndex > 1)
			dbManager.locate(resultSet, pageLineCount * (pageIndex - 1));

		// The argument only sets the initial capacity. A negative pageLineCount makes ArrayList
		// throw IllegalArgumentException here.
		Collection coll = new ArrayList(pageLineCount);
		FsoBranchDDto fsoBranchDDto = null;
		while (resultSet.next()) {
			// count tracks rows read in this call. When paging (pageIndex > 0), the read that
			// makes count exceed pageLineCount ends the loop, so at most pageLineCount DTOs are
			// kept: page 3 of size 10 keeps the rows after the first 20. With pageIndex 0 there is
			// no limit. With pageIndex 1 and pageLineCount 0 the result is empty.
			count++;
			if (pageIndex > 0 && count > pageLineCount)
				break;
			fsoBranchDDto = new FsoBranchDDto();
			

			
			
			// Fields are filled column by column exactly as in findByPrimaryKey, so a mapping
			// change there must be repeated here.
			fsoBranchDDto.setRecertifyNo(dbManager.getString(resultSet, 1));
			fsoBranchDDto.setSerialNo(dbManager.getInt(resultSet, 2));
			fsoBranchDDto.setClassCode(dbManager.getString(resultSet, 3));
			fsoBranchDDto.setRiskCode(dbManager.getString(resultSet, 4));
			fsoBranchDDto.setCoinsType(dbManager.getString(resultSet, 5));
			fsoBranchDDto.setComCode(dbManager.getString(resultSet, 6));
			fsoBranchDDto.setPayCode(dbManager.getString(resultSet, 7));
			fsoBranchDDto.setReinsMode(dbManager.getString(resultSet, 8));
			fsoBranchDDto.setTreatyNo(dbManager.getString(resultSet, 9));
			fsoBranchDDto.setSectionNo(dbManager.getString(resultSet, 10));
			fsoBranchDDto.setPayTimes(dbManager.getInt(resultSet, 11));
			fsoBranchDDto.setPayType(dbManager.getString(resultSet, 12));
			fsoBranchDDto.setCurrency(dbManager.getString(resultSet, 13));
			fsoBranchDDto.setPayValue(dbManager.getDouble(resultSet, 14));
			fsoBranchDDto.setPayDate(dbManager.getDateTime(resultSet, 13, 15));
			fsoBranchDDto.setAccPayDate(dbManager.getDateTime(resultSet, 13, 16));
			fsoBranchDDto.setBelongType(dbManager.getString(resultSet, 17));
			fsoBranchDDto.setBusinessFlag(dbManager.getString(resultSet, 18));
			fsoBranchDDto.setAccFlag(dbManager.getString(resultSet, 19));
			fsoBranchDDto.setAccNo(dbManager.getString(resultSet, 20));
			fsoBranchDDto.setSendFlag(dbManager.getString(resultSet, 21));
			fsoBranchDDto.setSendDate(dbManager.getDateTime(resultSet, 13, 22));
			fsoBranchDDto.setFlag(dbManager.getString(resultSet, 23));
			fsoBranchDDto.setBusinessNature(dbManager.getString(resultSet, 24));
			fsoBranchDDto.setPolicyBizType(dbManager.getString(resultSet, 25));
			fsoBranchDDto.setPolicyType(dbManager.getString(resultSet, 26));
			fsoBranchDDto.setBusinessType1(dbManager.getString(resultSet, 27));
			fsoBranchDDto.setBusinessType(dbManager.getString(resultSet, 28));
			fsoBranchDDto.setOthFlag(dbManager.getString(resultSet, 29));
			fsoBranchDDto.setBusinessProvince(dbManager.getString(resultSet, 30));
			fsoBranchDDto.setBusinessTown(dbManager.getString(resultSet, 31));
			fsoBranchDDto.setBusinessCounty(dbManager.getString(resultSet, 32));
			fsoBranchDDto.setBusinessAreaName(dbManager.getString(resultSet, 33));
			fsoBranchDDto.setUwYear(dbManager.getString(resultSet, 34));
			
			fsoBranchDDto.setNoTaxPremium(dbManager.getDouble(resultSet, 35));
			fsoBranchDDto.setTaxFlag(dbManager.getString(resultSet, 36));
			fsoBranchDDto.setVatTaxRate(dbManager.getDouble(resultSet, 37));
			fsoBranchDDto.setTaxFee(dbManager.getDouble(resultSet, 38));
			fsoBranchDDto.setTaxType(dbManager.getString(resultSet, 39));
			coll.add(fsoBranchDDto);
		} // End of while
		// With no matching rows the result is an empty collection, never null.
		resultSet.close();

		return coll;
	}

	/**
	 * Finds rows in the FsoBranchD table with the specified search criteria.
	 * 
	 * @param conditions
	 * @return Collection
	 * @throws Exception
	 */
	public Collection findByConditions(String conditions) throws Exception {
		// pageIndex 0 turns off both the locate step and the per-page limit, so every matching row
		// is returned.
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * Deletes rows in the FsoBranchD table with the specified search criteria.
	 * 
	 * @param conditions
	 * @return int
	 * @throws Exception
	 */
	public int deleteByConditions(String conditions) throws Exception {
		// The conditions are appended verbatim with no parameters. Every matching row is deleted,
		// and the row count that executeUpdate reports is returned.
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM FsoBranchD WHERE ");
		sql.append(conditions);
		
		if(logger.isDebugEnabled()){
			logger.debug(sql.toString());
		}
		// Execute sql
		int count = dbManager.executeUpdate(sql.toString());
		return count;
	}

	/**
	 * Gets rows count in the FsoBranchD table with the specified search criteria.
	 * 
	 * @param conditions
	 * @return int
	 * @throws Exception
	 */
	public int getCount(String conditions) throws Exception {
		// The starting value of -1 is always replaced by the value in the first result row.
		int count = -1;
		StringBuffer sql = new StringBuffer(100);
		sql.append("SELECT count(*) FROM FsoBranchD WHERE ");
		sql.append(conditions);
		
		if(logger.isDebugEnabled()){
			logger.debug(sql.toString());
		}
		// Execute query
		ResultSet resultSet = dbManager.executeQuery(sql.toString());
		// count(*) with no grouping yields exactly one row, so a single next() positions on it
		// without a check.
		resultSet.next();
		count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
}
