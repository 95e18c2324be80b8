/*
 * Wraps DBPrpJpayMainZB so callers can insert, update, delete and query PrpJpayMainZB rows, each
 * keyed by a single paymentNo. A fresh DBPrpJpayMainZB is made per call on the caller's DBManager,
 * so this class keeps no state of its own and commits nothing itself. The paged finder counts
 * matching rows, fetches one page and packs both into a PageRecord; the other finders return the
 * raw collection or count.
 */
package com.sylarix.reins.payment.bl.action.domain;

import com.sylarix.reins.payment.dto.domain.PrpJpayMainZBDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJpayMainZB;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Title:再保分保业务-业务主信息 </p>
 */
public class BLPrpJpayMainZBActionBase {//业务主信息
  private static Logger logger = Logger.getLogger(BLPrpJpayMainZBActionBase.class);

  public void insert(DBManager dbManager, PrpJpayMainZBDto prpJpayMainZBDto) throws Exception {
    DBPrpJpayMainZB dbPrpJpayMainZB = new DBPrpJpayMainZB(dbManager);
    dbPrpJpayMainZB.insert(prpJpayMainZBDto);
  }
  public void delete(DBManager dbManager, String paymentNo) throws Exception {
    DBPrpJpayMainZB dbPrpJpayMainZB = new DBPrpJpayMainZB(dbManager);
    dbPrpJpayMainZB.delete(paymentNo);
  }
  /**
   * Passes the condition straight through with no blank check, unlike the finders, so an empty
   * string is not turned into "1=1" here.
   */
  public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
    DBPrpJpayMainZB dbPrpJpayMainZB = new DBPrpJpayMainZB(dbManager);
    dbPrpJpayMainZB.deleteByConditions(conditions);
  }
  public void update(DBManager dbManager, PrpJpayMainZBDto prpJpayMainZBDto) throws Exception {
    DBPrpJpayMainZB dbPrpJpayMainZB = new DBPrpJpayMainZB(dbManager);
    dbPrpJpayMainZB.update(prpJpayMainZBDto);
  }
  public PrpJpayMainZBDto findByPrimaryKey(DBManager dbManager, String paymentNo) throws Exception {
    DBPrpJpayMainZB dbPrpJpayMainZB = new DBPrpJpayMainZB(dbManager);
    PrpJpayMainZBDto prpJpayMainZBDto = null;
    prpJpayMainZBDto = dbPrpJpayMainZB.findByPrimaryKey(paymentNo);
    return prpJpayMainZBDto;
  }
  public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception{
    DBPrpJpayMainZB dbPrpJpayMainZB = new DBPrpJpayMainZB(dbManager);
    Collection collection = new ArrayList();
    // Any whitespace-only condition becomes "1=1"; for example "  " leads to a count over the
    // whole table and to page pageNo drawn from all rows.
    if(conditions.trim().length() == 0)
      conditions = "1=1";
    int count = dbPrpJpayMainZB.getCount(SqlUtils.getWherePartForGetCount(conditions));
    collection = dbPrpJpayMainZB.findByConditions(conditions,pageNo,rowsPerPage);
    // The count given to PageRecord is the total from getCount, not the size of the fetched
    // collection, and it is paired with the requested pageNo and rowsPerPage.
    PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);
    return pageRecord;
  }
  public Collection findByConditions(DBManager dbManager, String conditions) throws Exception{
    DBPrpJpayMainZB dbPrpJpayMainZB = new DBPrpJpayMainZB(dbManager);
    Collection collection = new ArrayList();
    if(conditions.trim().length() == 0)
      conditions = "1=1";
    collection = dbPrpJpayMainZB.findByConditions(conditions);
    return collection;
  }
  public int getCount(DBManager dbManager, String conditions) throws Exception {
    DBPrpJpayMainZB dbPrpJpayMainZB = new DBPrpJpayMainZB(dbManager);
    if(conditions.trim().length() == 0)
      conditions = "1=1";
    int count = dbPrpJpayMainZB.getCount(conditions);
    return count;
  }

}
