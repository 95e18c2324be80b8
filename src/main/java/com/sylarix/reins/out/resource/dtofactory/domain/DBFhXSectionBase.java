/*
 * Maps rows of the FhXSection table to FhXSectionDto objects and back, through the DBManager given
 * at construction, which every method uses to prepare, bind and run SQL. Single-row insert,
 * update, delete and primary-key lookup build fixed statements with ? placeholders, bind values by
 * 1-based position and execute them; insertAll reuses one prepared statement for a whole batch.
 * The condition-based methods instead splice a caller-written WHERE predicate into the SQL text
 * and run it directly. Every method uses the same 19-column order, so the positions used for
 * binding and for reading results depend on that order staying the same in all methods.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhXSectionDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFhXSectionBase {
	/**
	 * Set once by the constructor and used by every method; nothing here opens or closes it, so
	 * its lifecycle belongs to the caller.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFhXSectionBase.class);
	public DBFhXSectionBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * 按FhXSectionDto的指定属性新增一条记录
	 * @param fhXSectionDto 按FhXSectionDto的指定属性新增
	 * @throws Exception 
	 */

	public void insert(FhXSectionDto fhXSectionDto) throws Exception {
		// The bracketed 0-based index after each column is one less than the placeholder it is
		// bound to, e.g. [6]startPoint is bound at index 7 and [18]flag at 19.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("INSERT INTO FhXSection (");
		strSQL.append("treatyNo,");	// [0]treatyNo
		strSQL.append("layerNo,");	// [1]layerNo
		strSQL.append("layerCdesc,");	// [2]layerCdesc
		strSQL.append("sectionNo,");	// [3]sectionNo
		strSQL.append("sectionName,");	// [4]sectionName
		strSQL.append("currency,");	// [5]currency
		strSQL.append("startPoint,");	// [6]startPoint
		strSQL.append("startLimit,");	// [7]startLimit
		strSQL.append("endPoint,");	// [8]endPoint
		strSQL.append("endLimit,");	// [9]endLimit
		strSQL.append("startMethod,");	// [10]startMethod
		strSQL.append("endMethod,");	// [11]endMethod
		strSQL.append("estiGnpi,");	// [12]estiGnpi
		strSQL.append("estiGnpiRate,");	// [13]estiGnpiRate
		strSQL.append("estiPremium,");	// [14]estiPremium
		strSQL.append("estiPremiumRate,");	// [15]estiPremiumRate
		strSQL.append("mdp,");	// [16]mdp
		strSQL.append("remark,");	// [17]remark
		strSQL.append("flag ");	// [18]flag

		strSQL.append(") ");
		// Only when debug is on, renders the statement with the values written inline for the log;
		// this text is never executed, the database receives the placeholder form built below.
		// Strings are shown quoted and numbers bare, so a null String shows up as 'null'.
		if (logger.isDebugEnabled()){
			StringBuffer strLog = new StringBuffer(strSQL.length()*4);
			strLog.append(strSQL.toString());
			strLog.append("VALUES(");
			strLog.append("'").append(fhXSectionDto.getTreatyNo()).append("',");
			strLog.append("'").append(fhXSectionDto.getLayerNo()).append("',");
			strLog.append("'").append(fhXSectionDto.getLayerCdesc()).append("',");
			strLog.append("'").append(fhXSectionDto.getSectionNo()).append("',");
			strLog.append("'").append(fhXSectionDto.getSectionName()).append("',");
			strLog.append("'").append(fhXSectionDto.getCurrency()).append("',");
			strLog.append("").append(fhXSectionDto.getStartPoint()).append(",");
			strLog.append("").append(fhXSectionDto.getStartLimit()).append(",");
			strLog.append("").append(fhXSectionDto.getEndPoint()).append(",");
			strLog.append("").append(fhXSectionDto.getEndLimit()).append(",");
			strLog.append("'").append(fhXSectionDto.getStartMethod()).append("',");
			strLog.append("'").append(fhXSectionDto.getEndMethod()).append("',");
			strLog.append("").append(fhXSectionDto.getEstiGnpi()).append(",");
			strLog.append("").append(fhXSectionDto.getEstiGnpiRate()).append(",");
			strLog.append("").append(fhXSectionDto.getEstiPremium()).append(",");
			strLog.append("").append(fhXSectionDto.getEstiPremiumRate()).append(",");
			strLog.append("").append(fhXSectionDto.getMdp()).append(",");
			strLog.append("'").append(fhXSectionDto.getRemark()).append("',");
			strLog.append("'").append(fhXSectionDto.getFlag()).append("')");
			logger.debug(strLog.toString());
		}
		// Nineteen placeholders, one per listed column; adding a column means changing the column
		// list, this count and the bindings together.
		strSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		dbManager.prepareStatement(strSQL.toString());
		// Bindings follow the column order above, with text columns bound through setString and
		// numeric columns through setDouble.
		dbManager.setString(1,fhXSectionDto.getTreatyNo());
		dbManager.setString(2,fhXSectionDto.getLayerNo());
		dbManager.setString(3,fhXSectionDto.getLayerCdesc());
		dbManager.setString(4,fhXSectionDto.getSectionNo());
		dbManager.setString(5,fhXSectionDto.getSectionName());
		dbManager.setString(6,fhXSectionDto.getCurrency());
		dbManager.setDouble(7,fhXSectionDto.getStartPoint());
		dbManager.setDouble(8,fhXSectionDto.getStartLimit());
		dbManager.setDouble(9,fhXSectionDto.getEndPoint());
		dbManager.setDouble(10,fhXSectionDto.getEndLimit());
		dbManager.setString(11,fhXSectionDto.getStartMethod());
		dbManager.setString(12,fhXSectionDto.getEndMethod());
		dbManager.setDouble(13,fhXSectionDto.getEstiGnpi());
		dbManager.setDouble(14,fhXSectionDto.getEstiGnpiRate());
		dbManager.setDouble(15,fhXSectionDto.getEstiPremium());
		dbManager.setDouble(16,fhXSectionDto.getEstiPremiumRate());
		dbManager.setDouble(17,fhXSectionDto.getMdp());
		dbManager.setString(18,fhXSectionDto.getRemark());
		dbManager.setString(19,fhXSectionDto.getFlag());
		dbManager.executePreparedUpdate();
	}




	/**
	 * 批量插入数据表FhXSection的数据
	 * @param dtoList 待插入的数据表数据的集合
	 * @throws Exception 
	 */

	public void insertAll(java.util.Collection dtoList) throws Exception {
		// Same column list and placeholder count as insert; the statement is logged once, without
		// values, because every row shares it.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("INSERT INTO FhXSection (");
		strSQL.append("treatyNo,");	// [0]treatyNo
		strSQL.append("layerNo,");	// [1]layerNo
		strSQL.append("layerCdesc,");	// [2]layerCdesc
		strSQL.append("sectionNo,");	// [3]sectionNo
		strSQL.append("sectionName,");	// [4]sectionName
		strSQL.append("currency,");	// [5]currency
		strSQL.append("startPoint,");	// [6]startPoint
		strSQL.append("startLimit,");	// [7]startLimit
		strSQL.append("endPoint,");	// [8]endPoint
		strSQL.append("endLimit,");	// [9]endLimit
		strSQL.append("startMethod,");	// [10]startMethod
		strSQL.append("endMethod,");	// [11]endMethod
		strSQL.append("estiGnpi,");	// [12]estiGnpi
		strSQL.append("estiGnpiRate,");	// [13]estiGnpiRate
		strSQL.append("estiPremium,");	// [14]estiPremium
		strSQL.append("estiPremiumRate,");	// [15]estiPremiumRate
		strSQL.append("mdp,");	// [16]mdp
		strSQL.append("remark,");	// [17]remark
		strSQL.append("flag ");	// [18]flag

		strSQL.append(") ");
		strSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		if (logger.isDebugEnabled()){
			logger.debug(strSQL.toString());
		}
		// Prepared once before the loop, so each DTO only rebinds the parameters and adds itself
		// to the batch.
		dbManager.prepareStatement(strSQL.toString());
		Iterator ite = dtoList.iterator();
		while (ite.hasNext()){
			// Every element must be a FhXSectionDto; any other type makes this cast throw
			// ClassCastException part-way through the loop, after earlier rows were already added
			// to the batch.
			FhXSectionDto fhXSectionDto = (FhXSectionDto)ite.next();
			dbManager.setString(1,fhXSectionDto.getTreatyNo());
			dbManager.setString(2,fhXSectionDto.getLayerNo());
			dbManager.setString(3,fhXSectionDto.getLayerCdesc());
			dbManager.setString(4,fhXSectionDto.getSectionNo());
			dbManager.setString(5,fhXSectionDto.getSectionName());
			dbManager.setString(6,fhXSectionDto.getCurrency());
			dbManager.setDouble(7,fhXSectionDto.getStartPoint());
			dbManager.setDouble(8,fhXSectionDto.getStartLimit());
			dbManager.setDouble(9,fhXSectionDto.getEndPoint());
			dbManager.setDouble(10,fhXSectionDto.getEndLimit());
			dbManager.setString(11,fhXSectionDto.getStartMethod());
			dbManager.setString(12,fhXSectionDto.getEndMethod());
			dbManager.setDouble(13,fhXSectionDto.getEstiGnpi());
			dbManager.setDouble(14,fhXSectionDto.getEstiGnpiRate());
			dbManager.setDouble(15,fhXSectionDto.getEstiPremium());
			dbManager.setDouble(16,fhXSectionDto.getEstiPremiumRate());
			dbManager.setDouble(17,fhXSectionDto.getMdp());
			dbManager.setString(18,fhXSectionDto.getRemark());
			dbManager.setString(19,fhXSectionDto.getFlag());
			dbManager.addBatch();
		}
		// All queued rows are sent together in a single batch execution after the loop ends.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * 删除符合主键条件的数据
	 * @param treatyNo 
	 * @param layerNo 
	 * @param sectionNo 
	 * @throws Exception 
	 */

	public void delete(String treatyNo, String layerNo, String sectionNo) throws Exception {
		// Deletes by the composite key treatyNo, layerNo and sectionNo; a row is removed only when
		// all three match.
		StringBuffer strSQL = new StringBuffer(100);
		strSQL.append("DELETE FROM FhXSection ");
		if (logger.isDebugEnabled()){
			StringBuffer strLog = new StringBuffer(strSQL.length()*4);
			strLog.append(strSQL.toString());
			strLog.append("WHERE ").append("treatyNo=").append("'").append(treatyNo).append("' AND ");
			strLog.append("layerNo=").append("'").append(layerNo).append("' AND ");
			strLog.append("sectionNo=").append("'").append(sectionNo).append("'");
			logger.debug(strLog.toString());
		}
		// Placeholders 1 to 3 take the key values in the same order as the logged form above.
		strSQL.append("WHERE ");
		strSQL.append("treatyNo = ? And ");
		strSQL.append("layerNo = ? And ");
		strSQL.append("sectionNo = ?");
		dbManager.prepareStatement(strSQL.toString());
		dbManager.setString(1,treatyNo);
		dbManager.setString(2,layerNo);
		dbManager.setString(3,sectionNo);
		dbManager.executePreparedUpdate();
	}



	/**
	 * 按FhXSectionDto的指定属性修改符合主键条件的记录
	 * @param fhXSectionDto 按FhXSectionDto的指定属性修改
	 * @throws Exception 
	 */

	public void update(FhXSectionDto fhXSectionDto) throws Exception {
		// The key columns are left out of SET, so this method cannot change a row's treatyNo,
		// layerNo or sectionNo; they only select the row.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("UPDATE FhXSection SET ");
		strSQL.append("layerCdesc = ?, ");
		strSQL.append("sectionName = ?, ");
		strSQL.append("currency = ?, ");
		strSQL.append("startPoint = ?, ");
		strSQL.append("startLimit = ?, ");
		strSQL.append("endPoint = ?, ");
		strSQL.append("endLimit = ?, ");
		strSQL.append("startMethod = ?, ");
		strSQL.append("endMethod = ?, ");
		strSQL.append("estiGnpi = ?, ");
		strSQL.append("estiGnpiRate = ?, ");
		strSQL.append("estiPremium = ?, ");
		strSQL.append("estiPremiumRate = ?, ");
		strSQL.append("mdp = ?, ");
		strSQL.append("remark = ?, ");
		strSQL.append("flag = ? ");

		if (logger.isDebugEnabled()){
			StringBuffer strLog = new StringBuffer(strSQL.length()*4);
			strLog.append("UPDATE FhXSection SET ");
			strLog.append("layerCdesc = '" + fhXSectionDto.getLayerCdesc() + "', ");
			strLog.append("sectionName = '" + fhXSectionDto.getSectionName() + "', ");
			strLog.append("currency = '" + fhXSectionDto.getCurrency() + "', ");
			strLog.append("startPoint = " + fhXSectionDto.getStartPoint() + ", ");
			strLog.append("startLimit = " + fhXSectionDto.getStartLimit() + ", ");
			strLog.append("endPoint = " + fhXSectionDto.getEndPoint() + ", ");
			strLog.append("endLimit = " + fhXSectionDto.getEndLimit() + ", ");
			strLog.append("startMethod = '" + fhXSectionDto.getStartMethod() + "', ");
			strLog.append("endMethod = '" + fhXSectionDto.getEndMethod() + "', ");
			strLog.append("estiGnpi = " + fhXSectionDto.getEstiGnpi() + ", ");
			strLog.append("estiGnpiRate = " + fhXSectionDto.getEstiGnpiRate() + ", ");
			strLog.append("estiPremium = " + fhXSectionDto.getEstiPremium() + ", ");
			strLog.append("estiPremiumRate = " + fhXSectionDto.getEstiPremiumRate() + ", ");
			strLog.append("mdp = " + fhXSectionDto.getMdp() + ", ");
			strLog.append("remark = '" + fhXSectionDto.getRemark() + "', ");
			strLog.append("flag = '" + fhXSectionDto.getFlag() + "' ");

			strLog.append("WHERE ").append("treatyNo=").append("'").append(fhXSectionDto.getTreatyNo()).append("' AND ");
			strLog.append("layerNo=").append("'").append(fhXSectionDto.getLayerNo()).append("' AND ");
			strLog.append("sectionNo=").append("'").append(fhXSectionDto.getSectionNo()).append("'");
			logger.debug(strLog.toString());
		}
		// The key placeholders come after the 16 SET placeholders, so they are bound at 17, 18 and
		// 19 below.
		strSQL.append("WHERE ");
		strSQL.append("treatyNo = ? And ");
		strSQL.append("layerNo = ? And ");
		strSQL.append("sectionNo = ?");
		dbManager.prepareStatement(strSQL.toString());
		// Index 1 is layerCdesc, not treatyNo, because binding here follows the SET list rather
		// than the insert column order.
		dbManager.setString(1,fhXSectionDto.getLayerCdesc());
		dbManager.setString(2,fhXSectionDto.getSectionName());
		dbManager.setString(3,fhXSectionDto.getCurrency());
		dbManager.setDouble(4,fhXSectionDto.getStartPoint());
		dbManager.setDouble(5,fhXSectionDto.getStartLimit());
		dbManager.setDouble(6,fhXSectionDto.getEndPoint());
		dbManager.setDouble(7,fhXSectionDto.getEndLimit());
		dbManager.setString(8,fhXSectionDto.getStartMethod());
		dbManager.setString(9,fhXSectionDto.getEndMethod());
		dbManager.setDouble(10,fhXSectionDto.getEstiGnpi());
		dbManager.setDouble(11,fhXSectionDto.getEstiGnpiRate());
		dbManager.setDouble(12,fhXSectionDto.getEstiPremium());
		dbManager.setDouble(13,fhXSectionDto.getEstiPremiumRate());
		dbManager.setDouble(14,fhXSectionDto.getMdp());
		dbManager.setString(15,fhXSectionDto.getRemark());
		dbManager.setString(16,fhXSectionDto.getFlag());
		dbManager.setString(17,fhXSectionDto.getTreatyNo());
		dbManager.setString(18,fhXSectionDto.getLayerNo());
		dbManager.setString(19,fhXSectionDto.getSectionNo());
		// Nothing here checks how many rows were affected, so a key that matches no row changes
		// nothing and is not reported.
		dbManager.executePreparedUpdate();
	}



	/**
	 * 查询符合主键条件的数据
	 * @param treatyNo 
	 * @param layerNo 
	 * @param sectionNo 
	 * @return 符合条件的一条数据
	 * @throws Exception 
	 */
	public FhXSectionDto findByPrimaryKey(String treatyNo, String layerNo, String sectionNo) throws Exception {
		// Selects the same 19 columns in insert order; the reads below use these positions, so
		// reordering this list breaks the mapping.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("SELECT ");
		strSQL.append("treatyNo,");
		strSQL.append("layerNo,");
		strSQL.append("layerCdesc,");
		strSQL.append("sectionNo,");
		strSQL.append("sectionName,");
		strSQL.append("currency,");
		strSQL.append("startPoint,");
		strSQL.append("startLimit,");
		strSQL.append("endPoint,");
		strSQL.append("endLimit,");
		strSQL.append("startMethod,");
		strSQL.append("endMethod,");
		strSQL.append("estiGnpi,");
		strSQL.append("estiGnpiRate,");
		strSQL.append("estiPremium,");
		strSQL.append("estiPremiumRate,");
		strSQL.append("mdp,");
		strSQL.append("remark,");
		strSQL.append("flag ");
		strSQL.append("FROM FhXSection ");
		if (logger.isDebugEnabled()){
			StringBuffer strLog = new StringBuffer(strSQL.length()*4);
			strLog.append(strSQL.toString());
			strLog.append("WHERE ").append("treatyNo=").append("'").append(treatyNo).append("' AND ");
			strLog.append("layerNo=").append("'").append(layerNo).append("' AND ");
			strLog.append("sectionNo=").append("'").append(sectionNo).append("'");
			logger.debug(strLog.toString());
		}
		strSQL.append("WHERE ");
		strSQL.append("treatyNo = ? And ");
		strSQL.append("layerNo = ? And ");
		strSQL.append("sectionNo = ?");
		dbManager.prepareStatement(strSQL.toString());
		dbManager.setString(1,treatyNo);
		dbManager.setString(2,layerNo);
		dbManager.setString(3,sectionNo);
		ResultSet rs = dbManager.executePreparedQuery();
		FhXSectionDto fhXSectionDto = null;
		// Only the first matching row is read; if none matches, fhXSectionDto stays null and null
		// is returned, so callers must check for it.
		if (rs.next()){
			fhXSectionDto = new FhXSectionDto();
			fhXSectionDto.setTreatyNo(dbManager.getString(rs,1));
			fhXSectionDto.setLayerNo(dbManager.getString(rs,2));
			fhXSectionDto.setLayerCdesc(dbManager.getString(rs,3));
			fhXSectionDto.setSectionNo(dbManager.getString(rs,4));
			fhXSectionDto.setSectionName(dbManager.getString(rs,5));
			fhXSectionDto.setCurrency(dbManager.getString(rs,6));
			fhXSectionDto.setStartPoint(dbManager.getDouble(rs,7));
			fhXSectionDto.setStartLimit(dbManager.getDouble(rs,8));
			fhXSectionDto.setEndPoint(dbManager.getDouble(rs,9));
			fhXSectionDto.setEndLimit(dbManager.getDouble(rs,10));
			fhXSectionDto.setStartMethod(dbManager.getString(rs,11));
			fhXSectionDto.setEndMethod(dbManager.getString(rs,12));
			fhXSectionDto.setEstiGnpi(dbManager.getDouble(rs,13));
			fhXSectionDto.setEstiGnpiRate(dbManager.getDouble(rs,14));
			fhXSectionDto.setEstiPremium(dbManager.getDouble(rs,15));
			fhXSectionDto.setEstiPremiumRate(dbManager.getDouble(rs,16));
			fhXSectionDto.setMdp(dbManager.getDouble(rs,17));
			fhXSectionDto.setRemark(dbManager.getString(rs,18));
			fhXSectionDto.setFlag(dbManager.getString(rs,19));
		}
		rs.close();
		return fhXSectionDto;
	}



	/**
	 * 按照条件间接查询数据ResultSet中的数据
	 * @param conditions 查询条件
	 * @param start 页码
	 * @param count 每页的记录数量
	 * @return 符合条件的一组数据
	 * @throws Exception 
	 */

	public java.util.Collection findByConditions(String conditions, int start, int count) throws Exception {
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("SELECT ");
		strSQL.append("treatyNo,");
		strSQL.append("layerNo,");
		strSQL.append("layerCdesc,");
		strSQL.append("sectionNo,");
		strSQL.append("sectionName,");
		strSQL.append("currency,");
		strSQL.append("startPoint,");
		strSQL.append("startLimit,");
		strSQL.append("endPoint,");
		strSQL.append("endLimit,");
		strSQL.append("startMethod,");
		strSQL.append("endMethod,");
		strSQL.append("estiGnpi,");
		strSQL.append("estiGnpiRate,");
		strSQL.append("estiPremium,");
		strSQL.append("estiPremiumRate,");
		strSQL.append("mdp,");
		strSQL.append("remark,");
		strSQL.append("flag ");
		// conditions is appended word for word after WHERE, so it must be a complete SQL
		// predicate; a caller who wants every row passes something like 1=1.
		strSQL.append("FROM FhXSection WHERE ");
		strSQL.append(conditions);
		if (logger.isDebugEnabled()){
			logger.debug(strSQL.toString());
		}
		// Run as a plain statement because the predicate is already part of the SQL text.
		ResultSet rs = dbManager.executeQuery(strSQL.toString());
		int index = 0;
		// Pages are numbered from 1: for start=3 and count=10, locate is given the offset
		// (3-1)*10=20, so reading begins after the first 20 rows; page 1 needs no skip.
		if ( start > 1 ) {
			dbManager.locate(rs, (start-1)*count);
		}
		// count is only the initial capacity; with start=0 and count=0 the list still grows to
		// hold every row, while a negative count makes ArrayList throw IllegalArgumentException.
		Collection coll = new ArrayList(count);
		FhXSectionDto fhXSectionDto = null;
		while (rs.next()){
			index++;
			// With start above 0, at most count rows are kept: for count=10 the 11th row read sets
			// index to 11 and the loop stops. With start of 0 or below this never triggers, and
			// every remaining row is read.
			if ( start > 0 && index > count ) {
				break;
			}
			fhXSectionDto = new FhXSectionDto();
			fhXSectionDto.setTreatyNo(dbManager.getString(rs,1));
			fhXSectionDto.setLayerNo(dbManager.getString(rs,2));
			fhXSectionDto.setLayerCdesc(dbManager.getString(rs,3));
			fhXSectionDto.setSectionNo(dbManager.getString(rs,4));
			fhXSectionDto.setSectionName(dbManager.getString(rs,5));
			fhXSectionDto.setCurrency(dbManager.getString(rs,6));
			fhXSectionDto.setStartPoint(dbManager.getDouble(rs,7));
			fhXSectionDto.setStartLimit(dbManager.getDouble(rs,8));
			fhXSectionDto.setEndPoint(dbManager.getDouble(rs,9));
			fhXSectionDto.setEndLimit(dbManager.getDouble(rs,10));
			fhXSectionDto.setStartMethod(dbManager.getString(rs,11));
			fhXSectionDto.setEndMethod(dbManager.getString(rs,12));
			fhXSectionDto.setEstiGnpi(dbManager.getDouble(rs,13));
			fhXSectionDto.setEstiGnpiRate(dbManager.getDouble(rs,14));
			fhXSectionDto.setEstiPremium(dbManager.getDouble(rs,15));
			fhXSectionDto.setEstiPremiumRate(dbManager.getDouble(rs,16));
			fhXSectionDto.setMdp(dbManager.getDouble(rs,17));
			fhXSectionDto.setRemark(dbManager.getString(rs,18));
			fhXSectionDto.setFlag(dbManager.getString(rs,19));
			coll.add(fhXSectionDto);
		}
		rs.close();
		return coll;
	}


	/**
	 * 按照条件间接查询数据ResultSet中的所有数据
	 * @param conditions 查询条件
	 * @return 符合条件的所有数据
	 * @throws Exception 
	 */

	public java.util.Collection findByConditions(String conditions) throws Exception {
		// Passing start=0 turns off both the skip and the row limit, so every matching row is
		// returned.
		return findByConditions(conditions, 0, 0);
	}


	/**
	 * 删除符合条件的数据ResultSet中的数据
	 * @param conditions 删除条件
	 * @return 返回被删除的数据的条数
	 * @throws Exception 
	 */

	public int deleteByConditions(String conditions) throws Exception {
		StringBuffer strSQL = new StringBuffer(100);
		// The predicate is inserted word for word, so it can match any number of rows; the return
		// value is the count that executeUpdate reports.
		strSQL.append("DELETE FROM FhXSection WHERE ");
		strSQL.append(conditions);
		if (logger.isDebugEnabled()){
			logger.debug(strSQL.toString());
		}
		int intResult = dbManager.executeUpdate(strSQL.toString());
		return intResult;
	}


	/**
	 * 查询符合条件的元组个数
	 * @param conditions 查询条件
	 * @return 符合条件的元组个数
	 * @throws Exception 
	 */

	public int getCount(String conditions) throws Exception {
		// -1 is only a starting value; it is always replaced by the query result or lost to an
		// exception.
		int intResult = -1;
		StringBuffer strSQL = new StringBuffer(100);
		strSQL.append("SELECT count(*) FROM FhXSection WHERE ");
		strSQL.append(conditions);
		if (logger.isDebugEnabled()){
			logger.debug(strSQL.toString());
		}
		ResultSet rs = dbManager.executeQuery(strSQL.toString());
		// count(*) without GROUP BY always yields exactly one row, so the first row is read
		// without checking what next() returns.
		rs.next();
		intResult = dbManager.getInt(rs,1);
		rs.close();
		return intResult;
	}


}
