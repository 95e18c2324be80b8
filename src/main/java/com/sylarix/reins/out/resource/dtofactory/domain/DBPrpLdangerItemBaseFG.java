/*
 * Reads and writes rows of the PrpLdangerItem table as PrpLdangerItemDto objects, all through the
 * DBManager given to the constructor. Single and batch inserts, key-based delete and update, and
 * key lookup all use prepared statements with positional parameters. Condition-based select,
 * delete and count instead append a caller-written Where expression. KindCode is converted with
 * CodeTransfer.FGKindKodeIn on every write and with FGKindKodeOut on every read, so a DTO always
 * carries the unconverted form. Each method prepares or runs its statement on the one shared
 * dbManager, so calls on one instance must run one after another.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.ciplatform.util.CodeTransfer;
import com.sylarix.reins.out.dto.domain.PrpLdangerItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Description: PrpLdangerItem 数据库操作基类
 * @table  PrpLdangerItem
 */
public class DBPrpLdangerItemBaseFG {
  /**
   * Set only by the constructor and used by every method; it is protected so subclasses work on
   * the same connection wrapper.
   */
  protected DBManager dbManager = null;

  /**
   * Private to this class, so subclasses declare their own logger.
   */
  private static Logger logger = Logger.getLogger(DBPrpLdangerItemBaseFG.class);

  public DBPrpLdangerItemBaseFG(DBManager dbManager) {
    this.dbManager = dbManager;
  }

  /**
  * Metohd description : insert PrpLdangerItem;
  * @param prpLdangerItemDto
  * @throws Exception
  */
  public void insert(PrpLdangerItemDto prpLdangerItemDto) throws Exception {
    // The order of this column list fixes the parameter positions 1 to 17 that the set calls below
    // must follow.
    String mainStatement = 
    " Insert Into PrpLdangerItem"
               +" ( CertiNo, RiskCode, DangerNo, SerialNo, KindFlag, KindCode, KindName, PostCode, AddressName, Currency, SumPaid, SumFee, Flag, DangerKindShare, itemcode, itemname, ClaimAddTimes)";
    String statement = mainStatement+ " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    // The quoted-value text is built only when debug logging is on, and it is only logged; the
    // database receives the bound parameters instead.
    if(logger.isDebugEnabled()){
      String debugStatement = mainStatement+ " values("  + "'" + prpLdangerItemDto.getCertiNo() + "'," + "'" + prpLdangerItemDto.getRiskCode() + "'," + "'"  + prpLdangerItemDto.getDangerNo() + "',"  + "'" + prpLdangerItemDto.getSerialNo() + "'," + "'" + prpLdangerItemDto.getKindFlag() + "'," + "'" + prpLdangerItemDto.getKindCode() + "'," + "'" + prpLdangerItemDto.getKindName() + "'," + "'" + prpLdangerItemDto.getPostCode() + "'," + "'"  + prpLdangerItemDto.getAddressName() + "'," + "'" + prpLdangerItemDto.getCurrency() + "'," + "'"  + prpLdangerItemDto.getSumPaid() + "'," + "'"  + prpLdangerItemDto.getSumFee() + "'," + "'"  + prpLdangerItemDto.getFlag() + "'," + "'"  + prpLdangerItemDto.getDangerKindShare() + "',"
               + "'" + prpLdangerItemDto.getItemcode() + "'," 
               + "'" + prpLdangerItemDto.getItemname() + "',"
               + "'" + prpLdangerItemDto.getClaimADDTimes() + "')";
      logger.debug(debugStatement);
    }
    dbManager.prepareStatement(statement);
    // Pre-incremented, so the first value binds to position 1 and the seventeenth to position 17;
    // moving a set call shifts every later column.
    int i=0;

    dbManager.setString(++i,prpLdangerItemDto.getCertiNo());
    dbManager.setString(++i,prpLdangerItemDto.getRiskCode());
    dbManager.setInt(++i,prpLdangerItemDto.getDangerNo());
    dbManager.setInt(++i,prpLdangerItemDto.getSerialNo());
    dbManager.setString(++i,prpLdangerItemDto.getKindFlag());
    // Stored in platform form; findByPrimaryKey and findByConditions turn it back with
    // FGKindKodeOut.
    dbManager.setString(++i,CodeTransfer.FGKindKodeIn.covrentPlatFormCode(prpLdangerItemDto.getKindCode()));
    dbManager.setString(++i,prpLdangerItemDto.getKindName());
    dbManager.setString(++i, prpLdangerItemDto.getPostCode());
    dbManager.setString(++i, prpLdangerItemDto.getAddressName());
    dbManager.setString(++i,prpLdangerItemDto.getCurrency());
    dbManager.setDouble(++i,prpLdangerItemDto.getSumPaid());
    dbManager.setDouble(++i,prpLdangerItemDto.getSumFee());
    dbManager.setString(++i,prpLdangerItemDto.getFlag());
    dbManager.setDouble(++i,prpLdangerItemDto.getDangerKindShare());
    dbManager.setString(++i, prpLdangerItemDto.getItemcode());
    dbManager.setString(++i, prpLdangerItemDto.getItemname());
    dbManager.setInt(++i,prpLdangerItemDto.getClaimADDTimes());
    dbManager.executePreparedUpdate();
    logger.info("DBPrpLdangerItemBase.insert() success!");
  }

  /**
  * Metohd description : insert All PrpLdangerItem;
  * @param pPrpLdangerItemDto
  * @throws Exception
  */
  public void insertAll(Collection pPrpLdangerItemDto) throws Exception {
    String mainStatement =
    " Insert Into PrpLdangerItem"
               +" ( CertiNo, RiskCode, DangerNo, SerialNo, KindFlag, KindCode, KindName, PostCode, AddressName, Currency, SumPaid, SumFee, Flag, DangerKindShare, itemcode, itemname, ClaimAddTimes)";
    String statement = mainStatement+ " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    // Only the placeholder statement is logged, once for the whole batch, and no row values are.
    logger.debug(statement);
    // Prepared once and reused for every element of the collection.
    dbManager.prepareStatement(statement);
    int i=0;

    Iterator iterator = pPrpLdangerItemDto.iterator();
    PrpLdangerItemDto prpLdangerItemDto = null;
    while(iterator.hasNext())
    {
      // Reset for each element so every batch entry binds positions 1 to 17 again.
      i=0;
      // Each element is cast to PrpLdangerItemDto; an element of any other type makes the cast
      // throw before anything is written.
      prpLdangerItemDto = (PrpLdangerItemDto)iterator.next();

      dbManager.setString(++i,prpLdangerItemDto.getCertiNo());
      dbManager.setString(++i,prpLdangerItemDto.getRiskCode());
      dbManager.setInt(++i,prpLdangerItemDto.getDangerNo());
      dbManager.setInt(++i,prpLdangerItemDto.getSerialNo());
      dbManager.setString(++i,prpLdangerItemDto.getKindFlag());
      dbManager.setString(++i,CodeTransfer.FGKindKodeIn.covrentPlatFormCode(prpLdangerItemDto.getKindCode()));
      dbManager.setString(++i,prpLdangerItemDto.getKindName());
      dbManager.setString(++i, prpLdangerItemDto.getPostCode());
      dbManager.setString(++i, prpLdangerItemDto.getAddressName());
      dbManager.setString(++i, prpLdangerItemDto.getCurrency());
      dbManager.setDouble(++i,prpLdangerItemDto.getSumPaid());
      dbManager.setDouble(++i,prpLdangerItemDto.getSumFee());
      dbManager.setString(++i,prpLdangerItemDto.getFlag());
      dbManager.setDouble(++i,prpLdangerItemDto.getDangerKindShare());
      dbManager.setString(++i, prpLdangerItemDto.getItemcode());
      dbManager.setString(++i, prpLdangerItemDto.getItemname());
      dbManager.setInt(++i,prpLdangerItemDto.getClaimADDTimes());

      // Queues the currently bound values; nothing reaches the table until
      // executePreparedUpdateBatch runs after the loop.
      dbManager.addBatch();
    }
    // Runs every queued row in one batch; with an empty collection the loop queues nothing before
    // this call.
    dbManager.executePreparedUpdateBatch();
    logger.info("DBPrpLdangerItemBase.insertAll() success!");
  }



  /**
  * Metohd description  :delete
  * @param CertiNo
  * @param DangerNo
  * @param SerialNo
  * @param ClaimADDTimes
  * @throws Exception
  */
  public void delete(String CertiNo,int DangerNo,int SerialNo,int ClaimADDTimes) throws Exception {
    // Matches one row by all four key columns: CertiNo, DangerNo, SerialNo and ClaimADDTimes.
    String statement = " Delete From PrpLdangerItem Where "
                       + " CertiNo = ?" + " And "
                       + " DangerNo = ?" + " And "
                       + " SerialNo = ?" + " and "
                       + " ClaimADDTimes = ?";

    if(logger.isDebugEnabled()){
      String debugStatement = "Delete From PrpLdangerItem Where "
                            + " CertiNo = '" + CertiNo + "'" + " And "
                            + " DangerNo = '" + DangerNo + "'" + " And "
                            + " SerialNo = '" + SerialNo + "'" +" and"+" ClaimADDTimes = '" + ClaimADDTimes + "'";

      logger.debug(debugStatement);
    }

    dbManager.prepareStatement(statement);

    // Fixed positions 1 to 4 follow the order of the Where clause above.
    dbManager.setString(1,CertiNo);
    dbManager.setInt(2,DangerNo);
    dbManager.setInt(3,SerialNo);
    dbManager.setInt(4,ClaimADDTimes);

    dbManager.executePreparedUpdate();
    logger.info("DBPrpLdangerItemBase.delete() success!");
  }

  /**
  * Metohd description : update PrpLdangerItem
  * @param prpLdangerItemDto
  * @throws Exception
  */
  public void update(PrpLdangerItemDto prpLdangerItemDto) throws Exception {
    // Rewrites the thirteen non-key columns; the four key columns appear only in the Where clause,
    // so they pick the row and are never changed.
    String statement=" Update PrpLdangerItem"
            + " Set RiskCode = ?, KindFlag = ?, KindCode = ?, KindName = ?, PostCode = ?, AddressName = ?, Currency = ?, SumPaid = ?, SumFee = ?, Flag = ?, DangerKindShare = ?, itemcode = ?, itemname = ?"
        + " Where "
        + " CertiNo = ?" + " And "
         + " DangerNo = ?" + " And "
         + " SerialNo = ?" + " and "
         + " ClaimADDTimes = ?";

    if(logger.isDebugEnabled()){
      // The logged text is built for reading only; the statement that is actually run is the one
      // prepared below.
      String debugStatement = "Update PrpLdangerItem"
      + " Set " + " CertiNo = '" + prpLdangerItemDto.getCertiNo() + "'," + " RiskCode = '" + prpLdangerItemDto.getRiskCode() + "'," + " DangerNo = '" + prpLdangerItemDto.getDangerNo() + "'," + " SerialNo = '" + prpLdangerItemDto.getSerialNo() + "'," + " KindFlag = '" + prpLdangerItemDto.getKindFlag() + "'," + " KindCode = '" + prpLdangerItemDto.getKindCode() + "'," + " KindName = '" + prpLdangerItemDto.getKindName() + "'," + " PostCode = '" + prpLdangerItemDto.getPostCode() + "'," + " AddressName = '" + prpLdangerItemDto.getAddressName() + "'," + " Currency = '" + prpLdangerItemDto.getCurrency() + "'," + " SumPaid = '" + prpLdangerItemDto.getSumPaid() + "'," + " SumFee = '" + prpLdangerItemDto.getSumFee() + "'," + " Flag = '" + prpLdangerItemDto.getFlag() + "'," + " DangerKindShare = '" + prpLdangerItemDto.getDangerKindShare() + "',"
                        + " itemcode = '" + prpLdangerItemDto.getItemcode() + "',"
                        + " itemname = '" + prpLdangerItemDto.getItemname() + "'"
      + " Where "
      + " CertiNo = '" + prpLdangerItemDto.getCertiNo() + "'" + " And "
       + " DangerNo = '" + prpLdangerItemDto.getDangerNo() + "'" + " And "
       + " SerialNo = '" + prpLdangerItemDto.getSerialNo() + "'" + " and "
       + " ClaimADDTimes = '" + prpLdangerItemDto.getClaimADDTimes() + "'";
      logger.debug(debugStatement);
    }
    dbManager.prepareStatement(statement);
    int i=0;

    // Positions 1 to 13 fill the Set list in its order, and positions 14 to 17 fill the Where
    // clause.
    dbManager.setString(++i,prpLdangerItemDto.getRiskCode());
    dbManager.setString(++i,prpLdangerItemDto.getKindFlag());
    // Converted to platform form just as insert does, so stored codes stay in one form.
    dbManager.setString(++i,CodeTransfer.FGKindKodeIn.covrentPlatFormCode(
            prpLdangerItemDto.getKindCode()));
    dbManager.setString(++i,prpLdangerItemDto.getKindName());
    dbManager.setString(++i, prpLdangerItemDto.getPostCode());
    dbManager.setString(++i, prpLdangerItemDto.getAddressName());
    dbManager.setString(++i,prpLdangerItemDto.getCurrency());
    dbManager.setDouble(++i,prpLdangerItemDto.getSumPaid());
    dbManager.setDouble(++i,prpLdangerItemDto.getSumFee());
    dbManager.setString(++i,prpLdangerItemDto.getFlag());
    dbManager.setDouble(++i,prpLdangerItemDto.getDangerKindShare());
    dbManager.setString(++i, prpLdangerItemDto.getItemcode());
    dbManager.setString(++i, prpLdangerItemDto.getItemname());
    // The key values are bound last because the Where placeholders come after all Set
    // placeholders.
    dbManager.setString(++i,prpLdangerItemDto.getCertiNo());
    dbManager.setInt(++i,prpLdangerItemDto.getDangerNo());
    dbManager.setInt(++i,prpLdangerItemDto.getSerialNo());
    dbManager.setInt(++i,prpLdangerItemDto.getClaimADDTimes());
    dbManager.executePreparedUpdate();
    logger.info("DBPrpLdangerItemBase.update() success!");
  }

  /**
  * Description :  find PrpLdangerItem by primary key
  * @param CertiNo,DangerNo,SerialNo,ClaimADDTimes
  * @return prpLdangerItemDto
  * @throws Exception
  */
  public PrpLdangerItemDto findByPrimaryKey(String CertiNo,double DangerNo,double SerialNo,int ClaimADDTimes) throws Exception {
    // The select order matches the read indexes 1 to 17 used below.
    String mainStatement = " Select"
               +" CertiNo, RiskCode, DangerNo, SerialNo, KindFlag, KindCode, KindName, PostCode, AddressName, Currency, SumPaid, SumFee, Flag"+" ,"+" DangerKindShare"
                       +" ,"+" itemcode"
                       +" ,"+" itemname"
                       +" ,"+" ClaimADDTimes"
                       +" From PrpLdangerItem";
    String statement = mainStatement
                       + " Where " + " CertiNo = ?" + " And "
                       + " DangerNo = ?" + " And "
                       + " SerialNo = ?"+ " and"
                       + " ClaimADDTimes = ?";

    PrpLdangerItemDto prpLdangerItemDto = null;

    if(logger.isDebugEnabled()){
      String debugStatement = mainStatement
                            + " Where " + " CertiNo = '" + CertiNo + "'" + " And "
                            + " DangerNo = '" + DangerNo + "'" + " And "
                            + " SerialNo = '" + SerialNo + "'"+" and"
                            + " ClaimADDTimes = '" + ClaimADDTimes + "'";
      logger.debug(debugStatement);
    }
    dbManager.prepareStatement(statement);

    // DangerNo and SerialNo are bound as doubles here, while insert, delete and update bind them
    // as ints.
    dbManager.setString(1,CertiNo);
    dbManager.setDouble(2,DangerNo);
    dbManager.setDouble(3,SerialNo);
    dbManager.setInt(4,ClaimADDTimes);
    ResultSet resultSet = dbManager.executePreparedQuery();

    // Only the first matching row is read; when none matches, the method returns null.
    if (resultSet.next()) {
      prpLdangerItemDto = new PrpLdangerItemDto();

      prpLdangerItemDto.setCertiNo(dbManager.getString(resultSet,1));
      prpLdangerItemDto.setRiskCode(dbManager.getString(resultSet,2));
      prpLdangerItemDto.setDangerNo(dbManager.getInt(resultSet,3));
      prpLdangerItemDto.setSerialNo(dbManager.getInt(resultSet,4));
      prpLdangerItemDto.setKindFlag(dbManager.getString(resultSet,5));
      // The stored platform code is turned back into the DTO form with FGKindKodeOut.
      prpLdangerItemDto.setKindCode(CodeTransfer.FGKindKodeOut.covrentPlatFormCode(dbManager.getString(resultSet,6)));
      prpLdangerItemDto.setKindName(dbManager.getString(resultSet,7));
      prpLdangerItemDto.setPostCode(dbManager.getString(resultSet,8));
      prpLdangerItemDto.setAddressName(dbManager.getString(resultSet,9));
      prpLdangerItemDto.setCurrency(dbManager.getString(resultSet,10));
      prpLdangerItemDto.setSumPaid(dbManager.getDouble(resultSet,11));
      prpLdangerItemDto.setSumFee(dbManager.getDouble(resultSet,12));
      prpLdangerItemDto.setFlag(dbManager.getString(resultSet,13));
      prpLdangerItemDto.setDangerKindShare(dbManager.getDouble(resultSet,14));
      prpLdangerItemDto.setItemcode(dbManager.getString(resultSet,15));
      prpLdangerItemDto.setItemname(dbManager.getString(resultSet,16));
      prpLdangerItemDto.setClaimADDTimes(dbManager.getInt(resultSet,17));

      logger.info("DBPrpLdangerItemBase.findByPrimaryKey() success!");

    } else {
      logger.info("DBPrpLdangerItemBase.findByPrimaryKey() failure!");
    }
    // Closed before returning, so the caller receives only the DTO or null.
    resultSet.close();
    return prpLdangerItemDto;
  }

  /**
  * Description : findByConditions PrpLdangerItem.
  * @param conditions
  * @return resultList
  * @throws Exception
  */
  public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
    // The conditions string is appended after Where unchanged, so the caller must pass a complete,
    // valid expression, for example a comparison on CertiNo.
    String statement = "Select"
       +" CertiNo, RiskCode, DangerNo, SerialNo, KindFlag, KindCode, KindName, PostCode, AddressName, Currency, SumPaid, SumFee, Flag ,"
               +"  DangerKindShare ,"
               +"  itemcode ,"
               +"  itemname ,"
               +"  ClaimADDTimes "
               +"From PrpLdangerItem Where " + conditions;
    logger.debug(statement);

    Collection resultList = new ArrayList();
    PrpLdangerItemDto prpLdangerItemDto = null;

    ResultSet resultSet = dbManager.executeQuery(statement);
    // Counts the rows read on this page; the page ends once it exceeds rowsPerPage.
    int count = 0;
    // Skips earlier pages: with pageNo 3 and rowsPerPage 20, locate moves past 40 rows and the
    // loop returns rows 41 to 60. Pages 0 and 1 start at the first row.
    if (pageNo > 1)
      dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
    while (resultSet.next()) {
      count = count + 1;
      // A pageNo of 0 or below turns the limit off and reads every row; otherwise the loop stops
      // on the first row past rowsPerPage, for example the 21st when rowsPerPage is 20.
      if (pageNo > 0 && count > rowsPerPage)
        break;
      prpLdangerItemDto = new PrpLdangerItemDto();

      prpLdangerItemDto.setCertiNo(dbManager.getString(resultSet,1));
      prpLdangerItemDto.setRiskCode(dbManager.getString(resultSet,2));
      prpLdangerItemDto.setDangerNo(dbManager.getInt(resultSet,3));
      prpLdangerItemDto.setSerialNo(dbManager.getInt(resultSet,4));
      prpLdangerItemDto.setKindFlag(dbManager.getString(resultSet,5));
      // Read-side code conversion, the counterpart of FGKindKodeIn on insert and update.
      prpLdangerItemDto.setKindCode(CodeTransfer.FGKindKodeOut.covrentPlatFormCode(dbManager.getString(resultSet,6)));
      prpLdangerItemDto.setKindName(dbManager.getString(resultSet,7));
      prpLdangerItemDto.setPostCode(dbManager.getString(resultSet,8));
      prpLdangerItemDto.setAddressName(dbManager.getString(resultSet,9));
      prpLdangerItemDto.setCurrency(dbManager.getString(resultSet,10));
      prpLdangerItemDto.setSumPaid(dbManager.getDouble(resultSet,11));
      prpLdangerItemDto.setSumFee(dbManager.getDouble(resultSet,12));
      prpLdangerItemDto.setFlag(dbManager.getString(resultSet,13));
      prpLdangerItemDto.setDangerKindShare(dbManager.getDouble(resultSet,14));
      prpLdangerItemDto.setItemcode(dbManager.getString(resultSet,15));
      prpLdangerItemDto.setItemname(dbManager.getString(resultSet,16));
      prpLdangerItemDto.setClaimADDTimes(dbManager.getInt(resultSet,17));

      resultList.add(prpLdangerItemDto);
    }
    // The result set is closed once the page is collected; an empty match gives an empty list,
    // never null.
    resultSet.close();
    logger.info("DBPrpLdangerItemBase.findByConditions() success!");
    return resultList;
  }

  /**
   * Description : findByConditions PrpLdangerItem.
   * @param conditions
   * @return resultList
   * @throws Exception
   */
   public Collection findByConditions(String conditions) throws Exception {
     // A pageNo of 0 disables paging, so every matching row is returned.
     return findByConditions(conditions,0,0);
   }
   /**
   * Metohd description : delete all by conditions.
   * @param conditions where condition
   * @throws Exception
   */
  public int deleteByConditions(String conditions) throws Exception {
    // Removes every row that matches the caller's expression, using the same appended-Where rule
    // as findByConditions.
    String statement = "Delete From PrpLdangerItem Where " + conditions;
    logger.debug(statement);
    // Returns the number of rows executeUpdate reports as deleted.
    int count = dbManager.executeUpdate(statement);
    logger.info("DBPrpLdangerItemBase.deleteByConditions() success!");
    return count;
  }
  /**
   * Metohd description : get count.
   * @param conditions where condition
   * @throws Exception
   */
  public int getCount(String conditions) throws Exception {
    int count = -1;
    // A count(*) query returns exactly one row, so the unchecked next() below always lands on it.
    String statement = "Select count(*) from PrpLdangerItem Where " + conditions;
    logger.debug(statement);
    ResultSet resultSet = dbManager.executeQuery(statement);
    resultSet.next();
    // Reads the single count column; the initial -1 is always overwritten once the query succeeds.
    count = dbManager.getInt(resultSet, 1);
    resultSet.close();
    logger.info("DBPrpLdangerItemBase.getCount() success!");
    return count;
  }
}
