/*
 * Maps rows of the FjCoinsSettle table to and from FjCoinsSettleDto objects through a DBManager
 * that the caller supplies and keeps ownership of. Each write method builds an SQL string,
 * optionally logs a readable version, prepares it on dbManager, binds the 41 DTO values by
 * position and executes it. The read methods run a SELECT with the same 41 columns in the same
 * order and copy each column back into the DTO by index. Every method uses the single dbManager
 * field, so it must be set before any call, and no method here commits, rolls back or releases the
 * connection. The multi-row methods append the caller's condition to the SQL text as given.
 */
package com.sylarix.reins.coins.resource.dtofactory.domain;

import com.sylarix.reins.coins.dto.domain.FjCoinsSettleDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no state besides the dbManager reference, so one instance can run any sequence of these
 * calls on the caller's connection. The column order repeated in every method is what ties SQL
 * positions to DTO properties.
 */
public class DBFjCoinsSettleBase
{
	/**
	 * Used by every method. It is null until a constructor or a direct assignment sets it, and any
	 * call made while it is null fails with a NullPointerException at the first dbManager use. It
	 * is protected, so subclasses can reach it.
	 */
	protected DBManager dbManager = null;
	/**
	 * One logger serves all instances. Every method checks isDebugEnabled before building its log
	 * text, so the extra string work is skipped when debug output is off.
	 */
	private static Logger logger = Logger.getLogger(DBFjCoinsSettleBase.class);
	
    /**
     * DBFjCoinsSettleBase在DBManager中对应一个connection,将在同一个连接中执行操作
     * @param dbManager1
     * 
     *     请注意在调用DBFjCoinsSettleBase的方法前要保证dbManager1.setAutoCommit(false);
     *     当方法执行完后,请编程人员自己决定是否要使用 dbManager1.commit()或者dbManager1.rollback()
     */
    public DBFjCoinsSettleBase(DBManager dbManager1)
    {
    	// Stores the reference only; this instance neither opens nor closes the manager's
    	// connection.
    	this.dbManager = dbManager1;
    }	
    /**
     * 构造函数
     * 请注意,实例化后的对象在执行方法前必须调用 dbManager=... 赋值
     */
	public DBFjCoinsSettleBase()
    {
    }
	
	/**
	 *保存单条信息。
	 *不做 getConnection和releaseConnection操作
	 */
	public void insert(FjCoinsSettleDto fjCoinsSettleDto) throws Exception
	{
		// The column list below fixes positions 1 to 41, and the setter indices after
		// prepareStatement follow it exactly. Adding, removing or reordering a column therefore
		// means changing the placeholder count and every index after it.
		StringBuffer strSQL = new StringBuffer(200);
		// Column names are fixed text and only the bound values vary, so the statement has the
		// same shape on every call.
		strSQL.append("INSERT INTO FjCoinsSettle (");
		strSQL.append("settleNo,");
		strSQL.append("settleType,");
		strSQL.append("payCode,");
		strSQL.append("payName,");
		strSQL.append("currency,");
		strSQL.append("settleValue,");
		strSQL.append("bank,");
		strSQL.append("addr,");
		strSQL.append("accountName,");
		strSQL.append("accounts,");
		strSQL.append("settleFlag,");
		strSQL.append("payMode,");
		strSQL.append("voucherNo,");
		strSQL.append("bankComm,");
		strSQL.append("operatorCode,");
		strSQL.append("operateDate,");
		strSQL.append("approver1Code,");
		strSQL.append("approve1Date,");
		strSQL.append("approver2Code,");
		strSQL.append("approve2Date,");
		strSQL.append("sendFlag,");
		strSQL.append("senderCode,");
		strSQL.append("sendDate,");
		strSQL.append("remarks,");
		strSQL.append("flag,");
		strSQL.append("marginValue,");
		strSQL.append("accVoucherNo,");
		strSQL.append("provinceCode,");
		strSQL.append("cityCode,");
		strSQL.append("accountType,");
		strSQL.append("accountFlag,");
		strSQL.append("bankType,");
		strSQL.append("ntPlanFee,");
		strSQL.append("vaTax,");
		strSQL.append("invoiceFlag,");
		strSQL.append("isTax,");
		strSQL.append("otherTax,");
		strSQL.append("sumConstructionFee,");
		strSQL.append("sumEducationFee,");
		strSQL.append("sumPlaceEducationFee,");
		// The last column has no trailing comma, so the closing parenthesis follows it directly.
		strSQL.append("lCenterCode ");
		strSQL.append(") ");
		
		// Builds a human-readable copy of the statement with the values inlined, used only for the
		// log. String fields are wrapped in quotes and numeric fields are written bare. A null
		// string getter prints as null inside the quotes, because StringBuffer.append writes that
		// text for null. The executed statement never uses this text.
		if (logger.isDebugEnabled())
		{
			// The capacity is only a starting size; StringBuffer grows if the inlined values make
			// the text longer.
			StringBuffer sbDebug = new StringBuffer(strSQL.length() * 4);
			sbDebug.append(strSQL.toString());
			sbDebug.append("VALUES(");
			sbDebug.append("'").append(fjCoinsSettleDto.getSettleNo()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getSettleType()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getPayCode()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getPayName()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getCurrency()).append("',");
			// settleValue is bound with setDouble below, so it is logged without quotes; the same
			// holds for bankComm, marginValue and the fee and tax fields.
			sbDebug.append("").append(fjCoinsSettleDto.getSettleValue()).append(",");
			sbDebug.append("'").append(fjCoinsSettleDto.getBank()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getAddr()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getAccountName()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getAccounts()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getSettleFlag()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getPayMode()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getVoucherNo()).append("',");
			sbDebug.append("").append(fjCoinsSettleDto.getBankComm()).append(",");
			sbDebug.append("'").append(fjCoinsSettleDto.getOperatorCode()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getOperateDate()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getApprover1Code()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getApprove1Date()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getApprover2Code()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getApprove2Date()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getSendFlag()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getSenderCode()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getSendDate()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getRemarks()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getFlag()).append("',");
			sbDebug.append("").append(fjCoinsSettleDto.getMarginValue()).append(",");
			sbDebug.append("'").append(fjCoinsSettleDto.getAccVoucherNo()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getProvinceCode()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getCityCode()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getAccountType()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getAccountFlag()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getBankType()).append("',");
			sbDebug.append("").append(fjCoinsSettleDto.getNtPlanFee()).append(",");
			sbDebug.append("").append(fjCoinsSettleDto.getVaTax()).append(",");
			sbDebug.append("'").append(fjCoinsSettleDto.getInvoiceFlag()).append("',");
			sbDebug.append("'").append(fjCoinsSettleDto.getIsTax()).append("',");
			sbDebug.append("").append(fjCoinsSettleDto.getOtherTax()).append(",");
			sbDebug.append("").append(fjCoinsSettleDto.getSumConstructionFee()).append(",");
			sbDebug.append("").append(fjCoinsSettleDto.getSumEducationFee()).append(",");
			sbDebug.append("").append(fjCoinsSettleDto.getSumPlaceEducationFee()).append(",");
			// The last logged value closes both its quote and the VALUES parenthesis, mirroring
			// the closing of the column list.
			sbDebug.append("'").append(fjCoinsSettleDto.getLCenterCode()).append("')");
			
			logger.debug(sbDebug.toString());
		}
		
		// Exactly 41 placeholders, one per column listed above. A mismatch would make the bound
		// parameters and the columns disagree.
		strSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// Preparation must come before the setters, since they bind to whatever statement
		// dbManager currently holds.
		dbManager.prepareStatement(strSQL.toString());
		
		// Indices are 1-based as in JDBC and match the column order. Doubles use setDouble and the
		// date columns use setDateTime.
		dbManager.setString(1, fjCoinsSettleDto.getSettleNo());      
		dbManager.setString(2, fjCoinsSettleDto.getSettleType());    
		dbManager.setString(3, fjCoinsSettleDto.getPayCode());       
		dbManager.setString(4, fjCoinsSettleDto.getPayName());       
		dbManager.setString(5, fjCoinsSettleDto.getCurrency());      
		dbManager.setDouble(6, fjCoinsSettleDto.getSettleValue());   
		dbManager.setString(7, fjCoinsSettleDto.getBank());          
		dbManager.setString(8, fjCoinsSettleDto.getAddr());          
		dbManager.setString(9, fjCoinsSettleDto.getAccountName());   
		dbManager.setString(10, fjCoinsSettleDto.getAccounts());     
		dbManager.setString(11, fjCoinsSettleDto.getSettleFlag());   
		dbManager.setString(12, fjCoinsSettleDto.getPayMode());      
		dbManager.setString(13, fjCoinsSettleDto.getVoucherNo());    
		dbManager.setDouble(14, fjCoinsSettleDto.getBankComm());     
		dbManager.setString(15, fjCoinsSettleDto.getOperatorCode()); 
		// Position 16 is operateDate, the first of the date columns, which sit at positions 16,
		// 18, 20 and 23.
		dbManager.setDateTime(16, fjCoinsSettleDto.getOperateDate());    
		dbManager.setString(17, fjCoinsSettleDto.getApprover1Code());
		dbManager.setDateTime(18, fjCoinsSettleDto.getApprove1Date());   
		dbManager.setString(19, fjCoinsSettleDto.getApprover2Code());
		dbManager.setDateTime(20, fjCoinsSettleDto.getApprove2Date());   
		dbManager.setString(21, fjCoinsSettleDto.getSendFlag());     
		dbManager.setString(22, fjCoinsSettleDto.getSenderCode());   
		dbManager.setDateTime(23, fjCoinsSettleDto.getSendDate());       
		dbManager.setString(24, fjCoinsSettleDto.getRemarks());      
		dbManager.setString(25, fjCoinsSettleDto.getFlag());         
		dbManager.setDouble(26, fjCoinsSettleDto.getMarginValue());  
		dbManager.setString(27, fjCoinsSettleDto.getAccVoucherNo()); 
		dbManager.setString(28, fjCoinsSettleDto.getProvinceCode()); 
		dbManager.setString(29, fjCoinsSettleDto.getCityCode());     
		dbManager.setString(30, fjCoinsSettleDto.getAccountType());  
		dbManager.setString(31, fjCoinsSettleDto.getAccountFlag());  
		dbManager.setString(32, fjCoinsSettleDto.getBankType());     
		dbManager.setDouble(33, fjCoinsSettleDto.getNtPlanFee());    
		dbManager.setDouble(34, fjCoinsSettleDto.getVaTax());        
		dbManager.setString(35, fjCoinsSettleDto.getInvoiceFlag());  
		dbManager.setString(36, fjCoinsSettleDto.getIsTax());        
		dbManager.setDouble(37, fjCoinsSettleDto.getOtherTax());     
		dbManager.setDouble(38, fjCoinsSettleDto.getSumConstructionFee());
		dbManager.setDouble(39, fjCoinsSettleDto.getSumEducationFee());   
		dbManager.setDouble(40, fjCoinsSettleDto.getSumPlaceEducationFee());
		dbManager.setString(41, fjCoinsSettleDto.getLCenterCode());  
		
		// Runs on the caller's connection. Whether the row becomes permanent depends on the
		// caller's later commit or rollback.
		dbManager.executePreparedUpdate();
	}
	
	/**
	 * 批量保存结算信息
	 * @param collFjCoinsSettle
	 * @throws Exception
	 */
	public void insertAll(Collection collFjCoinsSettle) throws Exception
	{
		// Uses the same column list and order as insert, so each element is bound exactly as a
		// single insert would bind it.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("INSERT INTO FjCoinsSettle (");
		strSQL.append("settleNo,");
		strSQL.append("settleType,");
		strSQL.append("payCode,");
		strSQL.append("payName,");
		strSQL.append("currency,");
		strSQL.append("settleValue,");
		strSQL.append("bank,");
		strSQL.append("addr,");
		strSQL.append("accountName,");
		strSQL.append("accounts,");
		strSQL.append("settleFlag,");
		strSQL.append("payMode,");
		strSQL.append("voucherNo,");
		strSQL.append("bankComm,");
		strSQL.append("operatorCode,");
		strSQL.append("operateDate,");
		strSQL.append("approver1Code,");
		strSQL.append("approve1Date,");
		strSQL.append("approver2Code,");
		strSQL.append("approve2Date,");
		strSQL.append("sendFlag,");
		strSQL.append("senderCode,");
		strSQL.append("sendDate,");
		strSQL.append("remarks,");
		strSQL.append("flag,");
		strSQL.append("marginValue,");
		strSQL.append("accVoucherNo,");
		strSQL.append("provinceCode,");
		strSQL.append("cityCode,");
		strSQL.append("accountType,");
		strSQL.append("accountFlag,");
		strSQL.append("bankType,");
		strSQL.append("ntPlanFee,");
		strSQL.append("vaTax,");
		strSQL.append("invoiceFlag,");
		strSQL.append("isTax,");
		strSQL.append("otherTax,");
		strSQL.append("sumConstructionFee,");
		strSQL.append("sumEducationFee,");
		strSQL.append("sumPlaceEducationFee,");
		strSQL.append("lCenterCode ");
		strSQL.append(") ");
		// Uses the same 41 placeholders as insert. The template is complete before preparing
		// because every batch row shares it.
		strSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// Only the template with its placeholders is logged here, not the values of each element.
		if (logger.isDebugEnabled())
		{
			logger.debug(strSQL.toString());
		}
		
		// The statement is prepared once and reused. Each loop pass rebinds all 41 parameters and
		// queues them with addBatch, so the statement text is built and prepared a single time for
		// the whole collection.
		dbManager.prepareStatement(strSQL.toString());
		FjCoinsSettleDto fjCoinsSettleDto = null; 
		for (Iterator iter = collFjCoinsSettle.iterator(); iter.hasNext(); ) 
		{
			// Elements must be FjCoinsSettleDto instances. Any other type throws
			// ClassCastException, and a null element throws NullPointerException at the first
			// getter; either happens before executePreparedUpdateBatch runs.
			fjCoinsSettleDto = (FjCoinsSettleDto) iter.next();
			
			dbManager.setString(1, fjCoinsSettleDto.getSettleNo()); 
			dbManager.setString(2, fjCoinsSettleDto.getSettleType());
			dbManager.setString(3, fjCoinsSettleDto.getPayCode());
			dbManager.setString(4, fjCoinsSettleDto.getPayName());
			dbManager.setString(5, fjCoinsSettleDto.getCurrency());
			dbManager.setDouble(6, fjCoinsSettleDto.getSettleValue());
			dbManager.setString(7, fjCoinsSettleDto.getBank());
			dbManager.setString(8, fjCoinsSettleDto.getAddr());
			dbManager.setString(9, fjCoinsSettleDto.getAccountName());
			dbManager.setString(10, fjCoinsSettleDto.getAccounts());
			dbManager.setString(11, fjCoinsSettleDto.getSettleFlag());
			dbManager.setString(12, fjCoinsSettleDto.getPayMode());
			dbManager.setString(13, fjCoinsSettleDto.getVoucherNo());
			dbManager.setDouble(14, fjCoinsSettleDto.getBankComm());
			dbManager.setString(15, fjCoinsSettleDto.getOperatorCode());
			dbManager.setDateTime(16, fjCoinsSettleDto.getOperateDate());
			dbManager.setString(17, fjCoinsSettleDto.getApprover1Code());
			dbManager.setDateTime(18, fjCoinsSettleDto.getApprove1Date());
			dbManager.setString(19, fjCoinsSettleDto.getApprover2Code());
			dbManager.setDateTime(20, fjCoinsSettleDto.getApprove2Date());
			dbManager.setString(21, fjCoinsSettleDto.getSendFlag());
			dbManager.setString(22, fjCoinsSettleDto.getSenderCode());
			dbManager.setDateTime(23, fjCoinsSettleDto.getSendDate());
			dbManager.setString(24, fjCoinsSettleDto.getRemarks());
			dbManager.setString(25, fjCoinsSettleDto.getFlag());
			dbManager.setDouble(26, fjCoinsSettleDto.getMarginValue());
			dbManager.setString(27, fjCoinsSettleDto.getAccVoucherNo());
			dbManager.setString(28, fjCoinsSettleDto.getProvinceCode());
			dbManager.setString(29, fjCoinsSettleDto.getCityCode());
			dbManager.setString(30, fjCoinsSettleDto.getAccountType());
			dbManager.setString(31, fjCoinsSettleDto.getAccountFlag());
			dbManager.setString(32, fjCoinsSettleDto.getBankType());
			dbManager.setDouble(33, fjCoinsSettleDto.getNtPlanFee());
			dbManager.setDouble(34, fjCoinsSettleDto.getVaTax());
			dbManager.setString(35, fjCoinsSettleDto.getInvoiceFlag());
			dbManager.setString(36, fjCoinsSettleDto.getIsTax());
			dbManager.setDouble(37, fjCoinsSettleDto.getOtherTax());
			dbManager.setDouble(38, fjCoinsSettleDto.getSumConstructionFee());
			dbManager.setDouble(39, fjCoinsSettleDto.getSumEducationFee());
			dbManager.setDouble(40, fjCoinsSettleDto.getSumPlaceEducationFee());
			dbManager.setString(41, fjCoinsSettleDto.getLCenterCode());
			// Queues the current bindings. All 41 must be set again on the next pass, because the
			// next element overwrites the same positions.
			dbManager.addBatch();	
		}
		// Sends all queued rows together after the loop. With an empty collection, no addBatch
		// call was made before this point.
		dbManager.executePreparedUpdateBatch();
	}
	/**
	 *删除单条信息。
	 *不做 getConnection和releaseConnection操作
	 */
	public void delete(String settleNo) throws Exception
	{	
		// Matches on settleNo only, so just the rows carrying that key are removed. The method
		// returns nothing, so the affected count is not passed back to the caller.
		StringBuffer strSQL = new StringBuffer(100);
		strSQL.append("DELETE FROM FjCoinsSettle ");
	   	
	   	// The logged form inlines the key in quotes for reading; the executed form binds it to a
	   	// placeholder instead.
	   	if (logger.isDebugEnabled())
	   	{
	   		StringBuffer sbDebug = new StringBuffer(strSQL.length() * 4);
	   		sbDebug.append(strSQL.toString());
	   		sbDebug.append("WHERE ");
	   		sbDebug.append("settleNo=").append("'").append(settleNo).append("'");
	   		
	   		logger.debug(sbDebug.toString());
	   	}	   	
	   
	    // WHERE is appended only after the debug block, because the debug copy was taken from the
	    // text as it stood before this point.
	    strSQL.append("WHERE ");
		strSQL.append("settleNo = ?");
		dbManager.prepareStatement(strSQL.toString());
	    
		dbManager.setString(1, settleNo);
		     
		dbManager.executePreparedUpdate();
	}
	
	/**
	 * 更新单条信息
	 * 不做 getConnection和releaseConnection操作
	 */
	public void update(FjCoinsSettleDto fjCoinsSettleDto) throws Exception
	{
		// Every non-key column is set from the DTO, so fields never set on the DTO overwrite the
		// stored values with whatever their getters return. settleNo is not in the SET list and
		// serves only to select the row.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("UPDATE FjCoinsSettle SET ");
		strSQL.append("settleType = ?, ");
		strSQL.append("payCode = ?, ");
		strSQL.append("payName = ?, ");
		strSQL.append("currency = ?, ");
		strSQL.append("settleValue = ?, ");
		strSQL.append("bank = ?, ");
		strSQL.append("addr = ?, ");
		strSQL.append("accountName = ?, ");
		strSQL.append("accounts = ?, ");
		strSQL.append("settleFlag = ?, ");
		strSQL.append("payMode = ?, ");
		strSQL.append("voucherNo = ?, ");
		strSQL.append("bankComm = ?, ");
		strSQL.append("operatorCode = ?, ");
		strSQL.append("operateDate = ?, ");
		strSQL.append("approver1Code = ?, ");
		strSQL.append("approve1Date = ?, ");
		strSQL.append("approver2Code = ?, ");
		strSQL.append("approve2Date = ?, ");
		strSQL.append("sendFlag = ?, ");
		strSQL.append("senderCode = ?, ");
		strSQL.append("sendDate = ?, ");
		strSQL.append("remarks = ?, ");
		strSQL.append("flag = ?, ");
		strSQL.append("marginValue = ?, ");
		strSQL.append("accVoucherNo = ?, ");
		strSQL.append("provinceCode = ?, ");
		strSQL.append("cityCode = ?, ");
		strSQL.append("accountType = ?, ");
		strSQL.append("accountFlag = ?, ");
		strSQL.append("bankType = ?, ");
		strSQL.append("ntPlanFee = ?, ");
		strSQL.append("vaTax = ?, ");
		strSQL.append("invoiceFlag = ?, ");
		strSQL.append("isTax = ?, ");
		strSQL.append("otherTax = ?, ");
		strSQL.append("sumConstructionFee = ?, ");
		strSQL.append("sumEducationFee = ?, ");
		strSQL.append("sumPlaceEducationFee = ?, ");
		// There is no comma after the last assignment, because the WHERE clause follows directly.
		strSQL.append("lCenterCode = ? ");
		
		// Rebuilds the statement with its values inlined, in SET order and ending with the WHERE
		// key. This is log text only and not the statement that runs.
		if (logger.isDebugEnabled())
		{
			StringBuffer sbDebug = new StringBuffer(strSQL.length() * 4);
			sbDebug.append("UPDATE FjCoinsSettle SET ");
			sbDebug.append("settleType = '" + fjCoinsSettleDto.getSettleType() + "', ");
			sbDebug.append("payCode = '" + fjCoinsSettleDto.getPayCode() + "', ");
			sbDebug.append("payName = '" + fjCoinsSettleDto.getPayName() + "', ");
			sbDebug.append("currency = '" + fjCoinsSettleDto.getCurrency() + "', ");
			sbDebug.append("settleValue = " + fjCoinsSettleDto.getSettleValue() + ", ");
			sbDebug.append("bank = '" + fjCoinsSettleDto.getBank() + "', ");
			sbDebug.append("addr = '" + fjCoinsSettleDto.getAddr() + "', ");
			sbDebug.append("accountName = '" + fjCoinsSettleDto.getAccountName() + "', ");
			sbDebug.append("accounts = '" + fjCoinsSettleDto.getAccounts() + "', ");
			sbDebug.append("settleFlag = '" + fjCoinsSettleDto.getSettleFlag() + "', ");
			sbDebug.append("payMode = '" + fjCoinsSettleDto.getPayMode() + "', ");
			sbDebug.append("voucherNo = '" + fjCoinsSettleDto.getVoucherNo() + "', ");
			sbDebug.append("bankComm = " + fjCoinsSettleDto.getBankComm() + ", ");
			sbDebug.append("operatorCode = '" + fjCoinsSettleDto.getOperatorCode() + "', ");
			sbDebug.append("operateDate = '" + fjCoinsSettleDto.getOperateDate() + "', ");
			sbDebug.append("approver1Code = '" + fjCoinsSettleDto.getApprover1Code() + "', ");
			sbDebug.append("approve1Date = '" + fjCoinsSettleDto.getApprove1Date() + "', ");
			sbDebug.append("approver2Code = '" + fjCoinsSettleDto.getApprover2Code() + "', ");
			sbDebug.append("approve2Date = '" + fjCoinsSettleDto.getApprove2Date() + "', ");
			sbDebug.append("sendFlag = '" + fjCoinsSettleDto.getSendFlag() + "', ");
			sbDebug.append("senderCode = '" + fjCoinsSettleDto.getSenderCode() + "', ");
			sbDebug.append("sendDate = '" + fjCoinsSettleDto.getSendDate() + "', ");
			sbDebug.append("remarks = '" + fjCoinsSettleDto.getRemarks() + "', ");
			sbDebug.append("flag = '" + fjCoinsSettleDto.getFlag() + "', ");
			sbDebug.append("marginValue = " + fjCoinsSettleDto.getMarginValue() + ", ");
			sbDebug.append("accVoucherNo = '" + fjCoinsSettleDto.getAccVoucherNo() + "', ");
			sbDebug.append("provinceCode = '" + fjCoinsSettleDto.getProvinceCode() + "', ");
			sbDebug.append("cityCode = '" + fjCoinsSettleDto.getCityCode() + "', ");
			sbDebug.append("accountType = '" + fjCoinsSettleDto.getAccountType() + "', ");
			sbDebug.append("accountFlag = '" + fjCoinsSettleDto.getAccountFlag() + "', ");
			sbDebug.append("bankType = '" + fjCoinsSettleDto.getBankType() + "', ");
			sbDebug.append("ntPlanFee = " + fjCoinsSettleDto.getNtPlanFee() + ", ");
			sbDebug.append("vaTax = " + fjCoinsSettleDto.getVaTax() + ", ");
			sbDebug.append("invoiceFlag = '" + fjCoinsSettleDto.getInvoiceFlag() + "', ");
			sbDebug.append("isTax = '" + fjCoinsSettleDto.getIsTax() + "', ");
			sbDebug.append("otherTax = " + fjCoinsSettleDto.getOtherTax() + ", ");
			sbDebug.append("sumConstructionFee = " + fjCoinsSettleDto.getSumConstructionFee() + ", ");
			sbDebug.append("sumEducationFee = " + fjCoinsSettleDto.getSumEducationFee() + ", ");
			sbDebug.append("sumPlaceEducationFee = " + fjCoinsSettleDto.getSumPlaceEducationFee() + ", ");
			sbDebug.append("lCenterCode = '" + fjCoinsSettleDto.getLCenterCode() + "' ");
			sbDebug.append("WHERE ");
			sbDebug.append("settleNo=").append("'").append(fjCoinsSettleDto.getSettleNo()).append("'");
			
			logger.debug(sbDebug.toString());
		}
		
		// The debug copy already wrote its own WHERE, so the executed statement gets its key
		// condition only now. This keeps the placeholder order as SET values first and the key
		// last.
		strSQL.append("WHERE ");
		strSQL.append("settleNo = ?");
		dbManager.prepareStatement(strSQL.toString());
		
		// Each column's index here is one lower than in insert, because settleNo moved from
		// position 1 to the WHERE placeholder at 41. For example, payCode is 3 in insert and 2
		// here.
		dbManager.setString(1, fjCoinsSettleDto.getSettleType());     
		dbManager.setString(2, fjCoinsSettleDto.getPayCode());        
		dbManager.setString(3, fjCoinsSettleDto.getPayName());        
		dbManager.setString(4, fjCoinsSettleDto.getCurrency());       
		dbManager.setDouble(5, fjCoinsSettleDto.getSettleValue());    
		dbManager.setString(6, fjCoinsSettleDto.getBank());           
		dbManager.setString(7, fjCoinsSettleDto.getAddr());           
		dbManager.setString(8, fjCoinsSettleDto.getAccountName());    
		dbManager.setString(9, fjCoinsSettleDto.getAccounts());      
		dbManager.setString(10, fjCoinsSettleDto.getSettleFlag());    
		dbManager.setString(11, fjCoinsSettleDto.getPayMode());        
		dbManager.setString(12, fjCoinsSettleDto.getVoucherNo());      
		dbManager.setDouble(13, fjCoinsSettleDto.getBankComm());       
		dbManager.setString(14, fjCoinsSettleDto.getOperatorCode());   
		dbManager.setDateTime(15, fjCoinsSettleDto.getOperateDate()); 
		dbManager.setString(16, fjCoinsSettleDto.getApprover1Code());  
		dbManager.setDateTime(17, fjCoinsSettleDto.getApprove1Date()); 
		dbManager.setString(18, fjCoinsSettleDto.getApprover2Code());  
		dbManager.setDateTime(19, fjCoinsSettleDto.getApprove2Date()); 
		dbManager.setString(20, fjCoinsSettleDto.getSendFlag());       
		dbManager.setString(21, fjCoinsSettleDto.getSenderCode());     
		dbManager.setDateTime(22, fjCoinsSettleDto.getSendDate());     
		dbManager.setString(23, fjCoinsSettleDto.getRemarks());        
		dbManager.setString(24, fjCoinsSettleDto.getFlag());           
		dbManager.setDouble(25, fjCoinsSettleDto.getMarginValue());    
		dbManager.setString(26, fjCoinsSettleDto.getAccVoucherNo());   
		dbManager.setString(27, fjCoinsSettleDto.getProvinceCode());   
		dbManager.setString(28, fjCoinsSettleDto.getCityCode());       
		dbManager.setString(29, fjCoinsSettleDto.getAccountType());    
		dbManager.setString(30, fjCoinsSettleDto.getAccountFlag());    
		dbManager.setString(31, fjCoinsSettleDto.getBankType());       
		dbManager.setDouble(32, fjCoinsSettleDto.getNtPlanFee());      
		dbManager.setDouble(33, fjCoinsSettleDto.getVaTax());          
		dbManager.setString(34, fjCoinsSettleDto.getInvoiceFlag());    
		dbManager.setString(35, fjCoinsSettleDto.getIsTax());          
		dbManager.setDouble(36, fjCoinsSettleDto.getOtherTax());       
		dbManager.setDouble(37, fjCoinsSettleDto.getSumConstructionFee());
		dbManager.setDouble(38, fjCoinsSettleDto.getSumEducationFee());   
		dbManager.setDouble(39, fjCoinsSettleDto.getSumPlaceEducationFee());
		dbManager.setString(40, fjCoinsSettleDto.getLCenterCode());       
		// Binds the key to the final placeholder, which is the one in the WHERE clause.
		dbManager.setString(41, fjCoinsSettleDto.getSettleNo()); 
		
		dbManager.executePreparedUpdate();
	}
	
	/**
	 * 根据主键查询单条信息
	 * 不做 getConnection和releaseConnection操作
	 */
	public FjCoinsSettleDto findByPrimaryKey(String settleNo) throws Exception
	{
		// The SELECT list uses the same 41-column order as insert, so the read indices below line
		// up with the write indices.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("SELECT ");
		strSQL.append("settleNo,");
		strSQL.append("settleType,");
		strSQL.append("payCode,");
		strSQL.append("payName,");
		strSQL.append("currency,");
		strSQL.append("settleValue,");
		strSQL.append("bank,");
		strSQL.append("addr,");
		strSQL.append("accountName,");
		strSQL.append("accounts,");
		strSQL.append("settleFlag,");
		strSQL.append("payMode,");
		strSQL.append("voucherNo,");
		strSQL.append("bankComm,");
		strSQL.append("operatorCode,");
		strSQL.append("operateDate,");
		strSQL.append("approver1Code,");
		strSQL.append("approve1Date,");
		strSQL.append("approver2Code,");
		strSQL.append("approve2Date,");
		strSQL.append("sendFlag,");
		strSQL.append("senderCode,");
		strSQL.append("sendDate,");
		strSQL.append("remarks,");
		strSQL.append("flag,");
		strSQL.append("marginValue,");
		strSQL.append("accVoucherNo,");
		strSQL.append("provinceCode,");
		strSQL.append("cityCode,");
		strSQL.append("accountType,");
		strSQL.append("accountFlag,");
		strSQL.append("bankType,");
		strSQL.append("ntPlanFee,");
		strSQL.append("vaTax,");
		strSQL.append("invoiceFlag,");
		strSQL.append("isTax,");
		strSQL.append("otherTax,");
		strSQL.append("sumConstructionFee,");
		strSQL.append("sumEducationFee,");
		strSQL.append("sumPlaceEducationFee,");
		strSQL.append("lCenterCode ");
		// There is no WHERE yet; it is added after the debug copy is made from this prefix.
		strSQL.append("FROM FjCoinsSettle ");
		
		if (logger.isDebugEnabled())
	    {
	      StringBuffer sbDebug = new StringBuffer(strSQL.length() * 4);
	      sbDebug.append(strSQL.toString());
	      sbDebug.append("WHERE ");
	      sbDebug.append("settleNo=").append("'").append(settleNo).append("'");
	      
	      logger.debug(sbDebug.toString());
	    }	   	
	   
	    strSQL.append("WHERE ");
		strSQL.append("settleNo = ?");
		dbManager.prepareStatement(strSQL.toString());
	    
		dbManager.setString(1, settleNo);
		     
		// Runs the prepared statement with the key bound at position 1.
		ResultSet rs = dbManager.executePreparedQuery();
		FjCoinsSettleDto fjCoinsSettleDto = null;
		// Only the first row is read. With no matching row the method returns null, so callers
		// must check for null before using the result.
		if (rs.next())
		{
			// A new DTO is filled field by field, and each getter index must match the SELECT
			// position. For example, index 14 is bankComm, read with getDouble because insert
			// stores it with setDouble.
			fjCoinsSettleDto = new FjCoinsSettleDto();
			fjCoinsSettleDto.setSettleNo(dbManager.getString(rs, 1));
			fjCoinsSettleDto.setSettleType(dbManager.getString(rs, 2));
			fjCoinsSettleDto.setPayCode(dbManager.getString(rs, 3));
			fjCoinsSettleDto.setPayName(dbManager.getString(rs, 4));
			fjCoinsSettleDto.setCurrency(dbManager.getString(rs, 5));
			fjCoinsSettleDto.setSettleValue(dbManager.getDouble(rs, 6));
			fjCoinsSettleDto.setBank(dbManager.getString(rs, 7));
			fjCoinsSettleDto.setAddr(dbManager.getString(rs, 8));
			fjCoinsSettleDto.setAccountName(dbManager.getString(rs, 9));
			fjCoinsSettleDto.setAccounts(dbManager.getString(rs, 10));
			fjCoinsSettleDto.setSettleFlag(dbManager.getString(rs, 11));
			fjCoinsSettleDto.setPayMode(dbManager.getString(rs, 12));
			fjCoinsSettleDto.setVoucherNo(dbManager.getString(rs, 13));
			fjCoinsSettleDto.setBankComm(dbManager.getDouble(rs, 14));
			fjCoinsSettleDto.setOperatorCode(dbManager.getString(rs, 15));
			// For date columns the column index is the last argument to getDateTime; the other
			// argument is the same for all four date reads.
			fjCoinsSettleDto.setOperateDate(dbManager.getDateTime(rs, 13, 16));
			fjCoinsSettleDto.setApprover1Code(dbManager.getString(rs, 17));
			fjCoinsSettleDto.setApprove1Date(dbManager.getDateTime(rs, 13, 18));
			fjCoinsSettleDto.setApprover2Code(dbManager.getString(rs, 19));
			fjCoinsSettleDto.setApprove2Date(dbManager.getDateTime(rs, 13, 20));
			fjCoinsSettleDto.setSendFlag(dbManager.getString(rs, 21));
			fjCoinsSettleDto.setSenderCode(dbManager.getString(rs, 22));
			fjCoinsSettleDto.setSendDate(dbManager.getDateTime(rs, 13, 23));
			fjCoinsSettleDto.setRemarks(dbManager.getString(rs, 24));
			fjCoinsSettleDto.setFlag(dbManager.getString(rs, 25));
			fjCoinsSettleDto.setMarginValue(dbManager.getDouble(rs, 26));
			fjCoinsSettleDto.setAccVoucherNo(dbManager.getString(rs, 27));
			fjCoinsSettleDto.setProvinceCode(dbManager.getString(rs, 28));
			fjCoinsSettleDto.setCityCode(dbManager.getString(rs, 29));
			fjCoinsSettleDto.setAccountType(dbManager.getString(rs, 30));
			fjCoinsSettleDto.setAccountFlag(dbManager.getString(rs, 31));
			fjCoinsSettleDto.setBankType(dbManager.getString(rs, 32));
			fjCoinsSettleDto.setNtPlanFee(dbManager.getDouble(rs, 33));
			fjCoinsSettleDto.setVaTax(dbManager.getDouble(rs, 34));
			fjCoinsSettleDto.setInvoiceFlag(dbManager.getString(rs, 35));
			fjCoinsSettleDto.setIsTax(dbManager.getString(rs, 36));
			fjCoinsSettleDto.setOtherTax(dbManager.getDouble(rs, 37));
			fjCoinsSettleDto.setSumConstructionFee(dbManager.getDouble(rs, 38));
			fjCoinsSettleDto.setSumEducationFee(dbManager.getDouble(rs, 39));
			fjCoinsSettleDto.setSumPlaceEducationFee(dbManager.getDouble(rs, 40));
			fjCoinsSettleDto.setLCenterCode(dbManager.getString(rs, 41));
		}
		// Closes the result set before returning. The DTO keeps the values copied out of rs and
		// holds no reference to it.
		rs.close();
		return fjCoinsSettleDto;
	}
	
    /**
     * 根据条件查询多条信息
     * 不做 getConnection和releaseConnection操作
     * @param whereClause(where条件,可以包括排序)
     * @param currentPage(当前页 页码从 1 开始) currentPage 和 rowsOfPage 要么全部为0，要么全部大于0
     * @param rowsOfPage(每页的行数) currentPage 和 rowsOfPage 要么全部为0，要么全部大于0
     */
	public Collection findByConditions(String whereClause, int currentPage, int rowsOfPage) throws Exception
	{
		// Uses the same column order as findByPrimaryKey, so the mapping loop uses identical
		// indices.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("SELECT ");
		strSQL.append("settleNo,");
		strSQL.append("settleType,");
		strSQL.append("payCode,");
		strSQL.append("payName,");
		strSQL.append("currency,");
		strSQL.append("settleValue,");
		strSQL.append("bank,");
		strSQL.append("addr,");
		strSQL.append("accountName,");
		strSQL.append("accounts,");
		strSQL.append("settleFlag,");
		strSQL.append("payMode,");
		strSQL.append("voucherNo,");
		strSQL.append("bankComm,");
		strSQL.append("operatorCode,");
		strSQL.append("operateDate,");
		strSQL.append("approver1Code,");
		strSQL.append("approve1Date,");
		strSQL.append("approver2Code,");
		strSQL.append("approve2Date,");
		strSQL.append("sendFlag,");
		strSQL.append("senderCode,");
		strSQL.append("sendDate,");
		strSQL.append("remarks,");
		strSQL.append("flag,");
		strSQL.append("marginValue,");
		strSQL.append("accVoucherNo,");
		strSQL.append("provinceCode,");
		strSQL.append("cityCode,");
		strSQL.append("accountType,");
		strSQL.append("accountFlag,");
		strSQL.append("bankType,");
		strSQL.append("ntPlanFee,");
		strSQL.append("vaTax,");
		strSQL.append("invoiceFlag,");
		strSQL.append("isTax,");
		strSQL.append("otherTax,");
		strSQL.append("sumConstructionFee,");
		strSQL.append("sumEducationFee,");
		strSQL.append("sumPlaceEducationFee,");
		strSQL.append("lCenterCode ");
		// whereClause is inserted verbatim after WHERE and may end with ORDER BY. It cannot be
		// empty, because the statement would then end with a bare WHERE.
		strSQL.append("FROM FjCoinsSettle WHERE ");
		strSQL.append(whereClause);
		
		if (logger.isDebugEnabled())
		{
			logger.debug(strSQL.toString());
		}
		
		// Runs as a plain, unprepared query, because the condition is already part of the text.
		ResultSet rs = dbManager.executeQuery(strSQL.toString());
		int nRowCount = 0;

		// For page 3 with 10 rows per page, locate receives 10 * (3 - 1) = 20, the number of rows
		// on earlier pages. Pages 1 and 0 skip this call and start at the first row.
		if (currentPage > 1) dbManager.locate(rs, rowsOfPage * (currentPage - 1));
		
		// The initial capacity equals rowsOfPage; with the 0, 0 call it starts at 0 and grows as
		// rows are added. A negative rowsOfPage makes the ArrayList constructor throw
		// IllegalArgumentException.
		Collection data = new ArrayList(rowsOfPage);
		
		FjCoinsSettleDto fjCoinsSettleDto = null;
		
		while (rs.next())
		{
			// nRowCount counts rows read after any positioning, not absolute row numbers in the
			// result.
			nRowCount ++;
			
			// A row limit applies only when currentPage > 0. With rowsOfPage 10, the eleventh row
			// read makes nRowCount 11 and ends the loop, so at most 10 DTOs are added. With
			// currentPage 0, every row is read. With currentPage > 0 but rowsOfPage 0, the first
			// row already breaks the loop and an empty collection is returned, which is why both
			// values must be zero or both positive.
			if (currentPage > 0 && nRowCount > rowsOfPage) break;
			
			fjCoinsSettleDto = new FjCoinsSettleDto();
			// Each row gets its own DTO, so the entries in the returned collection are independent
			// objects.
			fjCoinsSettleDto.setSettleNo(dbManager.getString(rs, 1));
			fjCoinsSettleDto.setSettleType(dbManager.getString(rs, 2));
			fjCoinsSettleDto.setPayCode(dbManager.getString(rs, 3));
			fjCoinsSettleDto.setPayName(dbManager.getString(rs, 4));
			fjCoinsSettleDto.setCurrency(dbManager.getString(rs, 5));
			fjCoinsSettleDto.setSettleValue(dbManager.getDouble(rs, 6));
			fjCoinsSettleDto.setBank(dbManager.getString(rs, 7));
			fjCoinsSettleDto.setAddr(dbManager.getString(rs, 8));
			fjCoinsSettleDto.setAccountName(dbManager.getString(rs, 9));
			fjCoinsSettleDto.setAccounts(dbManager.getString(rs, 10));
			fjCoinsSettleDto.setSettleFlag(dbManager.getString(rs, 11));
			fjCoinsSettleDto.setPayMode(dbManager.getString(rs, 12));
			fjCoinsSettleDto.setVoucherNo(dbManager.getString(rs, 13));
			fjCoinsSettleDto.setBankComm(dbManager.getDouble(rs, 14));
			fjCoinsSettleDto.setOperatorCode(dbManager.getString(rs, 15));
			fjCoinsSettleDto.setOperateDate(dbManager.getDateTime(rs, 13, 16));
			fjCoinsSettleDto.setApprover1Code(dbManager.getString(rs, 17));
			fjCoinsSettleDto.setApprove1Date(dbManager.getDateTime(rs, 13, 18));
			fjCoinsSettleDto.setApprover2Code(dbManager.getString(rs, 19));
			fjCoinsSettleDto.setApprove2Date(dbManager.getDateTime(rs, 13, 20));
			fjCoinsSettleDto.setSendFlag(dbManager.getString(rs, 21));
			fjCoinsSettleDto.setSenderCode(dbManager.getString(rs, 22));
			fjCoinsSettleDto.setSendDate(dbManager.getDateTime(rs, 13, 23));
			fjCoinsSettleDto.setRemarks(dbManager.getString(rs, 24));
			fjCoinsSettleDto.setFlag(dbManager.getString(rs, 25));
			fjCoinsSettleDto.setMarginValue(dbManager.getDouble(rs, 26));
			fjCoinsSettleDto.setAccVoucherNo(dbManager.getString(rs, 27));
			fjCoinsSettleDto.setProvinceCode(dbManager.getString(rs, 28));
			fjCoinsSettleDto.setCityCode(dbManager.getString(rs, 29));
			fjCoinsSettleDto.setAccountType(dbManager.getString(rs, 30));
			fjCoinsSettleDto.setAccountFlag(dbManager.getString(rs, 31));
			fjCoinsSettleDto.setBankType(dbManager.getString(rs, 32));
			fjCoinsSettleDto.setNtPlanFee(dbManager.getDouble(rs, 33));
			fjCoinsSettleDto.setVaTax(dbManager.getDouble(rs, 34));
			fjCoinsSettleDto.setInvoiceFlag(dbManager.getString(rs, 35));
			fjCoinsSettleDto.setIsTax(dbManager.getString(rs, 36));
			fjCoinsSettleDto.setOtherTax(dbManager.getDouble(rs, 37));
			fjCoinsSettleDto.setSumConstructionFee(dbManager.getDouble(rs, 38));
			fjCoinsSettleDto.setSumEducationFee(dbManager.getDouble(rs, 39));
			fjCoinsSettleDto.setSumPlaceEducationFee(dbManager.getDouble(rs, 40));
			fjCoinsSettleDto.setLCenterCode(dbManager.getString(rs, 41));
				
			data.add(fjCoinsSettleDto);
		}
		// The returned collection may be empty but is never null.
		rs.close();
		
		return data;
	}
	
	/**
	 * Passes 0, 0, so no positioning or row limit applies and every matching row is returned.
	 */
	public Collection findByConditions(String strWhereClause) throws Exception
	{
		return this.findByConditions(strWhereClause, 0, 0);
	}
	/**
	 * 根据where从句删除多条信息
	 * 不做 getConnection和releaseConnection操作
	 * 
	 */
	public int deleteByConditions(String condition) throws Exception
	{	
		// The condition goes into the text as given, after WHERE, under the same non-empty rule as
		// findByConditions.
		StringBuffer strSQL = new StringBuffer(100);
		strSQL.append("DELETE FROM FjCoinsSettle ");
		
		strSQL.append("WHERE ");
		strSQL.append(condition);
		
		if (logger.isDebugEnabled())
		{
			logger.debug(strSQL.toString());
		}
		
		// Executes the text directly and returns the count that dbManager.executeUpdate reports.
		// The caller's commit or rollback decides whether the deletion stays.
		int nRowCount = dbManager.executeUpdate(strSQL.toString());
		return nRowCount;
	}
	public int getCount(String condition) throws Exception
	{
		// The -1 start value is always replaced by the read below unless an exception leaves the
		// method first.
		int nRowCount = -1;
		StringBuffer strSQL = new StringBuffer(100);
		strSQL.append("SELECT count(*) FROM FjCoinsSettle ");
		strSQL.append("WHERE ");
		strSQL.append(condition);
		
		if (logger.isDebugEnabled())
		{
			logger.debug(strSQL.toString());
		}
		
		// Appends the condition verbatim, as findByConditions does. The count covers all matching
		// rows, regardless of any paging a caller uses elsewhere.
		ResultSet rs = dbManager.executeQuery(strSQL.toString());
		
		// A count(*) query without GROUP BY always yields exactly one row, so the result of next()
		// is not checked.
		rs.next();
		
		// Reads the first and only column of that row through dbManager.getInt.
		nRowCount = dbManager.getInt(rs, 1);
		
		// Only the int leaves the method; the result set is closed here rather than by the caller.
		rs.close();
	
		return nRowCount;
	}
}
