/*
 * Data access for the FzTtyRlist table: single-row insert, update, delete and lookup keyed on
 * IPAddr, RefNo, UwYear and Currency, plus batch insert, counting, and query or delete by
 * free-form conditions. Every method works through the DBManager passed to the constructor. Keyed
 * operations follow the same order: prepareStatement, then bind each placeholder by position, then
 * execute. The debug text is built only when debug logging is on, and only the parameterised
 * statement reaches the database.
 */
package com.sylarix.reins.common.resource.dtofactory.domain;

import com.sylarix.reins.common.dto.domain.FzTtyRlistDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFzTtyRlistBase {
	
	/**
	 * Shared by every method. This class never opens, closes or commits it, so the caller must
	 * open it first and manage any transaction around these calls.
	 */
	protected DBManager dbManager = null;
	
	public DBFzTtyRlistBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
  
  private static Logger logger = Logger.getLogger(DBFzTtyRlistBase.class);
  
  /**
   * Binds all thirteen columns in the order of the column list. Positions 1 to 5 are strings and 6
   * to 13 are doubles, so adding a column means changing the list, the placeholder count and the
   * setter indexes together.
   */
  public void insert(FzTtyRlistDto fzTtyRlistDto) throws Exception {
    final String mainStatement = 
      " Insert Into FzTtyRlist"
    + " ( IPAddr, RefNo, TreatyName, UwYear, Currency, Premium, Comm, Tax, OtherFee, Loss, OSLoss, Balance, ProfitRatio)";
    final String statement = mainStatement  + " values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
    
    if (logger.isDebugEnabled()) {
      final String debugStatement = mainStatement 
      + " values(" 
      + "'" + fzTtyRlistDto.getIPAddr() + "',"
      + "'" + fzTtyRlistDto.getRefNo() + "',"
      + "'" + fzTtyRlistDto.getTreatyName() + "',"
      + "'" + fzTtyRlistDto.getUwYear() + "',"
      + "'" + fzTtyRlistDto.getCurrency() + "',"
      + "'" + fzTtyRlistDto.getPremium()+ "',"
      + "'" + fzTtyRlistDto.getComm()+ "',"
      + "'" + fzTtyRlistDto.getTax()+ "',"
      + "'" + fzTtyRlistDto.getOtherFee()+ "',"
      + "'" + fzTtyRlistDto.getLoss()+ "',"
      + "'" + fzTtyRlistDto.getOSLoss()+ "',"
      + "'" + fzTtyRlistDto.getBalance()+ "',"
      + "'" + fzTtyRlistDto.getProfitRatio()+ "')";
      
      logger.debug(debugStatement);
    }
       
    dbManager.prepareStatement(statement);
    
    dbManager.setString(1, fzTtyRlistDto.getIPAddr());
    dbManager.setString(2, fzTtyRlistDto.getRefNo());
    dbManager.setString(3, fzTtyRlistDto.getTreatyName());
    dbManager.setString(4, fzTtyRlistDto.getUwYear());
    dbManager.setString(5, fzTtyRlistDto.getCurrency());
    dbManager.setDouble(6, fzTtyRlistDto.getPremium());
    dbManager.setDouble(7, fzTtyRlistDto.getComm());
    dbManager.setDouble(8, fzTtyRlistDto.getTax());
    dbManager.setDouble(9, fzTtyRlistDto.getOtherFee());
    dbManager.setDouble(10, fzTtyRlistDto.getLoss());
    dbManager.setDouble(11, fzTtyRlistDto.getOSLoss());
    dbManager.setDouble(12, fzTtyRlistDto.getBalance());
    dbManager.setDouble(13, fzTtyRlistDto.getProfitRatio());
    
    dbManager.executePreparedUpdate();
    
    logger.info("DBFzTtyRlistBase.insert() success!");
  }
  
  /**
   * Each element must be an FzTtyRlistDto, or the cast throws. Rows go in one statement at a time.
   * If an element fails, the loop stops and rows already inserted are not undone here. An empty
   * collection does nothing.
   */
  public void insertAll(Collection collection) throws Exception {
  	Iterator i = collection.iterator();
  	while (i.hasNext()) {
  		FzTtyRlistDto fzTtyRlistDto = (FzTtyRlistDto)i.next();    	
  		insert(fzTtyRlistDto);
  	}
  }
  
  /**
   * The four arguments together form the key. With any other values, the update matches no row and
   * no error is raised here.
   */
  public void delete(String IPAddr, String RefNo, String UwYear, String Currency) throws Exception {
    final String statement = 
      " Delete From FzTtyRlist"
    + " Where"
    + "  IPAddr = ? And"
    + "  RefNo = ? And"
    + "  UwYear = ? And"
    + "  Currency = ?";
    
    if (logger.isDebugEnabled()) {
      final String debugStatement = 
        "Delete From FzTtyRlist Where "
      + " IPAddr = '" + IPAddr + "' And "
      + " RefNo = '" + RefNo + "' And "
      + " UwYear = '" + UwYear + "' And "
      + " Currency = '" + Currency + "'";
        
      logger.debug(debugStatement);
    }
    
    dbManager.prepareStatement(statement);
    
    dbManager.setString(1, IPAddr);
    dbManager.setString(2, RefNo);
    dbManager.setString(3, UwYear);
    dbManager.setString(4, Currency);
        
    dbManager.executePreparedUpdate();
    
    logger.info("DBFzTtyRlistBase.delete() success!");
  }

  /**
   * Only the nine non-key columns are set. The four key columns serve only in the Where clause, so
   * this cannot change a row's key.
   */
  public void update(FzTtyRlistDto fzTtyRlistDto) throws Exception {			
    final String statement = 
      " Update FzTtyRlist"
    + " Set"
    + " TreatyName = ?,"
    + " Premium = ?,"
    + " Comm = ?,"
    + " Tax = ?,"
    + " OtherFee = ?,"
    + " Loss = ?,"
    + " OSLoss = ?,"
    + " Balance = ?,"
    + " ProfitRatio = ?"
    + " Where"
    + "  IPAddr = ? And"
    + "  RefNo = ? And"
    + "  UwYear = ? And"
    + "  Currency = ?";
          
     if (logger.isDebugEnabled()) {
      final String debugStatement = "Update FzTtyRlist Set "
      + " IPAddr = '" + fzTtyRlistDto.getIPAddr() + "',"
      + " RefNo = '" + fzTtyRlistDto.getRefNo() + "',"
      + " TreatyName = '" + fzTtyRlistDto.getTreatyName() + "',"
      + " UwYear = '" + fzTtyRlistDto.getUwYear() + "',"
      + " Currency = '" + fzTtyRlistDto.getCurrency() + "',"
      + " Premium = '" + fzTtyRlistDto.getPremium()+ "',"
      + " Comm = '" + fzTtyRlistDto.getComm()+ "',"
      + " Tax = '" + fzTtyRlistDto.getTax()+ "',"
      + " OtherFee = '" + fzTtyRlistDto.getOtherFee()+ "',"
      + " Loss = '" + fzTtyRlistDto.getLoss()+ "',"
      + " OSLoss = '" + fzTtyRlistDto.getOSLoss()+ "',"
      + " Balance = '" + fzTtyRlistDto.getBalance()+ "',"
      + " ProfitRatio = '" + fzTtyRlistDto.getProfitRatio()+ "'"
      + " Where "
      + " IPAddr = '" + fzTtyRlistDto.getIPAddr() + "' And "
      + " RefNo = '" + fzTtyRlistDto.getRefNo() + "' And "
      + " UwYear = '" + fzTtyRlistDto.getUwYear() + "' And "
      + " Currency = '" + fzTtyRlistDto.getCurrency() + "'";

      logger.debug(debugStatement);
    }
    
    dbManager.prepareStatement(statement);
    
    // Placeholder order follows the statement text: the nine Set values come first, at positions 1
    // to 9, and the four key values follow, at 10 to 13.
    dbManager.setString(1, fzTtyRlistDto.getTreatyName());
    dbManager.setDouble(2, fzTtyRlistDto.getPremium());
    dbManager.setDouble(3, fzTtyRlistDto.getComm());
    dbManager.setDouble(4, fzTtyRlistDto.getTax());
    dbManager.setDouble(5, fzTtyRlistDto.getOtherFee());
    dbManager.setDouble(6, fzTtyRlistDto.getLoss());
    dbManager.setDouble(7, fzTtyRlistDto.getOSLoss());
    dbManager.setDouble(8, fzTtyRlistDto.getBalance());
    dbManager.setDouble(9, fzTtyRlistDto.getProfitRatio());
    dbManager.setString(10, fzTtyRlistDto.getIPAddr());
    dbManager.setString(11, fzTtyRlistDto.getRefNo());
    dbManager.setString(12, fzTtyRlistDto.getUwYear());
    dbManager.setString(13, fzTtyRlistDto.getCurrency());
    
    dbManager.executePreparedUpdate();
    logger.info("DBFzTtyRlistBase.update() success!");
  }
  
   /**
    * Returns null when no row matches. If several rows match, only the first is read.
    */
   public FzTtyRlistDto findByPrimaryKey(String IPAddr, String RefNo, String UwYear, String Currency) throws Exception {
  	final String mainStatement = 
      " Select IPAddr, RefNo, TreatyName, UwYear, Currency, Premium, Comm, Tax, OtherFee, Loss, OSLoss, Balance, ProfitRatio From FzTtyRlist";
    final String statement = mainStatement 
    + " Where "
    + " IPAddr = ? And "
    + " RefNo = ? And "
    + " UwYear = ? And "
    + " Currency = ?";
      
    FzTtyRlistDto fzTtyRlistDto = null;
    
    if (logger.isDebugEnabled()) {
    	final String debugStatement = mainStatement 
      + " Where "
      + " IPAddr = '" + IPAddr + "' And "
      + " RefNo = '" + RefNo + "' And "
      + " UwYear = '" + UwYear + "' And "
      + " Currency = '" + Currency + "'";
    	
      logger.debug(debugStatement);
    }
    
    dbManager.prepareStatement(statement);
    
    dbManager.setString(1, IPAddr);
    dbManager.setString(2, RefNo);
    dbManager.setString(3, UwYear);
    dbManager.setString(4, Currency);
        
    ResultSet resultSet = dbManager.executePreparedQuery();
    
    // Columns are read by position, matching the order of the Select list in mainStatement.
    if( resultSet.next() ){
      fzTtyRlistDto = new FzTtyRlistDto();
      fzTtyRlistDto.setIPAddr(dbManager.getString(resultSet, 1));
      fzTtyRlistDto.setRefNo(dbManager.getString(resultSet, 2));
      fzTtyRlistDto.setTreatyName(dbManager.getString(resultSet, 3));
      fzTtyRlistDto.setUwYear(dbManager.getString(resultSet, 4));
      fzTtyRlistDto.setCurrency(dbManager.getString(resultSet, 5));
      fzTtyRlistDto.setPremium(dbManager.getDouble(resultSet, 6));
      fzTtyRlistDto.setComm(dbManager.getDouble(resultSet, 7));
      fzTtyRlistDto.setTax(dbManager.getDouble(resultSet, 8));
      fzTtyRlistDto.setOtherFee(dbManager.getDouble(resultSet, 9));
      fzTtyRlistDto.setLoss(dbManager.getDouble(resultSet, 10));
      fzTtyRlistDto.setOSLoss(dbManager.getDouble(resultSet, 11));
      fzTtyRlistDto.setBalance(dbManager.getDouble(resultSet, 12));
      fzTtyRlistDto.setProfitRatio(dbManager.getDouble(resultSet, 13));
    } 
    
    resultSet.close();
    
    logger.info("DBFzTtyRlistBase.findByPrimaryKey() success!");
    
    return fzTtyRlistDto;
  }
  
  /**
   * conditions is appended verbatim after "Where", so it must be a complete predicate and may
   * carry an Order By. pageNo 0 or below returns every row, ignoring rowsPerPage.
   */
  public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
     String statement = "Select IPAddr, RefNo, TreatyName, UwYear, Currency, Premium, Comm, Tax, OtherFee, Loss, OSLoss, Balance, ProfitRatio From FzTtyRlist Where ";
       
     statement = statement + conditions;
     
     logger.debug(statement);
    
     Collection collection = new ArrayList();
     FzTtyRlistDto fzTtyRlistDto = null;
    
     ResultSet resultSet = dbManager.executeQuery(statement);
    
     int count = 0;
    
     // For later pages, the offset rowsPerPage * (pageNo - 1) goes to locate before reading. For
     // example, pageNo 3 with rowsPerPage 10 gives 20. Page 1 starts at the first row with no
     // locate call.
     if (pageNo > 1) {
       dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));	
     }
    
     // count rises before the check, so the row that takes count past rowsPerPage is fetched but
     // not added. With rowsPerPage 10, row 11 triggers the break and 10 DTOs are returned.
     while (resultSet.next()) {
       count++;
       if ((pageNo > 0) && (count > rowsPerPage)) {
         break;
       }
       		fzTtyRlistDto = new FzTtyRlistDto();
      	    fzTtyRlistDto.setIPAddr(dbManager.getString(resultSet, 1));
      	    fzTtyRlistDto.setRefNo(dbManager.getString(resultSet, 2));
            fzTtyRlistDto.setTreatyName(dbManager.getString(resultSet, 3));
            fzTtyRlistDto.setUwYear(dbManager.getString(resultSet, 4));
            fzTtyRlistDto.setCurrency(dbManager.getString(resultSet, 5));
            fzTtyRlistDto.setPremium(dbManager.getDouble(resultSet, 6));
            fzTtyRlistDto.setComm(dbManager.getDouble(resultSet, 7));
            fzTtyRlistDto.setTax(dbManager.getDouble(resultSet, 8));
            fzTtyRlistDto.setOtherFee(dbManager.getDouble(resultSet, 9));
            fzTtyRlistDto.setLoss(dbManager.getDouble(resultSet, 10));
            fzTtyRlistDto.setOSLoss(dbManager.getDouble(resultSet, 11));
            fzTtyRlistDto.setBalance(dbManager.getDouble(resultSet, 12));
            fzTtyRlistDto.setProfitRatio(dbManager.getDouble(resultSet, 13));

       collection.add(fzTtyRlistDto);
     }
     
     resultSet.close();
     
     logger.info("DBFzTtyRlistBase.findByConditions() success!");
     
     return collection;
  }
  
  /**
   * pageNo 0 turns off paging, so this returns every row that matches conditions.
   */
  public Collection findByConditions(String conditions) throws Exception {
  	return findByConditions(conditions, 0, 0);	
  }
  
  /**
   * The return value is the affected-row count from executeUpdate, so a caller can tell how many
   * rows the conditions removed.
   */
  public int deleteByConditions(String conditions) throws Exception {
     String statement = "Delete From FzTtyRlist Where ";
       
     statement = statement + conditions;  
     	
     logger.debug(statement);
    
     int count = dbManager.executeUpdate(statement);
     
     logger.info("DBFzTtyRlistBase.deleteByConditions() success!");
     
     return count;
  }
  
  /**
   * count(*) always yields exactly one row, so the single next() call positions the cursor on it
   * before the value is read from column 1.
   */
  public int getCount(String conditions) throws Exception {
  	int count = -1;
  	
  	String statement = "Select count(*) from FzTtyRlist Where " + conditions;
  	
  	logger.debug(statement);
  	
  	ResultSet resultSet = dbManager.executeQuery(statement);
  	resultSet.next();
  	
  	count = dbManager.getInt(resultSet, 1);
  	
  	resultSet.close();
  	
  	logger.info("DBFzTtyRlistBase.getCount() success!");
  	
  	return count;
  }
  
}
