/*
 * Maps rows of the FpiReclause table to and from FpiReclauseDto objects through the DBManager
 * given to the constructor. The key-based methods and insert use fixed SQL with ? placeholders.
 * Each one calls prepareStatement, then binds DTO fields by position, then executes, and that
 * order matters because the prepared statement is held by the shared DBManager between calls. The
 * condition-based find, delete and count methods instead append a caller-supplied SQL fragment
 * after Where and run it unprepared. ReendorNo together with SerialNo identifies the row for
 * delete, update and findByPrimaryKey.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.reins.in.dto.domain.FpiReclauseDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFpiReclauseBase
{
  /**
   * Set once by the constructor and used by every method here and by subclasses. Each prepared
   * call runs prepareStatement, its set calls and the execute on this object in that order,
   * relying on the statement it holds between those steps.
   */
  protected DBManager dbManager = null;
  private static Logger logger = Logger.getLogger(DBFpiReclauseBase.class);

  public DBFpiReclauseBase(DBManager dbManager)
  {
    this.dbManager = dbManager;
  }

  /**
   * 插入一个FpiReclauseDtoDto对象
   *
   * @param fpiReclauseDto  要插入的数据存放在FpiReclauseDto中
   * @exception Exception
   * @return void
   */
  public void insert(FpiReclauseDto fpiReclauseDto) throws Exception
  {
    // The column list is kept apart from the placeholders so the debug text can reuse it with
    // literal values. Its order fixes bind positions 1 to 8 below.
    String mainStatement =
          " Insert Into FpiReclause ( ReendorNo, RepolicyNo, YourEndorNo, YourPolicyNo, SerialNo, ClauseCode, ClauseTitle, Flag)";
          String statement = mainStatement + " values(?,?,?,?,?,?,?,?)";
    // The quoted-literal copy is concatenated only when debug output is on. It is written to the
    // log and never sent to the database.
    if( logger.isDebugEnabled())
    {
      String debugStatement =
          mainStatement + " values(" +
              "'" + fpiReclauseDto.getReendorNo() + "'," +
              "'" + fpiReclauseDto.getRepolicyNo() + "'," +
              "'" + fpiReclauseDto.getYourEndorNo() + "'," +
              "'" + fpiReclauseDto.getYourPolicyNo() + "'," +
              "'" + fpiReclauseDto.getSerialNo() + "'," +
              "'" + fpiReclauseDto.getClauseCode() + "'," +
              "'" + fpiReclauseDto.getClauseTitle() + "'," +
              "'" + fpiReclauseDto.getFlag() + "')";
      logger.debug(debugStatement);

    }
    // Positions follow the column list above. Only SerialNo at 5 uses setDouble, and the other
    // seven use setString, so changing the column list means renumbering these calls.
    dbManager.prepareStatement(statement);
        dbManager.setString(1, fpiReclauseDto.getReendorNo());
        dbManager.setString(2, fpiReclauseDto.getRepolicyNo());
        dbManager.setString(3, fpiReclauseDto.getYourEndorNo());
        dbManager.setString(4, fpiReclauseDto.getYourPolicyNo());
        dbManager.setDouble(5, fpiReclauseDto.getSerialNo());
        dbManager.setString(6, fpiReclauseDto.getClauseCode());
        dbManager.setString(7, fpiReclauseDto.getClauseTitle());
        dbManager.setString(8, fpiReclauseDto.getFlag());
        dbManager.executePreparedUpdate();
        logger.info("DBFpiReclauseBase.insert() success!");

  }
  /**
   * 插入所有FpiReclauseDtoDto对象，all为FpiReclauseDtoDto对象的集合。
   *
   * @param all  集合中存放要插入的数据
   * @exception Exception
   * @return void
   */
  public void insertAll(Collection all) throws Exception
  {
    // Each element goes through insert as its own prepared statement, in iteration order. An empty
    // collection does nothing. A non-FpiReclauseDto element throws ClassCastException, and the
    // first failure stops the loop with earlier rows already executed.
    for (Iterator eachFpiReclause = all.iterator();eachFpiReclause.hasNext();)
    {
      FpiReclauseDto fpiReclauseDto = (FpiReclauseDto)eachFpiReclause.next();
      insert(fpiReclauseDto);
    }
  }
  /**
   * 根据关键字删除一个FpiReclauseDto对象
   *
   * @param reendorNo  ReendorNo为要删除数据的关键字之一
   * @param serialNo  SerialNo为要删除数据的关键字之一
   * @exception Exception
   * @return void
   */
  public void delete(String reendorNo,double serialNo) throws Exception
  {
    // Both key columns must match. The update count is not checked, so a key with no row returns
    // normally.
    String statement =
          " Delete From FpiReclause Where " +
                " ReendorNo = ? And " +
                " SerialNo = ?";
    if( logger.isDebugEnabled())
    {
      String debugStatement =
                "Delete From FpiReclause Where " +
                " ReendorNo = '" + reendorNo + "' And " +
                " SerialNo = '" + serialNo + "'";
      logger.debug(debugStatement);

    }
    dbManager.prepareStatement(statement);
    dbManager.setString(1, reendorNo);
    dbManager.setDouble(2, serialNo);
        dbManager.executePreparedUpdate();
        logger.info("DBFpiReclauseBase.delete() success!");

  }
  /**
   * 更新一个FpiReclauseDto对象
   *
   * @param fpiReclauseDto  要更改的对象存放在FpiReclauseDto中
   * @exception Exception
   * @return void
   */
  public void update(FpiReclauseDto fpiReclauseDto) throws Exception
  {
    // ReendorNo and SerialNo appear only in the Where clause, so this rewrites the six other
    // columns and never changes a row's key. Those six values bind first at 1 to 6, and the key
    // last at 7 and 8.
    String statement =
          " Update FpiReclause Set " +
                " RepolicyNo = ?, " +
                " YourEndorNo = ?, " +
                " YourPolicyNo = ?, " +
                " ClauseCode = ?, " +
                " ClauseTitle = ?, " +
                " Flag = ? " +
                " Where " +
                " ReendorNo = ? And " +
                " SerialNo = ?";
    if( logger.isDebugEnabled())
    {
      String debugStatement =
          "Update FpiReclause Set " +
              " ReendorNo = '" + fpiReclauseDto.getReendorNo() + "'," +
              " RepolicyNo = '" + fpiReclauseDto.getRepolicyNo() + "'," +
              " YourEndorNo = '" + fpiReclauseDto.getYourEndorNo() + "'," +
              " YourPolicyNo = '" + fpiReclauseDto.getYourPolicyNo() + "'," +
              " SerialNo = '" + fpiReclauseDto.getSerialNo() + "'," +
              " ClauseCode = '" + fpiReclauseDto.getClauseCode() + "'," +
              " ClauseTitle = '" + fpiReclauseDto.getClauseTitle() + "'," +
              " Flag = '" + fpiReclauseDto.getFlag() + "'" +
              " Where " +
              " ReendorNo = '" + fpiReclauseDto.getReendorNo() + "' And " +
              " SerialNo = '" + fpiReclauseDto.getSerialNo() + "'";
      logger.debug(debugStatement);

    }
    dbManager.prepareStatement(statement);
        dbManager.setString(1, fpiReclauseDto.getRepolicyNo());
        dbManager.setString(2, fpiReclauseDto.getYourEndorNo());
        dbManager.setString(3, fpiReclauseDto.getYourPolicyNo());
        dbManager.setString(4, fpiReclauseDto.getClauseCode());
        dbManager.setString(5, fpiReclauseDto.getClauseTitle());
        dbManager.setString(6, fpiReclauseDto.getFlag());
        dbManager.setString(7, fpiReclauseDto.getReendorNo());
        dbManager.setDouble(8, fpiReclauseDto.getSerialNo());
        dbManager.executePreparedUpdate();
        logger.info("DBFpiReclauseBase.update() success!");

  }
  /**
   * 根据关键字查找满足条件的第一条纪录，返回一个FpiReclauseDto对象。
   *
   * @param reendorNo  ReendorNo为要查找数据的关键字之一
   * @param serialNo  SerialNo为要查找数据的关键字之一
   * @exception Exception
   * @return FpiReclauseDto
   */
  public FpiReclauseDto findByPrimaryKey(String reendorNo,double serialNo) throws Exception
  {
    String mainStatement =
        " Select ReendorNo, RepolicyNo, YourEndorNo, YourPolicyNo, SerialNo, ClauseCode, ClauseTitle, Flag From FpiReclause";
    String statement = mainStatement +
                " Where " +
                                " ReendorNo = ? And " +
                                " SerialNo = ?";
    // Stays null when no row matches, and that null is what the caller receives.
    FpiReclauseDto fpiReclauseDto = null;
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
    // An if rather than a loop, so only the first matching row becomes a DTO. Columns are read
    // back by position in select-list order, with getDouble for SerialNo.
    if (resultSet.next())
    {
      fpiReclauseDto = new FpiReclauseDto();
          fpiReclauseDto.setReendorNo(dbManager.getString(resultSet, 1));
          fpiReclauseDto.setRepolicyNo(dbManager.getString(resultSet, 2));
          fpiReclauseDto.setYourEndorNo(dbManager.getString(resultSet, 3));
          fpiReclauseDto.setYourPolicyNo(dbManager.getString(resultSet, 4));
          fpiReclauseDto.setSerialNo(dbManager.getDouble(resultSet, 5));
          fpiReclauseDto.setClauseCode(dbManager.getString(resultSet, 6));
          fpiReclauseDto.setClauseTitle(dbManager.getString(resultSet, 7));
          fpiReclauseDto.setFlag(dbManager.getString(resultSet, 8));
        }
        resultSet.close();
        logger.info("DBFpiReclauseBase.findByPrimaryKey() success!");
        return fpiReclauseDto;
      }
      /**
       * 根据SQL条件语句和当前页码及每页显示记录数返回结果，返回一个FpiReclauseDto对象的集合。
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
      // conditions is appended as given after Where, so it must be a complete condition, for
      // example 1=1 to match all rows. An empty string leaves the statement ending in Where.
      String statement = "Select ReendorNo, RepolicyNo, YourEndorNo, YourPolicyNo, SerialNo, ClauseCode, ClauseTitle, Flag From FpiReclause Where " +
                         conditions;
      logger.debug(statement);
      Collection result = new ArrayList();
      FpiReclauseDto fpiReclauseDto = null;
      ResultSet resultSet = dbManager.executeQuery(statement);
      int count = 0;
      // Later pages pass dbManager.locate the number of rows on earlier pages. For example, page 3
      // at 10 rows per page passes 10*(3-1)=20.
      if (pageNO > 1)
      {
          dbManager.locate(resultSet, recordPerPage * (pageNO - 1));
      }
      while (resultSet.next())
      {
          // count rises before the test, so with recordPerPage 10 rows 1 to 10 are kept and
          // reading the 11th breaks. With pageNO 0 or below the cap never applies and every row is
          // collected. With pageNO above 0 and recordPerPage 0 the result is empty.
          count++;
          if (pageNO > 0 && count > recordPerPage)
          {
              break;
          }
          fpiReclauseDto = new FpiReclauseDto();
          fpiReclauseDto.setReendorNo(dbManager.getString(resultSet, 1));
          fpiReclauseDto.setRepolicyNo(dbManager.getString(resultSet, 2));
          fpiReclauseDto.setYourEndorNo(dbManager.getString(resultSet, 3));
          fpiReclauseDto.setYourPolicyNo(dbManager.getString(resultSet, 4));
          fpiReclauseDto.setSerialNo(dbManager.getDouble(resultSet, 5));
          fpiReclauseDto.setClauseCode(dbManager.getString(resultSet, 6));
          fpiReclauseDto.setClauseTitle(dbManager.getString(resultSet, 7));
          fpiReclauseDto.setFlag(dbManager.getString(resultSet, 8));
          result.add(fpiReclauseDto);

      }
      resultSet.close();
      logger.info("DBFpiReclauseBase.findByConditions() success!");
      return result;

    }

  /**
   * Page 0 and size 0 turn off both the skip and the row cap, so every row matching conditions is
   * returned.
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
    // Deletes every row the raw condition matches in one unprepared statement and returns the
    // value from dbManager.executeUpdate unchanged.
    String statement = "Delete From FpiReclause Where " + conditions;
    logger.debug(statement);
    int result = dbManager.executeUpdate(statement);
    logger.info("DBFpiReclauseBase.deleteByConditions() success!");
    return result;
  }
  public int getCount(String conditions) throws Exception
  {
    int result = -1;
    String statement = "Select count(*) from FpiReclause Where " +
                       conditions;
     logger.debug(statement);
     ResultSet resultSet = dbManager.executeQuery(statement);
     // count(*) without grouping always yields exactly one row, so next() is called once
     // unchecked. Column 1 then replaces the initial -1 with the number of matching rows.
     resultSet.next();
     result = dbManager.getInt(resultSet,1);
     resultSet.close();
     logger.info("DBFpiReclauseBase.getCount() success!");
     return result;
  }
}
