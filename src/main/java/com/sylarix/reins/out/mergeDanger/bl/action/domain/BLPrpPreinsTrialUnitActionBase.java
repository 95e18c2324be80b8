/*
 * Forwards each trial-unit operation to a DBPrpPreinsTrialUnit built fresh on the caller's
 * DBManager, so no state is held between calls. The two findByConditions forms and getCount
 * replace a blank conditions string with "1=1" so it matches every row, and a null string throws a
 * NullPointerException at trim(). deleteByConditions passes its string along without that
 * substitution.
 */
package com.sylarix.reins.out.mergeDanger.bl.action.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpPreinsTrialUnitDto;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpPreinsTrialUnit;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpPreinsTrialUnitActionBase {



  private static Logger logger=Logger.getLogger(BLPrpPreinsTrialUnitActionBase.class);


  public void insert(DBManager dbManager, PrpPreinsTrialUnitDto prpPreinsTrialUnitDto) throws Exception {
     DBPrpPreinsTrialUnit dbPrpPreinsTrialUnit = new DBPrpPreinsTrialUnit(dbManager);
     dbPrpPreinsTrialUnit.insert(prpPreinsTrialUnitDto);
  }


  /**
   * The key here has five parts, unitCertiNo, certiType, endorseNo, dangerNo, serialNo, with no
   * reinsNo, and findByPrimaryKey takes the same five in this order.
   */
  public void delete(DBManager dbManager, String unitCertiNo, String certiType, String endorseNo, int dangerNo, int serialNo) throws Exception {
     DBPrpPreinsTrialUnit dbPrpPreinsTrialUnit = new DBPrpPreinsTrialUnit(dbManager);
     dbPrpPreinsTrialUnit.delete(unitCertiNo, certiType, endorseNo, dangerNo, serialNo);
  }


  public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
     DBPrpPreinsTrialUnit dbPrpPreinsTrialUnit = new DBPrpPreinsTrialUnit(dbManager);
     dbPrpPreinsTrialUnit.deleteByConditions(conditions);
  }


  public void update(DBManager dbManager, PrpPreinsTrialUnitDto prpPreinsTrialUnitDto) throws Exception {
     DBPrpPreinsTrialUnit dbPrpPreinsTrialUnit = new DBPrpPreinsTrialUnit(dbManager);
     dbPrpPreinsTrialUnit.update(prpPreinsTrialUnitDto);
  }


  public PrpPreinsTrialUnitDto findByPrimaryKey(DBManager dbManager, String unitCertiNo, String certiType, String endorseNo, int dangerNo, int serialNo) throws Exception {
     DBPrpPreinsTrialUnit dbPrpPreinsTrialUnit = new DBPrpPreinsTrialUnit(dbManager);
     PrpPreinsTrialUnitDto prpPreinsTrialUnitDto = null;
     prpPreinsTrialUnitDto = dbPrpPreinsTrialUnit.findByPrimaryKey(unitCertiNo, certiType, endorseNo, dangerNo, serialNo);
     return prpPreinsTrialUnitDto;
  }


  /**
   * A separate count query supplies the total for the PageRecord, so that total spans all matching
   * rows rather than the single page fetched.
   */
  public PageRecord findByConditions(DBManager dbManager,String conditions, int pageNo, int rowsPerPage) throws Exception {
    DBPrpPreinsTrialUnit dbPrpPreinsTrialUnit = new DBPrpPreinsTrialUnit(dbManager);
    Collection collection = new ArrayList();
    // For example, "  " trims to length 0, turns into "1=1", and the page and count then range
    // over the whole table.
    if(conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    int count = dbPrpPreinsTrialUnit.getCount(SqlUtils.getWherePartForGetCount(conditions));
    collection = dbPrpPreinsTrialUnit.findByConditions(conditions, pageNo, rowsPerPage);
    PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
    return pageRecord;
  }


  /**
   * Uses the same blank-to-"1=1" rule, returning every matching row in one collection with no
   * count attached.
   */
  public Collection findByConditions(DBManager dbManager,String conditions) throws Exception {
    DBPrpPreinsTrialUnit dbPrpPreinsTrialUnit = new DBPrpPreinsTrialUnit(dbManager);
    Collection collection = new ArrayList();
    if(conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    collection = dbPrpPreinsTrialUnit.findByConditions(conditions);
    return collection;
  }


  /**
   * Hands the conditions to getCount as they are, whereas the paged query first passes them
   * through SqlUtils.getWherePartForGetCount.
   */
  public int getCount(DBManager dbManager,String conditions) throws Exception {
    DBPrpPreinsTrialUnit dbPrpPreinsTrialUnit = new DBPrpPreinsTrialUnit(dbManager);
    if(conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    int count = dbPrpPreinsTrialUnit.getCount(conditions);
    return count;
  }

}
