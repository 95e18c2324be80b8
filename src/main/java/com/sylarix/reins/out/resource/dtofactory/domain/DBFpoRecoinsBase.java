/*
 * Maps rows of the FpoRecoins table to and from FpoRecoinsDto objects through a DBManager passed
 * in at construction. Each method builds its SQL in a StringBuffer and may log a debug form of it.
 * It then either prepares the statement, binds values by 1-based position and executes, or, for
 * the condition-based methods, runs the text directly. The twelve columns always appear in one
 * fixed order, so bind positions in the writers and read positions in the finders line up with
 * that list. Single rows are addressed by the pair ReendorNo and CoinsCode.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FpoRecoinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Database Access Resource Operation Class: FpoRecoins
 */

public class DBFpoRecoinsBase {
  /**
   * 数据库连接
   */
  protected DBManager dbManager = null;
  /**
   * 日志管理
   */
  private static Logger logger = Logger.getLogger(DBFpoRecoinsBase.class);

  /**
   * 构造函数
   * @param dbManager
   */
  public DBFpoRecoinsBase(DBManager dbManager) {
    // Every method issues its statements on this one dbManager, which is kept as given and never
    // replaced here, so connection and transaction handling belong to whoever created it.
    this.dbManager = dbManager;
  }

  /**
   * 插入新的记录
   * @param fpoRecoinsDto
   * @throws Exception
   */

  public void insert(FpoRecoinsDto fpoRecoinsDto) throws Exception {
    // Writes one row from the DTO; the column list built here fixes the meaning of bind positions
    // 1 to 12 below.
    StringBuffer strBuf = new StringBuffer(200);

    strBuf.append("INSERT INTO FpoRecoins (");
    strBuf.append("ReendorNo,");
    strBuf.append("RepolicyNo,");
    strBuf.append("CoinsType,");
    strBuf.append("CoinsCode,");
    strBuf.append("CoinsName,");
    strBuf.append("ShareRate,");
    strBuf.append("RetentionRate,");
    strBuf.append("RetentionFlag,");
    strBuf.append("TtyShareRate,");
    strBuf.append("FacShareRate,");
    strBuf.append("PayCode,");
    strBuf.append("PayName ");
    strBuf.append(") ");
    //如果Debug生成语句
    if (logger.isDebugEnabled()) {
      // This buffer only feeds the debug log, with values pasted between quotes for readability,
      // while the executed statement uses placeholders. A value containing a quote therefore
      // changes the logged text but not what is stored. The length times four is only a starting
      // capacity, and the buffer grows as needed.
      StringBuffer debugBuf = new StringBuffer(strBuf.length()*4);
      debugBuf.append(strBuf);
      debugBuf.append("VALUES(");
      debugBuf.append("'").append(fpoRecoinsDto.getReendorNo()).append("',");
      debugBuf.append("'").append(fpoRecoinsDto.getRepolicyNo()).append("',");
      debugBuf.append("'").append(fpoRecoinsDto.getCoinsType()).append("',");
      debugBuf.append("'").append(fpoRecoinsDto.getCoinsCode()).append("',");
      debugBuf.append("'").append(fpoRecoinsDto.getCoinsName()).append("',");
      debugBuf.append("").append(fpoRecoinsDto.getShareRate()).append(",");
      debugBuf.append("").append(fpoRecoinsDto.getRetentionRate()).append(",");
      debugBuf.append("'").append(fpoRecoinsDto.getRetentionFlag()).append("',");
      debugBuf.append("").append(fpoRecoinsDto.getTtyShareRate()).append(",");
      debugBuf.append("").append(fpoRecoinsDto.getFacShareRate()).append(",");
      debugBuf.append("'").append(fpoRecoinsDto.getPayCode()).append("',");
      debugBuf.append("'").append(fpoRecoinsDto.getPayName()).append("')");

      logger.debug(debugBuf.toString());
    }
    //生成插入语句
    strBuf.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");
    // Prepare must come before the setString and setDouble calls, since they bind into the
    // statement it creates.
    dbManager.prepareStatement(strBuf.toString());
    dbManager.setString(1,fpoRecoinsDto.getReendorNo());
    dbManager.setString(2,fpoRecoinsDto.getRepolicyNo());
    dbManager.setString(3,fpoRecoinsDto.getCoinsType());
    dbManager.setString(4,fpoRecoinsDto.getCoinsCode());
    dbManager.setString(5,fpoRecoinsDto.getCoinsName());
    // Positions 6, 7, 9 and 10 are the rate columns and are bound as doubles; all other positions
    // are strings.
    dbManager.setDouble(6,fpoRecoinsDto.getShareRate());
    dbManager.setDouble(7,fpoRecoinsDto.getRetentionRate());
    dbManager.setString(8,fpoRecoinsDto.getRetentionFlag());
    dbManager.setDouble(9,fpoRecoinsDto.getTtyShareRate());
    dbManager.setDouble(10,fpoRecoinsDto.getFacShareRate());
    dbManager.setString(11,fpoRecoinsDto.getPayCode());
    dbManager.setString(12,fpoRecoinsDto.getPayName());
    //执行Insert操作
    dbManager.executePreparedUpdate();
  }

  /**
   * 批量插入记录
   * @param collection
   * @throws Exception
   */

  public void insertAll(Collection collection) throws Exception {
    // Uses the same SQL as insert, but one prepared statement is reused for every element, and
    // only the placeholder text is logged, never the values.
    StringBuffer strBuf = new StringBuffer(200);

    strBuf.append("INSERT INTO FpoRecoins (");
    strBuf.append("ReendorNo,");
    strBuf.append("RepolicyNo,");
    strBuf.append("CoinsType,");
    strBuf.append("CoinsCode,");
    strBuf.append("CoinsName,");
    strBuf.append("ShareRate,");
    strBuf.append("RetentionRate,");
    strBuf.append("RetentionFlag,");
    strBuf.append("TtyShareRate,");
    strBuf.append("FacShareRate,");
    strBuf.append("PayCode,");
    strBuf.append("PayName ");
    strBuf.append(") ");
    //生成插入语句
    strBuf.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");
    if (logger.isDebugEnabled()) {
      logger.debug(strBuf.toString());
    }
    dbManager.prepareStatement(strBuf.toString());
    //设置批量更新变量
    Iterator i = collection.iterator();
    while (i.hasNext()) {
      // Every element must be a FpoRecoinsDto, otherwise the cast throws ClassCastException
      // partway through, after earlier elements were already added to the batch.
      FpoRecoinsDto fpoRecoinsDto = (FpoRecoinsDto) i.next();
      dbManager.setString(1,fpoRecoinsDto.getReendorNo());
      dbManager.setString(2,fpoRecoinsDto.getRepolicyNo());
      dbManager.setString(3,fpoRecoinsDto.getCoinsType());
      dbManager.setString(4,fpoRecoinsDto.getCoinsCode());
      dbManager.setString(5,fpoRecoinsDto.getCoinsName());
      dbManager.setDouble(6,fpoRecoinsDto.getShareRate());
      dbManager.setDouble(7,fpoRecoinsDto.getRetentionRate());
      dbManager.setString(8,fpoRecoinsDto.getRetentionFlag());
      dbManager.setDouble(9,fpoRecoinsDto.getTtyShareRate());
      dbManager.setDouble(10,fpoRecoinsDto.getFacShareRate());
      dbManager.setString(11,fpoRecoinsDto.getPayCode());
      dbManager.setString(12,fpoRecoinsDto.getPayName());
      // Parameters are rebound for each element and then queued; nothing reaches the table until
      // the single batch execution after the loop. For a collection of three DTOs, three parameter
      // sets are queued and sent together.
      dbManager.addBatch();
    }
    //执行Insert批量操作
    dbManager.executePreparedUpdateBatch();
  }
  /**
   * 删除记录
   * @param reendorNo String
   * @param coinsCode String
   * @throws Exception
   */

  public void delete(String reendorNo, String coinsCode) throws Exception {
    // Removes the rows matching both reendorNo and coinsCode.
    StringBuffer strBuf = new StringBuffer(100);
    strBuf.append("DELETE FROM FpoRecoins ");
    //如果Debug生成语句
    if (logger.isDebugEnabled()) {
      StringBuffer debugBuf = new StringBuffer(strBuf.length()*4);
      debugBuf.append(strBuf);
      debugBuf.append("WHERE ");
      debugBuf.append("ReendorNo=").append("'").append(reendorNo).append("' AND ");
      debugBuf.append("CoinsCode=").append("'").append(coinsCode).append("'");

      logger.debug(debugBuf.toString());
    }
    // WHERE is appended only after the debug copy was taken, so the real statement gets
    // placeholders while the log gets the quoted values.
    strBuf.append("WHERE ");
    strBuf.append("ReendorNo = ? And ");
    strBuf.append("CoinsCode = ?");
    dbManager.prepareStatement(strBuf.toString());
    dbManager.setString(1,reendorNo);
    dbManager.setString(2,coinsCode);
    //执行Delete操作
    dbManager.executePreparedUpdate();
  }
  /**
   * 更新记录
   * @param fpoRecoinsDto
   * @throws Exception
   */

  public void update(FpoRecoinsDto fpoRecoinsDto) throws Exception {
    // The SET list leaves out ReendorNo and CoinsCode; those two select the row and cannot be
    // changed through this method.
    StringBuffer strBuf = new StringBuffer(200);
    strBuf.append("UPDATE FpoRecoins SET ");
    strBuf.append("RepolicyNo = ?, ");
    strBuf.append("CoinsType = ?, ");
    strBuf.append("CoinsName = ?, ");
    strBuf.append("ShareRate = ?, ");
    strBuf.append("RetentionRate = ?, ");
    strBuf.append("RetentionFlag = ?, ");
    strBuf.append("TtyShareRate = ?, ");
    strBuf.append("FacShareRate = ?, ");
    strBuf.append("PayCode = ?, ");
    strBuf.append("PayName = ? ");
    //如果Debug生成语句
    if (logger.isDebugEnabled()) {
      StringBuffer debugBuf = new StringBuffer(strBuf.length()*4);
      debugBuf.append(strBuf);
      debugBuf.append("WHERE ");
      debugBuf.append("ReendorNo=").append("'").append(fpoRecoinsDto.getReendorNo()).append("' AND ");
      debugBuf.append("CoinsCode=").append("'").append(fpoRecoinsDto.getCoinsCode()).append("'");

      logger.debug(debugBuf.toString());
    }
    strBuf.append("WHERE ");
    strBuf.append("ReendorNo = ? And ");
    strBuf.append("CoinsCode = ?");
    dbManager.prepareStatement(strBuf.toString());
    // Bind order follows the SET list (positions 1 to 10) and then the WHERE clause, so the two
    // key values go last at 11 and 12. Reordering the SET columns requires renumbering these
    // calls.
    dbManager.setString(1,fpoRecoinsDto.getRepolicyNo());
    dbManager.setString(2,fpoRecoinsDto.getCoinsType());
    dbManager.setString(3,fpoRecoinsDto.getCoinsName());
    dbManager.setDouble(4,fpoRecoinsDto.getShareRate());
    dbManager.setDouble(5,fpoRecoinsDto.getRetentionRate());
    dbManager.setString(6,fpoRecoinsDto.getRetentionFlag());
    dbManager.setDouble(7,fpoRecoinsDto.getTtyShareRate());
    dbManager.setDouble(8,fpoRecoinsDto.getFacShareRate());
    dbManager.setString(9,fpoRecoinsDto.getPayCode());
    dbManager.setString(10,fpoRecoinsDto.getPayName());
    dbManager.setString(11,fpoRecoinsDto.getReendorNo());
    dbManager.setString(12,fpoRecoinsDto.getCoinsCode());
    //执行Update操作
    dbManager.executePreparedUpdate();
  }
  /**
   * 根据主键查找记录
   * @param reendorNo String
   * @param coinsCode String
   * @return FpoRecoinsDto
   * @throws Exception
   */

  public FpoRecoinsDto findByPrimaryKey(String reendorNo, String coinsCode) throws
      Exception {
    // Returns the row for the given pair, or null when no row matches.
    StringBuffer strBuf = new StringBuffer(200);
    strBuf.append("SELECT ");
    strBuf.append("ReendorNo,");
    strBuf.append("RepolicyNo,");
    strBuf.append("CoinsType,");
    strBuf.append("CoinsCode,");
    strBuf.append("CoinsName,");
    strBuf.append("ShareRate,");
    strBuf.append("RetentionRate,");
    strBuf.append("RetentionFlag,");
    strBuf.append("TtyShareRate,");
    strBuf.append("FacShareRate,");
    strBuf.append("PayCode,");
    strBuf.append("PayName ");
    strBuf.append("FROM FpoRecoins ");
    //如果Debug生成语句
    if (logger.isDebugEnabled()) {
      StringBuffer debugBuf = new StringBuffer(strBuf.length()*4);
      debugBuf.append(strBuf);
      debugBuf.append("WHERE ");
      debugBuf.append("ReendorNo=").append("'").append(reendorNo).append("' AND ");
      debugBuf.append("CoinsCode=").append("'").append(coinsCode).append("'");

      logger.debug(debugBuf.toString());
    }
    strBuf.append("WHERE ");
    strBuf.append("ReendorNo = ? And ");
    strBuf.append("CoinsCode = ?");
    dbManager.prepareStatement(strBuf.toString());
    dbManager.setString(1,reendorNo);
    dbManager.setString(2,coinsCode);
    //执行Select操作
    ResultSet resultSet = dbManager.executePreparedQuery();
    //记录转换
    FpoRecoinsDto fpoRecoinsDto = null;
    //只获取一条数据
    if (resultSet.next()) {
      // Only the first row is read. Read positions match the SELECT column order, with 6, 7, 9 and
      // 10 read as doubles.
      fpoRecoinsDto = new FpoRecoinsDto();
      fpoRecoinsDto.setReendorNo(dbManager.getString(resultSet,1));
      fpoRecoinsDto.setRepolicyNo(dbManager.getString(resultSet,2));
      fpoRecoinsDto.setCoinsType(dbManager.getString(resultSet,3));
      fpoRecoinsDto.setCoinsCode(dbManager.getString(resultSet,4));
      fpoRecoinsDto.setCoinsName(dbManager.getString(resultSet,5));
      fpoRecoinsDto.setShareRate(dbManager.getDouble(resultSet,6));
      fpoRecoinsDto.setRetentionRate(dbManager.getDouble(resultSet,7));
      fpoRecoinsDto.setRetentionFlag(dbManager.getString(resultSet,8));
      fpoRecoinsDto.setTtyShareRate(dbManager.getDouble(resultSet,9));
      fpoRecoinsDto.setFacShareRate(dbManager.getDouble(resultSet,10));
      fpoRecoinsDto.setPayCode(dbManager.getString(resultSet,11));
      fpoRecoinsDto.setPayName(dbManager.getString(resultSet,12));
    } else {
      // A missing row is only logged at info level, not thrown, so the caller must handle the null
      // result.
      logger.info("DBFpoRecoinsBase.findByPrimaryKey() failure!");
    }
    //释放连接资源
    resultSet.close();
    return fpoRecoinsDto;
  }

  /**
   * 根据指定条件查詢并分页显示记录
   * @param conditions String
   * @param curPage int
   * @param pageSize int
   * @return Collection
   * @throws Exception
   */

  public Collection findByConditions(String conditions, int curPage, int pageSize) throws
      Exception {
    // Returns rows matching a caller-written predicate, optionally limited to one page of them.
    StringBuffer strBuf = new StringBuffer(200);
    strBuf.append("SELECT ");
    strBuf.append("ReendorNo,");
    strBuf.append("RepolicyNo,");
    strBuf.append("CoinsType,");
    strBuf.append("CoinsCode,");
    strBuf.append("CoinsName,");
    strBuf.append("ShareRate,");
    strBuf.append("RetentionRate,");
    strBuf.append("RetentionFlag,");
    strBuf.append("TtyShareRate,");
    strBuf.append("FacShareRate,");
    strBuf.append("PayCode,");
    strBuf.append("PayName ");
    strBuf.append("FROM FpoRecoins WHERE ");
    // conditions is appended verbatim after WHERE, so it must be a complete, non-empty predicate
    // in SQL syntax.
    strBuf.append(conditions);
    //如果Debug生成语句
    if (logger.isDebugEnabled()) {
      logger.debug(strBuf.toString());
    }
    //执行Select操作
    ResultSet resultSet = dbManager.executeQuery(strBuf.toString());
    // Counts rows read after the cursor has been positioned, so the loop can stop once a page is
    // full.
    int recordCount = 0;
    //设置游标
    if (curPage > 1) {
      // For pages after the first, dbManager.locate is given the offset pageSize times (curPage -
      // 1). For curPage 3 and pageSize 10 that offset is 20.
      dbManager.locate(resultSet, (pageSize * (curPage - 1)));
    }
    //记录转换
    Collection agentSubinfoCol = new ArrayList(pageSize);
    FpoRecoinsDto fpoRecoinsDto = null;
    //过滤二次抽取需要的记录
    while (resultSet.next()) {
      recordCount++;
      // When curPage is above zero, the loop stops once the row count passes pageSize. For
      // pageSize 10, the 11th row sets recordCount to 11 and breaks without being added, so 10
      // DTOs are returned. When curPage is 0 this test is never true, and every remaining row is
      // collected.
      if (curPage > 0 && recordCount > pageSize) {
        break;
      }
      fpoRecoinsDto = new FpoRecoinsDto();
      fpoRecoinsDto.setReendorNo(dbManager.getString(resultSet,1));
      fpoRecoinsDto.setRepolicyNo(dbManager.getString(resultSet,2));
      fpoRecoinsDto.setCoinsType(dbManager.getString(resultSet,3));
      fpoRecoinsDto.setCoinsCode(dbManager.getString(resultSet,4));
      fpoRecoinsDto.setCoinsName(dbManager.getString(resultSet,5));
      fpoRecoinsDto.setShareRate(dbManager.getDouble(resultSet,6));
      fpoRecoinsDto.setRetentionRate(dbManager.getDouble(resultSet,7));
      fpoRecoinsDto.setRetentionFlag(dbManager.getString(resultSet,8));
      fpoRecoinsDto.setTtyShareRate(dbManager.getDouble(resultSet,9));
      fpoRecoinsDto.setFacShareRate(dbManager.getDouble(resultSet,10));
      fpoRecoinsDto.setPayCode(dbManager.getString(resultSet,11));
      fpoRecoinsDto.setPayName(dbManager.getString(resultSet,12));
      agentSubinfoCol.add(fpoRecoinsDto);
    }
    //释放连接资源
    resultSet.close();
    // The list holds at most pageSize DTOs when paging. It may be empty but is never null.
    return agentSubinfoCol;
  }

  /**
   * 根据指定条件查詢没有分页显示记录
   * @param conditions String
   * @return Collection
   * @throws Exception
   */

  public Collection findByConditions(String conditions) throws Exception {
    // Passing curPage 0 skips both the cursor positioning and the page limit, so all matching rows
    // come back. pageSize 0 only sets the list's starting capacity.
    return findByConditions(conditions, 0, 0);
  }

  /**
   * 根据指定条件物理删除相关记录
   * @param conditions String
   * @return int
   * @throws Exception
   */

  public int deleteByConditions(String conditions) throws Exception {
    // Deletes every row matching the raw conditions text, appended as is, and returns the affected
    // row count reported by dbManager.executeUpdate.
    StringBuffer strBuf = new StringBuffer(100);
    strBuf.append("DELETE FROM FpoRecoins WHERE ");
    strBuf.append(conditions);
    //如果Debug生成语句
    if (logger.isDebugEnabled()) {
      logger.debug(strBuf.toString());
    }
    //执行Delete操作
    int nDelNum = dbManager.executeUpdate(strBuf.toString());
    return nDelNum;

  }

  /**
   * 获取总记录并返回
   * @param conditions String
   * @return int
   * @throws Exception
   */
  public int getCount(String conditions) throws Exception {
    // -1 is only a starting value; the count read below overwrites it.
    int nCount = -1;
    StringBuffer strBuf = new StringBuffer(100);
    strBuf.append("SELECT count(*) FROM FpoRecoins WHERE ");
    strBuf.append(conditions);
    //如果Debug生成语句
    if (logger.isDebugEnabled()) {
      logger.debug(strBuf.toString());
    }
    //执行Select操作
    ResultSet resultSet = dbManager.executeQuery(strBuf.toString());
    // SELECT count(*) without GROUP BY yields exactly one row, so the result of next() is not
    // checked before column 1 is read.
    resultSet.next();
    nCount = dbManager.getInt(resultSet,1);
    resultSet.close();
    return nCount;
  }
}
