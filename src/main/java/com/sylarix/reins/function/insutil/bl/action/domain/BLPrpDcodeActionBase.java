/*
 * Offers insert, delete, update, lookup, search and count for code records. Each call builds a new
 * DBPrpDcode over the caller's DBManager and delegates to it. No state is kept between calls, so
 * every database effect goes through the DBManager passed in. The search and count methods share
 * one rule: a blank conditions string is replaced with 1=1, so the WHERE part is never empty.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDcode;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpDcodeActionBase {
  private static Logger logger = Logger.getLogger(BLPrpDcodeActionBase.class);

  public BLPrpDcodeActionBase() {
  }

  public void insert(DBManager dBManager, PrpDcodeDto prpDcodeDto) throws
      Exception {
    DBPrpDcode dbPrpDcode = new DBPrpDcode(dBManager);
    dbPrpDcode.insert(prpDcodeDto);
  }

  public void delete(DBManager dBManager, String codeType, String codeCode) throws
      Exception {
    DBPrpDcode dbPrpDcode = new DBPrpDcode(dBManager);
    dbPrpDcode.delete(codeType, codeCode);
  }

  public void deleteByConditions(DBManager dBManager, String conditions) throws
      Exception {
    DBPrpDcode dbPrpDcode = new DBPrpDcode(dBManager);
    dbPrpDcode.deleteByConditions(conditions);
  }

  public void update(DBManager dBManager, PrpDcodeDto prpDcodeDto) throws
      Exception {
    DBPrpDcode dbPrpDcode = new DBPrpDcode(dBManager);
    dbPrpDcode.update(prpDcodeDto);
  }

  public PrpDcodeDto findByPrimaryKey(DBManager dBManager, String codeType,
                                      String codeCode) throws Exception {
    DBPrpDcode dbPrpDcode = new DBPrpDcode(dBManager);
    PrpDcodeDto prpDcodeDto = null;
    prpDcodeDto = dbPrpDcode.findByPrimaryKey(codeType, codeCode);
    return prpDcodeDto;
  }

  /**
   * Returns one page plus the total. The total comes from getCount on the WHERE part that
   * SqlUtils.getWherePartForGetCount derives from the conditions. The rows come from
   * findByConditions with realnum and count, and both are wrapped into one PageRecord.
   */
  public PageRecord findByConditions(DBManager dBManager, String conditions,
                                     int realnum,
                                     int count) throws Exception {
    DBPrpDcode dbPrpDcode = new DBPrpDcode(dBManager);
    Collection collection = new ArrayList();
    PageRecord pageRecord;

    // conditions must not be null, since trim() is called on it. A string of only spaces, such as
    // "   ", becomes 1=1.
    if (conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    int allnum = dbPrpDcode.getCount(SqlUtils.getWherePartForGetCount(
        conditions));
    collection = dbPrpDcode.findByConditions(conditions, realnum,
                                             count);
    pageRecord = new PageRecord(allnum, collection);
    return pageRecord;
  }

  public Collection findByConditions(DBManager dBManager, String
                                     conditions) throws Exception {
    DBPrpDcode dbPrpDcode = new DBPrpDcode(dBManager);
    Collection collection = new ArrayList();

    if (conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    // Passes 0 for both paging arguments, where the paged overload passes the caller's realnum and
    // count.
    collection = dbPrpDcode.findByConditions(conditions, 0, 0);
    return collection;
  }

  public int getCount(DBManager dBManager, String conditions) throws
      Exception {
    DBPrpDcode dbPrpDcode = new DBPrpDcode(dBManager);
    int allnum = 0;

    if (conditions.trim().length() == 0) {
      conditions = "1=1";
    }
    // Unlike the paged search, the conditions go to getCount as given, without passing through
    // SqlUtils.getWherePartForGetCount.
    allnum = dbPrpDcode.getCount(conditions);
    return allnum;
  }

}
