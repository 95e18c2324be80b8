/*
 * Business-layer access to FloCharge rows, keyed by claimNo, chargeCode and currency. Each method
 * creates a DBFloCharge on the caller's DBManager and passes the call straight through, so this
 * class holds no state between calls. Before querying or counting, blank conditions are replaced
 * with 1=1. The paged query also counts matching rows and packs the count and the page into a
 * PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FloChargeDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloCharge;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFloChargeActionBase
{
  private static Logger logger = Logger.getLogger(BLFloChargeActionBase.class);

  //每个Bl操作自己的表，不要有涉及到其他表的操作（尤其是要锁定其他表的操作）
  /**
   * 为插入操作准备好数据，并调用dto中相应的插入方法
   * @param dbManager
   * @param floChargeDto 准成插入的floChargeDto对象
   */
  public void insert(DBManager dbManager,
                     FloChargeDto floChargeDto) throws Exception
  {
    // The DTO passes through unchanged; no fields are checked or filled here.
    DBFloCharge dbFloCharge = new DBFloCharge(dbManager);

    dbFloCharge.insert(floChargeDto);
  }

  /**
   * 此方法用于不作联合查询，执行删除某条记录
   * @param dbManager
   * @param claimNo
   * @param chargeCode
   * @param currency
   */
  public void delete(DBManager dbManager,
                     String claimNo,
                     String chargeCode,
                     String currency) throws Exception
  {
    DBFloCharge dbFloCharge = new DBFloCharge(dbManager);

    // Key order is claimNo, chargeCode, currency, the same order findByPrimaryKey uses.
    dbFloCharge.delete(claimNo,
                       chargeCode,
                       currency);
  }

  /**
   * 根据自定义的conditions来调用dto中相应的删除方法
   * @param dbManager
   * @param conditions 查询条件
   */
  public void deleteByConditions(DBManager dbManager,
                                 String conditions) throws Exception
  {
    DBFloCharge dbFloCharge = new DBFloCharge(dbManager);

    // Conditions go through as given; a blank string is not turned into 1=1 here, unlike the query
    // and count methods.
    dbFloCharge.deleteByConditions(conditions);
  }

  /**
   * 此方法用于不作联合查询，执行更新某条记录
   * @param dbManager
   * @param floChargeDto floChargeDto对象
   */
  public void update(DBManager dbManager, FloChargeDto floChargeDto) throws
      Exception
  {
    DBFloCharge dbFloCharge = new DBFloCharge(dbManager);

    dbFloCharge.update(floChargeDto);
  }

  /**
   * 根据关键字来查找记录
   * @param dbManager
   * @param claimNo
   * @param chargeCode
   * @param currency
   * @return
   * @throws Exception
   */
  public FloChargeDto findByPrimaryKey(DBManager dbManager,
                                       String claimNo,
                                       String chargeCode,
                                       String currency) throws Exception
  {
    // The result is returned as DBFloCharge.findByPrimaryKey gives it, with no check here for a
    // missing row.
    DBFloCharge dbFloCharge = new DBFloCharge(dbManager);
    FloChargeDto floChargeDto = null;

    floChargeDto = dbFloCharge.findByPrimaryKey(claimNo,
                                                chargeCode,
                                                currency);
    return floChargeDto;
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
    DBFloCharge dbFloCharge = new DBFloCharge(dbManager);
    Collection collection = new ArrayList();
    String tempSql = "";
    int totalRowCount = 0;
    // The blank check trims first, so a string of spaces also becomes 1=1; null conditions throw
    // NullPointerException.
    if(conditions.trim().length() == 0)
    {
      conditions = "1=1"; //一个永真的条件
    }

    // The total comes from a count over the where part SqlUtils.getWherePartForGetCount derives,
    // the rows from the full conditions, and the two are separate queries.
    tempSql = SqlUtils.getWherePartForGetCount(conditions);
    totalRowCount = dbFloCharge.getCount(tempSql);
    collection = dbFloCharge.findByConditions(conditions,
                                              currentPageNo, pageSize);

    // The constructor gets the count, the requested page number and pageSize unchanged, plus the
    // rows fetched for that page.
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

    DBFloCharge dbFloCharge = new DBFloCharge(dbManager);
    Collection collection = new ArrayList();

    // Blank conditions return the whole table as one collection.
    if(conditions.trim().length() == 0)
    {
      conditions = "1=1"; //一个永真的条件
    }
    collection = dbFloCharge.findByConditions(conditions, 0, 0); //0,0表示不分页处理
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
    DBFloCharge dbFloCharge = new DBFloCharge(dbManager);
    int count = 0;
    if(conditions.trim().length() == 0)
    {
      conditions = "1=1"; //一个永真的条件
    }
    // The count uses the conditions directly rather than the SqlUtils where part used by the paged
    // query.
    count = dbFloCharge.getCount(conditions);
    return count;
  }
}
