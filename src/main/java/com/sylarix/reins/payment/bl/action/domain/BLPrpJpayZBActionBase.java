/*
 * Routes PrpJpayZB inserts, updates, deletes and queries to DBPrpJpayZB, whose rows are identified
 * by the pair paymentNo and serialNo, both passed as strings. Each method opens a new DBPrpJpayZB
 * on the supplied DBManager and returns at once, so call order does not matter and connection
 * handling stays with the caller.
 */
package com.sylarix.reins.payment.bl.action.domain;

import com.sylarix.reins.payment.dto.domain.PrpJpayZBDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJpayZB;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Title:再保分保业务 </p>
 */
public class BLPrpJpayZBActionBase {
  private static Logger logger = Logger.getLogger(BLPrpJpayZBActionBase.class);

  public void insert(DBManager dbManager, PrpJpayZBDto prpJpayZBDto) throws Exception {
    DBPrpJpayZB dbPrpJpayZB = new DBPrpJpayZB(dbManager);
    dbPrpJpayZB.insert(prpJpayZBDto);
  }
  /**
   * Both key parts are required to pick one row; deleting every serialNo under one paymentNo has
   * to go through deleteByConditions instead.
   */
  public void delete(DBManager dbManager, String paymentNo, String serialNo) throws Exception {
    DBPrpJpayZB dbPrpJpayZB = new DBPrpJpayZB(dbManager);
    dbPrpJpayZB.delete(paymentNo,serialNo);
  }
  public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
    DBPrpJpayZB dbPrpJpayZB = new DBPrpJpayZB(dbManager);
    dbPrpJpayZB.deleteByConditions(conditions);
  }
  public void update(DBManager dbManager, PrpJpayZBDto prpJpayZBDto) throws Exception {
    DBPrpJpayZB dbPrpJpayZB = new DBPrpJpayZB(dbManager);
    dbPrpJpayZB.update(prpJpayZBDto);
  }
  public PrpJpayZBDto findByPrimaryKey(DBManager dbManager, String paymentNo, String serialNo) throws Exception {
    DBPrpJpayZB dbPrpJpayZB = new DBPrpJpayZB(dbManager);
    PrpJpayZBDto prpJpayZBDto = null;
    prpJpayZBDto = dbPrpJpayZB.findByPrimaryKey(paymentNo,serialNo);
    return prpJpayZBDto;
  }
  public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception{
    DBPrpJpayZB dbPrpJpayZB = new DBPrpJpayZB(dbManager);
    Collection collection = new ArrayList();
    // An empty or blank condition becomes "1=1", so a predicate is always passed on and the result
    // spans every row.
    if(conditions.trim().length() == 0)
      conditions = "1=1";
    // Counting uses SqlUtils.getWherePartForGetCount(conditions), whereas the fetch on the next
    // line uses conditions unchanged.
    int count = dbPrpJpayZB.getCount(SqlUtils.getWherePartForGetCount(conditions));
    collection = dbPrpJpayZB.findByConditions(conditions,pageNo,rowsPerPage);
    PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);
    return pageRecord;
  }
  public Collection findByConditions(DBManager dbManager, String conditions) throws Exception{
    DBPrpJpayZB dbPrpJpayZB = new DBPrpJpayZB(dbManager);
    Collection collection = new ArrayList();
    if(conditions.trim().length() == 0)
      conditions = "1=1";
    collection = dbPrpJpayZB.findByConditions(conditions);
    return collection;
  }
  /**
   * Unlike the paged finder, the count here uses conditions without the SqlUtils rewrite.
   */
  public int getCount(DBManager dbManager, String conditions) throws Exception {
    DBPrpJpayZB dbPrpJpayZB = new DBPrpJpayZB(dbManager);
    if(conditions.trim().length() == 0)
      conditions = "1=1";
    int count = dbPrpJpayZB.getCount(conditions);
    return count;
  }

}
