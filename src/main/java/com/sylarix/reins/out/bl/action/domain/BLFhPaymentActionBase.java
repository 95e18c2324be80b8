package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhPaymentDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhPayment;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 业务封装实体基类 class BLFhPaymentActionBase
 *
 */
public class BLFhPaymentActionBase {

  /**
   * 日志记录句柄
   */
  private static Logger logger = Logger.getLogger(BLFhPaymentActionBase.class);

  /**
   * 写入一条记录
   *
   * @param dbManager
   *          DBManager
   * @param fhPaymentDto
   *          FhPaymentDto
   * @throws Exception
   */
  public void insert(DBManager dbManager, FhPaymentDto fhPaymentDto)
      throws Exception {
    // Runs on the caller's DBManager. Nothing here commits, rolls back or closes it, so the caller
    // owns the transaction.
    DBFhPayment dbFhPayment = new DBFhPayment(dbManager);
    dbFhPayment.insert(fhPaymentDto);
  }

  /**
   * delete
   *
   * @param dbManager
   *          DBManager
   * @param treatyNo
   *          String
   * @param repolicyNo
   *          String
   * @param payCode
   *          String
   * @throws Exception
   */
  public void delete(DBManager dbManager, String treatyNo, String repolicyNo,
      String payCode) throws Exception {
    DBFhPayment dbFhPayment = new DBFhPayment(dbManager);
    dbFhPayment.delete(treatyNo, repolicyNo, payCode);
  }

  /**
   * deleteByConditions
   *
   * @param dbManager
   *          DBManager
   * @param conditions
   *          String
   * @throws Exception
   */
  public void deleteByConditions(DBManager dbManager, String conditions)
      throws Exception {
    // conditions is passed through unchanged. A blank string is not turned into 1=1 here, as it is
    // in the find and count methods.
    DBFhPayment dbFhPayment = new DBFhPayment(dbManager);
    dbFhPayment.deleteByConditions(conditions);
  }

  /**
   * update
   *
   * @param dbManager
   *          DBManager
   * @param fhPaymentDto
   *          FhPaymentDto
   * @throws Exception
   */
  public void update(DBManager dbManager, FhPaymentDto fhPaymentDto)
      throws Exception {
    DBFhPayment dbFhPayment = new DBFhPayment(dbManager);
    dbFhPayment.update(fhPaymentDto);
  }

  /**
   * findByPrimaryKey
   *
   * @param dbManager
   *          DBManager
   * @param treatyNo
   *          String
   * @param repolicyNo
   *          String
   * @param payCode
   *          String
   * @throws Exception
   * @return FhPaymentDto
   */
  public FhPaymentDto findByPrimaryKey(DBManager dbManager, String treatyNo,
      String repolicyNo, String payCode) throws Exception {
    DBFhPayment dbFhPayment = new DBFhPayment(dbManager);
    FhPaymentDto fhPaymentDto = null;

    fhPaymentDto = dbFhPayment.findByPrimaryKey(treatyNo, repolicyNo, payCode);
    return fhPaymentDto;
  }

  /**
   * findByConditions(
   *
   * @param dbManager
   *          DBManager
   * @param conditions
   *          String
   * @param pageNo
   *          int
   * @param rowsPerPage
   *          int
   * @throws Exception
   * @return PageRecord
   */
  public PageRecord findByConditions(DBManager dbManager, String conditions,
      int pageNo, int rowsPerPage) throws Exception {
    DBFhPayment dbFhPayment = new DBFhPayment(dbManager);
    Collection collection = new ArrayList();

    // A blank or whitespace-only filter becomes 1=1, which is always true, so every row is
    // selected. A null conditions throws NullPointerException at trim() before any query runs.
    if (conditions.trim().length() == 0) { // 如果不存在查询条件，则设定为１＝１；
      conditions = "1=1";
    }

    // The total is counted on the where part that SqlUtils derives from conditions, while the page
    // query gets the full conditions. The total and the page are read in two separate queries.
    int count = dbFhPayment.getCount(SqlUtils.getWherePartForGetCount(conditions));
    collection = dbFhPayment.findByConditions(conditions, pageNo, rowsPerPage);

    PageRecord pageRecord = new PageRecord(count, pageNo, 1,
                                           rowsPerPage, collection);
    return pageRecord;
  }

  /**
   * findByConditions(
   *
   * @param dbManager
   *          DBManager
   * @param conditions
   *          String
   * @throws Exception
   * @return Collection
   */
  public Collection findByConditions(DBManager dbManager, String conditions)
      throws Exception {
    DBFhPayment dbFhPayment = new DBFhPayment(dbManager);
    Collection collection = new ArrayList();

    // Same blank-to-1=1 rule as the paged lookup, but no total is counted.
    if (conditions.trim().length() == 0) { // 如果不存在查询条件，则设定为１＝１；
      conditions = "1=1";
    }

    collection = dbFhPayment.findByConditions(conditions);
    return collection;
  }

  /**
   * getCount
   *
   * @param dbManager
   *          DBManager
   * @param conditions
   *          String
   * @throws Exception
   * @return int
   */
  public int getCount(DBManager dbManager, String conditions) throws Exception {
    DBFhPayment dbFhPayment = new DBFhPayment(dbManager);

    if (conditions.trim().length() == 0) { // 如果不存在查询条件，则设定为１＝１；
      conditions = "1=1";
    }

    // Unlike the paged lookup, conditions reach getCount as given, without the SqlUtils step.
    int count = dbFhPayment.getCount(conditions);

    return count;
  }
}
