/*
 * Reads and writes rows of the FpoShare table, keyed by ReendorNo and SerialNo, and copies each
 * row's 30 columns to and from an FpoShareDto. Every method builds its SQL text in a StringBuffer
 * and, when debug logging is on, logs it. Key-based methods then prepare the statement on the
 * shared dbManager, bind values by position and execute it. Condition-based methods instead send
 * the caller's predicate text straight to dbManager. The dbManager holds the current prepared
 * statement between prepareStatement, the set calls and the execute call, so calls on one instance
 * must not interleave. Reads map columns by position, so column lists, placeholder numbers and
 * getter indexes must stay in the same order.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FpoShareDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Provides single-row and batch insert, key-based delete, update and lookup, and condition-based
 * search, delete and count for FpoShare, all run through one DBManager.
 */
public class DBFpoShareBase
{
  /**
   * Protected, so subclasses can issue their own statements through the same manager and
   * connection state.
   */
  protected DBManager dbManager = null;
  /**
   * Static, so one logger serves every instance, and each debug block below is guarded by
   * isDebugEnabled.
   */
  private static Logger logger = Logger.getLogger(DBFpoShareBase.class);
  //~ Constructors -------------------------------------------------------------------------------
  /**
   * 新建一个 DBFpoShareBase 类实例
   */
  public DBFpoShareBase(DBManager Db_Manager)
  {
    // The reference is stored without a null check, so a null manager only fails at the first
    // database call.
    dbManager = Db_Manager;
  }
  //~ Methods ------------------------------------------------------------------------------------
  public void insert(FpoShareDto fpoShareDto) throws Exception
  { StringBuffer strSql = new StringBuffer(200);

    //    创建SQL语句
    strSql.append("INSERT INTO FpoShare (");
    // Column order here fixes the parameter numbers below: ReendorNo is placeholder 1 and
    // chgtaxFee is placeholder 30.
    strSql.append("ReendorNo,");
    strSql.append("RepolicyNo,");
    strSql.append("ClassCode,");
    strSql.append("SerialNo,");
    strSql.append("ReinsMode,");
    strSql.append("TreatyNo,");
    strSql.append("RefNo,");
    strSql.append("SectionNo,");
    strSql.append("ReinsType,");
    strSql.append("ReinsNo,");
    strSql.append("ReinsCode,");
    strSql.append("ReinsName,");
    strSql.append("FReinsCode,");
    strSql.append("FReinsName,");
    strSql.append("ShareRate,");
    strSql.append("Currency,");
    strSql.append("Amount,");
    strSql.append("Premium,");
    strSql.append("CurrencyFlag,");
    strSql.append("PayTimes,");
    strSql.append("Remarks,");
    strSql.append("Flag,");
    strSql.append("AmountChg,");
    strSql.append("PremiumChg,");
    strSql.append("noTaxPremium,");
    strSql.append("taxFlag,");
    strSql.append("vatTaxRate,");
    strSql.append("taxFee,");
    strSql.append("chgNoTaxPremium,");
    // The last column ends with a space instead of a comma, so the closing parenthesis follows
    // cleanly.
    strSql.append("chgtaxFee ");
    strSql.append(") ");

    // The readable copy is built only when debug is on, so normal inserts do not pay for 30 extra
    // appends.
    if (logger.isDebugEnabled())
    {
      // Four times the statement length is only an initial capacity, and the buffer grows if the
      // values are longer.
      StringBuffer strSqlWithParameters = new StringBuffer(strSql.length() * 4);
      strSqlWithParameters.append(strSql);
      strSqlWithParameters.append("VALUES(");
      // This copy is only logged and never executed: text values are wrapped in single quotes and
      // numbers are appended bare. A null String getter shows as 'null' inside the quotes.
      strSqlWithParameters.append("'").append(fpoShareDto.getReendorNo()).
          append("',");
      strSqlWithParameters.append("'").append(fpoShareDto.getRepolicyNo()).
          append("',");
      strSqlWithParameters.append("'").append(fpoShareDto.getClassCode()).
          append("',");
      // SerialNo is numeric, so the empty prefix and plain comma leave it unquoted in the logged
      // text.
      strSqlWithParameters.append("").append(fpoShareDto.getSerialNo()).
          append(",");
      strSqlWithParameters.append("'").append(fpoShareDto.getReinsMode()).
          append("',");
      strSqlWithParameters.append("'").append(fpoShareDto.getTreatyNo()).
          append("',");
      strSqlWithParameters.append("'").append(fpoShareDto.getRefNo()).append("',");
      strSqlWithParameters.append("'").append(fpoShareDto.getSectionNo()).
          append("',");
      strSqlWithParameters.append("'").append(fpoShareDto.getReinsType()).
          append("',");
      strSqlWithParameters.append("").append(fpoShareDto.getReinsNo()).append(",");
      strSqlWithParameters.append("'").append(fpoShareDto.getReinsCode()).
          append("',");
      strSqlWithParameters.append("'").append(fpoShareDto.getReinsName()).
          append("',");
      strSqlWithParameters.append("'").append(fpoShareDto.getFReinsCode()).
          append("',");
      strSqlWithParameters.append("'").append(fpoShareDto.getFReinsName()).
          append("',");
      strSqlWithParameters.append("").append(fpoShareDto.getShareRate()).append(
          ",");
      strSqlWithParameters.append("'").append(fpoShareDto.getCurrency()).
          append("',");
      // Double values go through StringBuffer.append(double), so they can appear in the log in
      // forms such as 1.0E7 rather than as written in the database.
      strSqlWithParameters.append("").append(fpoShareDto.getAmount()).append(",");
      strSqlWithParameters.append("").append(fpoShareDto.getPremium()).append(",");
      strSqlWithParameters.append("'").append(fpoShareDto.getCurrencyFlag()).
          append("',");
      strSqlWithParameters.append("").append(fpoShareDto.getPayTimes()).append(
          ",");
      strSqlWithParameters.append("'").append(fpoShareDto.getRemarks()).append(
          "',");
      strSqlWithParameters.append("'").append(fpoShareDto.getFlag()).append("',");
      strSqlWithParameters.append("").append(fpoShareDto.getAmountChg()).
          append(",");
      strSqlWithParameters.append("").append(fpoShareDto.getPremiumChg()).
          append(",");
      strSqlWithParameters.append("").append(fpoShareDto.getNoTaxPremium()).
          append(",");
      strSqlWithParameters.append("'").append(fpoShareDto.getTaxFlag()).
          append("',");
      strSqlWithParameters.append("").append(fpoShareDto.getVatTaxRate()).
          append(",");
      strSqlWithParameters.append("").append(fpoShareDto.getTaxFee()).append(
          ",");
      strSqlWithParameters.append("").append(fpoShareDto.getChgNoTaxPremium()).
          append(",");
      // The final value closes the VALUES list with " )" instead of a trailing comma.
      strSqlWithParameters.append("").append(fpoShareDto.getChgTaxFee()).
          append(" )");

      logger.debug(strSqlWithParameters.toString());
    }
    // There are exactly 30 placeholders, one per listed column. Adding a column needs a new name
    // above, one more "?" here and a new set call below, or the statement will not match its
    // bindings.
    strSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

    //    执行更新数据库
    dbManager.prepareStatement(strSql.toString());
    dbManager.setString(1, fpoShareDto.getReendorNo());
    dbManager.setString(2, fpoShareDto.getRepolicyNo());
    dbManager.setString(3, fpoShareDto.getClassCode());
    // SerialNo and ReinsNo are bound with setInt, so the DTO getters must return int-compatible
    // values, and the debug text shows them unquoted.
    dbManager.setInt(4, fpoShareDto.getSerialNo());
    dbManager.setString(5, fpoShareDto.getReinsMode());
    dbManager.setString(6, fpoShareDto.getTreatyNo());
    dbManager.setString(7, fpoShareDto.getRefNo());
    dbManager.setString(8, fpoShareDto.getSectionNo());
    dbManager.setString(9, fpoShareDto.getReinsType());
    dbManager.setInt(10, fpoShareDto.getReinsNo());
    dbManager.setString(11, fpoShareDto.getReinsCode());
    dbManager.setString(12, fpoShareDto.getReinsName());
    dbManager.setString(13, fpoShareDto.getFReinsCode());
    dbManager.setString(14, fpoShareDto.getFReinsName());
    dbManager.setDouble(15, fpoShareDto.getShareRate());
    dbManager.setString(16, fpoShareDto.getCurrency());
    dbManager.setDouble(17, fpoShareDto.getAmount());
    dbManager.setDouble(18, fpoShareDto.getPremium());
    dbManager.setString(19, fpoShareDto.getCurrencyFlag());
    dbManager.setInt(20, fpoShareDto.getPayTimes());
    dbManager.setString(21, fpoShareDto.getRemarks());
    dbManager.setString(22, fpoShareDto.getFlag());
    dbManager.setDouble(23, fpoShareDto.getAmountChg());
    dbManager.setDouble(24, fpoShareDto.getPremiumChg());
    dbManager.setDouble(25, fpoShareDto.getNoTaxPremium());
    dbManager.setString(26, fpoShareDto.getTaxFlag());
    dbManager.setDouble(27, fpoShareDto.getVatTaxRate());
    dbManager.setDouble(28, fpoShareDto.getTaxFee());
    dbManager.setDouble(29, fpoShareDto.getChgNoTaxPremium());
    dbManager.setDouble(30, fpoShareDto.getChgTaxFee());

    // A failure from the database is passed on as an Exception, and nothing here catches or
    // retries it.
    dbManager.executePreparedUpdate();

  }  

  /**
   * Inserts every FpoShareDto in the collection with one prepared statement and one batch
   * execution, using the same column order and numbering as insert. A null collection fails at
   * iterator(), and any element that is not an FpoShareDto fails at the cast before the batch
   * runs.
   */
  public void insertAll(Collection fpoShareDtos) throws Exception
  { StringBuffer strSql = new StringBuffer(200);

    //    创建SQL语句
    strSql.append("INSERT INTO FpoShare (");
    strSql.append("ReendorNo,");
    strSql.append("RepolicyNo,");
    strSql.append("ClassCode,");
    strSql.append("SerialNo,");
    strSql.append("ReinsMode,");
    strSql.append("TreatyNo,");
    strSql.append("RefNo,");
    strSql.append("SectionNo,");
    strSql.append("ReinsType,");
    strSql.append("ReinsNo,");
    strSql.append("ReinsCode,");
    strSql.append("ReinsName,");
    strSql.append("FReinsCode,");
    strSql.append("FReinsName,");
    strSql.append("ShareRate,");
    strSql.append("Currency,");
    strSql.append("Amount,");
    strSql.append("Premium,");
    strSql.append("CurrencyFlag,");
    strSql.append("PayTimes,");
    strSql.append("Remarks,");
    strSql.append("Flag,");
    strSql.append("AmountChg,");
    strSql.append("PremiumChg,");
    strSql.append("noTaxPremium,");
    strSql.append("taxFlag,");
    strSql.append("vatTaxRate,");
    strSql.append("taxFee,");
    strSql.append("chgNoTaxPremium,");
    strSql.append("chgtaxFee ");
    strSql.append(") ");

    // The placeholders are appended before logging, so the debug line shows the template only,
    // because the values change for each row.
    strSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

    if (logger.isDebugEnabled())
    {
      logger.debug(strSql.toString());
    }
    //    执行更新数据库
    dbManager.prepareStatement(strSql.toString());

    // The raw Iterator is needed because the Collection is untyped, so each element is cast on its
    // own line.
    Iterator i = fpoShareDtos.iterator();
    while (i.hasNext())
    {
      FpoShareDto fpoShareDto = (FpoShareDto) i.next();
      // All 30 parameters are rebound for every element, so no value from the previous element
      // carries over into the next batch entry.
      dbManager.setString(1, fpoShareDto.getReendorNo()); 
      dbManager.setString(2, fpoShareDto.getRepolicyNo()); 
      dbManager.setString(3, fpoShareDto.getClassCode()); 
      dbManager.setInt(4, fpoShareDto.getSerialNo()); 
      dbManager.setString(5, fpoShareDto.getReinsMode()); 
      dbManager.setString(6, fpoShareDto.getTreatyNo()); 
      dbManager.setString(7, fpoShareDto.getRefNo()); 
      dbManager.setString(8, fpoShareDto.getSectionNo()); 
      dbManager.setString(9, fpoShareDto.getReinsType()); 
      dbManager.setInt(10, fpoShareDto.getReinsNo()); 
      dbManager.setString(11, fpoShareDto.getReinsCode()); 
      dbManager.setString(12, fpoShareDto.getReinsName()); 
      dbManager.setString(13, fpoShareDto.getFReinsCode()); 
      dbManager.setString(14, fpoShareDto.getFReinsName()); 
      dbManager.setDouble(15, fpoShareDto.getShareRate()); 
      dbManager.setString(16, fpoShareDto.getCurrency()); 
      dbManager.setDouble(17, fpoShareDto.getAmount()); 
      dbManager.setDouble(18, fpoShareDto.getPremium()); 
      dbManager.setString(19, fpoShareDto.getCurrencyFlag()); 
      dbManager.setInt(20, fpoShareDto.getPayTimes()); 
      dbManager.setString(21, fpoShareDto.getRemarks()); 
      dbManager.setString(22, fpoShareDto.getFlag()); 
      dbManager.setDouble(23, fpoShareDto.getAmountChg()); 
      dbManager.setDouble(24, fpoShareDto.getPremiumChg()); 
      dbManager.setDouble(25, fpoShareDto.getNoTaxPremium()); 
      dbManager.setString(26, fpoShareDto.getTaxFlag()); 
      dbManager.setDouble(27, fpoShareDto.getVatTaxRate()); 
      dbManager.setDouble(28, fpoShareDto.getTaxFee()); 
      dbManager.setDouble(29, fpoShareDto.getChgNoTaxPremium()); 
      dbManager.setDouble(30, fpoShareDto.getChgTaxFee()); 
      // addBatch queues the current bindings, and nothing reaches the database until the batch
      // executes after the loop.
      dbManager.addBatch();
    }

    // The whole batch runs in one call after the loop. With an empty collection the loop never
    // runs and no rows are queued.
    dbManager.executePreparedUpdateBatch();
  }

  /**
   * Deletes the row whose ReendorNo and SerialNo both match. Both key parts are bound as
   * parameters, and the logged form inlines them only for reading.
   */
  public void delete(String reendorNo, int serialNo) throws Exception
  { StringBuffer strSql = new StringBuffer(100);

    //    创建SQL语句
    strSql.append("DELETE FROM FpoShare ");
    if (logger.isDebugEnabled())
    {
      StringBuffer strSqlWithParameters = new StringBuffer(strSql.length() * 4);
      strSqlWithParameters.append(strSql);
      strSqlWithParameters.append("WHERE ");
      strSqlWithParameters.append("ReendorNo=").append("'").append(reendorNo).
          append("' AND ");
      // The trailing append("") adds nothing, so the logged text simply ends at the number.
      strSqlWithParameters.append("SerialNo=").append("").append(serialNo).
          append("");

      logger.debug(strSqlWithParameters.toString());
    }
    strSql.append("WHERE ");
    // The SQL keyword AND is case-insensitive, so "And" is accepted. The two placeholders are
    // bound in this order as 1 and 2.
    strSql.append("ReendorNo = ? And ");
    strSql.append("SerialNo = ?");

    //    执行更新数据库
    dbManager.prepareStatement(strSql.toString());
    dbManager.setString(1, reendorNo);
    dbManager.setInt(2, serialNo);

    dbManager.executePreparedUpdate();

  }

  /**
   * Overwrites every non-key column of the row matched by the DTO's ReendorNo and SerialNo. Those
   * two fields cannot change through this method, because they only feed the WHERE clause.
   */
  public void update(FpoShareDto fpoShareDto) throws Exception
  { StringBuffer strSql = new StringBuffer(200);

    //    创建SQL语句
    strSql.append("UPDATE FpoShare SET ");
    strSql.append("RepolicyNo = ?, ");
    strSql.append("ClassCode = ?, ");
    strSql.append("ReinsMode = ?, ");
    strSql.append("TreatyNo = ?, ");
    strSql.append("RefNo = ?, ");
    strSql.append("SectionNo = ?, ");
    strSql.append("ReinsType = ?, ");
    strSql.append("ReinsNo = ?, ");
    strSql.append("ReinsCode = ?, ");
    strSql.append("ReinsName = ?, ");
    strSql.append("FReinsCode = ?, ");
    strSql.append("FReinsName = ?, ");
    strSql.append("ShareRate = ?, ");
    strSql.append("Currency = ?, ");
    strSql.append("Amount = ?, ");
    strSql.append("Premium = ?, ");
    strSql.append("CurrencyFlag = ?, ");
    strSql.append("PayTimes = ?, ");
    strSql.append("Remarks = ?, ");
    strSql.append("Flag = ?, ");
    strSql.append("AmountChg = ?, ");
    strSql.append("PremiumChg = ?, ");
    // From here the fragments have no space after the comma, which SQL accepts. Only the last
    // assignment must have no comma, so WHERE can follow.
    strSql.append("noTaxPremium = ?,");
    strSql.append("taxFlag = ?,");
    strSql.append("vatTaxRate = ?,");
    strSql.append("taxFee = ?,");
    strSql.append("chgNoTaxPremium = ?,");
    strSql.append("chgtaxFee = ? ");

    // The logged text shows only the WHERE values, and the SET values stay as placeholders.
    if (logger.isDebugEnabled())
    {
      StringBuffer strSqlWithParameters = new StringBuffer(strSql.length() * 4);
      strSqlWithParameters.append(strSql);
      strSqlWithParameters.append("WHERE ");
      strSqlWithParameters.append("ReendorNo=").append("'").append(fpoShareDto.
          getReendorNo()).append("' AND ");
      strSqlWithParameters.append("SerialNo=").append("").append(fpoShareDto.
          getSerialNo()).append("");

      logger.debug(strSqlWithParameters.toString());
    }
    strSql.append("WHERE ");
    strSql.append("ReendorNo = ? And ");
    strSql.append("SerialNo = ?");

    //    执行更新数据库
    dbManager.prepareStatement(strSql.toString());
    // Numbering differs from insert because the key columns are bound last. For example,
    // RepolicyNo is parameter 2 in insert but parameter 1 here, and ShareRate moves from 15 to 13.
    dbManager.setString(1, fpoShareDto.getRepolicyNo());
    dbManager.setString(2, fpoShareDto.getClassCode());
    dbManager.setString(3, fpoShareDto.getReinsMode());
    dbManager.setString(4, fpoShareDto.getTreatyNo());
    dbManager.setString(5, fpoShareDto.getRefNo());
    dbManager.setString(6, fpoShareDto.getSectionNo());
    dbManager.setString(7, fpoShareDto.getReinsType());
    dbManager.setInt(8, fpoShareDto.getReinsNo());
    dbManager.setString(9, fpoShareDto.getReinsCode());
    dbManager.setString(10, fpoShareDto.getReinsName());
    dbManager.setString(11, fpoShareDto.getFReinsCode());
    dbManager.setString(12, fpoShareDto.getFReinsName());
    dbManager.setDouble(13, fpoShareDto.getShareRate());
    dbManager.setString(14, fpoShareDto.getCurrency());
    dbManager.setDouble(15, fpoShareDto.getAmount());
    dbManager.setDouble(16, fpoShareDto.getPremium());
    dbManager.setString(17, fpoShareDto.getCurrencyFlag());
    dbManager.setInt(18, fpoShareDto.getPayTimes());
    dbManager.setString(19, fpoShareDto.getRemarks());
    dbManager.setString(20, fpoShareDto.getFlag());
    dbManager.setDouble(21, fpoShareDto.getAmountChg());
    dbManager.setDouble(22, fpoShareDto.getPremiumChg());
    dbManager.setDouble(23, fpoShareDto.getNoTaxPremium());
    dbManager.setString(24, fpoShareDto.getTaxFlag());
    dbManager.setDouble(25, fpoShareDto.getVatTaxRate());
    dbManager.setDouble(26, fpoShareDto.getTaxFee());
    dbManager.setDouble(27, fpoShareDto.getChgNoTaxPremium());
    dbManager.setDouble(28, fpoShareDto.getChgTaxFee());
    // ReendorNo and SerialNo fill the WHERE placeholders, 29 and 30, which come after the 28 SET
    // placeholders.
    dbManager.setString(29, fpoShareDto.getReendorNo());
    dbManager.setInt(30, fpoShareDto.getSerialNo());
 
    // If no row matches the key, no row is changed, and nothing here reports that case.
    dbManager.executePreparedUpdate();

  }

  /**
   * Returns the DTO for the given key, or null when no row matches. The miss is logged at info
   * level, and only the first returned row is read.
   */
  public FpoShareDto findByPrimaryKey(String reendorNo,
                                      int serialNo) throws Exception
  { StringBuffer strSql = new StringBuffer(200);

    //    创建SQL语句
    strSql.append("SELECT ");
    strSql.append("ReendorNo,");
    strSql.append("RepolicyNo,");
    strSql.append("ClassCode,");
    strSql.append("SerialNo,");
    strSql.append("ReinsMode,");
    strSql.append("TreatyNo,");
    strSql.append("RefNo,");
    strSql.append("SectionNo,");
    strSql.append("ReinsType,");
    strSql.append("ReinsNo,");
    strSql.append("ReinsCode,");
    strSql.append("ReinsName,");
    strSql.append("FReinsCode,");
    strSql.append("FReinsName,");
    strSql.append("ShareRate,");
    strSql.append("Currency,");
    strSql.append("Amount,");
    strSql.append("Premium,");
    strSql.append("CurrencyFlag,");
    strSql.append("PayTimes,");
    strSql.append("Remarks,");
    strSql.append("Flag,");
    strSql.append("AmountChg,");
    strSql.append("PremiumChg,");
    strSql.append("noTaxPremium,");
    strSql.append("taxFlag,");
    strSql.append("vatTaxRate,");
    strSql.append("taxFee,");
    strSql.append("chgNoTaxPremium,");
    strSql.append("chgtaxFee ");
    // FROM ends with a space, because the WHERE clause is appended after the debug block.
    strSql.append("FROM FpoShare ");

    if (logger.isDebugEnabled())
    {
      StringBuffer strSqlWithParameters = new StringBuffer(strSql.length() * 4);
      strSqlWithParameters.append(strSql);
      strSqlWithParameters.append("WHERE ");
      strSqlWithParameters.append("ReendorNo=").append("'").append(reendorNo).
          append("' AND ");
      strSqlWithParameters.append("SerialNo=").append("").append(serialNo).
          append("");

      logger.debug(strSqlWithParameters.toString());
    }
    strSql.append("WHERE ");
    strSql.append("ReendorNo = ? And ");
    strSql.append("SerialNo = ?");
    //    执行数据库查询
    dbManager.prepareStatement(strSql.toString());
    dbManager.setString(1, reendorNo);
    dbManager.setInt(2, serialNo);

    // The initial null is replaced at once, and rs is the cursor that must be closed after
    // reading.
    ResultSet rs = null;
    rs = dbManager.executePreparedQuery();

    FpoShareDto fpoShareDto = null;
    // Only one rs.next() call is made, so if the key matched several rows, the later ones would be
    // ignored.
    if (rs.next())
    { fpoShareDto = new FpoShareDto();

      // Each index follows the SELECT list: 1 is ReendorNo and 30 is chgtaxFee. Reordering the
      // columns without changing these numbers would load values into the wrong fields.
      fpoShareDto.setReendorNo(dbManager.getString(rs, 1));
      fpoShareDto.setRepolicyNo(dbManager.getString(rs, 2));
      fpoShareDto.setClassCode(dbManager.getString(rs, 3));
      fpoShareDto.setSerialNo(dbManager.getInt(rs, 4));
      fpoShareDto.setReinsMode(dbManager.getString(rs, 5));
      fpoShareDto.setTreatyNo(dbManager.getString(rs, 6));
      fpoShareDto.setRefNo(dbManager.getString(rs, 7));
      fpoShareDto.setSectionNo(dbManager.getString(rs, 8));
      fpoShareDto.setReinsType(dbManager.getString(rs, 9));
      fpoShareDto.setReinsNo(dbManager.getInt(rs, 10));
      fpoShareDto.setReinsCode(dbManager.getString(rs, 11));
      fpoShareDto.setReinsName(dbManager.getString(rs, 12));
      fpoShareDto.setFReinsCode(dbManager.getString(rs, 13));
      fpoShareDto.setFReinsName(dbManager.getString(rs, 14));
      fpoShareDto.setShareRate(dbManager.getDouble(rs, 15));
      fpoShareDto.setCurrency(dbManager.getString(rs, 16));
      fpoShareDto.setAmount(dbManager.getDouble(rs, 17));
      fpoShareDto.setPremium(dbManager.getDouble(rs, 18));
      fpoShareDto.setCurrencyFlag(dbManager.getString(rs, 19));
      fpoShareDto.setPayTimes(dbManager.getInt(rs, 20));
      fpoShareDto.setRemarks(dbManager.getString(rs, 21));
      fpoShareDto.setFlag(dbManager.getString(rs, 22));
      fpoShareDto.setAmountChg(dbManager.getDouble(rs, 23));
      fpoShareDto.setPremiumChg(dbManager.getDouble(rs, 24));
      fpoShareDto.setNoTaxPremium(dbManager.getDouble(rs,25));
      fpoShareDto.setTaxFlag(dbManager.getString(rs, 26));
      fpoShareDto.setVatTaxRate(dbManager.getDouble(rs, 27));
      fpoShareDto.setTaxFee(dbManager.getDouble(rs, 28));
      fpoShareDto.setChgNoTaxPremium(dbManager.getDouble(rs, 29));
      fpoShareDto.setChgTaxFee(dbManager.getDouble(rs, 30));
    }
    else
    { logger.info("DBFpoShareBase.findByPrimaryKey() failure!");
    }
    // The result set is closed on both the found and the not-found path, before the result is
    // returned.
    rs.close();
    return fpoShareDto;
  }

  /**
   * Runs a search with the caller's predicate text appended after WHERE and returns up to one page
   * of DTOs. When nowPage is 0 or less, every matching row is returned.
   */
  public Collection findByConditions(String conditions, int nowPage,
                                     int pageSize) throws Exception
  { StringBuffer strSql = new StringBuffer(200);

    //    创建SQL语句
    strSql.append("SELECT ");
    strSql.append("ReendorNo,");
    strSql.append("RepolicyNo,");
    strSql.append("ClassCode,");
    strSql.append("SerialNo,");
    strSql.append("ReinsMode,");
    strSql.append("TreatyNo,");
    strSql.append("RefNo,");
    strSql.append("SectionNo,");
    strSql.append("ReinsType,");
    strSql.append("ReinsNo,");
    strSql.append("ReinsCode,");
    strSql.append("ReinsName,");
    strSql.append("FReinsCode,");
    strSql.append("FReinsName,");
    strSql.append("ShareRate,");
    strSql.append("Currency,");
    strSql.append("Amount,");
    strSql.append("Premium,");
    strSql.append("CurrencyFlag,");
    strSql.append("PayTimes,");
    strSql.append("Remarks,");
    strSql.append("Flag,");
    strSql.append("AmountChg,");
    strSql.append("PremiumChg,");
    strSql.append("noTaxPremium,");
    strSql.append("taxFlag,");
    strSql.append("vatTaxRate,");
    strSql.append("taxFee,");
    strSql.append("chgNoTaxPremium,");
    strSql.append("chgtaxFee ");
    strSql.append("FROM FpoShare WHERE ");
    // The conditions string is inserted as-is with no binding, so it must be complete SQL that can
    // follow WHERE.
    strSql.append(conditions);

    if (logger.isDebugEnabled())
    {
      logger.debug(strSql.toString());
    }

    //    执行数据库查询
    ResultSet rs = null;
    // executeQuery runs plain text with no prepared statement, which is needed because the
    // predicate arrives as raw SQL.
    rs = dbManager.executeQuery(strSql.toString());

    // i counts rows read from the current position, not rows in the whole result.
    int i = 0;
    if (nowPage > 1) //跳到指定的页
    {
      // Moves the cursor past the earlier pages. For example, nowPage 3 with pageSize 10 gives an
      // offset of 10 * 2 = 20, so the loop reads rows 21 to 30. Page 1 needs no move.
      dbManager.locate(rs, pageSize * (nowPage - 1));
    }

    // pageSize is only the initial capacity, and 0 is allowed, as in the no-paging case. A
    // negative pageSize makes ArrayList throw IllegalArgumentException.
    Collection ret = new ArrayList(pageSize);

    FpoShareDto fpoShareDto = null;
    while (rs.next())
    {
      i++;
      // The break happens on the first row past the page. With pageSize 10, i reaches 11 on the
      // eleventh read, so at most 10 rows are added. When nowPage is 0, this check never stops the
      // loop.
      if (nowPage > 0 && i > pageSize) //根据每页数据量和当前页解析结果集
      {
        break;
      }

      fpoShareDto = new FpoShareDto();

      fpoShareDto.setReendorNo(dbManager.getString(rs, 1));
      fpoShareDto.setRepolicyNo(dbManager.getString(rs, 2));
      fpoShareDto.setClassCode(dbManager.getString(rs, 3));
      fpoShareDto.setSerialNo(dbManager.getInt(rs, 4));
      fpoShareDto.setReinsMode(dbManager.getString(rs, 5));
      fpoShareDto.setTreatyNo(dbManager.getString(rs, 6));
      fpoShareDto.setRefNo(dbManager.getString(rs, 7));
      fpoShareDto.setSectionNo(dbManager.getString(rs, 8));
      fpoShareDto.setReinsType(dbManager.getString(rs, 9));
      fpoShareDto.setReinsNo(dbManager.getInt(rs, 10));
      fpoShareDto.setReinsCode(dbManager.getString(rs, 11));
      fpoShareDto.setReinsName(dbManager.getString(rs, 12));
      fpoShareDto.setFReinsCode(dbManager.getString(rs, 13));
      fpoShareDto.setFReinsName(dbManager.getString(rs, 14));
      fpoShareDto.setShareRate(dbManager.getDouble(rs, 15));
      fpoShareDto.setCurrency(dbManager.getString(rs, 16));
      fpoShareDto.setAmount(dbManager.getDouble(rs, 17));
      fpoShareDto.setPremium(dbManager.getDouble(rs, 18));
      fpoShareDto.setCurrencyFlag(dbManager.getString(rs, 19));
      fpoShareDto.setPayTimes(dbManager.getInt(rs, 20));
      fpoShareDto.setRemarks(dbManager.getString(rs, 21));
      fpoShareDto.setFlag(dbManager.getString(rs, 22));
      fpoShareDto.setAmountChg(dbManager.getDouble(rs, 23));
      fpoShareDto.setPremiumChg(dbManager.getDouble(rs, 24));
      fpoShareDto.setNoTaxPremium(dbManager.getDouble(rs,25));
      fpoShareDto.setTaxFlag(dbManager.getString(rs, 26));
      fpoShareDto.setVatTaxRate(dbManager.getDouble(rs, 27));
      fpoShareDto.setTaxFee(dbManager.getDouble(rs, 28));
      fpoShareDto.setChgNoTaxPremium(dbManager.getDouble(rs, 29));
      fpoShareDto.setChgTaxFee(dbManager.getDouble(rs, 30));

      // A new DTO is created for every row, so the entries in the list are separate objects.
      ret.add(fpoShareDto);
    }

    rs.close();
    return ret;
  }

  /**
   * Passing 0 and 0 skips the cursor move and the page limit, so all matching rows are returned.
   */
  public Collection findByConditions(String conditions) throws Exception
  {
    return findByConditions(conditions, 0, 0);
  }

  /**
   * Deletes every row matching the raw predicate and returns the row count reported by
   * executeUpdate. For example, it returns 0 when nothing matches.
   */
  public int deleteByConditions(String conditions) throws Exception
  { StringBuffer strSql = new StringBuffer(100);

    //    创建SQL语句
    strSql.append("DELETE FROM FpoShare WHERE ");
    strSql.append(conditions);

    if (logger.isDebugEnabled())
    {
      logger.debug(strSql.toString());
    }
    //    执行更新数据库
    int ret = dbManager.executeUpdate(strSql.toString());
    return ret;
  }

  /**
   * Returns the number of rows matching the raw predicate.
   */
  public int getCount(String conditions) throws Exception
  { int ret = -1;
    StringBuffer strSql = new StringBuffer(100);

    //    创建SQL语句
    strSql.append("SELECT count(*) FROM FpoShare WHERE ");
    strSql.append(conditions);

    if (logger.isDebugEnabled())
    {
      logger.debug(strSql.toString());
    }

    //    执行数据库查询
    ResultSet rs = null;
    rs = dbManager.executeQuery(strSql.toString());
    // The return of next() is not checked, because count(*) without GROUP BY always yields exactly
    // one row, even when nothing matches, and then the value read is 0.
    rs.next();
    ret = dbManager.getInt(rs, 1);
    rs.close();

    return ret;
  }

}
