/*
 * Delegates PrpJpayZBExt persistence to DBPrpJpayZBExt: insert and update take a whole DTO, while
 * delete and findByPrimaryKey take paymentNo plus an int serialNo. Each call builds its own
 * DBPrpJpayZBExt on the caller's DBManager and keeps nothing afterward. Condition-based reads
 * first swap a blank condition for "1=1"; deleteByConditions does not.
 */
package com.sylarix.reins.payment.bl.action.domain;

import com.sylarix.reins.payment.dto.domain.PrpJpayZBExtDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJpayZBExt;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Title:再保分保业务 - PrpJpayZBExt </p>
 */
public class BLPrpJpayZBExtActionBase {
  private static Logger logger = Logger.getLogger(BLPrpJpayZBExtActionBase.class);

  public void insert(DBManager dbManager, PrpJpayZBExtDto prpJpayZBExtDto) throws Exception {
    DBPrpJpayZBExt dbPrpjpayzbext = new DBPrpJpayZBExt(dbManager);
    dbPrpjpayzbext.insert(prpJpayZBExtDto);
  }

  /**
   * serialNo is an int here, whereas the sibling PrpJpayZB action takes it as a String, so callers
   * holding a string key must convert before calling.
   */
  public void delete(DBManager dbManager, String paymentNo, int serialNo) throws Exception {
    DBPrpJpayZBExt dbPrpjpayzbext = new DBPrpJpayZBExt(dbManager);
    dbPrpjpayzbext.delete(paymentNo,serialNo);
  }

  public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
    DBPrpJpayZBExt dbPrpjpayzbext = new DBPrpJpayZBExt(dbManager);
    dbPrpjpayzbext.deleteByConditions(conditions);
  }

  public void update(DBManager dbManager, PrpJpayZBExtDto prpJpayZBExtDto) throws Exception {
    DBPrpJpayZBExt dbPrpjpayzbext = new DBPrpJpayZBExt(dbManager);
    dbPrpjpayzbext.update(prpJpayZBExtDto);
  }

  public PrpJpayZBExtDto findByPrimaryKey(DBManager dbManager, String paymentNo, int serialNo) throws Exception {
    DBPrpJpayZBExt dbPrpjpayzbext = new DBPrpJpayZBExt(dbManager);
    PrpJpayZBExtDto prpJpayZBExtDto = null;
    prpJpayZBExtDto = dbPrpjpayzbext.findByPrimaryKey(paymentNo,serialNo);
    return prpJpayZBExtDto;
  }

  public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception{
    DBPrpJpayZBExt dbPrpjpayzbext = new DBPrpJpayZBExt(dbManager);
    Collection collection = new ArrayList();
    // For example conditions "" trims to length 0, becomes "1=1", and the count and page then span
    // all PrpJpayZBExt rows; null would fail at trim with NullPointerException.
    if(conditions.trim().length() == 0)
      conditions = "1=1";
    int count = dbPrpjpayzbext.getCount(SqlUtils.getWherePartForGetCount(conditions));
    collection = dbPrpjpayzbext.findByConditions(conditions,pageNo,rowsPerPage);
    // Built from the total count, the requested pageNo, the constant 1, rowsPerPage and the
    // fetched rows.
    PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);
    return pageRecord;
  }

  public Collection findByConditions(DBManager dbManager, String conditions) throws Exception{
    DBPrpJpayZBExt dbPrpjpayzbext = new DBPrpJpayZBExt(dbManager);
    Collection collection = new ArrayList();
    if(conditions.trim().length() == 0)
      conditions = "1=1";
    collection = dbPrpjpayzbext.findByConditions(conditions);
    return collection;
  }

  /**
   * Counts with the raw condition, skipping the SqlUtils rewrite applied by the paged finder.
   */
  public int getCount(DBManager dbManager, String conditions) throws Exception {
    DBPrpJpayZBExt dbPrpjpayzbext = new DBPrpJpayZBExt(dbManager);
    if(conditions.trim().length() == 0)
      conditions = "1=1";
    int count = dbPrpjpayzbext.getCount(conditions);
    return count;
  }

}
