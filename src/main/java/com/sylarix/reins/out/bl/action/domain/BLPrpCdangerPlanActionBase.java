/*
 * Stateless delegation layer over DBPrpCdangerPlan: each call wraps the given DBManager in a new
 * DBPrpCdangerPlan and forwards one operation. Rows are identified by policyNo, dangerNo, serialNo
 * or selected by a raw SQL condition string. Before any read, a blank condition is swapped for
 * 1=1. The paged read issues a count query and a page query, then packs both into a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpCdangerPlanDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerPlan;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpCdangerPlanActionBase {
	private static Logger logger = Logger.getLogger(BLPrpCdangerPlanActionBase.class);

  public BLPrpCdangerPlanActionBase() {}

  //新增
  public void insert(DBManager dbManager, PrpCdangerPlanDto prpCdangerPlanDto) throws Exception {
    // No DBPrpCdangerPlan is held in a field; each call constructs its own on the caller's
    // DBManager.
    DBPrpCdangerPlan dbPrpCdangerPlan = new DBPrpCdangerPlan(dbManager);
    dbPrpCdangerPlan.insert(prpCdangerPlanDto);
  }

  public void insertAll(DBManager dbManager, Collection prpCdangerPlanDtoList) throws Exception {
    DBPrpCdangerPlan dbPrpCdangerPlan = new DBPrpCdangerPlan(dbManager);
    dbPrpCdangerPlan.insertAll(prpCdangerPlanDtoList);
  }

  //delete
  public void delete(DBManager dbManager, String policyNo, int dangerNo, int serialNo) throws Exception {
    DBPrpCdangerPlan dbPrpCdangerPlan = new DBPrpCdangerPlan(dbManager);
    dbPrpCdangerPlan.delete(policyNo, dangerNo, serialNo);
  }

  /**
   * Deletes use the condition verbatim, so an empty string is not widened to 1=1 the way it is in
   * the read methods.
   */
  public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
    DBPrpCdangerPlan dbPrpCdangerPlan = new DBPrpCdangerPlan(dbManager);
    dbPrpCdangerPlan.deleteByConditions(conditions);
  }

  //update
  public void update(DBManager dbManager, PrpCdangerPlanDto prpCdangerPlanDto) throws Exception {
    DBPrpCdangerPlan dbPrpCdangerPlan = new DBPrpCdangerPlan(dbManager);
    dbPrpCdangerPlan.update(prpCdangerPlanDto);
  }

  //findByPrimaryKey
  public PrpCdangerPlanDto findByPrimaryKey(DBManager dbManager, String policyNo, int dangerNo, int serialNo) throws Exception {
    DBPrpCdangerPlan dbPrpCdangerPlan = new DBPrpCdangerPlan(dbManager);
    PrpCdangerPlanDto prpCdangerPlanDto=null;
    prpCdangerPlanDto = dbPrpCdangerPlan.findByPrimaryKey(policyNo, dangerNo, serialNo);
    return prpCdangerPlanDto;
  }

  //findByConditions
  public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNO, int pageSize) throws Exception {
    DBPrpCdangerPlan dbPrpCdangerPlan = new DBPrpCdangerPlan(dbManager);
    Collection prpCdangerPlanDtoList=new ArrayList();
    PageRecord pageRecord;
    // An empty or all-space condition is replaced by 1=1 so that every row qualifies. Passing null
    // throws NullPointerException at trim().
    if (conditions.trim().length() == 0)
    			conditions = "1=1";
    // The count runs on the condition produced by SqlUtils.getWherePartForGetCount, while the page
    // query uses the defaulted condition as it stands.
    int count = dbPrpCdangerPlan.getCount(SqlUtils.getWherePartForGetCount(conditions));
    prpCdangerPlanDtoList = dbPrpCdangerPlan.findByConditions(conditions, pageNO, pageSize);
    // The count is the total over all pages, and the collection is only page pageNO, holding up to
    // pageSize rows.
    pageRecord = new PageRecord(count, pageNO, 1, pageSize, prpCdangerPlanDtoList);
    return pageRecord;
  }
  public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
    DBPrpCdangerPlan dbPrpCdangerPlan = new DBPrpCdangerPlan(dbManager);
    Collection prpCdangerPlanDtoList=new ArrayList();
    if (conditions.trim().length() == 0)
			  conditions = "1=1";
    prpCdangerPlanDtoList = dbPrpCdangerPlan.findByConditions(conditions);
    return prpCdangerPlanDtoList;
  }

  //getCount
  public int getCount(DBManager dbManager, String conditions) throws Exception {
    DBPrpCdangerPlan dbPrpCdangerPlan = new DBPrpCdangerPlan(dbManager);
    int count=0;
    // The defaulted condition is counted directly here, with no SqlUtils rewrite as in the paged
    // finder.
    if (conditions.trim().length() == 0)
      conditions = "1=1";
    count = dbPrpCdangerPlan.getCount(conditions);
    return count;
  }
}
