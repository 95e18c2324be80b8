/*
 * Maps rows of the PrpDComAccount table to and from PrpDComAccountDto objects through a DBManager
 * given at construction. Rows are keyed by ComCode and Currency. Insert, update, delete and
 * findByPrimaryKey bind values to ? placeholders by position. findByConditions, deleteByConditions
 * and getCount append a caller-supplied WHERE predicate to fixed SQL. findByConditions can also
 * return one page of results, using dbManager.locate to skip earlier pages.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.reins.utility.dto.domain.PrpDComAccountDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBPrpDComAccountBase
{
  /**
   * Shared by all methods. prepareStatement, the setString calls and the execute call act on the
   * statement most recently prepared, so they must run in that order.
   */
  protected DBManager dbManager = null;
  private static Logger logger = Logger.getLogger(DBPrpDComAccountBase.class);

  /**
   * 构造方法
   *
   * @param dbManager DBManager 持久层管理类实例
   */
  public DBPrpDComAccountBase(DBManager dbManager)
  {
     this.dbManager = dbManager;
  }

  /**
   * 插入方法
   *
   * @param prpDComAccountDto PrpDComAccountDto 数据传输对象
   * @exception Exception
   */
  public void insert(PrpDComAccountDto prpDComAccountDto) throws Exception
  {
     // This column list is reused for the debug text, so both name the eight columns in the order
     // the placeholders are bound.
     String mainStatement = " Insert Into PrpDComAccount" +
                            " ( ComCode, AccountName, Addr, Bank, Currency, Accounts, ValidStatus, Flag)";

     String statement = mainStatement + " values("+
                "?,"+
                "?,"+
                "?,"+
                "?,"+
                "?,"+
                "?,"+
                "?,"+
                "?)";

     // The literal-valued copy of the statement is only built when debug logging is enabled. It is
     // never executed.
     if ( logger.isDebugEnabled() )
     {
        String debugStatement = mainStatement + " values("+
                "'" + prpDComAccountDto.getComCode() + "',"+
                "'" + prpDComAccountDto.getAccountName() + "',"+
                "'" + prpDComAccountDto.getAddr() + "',"+
                "'" + prpDComAccountDto.getBank() + "',"+
                "'" + prpDComAccountDto.getCurrency() + "',"+
                "'" + prpDComAccountDto.getAccounts() + "',"+
                "'" + prpDComAccountDto.getValidStatus() + "',"+
                "'" + prpDComAccountDto.getFlag() + "')";
        logger.debug(debugStatement);
     }

     dbManager.prepareStatement(statement);
     // Indices 1 to 8 must follow the INSERT column order, from ComCode through Flag.
     dbManager.setString(1, prpDComAccountDto.getComCode());
     dbManager.setString(2, prpDComAccountDto.getAccountName());
     dbManager.setString(3, prpDComAccountDto.getAddr());
     dbManager.setString(4, prpDComAccountDto.getBank());
     dbManager.setString(5, prpDComAccountDto.getCurrency());
     dbManager.setString(6, prpDComAccountDto.getAccounts());
     dbManager.setString(7, prpDComAccountDto.getValidStatus());
     dbManager.setString(8, prpDComAccountDto.getFlag());
     dbManager.executePreparedUpdate();
     logger.info("DBPrpDComAccountBase.insert() success!");
  }

  /**
   * 插入集合方法
   *
   * @param dtoCollection Collection 数据传输对象集合
   * @exception Exception
   */
  public void insertAll(Collection dtoCollection) throws Exception
  {
    // Inserts one row per element, in iteration order, each through insert(). An empty collection
    // does nothing. A non-PrpDComAccountDto element throws ClassCastException after the earlier
    // rows were already inserted.
    Iterator i = dtoCollection.iterator();
    while (i.hasNext())
    {
      PrpDComAccountDto prpDComAccountDto = (PrpDComAccountDto)i.next();
      insert(prpDComAccountDto);
    }
  }

  /**
   * 删除方法
   *
   * @param comCode String 主键
   * @param currency String 主键
   * @exception Exception
   */
  public void delete(String comCode, String currency) throws Exception
  {
     // Both key columns must match, so a company can hold one account row per currency and each is
     // deleted separately.
     String statement = " Delete From PrpDComAccount"+
                " Where "+
                        " ComCode = ?"+
                " And " + " Currency = ?";

     if ( logger.isDebugEnabled() )
     {
        String debugStatement = "Delete From PrpDComAccount"+
                " Where "+
                        " ComCode = '" + comCode + "'" +
                " And " + " Currency = '" + currency + "'";

        logger.debug(debugStatement);
     }

     dbManager.prepareStatement(statement);
     dbManager.setString(1, comCode);
     dbManager.setString(2, currency);
     dbManager.executePreparedUpdate();
     logger.info("DBPrpDComAccountBase.delete() success!");
  }

  /**
   * 修改方法
   *
   * @param prpDComAccountDto PrpDComAccountDto 数据传输对象
   * @exception Exception
   */
  public void update(PrpDComAccountDto prpDComAccountDto) throws Exception
  {
    // Six non-key columns are overwritten from the DTO, including with null values if its fields
    // are null. ComCode and Currency pick the row and are never changed by this statement.
    String statement = " Update PrpDComAccount"+
                " Set"+
                        " AccountName = ?,"+
                        " Addr = ?,"+
                        " Bank = ?,"+
                        " Accounts = ?,"+
                        " ValidStatus = ?,"+
                        " Flag = ?"+
                " Where "+
                        " ComCode = ?"+
                " And " + " Currency = ?";

    if ( logger.isDebugEnabled() )
    {
      String debugStatement = "Update PrpDComAccount"+
                " Set "+
                        " ComCode = '" + prpDComAccountDto.getComCode()+ "'," +
                        " AccountName = '" + prpDComAccountDto.getAccountName()+ "'," +
                        " Addr = '" + prpDComAccountDto.getAddr()+ "'," +
                        " Bank = '" + prpDComAccountDto.getBank()+ "'," +
                        " Currency = '" + prpDComAccountDto.getCurrency()+ "'," +
                        " Accounts = '" + prpDComAccountDto.getAccounts()+ "'," +
                        " ValidStatus = '" + prpDComAccountDto.getValidStatus()+ "'," +
                        " Flag = '" + prpDComAccountDto.getFlag()+ "'" +
                " Where "+
                        " ComCode = '" + prpDComAccountDto.getComCode() + "'";
      debugStatement = debugStatement +" And "                        + " Currency = '" + prpDComAccountDto.getCurrency() + "'";

      logger.debug(debugStatement);
    }

    dbManager.prepareStatement(statement);
    // Positions 1 to 6 fill the SET list and positions 7 and 8 fill the WHERE key. Reordering the
    // SET columns requires the same reordering here.
    dbManager.setString(1, prpDComAccountDto.getAccountName());
    dbManager.setString(2, prpDComAccountDto.getAddr());
    dbManager.setString(3, prpDComAccountDto.getBank());
    dbManager.setString(4, prpDComAccountDto.getAccounts());
    dbManager.setString(5, prpDComAccountDto.getValidStatus());
    dbManager.setString(6, prpDComAccountDto.getFlag());
    dbManager.setString(7, prpDComAccountDto.getComCode());
    dbManager.setString(8, prpDComAccountDto.getCurrency());

    dbManager.executePreparedUpdate();
    logger.info("DBPrpDComAccountBase.update() success!");
  }

  /**
   * 主键查找方法
   *
   * @param comCode String 主键
   * @param currency String 主键
   * @return PrpDComAccountDto 数据传输对象
   * @exception Exception
   */
  public PrpDComAccountDto findByPrimaryKey(String comCode, String currency)
    throws Exception
  {
     String mainStatement = " Select ComCode, AccountName, Addr, Bank, Currency, Accounts, ValidStatus, Flag"
                          + " From PrpDComAccount";

     String statement = mainStatement + " Where "+
                        " ComCode = ?"+
                " And " + " Currency = ?";

     // Remains null when no row has this ComCode and Currency.
     PrpDComAccountDto prpDComAccountDto = null;

     if ( logger.isDebugEnabled() )
     {
        String debugStatement = mainStatement + " Where "+
                        " ComCode = '" + comCode + "'" +
                " And " + " Currency = '" + currency + "'";
        logger.debug(debugStatement);
     }

     dbManager.prepareStatement(statement);
     dbManager.setString(1, comCode);
     dbManager.setString(2, currency);
     ResultSet resultSet = dbManager.executePreparedQuery();

     // Only the first row is read, because ComCode and Currency identify a single row. Columns 1
     // to 8 follow the SELECT order.
     if(resultSet.next())
     {
         prpDComAccountDto = new PrpDComAccountDto();

         prpDComAccountDto.setComCode(dbManager.getString(resultSet, 1));
         prpDComAccountDto.setAccountName(dbManager.getString(resultSet, 2));
         prpDComAccountDto.setAddr(dbManager.getString(resultSet, 3));
         prpDComAccountDto.setBank(dbManager.getString(resultSet, 4));
         prpDComAccountDto.setCurrency(dbManager.getString(resultSet, 5));
         prpDComAccountDto.setAccounts(dbManager.getString(resultSet, 6));
         prpDComAccountDto.setValidStatus(dbManager.getString(resultSet, 7));
         prpDComAccountDto.setFlag(dbManager.getString(resultSet, 8));
     }

     resultSet.close();
     logger.info("DBPrpDComAccountBase.findByPrimaryKey() success!");
     return prpDComAccountDto;
  }

  /**
   * 条件查找方法
   *
   * @param conditions String 条件
   * @param pageNo int 页码
   * @param rowsPerPage int 每页数据行数
   * @return Collection PrpDComAccountDto数据传输对象集合
   * @exception Exception
   */
  public Collection findByConditions(String conditions, int pageNo, int rowsPerPage)
    throws Exception
  {
     // The conditions text is placed directly after Where, so it must be a full predicate such as
     // "ValidStatus = '1'". Nothing from it is bound as a parameter.
     String statement = "Select ComCode, AccountName, Addr, Bank, Currency, Accounts, ValidStatus, Flag From PrpDComAccount Where " + conditions;

     logger.debug(statement);
     Collection dtoCollection = new ArrayList();

     PrpDComAccountDto prpDComAccountDto = null;

     ResultSet resultSet = dbManager.executeQuery(statement);

     int count = 0;
     // Rows on earlier pages are skipped through locate. For example, pageNo 2 with rowsPerPage 20
     // passes 20 × 1 = 20. A pageNo of 1 or less starts at the first row.
     if(pageNo > 1)
        dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));

     while(resultSet.next())
     {
         count++;
         // With a positive pageNo, reading row rowsPerPage + 1 ends the loop. With pageNo 2 and
         // rowsPerPage 20, for example, at most 20 rows after the first 20 are returned. A pageNo
         // of 0 or less returns all remaining rows.
         if (pageNo > 0 && count > rowsPerPage)
             break;

         prpDComAccountDto = new PrpDComAccountDto();

         prpDComAccountDto.setComCode(dbManager.getString(resultSet, 1));
         prpDComAccountDto.setAccountName(dbManager.getString(resultSet, 2));
         prpDComAccountDto.setAddr(dbManager.getString(resultSet, 3));
         prpDComAccountDto.setBank(dbManager.getString(resultSet, 4));
         prpDComAccountDto.setCurrency(dbManager.getString(resultSet, 5));
         prpDComAccountDto.setAccounts(dbManager.getString(resultSet, 6));
         prpDComAccountDto.setValidStatus(dbManager.getString(resultSet, 7));
         prpDComAccountDto.setFlag(dbManager.getString(resultSet, 8));

         dtoCollection.add(prpDComAccountDto);
     }

     resultSet.close();
     logger.info("DBPrpDComAccountBase.findByConditions() success!");
     return dtoCollection;
  }

  /**
   * 条件查找方法
   *
   * @param conditions String 条件
   * @return Collection PrpDComAccountDto数据传输对象集合
   * @exception Exception
   */
  public Collection findByConditions(String conditions)
    throws Exception
  {
    // Passing pageNo 0 disables paging, so every row matching the conditions is returned.
    return findByConditions(conditions, 0, 0);
  }

  /**
   * 条件删除方法
   *
   * @param conditions String 条件
   * @return int 删除记录数
   * @exception Exception
   */
  public int deleteByConditions(String conditions)
    throws Exception
  {
     String statement = "Delete From PrpDComAccount Where " + conditions;
     logger.debug(statement);
     // Returns the number of rows executeUpdate reports as deleted, which is 0 when none match.
     int count = dbManager.executeUpdate(statement);
     logger.info("DBPrpDComAccountBase.deleteByConditions() success!");
     return count;
  }

  /**
   * 按条件统计记录数方法
   *
   * @param conditions String  条件
   * @return 满足条件的记录数
   * @exception Exception
   */
  public int getCount(String conditions) throws Exception
  {
     int count = -1;

     String statement = "Select count(*) from PrpDComAccount Where " + conditions;

     logger.debug(statement);
     ResultSet resultSet = dbManager.executeQuery(statement);

     // count(*) always yields one row, so next() positions on it without a check. The returned
     // value replaces the initial -1.
     resultSet.next();
     count = dbManager.getInt(resultSet, 1);

     resultSet.close();
     logger.info("DBPrpDComAccountBase.getCount() success!");
     return count;
  }
}
