/*
 * Reads and writes rows of the FpiRecoins table as FpiRecoinsDto objects over the DBManager
 * supplied to the constructor. Insert and the key-based delete, update and findByPrimaryKey use
 * fixed placeholder SQL: prepareStatement, then positional setString or setDouble calls, then
 * executePreparedUpdate or executePreparedQuery. Each method must keep that order because the
 * prepared statement lives on the shared DBManager. The condition-based finder, delete and count
 * splice caller SQL after Where and run it unprepared. Rows are keyed by ReendorNo and SerialNo;
 * SerialNo and ShareRate travel as doubles and the other eight columns as strings.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.reins.in.dto.domain.FpiRecoinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFpiRecoinsBase
{
  /**
   * Handed in by the constructor and reused by every method and by DBFpiRecoins. Each prepared
   * call must run its prepare, set and execute steps on it without another prepare in between.
   */
  protected DBManager dbManager = null;
  private static Logger logger = Logger.getLogger(DBFpiRecoinsBase.class);

  public DBFpiRecoinsBase(DBManager dbManager)
  {
    this.dbManager = dbManager;
  }

  /**
   * 插入一个FpiRecoinsDtoDto对象
   *
   * @param fpiRecoinsDto  要插入的数据存放在FpiRecoinsDto中
   * @exception Exception
   * @return void
   */
  public void insert(FpiRecoinsDto fpiRecoinsDto) throws Exception
  {
    // This ten-column list sets the bind order, from ReendorNo at 1 to Flag at 10, with SerialNo
    // at 5 and ShareRate at 9. The debug text reuses the same list with quoted literals.
    String mainStatement =
          " Insert Into FpiRecoins ( ReendorNo, RepolicyNo, YourEndorNo, YourPolicyNo, SerialNo, CoinsType, CoinsCode, CoinsName, ShareRate, Flag)";
          String statement = mainStatement + " values(?,?,?,?,?,?,?,?,?,?)";
    // Guarded so the literal copy is built only when debug output is enabled. It goes to the log
    // and is never executed.
    if( logger.isDebugEnabled())
    {
      String debugStatement =
          mainStatement + " values(" +
              "'" + fpiRecoinsDto.getReendorNo() + "'," +
              "'" + fpiRecoinsDto.getRepolicyNo() + "'," +
              "'" + fpiRecoinsDto.getYourEndorNo() + "'," +
              "'" + fpiRecoinsDto.getYourPolicyNo() + "'," +
              "'" + fpiRecoinsDto.getSerialNo() + "'," +
              "'" + fpiRecoinsDto.getCoinsType() + "'," +
              "'" + fpiRecoinsDto.getCoinsCode() + "'," +
              "'" + fpiRecoinsDto.getCoinsName() + "'," +
              "'" + fpiRecoinsDto.getShareRate() + "'," +
              "'" + fpiRecoinsDto.getFlag() + "')";
      logger.debug(debugStatement);

    }
    // Positions 1 to 10 must match the column list. Only SerialNo and ShareRate use setDouble, so
    // adding or reordering columns means renumbering every call here.
    dbManager.prepareStatement(statement);
        dbManager.setString(1, fpiRecoinsDto.getReendorNo());
        dbManager.setString(2, fpiRecoinsDto.getRepolicyNo());
        dbManager.setString(3, fpiRecoinsDto.getYourEndorNo());
        dbManager.setString(4, fpiRecoinsDto.getYourPolicyNo());
        dbManager.setDouble(5, fpiRecoinsDto.getSerialNo());
        dbManager.setString(6, fpiRecoinsDto.getCoinsType());
        dbManager.setString(7, fpiRecoinsDto.getCoinsCode());
        dbManager.setString(8, fpiRecoinsDto.getCoinsName());
        dbManager.setDouble(9, fpiRecoinsDto.getShareRate());
        dbManager.setString(10, fpiRecoinsDto.getFlag());
        dbManager.executePreparedUpdate();
        logger.info("DBFpiRecoinsBase.insert() success!");

  }
  /**
   * 插入所有FpiRecoinsDtoDto对象，all为FpiRecoinsDtoDto对象的集合。
   *
   * @param all  集合中存放要插入的数据
   * @exception Exception
   * @return void
   */
  public void insertAll(Collection all) throws Exception
  {
    // Each element is inserted separately through insert, in iteration order. An empty collection
    // changes nothing. An element of another type throws ClassCastException, and the first failing
    // insert stops the loop with earlier rows already executed.
    for (Iterator eachFpiRecoins = all.iterator();eachFpiRecoins.hasNext();)
    {
      FpiRecoinsDto fpiRecoinsDto = (FpiRecoinsDto)eachFpiRecoins.next();
      insert(fpiRecoinsDto);
    }
  }
  /**
   * 根据关键字删除一个FpiRecoinsDto对象
   *
   * @param reendorNo  ReendorNo为要删除数据的关键字之一
   * @param serialNo  SerialNo为要删除数据的关键字之一
   * @exception Exception
   * @return void
   */
  public void delete(String reendorNo,double serialNo) throws Exception
  {
    // Removes rows matching both key columns. Nothing is returned and the row count is not
    // checked, so a key with no row is not reported.
    String statement =
          " Delete From FpiRecoins Where " +
                " ReendorNo = ? And " +
                " SerialNo = ?";
    if( logger.isDebugEnabled())
    {
      String debugStatement =
                "Delete From FpiRecoins Where " +
                " ReendorNo = '" + reendorNo + "' And " +
                " SerialNo = '" + serialNo + "'";
      logger.debug(debugStatement);

    }
    dbManager.prepareStatement(statement);
    dbManager.setString(1, reendorNo);
    dbManager.setDouble(2, serialNo);
        dbManager.executePreparedUpdate();
        logger.info("DBFpiRecoinsBase.delete() success!");

  }
  /**
   * 更新一个FpiRecoinsDto对象
   *
   * @param fpiRecoinsDto  要更改的对象存放在FpiRecoinsDto中
   * @exception Exception
   * @return void
   */
  public void update(FpiRecoinsDto fpiRecoinsDto) throws Exception
  {
    // The Set list holds the eight non-key columns and the Where clause the two key columns, so
    // ReendorNo and SerialNo of a row are never changed here.
    String statement =
          " Update FpiRecoins Set " +
                " RepolicyNo = ?, " +
                " YourEndorNo = ?, " +
                " YourPolicyNo = ?, " +
                " CoinsType = ?, " +
                " CoinsCode = ?, " +
                " CoinsName = ?, " +
                " ShareRate = ?, " +
                " Flag = ? " +
                " Where " +
                " ReendorNo = ? And " +
                " SerialNo = ?";
    if( logger.isDebugEnabled())
    {
      String debugStatement =
          "Update FpiRecoins Set " +
              " ReendorNo = '" + fpiRecoinsDto.getReendorNo() + "'," +
              " RepolicyNo = '" + fpiRecoinsDto.getRepolicyNo() + "'," +
              " YourEndorNo = '" + fpiRecoinsDto.getYourEndorNo() + "'," +
              " YourPolicyNo = '" + fpiRecoinsDto.getYourPolicyNo() + "'," +
              " SerialNo = '" + fpiRecoinsDto.getSerialNo() + "'," +
              " CoinsType = '" + fpiRecoinsDto.getCoinsType() + "'," +
              " CoinsCode = '" + fpiRecoinsDto.getCoinsCode() + "'," +
              " CoinsName = '" + fpiRecoinsDto.getCoinsName() + "'," +
              " ShareRate = '" + fpiRecoinsDto.getShareRate() + "'," +
              " Flag = '" + fpiRecoinsDto.getFlag() + "'" +
              " Where " +
              " ReendorNo = '" + fpiRecoinsDto.getReendorNo() + "' And " +
              " SerialNo = '" + fpiRecoinsDto.getSerialNo() + "'";
      logger.debug(debugStatement);

    }
    // Set values bind first at 1 to 8, with ShareRate at 7 as a double. The key follows, ReendorNo
    // at 9 and SerialNo at 10, mirroring the placeholder order.
    dbManager.prepareStatement(statement);
        dbManager.setString(1, fpiRecoinsDto.getRepolicyNo());
        dbManager.setString(2, fpiRecoinsDto.getYourEndorNo());
        dbManager.setString(3, fpiRecoinsDto.getYourPolicyNo());
        dbManager.setString(4, fpiRecoinsDto.getCoinsType());
        dbManager.setString(5, fpiRecoinsDto.getCoinsCode());
        dbManager.setString(6, fpiRecoinsDto.getCoinsName());
        dbManager.setDouble(7, fpiRecoinsDto.getShareRate());
        dbManager.setString(8, fpiRecoinsDto.getFlag());
        dbManager.setString(9, fpiRecoinsDto.getReendorNo());
        dbManager.setDouble(10, fpiRecoinsDto.getSerialNo());
        dbManager.executePreparedUpdate();
        logger.info("DBFpiRecoinsBase.update() success!");

  }
  /**
   * 根据关键字查找满足条件的第一条纪录，返回一个FpiRecoinsDto对象。
   *
   * @param reendorNo  ReendorNo为要查找数据的关键字之一
   * @param serialNo  SerialNo为要查找数据的关键字之一
   * @exception Exception
   * @return FpiRecoinsDto
   */
  public FpiRecoinsDto findByPrimaryKey(String reendorNo,double serialNo) throws Exception
  {
    String mainStatement =
        " Select ReendorNo, RepolicyNo, YourEndorNo, YourPolicyNo, SerialNo, CoinsType, CoinsCode, CoinsName, ShareRate, Flag From FpiRecoins";
    String statement = mainStatement +
                " Where " +
                                " ReendorNo = ? And " +
                                " SerialNo = ?";
    // Returned as null when the query yields no row.
    FpiRecoinsDto fpiRecoinsDto = null;
    if( logger.isDebugEnabled())
    {
      String debugStatement =
          mainStatement +
                " Where " +
                                " ReendorNo = '" + reendorNo + "' And " +
                                " SerialNo = '" + serialNo + "'";
      logger.debug(debugStatement);

    }
    dbManager.prepareStatement(statement);
        dbManager.setString(1, reendorNo);
        dbManager.setDouble(2, serialNo);
        ResultSet resultSet = dbManager.executePreparedQuery();
    // At most one row is turned into a DTO, even if several match. Columns 1 to 10 are read in
    // select-list order, using getDouble for SerialNo and ShareRate.
    if (resultSet.next())
    {
      fpiRecoinsDto = new FpiRecoinsDto();
          fpiRecoinsDto.setReendorNo(dbManager.getString(resultSet, 1));
          fpiRecoinsDto.setRepolicyNo(dbManager.getString(resultSet, 2));
          fpiRecoinsDto.setYourEndorNo(dbManager.getString(resultSet, 3));
          fpiRecoinsDto.setYourPolicyNo(dbManager.getString(resultSet, 4));
          fpiRecoinsDto.setSerialNo(dbManager.getDouble(resultSet, 5));
          fpiRecoinsDto.setCoinsType(dbManager.getString(resultSet, 6));
          fpiRecoinsDto.setCoinsCode(dbManager.getString(resultSet, 7));
          fpiRecoinsDto.setCoinsName(dbManager.getString(resultSet, 8));
          fpiRecoinsDto.setShareRate(dbManager.getDouble(resultSet, 9));
          fpiRecoinsDto.setFlag(dbManager.getString(resultSet, 10));
        }
        resultSet.close();
        logger.info("DBFpiRecoinsBase.findByPrimaryKey() success!");
        return fpiRecoinsDto;
      }
      /**
       * 根据SQL条件语句和当前页码及每页显示记录数返回结果，返回一个FpiRecoinsDto对象的集合。
       *
       * @param conditions  Conditions为要执行的SQL条件语句
       * @param pageNO  pageNO为当前页码
       * @param recordPerPage  recordPerPage为每页显示记录数
       * @exception Exception
       * @return Collection
       */

  public Collection findByConditions(String conditions, int pageNO,
                                     int recordPerPage) throws Exception
  {
      // The condition text is spliced in as given, so callers pass a full condition such as 1=1 to
      // select everything. An empty string leaves the statement ending in Where.
      String statement = "Select ReendorNo, RepolicyNo, YourEndorNo, YourPolicyNo, SerialNo, CoinsType, CoinsCode, CoinsName, ShareRate, Flag From FpiRecoins Where " +
                         conditions;
      logger.debug(statement);
      Collection result = new ArrayList();
      FpiRecoinsDto fpiRecoinsDto = null;
      ResultSet resultSet = dbManager.executeQuery(statement);
      int count = 0;
      // Earlier pages are skipped through dbManager.locate, for example pageNO 2 with
      // recordPerPage 15 passes 15*(2-1)=15. Page 1 needs no skip, and page 0 or below means no
      // paging.
      if (pageNO > 1)
      {
          dbManager.locate(resultSet, recordPerPage * (pageNO - 1));
      }
      while (resultSet.next())
      {
          // Incrementing before the check lets exactly recordPerPage rows through; with 15,
          // reading the 16th row causes the break. pageNO 0 never triggers the test, so all rows
          // are collected, while pageNO 1 with recordPerPage 0 gives an empty collection.
          count++;
          if (pageNO > 0 && count > recordPerPage)
          {
              break;
          }
          fpiRecoinsDto = new FpiRecoinsDto();
          fpiRecoinsDto.setReendorNo(dbManager.getString(resultSet, 1));
          fpiRecoinsDto.setRepolicyNo(dbManager.getString(resultSet, 2));
          fpiRecoinsDto.setYourEndorNo(dbManager.getString(resultSet, 3));
          fpiRecoinsDto.setYourPolicyNo(dbManager.getString(resultSet, 4));
          fpiRecoinsDto.setSerialNo(dbManager.getDouble(resultSet, 5));
          fpiRecoinsDto.setCoinsType(dbManager.getString(resultSet, 6));
          fpiRecoinsDto.setCoinsCode(dbManager.getString(resultSet, 7));
          fpiRecoinsDto.setCoinsName(dbManager.getString(resultSet, 8));
          fpiRecoinsDto.setShareRate(dbManager.getDouble(resultSet, 9));
          fpiRecoinsDto.setFlag(dbManager.getString(resultSet, 10));
          result.add(fpiRecoinsDto);

      }
      resultSet.close();
      logger.info("DBFpiRecoinsBase.findByConditions() success!");
      return result;

    }

  /**
   * Page 0 and size 0 mean no skip and no cap, so this returns all rows that match conditions.
   */
  public Collection findByConditions(String conditions) throws Exception
  {
    return findByConditions( conditions, 0, 0 );
   }

  /**
   * 根据SQL条件语句删除数据
   *
   * @param conditions  Conditions为要执行的SQL条件语句
   * @exception Exception
   * @return int
   */
  public int deleteByConditions(String conditions) throws Exception
  {
    // Removes every row the raw condition matches in one unprepared statement and returns the
    // result of dbManager.executeUpdate as is.
    String statement = "Delete From FpiRecoins Where " + conditions;
    logger.debug(statement);
    int result = dbManager.executeUpdate(statement);
    logger.info("DBFpiRecoinsBase.deleteByConditions() success!");
    return result;
  }
  public int getCount(String conditions) throws Exception
  {
    int result = -1;
    String statement = "Select count(*) from FpiRecoins Where " +
                       conditions;
     logger.debug(statement);
     ResultSet resultSet = dbManager.executeQuery(statement);
     // count(*) without grouping always returns one row, so next() is called once unchecked.
     // Column 1 overwrites the initial -1 with the number of matching rows.
     resultSet.next();
     result = dbManager.getInt(resultSet,1);
     resultSet.close();
     logger.info("DBFpiRecoinsBase.getCount() success!");
     return result;
  }
}
