/*
 * Reads and writes rows of the FciReitem table through a shared DBManager, mapping each row's
 * fourteen columns to and from FciReitemDto. Single-row insert, update and delete, and the
 * primary-key lookup, prepare a statement on the manager, bind values by placeholder position and
 * then execute it. The condition-based methods instead append a caller-supplied where clause to
 * fixed SQL and run it directly. A row's key is the pair RepolicyNo and SerialNo. At debug level
 * each method also logs a readable form of its statement, and each successful call logs an info
 * line.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.reins.in.dto.domain.FciReitemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFciReitemBase {

  /**
   * Every statement in this class and its subclasses runs through this manager. The constructor
   * sets it once, and it must not be null when any method is called.
   */
  protected DBManager dbManager = null;

  /**
   * Logger
   */
  private static Logger logger = Logger.getLogger(DBFciReitemBase.class);

  /*
   * Constructor
   */
  public DBFciReitemBase(DBManager dbManager) { 
    this.dbManager = dbManager;
  } 

  /**
   * Inserts a new row in the FciReitem table
   * @param FciReitemDto - valueobject having the new row data
   * @throws Exception  
   */
  public void insert(FciReitemDto fciReitemDto) throws Exception {
    // The column list is kept apart from the placeholders so the debug branch can append literal
    // values to the same text. Placeholders 1 to 14 follow this column order.
    String mainStatement = " Insert Into FciReitem ( RepolicyNo, SerialNo, YourPolicyNo, RiskCode, KindCode, ItemCode, ItemName, ItemAddr, Currency, Amount, Rate, Premium, CalculateFlag, Flag)";
    String statement = mainStatement + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    // The text with values is built only when debug logging is on. It is written to the log and is
    // never executed.
    if (logger.isDebugEnabled()) {
      mainStatement = mainStatement
        + " values("
        + "'" + fciReitemDto.getRepolicyNo() + "',"
        + "'" + fciReitemDto.getSerialNo() + "',"
        + "'" + fciReitemDto.getYourPolicyNo() + "',"
        + "'" + fciReitemDto.getRiskCode() + "',"
        + "'" + fciReitemDto.getKindCode() + "',"
        + "'" + fciReitemDto.getItemCode() + "',"
        + "'" + fciReitemDto.getItemName() + "',"
        + "'" + fciReitemDto.getItemAddr() + "',"
        + "'" + fciReitemDto.getCurrency() + "',"
        + "'" + fciReitemDto.getAmount() + "',"
        + "'" + fciReitemDto.getRate() + "',"
        + "'" + fciReitemDto.getPremium() + "',"
        + "'" + fciReitemDto.getCalculateFlag() + "',"
        + "'" + fciReitemDto.getFlag() + "')";
        logger.debug(mainStatement);
      }
      // Values are bound by position in the column order above, with SerialNo, Amount, Rate and
      // Premium sent as doubles. Adding a column means changing the column list, the placeholder
      // count and these indexes together.
      dbManager.prepareStatement(statement);
      dbManager.setString(1, fciReitemDto.getRepolicyNo());
      dbManager.setDouble(2, fciReitemDto.getSerialNo());
      dbManager.setString(3, fciReitemDto.getYourPolicyNo());
      dbManager.setString(4, fciReitemDto.getRiskCode());
      dbManager.setString(5, fciReitemDto.getKindCode());
      dbManager.setString(6, fciReitemDto.getItemCode());
      dbManager.setString(7, fciReitemDto.getItemName());
      dbManager.setString(8, fciReitemDto.getItemAddr());
      dbManager.setString(9, fciReitemDto.getCurrency());
      dbManager.setDouble(10, fciReitemDto.getAmount());
      dbManager.setDouble(11, fciReitemDto.getRate());
      dbManager.setDouble(12, fciReitemDto.getPremium());
      dbManager.setString(13, fciReitemDto.getCalculateFlag());
      dbManager.setString(14, fciReitemDto.getFlag());
      dbManager.executePreparedUpdate();
      logger.info("DBFciReitemBase.insert() success!");
  }

  /**
   * Inserts multiple rows in the FciReitem table
   * @param Collection of FciReitemDto objects
   */
  public void insertAll(Collection fciReitemDtos) throws Exception {
      // Each element must be a FciReitemDto or the cast throws, and an empty collection runs no
      // statement. Rows are inserted one at a time. The first failure ends the loop with its
      // exception, and rows already inserted are not undone by this method.
      Iterator it = fciReitemDtos.iterator();
      while (it.hasNext()) {
        FciReitemDto it_fciReitemDto = (FciReitemDto)it.next();
        this.insert(it_fciReitemDto);
      }
  }

  /**
   * Deletes a row from the FciReitem table
   * @param repolicyNo,serialNo
   * @throws Exception  
   */
  public void delete(String repolicyNo,double serialNo) throws Exception {
    // Only the row matching both key columns is removed. If none matches, nothing is changed and
    // no error is raised here.
    String statement = " Delete From FciReitem Where " 
      + " RepolicyNo = ? And "
      + " SerialNo = ?";
    if (logger.isDebugEnabled()) {
      String debugStatement = "Delete From FciReitem Where "
        + " RepolicyNo = '" + repolicyNo + "'" + " And "
        + " SerialNo = '" + serialNo + "'";
      logger.debug(debugStatement);
    }
    dbManager.prepareStatement(statement);
    dbManager.setString(1, repolicyNo);
    dbManager.setDouble(2, serialNo);
    dbManager.executePreparedUpdate();
    logger.info("DBFciReitemBase.delete() success!");
  }

  /**
   * Updates a row in the FciReitem table
   * @param FciReitemDto - valueobject having the new row data
   * @throws Exception  
   */
  public void update(FciReitemDto fciReitemDto) throws Exception {
    // The key columns are left out of the Set list, so this method never changes a row's key. They
    // appear only in the Where clause, as placeholders 13 and 14.
    String statement = " Update FciReitem Set"
      + " YourPolicyNo = ?,"
      + " RiskCode = ?,"
      + " KindCode = ?,"
      + " ItemCode = ?,"
      + " ItemName = ?,"
      + " ItemAddr = ?,"
      + " Currency = ?,"
      + " Amount = ?,"
      + " Rate = ?,"
      + " Premium = ?,"
      + " CalculateFlag = ?,"
      + " Flag = ?"
      + " Where " + " RepolicyNo = ? And "
          + " SerialNo = ?";
    if (logger.isDebugEnabled()) {
      String debugStatement = "Update FciReitem Set " + " RepolicyNo = '" + fciReitemDto.getRepolicyNo() + "'," + " SerialNo = '" + fciReitemDto.getSerialNo() + "'," + " YourPolicyNo = '"
          + fciReitemDto.getYourPolicyNo() + "'," + " RiskCode = '" + fciReitemDto.getRiskCode() + "'," + " KindCode = '" + fciReitemDto.getKindCode() + "'," + " ItemCode = '"
          + fciReitemDto.getItemCode() + "'," + " ItemName = '" + fciReitemDto.getItemName() + "'," + " ItemAddr = '" + fciReitemDto.getItemAddr() + "'," + " Currency = '"
          + fciReitemDto.getCurrency() + "'," + " Amount = '" + fciReitemDto.getAmount() + "'," + " Rate = '" + fciReitemDto.getRate() + "'," + " Premium = '"
          + fciReitemDto.getPremium() + "'," + " CalculateFlag = '" + fciReitemDto.getCalculateFlag() + "'," + " Flag = '" + fciReitemDto.getFlag() + "'" + " Where " + " RepolicyNo = '"
          + fciReitemDto.getRepolicyNo() + "'" + " And " + " SerialNo = '" + fciReitemDto.getSerialNo() + "'";

      logger.debug(debugStatement);
    }
    // Binding follows the Set order first and the key last. Swapping them would update a different
    // row or none.
    dbManager.prepareStatement(statement);
    dbManager.setString(1, fciReitemDto.getYourPolicyNo());
    dbManager.setString(2, fciReitemDto.getRiskCode());
    dbManager.setString(3, fciReitemDto.getKindCode());
    dbManager.setString(4, fciReitemDto.getItemCode());
    dbManager.setString(5, fciReitemDto.getItemName());
    dbManager.setString(6, fciReitemDto.getItemAddr());
    dbManager.setString(7, fciReitemDto.getCurrency());
    dbManager.setDouble(8, fciReitemDto.getAmount());
    dbManager.setDouble(9, fciReitemDto.getRate());
    dbManager.setDouble(10, fciReitemDto.getPremium());
    dbManager.setString(11, fciReitemDto.getCalculateFlag());
    dbManager.setString(12, fciReitemDto.getFlag());
    dbManager.setString(13, fciReitemDto.getRepolicyNo());
    dbManager.setDouble(14, fciReitemDto.getSerialNo());
    dbManager.executePreparedUpdate();
    logger.info("DBFciReitemBase.update() success!");
  }
  

  /**
   * Finds a row from the FciReitem table by the given PK
   * @param repolicyNo,serialNo
   * @throws Exception  
   */
  public FciReitemDto findByPrimaryKey(String repolicyNo, double serialNo)
      throws Exception {
    String mainStatement = " Select RepolicyNo, SerialNo, YourPolicyNo, RiskCode, KindCode, ItemCode, ItemName, ItemAddr, Currency, Amount, Rate, Premium, CalculateFlag, Flag From FciReitem";
    String statement = mainStatement + " Where " 
      + " RepolicyNo = ? And "
      + " SerialNo = ?";
    // This stays null when no row has the given key, so callers get null rather than an exception
    // for a missing row.
    FciReitemDto fciReitemDto = null;
    if (logger.isDebugEnabled()) {
      String debugStatement = mainStatement + " Where "
        + " RepolicyNo = '" + repolicyNo + "'" + " And "
        + " SerialNo = '" + serialNo + "'";
      logger.debug(debugStatement);
    }
    dbManager.prepareStatement(statement);
    dbManager.setString(1, repolicyNo);
    dbManager.setDouble(2, serialNo);
    ResultSet resultSet = dbManager.executePreparedQuery();
    // Only the first row is read, since the key is expected to match at most one row.
    if (resultSet.next()) {
      fciReitemDto = new FciReitemDto();
      fciReitemDto.setRepolicyNo(dbManager.getString(resultSet, 1));
      fciReitemDto.setSerialNo(dbManager.getDouble(resultSet, 2));
      fciReitemDto.setYourPolicyNo(dbManager.getString(resultSet, 3));
      fciReitemDto.setRiskCode(dbManager.getString(resultSet, 4));
      fciReitemDto.setKindCode(dbManager.getString(resultSet, 5));
      fciReitemDto.setItemCode(dbManager.getString(resultSet, 6));
      fciReitemDto.setItemName(dbManager.getString(resultSet, 7));
      fciReitemDto.setItemAddr(dbManager.getString(resultSet, 8));
      fciReitemDto.setCurrency(dbManager.getString(resultSet, 9));
      fciReitemDto.setAmount(dbManager.getDouble(resultSet, 10));
      fciReitemDto.setRate(dbManager.getDouble(resultSet, 11));
      fciReitemDto.setPremium(dbManager.getDouble(resultSet, 12));
      fciReitemDto.setCalculateFlag(dbManager.getString(resultSet, 13));
      fciReitemDto.setFlag(dbManager.getString(resultSet, 14));
    }
    resultSet.close();
    
    logger.info("DBFciReitemBase.findByPrimaryKey() success!");
    return fciReitemDto;
  }

  /**
   * Finds rows from the FciReitem table by the search condition
   * @param String conditions
   * @param pageNo - requested page number
   * @param rowsPerPage - rows per page
   * @return Collection of FciReitemDto objects
   * @throws Exception  
   */
  public Collection findByConditions(String conditions, int pageNo,
      int rowsPerPage) throws Exception {
    // The conditions text is appended after Where exactly as given, so it must be a complete
    // condition; there is no default.
    String statement = "Select RepolicyNo, SerialNo, YourPolicyNo, RiskCode, KindCode, ItemCode, ItemName, ItemAddr, Currency, Amount, Rate, Premium, CalculateFlag, Flag From FciReitem " + "Where "
        + conditions;
    logger.debug(statement);
    Collection collection = new ArrayList();
    FciReitemDto fciReitemDto = null;
    ResultSet resultSet = dbManager.executeQuery(statement);
    // For paging, a pageNo of 0 or below returns every row, and a pageNo above 0 keeps at most
    // rowsPerPage rows. For pageNo 3 and rowsPerPage 10, locate is called with 20, then the loop
    // reads up to 10 rows. Page 1 starts at the first row without calling locate.
    int i = 0;
    if (pageNo > 1) {
        dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
    }
    while (resultSet.next()) {
        i++;
        // With pageNo above 0 and rowsPerPage 0, the first row already exceeds the limit, so the
        // result is empty.
        if (pageNo > 0 && i > rowsPerPage) {
            break;
        }
        fciReitemDto = new FciReitemDto();
        fciReitemDto.setRepolicyNo(dbManager.getString(resultSet, 1));
        fciReitemDto.setSerialNo(dbManager.getDouble(resultSet, 2));
        fciReitemDto.setYourPolicyNo(dbManager.getString(resultSet, 3));
        fciReitemDto.setRiskCode(dbManager.getString(resultSet, 4));
        fciReitemDto.setKindCode(dbManager.getString(resultSet, 5));
        fciReitemDto.setItemCode(dbManager.getString(resultSet, 6));
        fciReitemDto.setItemName(dbManager.getString(resultSet, 7));
        fciReitemDto.setItemAddr(dbManager.getString(resultSet, 8));
        fciReitemDto.setCurrency(dbManager.getString(resultSet, 9));
        fciReitemDto.setAmount(dbManager.getDouble(resultSet, 10));
        fciReitemDto.setRate(dbManager.getDouble(resultSet, 11));
        fciReitemDto.setPremium(dbManager.getDouble(resultSet, 12));
        fciReitemDto.setCalculateFlag(dbManager.getString(resultSet, 13));
        fciReitemDto.setFlag(dbManager.getString(resultSet, 14));
        collection.add(fciReitemDto);
    }
    resultSet.close();

    logger.info("DBFciReitemBase.findByConditions() success!");
    return collection;
}



  /**
   * Finds rows from the FciReitem table by the search condition
   * @param String conditions
   * @return Collection of FciReitemDto objects
   * @throws Exception  
   */
  public Collection findByConditions(String conditions) throws Exception {
    // Passing pageNo 0 turns paging off, so all matching rows are returned.
    return (this.findByConditions(conditions, 0, 0));
  }

  /**
   * Deletes rows from the FciReitem table by the search condition
   * @param String conditions
   * @return the number of rows affected
   * @throws Exception  
   */
  public int deleteByConditions(String conditions) throws Exception {
      // The condition is appended as given. The return value is the affected-row count reported by
      // the manager, which is 0 when nothing matches.
      String statement = "Delete From FciReitem Where " + conditions;
      logger.debug(statement);
      int status = dbManager.executeUpdate(statement);
      
      logger.info("DBFciReitemBase.deleteByConditions() success!");
      return status;
  } 
  

  /**
   * Count the number of rows in the FciReitem table satisfying the search 
   * condition
   * @param String conditions
   * @return row count
   * @throws Exception  
   */
  public int getCount(String conditions) throws Exception {
    int rowCount = -1;
    // A count query returns exactly one row even when nothing matches, so the first row is read
    // without checking the result of next().
    String statement = "Select count(*) from FciReitem Where " + conditions;
    logger.debug(statement);
    ResultSet resultSet = dbManager.executeQuery(statement);
    resultSet.next();
    rowCount = dbManager.getInt(resultSet, 1);
    resultSet.close();

    logger.info("DBFciReitemBase.getCount() success!");
    return rowCount;
  }
}
