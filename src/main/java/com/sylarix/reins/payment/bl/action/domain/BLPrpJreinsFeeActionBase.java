/*
 * Thin data-access facade for PrpJreinsFee rows: every method builds a new DBPrpJreinsFee on the
 * caller's DBManager and forwards to the matching method, so nothing is kept between calls and the
 * caller owns the manager. The finder and count methods first replace a blank conditions string
 * with "1=1", which turns "no filter" into a clause that matches every row. The paged finder runs
 * a separate count query, fetches the page, and wraps both in a PageRecord.
 */
package com.sylarix.reins.payment.bl.action.domain;

import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFee;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds no per-instance state, so one instance can be reused or a new one created per call.
 */
public class BLPrpJreinsFeeActionBase {
  ///////////////////////////////////////////////////////////////////////////
  //log
  private static Logger logger = Logger.getLogger(BLPrpJreinsFeeActionBase.class);
  ///////////////////////////////////////////////////////////////////////////
  /**
   * 构造函数
   */
  public BLPrpJreinsFeeActionBase() {
  }

  /**
   * 插入一条PrpJreinsFee的记录
   * @param dbManager DBManager
   * @param prpJreinsFeeDto PrpJreinsFeeDto
   * @throws Exception
   */
  public void insert(DBManager dbManager, PrpJreinsFeeDto prpJreinsFeeDto) throws Exception {

    // The insert goes through the caller's DBManager; this class never opens, commits or closes
    // that manager.
    DBPrpJreinsFee dbPrpJreinsFee = new DBPrpJreinsFee(dbManager);
    dbPrpJreinsFee.insert(prpJreinsFeeDto);
  }

  /**
   * 通过主键删除PrpJreinsFee
   * @param dbManager DBManager
   * @param accNo String
   * @param payAccNo String
   * @param payNo int
   * @throws Exception
   */
  public void delete(DBManager dbManager, String accNo, String payAccNo, int payNo) throws Exception {

    // The record is addressed by the three-part key accNo, payAccNo and payNo, and all three are
    // passed on unchanged.
    DBPrpJreinsFee dbPrpJreinsFee = new DBPrpJreinsFee(dbManager);
    dbPrpJreinsFee.delete(accNo, payAccNo, payNo);
  }

  /**
   * 通过查询条件删除PrpJreinsFee
   * @param dbManager DBManager
   * @param conditions String
   * @throws Exception
   */
  public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {

    // Unlike the finders, this method does no blank check: the conditions string reaches the DB
    // layer exactly as given, even when it is empty.
    DBPrpJreinsFee dbPrpJreinsFee = new DBPrpJreinsFee(dbManager);
    dbPrpJreinsFee.deleteByConditions(conditions);
  }

  /**
   * 修改一条PrpJreinsFee的记录
   * @param dbManager DBManager
   * @param prpJreinsFeeDto PrpJreinsFeeDto
   * @throws Exception
   */
  public void update(DBManager dbManager, PrpJreinsFeeDto prpJreinsFeeDto) throws Exception {

    DBPrpJreinsFee dbPrpJreinsFee = new DBPrpJreinsFee(dbManager);
    dbPrpJreinsFee.update(prpJreinsFeeDto);
  }
  
  
  /**
   * CP库SRPJREINSFEE表修改
   * @param dbManager DBManager
   * @param prpJreinsFeeDto PrpJreinsFeeDto
   * @throws Exception
   */
  public void updateCP(DBManager dbManager, PrpJreinsFeeDto prpJreinsFeeDto) throws Exception {


    DBPrpJreinsFee dbPrpJreinsFee = new DBPrpJreinsFee(dbManager);
    // Calls the DB object's updateCP instead of update; the caller chooses which variant runs.
    dbPrpJreinsFee.updateCP(prpJreinsFeeDto);
  }

  /**
   * 通过主键查询一条PrpJreinsFee的记录
   *
   * @param dbManager DBManager
   * @param accNo String
   * @param payAccNo String
   * @param payNo int
   * @return PrpJreinsFeeDto
   * @throws Exception
   */
  public PrpJreinsFeeDto findByPrimaryKey(DBManager dbManager, String accNo,
                                          String payAccNo, int payNo) throws Exception {

    DBPrpJreinsFee dbPrpJreinsFee = new DBPrpJreinsFee(dbManager);
    PrpJreinsFeeDto prpJreinsFeeDto = null;
    // Whatever the DB layer returns for a key with no matching row is returned as is, with no
    // check added here.
    prpJreinsFeeDto = dbPrpJreinsFee.findByPrimaryKey(accNo, payAccNo, payNo);
    return prpJreinsFeeDto;
  }

  /**
   * 通过查询条件查询所有的PrpJreinsFee,返回PageRecord
   *
   * @param dbManager DBManager
   * @param conditions String
   * @param pageNo int
   * @param rowsPerPage int
   * @return PageRecord
   * @throws Exception
   */
  public PageRecord findByConditions(DBManager dbManager, String conditions,
                                     int pageNo, int rowsPerPage) throws Exception {

    DBPrpJreinsFee dbPrpJreinsFee = new DBPrpJreinsFee(dbManager);
    Collection collection = new ArrayList();
    // conditions must not be null, because trim() on null throws NullPointerException. A blank
    // string such as "   " becomes "1=1" and matches every row.
    if (conditions.trim().length() == 0)
      conditions = "1=1";
    // The count uses the conditions after SqlUtils.getWherePartForGetCount, while the page query
    // below gets them unchanged. Both must describe the same rows for the total to agree with the
    // pages.
    int count = dbPrpJreinsFee.getCount(SqlUtils.getWherePartForGetCount(
        conditions));
    collection = dbPrpJreinsFee.findByConditions(conditions, pageNo,
                                                 rowsPerPage);
    // PageRecord receives the total count, the requested page number, a fixed 1, the page size and
    // the fetched rows, in that order.
    PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage,
                                           collection);
    return pageRecord;
  }

  /**
   * 通过查询条件查询所有的PrpJreinsFee
   *
   * @param dbManager DBManager
   * @param conditions String
   * @return Collection
   * @throws Exception
   */
  public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {

    DBPrpJreinsFee dbPrpJreinsFee = new DBPrpJreinsFee(dbManager);
    Collection collection = new ArrayList();
    if (conditions.trim().length() == 0)
      conditions = "1=1";
    collection = dbPrpJreinsFee.findByConditions(conditions);
    return collection;
  }
  
  
  
  /**
   * CP库通过查询条件查询所有的PrpJreinsFee
   *
   * @param dbManager DBManager
   * @param conditions String
   * @return Collection
   * @throws Exception
   */
  public Collection findCPByConditions(DBManager dbManager, String conditions) throws Exception {

    DBPrpJreinsFee dbPrpJreinsFee = new DBPrpJreinsFee(dbManager);
    Collection collection = new ArrayList();
    // Applies the same blank-to-"1=1" rule as findByConditions, but the rows come from the DB
    // object's findCPByConditions.
    if (conditions.trim().length() == 0)
      conditions = "1=1";
    collection = dbPrpJreinsFee.findCPByConditions(conditions);
    return collection;
  }

  /**
   * 通过查询条件查询所有的PrpJreinsFee的记录数
   *
   * @param dbManager DBManager
   * @param conditions String
   * @return int
   * @throws Exception
   */
  public int getCount(DBManager dbManager, String conditions) throws Exception {

    DBPrpJreinsFee dbPrpJreinsFee = new DBPrpJreinsFee(dbManager);
    if (conditions.trim().length() == 0)
      conditions = "1=1";
    // Passes the conditions straight to getCount, without the SqlUtils.getWherePartForGetCount
    // step that the paged finder applies.
    int count = dbPrpJreinsFee.getCount(conditions);
    return count;
  }

}
