/*
 * Service layer over DBPrpCdangerItem that keeps no state. Every method builds a DBPrpCdangerItem
 * around the supplied DBManager and delegates one operation to it. Records are reached by the key
 * policyNo, dangerNo, serialNo or by a raw SQL condition string. Reads replace a blank condition
 * with 1=1 before querying. The paged read combines a separate count query and page query into a
 * PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpCdangerItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerItem;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpCdangerItemActionBase {
	private static Logger logger = Logger.getLogger(BLPrpCdangerItemActionBase.class);

  public BLPrpCdangerItemActionBase() {}

  //新增
  public void insert(DBManager dbManager, PrpCdangerItemDto prpCdangerItemDto) throws Exception {
    // A fresh data-access object per call means callers can pass different DBManager instances on
    // successive calls.
    DBPrpCdangerItem dbPrpCdangerItem = new DBPrpCdangerItem(dbManager);
    dbPrpCdangerItem.insert(prpCdangerItemDto);
  }

  public void insertAll(DBManager dbManager, Collection prpCdangerItemDtoList) throws Exception {
    DBPrpCdangerItem dbPrpCdangerItem = new DBPrpCdangerItem(dbManager);
    dbPrpCdangerItem.insertAll(prpCdangerItemDtoList);
  }

  //delete
  public void delete(DBManager dbManager, String policyNo, int dangerNo, int serialNo) throws Exception {
    DBPrpCdangerItem dbPrpCdangerItem = new DBPrpCdangerItem(dbManager);
    dbPrpCdangerItem.delete(policyNo, dangerNo, serialNo);
  }

  /**
   * The condition is handed over exactly as given; the blank-to-1=1 substitution of the read
   * methods does not apply to deletes.
   */
  public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
    DBPrpCdangerItem dbPrpCdangerItem = new DBPrpCdangerItem(dbManager);
    dbPrpCdangerItem.deleteByConditions(conditions);
  }

  //update
  public void update(DBManager dbManager, PrpCdangerItemDto prpCdangerItemDto) throws Exception {
    DBPrpCdangerItem dbPrpCdangerItem = new DBPrpCdangerItem(dbManager);
    dbPrpCdangerItem.update(prpCdangerItemDto);
  }

  //findByPrimaryKey
  public PrpCdangerItemDto findByPrimaryKey(DBManager dbManager, String policyNo, int dangerNo, int serialNo) throws Exception {
    DBPrpCdangerItem dbPrpCdangerItem = new DBPrpCdangerItem(dbManager);
    PrpCdangerItemDto prpCdangerItemDto=null;
    prpCdangerItemDto = dbPrpCdangerItem.findByPrimaryKey(policyNo, dangerNo, serialNo);
    return prpCdangerItemDto;
  }

  //findByConditions
  public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNO, int pageSize) throws Exception {
    DBPrpCdangerItem dbPrpCdangerItem = new DBPrpCdangerItem(dbManager);
    Collection prpCdangerItemDtoList=new ArrayList();
    PageRecord pageRecord;
    // Whitespace-only or empty conditions turn into 1=1, matching every row. A null condition
    // fails with NullPointerException at trim().
    if (conditions.trim().length() == 0)
    			conditions = "1=1";
    // Only the count sees the condition after SqlUtils.getWherePartForGetCount; findByConditions
    // on the next line receives the defaulted condition unchanged.
    int count = dbPrpCdangerItem.getCount(SqlUtils.getWherePartForGetCount(conditions));
    prpCdangerItemDtoList = dbPrpCdangerItem.findByConditions(conditions, pageNO, pageSize);
    // The PageRecord carries the full match count together with just the rows of page pageNO, at
    // most pageSize of them.
    pageRecord = new PageRecord(count, pageNO, 1, pageSize, prpCdangerItemDtoList);
    return pageRecord;
  }
  public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
    DBPrpCdangerItem dbPrpCdangerItem = new DBPrpCdangerItem(dbManager);
    Collection prpCdangerItemDtoList=new ArrayList();
    if (conditions.trim().length() == 0)
			  conditions = "1=1";
    prpCdangerItemDtoList = dbPrpCdangerItem.findByConditions(conditions);
    return prpCdangerItemDtoList;
  }

  //getCount
  public int getCount(DBManager dbManager, String conditions) throws Exception {
    DBPrpCdangerItem dbPrpCdangerItem = new DBPrpCdangerItem(dbManager);
    int count=0;
    // Unlike the paged finder, the defaulted condition is counted directly, with no SqlUtils
    // rewrite.
    if (conditions.trim().length() == 0)
      conditions = "1=1";
    count = dbPrpCdangerItem.getCount(conditions);
    return count;
  }
}
