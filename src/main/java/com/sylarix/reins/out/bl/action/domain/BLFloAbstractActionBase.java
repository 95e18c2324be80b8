/*
 * Business-layer access to FloAbstract rows, whose key is the triple repayNo, reinsMode and
 * treatyNo. Every method creates a DBFloAbstract on the supplied DBManager and delegates to it,
 * holding no state of its own, so all calls made with one DBManager go through it. Query and count
 * methods turn a blank conditions string into 1=1 first. The paged query adds a row count and
 * wraps both results in a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FloAbstractDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloAbstract;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFloAbstractActionBase
{
  private static Logger logger = Logger.getLogger(BLFloAbstractActionBase.class);

  // 每个Bl操作自己的表，不要有涉及到其他表的操作（尤其是要锁定其他表的操作）
  /**
   * 为插入操作准备好数据，并调用dto中相应的插入方法
   * @param dbManager
   * @param floAbstractDto 准成插入的floAbstractDto对象
   */
  public void insert(DBManager dbManager, FloAbstractDto floAbstractDto) throws
      Exception
  {
    // A fresh DBFloAbstract per call means no data-access instance is reused between operations.
    DBFloAbstract dbFloAbstract = new DBFloAbstract(dbManager);

    dbFloAbstract.insert(floAbstractDto);
  }

  /**
   * 此方法用于不作联合查询，执行删除某条记录
   * @param dbManager
   * @param repayNo
   * @param reinsMode
   * @param treatyNo
   */
  public void delete(DBManager dbManager,
                     String repayNo,
                     String reinsMode,
                     String treatyNo) throws Exception
  {
    DBFloAbstract dbFloAbstract = new DBFloAbstract(dbManager);

    // The three values go in key order repayNo, reinsMode, treatyNo, the same order
    // findByPrimaryKey uses below.
    dbFloAbstract.delete(repayNo,
                         reinsMode,
                         treatyNo);
  }

  /**
   * 根据自定义的conditions来调用dto中相应的删除方法
   * @param dbManager
   * @param conditions 查询条件
   */
  public void deleteByConditions(DBManager dbManager,
                                 String conditions) throws Exception
  {
    DBFloAbstract dbFloAbstract = new DBFloAbstract(dbManager);
    // The conditions text goes to DBFloAbstract unchanged; unlike the query methods, a blank
    // string is not replaced with 1=1.
    dbFloAbstract.deleteByConditions(conditions);
  }

  /**
   * 此方法用于不作联合查询，执行更新某条记录
   * @param dbManager
   * @param floAbstractDto floAbstractDto对象，其中repayNo必须不能为null，否则将出异常
   */
  public void update(DBManager dbManager, FloAbstractDto floAbstractDto) throws
      Exception
  {
    DBFloAbstract dbFloAbstract = new DBFloAbstract(dbManager);

    dbFloAbstract.update(floAbstractDto);
  }

  /**
   * 根据关键字来查找记录
   * @param dbManager
   * @param repayNo
   * @param reinsMode
   * @param treatyNo
   * @return
   * @throws Exception
   */
  public FloAbstractDto findByPrimaryKey(DBManager dbManager,
                                         String repayNo,
                                         String reinsMode,
                                         String treatyNo) throws Exception
  {
    DBFloAbstract dbFloAbstract = new DBFloAbstract(dbManager);
    FloAbstractDto floAbstractDto = null;

    floAbstractDto = dbFloAbstract.findByPrimaryKey(repayNo, 
                                                    reinsMode, 
                                                    treatyNo);
    return floAbstractDto;
  }

  /**
   * 根据conditions进行查询记录并根据用户设置，进行分页
   * @param dbManager
   * @param conditions    查询条件
   * @param currentPageNo 当前页数
   * @param pageSize      页面大小,即每页行数
   * @return 一个包含分页信息的PageRecord对象
   */
  public PageRecord findByConditions(DBManager dbManager,
                                     String conditions,
                                     int currentPageNo,
                                     int pageSize) throws Exception
  {
    DBFloAbstract dbFloAbstract = new DBFloAbstract(dbManager);
    Collection collection = new ArrayList();
    String tempSql = "";
    int totalRowCount = 0;
    // Whitespace-only conditions count as blank, since the check uses trim(); a null string throws
    // NullPointerException.
    if(conditions.trim().length() == 0)
    {
      conditions = "1=1"; //一个永真的条件
    }

    // The count uses the where part from SqlUtils.getWherePartForGetCount, while the page uses the
    // original conditions, and each is a separate query.
    tempSql = SqlUtils.getWherePartForGetCount(conditions);
    totalRowCount = dbFloAbstract.getCount(tempSql);
    collection = dbFloAbstract.findByConditions(conditions, currentPageNo, pageSize);

    // PageRecord receives the count, the requested page number and pageSize as given, with the
    // page rows in collection.
    PageRecord pageRecord = new PageRecord(totalRowCount,
                                           currentPageNo,
                                           1,
                                           pageSize, collection);
    return pageRecord;
  }

  /**
   * 根据conditions查询记录
   * @param dbManager
   * @param conditions :搜索条件
   *        使用方法 ：(endorseNo :批单号码，policyNo :保单号码)
   *        query.findByConditions(" endorseNo='234234' and policyNo = '342551333' ")
   * @return 含有用户所查询结果的list
   */
  public Collection findByConditions(DBManager dbManager, String conditions) throws
      Exception
  {

    DBFloAbstract dbFloAbstract = new DBFloAbstract(dbManager);
    Collection collection = new ArrayList();

    // With blank conditions this returns every row of the table in a single collection.
    if(conditions.trim().length() == 0)
    {
      conditions = "1=1"; //一个永真的条件
    }
    collection = dbFloAbstract.findByConditions(conditions, 0, 0); //0,0表示不分页处理
    return collection;
  }

  /**
   * 根据条件查询数据库获取相应条件决定数目
   * @param dbManager
   * @param conditions 查询条件
   * @return 所符合条件的总记录数
   */
  public int getCount(DBManager dbManager,
                      String conditions) throws Exception
  {
    DBFloAbstract dbFloAbstract = new DBFloAbstract(dbManager);
    int count = 0;
    if(conditions.trim().length() == 0)
    {
      conditions = "1=1"; //一个永真的条件
    }
    // Here the conditions go to getCount directly, unlike the paged query, which first passes them
    // through SqlUtils.getWherePartForGetCount.
    count = dbFloAbstract.getCount(conditions);
    return count;
  }
}
