/*
 * Reads and writes rows of the PrpCdangerItem table as PrpCdangerItemDto objects through one
 * shared DBManager: single and batch insert, update and delete keyed on PolicyNo, DangerNo and
 * SerialNo, a key lookup, a paged query on caller-supplied conditions, a delete on conditions and
 * a count. Each method builds its SQL in a StringBuffer. When debug is on, it logs a copy with the
 * values written inline. It then runs the placeholder form on the DBManager. Parameters and result
 * columns are bound and read by 1-based position, so the column list in every statement must stay
 * in step with the setX/getX indexes. Every prepared call works on the DBManager's current
 * statement, so prepareStatement, the binds and the execute must run in that order without another
 * statement prepared in between.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpCdangerItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no per-row state of its own; every method works through the DBManager given at
 * construction and catches nothing, so any exception it raises reaches the caller.
 */
public class DBPrpCdangerItemBase {

  /**
   * Protected so that subclasses can run their own statements on the same manager.
   */
  protected DBManager dbManager = null;
  private static Logger logger = Logger.getLogger(DBPrpCdangerItemBase.class);

  /**
   * The reference is stored as given with no null check, so a null manager only fails on the first
   * database call.
   */
  public DBPrpCdangerItemBase(DBManager _dbManager) {
    dbManager = _dbManager;
  }

  /**
   * Writes one row from all 21 DTO fields. The debug branch builds a separate text copy only for
   * the log; the statement actually run uses placeholders, so values reach the database only
   * through the setX calls.
   */
  public void insert(PrpCdangerItemDto dto) throws Exception {
    StringBuffer strBuffer = new StringBuffer(200);
    strBuffer.append("INSERT INTO PrpCdangerItem (");
    strBuffer.append("PolicyNo,");
    strBuffer.append("RiskCode,");
    strBuffer.append("DangerNo,");
    strBuffer.append("SerialNo,");
    strBuffer.append("KindFlag,");
    strBuffer.append("ItemCode,");
    strBuffer.append("ItemDetailName,");
    strBuffer.append("KindCode,");
    strBuffer.append("KindName,");
    strBuffer.append("PostCode,");
    strBuffer.append("AddressName,");
    strBuffer.append("Currency,");
    strBuffer.append("Amount,");
    strBuffer.append("Premium,");
    strBuffer.append("CalculateFlag,");
    strBuffer.append("Flag, ");
    strBuffer.append("dangerkindshare, ");
    strBuffer.append("noTaxPremium,");
    strBuffer.append("taxflag,");
    strBuffer.append("vatTaxRate,");
    strBuffer.append("taxFee ");
    strBuffer.append(") ");

    // The debug copy quotes string fields and writes numeric fields bare, so the log line looks
    // like a runnable INSERT. It is never executed.
    if (logger.isDebugEnabled()) {
      StringBuffer strBuffer_debug = new StringBuffer(strBuffer.length() * 4);
      strBuffer_debug.append(strBuffer.toString());
      strBuffer_debug.append("VALUES(");
      strBuffer_debug.append("'").append(dto.getPolicyNo()).append("',");
      strBuffer_debug.append("'").append(dto.getRiskCode()).append("',");
      strBuffer_debug.append("").append(dto.getDangerNo()).append(",");
      strBuffer_debug.append("").append(dto.getSerialNo()).append(",");
      strBuffer_debug.append("'").append(dto.getKindFlag()).append("',");
      strBuffer_debug.append("'").append(dto.getItemCode()).append("',");
      strBuffer_debug.append("'").append(dto.getItemDetailName()).append("',");
      strBuffer_debug.append("'").append(dto.getKindCode()).append("',");
      strBuffer_debug.append("'").append(dto.getKindName()).append("',");
      strBuffer_debug.append("'").append(dto.getPostCode()).append("',");
      strBuffer_debug.append("'").append(dto.getAddressName()).append("',");
      strBuffer_debug.append("'").append(dto.getCurrency()).append("',");
      strBuffer_debug.append("").append(dto.getAmount()).append(",");
      strBuffer_debug.append("").append(dto.getPremium()).append(",");
      strBuffer_debug.append("'").append(dto.getCalculateFlag())
          .append("',");
      strBuffer_debug.append("'").append(dto.getFlag()).append("',");
      strBuffer_debug.append("'").append(dto.getDangerKindShare()).append("',");
      strBuffer_debug.append("").append(dto.getNoTaxPremium()).append(",");
      strBuffer_debug.append("'").append(dto.getTaxFlag()).append("',");
      strBuffer_debug.append("").append(dto.getVatTaxRate()).append(",");
      strBuffer_debug.append("").append(dto.getTaxFee()).append(" )");

      logger.debug(strBuffer_debug.toString());
    }
    // One '?' per listed column, 21 in all. Adding a column means adding a name above, a '?' here
    // and a setX call at the matching index below.
    strBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

    // The binds 1 to 21 follow the column list order exactly. Index 3 is DangerNo and index 4 is
    // SerialNo, which together with PolicyNo form the key used by update, delete and
    // findByPrimaryKey.
    dbManager.prepareStatement(strBuffer.toString());
    dbManager.setString(1, dto.getPolicyNo());
    dbManager.setString(2, dto.getRiskCode());
    dbManager.setInt(3, dto.getDangerNo());
    dbManager.setInt(4, dto.getSerialNo());
    dbManager.setString(5, dto.getKindFlag());
    dbManager.setString(6, dto.getItemCode());
    dbManager.setString(7, dto.getItemDetailName());
    dbManager.setString(8, dto.getKindCode());
    dbManager.setString(9, dto.getKindName());
    dbManager.setString(10, dto.getPostCode());
    dbManager.setString(11, dto.getAddressName());
    dbManager.setString(12, dto.getCurrency());
    dbManager.setDouble(13, dto.getAmount());
    dbManager.setDouble(14, dto.getPremium());
    dbManager.setString(15, dto.getCalculateFlag());
    dbManager.setString(16, dto.getFlag());
    // dangerkindshare is bound as a double here, the same as the other amount and rate columns.
    dbManager.setDouble(17, dto.getDangerKindShare());
    dbManager.setDouble(18, dto.getNoTaxPremium());
    dbManager.setString(19, dto.getTaxFlag());
    dbManager.setDouble(20, dto.getVatTaxRate());
    dbManager.setDouble(21, dto.getTaxFee());

    // A failure reported by the DBManager, such as a rejected row, propagates because nothing here
    // catches it.
    dbManager.executePreparedUpdate();
  }

  /**
   * Inserts every element with one prepared statement. Each element is bound and queued with
   * addBatch, and the whole batch is executed once at the end. Each element must be a
   * PrpCdangerItemDto; any other type throws ClassCastException before the batch runs. An empty
   * collection still prepares the statement and calls the batch execute with nothing queued.
   */
  public void insertAll(Collection c) throws Exception {
    StringBuffer strBuffer = new StringBuffer(200);
    strBuffer.append("INSERT INTO PrpCdangerItem (");
    strBuffer.append("PolicyNo,");
    strBuffer.append("RiskCode,");
    strBuffer.append("DangerNo,");
    strBuffer.append("SerialNo,");
    strBuffer.append("KindFlag,");
    strBuffer.append("ItemCode,");
    strBuffer.append("ItemDetailName,");
    strBuffer.append("KindCode,");
    strBuffer.append("KindName,");
    strBuffer.append("PostCode,");
    strBuffer.append("AddressName,");
    strBuffer.append("Currency,");
    strBuffer.append("Amount,");
    strBuffer.append("Premium,");
    strBuffer.append("CalculateFlag,");
    strBuffer.append("Flag, ");
    strBuffer.append("dangerkindshare,");
    strBuffer.append("noTaxPremium,");
    strBuffer.append("taxflag,");
    strBuffer.append("vatTaxRate,");
    strBuffer.append("taxFee ");
    strBuffer.append(") ");

    // The placeholders are appended before logging, so the debug line here shows '?' rather than
    // values.
    strBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

    if (logger.isDebugEnabled()) {
      logger.debug(strBuffer.toString());
    }

    dbManager.prepareStatement(strBuffer.toString());

    // Raw Iterator with a cast, so the collection's element type is only checked at run time.
    for (Iterator itr = c.iterator(); itr.hasNext();) {
      PrpCdangerItemDto dto = (PrpCdangerItemDto) itr.next();
      dbManager.setString(1, dto.getPolicyNo());
      dbManager.setString(2, dto.getRiskCode());
      dbManager.setInt(3, dto.getDangerNo());
      dbManager.setInt(4, dto.getSerialNo());
      dbManager.setString(5, dto.getKindFlag());
      dbManager.setString(6, dto.getItemCode());
      dbManager.setString(7, dto.getItemDetailName());
      dbManager.setString(8, dto.getKindCode());
      dbManager.setString(9, dto.getKindName());
      dbManager.setString(10, dto.getPostCode());
      dbManager.setString(11, dto.getAddressName());
      dbManager.setString(12, dto.getCurrency());
      dbManager.setDouble(13, dto.getAmount());
      dbManager.setDouble(14, dto.getPremium());
      dbManager.setString(15, dto.getCalculateFlag());
      dbManager.setString(16, dto.getFlag());
      dbManager.setDouble(17, dto.getDangerKindShare());
      dbManager.setDouble(18, dto.getNoTaxPremium());
      dbManager.setString(19, dto.getTaxFlag());
      dbManager.setDouble(20, dto.getVatTaxRate());
      dbManager.setDouble(21, dto.getTaxFee());
      // addBatch captures the values bound so far. The next pass overwrites all 21 indexes, so
      // every index must be set on each pass or a stale value from the previous element would be
      // queued.
      dbManager.addBatch();
    }

    // Runs all queued rows in one call after the loop; nothing reaches the database before this
    // point.
    dbManager.executePreparedUpdateBatch();
  }

  /**
   * Deletes the rows whose PolicyNo, DangerNo and SerialNo all equal the arguments. It returns
   * nothing, so a key that matches no row passes silently.
   */
  public void delete(String policyNo, int dangerNo, int serialNo) throws Exception {
    StringBuffer strBuffer = new StringBuffer(100);
    strBuffer.append("DELETE FROM PrpCdangerItem ");
    if (logger.isDebugEnabled()) {
      StringBuffer strBuffer_debug = new StringBuffer(strBuffer.length() * 4);
      strBuffer_debug.append(strBuffer.toString());
      strBuffer_debug.append("WHERE ");
      strBuffer_debug.append("PolicyNo=").append("'").append(policyNo).append("' AND ");
      strBuffer_debug.append("DangerNo=").append("").append(dangerNo).append(" AND ");
      strBuffer_debug.append("SerialNo=").append("").append(serialNo).append("");

      logger.debug(strBuffer_debug.toString());
    }
    // The WHERE clause is appended only after the debug copy was taken from the bare DELETE text,
    // which lets the log show literal values while the executed text carries placeholders.
    strBuffer.append("WHERE ");
    strBuffer.append("PolicyNo = ? And ");
    strBuffer.append("DangerNo = ? And ");
    strBuffer.append("SerialNo = ?");

    dbManager.prepareStatement(strBuffer.toString());
    dbManager.setString(1, policyNo);
    dbManager.setInt(2, dangerNo);
    dbManager.setInt(3, serialNo);

    dbManager.executePreparedUpdate();
  }

  /**
   * Overwrites the 18 non-key columns of the row identified by the DTO's PolicyNo, DangerNo and
   * SerialNo. The key columns cannot be changed through this method, and a key with no matching
   * row updates nothing without error.
   */
  public void update(PrpCdangerItemDto dto) throws Exception {
    StringBuffer strBuffer = new StringBuffer(200);
    strBuffer.append("UPDATE PrpCdangerItem SET ");
    strBuffer.append("RiskCode = ?, ");
    strBuffer.append("KindFlag = ?, ");
    strBuffer.append("ItemCode = ?, ");
    strBuffer.append("ItemDetailName = ?, ");
    strBuffer.append("KindCode = ?, ");
    strBuffer.append("KindName = ?, ");
    strBuffer.append("PostCode = ?, ");
    strBuffer.append("AddressName = ?, ");
    strBuffer.append("Currency = ?, ");
    strBuffer.append("Amount = ?, ");
    strBuffer.append("Premium = ?, ");
    strBuffer.append("CalculateFlag = ?, ");
    strBuffer.append("Flag = ?, ");
    strBuffer.append("dangerkindshare = ?,");
    strBuffer.append("noTaxPremium  = ?,");
    strBuffer.append("taxflag  = ?,");
    strBuffer.append("vatTaxRate  = ?,");
    strBuffer.append("taxFee  = ? ");

    if (logger.isDebugEnabled()) {
      StringBuffer strBuffer_debug = new StringBuffer(strBuffer.length() * 4);
      strBuffer_debug.append(strBuffer.toString());
      strBuffer_debug.append("WHERE ");
      strBuffer_debug.append("PolicyNo=").append("'").append(dto.getPolicyNo()).append("' AND ");
      strBuffer_debug.append("DangerNo=").append("").append(dto.getDangerNo()).append(" AND ");
      strBuffer_debug.append("SerialNo=").append("").append(dto.getSerialNo()).append("");

      logger.debug(strBuffer_debug.toString());
    }
    // Appended after the debug branch for the same reason as in delete: the log shows the key
    // inline, while the statement binds it.
    strBuffer.append("WHERE ");
    strBuffer.append("PolicyNo = ? And ");
    strBuffer.append("DangerNo = ? And ");
    strBuffer.append("SerialNo = ?");

    dbManager.prepareStatement(strBuffer.toString());
    dbManager.setString(1, dto.getRiskCode());
    dbManager.setString(2, dto.getKindFlag());
    dbManager.setString(3, dto.getItemCode());
    dbManager.setString(4, dto.getItemDetailName());
    dbManager.setString(5, dto.getKindCode());
    dbManager.setString(6, dto.getKindName());
    dbManager.setString(7, dto.getPostCode());
    dbManager.setString(8, dto.getAddressName());
    dbManager.setString(9, dto.getCurrency());
    dbManager.setDouble(10, dto.getAmount());
    dbManager.setDouble(11, dto.getPremium());
    dbManager.setString(12, dto.getCalculateFlag());
    dbManager.setString(13, dto.getFlag());
    dbManager.setDouble(14, dto.getDangerKindShare());
    dbManager.setDouble(15, dto.getNoTaxPremium());
    dbManager.setString(16, dto.getTaxFlag());
    dbManager.setDouble(17, dto.getVatTaxRate());
    dbManager.setDouble(18, dto.getTaxFee());
    // The key is bound last, at 19 to 21, because the WHERE placeholders come after the 18 SET
    // placeholders. Reordering the SET list requires renumbering both groups.
    dbManager.setString(19, dto.getPolicyNo());
    dbManager.setInt(20, dto.getDangerNo());
    dbManager.setInt(21, dto.getSerialNo());

    dbManager.executePreparedUpdate();
  }

  /**
   * Returns the row for the given three-part key as a DTO, or null when no row matches.
   */
  public PrpCdangerItemDto findByPrimaryKey(String policyNo, int dangerNo, int serialNo) throws Exception {
    StringBuffer strBuffer = new StringBuffer(200);
    strBuffer.append("SELECT ");
    strBuffer.append("PolicyNo,");
    strBuffer.append("RiskCode,");
    strBuffer.append("DangerNo,");
    strBuffer.append("SerialNo,");
    strBuffer.append("KindFlag,");
    strBuffer.append("ItemCode,");
    strBuffer.append("ItemDetailName,");
    strBuffer.append("KindCode,");
    strBuffer.append("KindName,");
    strBuffer.append("PostCode,");
    strBuffer.append("AddressName,");
    strBuffer.append("Currency,");
    strBuffer.append("Amount,");
    strBuffer.append("Premium,");
    strBuffer.append("CalculateFlag,");
    strBuffer.append("Flag, ");
    strBuffer.append("dangerkindshare,");
    strBuffer.append("noTaxPremium,");
    strBuffer.append("taxflag,");
    strBuffer.append("vatTaxRate,");
    strBuffer.append("taxFee ");
    strBuffer.append("FROM PrpCdangerItem ");
    if (logger.isDebugEnabled()) {
      StringBuffer strBuffer_debug = new StringBuffer(strBuffer.length() * 4);
      strBuffer_debug.append(strBuffer.toString());
      strBuffer_debug.append("WHERE ");
      strBuffer_debug.append("PolicyNo=").append("'").append(policyNo).append("' AND ");
      strBuffer_debug.append("DangerNo=").append("").append(dangerNo).append(" AND ");
      strBuffer_debug.append("SerialNo=").append("").append(serialNo).append("");

      logger.debug(strBuffer_debug.toString());
    }
    strBuffer.append("WHERE ");
    strBuffer.append("PolicyNo = ? And ");
    strBuffer.append("DangerNo = ? And ");
    strBuffer.append("SerialNo = ?");

    dbManager.prepareStatement(strBuffer.toString());
    dbManager.setString(1, policyNo);
    dbManager.setInt(2, dangerNo);
    dbManager.setInt(3, serialNo);

    // Stays null unless the query yields a row, which is how callers tell a miss from a hit.
    PrpCdangerItemDto dto = null;
    ResultSet resultSet = dbManager.executePreparedQuery();
    // Only the first row is mapped; any further matching rows are ignored.
    if (resultSet.next()) {
      dto = new PrpCdangerItemDto();
      // Each getter reads by column position, following the SELECT list above: 1 is PolicyNo, up
      // to 21, which is taxFee.
      dto.setPolicyNo(dbManager.getString(resultSet, 1));
      dto.setRiskCode(dbManager.getString(resultSet, 2));
      dto.setDangerNo(dbManager.getInt(resultSet, 3));
      dto.setSerialNo(dbManager.getInt(resultSet, 4));
      dto.setKindFlag(dbManager.getString(resultSet, 5));
      dto.setItemCode(dbManager.getString(resultSet, 6));
      dto.setItemDetailName(dbManager.getString(resultSet, 7));
      dto.setKindCode(dbManager.getString(resultSet, 8));
      dto.setKindName(dbManager.getString(resultSet, 9));
      dto.setPostCode(dbManager.getString(resultSet, 10));
      dto.setAddressName(dbManager.getString(resultSet, 11));
      dto.setCurrency(dbManager.getString(resultSet, 12));
      dto.setAmount(dbManager.getDouble(resultSet, 13));
      dto.setPremium(dbManager.getDouble(resultSet, 14));
      dto.setCalculateFlag(dbManager.getString(resultSet, 15));
      dto.setFlag(dbManager.getString(resultSet, 16));
      dto.setDangerKindShare(dbManager.getDouble(resultSet, 17));
      dto.setNoTaxPremium(dbManager.getDouble(resultSet, 18));
      dto.setTaxFlag(dbManager.getString(resultSet, 19));
      dto.setVatTaxRate(dbManager.getDouble(resultSet, 20));
      dto.setTaxFee(dbManager.getDouble(resultSet, 21));
    } else {
      // A miss is logged at info level rather than thrown, and null is returned.
      logger.info("DBPrpCdangerItemBase.findByPrimaryKey() failure!");
    }
    resultSet.close();

    return dto;
  }

  /**
   * Appends conditions verbatim after WHERE, so the caller supplies a complete SQL fragment,
   * including any ORDER BY that paging depends on. curPage is 1-based. For example, with curPage 3
   * and pageSize 10, the cursor is moved past 20 rows and at most rows 21 to 30 are returned.
   */
  public Collection findByConditions(String conditions, int curPage, int pageSize) throws Exception {
    StringBuffer strBuffer = new StringBuffer(200);
    strBuffer.append("SELECT ");
    strBuffer.append("PolicyNo,");
    strBuffer.append("RiskCode,");
    strBuffer.append("DangerNo,");
    strBuffer.append("SerialNo,");
    strBuffer.append("KindFlag,");
    strBuffer.append("ItemCode,");
    strBuffer.append("ItemDetailName,");
    strBuffer.append("KindCode,");
    strBuffer.append("KindName,");
    strBuffer.append("PostCode,");
    strBuffer.append("AddressName,");
    strBuffer.append("Currency,");
    strBuffer.append("Amount,");
    strBuffer.append("Premium,");
    strBuffer.append("CalculateFlag,");
    strBuffer.append("Flag, ");
    strBuffer.append("dangerkindshare,");
    strBuffer.append("noTaxPremium ,");
    strBuffer.append("taxflag,");
    strBuffer.append("vatTaxRate,");
    strBuffer.append("taxFee ");
    strBuffer.append("FROM PrpCdangerItem WHERE ");
    strBuffer.append(conditions);
    if (logger.isDebugEnabled()) {
      logger.debug(strBuffer.toString());
    }
    PrpCdangerItemDto dto = null;
    // A plain, unprepared query: the conditions text is part of the SQL itself.
    ResultSet resultSet = dbManager.executeQuery(strBuffer.toString());
    // Counts the rows read on this page only, not the absolute row position.
    int pointer = 0;
    // Pages 1 and below start from the first row, so no skip is done for them.
    if (curPage > 1) {
      dbManager.locate(resultSet, pageSize * (curPage - 1));
    }
    // pageSize is only the list's starting capacity. The no-paging overload passes 0, which gives
    // an empty list that grows as rows are added.
    Collection collection = new ArrayList(pageSize);
    while (resultSet.next()) {
      pointer++;
      // curPage <= 0 means no paging: read all rows
      if (curPage > 0) {
        // The loop stops only after next() has already moved onto row pageSize+1. That row is not
        // mapped, so exactly pageSize DTOs are returned on a full page.
        if (pointer > pageSize) {
          break;
        }
      }
      dto = new PrpCdangerItemDto();
      dto.setPolicyNo(dbManager.getString(resultSet, 1));
      dto.setRiskCode(dbManager.getString(resultSet, 2));
      dto.setDangerNo(dbManager.getInt(resultSet, 3));
      dto.setSerialNo(dbManager.getInt(resultSet, 4));
      dto.setKindFlag(dbManager.getString(resultSet, 5));
      dto.setItemCode(dbManager.getString(resultSet, 6));
      dto.setItemDetailName(dbManager.getString(resultSet, 7));
      dto.setKindCode(dbManager.getString(resultSet, 8));
      dto.setKindName(dbManager.getString(resultSet, 9));
      dto.setPostCode(dbManager.getString(resultSet, 10));
      dto.setAddressName(dbManager.getString(resultSet, 11));
      dto.setCurrency(dbManager.getString(resultSet, 12));
      dto.setAmount(dbManager.getDouble(resultSet, 13));
      dto.setPremium(dbManager.getDouble(resultSet, 14));
      dto.setCalculateFlag(dbManager.getString(resultSet, 15));
      dto.setFlag(dbManager.getString(resultSet, 16));
      dto.setDangerKindShare(dbManager.getDouble(resultSet, 17));
      dto.setNoTaxPremium(dbManager.getDouble(resultSet, 18));
      dto.setTaxFlag(dbManager.getString(resultSet, 19));
      dto.setVatTaxRate(dbManager.getDouble(resultSet, 20));
      dto.setTaxFee(dbManager.getDouble(resultSet, 21));
      collection.add(dto);
    }

    resultSet.close();

    return collection;
  }

  /**
   * Passing 0 for both page arguments skips the locate step and the page limit, so every matching
   * row is returned.
   */
  public Collection findByConditions(String conditions) throws Exception {
    return findByConditions(conditions, 0, 0);
  }

  /**
   * Deletes every row matching the caller's raw condition text and returns the row count reported
   * by executeUpdate.
   */
  public int deleteByConditions(String conditions) throws Exception {
    StringBuffer strBuffer = new StringBuffer(100);
    strBuffer.append("DELETE FROM PrpCdangerItem WHERE ");
    strBuffer.append(conditions);
    if (logger.isDebugEnabled()) {
      logger.debug(strBuffer.toString());
    }
    int cnt = dbManager.executeUpdate(strBuffer.toString());
    return cnt;
  }

  /**
   * Returns the number of rows matching the raw condition text. The starting value -1 is always
   * overwritten when the query succeeds.
   */
  public int getCount(String conditions) throws Exception {
    int result = -1;
    StringBuffer strBuffer = new StringBuffer(100);
    strBuffer.append("SELECT count(*) FROM PrpCdangerItem WHERE ");
    strBuffer.append(conditions);

    if (logger.isDebugEnabled()) {
      logger.debug(strBuffer.toString());
    }
    ResultSet resultSet = dbManager.executeQuery(strBuffer.toString());
    // count(*) without GROUP BY always yields exactly one row, so the result of next() is not
    // checked before column 1 is read.
    resultSet.next();
    result = dbManager.getInt(resultSet, 1);
    resultSet.close();
    return result;
  }
}
