/*
 * Forwards trial-record operations to DBPrpLreinsTrial, making a fresh instance on the caller's
 * DBManager for each call, so the action itself holds no state. Single-row delete and lookup use a
 * four-part key: certiNo, dangerNo, serialNo and ClaimAddTimes. The query and count methods turn a
 * blank condition into 1=1 before passing it on. The paged query runs a count, then fetches one
 * page, and wraps both in a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpLreinsTrialDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpLreinsTrial;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description: BL Action Base Class</p>
 */
public class BLPrpLreinsTrialActionBase {
  private static Logger logger = Logger.getLogger(BLPrpLreinsTrialActionBase.class);

  public BLPrpLreinsTrialActionBase() {}

  public void insert(DBManager dbManager,PrpLreinsTrialDto prpLreinsTrialDto) throws Exception {
    DBPrpLreinsTrial dbPrpLreinsTrial = new DBPrpLreinsTrial(dbManager);
    dbPrpLreinsTrial.insert(prpLreinsTrialDto);
  }

  /**
   * All four key parts must match. They are passed in the same order that findByPrimaryKey uses.
   */
  public void delete(DBManager dbManager, String certiNo, int dangerNo, int serialNo, int ClaimAddTimes) throws Exception {
    DBPrpLreinsTrial dbPrpLreinsTrial = new DBPrpLreinsTrial(dbManager);
    dbPrpLreinsTrial.delete(certiNo, dangerNo, serialNo, ClaimAddTimes);
  }

  /**
   * No blank check is made here, so an empty or all-space condition is forwarded unchanged, unlike
   * in the query methods.
   */
  public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
    DBPrpLreinsTrial dbPrpLreinsTrial= new DBPrpLreinsTrial(dbManager);
    dbPrpLreinsTrial.deleteByConditions(conditions);
  }

  public void update(DBManager dbManager,PrpLreinsTrialDto prpLreinsTrialDto) throws Exception {
    DBPrpLreinsTrial dbPrpLreinsTrial = new DBPrpLreinsTrial(dbManager);
    dbPrpLreinsTrial.update(prpLreinsTrialDto);
  }

  public PrpLreinsTrialDto findByPrimaryKey(DBManager dbManager,
                                            String certiNo,
                                            int dangerNo,
                                            int serialNo,
                                            int ClaimAddTimes) throws Exception {
    DBPrpLreinsTrial dbPrpLreinsTrial = new DBPrpLreinsTrial(dbManager);
    PrpLreinsTrialDto prpLreinsTrialDto = null;
    // The delegate's result for the key is returned directly.
    prpLreinsTrialDto = dbPrpLreinsTrial.findByPrimaryKey(certiNo, dangerNo, serialNo, ClaimAddTimes);
    return prpLreinsTrialDto;
  }

  /**
   * The count is taken on the condition after SqlUtils.getWherePartForGetCount rewrites it, while
   * the page fetch receives the unrewritten condition.
   */
  public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
    DBPrpLreinsTrial dbPrpLreinsTrial= new DBPrpLreinsTrial(dbManager);
    Collection collection = new ArrayList();
    // trim() throws NullPointerException on a null condition. For example, "\t " trims to empty
    // and becomes 1=1, but " dangerNo=2" is kept with its leading space.
    if(conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    int count = dbPrpLreinsTrial.getCount(SqlUtils.getWherePartForGetCount(conditions));
    collection=dbPrpLreinsTrial.findByConditions(conditions,pageNo, rowsPerPage);
    // The argument 1 is a constant here and does not depend on the inputs.
    PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);
    return pageRecord;
  }

  public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
    DBPrpLreinsTrial dbPrpLreinsTrial= new DBPrpLreinsTrial(dbManager);
    Collection collection = new ArrayList();
    if(conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    collection= dbPrpLreinsTrial.findByConditions(conditions);
    return collection;
  }

  public int getCount(DBManager dbManager, String conditions) throws Exception {
    DBPrpLreinsTrial dbPrpLreinsTrial= new DBPrpLreinsTrial(dbManager);
    // Only the blank check is applied before counting; the SqlUtils rewrite used in the paged
    // query is skipped.
    if(conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    int count = dbPrpLreinsTrial.getCount(conditions);
    return count;
  }
}
