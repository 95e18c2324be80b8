/*
 * Forwards persistence calls for FeoItemDto rows, keyed by an enquiry number and a serial number,
 * to a DBFeoItem made fresh for each call around the caller's DBManager, so the class keeps no
 * state. Find and count methods turn a blank condition into 1=1; deletion by condition passes the
 * string through as is.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FeoItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoItem;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFeoItemActionBase
{
  private static Logger logger = Logger.getLogger(BLFeoItemActionBase.class);

  public void insert(DBManager dbManager, FeoItemDto feoItemDto)
    throws Exception
  {
    DBFeoItem dbFeoItem = new DBFeoItem(dbManager);
    dbFeoItem.insert(feoItemDto);
  }

  public void delete(DBManager dbManager, String enquiryNo, int serialNo)
    throws Exception
  {
    DBFeoItem dbFeoItem = new DBFeoItem(dbManager);
    dbFeoItem.delete(enquiryNo, serialNo);
  }

  /**
   * No blank check here, so an empty condition reaches DBFeoItem unchanged.
   */
  public void deleteByConditions(DBManager dbManager, String strCondition)
    throws Exception
  {
    DBFeoItem dbFeoItem = new DBFeoItem(dbManager);
    dbFeoItem.deleteByConditions(strCondition);
  }

  public void update(DBManager dbManager, FeoItemDto feoItemDto)
    throws Exception
  {
    DBFeoItem dbFeoItem = new DBFeoItem(dbManager);
    dbFeoItem.update(feoItemDto);
  }

  public FeoItemDto findByPrimaryKey(DBManager dbManager, String enquiryNo, int serialNo)
    throws Exception
  {
    DBFeoItem dbFeoItem = new DBFeoItem(dbManager);
    FeoItemDto feoItemDto = null;
    feoItemDto = dbFeoItem.findByPrimaryKey(enquiryNo, serialNo);

    return feoItemDto;
  }

  /**
   * Two reads make the result: the total via getCount on the SqlUtils-extracted where part, then
   * the page via the paged query on the whole condition; PageRecord holds both together with
   * pageNo and recordCountPerPage.
   */
  public PageRecord findByConditions(DBManager dbManager, String strCondition, int pageNo, int recordCountPerPage)
    throws Exception
  {
    DBFeoItem dbFeoItem = new DBFeoItem(dbManager);
    Collection data = new ArrayList();
    // A null condition throws NullPointerException at trim(), and a string of only spaces counts
    // as blank.
    if (strCondition.trim().length() == 0)
    {
      strCondition = "1=1";
    }

    int recordCount = dbFeoItem.getCount(SqlUtils.getWherePartForGetCount(strCondition));

    data = dbFeoItem.findByConditions(strCondition, pageNo, recordCountPerPage);

    PageRecord pageRecord = new PageRecord(recordCount, pageNo, 1, recordCountPerPage, data);

    return pageRecord;
  }

  public Collection findByConditions(DBManager dbManager, String strCondition)
    throws Exception
  {
    DBFeoItem dbFeoItem = new DBFeoItem(dbManager);
    Collection data = new ArrayList();
    if (strCondition.trim().length() == 0)
    {
      strCondition = "1=1";
    }

    data = dbFeoItem.findByConditions(strCondition);

    return data;
  }

  /**
   * Counts using the full condition, whereas the paged find counts on the SqlUtils-reduced where
   * part.
   */
  public int getCount(DBManager dbManager, String strCondition)
    throws Exception
  {
    DBFeoItem dbFeoItem = new DBFeoItem(dbManager);
    if (strCondition.trim().length() == 0)
    {
      strCondition = "1=1";
    }
    int intReturn = dbFeoItem.getCount(strCondition);

    return intReturn;
  }
}
