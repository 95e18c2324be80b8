/*
 * Reads and writes rows of the FhRetenCollate table as FhRetenCollateDto objects through the
 * DBManager given to the constructor. insert and insertAll write all fifteen columns, while
 * update, delete and findByPrimaryKey find one row by the five columns UwYear, RiskCode,
 * RiskClass, Grade and RetenFlag. findByConditions, deleteByConditions and getCount instead add a
 * caller-written SQL predicate after WHERE. Each method builds its SQL text, prepares it on the
 * shared dbManager, binds values by position and then executes, so every parameter index must
 * match the order of the columns in that text.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhRetenCollateDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Title:DBFhRetenCollateBase.java<／p>
 * <p>Description: 风险留存情况参数表DB层基类<／p>
 * @Database: FHRETENCOLLATE
 */
public class DBFhRetenCollateBase {
	
	
	/** 与数据库相关联的DBManager */
	protected DBManager dbManager = null;
	
    //logger
    private static Logger logger = Logger
            .getLogger(DBFhRetenCollateBase.class);

	/** 
	 * 传入一个DBManager的构造函数,与数据库相关联的DBManager 
	 * @param aDbManager DBManager
	*/
	public DBFhRetenCollateBase(DBManager aDbManager) {
		// Nothing in this class opens, commits or closes the connection behind this manager; that
		// stays with the caller.
		dbManager = aDbManager;
	}
	

	/**
	 * 新增一条数据
	 * @param fhRetenCollateDto FhRetenCollateDto数据
	 * @throws Exception 
	 */
	public void insert(FhRetenCollateDto fhRetenCollateDto) throws Exception {

		// The 200 is only a starting capacity, and the buffer grows as the column list is
		// appended.
		StringBuffer strBuffer = new StringBuffer(200);
		strBuffer.append("INSERT INTO FhRetenCollate (");
		strBuffer.append("UwYear,");
		strBuffer.append("RiskCode,");
		strBuffer.append("RiskLevel,");
		strBuffer.append("RiskClass,");
		strBuffer.append("Grade,");
		strBuffer.append("RetenFlag,");
		strBuffer.append("RiskLevelDesc,");
		strBuffer.append("LastUwYear,");
		strBuffer.append("LastRiskLevel,");
		strBuffer.append("LastRiskClass,");
		strBuffer.append("LastGrade,");
		strBuffer.append("LastRetenFlag,");
		strBuffer.append("LastRiskLevelDesc,");
		strBuffer.append("Remarks,");
		strBuffer.append("Flag ");
		strBuffer.append(") ");
		// The readable copy of the statement is built only when debug logging is on, so normal
		// runs pay only for the placeholder version.
		if(logger.isDebugEnabled()){
			// The capacity is four times the column-list length to leave room for the quoted
			// values appended after it.
			StringBuffer strDebug = new StringBuffer(strBuffer.length()*4);
			strDebug.append(strBuffer);
			strDebug.append("VALUES(");
			// Values are quoted inline only for the log line and are never executed; a null field
			// appears as 'null' in the output.
			strDebug.append("'").append(fhRetenCollateDto.getUwYear()).append("',");
			strDebug.append("'").append(fhRetenCollateDto.getRiskCode()).append("',");
			strDebug.append("'").append(fhRetenCollateDto.getRiskLevel()).append("',");
			strDebug.append("'").append(fhRetenCollateDto.getRiskClass()).append("',");
			strDebug.append("'").append(fhRetenCollateDto.getGrade()).append("',");
			strDebug.append("'").append(fhRetenCollateDto.getRetenFlag()).append("',");
			strDebug.append("'").append(fhRetenCollateDto.getRiskLevelDesc()).append("',");
			strDebug.append("'").append(fhRetenCollateDto.getLastUwYear()).append("',");
			strDebug.append("'").append(fhRetenCollateDto.getLastRiskLevel()).append("',");
			strDebug.append("'").append(fhRetenCollateDto.getLastRiskClass()).append("',");
			strDebug.append("'").append(fhRetenCollateDto.getLastGrade()).append("',");
			strDebug.append("'").append(fhRetenCollateDto.getLastRetenFlag()).append("',");
			strDebug.append("'").append(fhRetenCollateDto.getLastRiskLevelDesc()).append("',");
			strDebug.append("'").append(fhRetenCollateDto.getRemarks()).append("',");
			strDebug.append("'").append(fhRetenCollateDto.getFlag()).append("')");
			logger.debug(strDebug.toString());		
		}
		// There are fifteen placeholders, one per column listed above, and adding a column means
		// changing the list, this count and the indexes below together.
		strBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		dbManager.prepareStatement(strBuffer.toString());
		// Index 1 to 15 follows the column order of the INSERT list exactly, so UwYear is 1 and
		// Flag is 15.
		dbManager.setString(1, fhRetenCollateDto.getUwYear());
		dbManager.setString(2, fhRetenCollateDto.getRiskCode());
		dbManager.setString(3, fhRetenCollateDto.getRiskLevel());
		dbManager.setString(4, fhRetenCollateDto.getRiskClass());
		dbManager.setString(5, fhRetenCollateDto.getGrade());
		dbManager.setString(6, fhRetenCollateDto.getRetenFlag());
		dbManager.setString(7, fhRetenCollateDto.getRiskLevelDesc());
		dbManager.setString(8, fhRetenCollateDto.getLastUwYear());
		dbManager.setString(9, fhRetenCollateDto.getLastRiskLevel());
		dbManager.setString(10, fhRetenCollateDto.getLastRiskClass());
		dbManager.setString(11, fhRetenCollateDto.getLastGrade());
		dbManager.setString(12, fhRetenCollateDto.getLastRetenFlag());
		dbManager.setString(13, fhRetenCollateDto.getLastRiskLevelDesc());
		dbManager.setString(14, fhRetenCollateDto.getRemarks());
		dbManager.setString(15, fhRetenCollateDto.getFlag());
		dbManager.executePreparedUpdate();
	}

	/** 
	 * 往数据库中插入新的一批记录,对应的表是FhRetenCollate
	 * @param fhRetenCollateDtos,FhRetenCollateDto数据的集合
	 */
	public void insertAll(Collection fhRetenCollateDtos) throws Exception {

		// The SQL text is the same as in insert, but it is prepared only once here and reused for
		// every element.
		StringBuffer strBuffer = new StringBuffer(200);
		strBuffer.append("INSERT INTO FhRetenCollate (");
		strBuffer.append("UwYear,");
		strBuffer.append("RiskCode,");
		strBuffer.append("RiskLevel,");
		strBuffer.append("RiskClass,");
		strBuffer.append("Grade,");
		strBuffer.append("RetenFlag,");
		strBuffer.append("RiskLevelDesc,");
		strBuffer.append("LastUwYear,");
		strBuffer.append("LastRiskLevel,");
		strBuffer.append("LastRiskClass,");
		strBuffer.append("LastGrade,");
		strBuffer.append("LastRetenFlag,");
		strBuffer.append("LastRiskLevelDesc,");
		strBuffer.append("Remarks,");
		strBuffer.append("Flag ");
		strBuffer.append(") ");
		strBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		if(logger.isDebugEnabled()){
			logger.debug(strBuffer.toString());
		}
		// The statement is prepared before the loop, so each iteration only rebinds the fifteen
		// parameters and queues them.
		dbManager.prepareStatement(strBuffer.toString());
		Iterator iterator = fhRetenCollateDtos.iterator();
		while(iterator.hasNext()) {
			// Every element must be a FhRetenCollateDto, and any other type raises
			// ClassCastException partway through, after earlier rows have already been queued.
			FhRetenCollateDto fhRetenCollateDto = (FhRetenCollateDto)iterator.next();
			dbManager.setString(1, fhRetenCollateDto.getUwYear());
			dbManager.setString(2, fhRetenCollateDto.getRiskCode());
			dbManager.setString(3, fhRetenCollateDto.getRiskLevel());
			dbManager.setString(4, fhRetenCollateDto.getRiskClass());
			dbManager.setString(5, fhRetenCollateDto.getGrade());
			dbManager.setString(6, fhRetenCollateDto.getRetenFlag());
			dbManager.setString(7, fhRetenCollateDto.getRiskLevelDesc());
			dbManager.setString(8, fhRetenCollateDto.getLastUwYear());
			dbManager.setString(9, fhRetenCollateDto.getLastRiskLevel());
			dbManager.setString(10, fhRetenCollateDto.getLastRiskClass());
			dbManager.setString(11, fhRetenCollateDto.getLastGrade());
			dbManager.setString(12, fhRetenCollateDto.getLastRetenFlag());
			dbManager.setString(13, fhRetenCollateDto.getLastRiskLevelDesc());
			dbManager.setString(14, fhRetenCollateDto.getRemarks());
			dbManager.setString(15, fhRetenCollateDto.getFlag());
			// Each addBatch queues the values just bound, so three DTOs give three queued inserts
			// sent by one call below.
			dbManager.addBatch();
		}
		// Runs once, after the loop, even when the collection was empty and nothing was queued.
		dbManager.executePreparedUpdateBatch();

	}

	/** 
	 * 根据主键删除对应的一条记录
	 * @param deleteKeys 主键的值
	 */
	public void delete(String deleteKey0,String deleteKey1,String deleteKey2,String deleteKey3,String deleteKey4 ) throws Exception {

		// The five parameters map in order to UwYear, RiskCode, RiskClass, Grade and RetenFlag,
		// the same key used by update and findByPrimaryKey.
		StringBuffer strBuffer = new StringBuffer(100);
		strBuffer.append("DELETE FROM FhRetenCollate ");
		if(logger.isDebugEnabled()){
			StringBuffer strbDebug = new StringBuffer(strBuffer.length()*4);
			strbDebug.append(strBuffer);
			strbDebug.append("WHERE ");
			strbDebug.append("UwYear="+"'"+deleteKey0+"' AND "); 
			strbDebug.append("RiskCode="+"'"+deleteKey1+"' AND "); 
			strbDebug.append("RiskClass="+"'"+deleteKey2+"' AND "); 
			strbDebug.append("Grade="+"'"+deleteKey3+"' AND "); 
			strbDebug.append("RetenFlag="+"'"+deleteKey4+"'");
			logger.debug(strbDebug.toString());		
		}
		strBuffer.append("WHERE ");
		strBuffer.append("UwYear = ? And ");
		strBuffer.append("RiskCode = ? And ");
		strBuffer.append("RiskClass = ? And ");
		strBuffer.append("Grade = ? And ");
		strBuffer.append("RetenFlag = ?");
		// Only the placeholder WHERE clause is executed; the quoted version above is written to
		// the log alone.
		dbManager.prepareStatement(strBuffer.toString());
		dbManager.setString(1, deleteKey0);
		dbManager.setString(2, deleteKey1);
		dbManager.setString(3, deleteKey2);
		dbManager.setString(4, deleteKey3);
		dbManager.setString(5, deleteKey4);
		dbManager.executePreparedUpdate();

	}

	/**
	 * 根据更新对应的一条数据
	 * @param fhRetenCollateDto 更新后的FhRetenCollateDto数据
	 * @exception Exception 
	 */
	public void update(FhRetenCollateDto fhRetenCollateDto) throws Exception {

		// Only the ten non-key columns are in SET, so an update can never change the five columns
		// that find the row.
		StringBuffer strBuffer = new StringBuffer(200);
		strBuffer.append("UPDATE FhRetenCollate SET ");
		strBuffer.append("RiskLevel = ?, ");
		strBuffer.append("RiskLevelDesc = ?, ");
		strBuffer.append("LastUwYear = ?, ");
		strBuffer.append("LastRiskLevel = ?, ");
		strBuffer.append("LastRiskClass = ?, ");
		strBuffer.append("LastGrade = ?, ");
		strBuffer.append("LastRetenFlag = ?, ");
		strBuffer.append("LastRiskLevelDesc = ?, ");
		strBuffer.append("Remarks = ?, ");
		strBuffer.append("Flag = ? ");
		// The log text shows only the WHERE values, because the SET part is still placeholders at
		// this point.
		if(logger.isDebugEnabled()){
			StringBuffer strDebug = new StringBuffer(strBuffer.length()*4);
			strDebug.append(strBuffer);
			strDebug.append("WHERE ");
			strDebug.append("UwYear="+"'"+fhRetenCollateDto.getUwYear()+"' AND ");
			strDebug.append("RiskCode="+"'"+fhRetenCollateDto.getRiskCode()+"' AND ");
			strDebug.append("RiskClass="+"'"+fhRetenCollateDto.getRiskClass()+"' AND ");
			strDebug.append("Grade="+"'"+fhRetenCollateDto.getGrade()+"' AND ");
			strDebug.append("RetenFlag="+"'"+fhRetenCollateDto.getRetenFlag()+"'");
			logger.debug(strDebug.toString());
		}
		strBuffer.append("WHERE ");
		strBuffer.append("UwYear = ? And ");
		strBuffer.append("RiskCode = ? And ");
		strBuffer.append("RiskClass = ? And ");
		strBuffer.append("Grade = ? And ");
		strBuffer.append("RetenFlag = ?");
		dbManager.prepareStatement(strBuffer.toString());
		// Indexes 1 to 10 bind the SET values in the order they appear in the SET list.
		dbManager.setString(1, fhRetenCollateDto.getRiskLevel());
		dbManager.setString(2, fhRetenCollateDto.getRiskLevelDesc());
		dbManager.setString(3, fhRetenCollateDto.getLastUwYear());
		dbManager.setString(4, fhRetenCollateDto.getLastRiskLevel());
		dbManager.setString(5, fhRetenCollateDto.getLastRiskClass());
		dbManager.setString(6, fhRetenCollateDto.getLastGrade());
		dbManager.setString(7, fhRetenCollateDto.getLastRetenFlag());
		dbManager.setString(8, fhRetenCollateDto.getLastRiskLevelDesc());
		dbManager.setString(9, fhRetenCollateDto.getRemarks());
		dbManager.setString(10, fhRetenCollateDto.getFlag());
		
		// Indexes 11 to 15 bind the key values for the WHERE clause and must follow the SET
		// values, because the placeholders are numbered left to right across the whole statement.
		dbManager.setString(11, fhRetenCollateDto.getUwYear());
	    dbManager.setString(12, fhRetenCollateDto.getRiskCode());
	    dbManager.setString(13, fhRetenCollateDto.getRiskClass());
	    dbManager.setString(14, fhRetenCollateDto.getGrade());
	    dbManager.setString(15, fhRetenCollateDto.getRetenFlag());
		dbManager.executePreparedUpdate();

	}

	/** 
	 * 根据输入的主键返回对应的一条FhRetenCollateDto数据
	 * @param retrieveKeys 主键的值
	 * @return 对应的一个FhRetenCollateDto数据
	 */
	public FhRetenCollateDto findByPrimaryKey(String retrieveKey0,String retrieveKey1,String retrieveKey2,String retrieveKey3,String retrieveKey4) throws Exception {

		// The SELECT column order is what fixes the getString indexes 1 to 15 used below.
		StringBuffer strBuffer = new StringBuffer(200);
		strBuffer.append("SELECT ");
		strBuffer.append("UwYear,");
		strBuffer.append("RiskCode,");
		strBuffer.append("RiskLevel,");
		strBuffer.append("RiskClass,");
		strBuffer.append("Grade,");
		strBuffer.append("RetenFlag,");
		strBuffer.append("RiskLevelDesc,");
		strBuffer.append("LastUwYear,");
		strBuffer.append("LastRiskLevel,");
		strBuffer.append("LastRiskClass,");
		strBuffer.append("LastGrade,");
		strBuffer.append("LastRetenFlag,");
		strBuffer.append("LastRiskLevelDesc,");
		strBuffer.append("Remarks,");
		strBuffer.append("Flag ");
		strBuffer.append("FROM FhRetenCollate ");
		if(logger.isDebugEnabled()){
			StringBuffer strDebug = new StringBuffer(strBuffer.length()*4);
			strDebug.append(strBuffer);
			strDebug.append("WHERE ");
			strDebug.append("UwYear="+"'"+retrieveKey0+"' AND ");
			strDebug.append("RiskCode="+"'"+retrieveKey1+"' AND ");
			strDebug.append("RiskClass="+"'"+retrieveKey2+"' AND ");
			strDebug.append("Grade="+"'"+retrieveKey3+"' AND ");
			strDebug.append("RetenFlag="+"'"+retrieveKey4+"'");
			logger.debug(strDebug.toString());		
		}
		strBuffer.append("WHERE ");
		strBuffer.append("UwYear = ? And ");
		strBuffer.append("RiskCode = ? And ");
		strBuffer.append("RiskClass = ? And ");
		strBuffer.append("Grade = ? And ");
		strBuffer.append("RetenFlag = ?");
		dbManager.prepareStatement(strBuffer.toString());
		dbManager.setString(1, retrieveKey0);
		dbManager.setString(2, retrieveKey1);
		dbManager.setString(3, retrieveKey2);
		dbManager.setString(4, retrieveKey3);
		dbManager.setString(5, retrieveKey4);

		// The statement was prepared and bound on dbManager above, so this executes that bound
		// query.
		ResultSet resultSet = dbManager.executePreparedQuery();
		// Stays null unless a row comes back, and null is what the caller receives when no row
		// matches.
		FhRetenCollateDto fhRetenCollateDto  = null;

		// Only the first row is read, because the five-column key is expected to match at most one
		// row.
		if(resultSet.next()) {
			fhRetenCollateDto  = new FhRetenCollateDto();
			// Each getString index is the position of the column in the SELECT list, for example 8
			// is LastUwYear.
			fhRetenCollateDto.setUwYear(dbManager.getString(resultSet,1));
			fhRetenCollateDto.setRiskCode(dbManager.getString(resultSet,2));
			fhRetenCollateDto.setRiskLevel(dbManager.getString(resultSet,3));
			fhRetenCollateDto.setRiskClass(dbManager.getString(resultSet,4));
			fhRetenCollateDto.setGrade(dbManager.getString(resultSet,5));
			fhRetenCollateDto.setRetenFlag(dbManager.getString(resultSet,6));
			fhRetenCollateDto.setRiskLevelDesc(dbManager.getString(resultSet,7));
			fhRetenCollateDto.setLastUwYear(dbManager.getString(resultSet,8));
			fhRetenCollateDto.setLastRiskLevel(dbManager.getString(resultSet,9));
			fhRetenCollateDto.setLastRiskClass(dbManager.getString(resultSet,10));
			fhRetenCollateDto.setLastGrade(dbManager.getString(resultSet,11));
			fhRetenCollateDto.setLastRetenFlag(dbManager.getString(resultSet,12));
			fhRetenCollateDto.setLastRiskLevelDesc(dbManager.getString(resultSet,13));
			fhRetenCollateDto.setRemarks(dbManager.getString(resultSet,14));
			fhRetenCollateDto.setFlag(dbManager.getString(resultSet,15));
		} else {
			// A miss is logged at info level and does not throw.
			logger.info("DBFhRetenCollateBase.findByPrimaryKey() failure!");
		}
		// The result set is closed before returning, since the DTO already holds copies of every
		// field read.
		resultSet.close();
		return fhRetenCollateDto;
	}

	/**
	 * 根据带入的查询条件返回所有满足条件的数据集合
	 * @param conditions 查询条件
	 * @return 所有满足条件的数据集合
	 */
	public Collection findByConditions(String conditions,int pageIndex,int pageRowNum) throws Exception {

		// conditions is placed straight after WHERE, so it must be a complete predicate. A page is
		// chosen only when pageIndex is above 0, in which case pageRowNum rows are kept;
		// findByConditions(conditions) passes 0 and 0 to get every row.
		StringBuffer strBuffer = new StringBuffer(200);
		strBuffer.append("SELECT ");
		strBuffer.append("UwYear,");
		strBuffer.append("RiskCode,");
		strBuffer.append("RiskLevel,");
		strBuffer.append("RiskClass,");
		strBuffer.append("Grade,");
		strBuffer.append("RetenFlag,");
		strBuffer.append("RiskLevelDesc,");
		strBuffer.append("LastUwYear,");
		strBuffer.append("LastRiskLevel,");
		strBuffer.append("LastRiskClass,");
		strBuffer.append("LastGrade,");
		strBuffer.append("LastRetenFlag,");
		strBuffer.append("LastRiskLevelDesc,");
		strBuffer.append("Remarks,");
		strBuffer.append("Flag ");
		strBuffer.append("FROM FhRetenCollate WHERE ");
		strBuffer.append(conditions);
		if(logger.isDebugEnabled()){
			logger.debug(strBuffer.toString());
		}
		// The text is executed as a plain query with no bound parameters, because conditions has
		// already been placed in it.
		ResultSet resultSet = dbManager.executeQuery(strBuffer.toString());
		// Counts the rows read on this page, not the position in the whole result.
		int recordCount =0;
		// For pageIndex 3 and pageRowNum 20 the manager is given 40, the number of rows on the two
		// pages before; pages 0 and 1 skip nothing.
		if(pageIndex>1) dbManager.locate(resultSet, pageRowNum*(pageIndex-1));
		// pageRowNum is only the list's starting capacity, so a negative value makes ArrayList
		// throw IllegalArgumentException before any row is read.
		Collection c = new ArrayList(pageRowNum);
		FhRetenCollateDto fhRetenCollateDto = null;
		while(resultSet.next()) {
			recordCount++;
			// With pageIndex 2 and pageRowNum 20, the 21st row read makes recordCount 21 and ends
			// the loop, so 20 DTOs are returned; if pageIndex is 0 or less the check is skipped
			// and every remaining row is read.
			if(pageIndex > 0 && recordCount>pageRowNum){
				break;
			}
			// A new DTO is made for every row, because the same variable is reused and the list
			// keeps each object.
			fhRetenCollateDto = new FhRetenCollateDto();
			fhRetenCollateDto.setUwYear(dbManager.getString(resultSet,1));
			fhRetenCollateDto.setRiskCode(dbManager.getString(resultSet,2));
			fhRetenCollateDto.setRiskLevel(dbManager.getString(resultSet,3));
			fhRetenCollateDto.setRiskClass(dbManager.getString(resultSet,4));
			fhRetenCollateDto.setGrade(dbManager.getString(resultSet,5));
			fhRetenCollateDto.setRetenFlag(dbManager.getString(resultSet,6));
			fhRetenCollateDto.setRiskLevelDesc(dbManager.getString(resultSet,7));
			fhRetenCollateDto.setLastUwYear(dbManager.getString(resultSet,8));
			fhRetenCollateDto.setLastRiskLevel(dbManager.getString(resultSet,9));
			fhRetenCollateDto.setLastRiskClass(dbManager.getString(resultSet,10));
			fhRetenCollateDto.setLastGrade(dbManager.getString(resultSet,11));
			fhRetenCollateDto.setLastRetenFlag(dbManager.getString(resultSet,12));
			fhRetenCollateDto.setLastRiskLevelDesc(dbManager.getString(resultSet,13));
			fhRetenCollateDto.setRemarks(dbManager.getString(resultSet,14));
			fhRetenCollateDto.setFlag(dbManager.getString(resultSet,15));
			c.add(fhRetenCollateDto); 
		}

		// The result set is closed even when the loop stopped early at the page limit.
		resultSet.close();
		return c;

	}
	
	/**
	 * 根据带入的查询条件返回所有满足条件的数据集合
	 * @param conditions 查询条件
	 * @return 所有满足条件的数据集合
	 */
	public Collection findByConditions(String conditions) throws Exception {
		// Page 0 turns off the page limit, and row count 0 only sets the list's starting capacity.
		return findByConditions(conditions, 0, 0);
	}
	
	/**
	 * 根据带入的参数值，删除一批记录
	 * @param conditions,删除条件
	 * @return 删除记录数
	 */
	public int deleteByConditions(String conditions) throws Exception {

		// The caller's predicate is appended unchanged, so it decides which rows are removed.
		StringBuffer strBuffer = new StringBuffer(100);
		strBuffer.append("DELETE FROM FhRetenCollate WHERE ");
		strBuffer.append(conditions);
		if(logger.isDebugEnabled()){
			logger.debug(strBuffer.toString());
		}
		// Returns whatever count executeUpdate reports for this statement.
		int temp = dbManager.executeUpdate(strBuffer.toString());
		return temp;
	}

	/**
	 * 根据条件统计一个表中符合这些条件的记录数
	 * @param conditions,表的统计条件
	 * @return 符合条件的记录数
	 */
	public int getCount(String conditions) throws Exception {
		// -1 is only a starting value, because the assignment below always replaces it before
		// return.
		int temp = -1;
		StringBuffer strBuffer = new StringBuffer(100);
		strBuffer.append("SELECT count(*) FROM FhRetenCollate WHERE ");
		strBuffer.append(conditions);
		if(logger.isDebugEnabled()){
			logger.debug(strBuffer.toString());
		}
		ResultSet resultSet = dbManager.executeQuery(strBuffer.toString());
		// COUNT(*) with no GROUP BY returns exactly one row, so the single next() positions on it.
		resultSet.next();
		// Column 1 is the count value, for example 0 when no row meets the conditions.
		temp = dbManager.getInt(resultSet, 1);
		resultSet.close();
        return temp;
	}

}
