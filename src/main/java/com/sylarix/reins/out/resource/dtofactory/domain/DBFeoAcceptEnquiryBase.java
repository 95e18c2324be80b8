/*
 * Maps rows of the FeoAcceptEnquiry table to and from FeoAcceptEnquiryDto objects through one
 * shared DBManager. It covers single and batched inserts, keyed update, delete and lookup, and
 * free-form condition queries, deletes and counts. Every keyed operation picks a row by the pair
 * enquiryNo and enquiryType. Each method builds its SQL in a StringBuffer and logs a debug
 * rendering when debug logging is on. It then calls prepareStatement, the parameter setters and an
 * execute call on dbManager in that order, so the manager holds the current statement between
 * those calls. The 26 columns appear in one fixed order in every column list, and all parameter
 * and result indexes depend on that order.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FeoAcceptEnquiryDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Base data-access class whose methods each issue one SQL statement against FeoAcceptEnquiry; no
 * method here commits, rolls back or opens a transaction, so that is left to whoever owns the
 * DBManager passed in.
 */
public class DBFeoAcceptEnquiryBase{

	/**
	 * Set by the constructor and used by every method for every statement; it is protected so
	 * subclasses can issue their own statements through the same manager.
	 */
	protected DBManager dbManager = null;
	
 	/**
 	 * Shared by all instances; each method tests isDebugEnabled first, so the debug SQL strings
 	 * are only assembled when they will actually be written.
 	 */
 	private static Logger logger = Logger.getLogger(DBFeoAcceptEnquiryBase.class);
 
	/** 
	 * constructor.
     * @param dbManager DBManager
	 */
	public DBFeoAcceptEnquiryBase(DBManager dbManager){
		// The manager is stored as given with no null check, so a null manager only shows up as a
		// NullPointerException on the first database call.
		this.dbManager = dbManager;
	}

	/**
	 * insert one record in FeoAcceptEnquiry
	 * @param dtoFeoAcceptEnquiry FeoAcceptEnquiryDto
     * @exception Exception throw the Exception
	 */
	public void insert(FeoAcceptEnquiryDto dtoFeoAcceptEnquiry) throws Exception {
		// The column order here fixes parameter positions 1 to 26 below; adding or moving a column
		// means also changing the placeholder count, the setter indexes and the column indexes
		// read back in findByPrimaryKey and findByConditions.
		StringBuffer innerSql = new StringBuffer(200);
		innerSql.append("INSERT INTO FeoAcceptEnquiry (");
		//询价号
		innerSql.append("enquiryNo,");
		//询价类型
		innerSql.append("enquiryType,");
		//投保单号
		innerSql.append("certiNo,");
		//保单号
		innerSql.append("policyNo,");
		//标的号
		innerSql.append("dangerNo,");
		//险类
		innerSql.append("classCode,");
		//险种
		innerSql.append("riskCode,");
		//被保险人
		innerSql.append("insuredName,");
		//被保险人地址
		innerSql.append("insuredAddress,");
		//保单归属机构
		innerSql.append("comCode,");
		//保险起期
		innerSql.append("startDate,");
		//保险止期
		innerSql.append("endDate,");
		//币别
		innerSql.append("currency,");
		//总保额
		innerSql.append("sumAmount,");
		//总保费
		innerSql.append("sumPremium,");
		//备注
		innerSql.append("remarks,");
		//询价创建时间
		innerSql.append("createDate,");
		//询价创建人
		innerSql.append("createUserCode,");
		//询价创建人所属机构
		innerSql.append("createComCode,");
		//询价接受标志
		innerSql.append("acceptanceFlag,");
		//询价审核标志
		innerSql.append("verifyFlag,");
		//询价审核人
		innerSql.append("verifyUserCode,");
		//询价审核所属机构
		innerSql.append("verifyComCode,");
		//审核时间
		innerSql.append("verifyDate,");
		//再保处理信息
		innerSql.append("reinsHandleText,");
		//标志
		innerSql.append("flag ");
		
		innerSql.append(") ");

		// The debug text is built from the column list before the VALUES placeholders are appended
		// to innerSql, so it shares the same prefix but shows literal values instead of question
		// marks; it is written to the log only and never executed.
		if(logger.isDebugEnabled()){
			// Sized at four times the column-list length to hold the inlined values as well;
			// StringBuffer grows past this if the values are longer.
			StringBuffer debugSqlBuffer = new StringBuffer(innerSql.length() * 4);
			debugSqlBuffer.append(innerSql.toString());
			debugSqlBuffer.append("VALUES(");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getEnquiryNo()).append("',");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getEnquiryType()).append("',");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getCertiNo()).append("',");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getPolicyNo()).append("',");
			// The numeric columns dangerNo, sumAmount and sumPremium are written without quotes,
			// matching their setInt and setDouble binding below, while text and date values are
			// wrapped in single quotes.
			debugSqlBuffer.append("").append(dtoFeoAcceptEnquiry.getDangerNo()).append(",");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getClassCode()).append("',");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getRiskCode()).append("',");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getInsuredName()).append("',");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getInsuredAddress()).append("',");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getComCode()).append("',");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getStartDate()).append("',");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getEndDate()).append("',");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getCurrency()).append("',");
			debugSqlBuffer.append("").append(dtoFeoAcceptEnquiry.getSumAmount()).append(",");
			debugSqlBuffer.append("").append(dtoFeoAcceptEnquiry.getSumPremium()).append(",");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getRemarks()).append("',");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getCreateDate()).append("',");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getCreateUserCode()).append("',");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getCreateComCode()).append("',");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getAcceptanceFlag()).append("',");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getVerifyFlag()).append("',");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getVerifyUserCode()).append("',");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getVerifyComCode()).append("',");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getVerifyDate()).append("',");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getReinsHandleText()).append("',");
			debugSqlBuffer.append("'").append(dtoFeoAcceptEnquiry.getFlag()).append("')");
			logger.debug(debugSqlBuffer.toString());		
		}
		// Exactly 26 placeholders, one per listed column; if the column list and this count
		// differ, the database rejects the insert.
		innerSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// prepareStatement must run before any set call, because the setters take only a position
		// and a value and bind into the statement the manager has just prepared.
		dbManager.prepareStatement(innerSql.toString());
		//询价号
		dbManager.setString(1, dtoFeoAcceptEnquiry.getEnquiryNo());
		//询价类型
		dbManager.setString(2, dtoFeoAcceptEnquiry.getEnquiryType());
		//投保单号
		dbManager.setString(3, dtoFeoAcceptEnquiry.getCertiNo());
		//保单号
		dbManager.setString(4, dtoFeoAcceptEnquiry.getPolicyNo());
		//标的号
		dbManager.setInt(5, dtoFeoAcceptEnquiry.getDangerNo());
		//险类
		dbManager.setString(6, dtoFeoAcceptEnquiry.getClassCode());
		//险种
		dbManager.setString(7, dtoFeoAcceptEnquiry.getRiskCode());
		//被保险人
		dbManager.setString(8, dtoFeoAcceptEnquiry.getInsuredName());
		//被保险人地址
		dbManager.setString(9, dtoFeoAcceptEnquiry.getInsuredAddress());
		//保单归属机构
		dbManager.setString(10, dtoFeoAcceptEnquiry.getComCode());
		//保险起期
		dbManager.setDateTime(11, dtoFeoAcceptEnquiry.getStartDate());
		//保险止期
		dbManager.setDateTime(12, dtoFeoAcceptEnquiry.getEndDate());
		//币别
		dbManager.setString(13, dtoFeoAcceptEnquiry.getCurrency());
		//总保额
		dbManager.setDouble(14, dtoFeoAcceptEnquiry.getSumAmount());
		//总保费
		dbManager.setDouble(15, dtoFeoAcceptEnquiry.getSumPremium());
		//备注
		dbManager.setString(16, dtoFeoAcceptEnquiry.getRemarks());
		//询价创建时间
		dbManager.setDateTime(17, dtoFeoAcceptEnquiry.getCreateDate());
		//询价创建人
		dbManager.setString(18, dtoFeoAcceptEnquiry.getCreateUserCode());
		//询价创建人所属机构
		dbManager.setString(19, dtoFeoAcceptEnquiry.getCreateComCode());
		//询价接受标志
		dbManager.setString(20, dtoFeoAcceptEnquiry.getAcceptanceFlag());
		//询价审核标志
		dbManager.setString(21, dtoFeoAcceptEnquiry.getVerifyFlag());
		//询价审核人
		dbManager.setString(22, dtoFeoAcceptEnquiry.getVerifyUserCode());
		//询价审核所属机构
		dbManager.setString(23, dtoFeoAcceptEnquiry.getVerifyComCode());
		//审核时间
		dbManager.setDateTime(24, dtoFeoAcceptEnquiry.getVerifyDate());
		//再保处理信息
		dbManager.setString(25, dtoFeoAcceptEnquiry.getReinsHandleText());
		//标志
		dbManager.setString(26, dtoFeoAcceptEnquiry.getFlag());

		// Runs the single insert; any database error propagates as an Exception, since nothing in
		// this method catches it.
		dbManager.executePreparedUpdate();
	}

	/**
	 * insert a list of records in FeoAcceptEnquiry
     * @param dtoFeoAcceptEnquiryList  a list of    FeoAcceptEnquiryDto
     * @exception Exception throw the Exception
	 */
	public void insertAll(Collection dtoFeoAcceptEnquiryList) throws Exception {
		// Builds the same INSERT text as insert, but prepares it once and reuses it for every
		// element of the collection.
		StringBuffer innerSql = new StringBuffer(200);
		innerSql.append("INSERT INTO FeoAcceptEnquiry (");
	//询价号
		innerSql.append("enquiryNo,");
	//询价类型
		innerSql.append("enquiryType,");
	//投保单号
		innerSql.append("certiNo,");
	//保单号
		innerSql.append("policyNo,");
	//标的号
		innerSql.append("dangerNo,");
	//险类
		innerSql.append("classCode,");
	//险种
		innerSql.append("riskCode,");
	//被保险人
		innerSql.append("insuredName,");
	//被保险人地址
		innerSql.append("insuredAddress,");
	//保单归属机构
		innerSql.append("comCode,");
	//保险起期
		innerSql.append("startDate,");
	//保险止期
		innerSql.append("endDate,");
	//币别
		innerSql.append("currency,");
	//总保额
		innerSql.append("sumAmount,");
	//总保费
		innerSql.append("sumPremium,");
	//备注
		innerSql.append("remarks,");
	//询价创建时间
		innerSql.append("createDate,");
	//询价创建人
		innerSql.append("createUserCode,");
	//询价创建人所属机构
		innerSql.append("createComCode,");
	//询价接受标志
		innerSql.append("acceptanceFlag,");
	//询价审核标志
		innerSql.append("verifyFlag,");
	//询价审核人
		innerSql.append("verifyUserCode,");
	//询价审核所属机构
		innerSql.append("verifyComCode,");
	//审核时间
		innerSql.append("verifyDate,");
	//再保处理信息
		innerSql.append("reinsHandleText,");
	//标志
		innerSql.append("flag ");
		innerSql.append(") ");
		innerSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// Unlike insert, the log shows only the placeholder SQL, once, and none of the per-row
		// values.
		if(logger.isDebugEnabled()){
			logger.debug(innerSql.toString());
		}

		// Prepared once outside the loop; inside it the parameters are only rebound, so every row
		// goes through this one statement.
		dbManager.prepareStatement(innerSql.toString());

		FeoAcceptEnquiryDto dtoFeoAcceptEnquiry = null;
        // A null collection fails here with a NullPointerException; every element must be a
        // FeoAcceptEnquiryDto or the cast below throws ClassCastException, and the raw Collection
        // type gives no compile-time check of that.
        Iterator iFeoAcceptEnquiry = dtoFeoAcceptEnquiryList.iterator();
		while(iFeoAcceptEnquiry.hasNext()) {
			// Each element sets all 26 parameters, so no value from the previous row carries over
			// into the next batch entry.
			dtoFeoAcceptEnquiry = (FeoAcceptEnquiryDto)iFeoAcceptEnquiry.next();
		//询价号
			dbManager.setString(1, dtoFeoAcceptEnquiry.getEnquiryNo());
		//询价类型
			dbManager.setString(2, dtoFeoAcceptEnquiry.getEnquiryType());
		//投保单号
			dbManager.setString(3, dtoFeoAcceptEnquiry.getCertiNo());
		//保单号
			dbManager.setString(4, dtoFeoAcceptEnquiry.getPolicyNo());
		//标的号
			dbManager.setInt(5, dtoFeoAcceptEnquiry.getDangerNo());
		//险类
			dbManager.setString(6, dtoFeoAcceptEnquiry.getClassCode());
		//险种
			dbManager.setString(7, dtoFeoAcceptEnquiry.getRiskCode());
		//被保险人
			dbManager.setString(8, dtoFeoAcceptEnquiry.getInsuredName());
		//被保险人地址
			dbManager.setString(9, dtoFeoAcceptEnquiry.getInsuredAddress());
		//保单归属机构
			dbManager.setString(10, dtoFeoAcceptEnquiry.getComCode());
		//保险起期
			dbManager.setDateTime(11, dtoFeoAcceptEnquiry.getStartDate());
		//保险止期
			dbManager.setDateTime(12, dtoFeoAcceptEnquiry.getEndDate());
		//币别
			dbManager.setString(13, dtoFeoAcceptEnquiry.getCurrency());
		//总保额
			dbManager.setDouble(14, dtoFeoAcceptEnquiry.getSumAmount());
		//总保费
			dbManager.setDouble(15, dtoFeoAcceptEnquiry.getSumPremium());
		//备注
			dbManager.setString(16, dtoFeoAcceptEnquiry.getRemarks());
		//询价创建时间
			dbManager.setDateTime(17, dtoFeoAcceptEnquiry.getCreateDate());
		//询价创建人
			dbManager.setString(18, dtoFeoAcceptEnquiry.getCreateUserCode());
		//询价创建人所属机构
			dbManager.setString(19, dtoFeoAcceptEnquiry.getCreateComCode());
		//询价接受标志
			dbManager.setString(20, dtoFeoAcceptEnquiry.getAcceptanceFlag());
		//询价审核标志
			dbManager.setString(21, dtoFeoAcceptEnquiry.getVerifyFlag());
		//询价审核人
			dbManager.setString(22, dtoFeoAcceptEnquiry.getVerifyUserCode());
		//询价审核所属机构
			dbManager.setString(23, dtoFeoAcceptEnquiry.getVerifyComCode());
		//审核时间
			dbManager.setDateTime(24, dtoFeoAcceptEnquiry.getVerifyDate());
		//再保处理信息
			dbManager.setString(25, dtoFeoAcceptEnquiry.getReinsHandleText());
		//标志
			dbManager.setString(26, dtoFeoAcceptEnquiry.getFlag());

		// Queues the current parameter set; nothing for this row is sent to the database until the
		// batch is executed after the loop.
		dbManager.addBatch();
		} // end of while
		
		// Sends all queued rows in one batch call; for a collection of three DTOs, three parameter
		// sets were queued by the loop and are submitted together here.
		dbManager.executePreparedUpdateBatch();
	}

	/** 
	 * delete one record from FeoAcceptEnquiry
	 * @param p_enquiryNo String
	 * @param p_enquiryType String
     * @exception Exception throw the Exception
	 */
   	public void delete(String p_enquiryNo,String p_enquiryType) throws Exception {
  		// The debug text is built before the WHERE clause is appended to innerSql, so both start
  		// from the same DELETE prefix.
  		StringBuffer innerSql = new StringBuffer(100);
  		innerSql.append("DELETE FROM FeoAcceptEnquiry ");
   		if(logger.isDebugEnabled()){
	  		StringBuffer debugSqlBuffer = new StringBuffer(innerSql.length() * 4);
  			debugSqlBuffer.append(innerSql.toString());
  			debugSqlBuffer.append("WHERE ");
  			debugSqlBuffer.append("enquiryNo=").append("'").append(p_enquiryNo).append("' AND ");
  			debugSqlBuffer.append("enquiryType=").append("'").append(p_enquiryType).append("'");
			logger.debug(debugSqlBuffer.toString());
  		}
 		// Both key parts must match; a row with the same enquiryNo but a different enquiryType is
 		// not deleted.
 		innerSql.append("WHERE ");
		innerSql.append("enquiryNo = ? And ");
		innerSql.append("enquiryType = ?");
  		dbManager.prepareStatement(innerSql.toString());
 		dbManager.setString(1, p_enquiryNo);
 		dbManager.setString(2, p_enquiryType);
  		// This method returns nothing, so a key pair that matches no row passes without any error
  		// or sign to the caller.
  		dbManager.executePreparedUpdate();
	}

	/**
	 * update one record in FeoAcceptEnquiry
     * @param dtoFeoAcceptEnquiry FeoAcceptEnquiryDto
     * @exception Exception throw the Exception
	 */
	public void update(FeoAcceptEnquiryDto dtoFeoAcceptEnquiry) throws Exception {
		// The SET list covers the 24 non-key columns; enquiryNo and enquiryType appear only in the
		// WHERE clause, so update never changes a row's key.
		StringBuffer innerSql = new StringBuffer(200);
		innerSql.append("UPDATE FeoAcceptEnquiry SET ");
		//投保单号
		innerSql.append("certiNo = ?, ");
		//保单号
		innerSql.append("policyNo = ?, ");
		//标的号
		innerSql.append("dangerNo = ?, ");
		//险类
		innerSql.append("classCode = ?, ");
		//险种
		innerSql.append("riskCode = ?, ");
		//被保险人
		innerSql.append("insuredName = ?, ");
		//被保险人地址
		innerSql.append("insuredAddress = ?, ");
		//保单归属机构
		innerSql.append("comCode = ?, ");
		//保险起期
		innerSql.append("startDate = ?, ");
		//保险止期
		innerSql.append("endDate = ?, ");
		//币别
		innerSql.append("currency = ?, ");
		//总保额
		innerSql.append("sumAmount = ?, ");
		//总保费
		innerSql.append("sumPremium = ?, ");
		//备注
		innerSql.append("remarks = ?, ");
		//询价创建时间
		innerSql.append("createDate = ?, ");
		//询价创建人
		innerSql.append("createUserCode = ?, ");
		//询价创建人所属机构
		innerSql.append("createComCode = ?, ");
		//询价接受标志
		innerSql.append("acceptanceFlag = ?, ");
		//询价审核标志
		innerSql.append("verifyFlag = ?, ");
		//询价审核人
		innerSql.append("verifyUserCode = ?, ");
		//询价审核所属机构
		innerSql.append("verifyComCode = ?, ");
		//审核时间
		innerSql.append("verifyDate = ?, ");
		//再保处理信息
		innerSql.append("reinsHandleText = ?, ");
		//标志
		innerSql.append("flag = ? ");
		// Builds a readable copy of the statement with values inlined for the log; it restates the
		// SET text itself rather than copying innerSql, because innerSql holds placeholders.
		if(logger.isDebugEnabled()){
			StringBuffer debugSqlBuffer = new StringBuffer(innerSql.length() * 4);
			debugSqlBuffer.append("UPDATE FeoAcceptEnquiry SET ");
			//投保单号
			debugSqlBuffer.append("certiNo = '" + dtoFeoAcceptEnquiry.getCertiNo() +"', ");
			//保单号
			debugSqlBuffer.append("policyNo = '" + dtoFeoAcceptEnquiry.getPolicyNo() +"', ");
			//标的号
			debugSqlBuffer.append("dangerNo = " + dtoFeoAcceptEnquiry.getDangerNo() +", ");
			//险类
			debugSqlBuffer.append("classCode = '" + dtoFeoAcceptEnquiry.getClassCode() +"', ");
			//险种
			debugSqlBuffer.append("riskCode = '" + dtoFeoAcceptEnquiry.getRiskCode() +"', ");
			//被保险人
			debugSqlBuffer.append("insuredName = '" + dtoFeoAcceptEnquiry.getInsuredName() +"', ");
			//被保险人地址
			debugSqlBuffer.append("insuredAddress = '" + dtoFeoAcceptEnquiry.getInsuredAddress() +"', ");
			//保单归属机构
			debugSqlBuffer.append("comCode = '" + dtoFeoAcceptEnquiry.getComCode() +"', ");
			//保险起期
			debugSqlBuffer.append("startDate = '" + dtoFeoAcceptEnquiry.getStartDate() +"', ");
			//保险止期
			debugSqlBuffer.append("endDate = '" + dtoFeoAcceptEnquiry.getEndDate() +"', ");
			//币别
			debugSqlBuffer.append("currency = '" + dtoFeoAcceptEnquiry.getCurrency() +"', ");
			//总保额
			debugSqlBuffer.append("sumAmount = " + dtoFeoAcceptEnquiry.getSumAmount() +", ");
			//总保费
			debugSqlBuffer.append("sumPremium = " + dtoFeoAcceptEnquiry.getSumPremium() +", ");
			//备注
			debugSqlBuffer.append("remarks = '" + dtoFeoAcceptEnquiry.getRemarks() +"', ");
			//询价创建时间
			debugSqlBuffer.append("createDate = '" + dtoFeoAcceptEnquiry.getCreateDate() +"', ");
			//询价创建人
			debugSqlBuffer.append("createUserCode = '" + dtoFeoAcceptEnquiry.getCreateUserCode() +"', ");
			//询价创建人所属机构
			debugSqlBuffer.append("createComCode = '" + dtoFeoAcceptEnquiry.getCreateComCode() +"', ");
			//询价接受标志
			debugSqlBuffer.append("acceptanceFlag = '" + dtoFeoAcceptEnquiry.getAcceptanceFlag() +"', ");
			//询价审核标志
			debugSqlBuffer.append("verifyFlag = '" + dtoFeoAcceptEnquiry.getVerifyFlag() +"', ");
			//询价审核人
			debugSqlBuffer.append("verifyUserCode = '" + dtoFeoAcceptEnquiry.getVerifyUserCode() +"', ");
			//询价审核所属机构
			debugSqlBuffer.append("verifyComCode = '" + dtoFeoAcceptEnquiry.getVerifyComCode() +"', ");
			//审核时间
			debugSqlBuffer.append("verifyDate = '" + dtoFeoAcceptEnquiry.getVerifyDate() +"', ");
			//再保处理信息
			debugSqlBuffer.append("reinsHandleText = '" + dtoFeoAcceptEnquiry.getReinsHandleText() +"', ");
			//标志
			debugSqlBuffer.append("flag = '" + dtoFeoAcceptEnquiry.getFlag() +"' ");
	  		// The debug WHERE clause uses the DTO's own key values, the same ones bound to
	  		// positions 25 and 26 below.
	  		debugSqlBuffer.append("WHERE ");
	  		debugSqlBuffer.append("enquiryNo=").append("'").append(dtoFeoAcceptEnquiry.getEnquiryNo()).append("' AND ");
	  		debugSqlBuffer.append("enquiryType=").append("'").append(dtoFeoAcceptEnquiry.getEnquiryType()).append("'");
			logger.debug(debugSqlBuffer.toString());
		}

		innerSql.append("WHERE ");
		innerSql.append("enquiryNo = ? And ");
		innerSql.append("enquiryType = ?");
		// Positions 1 to 24 follow the SET list, and the two WHERE placeholders take 25 and 26;
		// reordering or adding a SET column means renumbering every later setter, key positions
		// included.
		dbManager.prepareStatement(innerSql.toString());
		//投保单号
		dbManager.setString(1, dtoFeoAcceptEnquiry.getCertiNo());
		//保单号
		dbManager.setString(2, dtoFeoAcceptEnquiry.getPolicyNo());
		//标的号
		dbManager.setInt(3, dtoFeoAcceptEnquiry.getDangerNo());
		//险类
		dbManager.setString(4, dtoFeoAcceptEnquiry.getClassCode());
		//险种
		dbManager.setString(5, dtoFeoAcceptEnquiry.getRiskCode());
		//被保险人
		dbManager.setString(6, dtoFeoAcceptEnquiry.getInsuredName());
		//被保险人地址
		dbManager.setString(7, dtoFeoAcceptEnquiry.getInsuredAddress());
		//保单归属机构
		dbManager.setString(8, dtoFeoAcceptEnquiry.getComCode());
		//保险起期
		dbManager.setDateTime(9, dtoFeoAcceptEnquiry.getStartDate());
		//保险止期
		dbManager.setDateTime(10, dtoFeoAcceptEnquiry.getEndDate());
		//币别
		dbManager.setString(11, dtoFeoAcceptEnquiry.getCurrency());
		//总保额
		dbManager.setDouble(12, dtoFeoAcceptEnquiry.getSumAmount());
		//总保费
		dbManager.setDouble(13, dtoFeoAcceptEnquiry.getSumPremium());
		//备注
		dbManager.setString(14, dtoFeoAcceptEnquiry.getRemarks());
		//询价创建时间
		dbManager.setDateTime(15, dtoFeoAcceptEnquiry.getCreateDate());
		//询价创建人
		dbManager.setString(16, dtoFeoAcceptEnquiry.getCreateUserCode());
		//询价创建人所属机构
		dbManager.setString(17, dtoFeoAcceptEnquiry.getCreateComCode());
		//询价接受标志
		dbManager.setString(18, dtoFeoAcceptEnquiry.getAcceptanceFlag());
		//询价审核标志
		dbManager.setString(19, dtoFeoAcceptEnquiry.getVerifyFlag());
		//询价审核人
		dbManager.setString(20, dtoFeoAcceptEnquiry.getVerifyUserCode());
		//询价审核所属机构
		dbManager.setString(21, dtoFeoAcceptEnquiry.getVerifyComCode());
		//审核时间
		dbManager.setDateTime(22, dtoFeoAcceptEnquiry.getVerifyDate());
		//再保处理信息
		dbManager.setString(23, dtoFeoAcceptEnquiry.getReinsHandleText());
		//标志
		dbManager.setString(24, dtoFeoAcceptEnquiry.getFlag());

		//询价号
		dbManager.setString(25, dtoFeoAcceptEnquiry.getEnquiryNo());
		//询价类型
		dbManager.setString(26, dtoFeoAcceptEnquiry.getEnquiryType());

 		// If no row has the DTO's key, the statement matches nothing and no error is raised; the
 		// method does not report whether a row was changed.
 		dbManager.executePreparedUpdate();
	}

	/**
	 * find one record in FeoAcceptEnquiry according to PRIMARY KEY
	 * @param p_enquiryNo String
	 * @param p_enquiryType String
     * @exception Exception throw the Exception
	 * @return FeoAcceptEnquiryDto
	 */
	public FeoAcceptEnquiryDto findByPrimaryKey(String p_enquiryNo,String p_enquiryType) throws Exception {
		// Selects all 26 columns in the same order as the insert, so the result-set positions 1 to
		// 26 below map directly onto the DTO fields.
		StringBuffer innerSql = new StringBuffer(200);
		innerSql.append("SELECT ");
		//询价号
		innerSql.append("enquiryNo,");
		//询价类型
		innerSql.append("enquiryType,");
		//投保单号
		innerSql.append("certiNo,");
		//保单号
		innerSql.append("policyNo,");
		//标的号
		innerSql.append("dangerNo,");
		//险类
		innerSql.append("classCode,");
		//险种
		innerSql.append("riskCode,");
		//被保险人
		innerSql.append("insuredName,");
		//被保险人地址
		innerSql.append("insuredAddress,");
		//保单归属机构
		innerSql.append("comCode,");
		//保险起期
		innerSql.append("startDate,");
		//保险止期
		innerSql.append("endDate,");
		//币别
		innerSql.append("currency,");
		//总保额
		innerSql.append("sumAmount,");
		//总保费
		innerSql.append("sumPremium,");
		//备注
		innerSql.append("remarks,");
		//询价创建时间
		innerSql.append("createDate,");
		//询价创建人
		innerSql.append("createUserCode,");
		//询价创建人所属机构
		innerSql.append("createComCode,");
		//询价接受标志
		innerSql.append("acceptanceFlag,");
		//询价审核标志
		innerSql.append("verifyFlag,");
		//询价审核人
		innerSql.append("verifyUserCode,");
		//询价审核所属机构
		innerSql.append("verifyComCode,");
		//审核时间
		innerSql.append("verifyDate,");
		//再保处理信息
		innerSql.append("reinsHandleText,");
		//标志
		innerSql.append("flag ");
		innerSql.append("FROM FeoAcceptEnquiry ");
		if(logger.isDebugEnabled()){
			StringBuffer debugSqlBuffer = new StringBuffer(innerSql.length() * 4);
			debugSqlBuffer.append(innerSql.toString());
			debugSqlBuffer.append("WHERE ");
			debugSqlBuffer.append("enquiryNo=").append("'").append(p_enquiryNo).append("' AND ");
			debugSqlBuffer.append("enquiryType=").append("'").append(p_enquiryType).append("'");
			logger.debug(debugSqlBuffer.toString());
		}
		innerSql.append("WHERE ");
		innerSql.append("enquiryNo = ? And ");
		innerSql.append("enquiryType = ?");
		// The key parts are bound as parameters here, although the debug line shows them inlined
		// in quotes.
		dbManager.prepareStatement(innerSql.toString());
		dbManager.setString(1, p_enquiryNo);
		dbManager.setString(2, p_enquiryType);
		ResultSet rs = dbManager.executePreparedQuery();

		// Stays null unless a row comes back, so callers must treat a null return as no matching
		// enquiry.
		FeoAcceptEnquiryDto dtoFeoAcceptEnquiry = null;
		// Only the first row is read; any further rows the query returned are ignored.
		if(rs.next()) {
			// The date columns at positions 11, 12, 17 and 24 are read through getDateTime with an
			// extra argument of 13 before the position; all other columns use the plain getters by
			// position.
			dtoFeoAcceptEnquiry = new FeoAcceptEnquiryDto();
			//询价号
			dtoFeoAcceptEnquiry.setEnquiryNo(dbManager.getString(rs, 1));
			//询价类型
			dtoFeoAcceptEnquiry.setEnquiryType(dbManager.getString(rs, 2));
			//投保单号
			dtoFeoAcceptEnquiry.setCertiNo(dbManager.getString(rs, 3));
			//保单号
			dtoFeoAcceptEnquiry.setPolicyNo(dbManager.getString(rs, 4));
			//标的号
			dtoFeoAcceptEnquiry.setDangerNo(dbManager.getInt(rs, 5));
			//险类
			dtoFeoAcceptEnquiry.setClassCode(dbManager.getString(rs, 6));
			//险种
			dtoFeoAcceptEnquiry.setRiskCode(dbManager.getString(rs, 7));
			//被保险人
			dtoFeoAcceptEnquiry.setInsuredName(dbManager.getString(rs, 8));
			//被保险人地址
			dtoFeoAcceptEnquiry.setInsuredAddress(dbManager.getString(rs, 9));
			//保单归属机构
			dtoFeoAcceptEnquiry.setComCode(dbManager.getString(rs, 10));
			//保险起期
			dtoFeoAcceptEnquiry.setStartDate(dbManager.getDateTime(rs, 13, 11));
			//保险止期
			dtoFeoAcceptEnquiry.setEndDate(dbManager.getDateTime(rs, 13, 12));
			//币别
			dtoFeoAcceptEnquiry.setCurrency(dbManager.getString(rs, 13));
			//总保额
			dtoFeoAcceptEnquiry.setSumAmount(dbManager.getDouble(rs, 14));
			//总保费
			dtoFeoAcceptEnquiry.setSumPremium(dbManager.getDouble(rs, 15));
			//备注
			dtoFeoAcceptEnquiry.setRemarks(dbManager.getString(rs, 16));
			//询价创建时间
			dtoFeoAcceptEnquiry.setCreateDate(dbManager.getDateTime(rs, 13, 17));
			//询价创建人
			dtoFeoAcceptEnquiry.setCreateUserCode(dbManager.getString(rs, 18));
			//询价创建人所属机构
			dtoFeoAcceptEnquiry.setCreateComCode(dbManager.getString(rs, 19));
			//询价接受标志
			dtoFeoAcceptEnquiry.setAcceptanceFlag(dbManager.getString(rs, 20));
			//询价审核标志
			dtoFeoAcceptEnquiry.setVerifyFlag(dbManager.getString(rs, 21));
			//询价审核人
			dtoFeoAcceptEnquiry.setVerifyUserCode(dbManager.getString(rs, 22));
			//询价审核所属机构
			dtoFeoAcceptEnquiry.setVerifyComCode(dbManager.getString(rs, 23));
			//审核时间
			dtoFeoAcceptEnquiry.setVerifyDate(dbManager.getDateTime(rs, 13, 24));
			//再保处理信息
			dtoFeoAcceptEnquiry.setReinsHandleText(dbManager.getString(rs, 25));
			//标志
			dtoFeoAcceptEnquiry.setFlag(dbManager.getString(rs, 26));

		}
		// Closed once the single row, if any, has been read and copied into the DTO fields.
		rs.close();
		return dtoFeoAcceptEnquiry;
	}

	/**
	 * find a list of records in FeoAcceptEnquiry
     * @param p_condition String
     * @param p_pageNo int
     * @param p_rowsPerPage int
     * @exception Exception throw the Exception
	 * @return Collection FeoAcceptEnquiryDto
	 */
	public Collection findByConditions(String p_condition,int p_pageNo,int p_rowsPerPage) throws Exception {
		// Returns rows matching p_condition, either all of them or one page of them; p_condition
		// is appended after WHERE as raw SQL text and must form a complete predicate.
		StringBuffer sqlBuffer = new StringBuffer(200);

		sqlBuffer.append("SELECT ");
		//询价号
		sqlBuffer.append("enquiryNo,");
		//询价类型
		sqlBuffer.append("enquiryType,");
		//投保单号
		sqlBuffer.append("certiNo,");
		//保单号
		sqlBuffer.append("policyNo,");
		//标的号
		sqlBuffer.append("dangerNo,");
		//险类
		sqlBuffer.append("classCode,");
		//险种
		sqlBuffer.append("riskCode,");
		//被保险人
		sqlBuffer.append("insuredName,");
		//被保险人地址
		sqlBuffer.append("insuredAddress,");
		//保单归属机构
		sqlBuffer.append("comCode,");
		//保险起期
		sqlBuffer.append("startDate,");
		//保险止期
		sqlBuffer.append("endDate,");
		//币别
		sqlBuffer.append("currency,");
		//总保额
		sqlBuffer.append("sumAmount,");
		//总保费
		sqlBuffer.append("sumPremium,");
		//备注
		sqlBuffer.append("remarks,");
		//询价创建时间
		sqlBuffer.append("createDate,");
		//询价创建人
		sqlBuffer.append("createUserCode,");
		//询价创建人所属机构
		sqlBuffer.append("createComCode,");
		//询价接受标志
		sqlBuffer.append("acceptanceFlag,");
		//询价审核标志
		sqlBuffer.append("verifyFlag,");
		//询价审核人
		sqlBuffer.append("verifyUserCode,");
		//询价审核所属机构
		sqlBuffer.append("verifyComCode,");
		//审核时间
		sqlBuffer.append("verifyDate,");
		//再保处理信息
		sqlBuffer.append("reinsHandleText,");
		//标志
		sqlBuffer.append("flag ");
		sqlBuffer.append("FROM FeoAcceptEnquiry WHERE ");
		// The condition is not parameterized, so any literal values inside it must already be
		// quoted by the caller.
		sqlBuffer.append(p_condition);
		if(logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}

		// Runs as a plain statement on the full text, since it has no placeholders to bind.
		ResultSet rs = dbManager.executeQuery(sqlBuffer.toString());

		// Counts rows read after any positioning, and is used to stop once the page is full.
		int iSelected = 0;
		// Pages are numbered from 1, and page 1 or lower starts at the first row. For page 3 with
		// 20 rows per page, locate is called with 20 * (3 - 1) = 40, the number of rows on pages 1
		// and 2.
		if (p_pageNo > 1) {
			dbManager.locate(rs, p_rowsPerPage * (p_pageNo - 1));
		}

		// Sized to the page length; with p_rowsPerPage 0, as the one-argument overload passes, the
		// list starts empty and grows as rows are added, while a negative p_rowsPerPage makes the
		// ArrayList constructor throw IllegalArgumentException.
		Collection dataList = new ArrayList(p_rowsPerPage);
		FeoAcceptEnquiryDto dtoFeoAcceptEnquiry  = null;

		while(rs.next()) {
			iSelected++;
			// The page limit only applies when p_pageNo is positive; with p_pageNo 0 every
			// remaining row is returned. The loop stops when iSelected reaches p_rowsPerPage + 1,
			// so with 20 rows per page the 21st row is read but not added. With a positive
			// p_pageNo and p_rowsPerPage 0, the first row already breaks the loop and the list is
			// empty.
			if (p_pageNo > 0 && iSelected > p_rowsPerPage) {
				break;
			}

			// A new DTO for each row, filled with the same position mapping as findByPrimaryKey.
			dtoFeoAcceptEnquiry  = new FeoAcceptEnquiryDto();
			//询价号
			dtoFeoAcceptEnquiry.setEnquiryNo(dbManager.getString(rs, 1));
			//询价类型
			dtoFeoAcceptEnquiry.setEnquiryType(dbManager.getString(rs, 2));
			//投保单号
			dtoFeoAcceptEnquiry.setCertiNo(dbManager.getString(rs, 3));
			//保单号
			dtoFeoAcceptEnquiry.setPolicyNo(dbManager.getString(rs, 4));
			//标的号
			dtoFeoAcceptEnquiry.setDangerNo(dbManager.getInt(rs, 5));
			//险类
			dtoFeoAcceptEnquiry.setClassCode(dbManager.getString(rs, 6));
			//险种
			dtoFeoAcceptEnquiry.setRiskCode(dbManager.getString(rs, 7));
			//被保险人
			dtoFeoAcceptEnquiry.setInsuredName(dbManager.getString(rs, 8));
			//被保险人地址
			dtoFeoAcceptEnquiry.setInsuredAddress(dbManager.getString(rs, 9));
			//保单归属机构
			dtoFeoAcceptEnquiry.setComCode(dbManager.getString(rs, 10));
			//保险起期
			dtoFeoAcceptEnquiry.setStartDate(dbManager.getDateTime(rs, 13, 11));
			//保险止期
			dtoFeoAcceptEnquiry.setEndDate(dbManager.getDateTime(rs, 13, 12));
			//币别
			dtoFeoAcceptEnquiry.setCurrency(dbManager.getString(rs, 13));
			//总保额
			dtoFeoAcceptEnquiry.setSumAmount(dbManager.getDouble(rs, 14));
			//总保费
			dtoFeoAcceptEnquiry.setSumPremium(dbManager.getDouble(rs, 15));
			//备注
			dtoFeoAcceptEnquiry.setRemarks(dbManager.getString(rs, 16));
			//询价创建时间
			dtoFeoAcceptEnquiry.setCreateDate(dbManager.getDateTime(rs, 13, 17));
			//询价创建人
			dtoFeoAcceptEnquiry.setCreateUserCode(dbManager.getString(rs, 18));
			//询价创建人所属机构
			dtoFeoAcceptEnquiry.setCreateComCode(dbManager.getString(rs, 19));
			//询价接受标志
			dtoFeoAcceptEnquiry.setAcceptanceFlag(dbManager.getString(rs, 20));
			//询价审核标志
			dtoFeoAcceptEnquiry.setVerifyFlag(dbManager.getString(rs, 21));
			//询价审核人
			dtoFeoAcceptEnquiry.setVerifyUserCode(dbManager.getString(rs, 22));
			//询价审核所属机构
			dtoFeoAcceptEnquiry.setVerifyComCode(dbManager.getString(rs, 23));
			//审核时间
			dtoFeoAcceptEnquiry.setVerifyDate(dbManager.getDateTime(rs, 13, 24));
			//再保处理信息
			dtoFeoAcceptEnquiry.setReinsHandleText(dbManager.getString(rs, 25));
			//标志
			dtoFeoAcceptEnquiry.setFlag(dbManager.getString(rs, 26));

			dataList.add(dtoFeoAcceptEnquiry);
		}
		rs.close();
		// Returns the list, which is empty when nothing matched but never null.
		return dataList;
	}

	/**
	 * find a list of records in FeoAcceptEnquiry
     * @param p_condition String
     * @exception Exception throw the Exception
	 * @return Collection FeoAcceptEnquiryDto
	 */
 	public Collection findByConditions(String p_condition) throws Exception {
		// Passing page number 0 turns off the page limit in the three-argument method, so every
		// matching row is returned in one list.
		return findByConditions(p_condition, 0, 0);
	}

	/** 
	 * delete multi-records in FeoAcceptEnquiry
	 * @param p_condition String
     * @exception Exception throw the Exception
	 */
	public int deleteByConditions(String p_condition) throws Exception {
	    StringBuffer sqlBuffer = new StringBuffer(100);
	    // The WHERE keyword is always written, so p_condition must be a valid predicate; it is
	    // appended as raw text, like in findByConditions.
	    sqlBuffer.append("DELETE FROM FeoAcceptEnquiry WHERE ");
	    sqlBuffer.append(p_condition);
		if(logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}

	    // Runs as a plain statement, and its affected-row count is passed straight back to the
	    // caller; it can be 0.
	    int iCount = dbManager.executeUpdate(sqlBuffer.toString());
		return iCount;
	}
	
	/** 
	 * get the count of the record in FeoAcceptEnquiry
	 * @param p_condition String
     * @exception Exception throw the Exception
	 */
	public int getCount(String p_condition) throws Exception {
		// The -1 start value is overwritten whenever the query succeeds; on a database failure the
		// method throws instead of returning it.
		int iCount = -1;
		ResultSet rs = null;

		StringBuffer sqlBuffer = new StringBuffer(100);
		// When the condition contains the lowercase text "union all", the select plus condition is
		// wrapped as a derived table, so count(*) counts the rows of the whole union. For example,
		// "a = 1 union all select * from FeoAcceptEnquiry where b = 2" counts the rows of both
		// selects together. The test is case-sensitive, so "UNION ALL" takes the plain branch.
		if(p_condition.indexOf("union all")!=-1){
    	    sqlBuffer.append("SELECT count(*) FROM (select * from  FeoAcceptEnquiry WHERE ");
	    	sqlBuffer.append(p_condition);
	    	sqlBuffer.append(")");
		}else{
	    	// Without a union, the count is taken directly over the filtered table.
	    	sqlBuffer.append("SELECT count(*) FROM FeoAcceptEnquiry WHERE ");
	    	sqlBuffer.append(p_condition);
		}
		if(logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}

	    rs = dbManager.executeQuery(sqlBuffer.toString());
	    // count(*) without GROUP BY returns exactly one row, so the result of next() is not
	    // checked before column 1 is read.
	    rs.next();
	    iCount = dbManager.getInt(rs, 1);
	    // Closed after the single value has been read into iCount.
	    rs.close();
		return iCount;
	}

}
