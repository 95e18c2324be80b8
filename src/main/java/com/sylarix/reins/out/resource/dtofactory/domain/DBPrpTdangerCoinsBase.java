/*
 * Maps rows of the PrpTdangerCoins table to and from PrpTdangerCoinsDto through one shared
 * DBManager. Each method builds its SQL in a StringBuffer and may log a copy at debug level. It
 * then either prepares the statement and binds values by position before executing it, or runs
 * caller-supplied WHERE text as a plain statement. Rows are addressed by ProposalNo, DangerNo and
 * SerialNo. The fifteen columns always appear in one fixed order, and that order sets every bind
 * index and every read index.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpTdangerCoinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no state beyond the manager, so each call stands alone. The insert, update, key delete and
 * key lookup methods use placeholders. The condition-based methods splice the caller's predicate
 * text directly into the SQL.
 */
public class DBPrpTdangerCoinsBase {
  /**
   * Every method prepares or executes on this one manager and binds right after its own
   * prepareStatement call. The prepare, bind and execute steps of one call must therefore not
   * interleave with those of another call on the same manager.
   */
  protected DBManager dbManager = null;

  private static Logger logger = Logger.getLogger(DBPrpTdangerCoinsBase.class);

  /**
   * The manager is stored without a check, so a null one fails only at the first method call, with
   * a NullPointerException.
   */
  public DBPrpTdangerCoinsBase(DBManager dBManager) {
    this.dbManager = dBManager;
  }

  /**
   * 方法描述：插入数据对象
   * @param prpTdangerCoinsDto PrpTdangerCoinsDto
   * @throws Exception
   */
  public void insert(PrpTdangerCoinsDto prpTdangerCoinsDto) throws Exception {
    StringBuffer sql = new StringBuffer(200);

    // The column order here fixes the placeholder indexes bound below. For example, CoinsRate is
    // the eighth column and is bound at index 8.
    sql.append("INSERT INTO PrpTdangerCoins (");
    sql.append("ProposalNo,");
    sql.append("DangerNo,");
    sql.append("SerialNo,");
    sql.append("MainProposalNo,");
    sql.append("CoinsCode,");
    sql.append("CoinsName,");
    sql.append("CoinsType,");
    sql.append("CoinsRate,");
    sql.append("ChiefFlag,");
    sql.append("ProportionFlag,");
    sql.append("Currency,");
    sql.append("CoinsAmount,");
    sql.append("CoinsPremium,");
    sql.append("MiddleCostFee,");
    sql.append("Flag ");
    sql.append(") ");

    // This must run before the placeholders are appended, because it copies sql as it stands and
    // adds literal values instead. String fields are wrapped in quotes and numbers are left bare.
    // The result is only logged and never executed.
    if (logger.isDebugEnabled()) {
      // The capacity is only an initial size hint; the buffer grows if the values make the text
      // longer.
      StringBuffer debugSql = new StringBuffer(sql.length() * 4);
      debugSql.append(sql.toString());
      debugSql.append("VALUES(");

      debugSql.append("'").append(prpTdangerCoinsDto.getProposalNo()).append("',");
      debugSql.append("").append(prpTdangerCoinsDto.getDangerNo()).append(",");
      debugSql.append("").append(prpTdangerCoinsDto.getSerialNo()).append(",");
      debugSql.append("'").append(prpTdangerCoinsDto.getMainProposalNo()).append("',");
      debugSql.append("'").append(prpTdangerCoinsDto.getCoinsCode()).append("',");
      debugSql.append("'").append(prpTdangerCoinsDto.getCoinsName()).append("',");
      debugSql.append("'").append(prpTdangerCoinsDto.getCoinsType()).append("',");
      debugSql.append("").append(prpTdangerCoinsDto.getCoinsRate()).append(",");
      debugSql.append("'").append(prpTdangerCoinsDto.getChiefFlag()).append("',");
      debugSql.append("'").append(prpTdangerCoinsDto.getProportionFlag()).append("',");
      debugSql.append("'").append(prpTdangerCoinsDto.getCurrency()).append("',");
      debugSql.append("").append(prpTdangerCoinsDto.getCoinsAmount()).append(",");
      debugSql.append("").append(prpTdangerCoinsDto.getCoinsPremium()).append(",");
      debugSql.append("").append(prpTdangerCoinsDto.getMiddleCostFee()).append(",");
      debugSql.append("'").append(prpTdangerCoinsDto.getFlag()).append("')");
      logger.debug(debugSql.toString());
    }

    // Fifteen placeholders, one for each column listed above; their count and order must match the
    // bind calls below.
    sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

    dbManager.prepareStatement(sql.toString());

    // Indexes 1 to 15 follow the column list. Strings go through setString, the two key numbers
    // through setInt, and the rate and money fields through setDouble.
    dbManager.setString(1, prpTdangerCoinsDto.getProposalNo());
    dbManager.setInt(2, prpTdangerCoinsDto.getDangerNo());
    dbManager.setInt(3, prpTdangerCoinsDto.getSerialNo());
    dbManager.setString(4, prpTdangerCoinsDto.getMainProposalNo());
    dbManager.setString(5, prpTdangerCoinsDto.getCoinsCode());
    dbManager.setString(6, prpTdangerCoinsDto.getCoinsName());
    dbManager.setString(7, prpTdangerCoinsDto.getCoinsType());
    dbManager.setDouble(8, prpTdangerCoinsDto.getCoinsRate());
    dbManager.setString(9, prpTdangerCoinsDto.getChiefFlag());
    dbManager.setString(10, prpTdangerCoinsDto.getProportionFlag());
    dbManager.setString(11, prpTdangerCoinsDto.getCurrency());
    dbManager.setDouble(12, prpTdangerCoinsDto.getCoinsAmount());
    dbManager.setDouble(13, prpTdangerCoinsDto.getCoinsPremium());
    dbManager.setDouble(14, prpTdangerCoinsDto.getMiddleCostFee());
    dbManager.setString(15, prpTdangerCoinsDto.getFlag());

    dbManager.executePreparedUpdate();
  }

  /**
   * 方法描述：插入数据对象
   * @param prpTdangerCoinsDtoSet 数据集
   * @throws Exception
   */
  public void insertAll(Collection prpTdangerCoinsDtoSet) throws Exception {
    StringBuffer sql = new StringBuffer(200);

    sql.append("INSERT INTO PrpTdangerCoins (");
    sql.append("ProposalNo,");
    sql.append("DangerNo,");
    sql.append("SerialNo,");
    sql.append("MainProposalNo,");
    sql.append("CoinsCode,");
    sql.append("CoinsName,");
    sql.append("CoinsType,");
    sql.append("CoinsRate,");
    sql.append("ChiefFlag,");
    sql.append("ProportionFlag,");
    sql.append("Currency,");
    sql.append("CoinsAmount,");
    sql.append("CoinsPremium,");
    sql.append("MiddleCostFee,");
    sql.append("Flag ");
    sql.append(") ");
    // Unlike insert, the placeholders are appended before logging, so the debug line shows only
    // the template and no row values.
    sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

    if (logger.isDebugEnabled()) {
      logger.debug(sql.toString());
    }

    // The statement is prepared once and reused for every element, so only the bound values change
    // between rows.
    dbManager.prepareStatement(sql.toString());

    // A null collection throws a NullPointerException here. Any element that is not a
    // PrpTdangerCoinsDto throws a ClassCastException at the cast below.
    Iterator iterator = prpTdangerCoinsDtoSet.iterator();
    PrpTdangerCoinsDto prpTdangerCoinsDto = null;

    while (iterator.hasNext()) {
      prpTdangerCoinsDto = (PrpTdangerCoinsDto) iterator.next();

      // The binding is identical to insert, so a column change must be made in both methods.
      dbManager.setString(1, prpTdangerCoinsDto.getProposalNo());
      dbManager.setInt(2, prpTdangerCoinsDto.getDangerNo());
      dbManager.setInt(3, prpTdangerCoinsDto.getSerialNo());
      dbManager.setString(4, prpTdangerCoinsDto.getMainProposalNo());
      dbManager.setString(5, prpTdangerCoinsDto.getCoinsCode());
      dbManager.setString(6, prpTdangerCoinsDto.getCoinsName());
      dbManager.setString(7, prpTdangerCoinsDto.getCoinsType());
      dbManager.setDouble(8, prpTdangerCoinsDto.getCoinsRate());
      dbManager.setString(9, prpTdangerCoinsDto.getChiefFlag());
      dbManager.setString(10, prpTdangerCoinsDto.getProportionFlag());
      dbManager.setString(11, prpTdangerCoinsDto.getCurrency());
      dbManager.setDouble(12, prpTdangerCoinsDto.getCoinsAmount());
      dbManager.setDouble(13, prpTdangerCoinsDto.getCoinsPremium());
      dbManager.setDouble(14, prpTdangerCoinsDto.getMiddleCostFee());
      dbManager.setString(15, prpTdangerCoinsDto.getFlag());

      // Queues the row with its current bindings; the next iteration overwrites the bindings for
      // the following row.
      dbManager.addBatch();
    }

    // All queued rows are sent together once the loop ends. An empty collection queues nothing
    // before this call.
    dbManager.executePreparedUpdateBatch();

  }

  /**
   * 方法描述：按主键删除数据
   * @param argProposalNo 保单或批单号
   * @param argDangerNo 标的号
   * @param argSerialNo 序号
   * @throws Exception
   */
   public void delete(String argProposalNo, int argDangerNo, int argSerialNo)
       throws Exception {
      StringBuffer sql = new StringBuffer(100);

      sql.append("DELETE FROM PrpTdangerCoins ");

      // The debug text is built before WHERE is appended to sql, so it adds its own WHERE clause
      // with the key values written in as literals.
      if (logger.isDebugEnabled()) {
         StringBuffer debugSql = new StringBuffer(sql.length() * 4);
         debugSql.append(sql.toString());
         debugSql.append("WHERE ");

         debugSql.append("ProposalNo=").append("'").append(argProposalNo).append("' AND ");
         debugSql.append("DangerNo=").append("").append(argDangerNo).append(" AND ");
         debugSql.append("SerialNo=").append("").append(argSerialNo).append("");
         logger.debug(debugSql.toString());
      }

      // All three key columns must match, so at most the rows sharing that exact triple are
      // removed.
      sql.append("WHERE ");
      sql.append("ProposalNo = ? And ");
      sql.append("DangerNo = ? And ");
      sql.append("SerialNo = ?");

      dbManager.prepareStatement(sql.toString());

      // Bind order matches the WHERE clause: proposal number as a string, then the two integer
      // keys.
      dbManager.setString(1, argProposalNo);
      dbManager.setInt(2, argDangerNo);
      dbManager.setInt(3, argSerialNo);

      dbManager.executePreparedUpdate();
   }

  /**
   * 方法描述：更新数据对象
   * @param prpTdangerCoinsDto PrpTdangerCoinsDto
   * @throws Exception
   */
  public void update(PrpTdangerCoinsDto prpTdangerCoinsDto) throws Exception {
    StringBuffer sql = new StringBuffer(200);

    // Only the twelve non-key columns appear in SET, so this method can never change ProposalNo,
    // DangerNo or SerialNo. Those columns only select the row.
    sql.append("UPDATE PrpTdangerCoins SET ");
    sql.append("MainProposalNo = ?, ");
    sql.append("CoinsCode = ?, ");
    sql.append("CoinsName = ?, ");
    sql.append("CoinsType = ?, ");
    sql.append("CoinsRate = ?, ");
    sql.append("ChiefFlag = ?, ");
    sql.append("ProportionFlag = ?, ");
    sql.append("Currency = ?, ");
    sql.append("CoinsAmount = ?, ");
    sql.append("CoinsPremium = ?, ");
    sql.append("MiddleCostFee = ?, ");
    sql.append("Flag = ? ");

    // Rebuilds the whole statement, key included, with values inlined for the log. sql itself
    // still lacks its WHERE clause at this point.
    if (logger.isDebugEnabled()) {
      StringBuffer debugSql = new StringBuffer(sql.length() * 4);
      debugSql.append("UPDATE PrpTdangerCoins SET ");
      debugSql.append("MainProposalNo = '" + prpTdangerCoinsDto.getMainProposalNo() + "', ");
      debugSql.append("CoinsCode = '" + prpTdangerCoinsDto.getCoinsCode() + "', ");
      debugSql.append("CoinsName = '" + prpTdangerCoinsDto.getCoinsName() + "', ");
      debugSql.append("CoinsType = '" + prpTdangerCoinsDto.getCoinsType() + "', ");
      debugSql.append("CoinsRate = " + prpTdangerCoinsDto.getCoinsRate() + ", ");
      debugSql.append("ChiefFlag = '" + prpTdangerCoinsDto.getChiefFlag() + "', ");
      debugSql.append("ProportionFlag = '" + prpTdangerCoinsDto.getProportionFlag() + "', ");
      debugSql.append("Currency = '" + prpTdangerCoinsDto.getCurrency() + "', ");
      debugSql.append("CoinsAmount = " + prpTdangerCoinsDto.getCoinsAmount() + ", ");
      debugSql.append("CoinsPremium = " + prpTdangerCoinsDto.getCoinsPremium() + ", ");
      debugSql.append("MiddleCostFee = " + prpTdangerCoinsDto.getMiddleCostFee() + ", ");
      debugSql.append("Flag = '" + prpTdangerCoinsDto.getFlag() + "' ");
      debugSql.append("WHERE ");

      debugSql.append("ProposalNo=").append("'").append(prpTdangerCoinsDto.getProposalNo()).append("' AND ");
      debugSql.append("DangerNo=").append("").append(prpTdangerCoinsDto.getDangerNo()).append(" AND ");
      debugSql.append("SerialNo=").append("").append(prpTdangerCoinsDto.getSerialNo()).append("");
      logger.debug(debugSql.toString());
    }

    sql.append("WHERE ");
    sql.append("ProposalNo = ? And ");
    sql.append("DangerNo = ? And ");
    sql.append("SerialNo = ?");

    // Parameters 1 to 12 follow the SET order and 13 to 15 the WHERE key. Inserting a SET column
    // therefore shifts the key indexes.
    dbManager.prepareStatement(sql.toString());

    //基本属性
    dbManager.setString(1, prpTdangerCoinsDto.getMainProposalNo());
    dbManager.setString(2, prpTdangerCoinsDto.getCoinsCode());
    dbManager.setString(3, prpTdangerCoinsDto.getCoinsName());
    dbManager.setString(4, prpTdangerCoinsDto.getCoinsType());
    dbManager.setDouble(5, prpTdangerCoinsDto.getCoinsRate());
    dbManager.setString(6, prpTdangerCoinsDto.getChiefFlag());
    dbManager.setString(7, prpTdangerCoinsDto.getProportionFlag());
    dbManager.setString(8, prpTdangerCoinsDto.getCurrency());
    dbManager.setDouble(9, prpTdangerCoinsDto.getCoinsAmount());
    dbManager.setDouble(10, prpTdangerCoinsDto.getCoinsPremium());
    dbManager.setDouble(11, prpTdangerCoinsDto.getMiddleCostFee());
    dbManager.setString(12, prpTdangerCoinsDto.getFlag());

    //Where后字段
    dbManager.setString(13, prpTdangerCoinsDto.getProposalNo());
    dbManager.setInt(14, prpTdangerCoinsDto.getDangerNo());
    dbManager.setInt(15, prpTdangerCoinsDto.getSerialNo());

    // If no row has this key, the UPDATE matches nothing and no row changes.
    dbManager.executePreparedUpdate();
  }

  /**
   * 方法描述：按主键查询数据对象
   * @param argProposalNo 保单或批单号
   * @param argDangerNo 标的号
   * @param argSerialNo 序号
   * @return PrpTdangerCoinsDto
   * @throws Exception
   */
  public PrpTdangerCoinsDto findByPrimaryKey(String argProposalNo, int argDangerNo, int argSerialNo)throws Exception {
    StringBuffer sql = new StringBuffer(200);

    sql.append("SELECT ");
    sql.append("ProposalNo,");
    sql.append("DangerNo,");
    sql.append("SerialNo,");
    sql.append("MainProposalNo,");
    sql.append("CoinsCode,");
    sql.append("CoinsName,");
    sql.append("CoinsType,");
    sql.append("CoinsRate,");
    sql.append("ChiefFlag,");
    sql.append("ProportionFlag,");
    sql.append("Currency,");
    sql.append("CoinsAmount,");
    sql.append("CoinsPremium,");
    sql.append("MiddleCostFee,");
    sql.append("Flag ");
    // The SELECT order matches the read indexes below, from 1 for ProposalNo to 15 for Flag.
    sql.append("FROM PrpTdangerCoins ");

    if (logger.isDebugEnabled()) {
      StringBuffer debugSql = new StringBuffer(sql.length() * 4);
      debugSql.append(sql.toString());
      debugSql.append("WHERE ");

      debugSql.append("ProposalNo=").append("'").append(argProposalNo).append("' AND ");
      debugSql.append("DangerNo=").append("").append(argDangerNo).append(" AND ");
      debugSql.append("SerialNo=").append("").append(argSerialNo).append("");
      logger.debug(debugSql.toString());
    }

    sql.append("WHERE ");
    sql.append("ProposalNo = ? And ");
    sql.append("DangerNo = ? And ");
    sql.append("SerialNo = ?");

    dbManager.prepareStatement(sql.toString());

    dbManager.setString(1, argProposalNo);
    dbManager.setInt(2, argDangerNo);
    dbManager.setInt(3, argSerialNo);

    ResultSet resultSet = dbManager.executePreparedQuery();

    PrpTdangerCoinsDto prpTdangerCoinsDto = null;

    // Only the first row is mapped. When no row matches, the method logs at info level and returns
    // null, so callers must check for null.
    if (resultSet.next()) {
      prpTdangerCoinsDto = new PrpTdangerCoinsDto();

      prpTdangerCoinsDto.setProposalNo(dbManager.getString(resultSet, 1));
      prpTdangerCoinsDto.setDangerNo(dbManager.getInt(resultSet, 2));
      prpTdangerCoinsDto.setSerialNo(dbManager.getInt(resultSet, 3));
      prpTdangerCoinsDto.setMainProposalNo(dbManager.getString(resultSet, 4));
      prpTdangerCoinsDto.setCoinsCode(dbManager.getString(resultSet, 5));
      prpTdangerCoinsDto.setCoinsName(dbManager.getString(resultSet, 6));
      prpTdangerCoinsDto.setCoinsType(dbManager.getString(resultSet, 7));
      prpTdangerCoinsDto.setCoinsRate(dbManager.getDouble(resultSet, 8));
      prpTdangerCoinsDto.setChiefFlag(dbManager.getString(resultSet, 9));
      prpTdangerCoinsDto.setProportionFlag(dbManager.getString(resultSet, 10));
      prpTdangerCoinsDto.setCurrency(dbManager.getString(resultSet, 11));
      prpTdangerCoinsDto.setCoinsAmount(dbManager.getDouble(resultSet, 12));
      prpTdangerCoinsDto.setCoinsPremium(dbManager.getDouble(resultSet, 13));
      prpTdangerCoinsDto.setMiddleCostFee(dbManager.getDouble(resultSet, 14));
      prpTdangerCoinsDto.setFlag(dbManager.getString(resultSet, 15));
    } else {
      logger.info("DBPrpTdangerCoinsBase.findByPrimaryKey() failure!");
    }
    // Closed on both the found and not-found paths before the result is returned.
    resultSet.close();
    return prpTdangerCoinsDto;
  }

  /**
   * 方法描述：按条件Conditions查询数据对象
   * @param conditions String
   * @param pageNo int
   * @param rowsPerPage int
   * @return Collection
   * @throws Exception
   */
  public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
    StringBuffer sql = new StringBuffer(200);

    sql.append("SELECT ");
    sql.append("ProposalNo,");
    sql.append("DangerNo,");
    sql.append("SerialNo,");
    sql.append("MainProposalNo,");
    sql.append("CoinsCode,");
    sql.append("CoinsName,");
    sql.append("CoinsType,");
    sql.append("CoinsRate,");
    sql.append("ChiefFlag,");
    sql.append("ProportionFlag,");
    sql.append("Currency,");
    sql.append("CoinsAmount,");
    sql.append("CoinsPremium,");
    sql.append("MiddleCostFee,");
    sql.append("Flag ");
    sql.append("FROM PrpTdangerCoins WHERE ");
    // The conditions text is appended verbatim after WHERE, so it must be a complete predicate
    // such as DangerNo = 1. It is not bound as a parameter.
    sql.append(conditions);

    if (logger.isDebugEnabled()) {
      logger.debug(sql.toString());
    }

    // Run as a plain statement with no placeholders, so nothing is bound.
    ResultSet resultSet = dbManager.executeQuery(sql.toString());

    int count = 0;

    // Pages are numbered from 1. Page 3 with 10 rows per page passes the offset 10 * (3 - 1) = 20
    // to locate, and page 1 or lower passes no offset.
    if (pageNo > 1) {
      dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
    }

    // The page size is used as the initial capacity. A negative rowsPerPage makes the ArrayList
    // constructor throw an IllegalArgumentException.
    Collection PrpTdangerCoinsSet = new ArrayList(rowsPerPage);

    PrpTdangerCoinsDto prpTdangerCoinsDto = null;

    while (resultSet.next()) {
      count++;

      // With pageNo above 0, count is raised before this test, so for 10 rows per page rows 1 to
      // 10 are mapped and the eleventh is read but dropped. With pageNo 0 or below there is no
      // limit, and every remaining row is mapped.
      if (pageNo > 0) {
        if (count > rowsPerPage)
          break;
      }

      prpTdangerCoinsDto = new PrpTdangerCoinsDto();

      prpTdangerCoinsDto.setProposalNo(dbManager.getString(resultSet, 1));
      prpTdangerCoinsDto.setDangerNo(dbManager.getInt(resultSet, 2));
      prpTdangerCoinsDto.setSerialNo(dbManager.getInt(resultSet, 3));
      prpTdangerCoinsDto.setMainProposalNo(dbManager.getString(resultSet, 4));
      prpTdangerCoinsDto.setCoinsCode(dbManager.getString(resultSet, 5));
      prpTdangerCoinsDto.setCoinsName(dbManager.getString(resultSet, 6));
      prpTdangerCoinsDto.setCoinsType(dbManager.getString(resultSet, 7));
      prpTdangerCoinsDto.setCoinsRate(dbManager.getDouble(resultSet, 8));
      prpTdangerCoinsDto.setChiefFlag(dbManager.getString(resultSet, 9));
      prpTdangerCoinsDto.setProportionFlag(dbManager.getString(resultSet, 10));
      prpTdangerCoinsDto.setCurrency(dbManager.getString(resultSet, 11));
      prpTdangerCoinsDto.setCoinsAmount(dbManager.getDouble(resultSet, 12));
      prpTdangerCoinsDto.setCoinsPremium(dbManager.getDouble(resultSet, 13));
      prpTdangerCoinsDto.setMiddleCostFee(dbManager.getDouble(resultSet, 14));
      prpTdangerCoinsDto.setFlag(dbManager.getString(resultSet, 15));

      PrpTdangerCoinsSet.add(prpTdangerCoinsDto);

    }

    // The result set is closed before returning; the DTOs already hold copies of the column
    // values.
    resultSet.close();

    return PrpTdangerCoinsSet;
  }

  /**
   * 方法描述：按条件Conditions查询数据对象
   * @param conditions String
   * @return Collection
   * @throws Exception
   */
  public Collection findByConditions(String conditions) throws Exception {
    // Page 0 with size 0 skips both the offset and the row limit, so every matching row is
    // returned.
    return this.findByConditions(conditions, 0, 0);
  }

  /**
   * 方法描述：按条件Conditions删除数据对象
   * @param conditions String
   * @return int
   * @throws Exception
   */
  public int deleteByConditions(String conditions) throws Exception {
    StringBuffer sql = new StringBuffer(100);

    // As with findByConditions, the caller's text becomes the whole WHERE predicate.
    sql.append("DELETE FROM PrpTdangerCoins WHERE ");
    sql.append(conditions);

    if (logger.isDebugEnabled()) {
      logger.debug(sql.toString());
    }

    // Returns the number of rows the manager reports as deleted.
    int number = dbManager.executeUpdate(sql.toString());

    return number;
  }

  /**
   * 方法描述：按条件Conditions查询数据库记录数
   * @param conditions String
   * @return int
   * @throws Exception
   */
  public int getCount(String conditions) throws Exception {
    // The -1 is always overwritten, because the read below runs unconditionally.
    int count = -1;

    StringBuffer sql = new StringBuffer(100);

    sql.append("SELECT count(*) FROM PrpTdangerCoins WHERE ");
    sql.append(conditions);

    if (logger.isDebugEnabled()) {
      logger.debug(sql.toString());
    }

    ResultSet resultSet = dbManager.executeQuery(sql.toString());

    // SELECT count(*) without GROUP BY always yields exactly one row, even when nothing matches;
    // in that case the count read is 0.
    resultSet.next();

    count = dbManager.getInt(resultSet, 1);

    resultSet.close();

    return count;
  }

}
