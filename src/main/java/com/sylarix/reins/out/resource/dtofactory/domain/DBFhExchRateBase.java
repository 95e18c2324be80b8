/*
 * Maps rows of the FhExchRate table to and from FhExchRateDto through the shared DBManager. insert
 * and insertAll write all eight columns, and update rewrites the four non-key columns. delete and
 * findByPrimaryKey address one row by TreatyNo, ExchDate, BaseCurrency and ExchCurrency. The
 * condition-based methods append caller-supplied WHERE text to the SQL and run it without
 * placeholders. Every method calls prepareStatement or executeQuery first, then binds values by
 * position, then executes, all on the one dbManager.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhExchRateDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;


public class DBFhExchRateBase {
  /**
   * Connection helper used by every method; the constructor sets it, and all statements in this
   * class are prepared, bound and executed through it.
   */
  protected DBManager dbManager = null;
  private static Logger logger = Logger.getLogger(DBFhExchRateBase.class);
  public DBFhExchRateBase(DBManager connManager) {
    this.dbManager = connManager;
  }
  /**
   * Writes one DTO as a new row. The placeholder numbers 1 to 8 follow the column list, so adding
   * a column means changing the column list, the VALUES text and the bind numbers together.
   */
  public void insert(FhExchRateDto fhExchRateDto) throws Exception {

    StringBuffer strBuff = new StringBuffer(200);

    strBuff.append("INSERT INTO FhExchRate (");

    strBuff.append("TreatyNo,");
    strBuff.append("ExchDate,");
    strBuff.append("Base,");
    strBuff.append("BaseCurrency,");
    strBuff.append("ExchCurrency,");
    strBuff.append("ExchRate,");
    strBuff.append("ValidStatus,");
    strBuff.append("Flag ");
    strBuff.append(") ");

    // Builds a copy of the statement with the values written in place, only for the log; the
    // executed statement still uses placeholders. Base and ExchRate are left unquoted because they
    // are numbers.
    if (logger.isDebugEnabled()) {
      StringBuffer strBuffDebug = new StringBuffer(strBuff.length() * 4);
      strBuffDebug.append(strBuff);
      strBuffDebug.append("VALUES(");
      strBuffDebug.append("'").append(fhExchRateDto.getTreatyNo()).append("',");
      strBuffDebug.append("'").append(fhExchRateDto.getExchDate()).append("',");
      strBuffDebug.append("").append(fhExchRateDto.getBase()).append(",");
      strBuffDebug.append("'").append(fhExchRateDto.getBaseCurrency()).append("',");
      strBuffDebug.append("'").append(fhExchRateDto.getExchCurrency()).append("',");
      strBuffDebug.append("").append(fhExchRateDto.getExchRate()).append(",");
      strBuffDebug.append("'").append(fhExchRateDto.getValidStatus()).append("',");
      strBuffDebug.append("'").append(fhExchRateDto.getFlag()).append("')");
      logger.debug(strBuffDebug.toString());
    }
    strBuff.append("VALUES(?,?,?,?,?,?,?,?)");
    dbManager.prepareStatement(strBuff.toString());

    dbManager.setString(1, fhExchRateDto.getTreatyNo());
    dbManager.setDateTime(2, fhExchRateDto.getExchDate());
    dbManager.setInt(3, fhExchRateDto.getBase());
    dbManager.setString(4, fhExchRateDto.getBaseCurrency());
    dbManager.setString(5, fhExchRateDto.getExchCurrency());
    dbManager.setDouble(6, fhExchRateDto.getExchRate());
    dbManager.setString(7, fhExchRateDto.getValidStatus());
    dbManager.setString(8, fhExchRateDto.getFlag());
    dbManager.executePreparedUpdate();
  }

  /**
   * Prepares the INSERT once, adds one batch entry per DTO with all eight placeholders rebound
   * each time, then runs the whole batch in one call. Every element must be an FhExchRateDto, or
   * the cast throws ClassCastException partway through and the batch is never executed.
   */
  public void insertAll(Collection fhExchRateDtos) throws Exception {

    StringBuffer strBuff = new StringBuffer(200);

    strBuff.append("INSERT INTO FhExchRate (");

    strBuff.append("TreatyNo,");
    strBuff.append("ExchDate,");
    strBuff.append("Base,");
    strBuff.append("BaseCurrency,");
    strBuff.append("ExchCurrency,");
    strBuff.append("ExchRate,");
    strBuff.append("ValidStatus,");
    strBuff.append("Flag ");
    strBuff.append(") ");
    strBuff.append("VALUES(?,?,?,?,?,?,?,?)");
    // Only the placeholder text is logged here, because the values differ for each batch entry.
    if (logger.isDebugEnabled()) {
      logger.debug(strBuff.toString());
    }
    dbManager.prepareStatement(strBuff.toString());

    for (Iterator iterator = fhExchRateDtos.iterator(); iterator.hasNext(); ) {
      FhExchRateDto fhExchRateDto = (FhExchRateDto) iterator.next();
      dbManager.setString(1, fhExchRateDto.getTreatyNo());
      dbManager.setDateTime(2, fhExchRateDto.getExchDate());
      dbManager.setInt(3, fhExchRateDto.getBase());
      dbManager.setString(4, fhExchRateDto.getBaseCurrency());
      dbManager.setString(5, fhExchRateDto.getExchCurrency());
      dbManager.setDouble(6, fhExchRateDto.getExchRate());
      dbManager.setString(7, fhExchRateDto.getValidStatus());
      dbManager.setString(8, fhExchRateDto.getFlag());
      dbManager.addBatch();
    }
    dbManager.executePreparedUpdateBatch();
  }

  /**
   * Removes the row that matches all four key columns. A key that matches nothing still runs the
   * statement, and no row count is returned.
   */
  public void delete(String treatyNo, DateTime exchDate, String baseCurrency,
                     String exchCurrency) throws
      Exception {

    StringBuffer strBuff = new StringBuffer(100);

    strBuff.append("DELETE FROM FhExchRate ");
    if (logger.isDebugEnabled()) {
      StringBuffer strBuffDebug = new StringBuffer(strBuff.length() * 4);
      strBuffDebug.append(strBuff);
      strBuffDebug.append("WHERE ");
      strBuffDebug.append("TreatyNo=").append("'").append(treatyNo).append("' AND ");
      strBuffDebug.append("ExchDate=").append("'").append(exchDate).append("' AND ");
      strBuffDebug.append("BaseCurrency=").append("'").append(baseCurrency).append("' AND ");
      strBuffDebug.append("ExchCurrency=").append("'").append(exchCurrency).append("'");
      logger.debug(strBuffDebug.toString());
    }
    strBuff.append("WHERE ");
    strBuff.append("TreatyNo = ? And ");
    strBuff.append("ExchDate = ? And ");
    strBuff.append("BaseCurrency = ? And ");
    strBuff.append("ExchCurrency = ?");

    dbManager.prepareStatement(strBuff.toString());

    dbManager.setString(1, treatyNo);
    dbManager.setDateTime(2, exchDate);
    dbManager.setString(3, baseCurrency);
    dbManager.setString(4, exchCurrency);

    dbManager.executePreparedUpdate();

  }

  /**
   * Overwrites Base, ExchRate, ValidStatus and Flag in the row whose key matches the DTO. The key
   * columns themselves are never changed, so moving a rate to another date needs a delete plus an
   * insert.
   */
  public void update(FhExchRateDto fhExchRateDto) throws Exception {

    StringBuffer strBuff = new StringBuffer(200);
    strBuff.append("UPDATE FhExchRate SET ");

    strBuff.append("Base = ?, ");
    strBuff.append("ExchRate = ?, ");
    strBuff.append("ValidStatus = ?, ");
    strBuff.append("Flag = ? ");

    if (logger.isDebugEnabled()) {
      StringBuffer strBuffDebug = new StringBuffer(strBuff.length() * 4);
      strBuffDebug.append(strBuff);
      strBuffDebug.append("WHERE ");
      strBuffDebug.append("TreatyNo=").append("'").append(fhExchRateDto.getTreatyNo()).append("' AND ");
      strBuffDebug.append("ExchDate=").append("'").append(fhExchRateDto.getExchDate()).append("' AND ");
      strBuffDebug.append("BaseCurrency=").append("'").append(fhExchRateDto.getBaseCurrency()).append("' AND ");
      strBuffDebug.append("ExchCurrency=").append("'").append(fhExchRateDto.getExchCurrency()).append("'");
      logger.debug(strBuffDebug.toString());
    }
    strBuff.append("WHERE ");
    strBuff.append("TreatyNo = ? And ");
    strBuff.append("ExchDate = ? And ");
    strBuff.append("BaseCurrency = ? And ");
    strBuff.append("ExchCurrency = ?");
    dbManager.prepareStatement(strBuff.toString());

    // Bind order follows the SQL text: the four SET values take positions 1 to 4, and the four key
    // values take 5 to 8.
    dbManager.setInt(1, fhExchRateDto.getBase());
    dbManager.setDouble(2, fhExchRateDto.getExchRate());
    dbManager.setString(3, fhExchRateDto.getValidStatus());
    dbManager.setString(4, fhExchRateDto.getFlag());
    dbManager.setString(5, fhExchRateDto.getTreatyNo());
    dbManager.setDateTime(6, fhExchRateDto.getExchDate());
    dbManager.setString(7, fhExchRateDto.getBaseCurrency());
    dbManager.setString(8, fhExchRateDto.getExchCurrency());
    dbManager.executePreparedUpdate();
  }

  /**
   * Looks up one row by its four key columns and returns it as a DTO, or returns null when nothing
   * matches.
   */
  public FhExchRateDto findByPrimaryKey(String treatyNo, DateTime exchDate,
                                        String baseCurrency, String exchCurrency)
      throws Exception {
    StringBuffer strBuff = new StringBuffer(200);

    FhExchRateDto fhExchRateDto = null;

    strBuff.append("SELECT ");

    strBuff.append("TreatyNo,");
    strBuff.append("ExchDate,");
    strBuff.append("Base,");
    strBuff.append("BaseCurrency,");
    strBuff.append("ExchCurrency,");
    strBuff.append("ExchRate,");
    strBuff.append("ValidStatus,");
    strBuff.append("Flag ");

    strBuff.append("FROM FhExchRate ");
    if (logger.isDebugEnabled()) {
      StringBuffer strBuffDebug = new StringBuffer(strBuff.length() * 4);
      strBuffDebug.append(strBuff);
      strBuffDebug.append("WHERE ");
      strBuffDebug.append("TreatyNo=").append("'").append(treatyNo).append("' AND ");
      strBuffDebug.append("ExchDate=").append("'").append(exchDate).append("' AND ");
      strBuffDebug.append("BaseCurrency=").append("'").append(baseCurrency).append("' AND ");
      strBuffDebug.append("ExchCurrency=").append("'").append(exchCurrency).append("'");
      logger.debug(strBuffDebug.toString());
    }

    strBuff.append("WHERE ");
    strBuff.append("TreatyNo = ? And ");
    strBuff.append("ExchDate = ? And ");
    strBuff.append("BaseCurrency = ? And ");
    strBuff.append("ExchCurrency = ?");

    dbManager.prepareStatement(strBuff.toString());

    dbManager.setString(1, treatyNo);
    dbManager.setDateTime(2, exchDate);
    dbManager.setString(3, baseCurrency);
    dbManager.setString(4, exchCurrency);
    ResultSet rs = dbManager.executePreparedQuery();

    // Only the first row is read, and columns are fetched by their position in the SELECT list.
    if (rs.next()) {
      fhExchRateDto = new FhExchRateDto();
      fhExchRateDto.setTreatyNo(dbManager.getString(rs, 1));
      fhExchRateDto.setExchDate(dbManager.getDateTime(rs, 13, 2));
      fhExchRateDto.setBase(dbManager.getInt(rs, 3));
      fhExchRateDto.setBaseCurrency(dbManager.getString(rs, 4));
      fhExchRateDto.setExchCurrency(dbManager.getString(rs, 5));
      fhExchRateDto.setExchRate(dbManager.getDouble(rs, 6));
      fhExchRateDto.setValidStatus(dbManager.getString(rs, 7));
      fhExchRateDto.setFlag(dbManager.getString(rs, 8));
    } else {
      logger.info("DBFhExchRateBase.findByPrimaryKey() failure!");

    }
    // The result set is closed on both the found and not-found paths; a null return is the
    // caller's only sign of a miss.
    rs.close();
    return fhExchRateDto;
  }


  /**
   * Appends strCondition unchanged after WHERE, so it must be a valid SQL condition for this table
   * and cannot be empty. Paging happens in Java over the full result. For pageNo 3 and rowsPerPage
   * 10, the first 20 rows are skipped, rows are read while i stays at or below 10, and the
   * eleventh row breaks the loop, so 10 DTOs are returned (fewer on the last page).
   */
  public Collection findByConditions(String strCondition, int pageNo,
                                     int rowsPerPage) throws Exception {
    StringBuffer strBuff = new StringBuffer(200);
    FhExchRateDto fhExchRateDto = null;

    strBuff.append("SELECT ");

    strBuff.append("TreatyNo,");
    strBuff.append("ExchDate,");
    strBuff.append("Base,");
    strBuff.append("BaseCurrency,");
    strBuff.append("ExchCurrency,");
    strBuff.append("ExchRate,");
    strBuff.append("ValidStatus,");
    strBuff.append("Flag ");

    strBuff.append("FROM FhExchRate WHERE ");

    strBuff.append(strCondition);
    if (logger.isDebugEnabled()) {
      logger.debug(strBuff.toString());
    }
    ResultSet rs = dbManager.executeQuery(strBuff.toString());
    int i = 0;
    Collection coll = null;
    // skip the rows of the preceding pages
    if (pageNo > 1) {
      dbManager.locate(rs, rowsPerPage * (pageNo -1));
    }

    // The ArrayList capacity is rowsPerPage, so a negative value makes the constructor throw
    // IllegalArgumentException. When pageNo is above 0 and rowsPerPage is 0, the first row already
    // breaks the loop and an empty list is returned.
    coll = new ArrayList(rowsPerPage);
    while (rs.next()) {
      i++;
      // pageNo <= 0 means no paging: read all rows
      if ( (pageNo > 0) && (i > (rowsPerPage)))
      {
        break;
      }
      fhExchRateDto = new FhExchRateDto();
      fhExchRateDto.setTreatyNo(dbManager.getString(rs, 1));
      fhExchRateDto.setExchDate(dbManager.getDateTime(rs, 13, 2));
      fhExchRateDto.setBase(dbManager.getInt(rs, 3));
      fhExchRateDto.setBaseCurrency(dbManager.getString(rs, 4));
      fhExchRateDto.setExchCurrency(dbManager.getString(rs, 5));
      fhExchRateDto.setExchRate(dbManager.getDouble(rs, 6));
      fhExchRateDto.setValidStatus(dbManager.getString(rs, 7));
      fhExchRateDto.setFlag(dbManager.getString(rs, 8));
      coll.add(fhExchRateDto);
    }

    rs.close();

    return coll;

  }

  /**
   * Passes pageNo 0, so the paging check never fires and every matching row is returned.
   */
  public Collection findByConditions(String strCondition) throws Exception {
    return findByConditions(strCondition, 0, 0);
  }

  /**
   * Deletes every row that matches the raw strCondition and returns the affected-row count
   * reported by executeUpdate.
   */
  public int deleteByConditions(String strCondition) throws Exception {
    int rowsAffected = 0;
    StringBuffer strBuff = new StringBuffer(100);

    strBuff.append("DELETE FROM FhExchRate WHERE ");
    strBuff.append(strCondition);
    if (logger.isDebugEnabled()) {
      logger.debug(strBuff.toString());
    }
    rowsAffected = dbManager.executeUpdate(strBuff.toString());

    return rowsAffected;

  }

  /**
   * Counts the rows that match the raw strCondition. count(*) always yields exactly one row, so
   * the unchecked rs.next() lands on it, and the initial -1 is replaced whenever the query
   * succeeds.
   */
  public int getCount(String strCondition) throws Exception {
    int rowCount = -1;
    StringBuffer strBuff = new StringBuffer(100);

    strBuff.append("SELECT count(*) FROM FhExchRate WHERE ");
    strBuff.append(strCondition);

    if (logger.isDebugEnabled()) {
      logger.debug(strBuff.toString());
    }
    ResultSet rs = dbManager.executeQuery(strBuff.toString());
    rs.next();
    rowCount = dbManager.getInt(rs, 1);

    rs.close();
    return rowCount;
  }

}
