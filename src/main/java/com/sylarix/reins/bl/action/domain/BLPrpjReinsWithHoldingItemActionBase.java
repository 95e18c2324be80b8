/*
 * Data access for reinsurance withholding item records. Each method creates a new
 * DBPrpjReinsWithHoldingItem bound to the caller's DBManager and passes its arguments straight
 * through, so connection and transaction handling belong to whoever owns that DBManager. The three
 * query methods turn a blank conditions string into "1=1", so an empty filter matches every row. A
 * null conditions string throws from trim() instead.
 */
package com.sylarix.reins.bl.action.domain;

import com.sylarix.reins.dto.domain.PrpjReinsWithHoldingItemDto;
import com.sylarix.reins.resource.dtofactory.domain.DBPrpjReinsWithHoldingItem;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpjReinsWithHoldingItemActionBase {
  private static Logger logger = Logger.getLogger(BLPrpjReinsWithHoldingItemActionBase.class);

  public void insert(DBManager dbManager, PrpjReinsWithHoldingItemDto prpjReinsWithHoldingItemDto) throws Exception {
    DBPrpjReinsWithHoldingItem dbPrpjReinsWithHoldingItem = new DBPrpjReinsWithHoldingItem(dbManager);
    dbPrpjReinsWithHoldingItem.insert(prpjReinsWithHoldingItemDto);
  }

  /**
   * Deletes one row by its eight-part key. The arguments are forwarded in exactly this order, so
   * the parameter order here must match the order of the DB object's delete method.
   */
  public void delete(DBManager dbManager,
                     String reinsaccno,
               String accNo,
               String payAccNo,
               int payNo,
               int itemNo,
               String riskCode,
               String businessType1,
               String policyType) throws Exception {
    DBPrpjReinsWithHoldingItem dbPrpjReinsWithHoldingItem = new DBPrpjReinsWithHoldingItem(dbManager);
    dbPrpjReinsWithHoldingItem.delete(reinsaccno,accNo,payAccNo,payNo,itemNo,riskCode,businessType1,policyType);
  }

  /**
   * Unlike the query methods, this one has no blank check. An empty conditions string reaches the
   * DB object unchanged.
   */
  public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
    DBPrpjReinsWithHoldingItem dbPrpjReinsWithHoldingItem = new DBPrpjReinsWithHoldingItem(dbManager);
    dbPrpjReinsWithHoldingItem.deleteByConditions(conditions);
  }

  public void update(DBManager dbManager, PrpjReinsWithHoldingItemDto prpjReinsWithHoldingItemDto) throws Exception {
    DBPrpjReinsWithHoldingItem dbPrpjReinsWithHoldingItem = new DBPrpjReinsWithHoldingItem(dbManager);
    dbPrpjReinsWithHoldingItem.update(prpjReinsWithHoldingItemDto);
  }

  /**
   * Returns whatever the DB object yields for the eight-part key. The result is not inspected
   * here, so the caller sees exactly what a lookup with no match produces.
   */
  public PrpjReinsWithHoldingItemDto findByPrimaryKey(DBManager dbManager,
                                                      String reinsaccno,
                                                String accNo,
                                                String payAccNo,
                                                int payNo,
                                                int itemNo,
                                                String riskCode,
                                                String businessType1,
                                                String policyType) throws Exception {
    DBPrpjReinsWithHoldingItem dbPrpjReinsWithHoldingItem = new DBPrpjReinsWithHoldingItem(dbManager);
    PrpjReinsWithHoldingItemDto prpjReinsWithHoldingItemDto = null;
    prpjReinsWithHoldingItemDto = dbPrpjReinsWithHoldingItem.findByPrimaryKey(reinsaccno,accNo,payAccNo,payNo,itemNo,riskCode,businessType1,policyType);
    return prpjReinsWithHoldingItemDto;
  }

  /**
   * Runs two queries: a row count, whose where part is first passed through
   * SqlUtils.getWherePartForGetCount, and then the rows of page pageNo with rowsPerPage rows. Both
   * results go into a PageRecord whose third argument is fixed at 1. For example, conditions "  "
   * becomes "1=1", so the count covers the whole table while the collection holds only the
   * requested page.
   */
  public PageRecord findByConditions(DBManager dbManager,
                                     String conditions,
                                     int pageNo,
                                     int rowsPerPage) throws Exception {
    DBPrpjReinsWithHoldingItem dbPrpjReinsWithHoldingItem = new DBPrpjReinsWithHoldingItem(dbManager);
    Collection collection = new ArrayList();
    if (conditions.trim().length() == 0) conditions = "1=1";
    int count = dbPrpjReinsWithHoldingItem.getCount(SqlUtils.getWherePartForGetCount(conditions));
    collection = dbPrpjReinsWithHoldingItem.findByConditions(conditions, pageNo, rowsPerPage);
    PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);

    return pageRecord;
  }

  public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
    DBPrpjReinsWithHoldingItem dbPrpjReinsWithHoldingItem = new DBPrpjReinsWithHoldingItem(dbManager);
    Collection collection = new ArrayList();
    if (conditions.trim().length() == 0) conditions = "1=1";
    collection = dbPrpjReinsWithHoldingItem.findByConditions(conditions);
    return collection;
  }

  /**
   * Counts with the conditions as given. Unlike the paged query, the where part does not go
   * through SqlUtils.getWherePartForGetCount.
   */
  public int getCount(DBManager dbManager, String conditions) throws Exception {
    DBPrpjReinsWithHoldingItem dbPrpjReinsWithHoldingItem = new DBPrpjReinsWithHoldingItem(dbManager);
    if (conditions.trim().length() == 0) conditions = "1=1";
    int count = dbPrpjReinsWithHoldingItem.getCount(conditions);
    return count;
  }

}
