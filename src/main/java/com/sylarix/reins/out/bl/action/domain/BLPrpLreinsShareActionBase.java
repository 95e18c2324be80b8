/*
 * Puts a stateless action layer over the DBPrpLreinsShare data access class: every method builds a
 * new DBPrpLreinsShare on the caller's DBManager and forwards the call, so nothing is kept between
 * calls. Single-row insert, update, delete and lookup work on the five-part key certiNo, dangerNo,
 * serialNo, reinsNo and ClaimAddTimes. The query methods first replace a blank condition with 1=1.
 * The paged query then joins a total count and one page of rows into a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpLreinsShareDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpLreinsShare;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description: BL Action Base Class</p>
 */
public class BLPrpLreinsShareActionBase {
  private static Logger logger = Logger.getLogger(BLPrpLreinsShareActionBase.class);

  public BLPrpLreinsShareActionBase() {}

  public void insert(DBManager dbManager,PrpLreinsShareDto prpLreinsShareDto) throws Exception {
    DBPrpLreinsShare dbPrpLreinsShare = new DBPrpLreinsShare(dbManager);
    dbPrpLreinsShare.insert(prpLreinsShareDto);
  }

  /**
   * Removes the row matching all five key parts, forwarded in the same order that findByPrimaryKey
   * uses.
   */
  public void delete(DBManager dbManager, String certiNo, int dangerNo, int serialNo, int reinsNo, int ClaimAddTimes) throws Exception {
    DBPrpLreinsShare dbPrpLreinsShare = new DBPrpLreinsShare(dbManager);
    dbPrpLreinsShare.delete(certiNo, dangerNo, serialNo, reinsNo, ClaimAddTimes);
  }

  /**
   * Unlike the query methods, the condition is forwarded without the blank-to-1=1 substitution, so
   * a blank string reaches the delegate as it is.
   */
  public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
    DBPrpLreinsShare dbPrpLreinsShare= new DBPrpLreinsShare(dbManager);
    dbPrpLreinsShare.deleteByConditions(conditions);
  }

  public void update(DBManager dbManager,PrpLreinsShareDto prpLreinsShareDto) throws Exception {
    DBPrpLreinsShare dbPrpLreinsShare = new DBPrpLreinsShare(dbManager);
    dbPrpLreinsShare.update(prpLreinsShareDto);
  }

  public PrpLreinsShareDto findByPrimaryKey(DBManager dbManager,
                                            String certiNo,
                                            int dangerNo,
                                            int serialNo,
                                            int reinsNo,
                                            int ClaimAddTimes) throws Exception {
    DBPrpLreinsShare dbPrpLreinsShare = new DBPrpLreinsShare(dbManager);
    PrpLreinsShareDto prpLreinsShareDto = null;
    // Whatever the delegate returns for the key is handed back unchanged.
    prpLreinsShareDto = dbPrpLreinsShare.findByPrimaryKey(certiNo, dangerNo, serialNo, reinsNo, ClaimAddTimes);
    return prpLreinsShareDto;
  }

  /**
   * The count and the page come from two separate calls. The count uses the condition as rewritten
   * by SqlUtils.getWherePartForGetCount, while the page uses the condition as given.
   */
  public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
    DBPrpLreinsShare dbPrpLreinsShare= new DBPrpLreinsShare(dbManager);
    Collection collection = new ArrayList();
    // A null condition throws NullPointerException from trim(). The string "   " trims to length 0
    // and becomes 1=1, while " certiNo='A' " passes the check and is forwarded untrimmed.
    if(conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    int count = dbPrpLreinsShare.getCount(SqlUtils.getWherePartForGetCount(conditions));
    collection=dbPrpLreinsShare.findByConditions(conditions,pageNo, rowsPerPage);
    // The third constructor argument is fixed at 1 whatever pageNo or rowsPerPage the caller
    // passes.
    PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);
    return pageRecord;
  }

  public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
    DBPrpLreinsShare dbPrpLreinsShare= new DBPrpLreinsShare(dbManager);
    Collection collection = new ArrayList();
    if(conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    collection= dbPrpLreinsShare.findByConditions(conditions);
    return collection;
  }

  public int getCount(DBManager dbManager, String conditions) throws Exception {
    DBPrpLreinsShare dbPrpLreinsShare= new DBPrpLreinsShare(dbManager);
    // This count takes the condition after the blank check but without the SqlUtils rewrite used
    // by the paged query.
    if(conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    int count = dbPrpLreinsShare.getCount(conditions);
    return count;
  }
}
