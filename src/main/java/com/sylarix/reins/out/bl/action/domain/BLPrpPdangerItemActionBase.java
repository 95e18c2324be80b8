/*
 * Routes item operations to DBPrpPdangerItem: every method makes a new DBPrpPdangerItem on the
 * supplied DBManager and forwards, so no state survives between calls. The three-part key
 * endorseNo, dangerNo and serialNo drives single-row delete and lookup. insertAll hands a whole
 * collection to the delegate at once, next to the single insert. Query methods replace a blank
 * condition with 1=1, and the paged query counts first, then fetches one page and returns both in
 * a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpPdangerItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerItem;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description: BL Action Base Class</p>
 */
public class BLPrpPdangerItemActionBase {
  private static Logger logger = Logger.getLogger(BLPrpPdangerItemActionBase.class);

  public BLPrpPdangerItemActionBase() {}

  public void insert(DBManager dbManager,PrpPdangerItemDto prpPdangerItemDto) throws Exception {
    DBPrpPdangerItem dbPrpPdangerItem = new DBPrpPdangerItem(dbManager);
    dbPrpPdangerItem.insert(prpPdangerItemDto);
  }
  /**
  insert a collection object
  */
  public void insertAll(DBManager dbManager,Collection collection) throws Exception
  {
    DBPrpPdangerItem dbPrpPdangerItem = new DBPrpPdangerItem(dbManager);
    // The collection goes to the delegate unchanged; this layer checks neither its contents nor
    // its size.
    dbPrpPdangerItem.insertAll(collection);
  }

  /**
   * All three key parts must match, in the same order that findByPrimaryKey takes them.
   */
  public void delete(DBManager dbManager, String endorseNo, int dangerNo, int serialNo) throws Exception {
    DBPrpPdangerItem dbPrpPdangerItem = new DBPrpPdangerItem(dbManager);
    dbPrpPdangerItem.delete(endorseNo, dangerNo, serialNo);
  }

  /**
   * There is no blank check here, so an empty condition is passed on as it is, unlike in the query
   * methods.
   */
  public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
    DBPrpPdangerItem dbPrpPdangerItem= new DBPrpPdangerItem(dbManager);
    dbPrpPdangerItem.deleteByConditions(conditions);
  }

  public void update(DBManager dbManager,PrpPdangerItemDto prpPdangerItemDto) throws Exception {
    DBPrpPdangerItem dbPrpPdangerItem = new DBPrpPdangerItem(dbManager);
    dbPrpPdangerItem.update(prpPdangerItemDto);
  }

  public PrpPdangerItemDto findByPrimaryKey(DBManager dbManager,
                                            String endorseNo,
                                            int dangerNo,
                                            int serialNo) throws Exception {
    DBPrpPdangerItem dbPrpPdangerItem = new DBPrpPdangerItem(dbManager);
    PrpPdangerItemDto prpPdangerItemDto = null;
    // The delegate's answer for the key is returned without change.
    prpPdangerItemDto = dbPrpPdangerItem.findByPrimaryKey(endorseNo, dangerNo, serialNo);
    return prpPdangerItemDto;
  }

  /**
   * The count is taken on the condition as rewritten by SqlUtils.getWherePartForGetCount. The page
   * is then fetched with the original condition.
   */
  public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
    DBPrpPdangerItem dbPrpPdangerItem= new DBPrpPdangerItem(dbManager);
    Collection collection = new ArrayList();
    // trim() throws NullPointerException if the condition is null. For example, "" becomes 1=1,
    // while "serialNo=1 " keeps its trailing space when forwarded.
    if(conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    int count = dbPrpPdangerItem.getCount(SqlUtils.getWherePartForGetCount(conditions));
    collection=dbPrpPdangerItem.findByConditions(conditions,pageNo, rowsPerPage);
    // The third argument stays 1 for every call.
    PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);
    return pageRecord;
  }

  public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
    DBPrpPdangerItem dbPrpPdangerItem= new DBPrpPdangerItem(dbManager);
    Collection collection = new ArrayList();
    if(conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    collection= dbPrpPdangerItem.findByConditions(conditions);
    return collection;
  }

  public int getCount(DBManager dbManager, String conditions) throws Exception {
    DBPrpPdangerItem dbPrpPdangerItem= new DBPrpPdangerItem(dbManager);
    // This count applies only the blank check, not the SqlUtils rewrite the paged query uses, so
    // its condition text can differ from the one used there.
    if(conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    int count = dbPrpPdangerItem.getCount(conditions);
    return count;
  }
}
