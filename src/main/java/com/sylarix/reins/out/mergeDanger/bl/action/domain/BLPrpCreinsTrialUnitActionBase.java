/*
 * Hands each trial-unit operation straight to a new DBPrpCreinsTrialUnit built on the caller's
 * DBManager, so the class keeps no state between calls and all database access goes through the
 * DBManager passed in. The two findByConditions forms and getCount share one rule: a blank
 * conditions string becomes "1=1" and matches every row, while a null string fails at trim() with
 * a NullPointerException. deleteByConditions skips that rule and passes its string on untouched.
 */
package com.sylarix.reins.out.mergeDanger.bl.action.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCreinsTrialUnitDto;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpCreinsTrialUnit;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpCreinsTrialUnitActionBase {



  private static Logger logger=Logger.getLogger(BLPrpCreinsTrialUnitActionBase.class);


  public void insert(DBManager dbManager, PrpCreinsTrialUnitDto prpCreinsTrialUnitDto) throws Exception {
     DBPrpCreinsTrialUnit dbPrpCreinsTrialUnit = new DBPrpCreinsTrialUnit(dbManager);
     dbPrpCreinsTrialUnit.insert(prpCreinsTrialUnitDto);
  }


  /**
   * Removes the one row named by the six-part key unitCertiNo, certiType, policyNo, proposalNo,
   * dangerNo, serialNo; findByPrimaryKey takes the same key in the same order.
   */
  public void delete(DBManager dbManager, String unitCertiNo, String certiType, String policyNo, String proposalNo, int dangerNo, int serialNo) throws Exception {
     DBPrpCreinsTrialUnit dbPrpCreinsTrialUnit = new DBPrpCreinsTrialUnit(dbManager);
     dbPrpCreinsTrialUnit.delete(unitCertiNo, certiType, policyNo, proposalNo, dangerNo, serialNo);
  }


  public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
     DBPrpCreinsTrialUnit dbPrpCreinsTrialUnit = new DBPrpCreinsTrialUnit(dbManager);
     dbPrpCreinsTrialUnit.deleteByConditions(conditions);
  }


  public void update(DBManager dbManager, PrpCreinsTrialUnitDto prpCreinsTrialUnitDto) throws Exception {
     DBPrpCreinsTrialUnit dbPrpCreinsTrialUnit = new DBPrpCreinsTrialUnit(dbManager);
     dbPrpCreinsTrialUnit.update(prpCreinsTrialUnitDto);
  }


  public PrpCreinsTrialUnitDto findByPrimaryKey(DBManager dbManager, String unitCertiNo, String certiType, String policyNo, String proposalNo, int dangerNo, int serialNo) throws Exception {
     DBPrpCreinsTrialUnit dbPrpCreinsTrialUnit = new DBPrpCreinsTrialUnit(dbManager);
     PrpCreinsTrialUnitDto prpCreinsTrialUnitDto = null;
     prpCreinsTrialUnitDto = dbPrpCreinsTrialUnit.findByPrimaryKey(unitCertiNo, certiType, policyNo, proposalNo, dangerNo, serialNo);
     return prpCreinsTrialUnitDto;
  }


  /**
   * The total comes from a separate count query, so it covers all matching rows rather than only
   * the rows on the requested page.
   */
  public PageRecord findByConditions(DBManager dbManager,String conditions, int pageNo, int rowsPerPage) throws Exception {
    DBPrpCreinsTrialUnit dbPrpCreinsTrialUnit = new DBPrpCreinsTrialUnit(dbManager);
    Collection collection = new ArrayList();
    // For example, "   " trims to length 0 and becomes "1=1", so both the count and the page span
    // the whole table.
    if(conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    int count = dbPrpCreinsTrialUnit.getCount(SqlUtils.getWherePartForGetCount(conditions));
    collection = dbPrpCreinsTrialUnit.findByConditions(conditions, pageNo, rowsPerPage);
    PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
    return pageRecord;
  }


  /**
   * Same blank-to-"1=1" rule as the paged form, but returns every matching row in one collection
   * and runs no count.
   */
  public Collection findByConditions(DBManager dbManager,String conditions) throws Exception {
    DBPrpCreinsTrialUnit dbPrpCreinsTrialUnit = new DBPrpCreinsTrialUnit(dbManager);
    Collection collection = new ArrayList();
    if(conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    collection = dbPrpCreinsTrialUnit.findByConditions(conditions);
    return collection;
  }


  /**
   * Passes the conditions straight to getCount, unlike the paged query, which first runs them
   * through SqlUtils.getWherePartForGetCount.
   */
  public int getCount(DBManager dbManager,String conditions) throws Exception {
    DBPrpCreinsTrialUnit dbPrpCreinsTrialUnit = new DBPrpCreinsTrialUnit(dbManager);
    if(conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    int count = dbPrpCreinsTrialUnit.getCount(conditions);
    return count;
  }

}
