/*
 * Passes insert, delete, update, lookup and count requests for FeoCoinsDto rows to DBFeoCoins,
 * keyed by an enquiry number and a serial number. Each method wraps the caller's DBManager in a
 * new DBFeoCoins, so nothing is kept between calls and the caller keeps ownership of the manager.
 * The find and count methods replace a blank condition with 1=1 before delegating.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FeoCoinsDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoCoins;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFeoCoinsActionBase
{
  private static Logger logger = Logger.getLogger(BLFeoCoinsActionBase.class);

  public void insert(DBManager dbManager, FeoCoinsDto feoCoinsDto)
    throws Exception
  {
    DBFeoCoins dbFeoCoins = new DBFeoCoins(dbManager);
    dbFeoCoins.insert(feoCoinsDto);
  }

  public void delete(DBManager dbManager, String enquiryNo, int serialNo)
    throws Exception
  {
    DBFeoCoins dbFeoCoins = new DBFeoCoins(dbManager);
    dbFeoCoins.delete(enquiryNo, serialNo);
  }

  /**
   * The condition goes through unchanged, with no blank-to-1=1 substitution, so the caller must
   * supply the whole filter.
   */
  public void deleteByConditions(DBManager dbManager, String strCondition)
    throws Exception
  {
    DBFeoCoins dbFeoCoins = new DBFeoCoins(dbManager);
    dbFeoCoins.deleteByConditions(strCondition);
  }

  public void update(DBManager dbManager, FeoCoinsDto feoCoinsDto)
    throws Exception
  {
    DBFeoCoins dbFeoCoins = new DBFeoCoins(dbManager);
    dbFeoCoins.update(feoCoinsDto);
  }

  public FeoCoinsDto findByPrimaryKey(DBManager dbManager, String enquiryNo, int serialNo)
    throws Exception
  {
    DBFeoCoins dbFeoCoins = new DBFeoCoins(dbManager);
    FeoCoinsDto feoCoinsDto = null;
    feoCoinsDto = dbFeoCoins.findByPrimaryKey(enquiryNo, serialNo);

    return feoCoinsDto;
  }

  /**
   * Builds a PageRecord from two separate queries: first the total, counted on the where part
   * SqlUtils.getWherePartForGetCount takes from the condition, then the requested page, fetched
   * with the full condition.
   */
  public PageRecord findByConditions(DBManager dbManager, String strCondition, int pageNo, int recordCountPerPage)
    throws Exception
  {
    DBFeoCoins dbFeoCoins = new DBFeoCoins(dbManager);
    Collection data = new ArrayList();
    // A null condition throws NullPointerException at trim(); a whitespace-only one, such as three
    // spaces, counts as empty and becomes 1=1.
    if (strCondition.trim().length() == 0)
    {
      strCondition = "1=1";
    }

    int recordCount = dbFeoCoins.getCount(SqlUtils.getWherePartForGetCount(strCondition));

    data = dbFeoCoins.findByConditions(strCondition, pageNo, recordCountPerPage);

    PageRecord pageRecord = new PageRecord(recordCount, pageNo, 1, recordCountPerPage, data);

    return pageRecord;
  }

  public Collection findByConditions(DBManager dbManager, String strCondition)
    throws Exception
  {
    DBFeoCoins dbFeoCoins = new DBFeoCoins(dbManager);
    Collection data = new ArrayList();
    if (strCondition.trim().length() == 0)
    {
      strCondition = "1=1";
    }

    data = dbFeoCoins.findByConditions(strCondition);

    return data;
  }

  /**
   * Unlike the paged find, this counts with the condition itself, not the SqlUtils-reduced where
   * part.
   */
  public int getCount(DBManager dbManager, String strCondition)
    throws Exception
  {
    DBFeoCoins dbFeoCoins = new DBFeoCoins(dbManager);
    if (strCondition.trim().length() == 0)
    {
      strCondition = "1=1";
    }
    int intReturn = dbFeoCoins.getCount(strCondition);

    return intReturn;
  }
}
