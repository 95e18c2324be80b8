/*
 * Reads, deletes and inserts FzPlanMain rows for one account number through the DBManager it is
 * given, adding account-specific queries to the generic ones of its base class. Queries that
 * filter on AccNo build SQL text with the value passed through escapeSql, while the delete and
 * insert bind their values as prepared-statement parameters. Each of those two write methods
 * follows a fixed call order on the shared DBManager: prepareStatement, then the setters, then
 * executePreparedUpdate. When debug logging is on, the write methods also log a readable form of
 * the statement with the values inlined.
 */
package com.sylarix.reins.common.resource.dtofactory.domain;

import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBFzPlanMain extends DBFzPlanMainBase{
	/**
	 * Shared by all instances; only deleteList and fzXInsert write to it, and only at debug level.
	 */
	private static Logger logger = Logger.getLogger(DBFzPlanMain.class);	
    /**
     * The DBManager passed here goes to the base class, and every method below uses it as
     * dbManager.
     */
    public DBFzPlanMain(DBManager db){
    	super(db);
    }    
    /**
     * Returns the largest PayTimes for the account, or 0 when the query returns no row; the
     * aggregate gives at most one row, so only the first is read.
     */
    public double getMaxPayTimes(String accNo)throws SQLException,Exception
	{
    	double maxPayTimes=0;
    	String strSql ="SELECT MAX(PayTimes) PayTimes FROM fzPlanMain  WHERE AccNo='"+ escapeSql(accNo) +"'";
    	ResultSet rs= dbManager.executeQuery(strSql);
		try {
			if(rs.next()){
				maxPayTimes = dbManager.getDouble(rs,1);
			}
		} catch (SQLException ex) {
			throw ex;
		} 
		return maxPayTimes;
	}
    /**
     * Returns one FzPlanMainDto per group of serialNo, settle date and currency, ordered by settle
     * date, with only the settle date, currency and summed balance filled in. Because serialNo is
     * grouped on but not selected, two entries can share a date and currency: for example, serial
     * numbers 1 and 2 both settling in USD on one day give two entries. An account with no rows
     * yields an empty list.
     */
    public Collection getInfoSumFReins(String accNo)throws SQLException,Exception
	{
    	Collection candidates=new ArrayList();
    	FzPlanMainDto fzPlanMainDto = null;
    	String strSql = " SELECT settleDate, Currency, SUM(balance) Balance FROM fzPlanMain  WHERE accNo ='"+ escapeSql(accNo) + "'";
    	strSql += " GROUP BY serialNo, settledate, Currency ";
    	strSql += " ORDER BY settleDate";
    	ResultSet rs= dbManager.executeQuery(strSql);
		try {
			while(rs.next()){
				fzPlanMainDto=new FzPlanMainDto();
				fzPlanMainDto.setSettleDate(dbManager.getDateTime(rs,13,1));
				// The select list order is settleDate, Currency, Balance, so currency is column 2
				// and balance is column 3.
				fzPlanMainDto.setCurrency(dbManager.getString(rs,1+1));
				fzPlanMainDto.setBalance(dbManager.getDouble(rs,2+1));
				candidates.add(fzPlanMainDto);
			}
		} catch (SQLException ex) {
			throw ex;
		}
		return candidates;
	}
    /**
     * Delegates to the base class's findByConditions with an AccNo filter; the empty ArrayList is
     * replaced by the collection it returns.
     */
    public Collection getFzPlanMainList(String accNo) throws Exception
	{
	    Collection dtoList=new ArrayList();
	    String strWhere = "AccNo='"+ escapeSql(accNo) +"'";
	    dtoList = super.findByConditions(strWhere);
	    return dtoList;
    }
    /**
     * Deletes every FzPlanMain row whose AccNo equals accNo, binding the value as parameter 1
     * instead of inlining it.
     */
    public void deleteList(String accNo) throws Exception{
    	StringBuffer sqlBuffer = new StringBuffer(100);
        sqlBuffer.append("DELETE FROM FzPlanMain ");               
        //调试语句
		if (logger.isDebugEnabled()) {
			// This text is built only for debug output and is never executed; it shows accNo
			// quoted but not escaped.
			StringBuffer loggerBuffer = new StringBuffer(sqlBuffer.length() * 4);
			loggerBuffer.append(sqlBuffer);          
			loggerBuffer.append("WHERE ");
			loggerBuffer.append("AccNo").append("=").append("'").append(accNo)
					.append("' ");
			logger.debug(loggerBuffer.toString());
		}
        sqlBuffer.append("WHERE ");        
        sqlBuffer.append("AccNo = ?");
        dbManager.prepareStatement(sqlBuffer.toString());
        dbManager.setString(1,accNo);
        dbManager.executePreparedUpdate();        
    }
    /**
     * Inserts one row from 22 DTO fields. The column list, the 22 placeholders and setter indexes
     * 1 to 22 must stay in the same order, so adding a column means changing all three.
     */
    public void fzXInsert(FzPlanMainDto fzPlanMainDto) throws Exception{
    	StringBuffer sqlBuffer = new StringBuffer(200);
        sqlBuffer.append("INSERT INTO FzPlanMain (");
        sqlBuffer.append("AccNo,");
        sqlBuffer.append("YourRef,");
        sqlBuffer.append("PayTimes,");
        sqlBuffer.append("SerialNo,");
        sqlBuffer.append("ReinsNo,");
        sqlBuffer.append("ReinsCode,");
        sqlBuffer.append("ReinsName,");
        sqlBuffer.append("FReinsCode,");
        sqlBuffer.append("FReinsName,");
        sqlBuffer.append("ShareRate,");
        sqlBuffer.append("Currency,");
        sqlBuffer.append("Balance,");
        sqlBuffer.append("PaidValue,");
        sqlBuffer.append("SettleDate,");
        sqlBuffer.append("SettleType,");
        sqlBuffer.append("SettleStatus,");
        sqlBuffer.append("SettleNo,");
        sqlBuffer.append("CurrNo,");
        sqlBuffer.append("DueDate,");
        sqlBuffer.append("Remarks,");
        sqlBuffer.append("Flag, ");
        sqlBuffer.append("FacSerialNo ");
        sqlBuffer.append(") ");
        //调试语句
		if (logger.isDebugEnabled()) {
			StringBuffer loggerBuffer = new StringBuffer(sqlBuffer.length() * 4);
			loggerBuffer.append(sqlBuffer);          
			loggerBuffer.append("VALUES(");
			loggerBuffer.append("'").append(fzPlanMainDto.getAccNo()).append("',");
			loggerBuffer.append("'").append(fzPlanMainDto.getYourRef()).append("',");
			// Numeric fields are logged without quotes and text and date fields with quotes,
			// mirroring how each would appear as an SQL literal.
			loggerBuffer.append("").append(fzPlanMainDto.getPayTimes()).append(",");
			loggerBuffer.append("").append(fzPlanMainDto.getSerialNo()).append(",");
			loggerBuffer.append("").append(fzPlanMainDto.getReinsNo()).append(",");
			loggerBuffer.append("'").append(fzPlanMainDto.getReinsCode()).append("',");
			loggerBuffer.append("'").append(fzPlanMainDto.getReinsName()).append("',");
			loggerBuffer.append("'").append(fzPlanMainDto.getFReinsCode()).append("',");
			loggerBuffer.append("'").append(fzPlanMainDto.getFReinsName()).append("',");
			loggerBuffer.append("").append(fzPlanMainDto.getShareRate()).append(",");
			
			loggerBuffer.append("'").append(fzPlanMainDto.getCurrency()).append("',");
			loggerBuffer.append("").append(fzPlanMainDto.getBalance()).append(",");
			loggerBuffer.append("").append(fzPlanMainDto.getPaidValue()).append(",");
			loggerBuffer.append("'").append(fzPlanMainDto.getSettleDate()).append("',");
			loggerBuffer.append("'").append(fzPlanMainDto.getSettleType()).append("',");
			loggerBuffer.append("'").append(fzPlanMainDto.getSettleStatus()).append("',");
			loggerBuffer.append("'").append(fzPlanMainDto.getSettleNo()).append("',");
			loggerBuffer.append("").append(fzPlanMainDto.getCurrNo()).append(",");
			loggerBuffer.append("'").append(fzPlanMainDto.getDueDate()).append("',");
			loggerBuffer.append("'").append(fzPlanMainDto.getRemarks()).append("',");
			loggerBuffer.append("'").append(fzPlanMainDto.getFlag()).append("',");
			loggerBuffer.append("'").append(fzPlanMainDto.getFacSerialNo()).append("')");
			
			
			logger.debug(loggerBuffer.toString());
		}
        sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(sqlBuffer.toString());
        dbManager.setString(1,fzPlanMainDto.getAccNo());
		dbManager.setString(2,fzPlanMainDto.getYourRef());
		dbManager.setInt(3,fzPlanMainDto.getPayTimes());
		dbManager.setInt(4,fzPlanMainDto.getSerialNo());
		dbManager.setInt(5,fzPlanMainDto.getReinsNo());
		dbManager.setString(6,fzPlanMainDto.getReinsCode());
		dbManager.setString(7,fzPlanMainDto.getReinsName());
		dbManager.setString(8,fzPlanMainDto.getFReinsCode());
		dbManager.setString(9,fzPlanMainDto.getFReinsName());
		dbManager.setDouble(10,fzPlanMainDto.getShareRate());
		
		dbManager.setString(11,fzPlanMainDto.getCurrency());
		dbManager.setDouble(12,fzPlanMainDto.getBalance());
		dbManager.setDouble(13,fzPlanMainDto.getPaidValue());
		dbManager.setDateTime(14,fzPlanMainDto.getSettleDate());
		dbManager.setString(15,fzPlanMainDto.getSettleType());
		dbManager.setString(16,fzPlanMainDto.getSettleStatus());
		dbManager.setString(17,fzPlanMainDto.getSettleNo());
		dbManager.setInt(18,fzPlanMainDto.getCurrNo());
		dbManager.setDateTime(19,fzPlanMainDto.getDueDate());
		dbManager.setString(20,fzPlanMainDto.getRemarks());
		dbManager.setString(21,fzPlanMainDto.getFlag());
		dbManager.setString(22,fzPlanMainDto.getFacSerialNo());
        dbManager.executePreparedUpdate();        
    }	 
    //转义SQL字符串字面量中的单引号
    private static String escapeSql(String value){
    	return value == null ? null : value.replace("'", "''");
    }
}
