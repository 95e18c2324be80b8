/*
 * Routes share-unit reads and writes through a DBPrpPreinsShareUnit created anew on the supplied
 * DBManager in each method, so no state survives between calls. The two findByConditions forms and
 * getCount treat a blank conditions string as "1=1", matching every row; a null string throws a
 * NullPointerException at trim(). deleteByConditions applies no such substitution and forwards its
 * string unchanged.
 */
package com.sylarix.reins.out.mergeDanger.bl.action.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpPreinsShareUnitDto;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpPreinsShareUnit;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpPreinsShareUnitActionBase {



  private static Logger logger=Logger.getLogger(BLPrpPreinsShareUnitActionBase.class);


  public void insert(DBManager dbManager, PrpPreinsShareUnitDto prpPreinsShareUnitDto) throws Exception {
     DBPrpPreinsShareUnit dbPrpPreinsShareUnit = new DBPrpPreinsShareUnit(dbManager);
     dbPrpPreinsShareUnit.insert(prpPreinsShareUnitDto);
  }


  /**
   * The key has six parts, unitCertiNo, certiType, endorseNo, dangerNo, serialNo, reinsNo, and
   * findByPrimaryKey expects them in this same order.
   */
  public void delete(DBManager dbManager, String unitCertiNo, String certiType, String endorseNo, int dangerNo, int serialNo, int reinsNo) throws Exception {
     DBPrpPreinsShareUnit dbPrpPreinsShareUnit = new DBPrpPreinsShareUnit(dbManager);
     dbPrpPreinsShareUnit.delete(unitCertiNo, certiType, endorseNo, dangerNo, serialNo, reinsNo);
  }


  public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
     DBPrpPreinsShareUnit dbPrpPreinsShareUnit = new DBPrpPreinsShareUnit(dbManager);
     dbPrpPreinsShareUnit.deleteByConditions(conditions);
  }


  public void update(DBManager dbManager, PrpPreinsShareUnitDto prpPreinsShareUnitDto) throws Exception {
     DBPrpPreinsShareUnit dbPrpPreinsShareUnit = new DBPrpPreinsShareUnit(dbManager);
     dbPrpPreinsShareUnit.update(prpPreinsShareUnitDto);
  }


  public PrpPreinsShareUnitDto findByPrimaryKey(DBManager dbManager, String unitCertiNo, String certiType, String endorseNo, int dangerNo, int serialNo, int reinsNo) throws Exception {
     DBPrpPreinsShareUnit dbPrpPreinsShareUnit = new DBPrpPreinsShareUnit(dbManager);
     PrpPreinsShareUnitDto prpPreinsShareUnitDto = null;
     prpPreinsShareUnitDto = dbPrpPreinsShareUnit.findByPrimaryKey(unitCertiNo, certiType, endorseNo, dangerNo, serialNo, reinsNo);
     return prpPreinsShareUnitDto;
  }


  /**
   * The count runs as its own query on SqlUtils.getWherePartForGetCount(conditions), so it reports
   * all matching rows, not just those on page pageNo.
   */
  public PageRecord findByConditions(DBManager dbManager,String conditions, int pageNo, int rowsPerPage) throws Exception {
    DBPrpPreinsShareUnit dbPrpPreinsShareUnit = new DBPrpPreinsShareUnit(dbManager);
    Collection collection = new ArrayList();
    // For example, an empty string has trimmed length 0 and is replaced, so count and page then
    // cover every share-unit row.
    if(conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    int count = dbPrpPreinsShareUnit.getCount(SqlUtils.getWherePartForGetCount(conditions));
    collection = dbPrpPreinsShareUnit.findByConditions(conditions, pageNo, rowsPerPage);
    PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
    return pageRecord;
  }


  /**
   * Applies the same blank-to-"1=1" rule but fetches all matching rows at once and returns no
   * total.
   */
  public Collection findByConditions(DBManager dbManager,String conditions) throws Exception {
    DBPrpPreinsShareUnit dbPrpPreinsShareUnit = new DBPrpPreinsShareUnit(dbManager);
    Collection collection = new ArrayList();
    if(conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    collection = dbPrpPreinsShareUnit.findByConditions(conditions);
    return collection;
  }


  /**
   * Unlike the paged query, the conditions reach getCount directly without going through
   * SqlUtils.getWherePartForGetCount.
   */
  public int getCount(DBManager dbManager,String conditions) throws Exception {
    DBPrpPreinsShareUnit dbPrpPreinsShareUnit = new DBPrpPreinsShareUnit(dbManager);
    if(conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    int count = dbPrpPreinsShareUnit.getCount(conditions);
    return count;
  }

}
