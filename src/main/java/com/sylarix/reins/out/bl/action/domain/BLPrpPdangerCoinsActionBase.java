/*
 * Wraps DBPrpPdangerCoins in an action layer that keeps no state: each method builds a new
 * DBPrpPdangerCoins on the caller's DBManager and forwards to it. Rows are keyed by endorseNo,
 * dangerNo and serialNo for single-row delete and lookup. Besides single inserts, insertAll passes
 * a whole collection to the delegate in one call. The query methods swap a blank condition for
 * 1=1, and the paged query joins a total count with one page of rows into a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpPdangerCoinsDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerCoins;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description: BL Action Base Class</p>
 */
public class BLPrpPdangerCoinsActionBase {
  private static Logger logger = Logger.getLogger(BLPrpPdangerCoinsActionBase.class);

  public BLPrpPdangerCoinsActionBase() {}

  public void insert(DBManager dbManager,PrpPdangerCoinsDto prpPdangerCoinsDto) throws Exception {
    DBPrpPdangerCoins dbPrpPdangerCoins = new DBPrpPdangerCoins(dbManager);
    dbPrpPdangerCoins.insert(prpPdangerCoinsDto);
  }
  /**
  insert a collection object
  */
  public void insertAll(DBManager dbManager,Collection collection) throws Exception
  {
    DBPrpPdangerCoins dbPrpPdangerCoins = new DBPrpPdangerCoins(dbManager);
    // The raw Collection is handed over as it is, with no check of its element type or size here.
    dbPrpPdangerCoins.insertAll(collection);
  }

  /**
   * Removes the row whose endorseNo, dangerNo and serialNo all match. The parameter order is the
   * same one findByPrimaryKey uses.
   */
  public void delete(DBManager dbManager, String endorseNo, int dangerNo, int serialNo) throws Exception {
    DBPrpPdangerCoins dbPrpPdangerCoins = new DBPrpPdangerCoins(dbManager);
    dbPrpPdangerCoins.delete(endorseNo, dangerNo, serialNo);
  }

  /**
   * The condition skips the blank-to-1=1 step that the query methods apply, so a blank string is
   * forwarded as it is.
   */
  public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
    DBPrpPdangerCoins dbPrpPdangerCoins= new DBPrpPdangerCoins(dbManager);
    dbPrpPdangerCoins.deleteByConditions(conditions);
  }

  public void update(DBManager dbManager,PrpPdangerCoinsDto prpPdangerCoinsDto) throws Exception {
    DBPrpPdangerCoins dbPrpPdangerCoins = new DBPrpPdangerCoins(dbManager);
    dbPrpPdangerCoins.update(prpPdangerCoinsDto);
  }

  public PrpPdangerCoinsDto findByPrimaryKey(DBManager dbManager,
                                            String endorseNo,
                                            int dangerNo,
                                            int serialNo) throws Exception {
    DBPrpPdangerCoins dbPrpPdangerCoins = new DBPrpPdangerCoins(dbManager);
    PrpPdangerCoinsDto prpPdangerCoinsDto = null;
    // Whatever the delegate returns for the three-part key goes straight back to the caller.
    prpPdangerCoinsDto = dbPrpPdangerCoins.findByPrimaryKey(endorseNo, dangerNo, serialNo);
    return prpPdangerCoinsDto;
  }

  /**
   * Two delegate calls run in turn: a count on the condition as rewritten by
   * SqlUtils.getWherePartForGetCount, then the page fetch on the condition as given.
   */
  public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
    DBPrpPdangerCoins dbPrpPdangerCoins= new DBPrpPdangerCoins(dbManager);
    Collection collection = new ArrayList();
    // A null condition throws NullPointerException at trim(). "  " becomes 1=1, while "
    // endorseNo='E1' " is not blank and is forwarded with its spaces intact.
    if(conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    int count = dbPrpPdangerCoins.getCount(SqlUtils.getWherePartForGetCount(conditions));
    collection=dbPrpPdangerCoins.findByConditions(conditions,pageNo, rowsPerPage);
    // The value 1 in the third position is a constant and does not follow from any parameter.
    PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);
    return pageRecord;
  }

  public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
    DBPrpPdangerCoins dbPrpPdangerCoins= new DBPrpPdangerCoins(dbManager);
    Collection collection = new ArrayList();
    if(conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    collection= dbPrpPdangerCoins.findByConditions(conditions);
    return collection;
  }

  public int getCount(DBManager dbManager, String conditions) throws Exception {
    DBPrpPdangerCoins dbPrpPdangerCoins= new DBPrpPdangerCoins(dbManager);
    // The count here uses the condition after the blank check only, not the SqlUtils rewrite
    // applied in the paged query.
    if(conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    int count = dbPrpPdangerCoins.getCount(conditions);
    return count;
  }
}
