/*
 * Data-access facade for PrpJreinsFeeItem rows and the base that BLPrpJreinsFeeItemAction extends.
 * Each method creates a DBPrpJreinsFeeItem on the caller's DBManager and forwards to the
 * same-named method, never opening, committing or closing the manager itself. Rows are keyed by
 * accNo, payAccNo, payNo and itemNo. Every finder and the count treat a blank conditions string as
 * "1=1" so it matches all rows. The paged finder runs a count query before fetching the page and
 * wraps both in a PageRecord.
 */
package com.sylarix.reins.payment.bl.action.domain;

import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFeeItem;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Keeps no instance state, so methods can be called in any order and each call stands alone.
 */
public class BLPrpJreinsFeeItemActionBase {
  ///////////////////////////////////////////////////////////////////////////
  //log
  private static Logger logger = Logger.getLogger(BLPrpJreinsFeeItemActionBase.
      class);
  ///////////////////////////////////////////////////////////////////////////
  /**
   * 构造函数
   */
  public BLPrpJreinsFeeItemActionBase() {
  }

  /**
   * 插入一条PrpJreinsFeeItem的记录
   * @param dbManager DBManager
   * @param prpJreinsFeeItemDto PrpJreinsFeeItemDto
   * @throws Exception
   */
  public void insert(DBManager dbManager,
                     PrpJreinsFeeItemDto prpJreinsFeeItemDto) throws Exception {

    DBPrpJreinsFeeItem dbPrpJreinsFeeItem = new DBPrpJreinsFeeItem(dbManager);
    // The DTO goes straight to the DB layer; no convertDto step is applied on this path.
    dbPrpJreinsFeeItem.insert(prpJreinsFeeItemDto);
  }

  /**
   * 通过主键删除PrpJreinsFeeItem
   * @param dbManager DBManager
   * @param accNo String
   * @param payAccNo String
   * @param payNo int
   * @param itemNo int
   * @throws Exception
   */
  public void delete(DBManager dbManager, String accNo, String payAccNo,
                     int payNo, int itemNo) throws Exception {

    DBPrpJreinsFeeItem dbPrpJreinsFeeItem = new DBPrpJreinsFeeItem(dbManager);
    // itemNo adds a fourth key part to the accNo, payAccNo, payNo key used for PrpJreinsFee; all
    // four are forwarded unchanged.
    dbPrpJreinsFeeItem.delete(accNo, payAccNo, payNo, itemNo);
  }

  /**
   * 通过查询条件删除PrpJreinsFeeItem
   * @param dbManager DBManager
   * @param conditions String
   * @throws Exception
   */
  public void deleteByConditions(DBManager dbManager,
                                 String conditions) throws Exception {

    DBPrpJreinsFeeItem dbPrpJreinsFeeItem = new DBPrpJreinsFeeItem(dbManager);
    // No blank check happens here, unlike the finders below: an empty conditions string reaches
    // deleteByConditions as is.
    dbPrpJreinsFeeItem.deleteByConditions(conditions);
  }

  /**
   * 修改一条PrpJreinsFeeItem的记录
   * @param dbManager DBManager
   * @param prpJreinsFeeItemDto PrpJreinsFeeItemDto
   * @throws Exception
   */
  public void update(DBManager dbManager,
                     PrpJreinsFeeItemDto prpJreinsFeeItemDto) throws Exception {

    DBPrpJreinsFeeItem dbPrpJreinsFeeItem = new DBPrpJreinsFeeItem(dbManager);
    dbPrpJreinsFeeItem.update(prpJreinsFeeItemDto);
  }
  
  /**
   * 修改CP库PRPJREINSFEEITEM的一条记录
   * @param dbManager DBManager
   * @param prpJreinsFeeItemDto PrpJreinsFeeItemDto
   * @throws Exception
   */
  public void updateCP(DBManager dbManager,
                     PrpJreinsFeeItemDto prpJreinsFeeItemDto) throws Exception {


    DBPrpJreinsFeeItem dbPrpJreinsFeeItem = new DBPrpJreinsFeeItem(dbManager);
    // Calls the DB object's updateCP rather than update; callers pick which variant runs.
    dbPrpJreinsFeeItem.updateCP(prpJreinsFeeItemDto);
  }
  /**
   * 通过主键查询一条PrpJreinsFeeItem的记录
   *
   * @param dbManager DBManager
   * @param accNo String
   * @param payAccNo String
   * @param payNo int
   * @param itemNo int
   * @return PrpJreinsFeeItemDto
   * @throws Exception
   */
  public PrpJreinsFeeItemDto findByPrimaryKey(DBManager dbManager, String accNo,
                                              String payAccNo, int payNo,
                                              int itemNo) throws Exception {

    DBPrpJreinsFeeItem dbPrpJreinsFeeItem = new DBPrpJreinsFeeItem(dbManager);
    PrpJreinsFeeItemDto prpJreinsFeeItemDto = null;
    // The DB layer's result for the four-part key is returned unchanged, with no check for a
    // missing row.
    prpJreinsFeeItemDto = dbPrpJreinsFeeItem.findByPrimaryKey(accNo, payAccNo,
        payNo, itemNo);
    return prpJreinsFeeItemDto;
  }

  /**
   * 通过查询条件查询所有的PrpJreinsFeeItem,返回PageRecord
   *
   * @param dbManager DBManager
   * @param conditions String
   * @param pageNo int
   * @param rowsPerPage int
   * @return PageRecord
   * @throws Exception
   */
  public PageRecord findByConditions(DBManager dbManager, String conditions,
                                     int pageNo, int rowsPerPage) throws
      Exception {

    DBPrpJreinsFeeItem dbPrpJreinsFeeItem = new DBPrpJreinsFeeItem(dbManager);
    Collection collection = new ArrayList();
    // conditions must not be null, because trim() would throw NullPointerException. All-space
    // input such as "  " becomes "1=1".
    if (conditions.trim().length() == 0)
      conditions = "1=1";
    // Two separate queries run here: a count over SqlUtils.getWherePartForGetCount(conditions),
    // then the page fetch over the raw conditions.
    int count = dbPrpJreinsFeeItem.getCount(SqlUtils.getWherePartForGetCount(
        conditions));
    collection = dbPrpJreinsFeeItem.findByConditions(conditions, pageNo,
        rowsPerPage);
    // The arguments are the total count, the requested page, a constant 1, the page size and the
    // rows of this page.
    PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage,
                                           collection);
    return pageRecord;
  }

  /**
   * 通过查询条件查询所有的PrpJreinsFeeItem
   *
   * @param dbManager DBManager
   * @param conditions String
   * @return Collection
   * @throws Exception
   */
  public Collection findByConditions(DBManager dbManager, String conditions) throws
      Exception {

    DBPrpJreinsFeeItem dbPrpJreinsFeeItem = new DBPrpJreinsFeeItem(dbManager);
    Collection collection = new ArrayList();
    if (conditions.trim().length() == 0)
      conditions = "1=1";
    collection = dbPrpJreinsFeeItem.findByConditions(conditions);
    return collection;
  }


  /**
   * 通过查询条件查询所有的PrpJreinsFeeItem
   *
   * @param dbManager DBManager
   * @param conditions String
   * @return Collection
   * @throws Exception
   */
  public Collection findByConditixonsUnionJreinsFee(DBManager dbManager, String conditions) throws
      Exception {

    DBPrpJreinsFeeItem dbPrpJreinsFeeItem = new DBPrpJreinsFeeItem(dbManager);
    Collection collection = new ArrayList();
    if (conditions.trim().length() == 0)
      conditions = "1=1";
    // Uses the same blank handling as findByConditions; only the DB query differs,
    // findByConditixonsUnionJreinsFee.
    collection = dbPrpJreinsFeeItem.findByConditixonsUnionJreinsFee(conditions);
    return collection;
  }

  /**
   * 通过查询条件查询所有的PrpJreinsFeeItem
   *
   * @param dbManager DBManager
   * @param conditions String
   * @return Collection
   * @throws Exception
   */
  public Collection findByConditixonsUseJreinsSubFee(DBManager dbManager, String conditions) throws
      Exception {


    DBPrpJreinsFeeItem dbPrpJreinsFeeItem = new DBPrpJreinsFeeItem(dbManager);
    Collection collection = new ArrayList();
    if (conditions.trim().length() == 0)
      conditions = "1=1";
    // Delegates to findByConditixonsUseJreinsSubFee after the same blank-to-"1=1" rewrite.
    collection = dbPrpJreinsFeeItem.findByConditixonsUseJreinsSubFee(conditions);
    return collection;
  }

  /**
   * 通过查询条件查询所有的PrpJreinsFeeItem的记录数
   *
   * @param dbManager DBManager
   * @param conditions String
   * @return int
   * @throws Exception
   */
  public int getCount(DBManager dbManager, String conditions) throws Exception {

    DBPrpJreinsFeeItem dbPrpJreinsFeeItem = new DBPrpJreinsFeeItem(dbManager);
    if (conditions.trim().length() == 0)
      conditions = "1=1";
    // The raw conditions go to getCount here, without the SqlUtils step used by the paged finder.
    int count = dbPrpJreinsFeeItem.getCount(conditions);
    return count;
  }
}
