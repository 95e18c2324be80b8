/*
 * Exposes PrpJreinsFac create, update, delete and lookup by the single key accNo, plus filtered
 * and paged reads, all by delegating to a DBPrpJreinsFac made per call on the caller's DBManager.
 * Nothing is cached between calls, so each read goes back to the database through that manager.
 * Blank filter strings are turned into "1=1" before any read.
 */
package com.sylarix.reins.payment.bl.action.domain;

import com.sylarix.reins.payment.dto.domain.PrpJreinsFacDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFac;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpJreinsFacActionBase {
  private static Logger logger = Logger.getLogger(BLPrpJreinsFacActionBase.class);

  public void insert(DBManager dbManager, PrpJreinsFacDto prpJreinsFacDto) throws Exception {
    DBPrpJreinsFac dbPrpJreinsFac = new DBPrpJreinsFac(dbManager);
    dbPrpJreinsFac.insert(prpJreinsFacDto);
  }
  /**
   * Removes the row for one accNo through DBPrpJreinsFac.delete; no existence check is made first.
   */
  public void delete(DBManager dbManager, String accNo) throws Exception {
    DBPrpJreinsFac dbPrpJreinsFac = new DBPrpJreinsFac(dbManager);
    dbPrpJreinsFac.delete(accNo);
  }
  public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
    DBPrpJreinsFac dbPrpJreinsFac = new DBPrpJreinsFac(dbManager);
    dbPrpJreinsFac.deleteByConditions(conditions);
  }
  public void update(DBManager dbManager, PrpJreinsFacDto prpJreinsFacDto) throws Exception {
    DBPrpJreinsFac dbPrpJreinsFac = new DBPrpJreinsFac(dbManager);
    dbPrpJreinsFac.update(prpJreinsFacDto);
  }
  public PrpJreinsFacDto findByPrimaryKey(DBManager dbManager, String accNo) throws Exception {
    DBPrpJreinsFac dbPrpJreinsFac = new DBPrpJreinsFac(dbManager);
    PrpJreinsFacDto prpJreinsFacDto = null;
    prpJreinsFacDto = dbPrpJreinsFac.findByPrimaryKey(accNo);
    return prpJreinsFacDto;
  }
  /**
   * Returns a PageRecord built from two separate queries: a total count over the rewritten
   * condition and the rows for pageNo at rowsPerPage size.
   */
  public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception{
    DBPrpJreinsFac dbPrpJreinsFac = new DBPrpJreinsFac(dbManager);
    Collection collection = new ArrayList();
    if(conditions.trim().length() == 0)
      conditions = "1=1";
    int count = dbPrpJreinsFac.getCount(SqlUtils.getWherePartForGetCount(conditions));
    collection = dbPrpJreinsFac.findByConditions(conditions,pageNo,rowsPerPage);
    PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);
    return pageRecord;
  }
  public Collection findByConditions(DBManager dbManager, String conditions) throws Exception{
    DBPrpJreinsFac dbPrpJreinsFac = new DBPrpJreinsFac(dbManager);
    Collection collection = new ArrayList();
    // Whitespace-only filters such as " " become "1=1" so every PrpJreinsFac row is returned; a
    // null filter throws at trim.
    if(conditions.trim().length() == 0)
      conditions = "1=1";
    collection = dbPrpJreinsFac.findByConditions(conditions);
    return collection;
  }
  public int getCount(DBManager dbManager, String conditions) throws Exception {
    DBPrpJreinsFac dbPrpJreinsFac = new DBPrpJreinsFac(dbManager);
    if(conditions.trim().length() == 0)
      conditions = "1=1";
    int count = dbPrpJreinsFac.getCount(conditions);
    return count;
  }

}
