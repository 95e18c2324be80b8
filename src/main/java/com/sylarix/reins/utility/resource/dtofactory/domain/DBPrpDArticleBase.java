/*
 * Maps rows of the PrpDArticle table to and from PrpDArticleDto objects through a DBManager passed
 * in at construction. Every row is keyed by five string columns: AccYear, OptType, AccType,
 * ItemCode and ArticleCode. The key-based methods (insert, update, delete, findByPrimaryKey) build
 * SQL with ? placeholders and bind values by position. The condition-based methods
 * (findByConditions, deleteByConditions, getCount) instead append a caller-supplied WHERE
 * predicate to fixed SQL. Each statement writes a debug log line when debug logging is enabled and
 * an info line once it succeeds.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.reins.utility.dto.domain.PrpDArticleDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBPrpDArticleBase
{
  /**
   * The one DBManager that every method uses. The key-based methods call prepareStatement, then
   * the setString calls, then executePreparedUpdate or executePreparedQuery on it. Those three
   * steps must run in that order, because the values are bound to the statement most recently
   * prepared.
   */
  protected DBManager dbManager = null;
  private static Logger logger = Logger.getLogger(DBPrpDArticleBase.class);

  /**
   * 构造方法
   *
   * @param dbManager DBManager 持久层管理类实例
   */
  public DBPrpDArticleBase(DBManager dbManager)
  {
     this.dbManager = dbManager;
  }

  /**
   * 插入方法
   *
   * @param prpDArticleDto PrpDArticleDto 数据传输对象
   * @exception Exception
   */
  public void insert(PrpDArticleDto prpDArticleDto) throws Exception
  {
     // The same column list begins both the executed SQL and the debug text, so the logged
     // statement names the same seven columns in the same order as the placeholders.
     String mainStatement = " Insert Into PrpDArticle" +
                            " ( AccYear, OptType, AccType, ItemCode, ArticleCode, OperatorCode, OperateDTime)";

     String statement = mainStatement + " values("+
                "?,"+
                "?,"+
                "?,"+
                "?,"+
                "?,"+
                "?,"+
                "?)";

     // The quoted-literal copy of the statement is built only when debug logging is on, so the
     // string concatenation is skipped otherwise. It is log text only; the values actually sent
     // are those bound below.
     if ( logger.isDebugEnabled() )
     {
        String debugStatement = mainStatement + " values("+
                "'" + prpDArticleDto.getAccYear() + "',"+
                "'" + prpDArticleDto.getOptType() + "',"+
                "'" + prpDArticleDto.getAccType() + "',"+
                "'" + prpDArticleDto.getItemCode() + "',"+
                "'" + prpDArticleDto.getArticleCode() + "',"+
                "'" + prpDArticleDto.getOperatorCode() + "',"+
                "'" + prpDArticleDto.getOperateDTime() + "')";
        logger.debug(debugStatement);
     }

     dbManager.prepareStatement(statement);
     // Bind positions 1 to 7 must follow the column order in the INSERT list. Swapping two
     // setString indices would store each value in the other's column.
     dbManager.setString(1, prpDArticleDto.getAccYear());
     dbManager.setString(2, prpDArticleDto.getOptType());
     dbManager.setString(3, prpDArticleDto.getAccType());
     dbManager.setString(4, prpDArticleDto.getItemCode());
     dbManager.setString(5, prpDArticleDto.getArticleCode());
     dbManager.setString(6, prpDArticleDto.getOperatorCode());
     dbManager.setString(7, prpDArticleDto.getOperateDTime());
     dbManager.executePreparedUpdate();
     logger.info("DBPrpDArticleBase.insert() success!");
  }

  /**
   * 插入集合方法
   *
   * @param dtoCollection Collection 数据传输对象集合
   * @exception Exception
   */
  public void insertAll(Collection dtoCollection) throws Exception
  {
    // Each element is cast to PrpDArticleDto and inserted as its own statement, in iteration
    // order. An empty collection does nothing. An element of another type throws
    // ClassCastException after the earlier elements have already been inserted.
    Iterator i = dtoCollection.iterator();
    while (i.hasNext())
    {
      PrpDArticleDto prpDArticleDto = (PrpDArticleDto)i.next();
      insert(prpDArticleDto);
    }
  }

  /**
   * 删除方法
   *
   * @param accYear String 主键
   * @param optType String 主键
   * @param accType String 主键
   * @param itemCode String 主键
   * @param articleCode String 主键
   * @exception Exception
   */
  public void delete(String accYear, String optType, String accType, String itemCode, String articleCode) throws Exception
  {
     // All five key columns must match for a row to be removed. Passing a null key value binds
     // null, and the equality test against null matches no rows.
     String statement = " Delete From PrpDArticle"+
                " Where "+
                        " AccYear = ?"+
                " And " + " OptType = ?"+
                " And " + " AccType = ?"+
                " And " + " ItemCode = ?"+
                " And " + " ArticleCode = ?";

     if ( logger.isDebugEnabled() )
     {
        String debugStatement = "Delete From PrpDArticle"+
                " Where "+
                        " AccYear = '" + accYear + "'" +
                " And " + " OptType = '" + optType + "'" +
                " And " + " AccType = '" + accType + "'" +
                " And " + " ItemCode = '" + itemCode + "'" +
                " And " + " ArticleCode = '" + articleCode + "'";

        logger.debug(debugStatement);
     }

     dbManager.prepareStatement(statement);
     dbManager.setString(1, accYear);
     dbManager.setString(2, optType);
     dbManager.setString(3, accType);
     dbManager.setString(4, itemCode);
     dbManager.setString(5, articleCode);
     dbManager.executePreparedUpdate();
     logger.info("DBPrpDArticleBase.delete() success!");
  }

  /**
   * 修改方法
   *
   * @param prpDArticleDto PrpDArticleDto 数据传输对象
   * @exception Exception
   */
  public void update(PrpDArticleDto prpDArticleDto) throws Exception
  {
    // Only OperatorCode and OperateDTime are changed. The five key fields of the DTO choose which
    // row is updated, so altering a key field on the DTO targets a different row rather than
    // renaming the existing one.
    String statement = " Update PrpDArticle"+
                " Set"+
                        " OperatorCode = ?,"+
                        " OperateDTime = ?"+
                " Where "+
                        " AccYear = ?"+
                " And " + " OptType = ?"+
                " And " + " AccType = ?"+
                " And " + " ItemCode = ?"+
                " And " + " ArticleCode = ?";

    if ( logger.isDebugEnabled() )
    {
      String debugStatement = "Update PrpDArticle"+
                " Set "+
                        " AccYear = '" + prpDArticleDto.getAccYear()+ "'," +
                        " OptType = '" + prpDArticleDto.getOptType()+ "'," +
                        " AccType = '" + prpDArticleDto.getAccType()+ "'," +
                        " ItemCode = '" + prpDArticleDto.getItemCode()+ "'," +
                        " ArticleCode = '" + prpDArticleDto.getArticleCode()+ "'," +
                        " OperatorCode = '" + prpDArticleDto.getOperatorCode()+ "'," +
                        " OperateDTime = '" + prpDArticleDto.getOperateDTime()+ "'" +
                " Where "+
                        " AccYear = '" + prpDArticleDto.getAccYear() + "'";
      debugStatement = debugStatement +" And "                        + " OptType = '" + prpDArticleDto.getOptType() + "'";
      debugStatement = debugStatement +" And "                        + " AccType = '" + prpDArticleDto.getAccType() + "'";
      debugStatement = debugStatement +" And "                        + " ItemCode = '" + prpDArticleDto.getItemCode() + "'";
      debugStatement = debugStatement +" And "                        + " ArticleCode = '" + prpDArticleDto.getArticleCode() + "'";

      logger.debug(debugStatement);
    }

    dbManager.prepareStatement(statement);
    // Positions 1 and 2 fill the two SET placeholders and positions 3 to 7 fill the WHERE key. The
    // order must follow the placeholder order in the statement.
    dbManager.setString(1, prpDArticleDto.getOperatorCode());
    dbManager.setString(2, prpDArticleDto.getOperateDTime());
    dbManager.setString(3, prpDArticleDto.getAccYear());
    dbManager.setString(4, prpDArticleDto.getOptType());
    dbManager.setString(5, prpDArticleDto.getAccType());
    dbManager.setString(6, prpDArticleDto.getItemCode());
    dbManager.setString(7, prpDArticleDto.getArticleCode());

    dbManager.executePreparedUpdate();
    logger.info("DBPrpDArticleBase.update() success!");
  }

  /**
   * 主键查找方法
   *
   * @param accYear String 主键
   * @param optType String 主键
   * @param accType String 主键
   * @param itemCode String 主键
   * @param articleCode String 主键
   * @return PrpDArticleDto 数据传输对象
   * @exception Exception
   */
  public PrpDArticleDto findByPrimaryKey(String accYear, String optType, String accType, String itemCode, String articleCode)
    throws Exception
  {
     String mainStatement = " Select AccYear, OptType, AccType, ItemCode, ArticleCode, OperatorCode, OperateDTime"
                          + " From PrpDArticle";

     String statement = mainStatement + " Where "+
                        " AccYear = ?"+
                " And " + " OptType = ?"+
                " And " + " AccType = ?"+
                " And " + " ItemCode = ?"+
                " And " + " ArticleCode = ?";

     // Stays null when no row matches, so callers must check for null before using the result.
     PrpDArticleDto prpDArticleDto = null;

     if ( logger.isDebugEnabled() )
     {
        String debugStatement = mainStatement + " Where "+
                        " AccYear = '" + accYear + "'" +
                " And " + " OptType = '" + optType + "'" +
                " And " + " AccType = '" + accType + "'" +
                " And " + " ItemCode = '" + itemCode + "'" +
                " And " + " ArticleCode = '" + articleCode + "'";
        logger.debug(debugStatement);
     }

     dbManager.prepareStatement(statement);
     dbManager.setString(1, accYear);
     dbManager.setString(2, optType);
     dbManager.setString(3, accType);
     dbManager.setString(4, itemCode);
     dbManager.setString(5, articleCode);
     ResultSet resultSet = dbManager.executePreparedQuery();

     // At most one row is read, which is enough because the five-column key identifies a single
     // row. Columns 1 to 7 are read in the order of the SELECT list.
     if(resultSet.next())
     {
         prpDArticleDto = new PrpDArticleDto();

         prpDArticleDto.setAccYear(dbManager.getString(resultSet, 1));
         prpDArticleDto.setOptType(dbManager.getString(resultSet, 2));
         prpDArticleDto.setAccType(dbManager.getString(resultSet, 3));
         prpDArticleDto.setItemCode(dbManager.getString(resultSet, 4));
         prpDArticleDto.setArticleCode(dbManager.getString(resultSet, 5));
         prpDArticleDto.setOperatorCode(dbManager.getString(resultSet, 6));
         prpDArticleDto.setOperateDTime(dbManager.getString(resultSet, 7));
     }

     resultSet.close();
     logger.info("DBPrpDArticleBase.findByPrimaryKey() success!");
     return prpDArticleDto;
  }

  /**
   * 条件查找方法
   *
   * @param conditions String 条件
   * @param pageNo int 页码
   * @param rowsPerPage int 每页数据行数
   * @return Collection PrpDArticleDto数据传输对象集合
   * @exception Exception
   */
  public Collection findByConditions(String conditions, int pageNo, int rowsPerPage)
    throws Exception
  {
     // The conditions string is appended as-is after Where, so it must be a complete predicate.
     // For example, "1=1" returns every row, and an empty string leaves the SQL ending in Where.
     String statement = "Select AccYear, OptType, AccType, ItemCode, ArticleCode, OperatorCode, OperateDTime From PrpDArticle Where " + conditions;

     logger.debug(statement);
     Collection dtoCollection = new ArrayList();

     PrpDArticleDto prpDArticleDto = null;

     ResultSet resultSet = dbManager.executeQuery(statement);

     int count = 0;
     // For later pages, the number of rows on all earlier pages is passed to locate. For example,
     // pageNo 3 with rowsPerPage 10 gives 10 × 2 = 20. Pages 0 and 1 start from the first row.
     if(pageNo > 1)
        dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));

     while(resultSet.next())
     {
         count++;
         // A positive pageNo caps the result at rowsPerPage rows: with rowsPerPage 10, the
         // eleventh row read stops the loop. A pageNo of 0 or less applies no cap, so every
         // remaining row is returned.
         if (pageNo > 0 && count > rowsPerPage)
             break;

         prpDArticleDto = new PrpDArticleDto();

         prpDArticleDto.setAccYear(dbManager.getString(resultSet, 1));
         prpDArticleDto.setOptType(dbManager.getString(resultSet, 2));
         prpDArticleDto.setAccType(dbManager.getString(resultSet, 3));
         prpDArticleDto.setItemCode(dbManager.getString(resultSet, 4));
         prpDArticleDto.setArticleCode(dbManager.getString(resultSet, 5));
         prpDArticleDto.setOperatorCode(dbManager.getString(resultSet, 6));
         prpDArticleDto.setOperateDTime(dbManager.getString(resultSet, 7));

         dtoCollection.add(prpDArticleDto);
     }

     resultSet.close();
     logger.info("DBPrpDArticleBase.findByConditions() success!");
     return dtoCollection;
  }

  /**
   * 条件查找方法
   *
   * @param conditions String 条件
   * @return Collection PrpDArticleDto数据传输对象集合
   * @exception Exception
   */
  public Collection findByConditions(String conditions)
    throws Exception
  {
    // pageNo 0 turns off both skipping and capping, so every matching row is returned.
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
     // The caller's predicate is appended unchanged. A condition that is always true, such as
     // "1=1", deletes every row in the table.
     String statement = "Delete From PrpDArticle Where " + conditions;
     logger.debug(statement);
     // The count comes from executeUpdate and is the number of rows removed. It is 0 when nothing
     // matches.
     int count = dbManager.executeUpdate(statement);
     logger.info("DBPrpDArticleBase.deleteByConditions() success!");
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

     String statement = "Select count(*) from PrpDArticle Where " + conditions;

     logger.debug(statement);
     ResultSet resultSet = dbManager.executeQuery(statement);

     // count(*) yields exactly one row even when nothing matches, so the single next() call moves
     // onto that row. The -1 set above is always overwritten when the query succeeds.
     resultSet.next();
     count = dbManager.getInt(resultSet, 1);

     resultSet.close();
     logger.info("DBPrpDArticleBase.getCount() success!");
     return count;
  }
}
