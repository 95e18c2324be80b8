/*
 * Reads and writes rows of the PrpPreinsShareUnit table, copying each row to or from a
 * PrpPreinsShareUnitDto column by column. Every method builds its SQL text in a StringBuffer,
 * hands it to the DBManager given at construction, binds values by 1-based position and then runs
 * the statement. Single-row delete, update and lookup address a row through the six columns
 * unitCertiNo, certiType, endorseNo, dangerNo, serialNo and reinsNo. The query, count and delete
 * by conditions take a raw SQL predicate that is appended after WHERE. The prepared statement
 * lives inside the DBManager between prepareStatement and execution, so calls sharing one manager
 * must run one after another.
 */
package com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpPreinsShareUnitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Each method issues its own statement and keeps nothing between calls except the manager
 * reference, so one instance can serve many operations in turn. It does not open, commit or close
 * the connection; whoever built the DBManager owns the transaction.
 */
public class DBPrpPreinsShareUnitBase {
  /**
   * Protected so subclasses run their extra statements through the same manager and therefore the
   * same connection and transaction. It stays null until the constructor runs, and every method
   * calls it without a null check.
   */
  protected DBManager dbManager = null;
  /**
   * Every method checks isDebugEnabled before it builds a log string, so the extra concatenation
   * costs nothing when debug output is off.
   */
  private static Logger logger = Logger.getLogger(DBPrpPreinsShareUnitBase.class);

  /**
   * The manager is stored as given and is not checked. A null argument only fails later, with a
   * NullPointerException at the first prepareStatement or execute call.
   */
  public DBPrpPreinsShareUnitBase(DBManager aDBManager) {
    dbManager = aDBManager;
  }

  /**
   * Adds one row holding all 42 columns of the DTO. The placeholder indices 1 to 42 below must
   * follow the column list above in the same order, because the value at position n fills the nth
   * column named. A duplicate key or a constraint violation surfaces as the exception thrown by
   * executePreparedUpdate and is not caught here.
   */
  public void insert(PrpPreinsShareUnitDto prpPreinsShareUnitDto) throws Exception {
    // 200 is only the starting capacity. The column list is longer, and StringBuffer grows on its
    // own as text is appended.
    StringBuffer sql = new StringBuffer(200);
    sql.append("INSERT INTO PrpPreinsShareUnit (");
    sql.append("unitCertiNo,");
    sql.append("endorseCertiNo,");
    sql.append("certiType,");
    sql.append("endorseNo,");
    sql.append("policyNo,");
    sql.append("dangerNo,");
    sql.append("serialNo,");
    sql.append("reinsMode,");
    sql.append("treatyNo,");
    sql.append("refNo,");
    sql.append("sectionNo,");
    sql.append("reinsType,");
    sql.append("reinsNo,");
    sql.append("reinsCode,");
    sql.append("reinsName,");
    sql.append("freinsCode,");
    sql.append("freinsName,");
    sql.append("payCode,");
    sql.append("payName,");
    sql.append("shareRate,");
    sql.append("currency,");
    sql.append("amount,");
    sql.append("premium,");
    sql.append("commRate,");
    sql.append("commission,");
    sql.append("taxRate,");
    sql.append("othRate,");
    sql.append("chgAmount,");
    sql.append("chgPremium,");
    sql.append("currencyFlag,");
    sql.append("facFlag,");
    sql.append("remarks,");
    sql.append("flag,");
    sql.append("limitAmount,");
    sql.append("chgLimitAmount,");
    sql.append("acceptanceAmount,");
    sql.append("acceptanceChgAmount, ");
    // These four columns and dangerDesc are listed last, so their placeholders are 38 to 42 in the
    // binding below.
    sql.append("noTaxPremium,"); //不含税保费
    sql.append("taxFee, "); //税额
    sql.append("chgNoTaxPremium, "); //不含税保费批单
    sql.append("chgTaxFee, "); //税额批单  
    sql.append("dangerDesc ");
    sql.append(") ");
    // The debug copy is built from the column text alone, before the VALUES clause is appended to
    // sql, and it places the DTO values inline. It exists only for reading the log and is never
    // executed.
    if(logger.isDebugEnabled()){
      // The capacity of four times the column text is a first guess at the size once the values
      // are inlined. For a 600-character column list it starts at 2400 and grows if the values
      // need more.
      StringBuffer printSql = new StringBuffer(sql.length()*4);
      printSql.append(sql.toString());
      printSql.append("VALUES(");
      // Text values are wrapped in single quotes in the log. A null getter result is appended by
      // StringBuffer as the four letters null, so the log shows 'null' for it.
      printSql.append("'").append(prpPreinsShareUnitDto.getUnitCertiNo()).append("',");
      printSql.append("'").append(prpPreinsShareUnitDto.getEndorseCertiNo()).append("',");
      printSql.append("'").append(prpPreinsShareUnitDto.getCertiType()).append("',");
      printSql.append("'").append(prpPreinsShareUnitDto.getEndorseNo()).append("',");
      printSql.append("'").append(prpPreinsShareUnitDto.getPolicyNo()).append("',");
      // Integer fields such as dangerNo and serialNo are appended bare, without quotes, to look
      // like SQL numeric literals.
      printSql.append("").append(prpPreinsShareUnitDto.getDangerNo()).append(",");
      printSql.append("").append(prpPreinsShareUnitDto.getSerialNo()).append(",");
      printSql.append("'").append(prpPreinsShareUnitDto.getReinsMode()).append("',");
      printSql.append("'").append(prpPreinsShareUnitDto.getTreatyNo()).append("',");
      printSql.append("'").append(prpPreinsShareUnitDto.getRefNo()).append("',");
      printSql.append("'").append(prpPreinsShareUnitDto.getSectionNo()).append("',");
      printSql.append("'").append(prpPreinsShareUnitDto.getReinsType()).append("',");
      printSql.append("").append(prpPreinsShareUnitDto.getReinsNo()).append(",");
      printSql.append("'").append(prpPreinsShareUnitDto.getReinsCode()).append("',");
      printSql.append("'").append(prpPreinsShareUnitDto.getReinsName()).append("',");
      printSql.append("'").append(prpPreinsShareUnitDto.getFreinsCode()).append("',");
      printSql.append("'").append(prpPreinsShareUnitDto.getFreinsName()).append("',");
      printSql.append("'").append(prpPreinsShareUnitDto.getPayCode()).append("',");
      printSql.append("'").append(prpPreinsShareUnitDto.getPayName()).append("',");
      printSql.append("").append(prpPreinsShareUnitDto.getShareRate()).append(",");
      printSql.append("'").append(prpPreinsShareUnitDto.getCurrency()).append("',");
      printSql.append("").append(prpPreinsShareUnitDto.getAmount()).append(",");
      printSql.append("").append(prpPreinsShareUnitDto.getPremium()).append(",");
      printSql.append("").append(prpPreinsShareUnitDto.getCommRate()).append(",");
      printSql.append("").append(prpPreinsShareUnitDto.getCommission()).append(",");
      printSql.append("").append(prpPreinsShareUnitDto.getTaxRate()).append(",");
      printSql.append("").append(prpPreinsShareUnitDto.getOthRate()).append(",");
      printSql.append("").append(prpPreinsShareUnitDto.getChgAmount()).append(",");
      printSql.append("").append(prpPreinsShareUnitDto.getChgPremium()).append(",");
      printSql.append("'").append(prpPreinsShareUnitDto.getCurrencyFlag()).append("',");
      printSql.append("'").append(prpPreinsShareUnitDto.getFacFlag()).append("',");
      printSql.append("'").append(prpPreinsShareUnitDto.getRemarks()).append("',");
      printSql.append("'").append(prpPreinsShareUnitDto.getFlag()).append("',");
      printSql.append("").append(prpPreinsShareUnitDto.getLimitAmount()).append(",");
      printSql.append("").append(prpPreinsShareUnitDto.getChgLimitAmount()).append(",");
      printSql.append("").append(prpPreinsShareUnitDto.getAcceptanceAmount()).append(",");
      printSql.append("").append(prpPreinsShareUnitDto.getAcceptanceChgAmount()).append("");
      printSql.append("'").append(prpPreinsShareUnitDto.getDangerDesc()).append("')");
      logger.debug(printSql.toString());
    }
    // The count of question marks must equal the 42 names in the column list. Adding a column
    // means adding a name, a placeholder and a binding at the matching index, or the statement
    // fails at prepare or execute time.
    sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
    // prepareStatement makes this the manager's current statement. The set calls that follow bind
    // into it, so nothing else may use the manager until executePreparedUpdate runs.
    dbManager.prepareStatement(sql.toString());
    // Bindings go by position, not by name. For example, index 20 is shareRate because shareRate
    // is the twentieth name in the INSERT column list.
    dbManager.setString(1, prpPreinsShareUnitDto.getUnitCertiNo());
    dbManager.setString(2, prpPreinsShareUnitDto.getEndorseCertiNo());
    dbManager.setString(3, prpPreinsShareUnitDto.getCertiType());
    dbManager.setString(4, prpPreinsShareUnitDto.getEndorseNo());
    dbManager.setString(5, prpPreinsShareUnitDto.getPolicyNo());
    // dangerNo, serialNo and reinsNo are bound with setInt. They also appear in the key used by
    // delete, update and findByPrimaryKey.
    dbManager.setInt(6, prpPreinsShareUnitDto.getDangerNo());
    dbManager.setInt(7, prpPreinsShareUnitDto.getSerialNo());
    dbManager.setString(8, prpPreinsShareUnitDto.getReinsMode());
    dbManager.setString(9, prpPreinsShareUnitDto.getTreatyNo());
    dbManager.setString(10, prpPreinsShareUnitDto.getRefNo());
    dbManager.setString(11, prpPreinsShareUnitDto.getSectionNo());
    dbManager.setString(12, prpPreinsShareUnitDto.getReinsType());
    dbManager.setInt(13, prpPreinsShareUnitDto.getReinsNo());
    dbManager.setString(14, prpPreinsShareUnitDto.getReinsCode());
    dbManager.setString(15, prpPreinsShareUnitDto.getReinsName());
    dbManager.setString(16, prpPreinsShareUnitDto.getFreinsCode());
    dbManager.setString(17, prpPreinsShareUnitDto.getFreinsName());
    dbManager.setString(18, prpPreinsShareUnitDto.getPayCode());
    dbManager.setString(19, prpPreinsShareUnitDto.getPayName());
    // The rates and money amounts from shareRate onward are bound with setDouble. currency and the
    // flag and remarks fields between them are still bound as strings, so each index has to be
    // checked against its column.
    dbManager.setDouble(20, prpPreinsShareUnitDto.getShareRate());
    dbManager.setString(21, prpPreinsShareUnitDto.getCurrency());
    dbManager.setDouble(22, prpPreinsShareUnitDto.getAmount());
    dbManager.setDouble(23, prpPreinsShareUnitDto.getPremium());
    dbManager.setDouble(24, prpPreinsShareUnitDto.getCommRate());
    dbManager.setDouble(25, prpPreinsShareUnitDto.getCommission());
    dbManager.setDouble(26, prpPreinsShareUnitDto.getTaxRate());
    dbManager.setDouble(27, prpPreinsShareUnitDto.getOthRate());
    dbManager.setDouble(28, prpPreinsShareUnitDto.getChgAmount());
    dbManager.setDouble(29, prpPreinsShareUnitDto.getChgPremium());
    dbManager.setString(30, prpPreinsShareUnitDto.getCurrencyFlag());
    dbManager.setString(31, prpPreinsShareUnitDto.getFacFlag());
    dbManager.setString(32, prpPreinsShareUnitDto.getRemarks());
    dbManager.setString(33, prpPreinsShareUnitDto.getFlag());
    dbManager.setDouble(34, prpPreinsShareUnitDto.getLimitAmount());
    dbManager.setDouble(35, prpPreinsShareUnitDto.getChgLimitAmount());
    dbManager.setDouble(36, prpPreinsShareUnitDto.getAcceptanceAmount());
    dbManager.setDouble(37, prpPreinsShareUnitDto.getAcceptanceChgAmount());
    dbManager.setDouble(38, prpPreinsShareUnitDto.getNoTaxPremium()); //不含税保费
    dbManager.setDouble(39, prpPreinsShareUnitDto.getTaxFee()); //税额
    dbManager.setDouble(40, prpPreinsShareUnitDto.getChgNoTaxPremium()); //不含税保费批单
    dbManager.setDouble(41, prpPreinsShareUnitDto.getChgTaxFee()); //税额批单
    // dangerDesc is bound last, at 42, matching its place at the end of the column list.
    dbManager.setString(42, prpPreinsShareUnitDto.getDangerDesc());

    // Only one row is written per call. For many rows, insertAll reuses a single prepared
    // statement instead of preparing one for each row.
    dbManager.executePreparedUpdate();
  }

  /**
   * Inserts every element of the collection through one prepared statement run as a single batch.
   * Each element must be a PrpPreinsShareUnitDto, or the cast throws ClassCastException partway
   * through, after the earlier rows have already been added to the batch. A null collection throws
   * NullPointerException at iterator().
   */
  public void insertAll(Collection collection) throws Exception {
    StringBuffer sql = new StringBuffer(200);
    sql.append("INSERT INTO PrpPreinsShareUnit (");
    sql.append("unitCertiNo,");
    sql.append("endorseCertiNo,");
    sql.append("certiType,");
    sql.append("endorseNo,");
    sql.append("policyNo,");
    sql.append("dangerNo,");
    sql.append("serialNo,");
    sql.append("reinsMode,");
    sql.append("treatyNo,");
    sql.append("refNo,");
    sql.append("sectionNo,");
    sql.append("reinsType,");
    sql.append("reinsNo,");
    sql.append("reinsCode,");
    sql.append("reinsName,");
    sql.append("freinsCode,");
    sql.append("freinsName,");
    sql.append("payCode,");
    sql.append("payName,");
    sql.append("shareRate,");
    sql.append("currency,");
    sql.append("amount,");
    sql.append("premium,");
    sql.append("commRate,");
    sql.append("commission,");
    sql.append("taxRate,");
    sql.append("othRate,");
    sql.append("chgAmount,");
    sql.append("chgPremium,");
    sql.append("currencyFlag,");
    sql.append("facFlag,");
    sql.append("remarks,");
    sql.append("flag,");
    sql.append("limitAmount,");
    sql.append("chgLimitAmount,");
    sql.append("acceptanceAmount,");
    sql.append("acceptanceChgAmount, ");
    sql.append("noTaxPremium,"); //不含税保费
    sql.append("taxFee, "); //税额
    sql.append("chgNoTaxPremium, "); //不含税保费批单
    sql.append("chgTaxFee, "); //税额批单  
    sql.append("dangerDesc ");
    sql.append(") ");
    // The placeholder list is appended before logging, so the debug line shows the template with
    // question marks rather than any row's values.
    sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
    if (logger.isDebugEnabled()) {
      logger.debug(sql.toString());
    }
    // The statement is prepared once, outside the loop. Each pass only rebinds the 42 parameters
    // and queues them.
    dbManager.prepareStatement(sql.toString());
    // The elements are sent in iteration order, so the batch order follows the collection's own
    // order.
    Iterator iter = collection.iterator();
    while (iter.hasNext()) {
      // The bindings in this loop use the same index-to-column mapping as insert. A change to one
      // method's column list has to be made in the other as well.
      PrpPreinsShareUnitDto prpPreinsShareUnitDto = (PrpPreinsShareUnitDto)iter.next();
      dbManager.setString(1, prpPreinsShareUnitDto.getUnitCertiNo());
      dbManager.setString(2, prpPreinsShareUnitDto.getEndorseCertiNo());
      dbManager.setString(3, prpPreinsShareUnitDto.getCertiType());
      dbManager.setString(4, prpPreinsShareUnitDto.getEndorseNo());
      dbManager.setString(5, prpPreinsShareUnitDto.getPolicyNo());
      dbManager.setInt(6, prpPreinsShareUnitDto.getDangerNo());
      dbManager.setInt(7, prpPreinsShareUnitDto.getSerialNo());
      dbManager.setString(8, prpPreinsShareUnitDto.getReinsMode());
      dbManager.setString(9, prpPreinsShareUnitDto.getTreatyNo());
      dbManager.setString(10, prpPreinsShareUnitDto.getRefNo());
      dbManager.setString(11, prpPreinsShareUnitDto.getSectionNo());
      dbManager.setString(12, prpPreinsShareUnitDto.getReinsType());
      dbManager.setInt(13, prpPreinsShareUnitDto.getReinsNo());
      dbManager.setString(14, prpPreinsShareUnitDto.getReinsCode());
      dbManager.setString(15, prpPreinsShareUnitDto.getReinsName());
      dbManager.setString(16, prpPreinsShareUnitDto.getFreinsCode());
      dbManager.setString(17, prpPreinsShareUnitDto.getFreinsName());
      dbManager.setString(18, prpPreinsShareUnitDto.getPayCode());
      dbManager.setString(19, prpPreinsShareUnitDto.getPayName());
      dbManager.setDouble(20, prpPreinsShareUnitDto.getShareRate());
      dbManager.setString(21, prpPreinsShareUnitDto.getCurrency());
      dbManager.setDouble(22, prpPreinsShareUnitDto.getAmount());
      dbManager.setDouble(23, prpPreinsShareUnitDto.getPremium());
      dbManager.setDouble(24, prpPreinsShareUnitDto.getCommRate());
      dbManager.setDouble(25, prpPreinsShareUnitDto.getCommission());
      dbManager.setDouble(26, prpPreinsShareUnitDto.getTaxRate());
      dbManager.setDouble(27, prpPreinsShareUnitDto.getOthRate());
      dbManager.setDouble(28, prpPreinsShareUnitDto.getChgAmount());
      dbManager.setDouble(29, prpPreinsShareUnitDto.getChgPremium());
      dbManager.setString(30, prpPreinsShareUnitDto.getCurrencyFlag());
      dbManager.setString(31, prpPreinsShareUnitDto.getFacFlag());
      dbManager.setString(32, prpPreinsShareUnitDto.getRemarks());
      dbManager.setString(33, prpPreinsShareUnitDto.getFlag());
      dbManager.setDouble(34, prpPreinsShareUnitDto.getLimitAmount());
      dbManager.setDouble(35, prpPreinsShareUnitDto.getChgLimitAmount());
      dbManager.setDouble(36, prpPreinsShareUnitDto.getAcceptanceAmount());
      dbManager.setDouble(37, prpPreinsShareUnitDto.getAcceptanceChgAmount());
      dbManager.setDouble(38, prpPreinsShareUnitDto.getNoTaxPremium()); //不含税保费
      dbManager.setDouble(39, prpPreinsShareUnitDto.getTaxFee()); //税额
      dbManager.setDouble(40, prpPreinsShareUnitDto.getChgNoTaxPremium()); //不含税保费批单
      dbManager.setDouble(41, prpPreinsShareUnitDto.getChgTaxFee()); //税额批单
      dbManager.setString(42, prpPreinsShareUnitDto.getDangerDesc());
      // addBatch stores the values bound so far as one queued row. The next pass overwrites every
      // index from 1 to 42, so no value carries over from the previous element.
      dbManager.addBatch();
    }
    // The whole batch is executed once, after the loop, so no row is written until every element
    // has been bound. It is called even when the collection was empty and nothing was queued.
    dbManager.executePreparedUpdateBatch();
  }

  /**
   * Removes the row matching all six key values. The count of deleted rows is not returned, so a
   * key with no match ends without error, the same as a successful delete.
   */
  public void delete(String unitCertiNo, String certiType, String endorseNo, int dangerNo, int serialNo, int reinsNo) throws Exception {
    StringBuffer sql = new StringBuffer(100);
    // The WHERE clause is added after the debug block, so that block can print its own literal
    // version of the conditions.
    sql.append("DELETE FROM PrpPreinsShareUnit ");
    // This is a log-only copy with the key values inlined. The executed statement below binds them
    // as parameters instead.
    if(logger.isDebugEnabled()){
      StringBuffer printSql = new StringBuffer(sql.length()*4);
      printSql.append(sql.toString());
      printSql.append("WHERE ");
      printSql.append("unitCertiNo=").append("'").append(unitCertiNo).append("' AND ");
      printSql.append("certiType=").append("'").append(certiType).append("' AND ");
      printSql.append("endorseNo=").append("'").append(endorseNo).append("' AND ");
      printSql.append("dangerNo=").append("").append(dangerNo).append(" AND ");
      printSql.append("serialNo=").append("").append(serialNo).append(" AND ");
      printSql.append("reinsNo=").append("").append(reinsNo).append("");
      logger.debug(printSql.toString());
    }
    // All six key columns are ANDed together, so a row is affected only when every one of them
    // matches.
    sql.append("WHERE ");
    sql.append("unitCertiNo = ? And ");
    sql.append("certiType = ? And ");
    sql.append("endorseNo = ? And ");
    sql.append("dangerNo = ? And ");
    sql.append("serialNo = ? And ");
    sql.append("reinsNo = ?");
    // The parameter order is fixed by the WHERE text: the three strings at 1 to 3, then dangerNo,
    // serialNo and reinsNo at 4 to 6.
    dbManager.prepareStatement(sql.toString());
    dbManager.setString(1, unitCertiNo);
    dbManager.setString(2, certiType);
    dbManager.setString(3, endorseNo);
    dbManager.setInt(4, dangerNo);
    dbManager.setInt(5, serialNo);
    dbManager.setInt(6, reinsNo);

    // The number of affected rows is discarded here, unlike deleteByConditions, which returns it.
    dbManager.executePreparedUpdate();
  }

  /**
   * Overwrites the non-key columns of the row named by the DTO's six key fields. The key columns
   * and dangerDesc are not in the SET list, so this method never changes them. If no row has that
   * key, nothing is updated and no error is raised.
   */
  public void update(PrpPreinsShareUnitDto prpPreinsShareUnitDto) throws Exception {
    StringBuffer sql = new StringBuffer(200);
    sql.append("UPDATE PrpPreinsShareUnit SET ");
    // The SET list starts with endorseCertiNo because unitCertiNo and certiType are key columns.
    // They move to the WHERE clause and are bound after all the SET values.
    sql.append("endorseCertiNo = ?, ");
    sql.append("policyNo = ?, ");
    sql.append("reinsMode = ?, ");
    sql.append("treatyNo = ?, ");
    sql.append("refNo = ?, ");
    sql.append("sectionNo = ?, ");
    sql.append("reinsType = ?, ");
    sql.append("reinsCode = ?, ");
    sql.append("reinsName = ?, ");
    sql.append("freinsCode = ?, ");
    sql.append("freinsName = ?, ");
    sql.append("payCode = ?, ");
    sql.append("payName = ?, ");
    sql.append("shareRate = ?, ");
    sql.append("currency = ?, ");
    sql.append("amount = ?, ");
    sql.append("premium = ?, ");
    sql.append("commRate = ?, ");
    sql.append("commission = ?, ");
    sql.append("taxRate = ?, ");
    sql.append("othRate = ?, ");
    sql.append("chgAmount = ?, ");
    sql.append("chgPremium = ?, ");
    sql.append("currencyFlag = ?, ");
    sql.append("facFlag = ?, ");
    sql.append("remarks = ?, ");
    sql.append("flag = ?, ");
    sql.append("limitAmount = ?, ");
    sql.append("chgLimitAmount = ?, ");
    sql.append("acceptanceAmount = ?, ");
    sql.append("acceptanceChgAmount = ?, ");
    // The last four SET columns take placeholders 32 to 35. Placeholders 36 to 41 are the WHERE
    // key.
    sql.append("noTaxPremium= ?,");
    sql.append("taxFee= ?, ");
    sql.append("chgNoTaxPremium= ?, ");
    sql.append("chgTaxFee= ? ");
    // The log copy writes the new values inline and then its own WHERE clause. It is assembled
    // separately from sql and is never run.
    if(logger.isDebugEnabled()){
      StringBuffer printSql = new StringBuffer(sql.length()*4);
      printSql.append("UPDATE PrpPreinsShareUnit SET ");
      printSql.append("endorseCertiNo = '"+prpPreinsShareUnitDto.getEndorseCertiNo()+"', ");
      printSql.append("policyNo = '"+prpPreinsShareUnitDto.getPolicyNo()+"', ");
      printSql.append("reinsMode = '"+prpPreinsShareUnitDto.getReinsMode()+"', ");
      printSql.append("treatyNo = '"+prpPreinsShareUnitDto.getTreatyNo()+"', ");
      printSql.append("refNo = '"+prpPreinsShareUnitDto.getRefNo()+"', ");
      printSql.append("sectionNo = '"+prpPreinsShareUnitDto.getSectionNo()+"', ");
      printSql.append("reinsType = '"+prpPreinsShareUnitDto.getReinsType()+"', ");
      printSql.append("reinsCode = '"+prpPreinsShareUnitDto.getReinsCode()+"', ");
      printSql.append("reinsName = '"+prpPreinsShareUnitDto.getReinsName()+"', ");
      printSql.append("freinsCode = '"+prpPreinsShareUnitDto.getFreinsCode()+"', ");
      printSql.append("freinsName = '"+prpPreinsShareUnitDto.getFreinsName()+"', ");
      printSql.append("payCode = '"+prpPreinsShareUnitDto.getPayCode()+"', ");
      printSql.append("payName = '"+prpPreinsShareUnitDto.getPayName()+"', ");
      printSql.append("shareRate = "+prpPreinsShareUnitDto.getShareRate()+", ");
      printSql.append("currency = '"+prpPreinsShareUnitDto.getCurrency()+"', ");
      printSql.append("amount = "+prpPreinsShareUnitDto.getAmount()+", ");
      printSql.append("premium = "+prpPreinsShareUnitDto.getPremium()+", ");
      printSql.append("commRate = "+prpPreinsShareUnitDto.getCommRate()+", ");
      printSql.append("commission = "+prpPreinsShareUnitDto.getCommission()+", ");
      printSql.append("taxRate = "+prpPreinsShareUnitDto.getTaxRate()+", ");
      printSql.append("othRate = "+prpPreinsShareUnitDto.getOthRate()+", ");
      printSql.append("chgAmount = "+prpPreinsShareUnitDto.getChgAmount()+", ");
      printSql.append("chgPremium = "+prpPreinsShareUnitDto.getChgPremium()+", ");
      printSql.append("currencyFlag = '"+prpPreinsShareUnitDto.getCurrencyFlag()+"', ");
      printSql.append("facFlag = '"+prpPreinsShareUnitDto.getFacFlag()+"', ");
      printSql.append("remarks = '"+prpPreinsShareUnitDto.getRemarks()+"', ");
      printSql.append("flag = '"+prpPreinsShareUnitDto.getFlag()+"', ");
      printSql.append("limitAmount = "+prpPreinsShareUnitDto.getLimitAmount()+", ");
      printSql.append("chgLimitAmount = "+prpPreinsShareUnitDto.getChgLimitAmount()+", ");
      printSql.append("acceptanceAmount = "+prpPreinsShareUnitDto.getAcceptanceAmount()+", ");
      printSql.append("acceptanceChgAmount = "+prpPreinsShareUnitDto.getAcceptanceChgAmount()+" ");
      printSql.append("WHERE ");
      printSql.append("unitCertiNo=").append("'").append(prpPreinsShareUnitDto.getUnitCertiNo()).append("' AND ");
      printSql.append("certiType=").append("'").append(prpPreinsShareUnitDto.getCertiType()).append("' AND ");
      printSql.append("endorseNo=").append("'").append(prpPreinsShareUnitDto.getEndorseNo()).append("' AND ");
      printSql.append("dangerNo=").append("").append(prpPreinsShareUnitDto.getDangerNo()).append(" AND ");
      printSql.append("serialNo=").append("").append(prpPreinsShareUnitDto.getSerialNo()).append(" AND ");
      printSql.append("reinsNo=").append("").append(prpPreinsShareUnitDto.getReinsNo()).append("");
      logger.debug(printSql.toString());
    }
    // The WHERE clause is added to sql only after the debug block, so the logged text and the
    // executed text are built independently of each other.
    sql.append("WHERE ");
    sql.append("unitCertiNo = ? And ");
    sql.append("certiType = ? And ");
    sql.append("endorseNo = ? And ");
    sql.append("dangerNo = ? And ");
    sql.append("serialNo = ? And ");
    sql.append("reinsNo = ?");
    // There are 41 parameters in all: 35 SET values followed by 6 key values.
    dbManager.prepareStatement(sql.toString());
    // Binding starts with the SET values in SET-list order. Index 1 is endorseCertiNo, the first
    // column after SET.
    dbManager.setString(1, prpPreinsShareUnitDto.getEndorseCertiNo());
    dbManager.setString(2, prpPreinsShareUnitDto.getPolicyNo());
    dbManager.setString(3, prpPreinsShareUnitDto.getReinsMode());
    dbManager.setString(4, prpPreinsShareUnitDto.getTreatyNo());
    dbManager.setString(5, prpPreinsShareUnitDto.getRefNo());
    dbManager.setString(6, prpPreinsShareUnitDto.getSectionNo());
    dbManager.setString(7, prpPreinsShareUnitDto.getReinsType());
    dbManager.setString(8, prpPreinsShareUnitDto.getReinsCode());
    dbManager.setString(9, prpPreinsShareUnitDto.getReinsName());
    dbManager.setString(10, prpPreinsShareUnitDto.getFreinsCode());
    dbManager.setString(11, prpPreinsShareUnitDto.getFreinsName());
    dbManager.setString(12, prpPreinsShareUnitDto.getPayCode());
    dbManager.setString(13, prpPreinsShareUnitDto.getPayName());
    dbManager.setDouble(14, prpPreinsShareUnitDto.getShareRate());
    dbManager.setString(15, prpPreinsShareUnitDto.getCurrency());
    dbManager.setDouble(16, prpPreinsShareUnitDto.getAmount());
    dbManager.setDouble(17, prpPreinsShareUnitDto.getPremium());
    dbManager.setDouble(18, prpPreinsShareUnitDto.getCommRate());
    dbManager.setDouble(19, prpPreinsShareUnitDto.getCommission());
    dbManager.setDouble(20, prpPreinsShareUnitDto.getTaxRate());
    dbManager.setDouble(21, prpPreinsShareUnitDto.getOthRate());
    dbManager.setDouble(22, prpPreinsShareUnitDto.getChgAmount());
    dbManager.setDouble(23, prpPreinsShareUnitDto.getChgPremium());
    dbManager.setString(24, prpPreinsShareUnitDto.getCurrencyFlag());
    dbManager.setString(25, prpPreinsShareUnitDto.getFacFlag());
    dbManager.setString(26, prpPreinsShareUnitDto.getRemarks());
    dbManager.setString(27, prpPreinsShareUnitDto.getFlag());
    dbManager.setDouble(28, prpPreinsShareUnitDto.getLimitAmount());
    dbManager.setDouble(29, prpPreinsShareUnitDto.getChgLimitAmount());
    dbManager.setDouble(30, prpPreinsShareUnitDto.getAcceptanceAmount());
    dbManager.setDouble(31, prpPreinsShareUnitDto.getAcceptanceChgAmount());
    dbManager.setDouble(32, prpPreinsShareUnitDto.getNoTaxPremium()); //不含税保费
    dbManager.setDouble(33, prpPreinsShareUnitDto.getTaxFee()); //税额
    dbManager.setDouble(34, prpPreinsShareUnitDto.getChgNoTaxPremium()); //不含税保费批单
    dbManager.setDouble(35, prpPreinsShareUnitDto.getChgTaxFee()); //税额批单    
    // From 36 onward come the key values in WHERE order. For example, 39 is dangerNo, the fourth
    // key column, so 35 + 4 gives 39.
    dbManager.setString(36, prpPreinsShareUnitDto.getUnitCertiNo());
    dbManager.setString(37, prpPreinsShareUnitDto.getCertiType());
    dbManager.setString(38, prpPreinsShareUnitDto.getEndorseNo());
    dbManager.setInt(39, prpPreinsShareUnitDto.getDangerNo());
    dbManager.setInt(40, prpPreinsShareUnitDto.getSerialNo());
    dbManager.setInt(41, prpPreinsShareUnitDto.getReinsNo());

    // A single row is expected to change, but the affected-row count from executePreparedUpdate is
    // not checked.
    dbManager.executePreparedUpdate();
  }

  /**
   * Looks up one row by the six key values and returns it as a new DTO, or null when there is no
   * match. The select list stops at chgTaxFee, so dangerDesc is never read here and is not set on
   * the result. Callers that need it go through findByConditions, which does read it.
   */
  public PrpPreinsShareUnitDto findByPrimaryKey(String unitCertiNo, String certiType, String endorseNo, int dangerNo, int serialNo, int reinsNo) throws Exception {
    StringBuffer sql = new StringBuffer(200);
    sql.append("SELECT ");
    sql.append("unitCertiNo,");
    sql.append("endorseCertiNo,");
    sql.append("certiType,");
    sql.append("endorseNo,");
    sql.append("policyNo,");
    sql.append("dangerNo,");
    sql.append("serialNo,");
    sql.append("reinsMode,");
    sql.append("treatyNo,");
    sql.append("refNo,");
    sql.append("sectionNo,");
    sql.append("reinsType,");
    sql.append("reinsNo,");
    sql.append("reinsCode,");
    sql.append("reinsName,");
    sql.append("freinsCode,");
    sql.append("freinsName,");
    sql.append("payCode,");
    sql.append("payName,");
    sql.append("shareRate,");
    sql.append("currency,");
    sql.append("amount,");
    sql.append("premium,");
    sql.append("commRate,");
    sql.append("commission,");
    sql.append("taxRate,");
    sql.append("othRate,");
    sql.append("chgAmount,");
    sql.append("chgPremium,");
    sql.append("currencyFlag,");
    sql.append("facFlag,");
    sql.append("remarks,");
    sql.append("flag,");
    sql.append("limitAmount,");
    sql.append("chgLimitAmount,");
    sql.append("acceptanceAmount,");
    sql.append("acceptanceChgAmount, ");
    sql.append("noTaxPremium,"); //不含税保费
    sql.append("taxFee, "); //税额
    sql.append("chgNoTaxPremium, "); //不含税保费批单
    // The last selected column is the 41st, so the ResultSet is read from index 1 to 41 below.
    sql.append("chgTaxFee "); //税额批单  
    sql.append("FROM PrpPreinsShareUnit ");
    // The debug copy joins the select text with a literal WHERE clause, just as delete does. The
    // executed statement uses placeholders.
    if(logger.isDebugEnabled()){
      StringBuffer printSql = new StringBuffer(sql.length()*4);
      printSql.append(sql.toString());
      printSql.append("WHERE ");
      printSql.append("unitCertiNo=").append("'").append(unitCertiNo).append("' AND ");
      printSql.append("certiType=").append("'").append(certiType).append("' AND ");
      printSql.append("endorseNo=").append("'").append(endorseNo).append("' AND ");
      printSql.append("dangerNo=").append("").append(dangerNo).append(" AND ");
      printSql.append("serialNo=").append("").append(serialNo).append(" AND ");
      printSql.append("reinsNo=").append("").append(reinsNo).append("");
      logger.debug(printSql.toString());
    }
    // The key conditions and their parameter order, 1 to 6, are identical to those in delete.
    sql.append("WHERE ");
    sql.append("unitCertiNo = ? And ");
    sql.append("certiType = ? And ");
    sql.append("endorseNo = ? And ");
    sql.append("dangerNo = ? And ");
    sql.append("serialNo = ? And ");
    sql.append("reinsNo = ?");
    dbManager.prepareStatement(sql.toString());
    dbManager.setString(1, unitCertiNo);
    dbManager.setString(2, certiType);
    dbManager.setString(3, endorseNo);
    dbManager.setInt(4, dangerNo);
    dbManager.setInt(5, serialNo);
    dbManager.setInt(6, reinsNo);

    // The ResultSet comes from the statement just prepared and bound inside the manager. It is
    // closed below once the single row has been copied.
    ResultSet rs = dbManager.executePreparedQuery();
    // null is the result when the query returns no rows.
    PrpPreinsShareUnitDto prpPreinsShareUnitDto = null;
    // Only the first row is read. If several rows share the key, the rest are left unread and are
    // released when rs is closed.
    if (rs.next()) {
      prpPreinsShareUnitDto = new PrpPreinsShareUnitDto();
      // Result columns are read by position in the select order, so index 1 is unitCertiNo and
      // index 41 is chgTaxFee.
      prpPreinsShareUnitDto.setUnitCertiNo(dbManager.getString(rs, 1));
      prpPreinsShareUnitDto.setEndorseCertiNo(dbManager.getString(rs, 2));
      prpPreinsShareUnitDto.setCertiType(dbManager.getString(rs, 3));
      prpPreinsShareUnitDto.setEndorseNo(dbManager.getString(rs, 4));
      prpPreinsShareUnitDto.setPolicyNo(dbManager.getString(rs, 5));
      prpPreinsShareUnitDto.setDangerNo(dbManager.getInt(rs, 6));
      prpPreinsShareUnitDto.setSerialNo(dbManager.getInt(rs, 7));
      prpPreinsShareUnitDto.setReinsMode(dbManager.getString(rs, 8));
      prpPreinsShareUnitDto.setTreatyNo(dbManager.getString(rs, 9));
      prpPreinsShareUnitDto.setRefNo(dbManager.getString(rs, 10));
      prpPreinsShareUnitDto.setSectionNo(dbManager.getString(rs, 11));
      prpPreinsShareUnitDto.setReinsType(dbManager.getString(rs, 12));
      prpPreinsShareUnitDto.setReinsNo(dbManager.getInt(rs, 13));
      prpPreinsShareUnitDto.setReinsCode(dbManager.getString(rs, 14));
      prpPreinsShareUnitDto.setReinsName(dbManager.getString(rs, 15));
      prpPreinsShareUnitDto.setFreinsCode(dbManager.getString(rs, 16));
      prpPreinsShareUnitDto.setFreinsName(dbManager.getString(rs, 17));
      prpPreinsShareUnitDto.setPayCode(dbManager.getString(rs, 18));
      prpPreinsShareUnitDto.setPayName(dbManager.getString(rs, 19));
      prpPreinsShareUnitDto.setShareRate(dbManager.getDouble(rs, 20));
      prpPreinsShareUnitDto.setCurrency(dbManager.getString(rs, 21));
      prpPreinsShareUnitDto.setAmount(dbManager.getDouble(rs, 22));
      prpPreinsShareUnitDto.setPremium(dbManager.getDouble(rs, 23));
      prpPreinsShareUnitDto.setCommRate(dbManager.getDouble(rs, 24));
      prpPreinsShareUnitDto.setCommission(dbManager.getDouble(rs, 25));
      prpPreinsShareUnitDto.setTaxRate(dbManager.getDouble(rs, 26));
      prpPreinsShareUnitDto.setOthRate(dbManager.getDouble(rs, 27));
      prpPreinsShareUnitDto.setChgAmount(dbManager.getDouble(rs, 28));
      prpPreinsShareUnitDto.setChgPremium(dbManager.getDouble(rs, 29));
      prpPreinsShareUnitDto.setCurrencyFlag(dbManager.getString(rs, 30));
      prpPreinsShareUnitDto.setFacFlag(dbManager.getString(rs, 31));
      prpPreinsShareUnitDto.setRemarks(dbManager.getString(rs, 32));
      prpPreinsShareUnitDto.setFlag(dbManager.getString(rs, 33));
      prpPreinsShareUnitDto.setLimitAmount(dbManager.getDouble(rs, 34));
      prpPreinsShareUnitDto.setChgLimitAmount(dbManager.getDouble(rs, 35));
      prpPreinsShareUnitDto.setAcceptanceAmount(dbManager.getDouble(rs, 36));
      prpPreinsShareUnitDto.setAcceptanceChgAmount(dbManager.getDouble(rs, 37));
      prpPreinsShareUnitDto.setNoTaxPremium(dbManager.getDouble(rs, 38)); //不含税保费
      prpPreinsShareUnitDto.setTaxFee(dbManager.getDouble(rs, 39)); //税额     
      prpPreinsShareUnitDto.setChgNoTaxPremium(dbManager.getDouble(rs, 40)); //不含税保费批单
      prpPreinsShareUnitDto.setChgTaxFee(dbManager.getDouble(rs, 41)); //税额批单
    }
    // rs is closed before returning, because the DTO already holds copies of all the values it
    // needs.
    rs.close();
    return prpPreinsShareUnitDto;
  }

  /**
   * Returns matching rows as DTOs, one page at a time. The conditions string is appended directly
   * after WHERE, so it must be a complete predicate; it cannot be empty, or the SQL ends at WHERE.
   * pageNo 0 or lower returns every row. A positive pageNo caps the result at rowsPerPage rows. A
   * negative rowsPerPage makes the ArrayList constructor throw IllegalArgumentException.
   */
  public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
    StringBuffer sql = new StringBuffer(200);
    sql.append("SELECT ");
    sql.append("unitCertiNo,");
    sql.append("endorseCertiNo,");
    sql.append("certiType,");
    sql.append("endorseNo,");
    sql.append("policyNo,");
    sql.append("dangerNo,");
    sql.append("serialNo,");
    sql.append("reinsMode,");
    sql.append("treatyNo,");
    sql.append("refNo,");
    sql.append("sectionNo,");
    sql.append("reinsType,");
    sql.append("reinsNo,");
    sql.append("reinsCode,");
    sql.append("reinsName,");
    sql.append("freinsCode,");
    sql.append("freinsName,");
    sql.append("payCode,");
    sql.append("payName,");
    sql.append("shareRate,");
    sql.append("currency,");
    sql.append("amount,");
    sql.append("premium,");
    sql.append("commRate,");
    sql.append("commission,");
    sql.append("taxRate,");
    sql.append("othRate,");
    sql.append("chgAmount,");
    sql.append("chgPremium,");
    sql.append("currencyFlag,");
    sql.append("facFlag,");
    sql.append("remarks,");
    sql.append("flag,");
    sql.append("limitAmount,");
    sql.append("chgLimitAmount,");
    sql.append("acceptanceAmount,");
    sql.append("acceptanceChgAmount, ");
    sql.append("noTaxPremium,"); //不含税保费
    sql.append("taxFee, "); //税额
    sql.append("chgNoTaxPremium, "); //不含税保费批单
    sql.append("chgTaxFee, "); //税额批单
    // Unlike findByPrimaryKey, this select includes dangerdesc as the 42nd column, so the rows
    // returned here do carry the description.
    sql.append("dangerdesc ");
    // Anything after the predicate in conditions, for example an ORDER BY clause, becomes part of
    // the statement. That text fixes the order in which rows fill the pages.
    sql.append("FROM PrpPreinsShareUnit WHERE ");
    sql.append(conditions);
    if(logger.isDebugEnabled()){
      logger.debug(sql.toString());
    }
    // The statement runs as plain text with no bound parameters, because the whole predicate is
    // already in the string.
    ResultSet rs = dbManager.executeQuery(sql.toString());
    // Page 1 needs no skipping, so locate is called only for later pages.
    if (pageNo > 1){
      // The argument is the number of rows on the earlier pages. For page 3 with 20 rows per page
      // it is 20 × 2 = 40, and the loop then takes at most 20 rows from wherever locate leaves the
      // cursor.
      dbManager.locate(rs,rowsPerPage*(pageNo-1));
    }
    // rowsPerPage is only the starting capacity. When pageNo is 0 the list grows past it as
    // needed, and a capacity of 0 is allowed.
    Collection dtoCollection = new ArrayList(rowsPerPage);
    PrpPreinsShareUnitDto prpPreinsShareUnitDto = null;
    // count numbers the rows read in this call, starting after any skipped rows, and is used only
    // to enforce the page size.
    int count = 0;

    // With no cap, meaning pageNo 0 or lower, the loop runs until the ResultSet has no more rows.
    while (rs.next()) {
      count++;
      // count is incremented before the test, so the row that ends the loop is the one numbered
      // rowsPerPage + 1. With 20 per page, the 21st row is fetched but not copied. With
      // rowsPerPage 0 and a positive pageNo, the first row stops the loop and the result is empty.
      if (pageNo >0 && count > rowsPerPage){
        break;      
      }
      prpPreinsShareUnitDto = new PrpPreinsShareUnitDto();
      prpPreinsShareUnitDto.setUnitCertiNo(dbManager.getString(rs, 1));
      prpPreinsShareUnitDto.setEndorseCertiNo(dbManager.getString(rs, 2));
      prpPreinsShareUnitDto.setCertiType(dbManager.getString(rs, 3));
      prpPreinsShareUnitDto.setEndorseNo(dbManager.getString(rs, 4));
      prpPreinsShareUnitDto.setPolicyNo(dbManager.getString(rs, 5));
      prpPreinsShareUnitDto.setDangerNo(dbManager.getInt(rs, 6));
      prpPreinsShareUnitDto.setSerialNo(dbManager.getInt(rs, 7));
      prpPreinsShareUnitDto.setReinsMode(dbManager.getString(rs, 8));
      prpPreinsShareUnitDto.setTreatyNo(dbManager.getString(rs, 9));
      prpPreinsShareUnitDto.setRefNo(dbManager.getString(rs, 10));
      prpPreinsShareUnitDto.setSectionNo(dbManager.getString(rs, 11));
      prpPreinsShareUnitDto.setReinsType(dbManager.getString(rs, 12));
      prpPreinsShareUnitDto.setReinsNo(dbManager.getInt(rs, 13));
      prpPreinsShareUnitDto.setReinsCode(dbManager.getString(rs, 14));
      prpPreinsShareUnitDto.setReinsName(dbManager.getString(rs, 15));
      prpPreinsShareUnitDto.setFreinsCode(dbManager.getString(rs, 16));
      prpPreinsShareUnitDto.setFreinsName(dbManager.getString(rs, 17));
      prpPreinsShareUnitDto.setPayCode(dbManager.getString(rs, 18));
      prpPreinsShareUnitDto.setPayName(dbManager.getString(rs, 19));
      prpPreinsShareUnitDto.setShareRate(dbManager.getDouble(rs, 20));
      prpPreinsShareUnitDto.setCurrency(dbManager.getString(rs, 21));
      prpPreinsShareUnitDto.setAmount(dbManager.getDouble(rs, 22));
      prpPreinsShareUnitDto.setPremium(dbManager.getDouble(rs, 23));
      prpPreinsShareUnitDto.setCommRate(dbManager.getDouble(rs, 24));
      prpPreinsShareUnitDto.setCommission(dbManager.getDouble(rs, 25));
      prpPreinsShareUnitDto.setTaxRate(dbManager.getDouble(rs, 26));
      prpPreinsShareUnitDto.setOthRate(dbManager.getDouble(rs, 27));
      prpPreinsShareUnitDto.setChgAmount(dbManager.getDouble(rs, 28));
      prpPreinsShareUnitDto.setChgPremium(dbManager.getDouble(rs, 29));
      prpPreinsShareUnitDto.setCurrencyFlag(dbManager.getString(rs, 30));
      prpPreinsShareUnitDto.setFacFlag(dbManager.getString(rs, 31));
      prpPreinsShareUnitDto.setRemarks(dbManager.getString(rs, 32));
      prpPreinsShareUnitDto.setFlag(dbManager.getString(rs, 33));
      prpPreinsShareUnitDto.setLimitAmount(dbManager.getDouble(rs, 34));
      prpPreinsShareUnitDto.setChgLimitAmount(dbManager.getDouble(rs, 35));
      prpPreinsShareUnitDto.setAcceptanceAmount(dbManager.getDouble(rs, 36));
      prpPreinsShareUnitDto.setAcceptanceChgAmount(dbManager.getDouble(rs, 37));
      prpPreinsShareUnitDto.setNoTaxPremium(dbManager.getDouble(rs, 38)); //不含税保费
      prpPreinsShareUnitDto.setTaxFee(dbManager.getDouble(rs, 39)); //税额
      prpPreinsShareUnitDto.setChgNoTaxPremium(dbManager.getDouble(rs, 40)); //不含税保费批单
      prpPreinsShareUnitDto.setChgTaxFee(dbManager.getDouble(rs, 41)); //税额批单
      // dangerDesc is read from index 42, the last column in this method's select list.
      prpPreinsShareUnitDto.setDangerDesc(dbManager.getString(rs, 42));
      dtoCollection.add(prpPreinsShareUnitDto);
    }
    // The ResultSet is closed only after the loop exits, by the break or by running out of rows.
    // The DTOs in the list are independent copies.
    rs.close();
    return dtoCollection;
  }

  /**
   * Asks for every matching row with no paging: pageNo 0 turns off both the locate skip and the
   * row cap.
   */
  public Collection findByConditions(String conditions) throws Exception {
    // rowsPerPage 0 here is only the list's starting capacity. It caps nothing, because the cap
    // applies only when pageNo is greater than 0.
    return this.findByConditions(conditions, 0, 0);
  }

  /**
   * Deletes every row matching the raw predicate in one statement and returns the number of rows
   * executeUpdate reports.
   */
  public int deleteByConditions(String conditions) throws Exception {
    StringBuffer sql = new StringBuffer(100);
    // As in findByConditions, conditions follows WHERE unchanged. A predicate that is always true
    // would therefore empty the table.
    sql.append("DELETE FROM PrpPreinsShareUnit WHERE ");
    sql.append(conditions);
    if(logger.isDebugEnabled()){
      logger.debug(sql.toString());
    }
    // No parameters are bound, so executeUpdate runs the text directly instead of using the
    // prepare-and-bind sequence.
    int count = dbManager.executeUpdate(sql.toString());
    return count;
  }

  /**
   * Counts the rows matching the raw predicate. It is usually paired with findByConditions to work
   * out how many pages exist; for example, 45 rows at 20 per page make 3 pages.
   */
  public int getCount(String conditions) throws Exception {
    // -1 is only a placeholder, because the value is overwritten by the count read from the
    // result.
    int count = -1;
    StringBuffer sql = new StringBuffer(100);
    // count(*) with no GROUP BY returns exactly one row, even when nothing matches, in which case
    // the value is 0. The single next() call below relies on that.
    sql.append("SELECT count(*) FROM PrpPreinsShareUnit WHERE ");
    sql.append(conditions);
    if(logger.isDebugEnabled()){
      logger.debug(sql.toString());
    }
    ResultSet rs = dbManager.executeQuery(sql.toString());
    // The return value of next() is not checked, since the aggregate query always yields one row.
    rs.next();
    // The count is read as an int from the first and only column.
    count = dbManager.getInt(rs, 1);
    rs.close();
    return count;
  }

}
