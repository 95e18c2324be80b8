/*
 * Maps rows of the FzTreatyAcc table to FzTreatyAccDto objects and back, sending every statement
 * through one DBManager supplied by the caller. The single-row insert, update, delete and lookup
 * bind their values to placeholders by position. Their key is treatyNo, accType and serialNo.
 * insertAll reuses one prepared statement and queues a batch entry for each dto. The
 * condition-based methods take a SQL fragment written by the caller and append it after WHERE as
 * it stands, and findByConditions can return a single page of the result.
 */
package com.sylarix.reins.clean.resource.dtofactory.domain;

import com.sylarix.reins.clean.dto.domain.FzTreatyAccDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Base class of DBFzTreatyAcc
 */
public class DBFzTreatyAccBase {
	
    /**
     * Database Manager
     */
    protected DBManager dbManager = null;
	/**
	 * Static, so one logger serves all instances; it is used only to write statement text at debug
	 * level.
	 */
	private static Logger logger = Logger.getLogger(DBFzTreatyAccBase.class);
	
    /**
     * Constructor, use an existing database manager. Useful during transactions.
     */
    public DBFzTreatyAccBase(DBManager manager) {
        // Stored as given with no null check, so a null manager fails with a NullPointerException
        // at the first statement call.
        dbManager = manager;
    }

    /**
     * insert one record by a fzTreatyAccDto
     */
    public void insert(FzTreatyAccDto fzTreatyAccDto) throws Exception{

    	// The column list must stay in the same order as the 18 placeholders and the setter
    	// indexes below, because values are bound by position.
    	StringBuffer sql = new StringBuffer(200);        
        
        sql.append("INSERT INTO FzTreatyAcc (");
        sql.append("treatyNo,");
        sql.append("serialNo,");
        sql.append("accType,");
        sql.append("accperiod,");
        sql.append("uwYear,");
        sql.append("currency,");
        sql.append("rePremium,");
        sql.append("paidLoss,");
        sql.append("osLoss,");
        sql.append("paidRate,");
        sql.append("floatCommRate,");
        sql.append("floatCommission,");
        sql.append("finalCommission,");
        sql.append("preFloatCommission,");
        sql.append("tax,");
        sql.append("otherFee,");
        sql.append("flag,");
        sql.append("balance ");
        sql.append(") ");
        
        // Built only when debug is enabled, so the string work costs nothing otherwise. The text
        // inlines the values for reading and is never executed; the real statement uses
        // placeholders.
        if (logger.isDebugEnabled()) {
       	
	    	StringBuffer logsql = new StringBuffer(sql.length() * 4);
	    	logsql.append(sql.toString());
	    	logsql.append("VALUES(");
	    	logsql.append("'").append(fzTreatyAccDto.getTreatyNo()).append("',");
	    	logsql.append("").append(fzTreatyAccDto.getSerialNo()).append(",");
	    	logsql.append("'").append(fzTreatyAccDto.getAccType()).append("',");
	    	logsql.append("'").append(fzTreatyAccDto.getAccperiod()).append("',");
	    	logsql.append("'").append(fzTreatyAccDto.getUwYear()).append("',");
	    	logsql.append("'").append(fzTreatyAccDto.getCurrency()).append("',");
	    	logsql.append("").append(fzTreatyAccDto.getRePremium()).append(",");
	    	logsql.append("").append(fzTreatyAccDto.getPaidLoss()).append(",");
	    	logsql.append("").append(fzTreatyAccDto.getOsLoss()).append(",");
	    	logsql.append("").append(fzTreatyAccDto.getPaidRate()).append(",");
	    	logsql.append("").append(fzTreatyAccDto.getFloatCommRate()).append(",");
	    	logsql.append("").append(fzTreatyAccDto.getFloatCommission()).append(",");
	    	logsql.append("").append(fzTreatyAccDto.getFinalCommission()).append(",");
	    	logsql.append("").append(fzTreatyAccDto.getPreFloatCommission()).append(",");
	    	logsql.append("").append(fzTreatyAccDto.getTax()).append(",");
	    	logsql.append("").append(fzTreatyAccDto.getOtherFee()).append(",");
	    	logsql.append("").append(fzTreatyAccDto.getBalance()).append(")");
            logger.debug(logsql.toString());
        }

        // Eighteen placeholders, one per column above. Adding a column means adding its name, one
        // more "?" and a setter with the next index.
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        
        // The statement is prepared first and parameters 1 to 18 are then bound on the same
        // manager, so these calls must stay in this order and finish before executePreparedUpdate.
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1,fzTreatyAccDto.getTreatyNo());
        // serialNo is bound as an int and the amount and rate columns as doubles. treatyNo,
        // accType, the period, year, currency and flag are bound as strings.
        dbManager.setInt(2,fzTreatyAccDto.getSerialNo());
        dbManager.setString(3,fzTreatyAccDto.getAccType());
        dbManager.setString(4,fzTreatyAccDto.getAccperiod());
        dbManager.setString(5,fzTreatyAccDto.getUwYear());
        dbManager.setString(6,fzTreatyAccDto.getCurrency());
        dbManager.setDouble(7,fzTreatyAccDto.getRePremium());
        dbManager.setDouble(8,fzTreatyAccDto.getPaidLoss());
        dbManager.setDouble(9,fzTreatyAccDto.getOsLoss());
        dbManager.setDouble(10,fzTreatyAccDto.getPaidRate());
        dbManager.setDouble(11,fzTreatyAccDto.getFloatCommRate());
        dbManager.setDouble(12,fzTreatyAccDto.getFloatCommission());
        dbManager.setDouble(13,fzTreatyAccDto.getFinalCommission());
        dbManager.setDouble(14,fzTreatyAccDto.getPreFloatCommission());
        dbManager.setDouble(15,fzTreatyAccDto.getTax());
        dbManager.setDouble(16,fzTreatyAccDto.getOtherFee());
        dbManager.setString(17,fzTreatyAccDto.getFlag());
        dbManager.setDouble(18,fzTreatyAccDto.getBalance());

        dbManager.executePreparedUpdate();
    }


    /**
     * insert a collection of dtos
     */
    public void insertAll(Collection fzTreatyAccDtoColl) throws Exception{
    	
    	// Same column list and placeholders as insert, but the statement is prepared only once for
    	// the whole collection.
    	StringBuffer sql = new StringBuffer(200);        
        
        sql.append("INSERT INTO FzTreatyAcc (");
        sql.append("treatyNo,");
        sql.append("serialNo,");
        sql.append("accType,");
        sql.append("accperiod,");
        sql.append("uwYear,");
        sql.append("currency,");
        sql.append("rePremium,");
        sql.append("paidLoss,");
        sql.append("osLoss,");
        sql.append("paidRate,");
        sql.append("floatCommRate,");
        sql.append("floatCommission,");
        sql.append("finalCommission,");
        sql.append("preFloatCommission,");
        sql.append("tax,");
        sql.append("otherFee,");
        sql.append("flag,");
        sql.append("balance ");
        sql.append(") ");      
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        
        // Logs only the placeholder form, since the values differ for each row.
        if (logger.isDebugEnabled()) {
       	
            logger.debug(sql.toString());
        }
        
        
        dbManager.prepareStatement(sql.toString());


        // A null collection throws a NullPointerException here. An element that is not an
        // FzTreatyAccDto throws a ClassCastException at the cast below.
        Iterator iterFzTreatyAccDto = fzTreatyAccDtoColl.iterator();
        while (iterFzTreatyAccDto.hasNext()) {
            FzTreatyAccDto fzTreatyAccDto = (FzTreatyAccDto) iterFzTreatyAccDto.next();
            dbManager.setString(1,fzTreatyAccDto.getTreatyNo());
            dbManager.setInt(2,fzTreatyAccDto.getSerialNo());
            dbManager.setString(3,fzTreatyAccDto.getAccType());
            dbManager.setString(4,fzTreatyAccDto.getAccperiod());
            dbManager.setString(5,fzTreatyAccDto.getUwYear());
            dbManager.setString(6,fzTreatyAccDto.getCurrency());
            dbManager.setDouble(7,fzTreatyAccDto.getRePremium());
            dbManager.setDouble(8,fzTreatyAccDto.getPaidLoss());
            dbManager.setDouble(9,fzTreatyAccDto.getOsLoss());
            dbManager.setDouble(10,fzTreatyAccDto.getPaidRate());
            dbManager.setDouble(11,fzTreatyAccDto.getFloatCommRate());
            dbManager.setDouble(12,fzTreatyAccDto.getFloatCommission());
            dbManager.setDouble(13,fzTreatyAccDto.getFinalCommission());
            dbManager.setDouble(14,fzTreatyAccDto.getPreFloatCommission());
            dbManager.setDouble(15,fzTreatyAccDto.getTax());
            dbManager.setDouble(16,fzTreatyAccDto.getOtherFee());
            dbManager.setString(17,fzTreatyAccDto.getFlag());
            dbManager.setDouble(18,fzTreatyAccDto.getBalance());
            // All 18 parameters are rebound on each pass before the entry is queued, so no value
            // carries over from the previous dto.
            dbManager.addBatch();
        }
        
        // Sends all queued rows together once the loop ends. With an empty collection nothing was
        // added, yet the batch call still runs.
        dbManager.executePreparedUpdateBatch();
    }
    
  

   
    /**
     * Remove one record by its primary key
     */
    public void delete(String treatyNo, int serialNo, String acctype) throws Exception{

    	StringBuffer sql = new StringBuffer(100);
        
        sql.append("DELETE FROM FzTreatyAcc ");
        if (logger.isDebugEnabled()) {

	    	StringBuffer logsql = new StringBuffer(sql.length() * 4);
	    	logsql.append(sql.toString());
	    	logsql.append("WHERE ");
	    	logsql.append("treatyNo=").append("'").append(treatyNo).append("' AND ");
	    	logsql.append("serialNo=").append("").append(serialNo).append("");
            logger.debug(logsql.toString());
        }        
        
        // The WHERE clause uses all three key columns, so at most the row matching treatyNo,
        // acctype and serialNo together is removed.
        sql.append("WHERE ");
        sql.append("treatyNo = ? And ");
        sql.append("acctype = ? And ");
        sql.append("serialNo = ?");
        dbManager.prepareStatement(sql.toString());
        // Values are bound in WHERE order (treatyNo, acctype, serialNo), which differs from the
        // order of this method's parameters.
        dbManager.setString(1,treatyNo);
        dbManager.setString(2,acctype);
        dbManager.setInt(3,serialNo);
        dbManager.executePreparedUpdate();
    }
    /**
     * update one record.
     */
    public void update(FzTreatyAccDto fzTreatyAccDto) throws Exception{

    	StringBuffer sql = new StringBuffer(200);
        
        // Only the fifteen non-key columns are set. treatyNo, accType and serialNo locate the row
        // and cannot be changed through this method.
        sql.append("UPDATE FzTreatyAcc SET ");
        sql.append("accperiod = ?, ");
        sql.append("uwYear = ?, ");
        sql.append("currency = ?, ");
        sql.append("rePremium = ?, ");
        sql.append("paidLoss = ?, ");
        sql.append("osLoss = ?, ");
        sql.append("paidRate = ?, ");
        sql.append("floatCommRate = ?, ");
        sql.append("floatCommission = ?, ");
        sql.append("finalCommission = ?, ");
        sql.append("preFloatCommission = ?, ");
        sql.append("tax = ?, ");
        sql.append("otherFee = ?, ");
        sql.append("flag = ?, ");
        sql.append("balance = ? ");
        
       // Built only in debug mode and only for the log; the statement that runs is the placeholder
       // version.
       if (logger.isDebugEnabled()) {
        	
        	StringBuffer logsql = new StringBuffer(sql.length() * 4);
        	
        	logsql.append("UPDATE FzTreatyAcc SET ");
        	logsql.append("accType = '" + fzTreatyAccDto.getAccType() + "', ");
        	logsql.append("accperiod = '" + fzTreatyAccDto.getAccperiod() + "', ");
        	logsql.append("uwYear = '" + fzTreatyAccDto.getUwYear() + "', ");
        	logsql.append("currency = '" + fzTreatyAccDto.getCurrency() + "', ");
        	logsql.append("rePremium = " + fzTreatyAccDto.getRePremium() + ", ");
        	logsql.append("paidLoss = " + fzTreatyAccDto.getPaidLoss() + ", ");
        	logsql.append("osLoss = " + fzTreatyAccDto.getOsLoss() + ", ");
        	logsql.append("paidRate = " + fzTreatyAccDto.getPaidRate() + ", ");
        	logsql.append("floatCommRate = " + fzTreatyAccDto.getFloatCommRate() + ", ");
        	logsql.append("floatCommission = " + fzTreatyAccDto.getFloatCommission() + ", ");
        	logsql.append("finalCommission = " + fzTreatyAccDto.getFinalCommission() + ", ");
        	logsql.append("preFloatCommission = " + fzTreatyAccDto.getPreFloatCommission() + ", ");
        	logsql.append("tax = " + fzTreatyAccDto.getTax() + ", ");
        	logsql.append("otherFee = " + fzTreatyAccDto.getOtherFee() + ", ");
        	logsql.append("balance = " + fzTreatyAccDto.getBalance() + " ");
            logsql.append("WHERE ");
            logsql.append("treatyNo=").append("'").append(fzTreatyAccDto.getTreatyNo()).append("' AND ");
            logsql.append("serialNo=").append("").append(fzTreatyAccDto.getSerialNo()).append("");
            logger.debug(logsql.toString());
        }
        
               
        // The key conditions come after the SET list, so their placeholders take the last three
        // indexes.
        sql.append("WHERE ");
        sql.append("treatyNo = ? And ");
        sql.append("accType = ? And ");
        sql.append("serialNo = ?");
        dbManager.prepareStatement(sql.toString());
        // Parameters 1 to 15 follow the SET list and 16 to 18 follow the WHERE clause. For
        // example, getTreatyNo goes to index 16 because it fills the first key placeholder after
        // 15 SET values.
        dbManager.setString(1,fzTreatyAccDto.getAccperiod());
        dbManager.setString(2,fzTreatyAccDto.getUwYear());
        dbManager.setString(3,fzTreatyAccDto.getCurrency());
        dbManager.setDouble(4,fzTreatyAccDto.getRePremium());
        dbManager.setDouble(5,fzTreatyAccDto.getPaidLoss());
        dbManager.setDouble(6,fzTreatyAccDto.getOsLoss());
        dbManager.setDouble(7,fzTreatyAccDto.getPaidRate());
        dbManager.setDouble(8,fzTreatyAccDto.getFloatCommRate());
        dbManager.setDouble(9,fzTreatyAccDto.getFloatCommission());
        dbManager.setDouble(10,fzTreatyAccDto.getFinalCommission());
        dbManager.setDouble(11,fzTreatyAccDto.getPreFloatCommission());
        dbManager.setDouble(12,fzTreatyAccDto.getTax());
        dbManager.setDouble(13,fzTreatyAccDto.getOtherFee());
        dbManager.setString(14,fzTreatyAccDto.getFlag());
        dbManager.setDouble(15,fzTreatyAccDto.getBalance());
        dbManager.setString(16,fzTreatyAccDto.getTreatyNo());
        dbManager.setString(17,fzTreatyAccDto.getAccType());
        dbManager.setInt(18,fzTreatyAccDto.getSerialNo());
        dbManager.executePreparedUpdate();
    }

    /**
     * Find one record by a primary key
     */
    public FzTreatyAccDto findByPrimaryKey(String treatyNo, int serialNo, String acctype) throws Exception{
        
    	StringBuffer sql = new StringBuffer(200);

        // The order of this column list fixes the indexes 1 to 18 used to read the result set
        // below.
        sql.append("SELECT ");
        sql.append("treatyNo,");
        sql.append("serialNo,");
        sql.append("accType,");
        sql.append("accperiod,");
        sql.append("uwYear,");
        sql.append("currency,");
        sql.append("rePremium,");
        sql.append("paidLoss,");
        sql.append("osLoss,");
        sql.append("paidRate,");
        sql.append("floatCommRate,");
        sql.append("floatCommission,");
        sql.append("finalCommission,");
        sql.append("preFloatCommission,");
        sql.append("tax,");
        sql.append("otherFee,");
        sql.append("flag,");
        sql.append("balance ");
        sql.append("FROM FzTreatyAcc ");
        
        if (logger.isDebugEnabled()) {
        	
	    	StringBuffer logsql = new StringBuffer(sql.length() * 4);
	    	logsql.append(sql.toString());
	    	logsql.append("WHERE ");
	    	logsql.append("treatyNo=").append("'").append(treatyNo).append("' AND ");
	    	logsql.append("acctype=").append("'").append(acctype).append("' AND ");
	    	logsql.append("serialNo=").append("").append(serialNo).append("");
            logger.debug(logsql.toString());
        }        
        
        sql.append("WHERE ");
        sql.append("treatyNo = ? And ");
        sql.append("acctype = ? And ");
        sql.append("serialNo = ?");
      
        dbManager.prepareStatement(sql.toString());
        // Bound in WHERE order (treatyNo, acctype, serialNo), not in the method's parameter order.
        dbManager.setString(1,treatyNo);
        dbManager.setString(2,acctype);
        dbManager.setInt(3,serialNo);

        ResultSet rs = dbManager.executePreparedQuery();
        // Stays null when no row matches, so callers must check for null.
        FzTreatyAccDto fzTreatyAccDto = null;
        // An if rather than a loop: one row is expected for a full key, and any further rows are
        // ignored.
        if (rs.next()) {
            
            fzTreatyAccDto = new FzTreatyAccDto();
            // Each getter uses the same index as its column in the SELECT list, so the dto fields
            // follow positions 1 to 18.
            fzTreatyAccDto.setTreatyNo(dbManager.getString(rs,1));
            fzTreatyAccDto.setSerialNo(dbManager.getInt(rs,2));
            fzTreatyAccDto.setAccType(dbManager.getString(rs,3));
            fzTreatyAccDto.setAccperiod(dbManager.getString(rs,4));
            fzTreatyAccDto.setUwYear(dbManager.getString(rs,5));
            fzTreatyAccDto.setCurrency(dbManager.getString(rs,6));
            fzTreatyAccDto.setRePremium(dbManager.getDouble(rs,7));
            fzTreatyAccDto.setPaidLoss(dbManager.getDouble(rs,8));
            fzTreatyAccDto.setOsLoss(dbManager.getDouble(rs,9));
            fzTreatyAccDto.setPaidRate(dbManager.getDouble(rs,10));
            fzTreatyAccDto.setFloatCommRate(dbManager.getDouble(rs,11));
            fzTreatyAccDto.setFloatCommission(dbManager.getDouble(rs,12));
            fzTreatyAccDto.setFinalCommission(dbManager.getDouble(rs,13));
            fzTreatyAccDto.setPreFloatCommission(dbManager.getDouble(rs,14));
            fzTreatyAccDto.setTax(dbManager.getDouble(rs,15));
            fzTreatyAccDto.setOtherFee(dbManager.getDouble(rs,16));
            fzTreatyAccDto.setFlag(dbManager.getString(rs,17));
            fzTreatyAccDto.setBalance(dbManager.getDouble(rs,18));
            
        }
        // Closed whether or not a row was found.
        rs.close();
        return fzTreatyAccDto;
    }   
    
     


    /**
     * Find records by conditions, returning page pageIndex with count records per page.
     */
    public Collection findByConditions(String condition,int pageIndex, int count) throws Exception{

        StringBuffer sql = new StringBuffer(200);
        
        sql.append("SELECT ");
        sql.append("treatyNo,");
        sql.append("serialNo,");
        sql.append("accType,");
        sql.append("accperiod,");
        sql.append("uwYear,");
        sql.append("currency,");
        sql.append("rePremium,");
        sql.append("paidLoss,");
        sql.append("osLoss,");
        sql.append("paidRate,");
        sql.append("floatCommRate,");
        sql.append("floatCommission,");
        sql.append("finalCommission,");
        sql.append("preFloatCommission,");
        sql.append("tax,");
        sql.append("otherFee,");
        sql.append("flag,");
        sql.append("balance ");
        // The condition text is appended unchanged after WHERE, so it must be a complete
        // expression such as "serialNo > 0". Anything trailing, like an ORDER BY, also goes here,
        // and a stable order is what keeps pages consistent.
        sql.append("FROM FzTreatyAcc WHERE ");
        sql.append(condition);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        // A plain query with no placeholders, because the whole filter is already in the text.
        ResultSet rs = dbManager.executeQuery(sql.toString());

        // Counts rows read from the point where reading starts, and drives the page-size check
        // below.
        int i = 0;
        // For page 2 or later, locate is given count*(pageIndex-1), the number of rows in earlier
        // pages: pageIndex 3 with count 10 passes 20. Pages 0 and 1 start at the first row.
        if(pageIndex>1){
            dbManager.locate(rs, count * (pageIndex - 1));
        }
        // count is only the starting capacity. In the no-limit call it is 0, and the list grows as
        // rows are added.
        Collection col = new ArrayList(count);
        FzTreatyAccDto fzTreatyAccDto = null;

        // Each pass reads one row into a new dto, so no dto object is shared between rows.
        while (rs.next()) {
            ++i;
            // With a positive pageIndex, reading stops after count rows: with count 10, the 11th
            // row makes i 11 and breaks before a dto is built. With pageIndex 0 or below, every
            // remaining row is read; with a positive pageIndex and count 0, the list comes back
            // empty.
            if ((pageIndex>0) && (i > count)) {
                break;
            }
            
            fzTreatyAccDto = new FzTreatyAccDto();
            fzTreatyAccDto.setTreatyNo(dbManager.getString(rs,1));
            fzTreatyAccDto.setSerialNo(dbManager.getInt(rs,2));
            fzTreatyAccDto.setAccType(dbManager.getString(rs,3));
            fzTreatyAccDto.setAccperiod(dbManager.getString(rs,4));
            fzTreatyAccDto.setUwYear(dbManager.getString(rs,5));
            fzTreatyAccDto.setCurrency(dbManager.getString(rs,6));
            fzTreatyAccDto.setRePremium(dbManager.getDouble(rs,7));
            fzTreatyAccDto.setPaidLoss(dbManager.getDouble(rs,8));
            fzTreatyAccDto.setOsLoss(dbManager.getDouble(rs,9));
            fzTreatyAccDto.setPaidRate(dbManager.getDouble(rs,10));
            fzTreatyAccDto.setFloatCommRate(dbManager.getDouble(rs,11));
            fzTreatyAccDto.setFloatCommission(dbManager.getDouble(rs,12));
            fzTreatyAccDto.setFinalCommission(dbManager.getDouble(rs,13));
            fzTreatyAccDto.setPreFloatCommission(dbManager.getDouble(rs,14));
            fzTreatyAccDto.setTax(dbManager.getDouble(rs,15));
            fzTreatyAccDto.setOtherFee(dbManager.getDouble(rs,16));
            fzTreatyAccDto.setFlag(dbManager.getString(rs,17));
            fzTreatyAccDto.setBalance(dbManager.getDouble(rs,18));
            col.add(fzTreatyAccDto);
        }
        rs.close();

        return col;
    }


   
    /**
     * Find records by conditions with no limitation of begin index and max return count.
     */
    public Collection findByConditions(String condition) throws Exception{
        // A pageIndex of 0 skips both locate and the row limit, so every matching row is returned.
        return findByConditions(condition,0,0);
    }    
    
    
    	
    /**
     * Delete records by conditions.
     * @return the Rows Deleted
     */
    public int deleteByConditions(String conditions) throws Exception{

    	StringBuffer sql = new StringBuffer(100);
        
        sql.append("DELETE FROM FzTreatyAcc ");
        sql.append("WHERE ");
        // The conditions go in unchanged, so an expression that matches every row deletes the
        // whole table.
        sql.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        // Returns the row count reported by executeUpdate, which callers can use to check how many
        // rows were removed.
        int rowsDeleted = dbManager.executeUpdate(sql.toString());
        return rowsDeleted;
    }




    /**
     * Get count of records by conditions.
     */
    public int getCount(String conditions) throws Exception{
    	
        // The -1 is always replaced below. count(*) always yields exactly one row, so the single
        // next() call lands on it.
        int count =-1;

        StringBuffer sql = new StringBuffer(100);
       
        sql.append("SELECT count(*) FROM FzTreatyAcc WHERE ");
        sql.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        ResultSet rs = dbManager.executeQuery(sql.toString());
        rs.next();
        // Reads the one column of that row, the number of matching records.
        count = dbManager.getInt(rs,1);
        rs.close();

        return count;
    }

}
