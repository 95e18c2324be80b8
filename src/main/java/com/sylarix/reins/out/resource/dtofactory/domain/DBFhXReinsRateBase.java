/*
 * Maps rows of the FhXReinsRate table to and from FhXReinsRateDto objects through one DBManager
 * shared by every method. Each keyed method builds its SQL, calls prepareStatement, binds values
 * by position and executes. The condition methods instead append the caller's text after WHERE and
 * run it unprepared. All statements list the eight columns in the same order, TreatyNo through
 * Flag, so result columns 1 to 8 map onto the DTO setters in that order. When debug logging is on,
 * a copy of the statement with the values written inline is logged before the real statement runs.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhXReinsRateDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFhXReinsRateBase
{
  /**
   * Supplied by the constructor and used by every method. It is protected, so subclasses can issue
   * their own statements through the same manager. Each method prepares or executes its own
   * statement before binding, so no state passes from one call to the next.
   */
  protected DBManager dbManager = null;
  private static Logger logger = Logger.getLogger(DBFhXReinsRateBase.class);

  /**
   * 构造函数
   * @param dbManager 数据库管理器
   */
  public DBFhXReinsRateBase(DBManager dbManager)
  {
    this.dbManager = dbManager;
  }

  /**
   * 插入一条FhXReinsRate数据
   * @param fhXReinsRateDto data transfer object
   * @exception Exception 插入数据时出错
   */
  public void insert(FhXReinsRateDto fhXReinsRateDto) throws Exception
  {
    StringBuffer sbSql = new StringBuffer(200);
    sbSql.append("INSERT INTO FhXReinsRate (");
    sbSql.append("TreatyNo,");
    sbSql.append("ReinsCode,");
    sbSql.append("ReinsName,");
    sbSql.append("LayerNo,");
    sbSql.append("RiskCode,");
    sbSql.append("ShareRate,");
    sbSql.append("BrokerFlag,");
    sbSql.append("Flag ");
    sbSql.append(") ");

    if(logger.isDebugEnabled())
    {
      // The capacity is only a starting size for the logged text, four times the column list. The
      // buffer grows if the values make it longer.
      StringBuffer sbDebugSQL = new StringBuffer(sbSql.length()*4);
      sbDebugSQL.append(sbSql.toString());
      sbDebugSQL.append("VALUES(");
      sbDebugSQL.append("'").append(fhXReinsRateDto.getTreatyNo()).append("',");
      sbDebugSQL.append("'").append(fhXReinsRateDto.getReinsCode()).append("',");
      sbDebugSQL.append("'").append(fhXReinsRateDto.getReinsName()).append("',");
      // LayerNo and ShareRate are written without quotes because they are bound below with setInt
      // and setDouble rather than setString.
      sbDebugSQL.append("").append(fhXReinsRateDto.getLayerNo()).append(",");
      sbDebugSQL.append("'").append(fhXReinsRateDto.getRiskCode()).append("',");
      sbDebugSQL.append("").append(fhXReinsRateDto.getShareRate()).append(",");
      sbDebugSQL.append("'").append(fhXReinsRateDto.getBrokerFlag()).append("',");
      sbDebugSQL.append("'").append(fhXReinsRateDto.getFlag()).append("')");
      logger.debug(sbDebugSQL.toString());
    }

    // VALUES is appended only after the debug block, so the logged copy carries literal values
    // while the executed statement carries eight placeholders in the column order listed above.
    sbSql.append("VALUES(?,?,?,?,?,?,?,?)");
    this.dbManager.prepareStatement(sbSql.toString());
    dbManager.setString(1, fhXReinsRateDto.getTreatyNo());
    dbManager.setString(2, fhXReinsRateDto.getReinsCode());
    dbManager.setString(3, fhXReinsRateDto.getReinsName());
    dbManager.setInt(4, fhXReinsRateDto.getLayerNo());
    dbManager.setString(5, fhXReinsRateDto.getRiskCode());
    dbManager.setDouble(6, fhXReinsRateDto.getShareRate());
    dbManager.setString(7, fhXReinsRateDto.getBrokerFlag());
    dbManager.setString(8, fhXReinsRateDto.getFlag());
    dbManager.executePreparedUpdate();
  }
  
  /**
   * 批量插入FhXReinsRate数据
   * @param col FhXReinsRateDto data transfer object集合
   * @exception Exception 插入数据时出错
   */
  public void insertAll(Collection col) throws Exception
  {
    StringBuffer sbSql = new StringBuffer(200);
    sbSql.append("INSERT INTO FhXReinsRate (");
    sbSql.append("TreatyNo,");
    sbSql.append("ReinsCode,");
    sbSql.append("ReinsName,");
    sbSql.append("LayerNo,");
    sbSql.append("RiskCode,");
    sbSql.append("ShareRate,");
    sbSql.append("BrokerFlag,");
    sbSql.append("Flag ");
    sbSql.append(") ");

    // Unlike insert, the debug log shows the placeholder statement once, not each row's values.
    sbSql.append("VALUES(?,?,?,?,?,?,?,?)");

    if (logger.isDebugEnabled()) 
    {
        logger.debug(sbSql.toString());
    }
	
    // The statement is prepared once and reused for every element.
    this.dbManager.prepareStatement(sbSql.toString());

    // An empty collection adds nothing to the batch, and the batch is still executed once after
    // the loop.
    Iterator i = col.iterator();
	FhXReinsRateDto fhXReinsRateDto = null;

    while (i.hasNext()) 
    {
      // Every element must be a FhXReinsRateDto. Any other type throws ClassCastException inside
      // the loop, before the batch is executed.
      fhXReinsRateDto = (FhXReinsRateDto)i.next();

      // All eight parameters are set again on each pass, so no value from the previous element
      // carries into the batch entry.
      dbManager.setString(1, fhXReinsRateDto.getTreatyNo());
      dbManager.setString(2, fhXReinsRateDto.getReinsCode());
      dbManager.setString(3, fhXReinsRateDto.getReinsName());
      dbManager.setInt(4, fhXReinsRateDto.getLayerNo());
      dbManager.setString(5, fhXReinsRateDto.getRiskCode());
      dbManager.setDouble(6, fhXReinsRateDto.getShareRate());
      dbManager.setString(7, fhXReinsRateDto.getBrokerFlag());
      dbManager.setString(8, fhXReinsRateDto.getFlag());

      //将这条语句添加到 SQL 语句批处理中。
      dbManager.addBatch();
    }
    //向数据库发送 SQL 的一个批处理
    dbManager.executePreparedUpdateBatch();
  }  

  /**
   * 删除FhXReinsRate数据
   * @param pTreatyNo 条约编码
   * @exception Exception 删除数据时出错
   */
  public void delete(String pTreatyNo) throws Exception
  {
    StringBuffer sbSql = new StringBuffer(100);
    sbSql.append("DELETE FROM FhXReinsRate ");
    if(logger.isDebugEnabled())
    {
      StringBuffer sbDebugSQL = new StringBuffer(sbSql.length()*4);
      sbDebugSQL.append(sbSql.toString());
      sbDebugSQL.append("WHERE ");
      sbDebugSQL.append("TreatyNo=").append("'").append(pTreatyNo).append("'");
      logger.debug(sbDebugSQL.toString());
    }

    sbSql.append("WHERE ");
    // Removes every row with this TreatyNo. Unlike deleteByConditions, the number of deleted rows
    // is not returned.
    sbSql.append("TreatyNo = ?");
    this.dbManager.prepareStatement(sbSql.toString());
    dbManager.setString(1, pTreatyNo);
    dbManager.executePreparedUpdate();
  }

  /**
   * 更新FhXReinsRate
   * @param fhXReinsRateDto data transfer object
   * @exception Exception 更新数据时出错
   */
  public void update(FhXReinsRateDto fhXReinsRateDto) throws Exception
  {
    StringBuffer sbSql = new StringBuffer(200);
    sbSql.append("UPDATE FhXReinsRate SET ");
    sbSql.append("ReinsCode = ?, ");
    sbSql.append("ReinsName = ?, ");
    sbSql.append("LayerNo = ?, ");
    sbSql.append("RiskCode = ?, ");
    sbSql.append("ShareRate = ?, ");
    sbSql.append("BrokerFlag = ?, ");
    sbSql.append("Flag = ? ");

    if(logger.isDebugEnabled())
    {
      StringBuffer sbDebugSQL = new StringBuffer(sbSql.length()*4);
      sbDebugSQL.append("UPDATE FhXReinsRate SET ");
      sbDebugSQL.append("ReinsCode = " + "'" + fhXReinsRateDto.getReinsCode() + "'" + ", ");
      sbDebugSQL.append("ReinsName = " + "'" + fhXReinsRateDto.getReinsName() + "'" + ", ");
      sbDebugSQL.append("LayerNo = " + fhXReinsRateDto.getLayerNo() + ", ");
      sbDebugSQL.append("RiskCode = " + "'" + fhXReinsRateDto.getRiskCode() + "'" + ", ");
      sbDebugSQL.append("ShareRate = " + fhXReinsRateDto.getShareRate() + ", ");
      sbDebugSQL.append("BrokerFlag = " + "'" + fhXReinsRateDto.getBrokerFlag() + "'"+ ", ");
      sbDebugSQL.append("Flag = " + "'" + fhXReinsRateDto.getFlag() + "'" + " ");

      sbDebugSQL.append("WHERE ");
      sbDebugSQL.append("TreatyNo=").append("'").append(fhXReinsRateDto.getTreatyNo()).append("'");
      logger.debug(sbDebugSQL.toString());
    }

    // TreatyNo is only the key here. It is never among the SET columns, so update can't change it.
    sbSql.append("WHERE ");
    sbSql.append("TreatyNo = ?");
    this.dbManager.prepareStatement(sbSql.toString());
    // The indices are one lower than in insert because TreatyNo is left out of the SET list and
    // bound last, as parameter 8, for the WHERE clause.
    dbManager.setString(1, fhXReinsRateDto.getReinsCode());
    dbManager.setString(2, fhXReinsRateDto.getReinsName());
    dbManager.setInt(3, fhXReinsRateDto.getLayerNo());
    dbManager.setString(4, fhXReinsRateDto.getRiskCode());
    dbManager.setDouble(5, fhXReinsRateDto.getShareRate());
    dbManager.setString(6, fhXReinsRateDto.getBrokerFlag());
    dbManager.setString(7, fhXReinsRateDto.getFlag());

     //paras
    dbManager.setString(8, fhXReinsRateDto.getTreatyNo());

    dbManager.executePreparedUpdate();
  }

  /**
   * 根据主键查找FhXReinsRate数据
   * @param pTreatyNo 条约编码
   * @return FhXReinsRate data transfer object
   * @exception Exception 查询数据时出错
   */
  public FhXReinsRateDto findByPrimaryKey(String pTreatyNo) throws Exception
  {
    StringBuffer sbSql = new StringBuffer(200);

    sbSql.append("SELECT ");
    sbSql.append("TreatyNo,");
    sbSql.append("ReinsCode,");
    sbSql.append("ReinsName,");
    sbSql.append("LayerNo,");
    sbSql.append("RiskCode,");
    sbSql.append("ShareRate,");
    sbSql.append("BrokerFlag,");
    sbSql.append("Flag ");
    sbSql.append("FROM FhXReinsRate ");

    if(logger.isDebugEnabled())
    {
      StringBuffer sbDebugSQL = new StringBuffer(sbSql.length()*4);
      sbDebugSQL.append(sbSql.toString());
      sbDebugSQL.append("WHERE ");
      sbDebugSQL.append("TreatyNo=").append("'").append(pTreatyNo).append("'");
      logger.debug(sbDebugSQL.toString());
    }

    sbSql.append("WHERE ");
    sbSql.append("TreatyNo = ?");
    this.dbManager.prepareStatement(sbSql.toString());
    dbManager.setString(1, pTreatyNo);

    // The query is run with the one bound key parameter.
    ResultSet rs = this.dbManager.executePreparedQuery();
    FhXReinsRateDto fhXReinsRateDto = null;
    // Only the first row is read. With no match the method returns null, and any further rows with
    // the same TreatyNo are ignored.
    if (rs.next())
    {
      fhXReinsRateDto = new FhXReinsRateDto();
      fhXReinsRateDto.setTreatyNo(dbManager.getString(rs, 1));
      fhXReinsRateDto.setReinsCode(dbManager.getString(rs, 2));
      fhXReinsRateDto.setReinsName(dbManager.getString(rs, 3));
      fhXReinsRateDto.setLayerNo(dbManager.getInt(rs, 4));
      fhXReinsRateDto.setRiskCode(dbManager.getString(rs, 5));
      fhXReinsRateDto.setShareRate(dbManager.getDouble(rs, 6));
      fhXReinsRateDto.setBrokerFlag(dbManager.getString(rs, 7));
      fhXReinsRateDto.setFlag(dbManager.getString(rs, 8));
    }

    rs.close();
    return fhXReinsRateDto;
  }

  /**
   * 根据条件查找FhXReinsRate数据
   * @param pCondition 查询条件
   * @param pRowsPerPage 页面最大纪录数,为0时表示不分页
   * @param pPageNo 页码
   * @return FhXReinsRateDto data transfer object集合
   * @exception Exception 查询数据时出错
   */
  public Collection findByConditions(String pCondition, int pPageNo, int pRowsPerPage) throws Exception
  {
    StringBuffer sbSql = new StringBuffer(200);
    sbSql.append("SELECT ");
    sbSql.append("TreatyNo,");
    sbSql.append("ReinsCode,");
    sbSql.append("ReinsName,");
    sbSql.append("LayerNo,");
    sbSql.append("RiskCode,");
    sbSql.append("ShareRate,");
    sbSql.append("BrokerFlag,");
    sbSql.append("Flag ");
    sbSql.append("FROM FhXReinsRate WHERE ");
    sbSql.append(pCondition);

    if(logger.isDebugEnabled())
    {
      logger.debug(sbSql.toString());
    }

    // The condition text is part of the SQL itself, so it runs through executeQuery without any
    // bound parameters.
    ResultSet rs = this.dbManager.executeQuery(sbSql.toString());

    int count = 0;
    // Page 1, and the pPageNo 0 used by the one-argument overload, skip nothing. For a later page,
    // locate is given the number of rows before that page. For example, page 3 at 10 rows per page
    // passes 10 * (3 - 1) = 20.
    if (pPageNo > 1)
    {
      dbManager.locate(rs, pRowsPerPage * (pPageNo - 1));
    }
    // pRowsPerPage is only the initial capacity. A value of 0 is allowed, and ArrayList throws
    // IllegalArgumentException for a negative one.
    Collection col = new ArrayList(pRowsPerPage);
    FhXReinsRateDto fhXReinsRateDto = null;
    while (rs.next())
    {
      count++;
      // The count starts at 1 for the first row read after locate. With 10 rows per page, rows 1
      // to 10 are kept and the loop stops when the 11th is reached. A pPageNo of 0 never stops
      // early, so every remaining row is returned.
      if ((pPageNo > 0) && (count > pRowsPerPage))
      {
        break;
      }
      fhXReinsRateDto = new FhXReinsRateDto();
      fhXReinsRateDto.setTreatyNo(dbManager.getString(rs, 1));
      fhXReinsRateDto.setReinsCode(dbManager.getString(rs, 2));
      fhXReinsRateDto.setReinsName(dbManager.getString(rs, 3));
      fhXReinsRateDto.setLayerNo(dbManager.getInt(rs, 4));
      fhXReinsRateDto.setRiskCode(dbManager.getString(rs, 5));
      fhXReinsRateDto.setShareRate(dbManager.getDouble(rs, 6));
      fhXReinsRateDto.setBrokerFlag(dbManager.getString(rs, 7));
      fhXReinsRateDto.setFlag(dbManager.getString(rs, 8));
      col.add(fhXReinsRateDto);
    }

    rs.close();
    return col;
  }

  /**
   * 根据条件查找FhXReinsRate数据
   * @param pCondition 查询条件
   * @return FhXReinsRateDto data transfer object集合
   * @exception Exception 查询数据时出错
   */
  public Collection findByConditions(String pCondition) throws Exception
  {
    // Page 0 with 0 rows per page means no locate call and no row limit: every matching row is
    // returned.
    return findByConditions(pCondition, 0, 0);
  }

  /**
   * 根据条件删除FhXReinsRate数据
   * @param pCondition 删除条件
   * @return 删除记录数
   * @exception Exception 删除数据时出错
   */
  public int deleteByConditions(String pCondition) throws Exception
  {
    StringBuffer sbSql = new StringBuffer(100);
    sbSql.append("DELETE FROM FhXReinsRate WHERE ");
    sbSql.append(pCondition);

    if(logger.isDebugEnabled())
    {
      logger.debug(sbSql.toString());
    }

    // executeUpdate's result is handed back as the number of rows deleted.
    int count = dbManager.executeUpdate(sbSql.toString());
    return count;
  }


  /**
   * 根据条件获取FhXReinsRate数据数
   * @param pCondition 查询条件
   * @return FhXReinsRate记录数
   * @exception Exception 查询数据时出错
   */
  public int getCount(String pCondition) throws Exception
  {
    // The -1 is never returned on the normal path, because the count from the query always
    // replaces it.
    int count = -1;
    StringBuffer sbSql = new StringBuffer(100);
    sbSql.append("SELECT count(*) FROM FhXReinsRate WHERE ");
    sbSql.append(pCondition);

    if(logger.isDebugEnabled())
    {
      logger.debug(sbSql.toString());
    }

    // 接收结果集
    ResultSet rs = this.dbManager.executeQuery(sbSql.toString());

    // count(*) without GROUP BY always yields exactly one row, so the result of next() is not
    // checked.
    rs.next();
    count = dbManager.getInt(rs, 1);
    rs.close();
    return count;
  }
}
