/*
 * Gives business-layer callers insert, update, delete, key lookup and condition queries over
 * PrpJPayZbExtHis records by passing each call to DBPrpJPayZbExtHis. Every method builds a new
 * DBPrpJPayZbExtHis on the DBManager it is handed, so the connection and any transaction belong to
 * the caller and nothing is held between calls. The read methods share one rule: a blank condition
 * string becomes "1=1" before it reaches SQL.
 */
package com.sylarix.reins.payment.bl.action.domain;

import com.sylarix.reins.payment.dto.domain.PrpJPayZbExtHisDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJPayZbExtHis;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Title:再保分保业务</p>
 */
public class BLPrpJPayZbExtHisActionBase {
  private static Logger logger = Logger.getLogger(BLPrpJPayZbExtHisActionBase.class);

  public void insert(DBManager dbManager, PrpJPayZbExtHisDto prpJPayZbExtHisDto) throws Exception {
    DBPrpJPayZbExtHis dbPrpJPayZbExtHis = new DBPrpJPayZbExtHis(dbManager);
    dbPrpJPayZbExtHis.insert(prpJPayZbExtHisDto);
  }
  public void delete(DBManager dbManager, String paymentNo) throws Exception {
    DBPrpJPayZbExtHis dbPrpJPayZbExtHis = new DBPrpJPayZbExtHis(dbManager);
    dbPrpJPayZbExtHis.delete(paymentNo);
  }
  public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
    DBPrpJPayZbExtHis dbPrpJPayZbExtHis = new DBPrpJPayZbExtHis(dbManager);
    dbPrpJPayZbExtHis.deleteByConditions(conditions);
  }
  public void update(DBManager dbManager, PrpJPayZbExtHisDto prpJPayZbExtHisDto) throws Exception {
    DBPrpJPayZbExtHis dbPrpJPayZbExtHis = new DBPrpJPayZbExtHis(dbManager);
    dbPrpJPayZbExtHis.update(prpJPayZbExtHisDto);
  }
  /**
   * Looks up the single row whose paymentNo matches and returns whatever
   * DBPrpJPayZbExtHis.findByPrimaryKey yields, with no check or conversion here.
   */
  public PrpJPayZbExtHisDto findByPrimaryKey(DBManager dbManager, String paymentNo) throws Exception {
    DBPrpJPayZbExtHis dbPrpJPayZbExtHis = new DBPrpJPayZbExtHis(dbManager);
    PrpJPayZbExtHisDto prpJPayZbExtHisDto = null;
    prpJPayZbExtHisDto = dbPrpJPayZbExtHis.findByPrimaryKey(paymentNo);
    return prpJPayZbExtHisDto;
  }
  public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception{
    DBPrpJPayZbExtHis dbPrpJPayZbExtHis = new DBPrpJPayZbExtHis(dbManager);
    Collection collection = new ArrayList();
    // Blank input such as "" or "   " trims to length 0 and is replaced by "1=1", so the count and
    // the page cover every row; a null conditions string throws NullPointerException at trim.
    if(conditions.trim().length() == 0)
      conditions = "1=1";
    // The count is taken on the condition after SqlUtils.getWherePartForGetCount rewrites it,
    // while the page fetch below uses the condition as given; the two run as separate queries.
    int count = dbPrpJPayZbExtHis.getCount(SqlUtils.getWherePartForGetCount(conditions));
    collection = dbPrpJPayZbExtHis.findByConditions(conditions,pageNo,rowsPerPage);
    PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);
    return pageRecord;
  }
  public Collection findByConditions(DBManager dbManager, String conditions) throws Exception{
    DBPrpJPayZbExtHis dbPrpJPayZbExtHis = new DBPrpJPayZbExtHis(dbManager);
    Collection collection = new ArrayList();
    if(conditions.trim().length() == 0)
      conditions = "1=1";
    collection = dbPrpJPayZbExtHis.findByConditions(conditions);
    return collection;
  }
  public int getCount(DBManager dbManager, String conditions) throws Exception {
    DBPrpJPayZbExtHis dbPrpJPayZbExtHis = new DBPrpJPayZbExtHis(dbManager);
    if(conditions.trim().length() == 0)
      conditions = "1=1";
    int count = dbPrpJPayZbExtHis.getCount(conditions);
    return count;
  }

}
