/*
 * Delegates each persistence operation on FeoEngageDto rows, keyed by a proposal number and a
 * serial number, to a DBFeoEngage built for that one call around the caller's DBManager. No state
 * is shared between calls. Filters arrive as condition strings; find and count methods swap a
 * blank one for 1=1, while deleteByConditions forwards its condition as is.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FeoEngageDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoEngage;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFeoEngageActionBase
{
  private static Logger logger = Logger.getLogger(BLFeoEngageActionBase.class);

  public void insert(DBManager dbManager, FeoEngageDto feoEngageDto)
    throws Exception
  {
    DBFeoEngage dbFeoEngage = new DBFeoEngage(dbManager);
    dbFeoEngage.insert(feoEngageDto);
  }

  public void delete(DBManager dbManager, String proposalNo, int serialNo)
    throws Exception
  {
    DBFeoEngage dbFeoEngage = new DBFeoEngage(dbManager);
    dbFeoEngage.delete(proposalNo, serialNo);
  }

  /**
   * With a blank condition nothing is substituted here, so DBFeoEngage alone decides what a blank
   * filter deletes.
   */
  public void deleteByConditions(DBManager dbManager, String strCondition)
    throws Exception
  {
    DBFeoEngage dbFeoEngage = new DBFeoEngage(dbManager);
    dbFeoEngage.deleteByConditions(strCondition);
  }

  public void update(DBManager dbManager, FeoEngageDto feoEngageDto)
    throws Exception
  {
    DBFeoEngage dbFeoEngage = new DBFeoEngage(dbManager);
    dbFeoEngage.update(feoEngageDto);
  }

  public FeoEngageDto findByPrimaryKey(DBManager dbManager, String proposalNo, int serialNo)
    throws Exception
  {
    DBFeoEngage dbFeoEngage = new DBFeoEngage(dbManager);
    FeoEngageDto feoEngageDto = null;
    feoEngageDto = dbFeoEngage.findByPrimaryKey(proposalNo, serialNo);

    return feoEngageDto;
  }

  /**
   * The returned PageRecord comes from two separate reads: the total from getCount on the
   * SqlUtils-extracted where part, then the rows from the paged query on the full condition.
   */
  public PageRecord findByConditions(DBManager dbManager, String strCondition, int pageNo, int recordCountPerPage)
    throws Exception
  {
    DBFeoEngage dbFeoEngage = new DBFeoEngage(dbManager);
    Collection data = new ArrayList();
    if (strCondition.trim().length() == 0)
    {
      strCondition = "1=1";
    }

    int recordCount = dbFeoEngage.getCount(SqlUtils.getWherePartForGetCount(strCondition));

    data = dbFeoEngage.findByConditions(strCondition, pageNo, recordCountPerPage);

    PageRecord pageRecord = new PageRecord(recordCount, pageNo, 1, recordCountPerPage, data);

    return pageRecord;
  }

  /**
   * Returns every matching row with no paging; for a blank condition that is the result of
   * querying with 1=1.
   */
  public Collection findByConditions(DBManager dbManager, String strCondition)
    throws Exception
  {
    DBFeoEngage dbFeoEngage = new DBFeoEngage(dbManager);
    Collection data = new ArrayList();
    if (strCondition.trim().length() == 0)
    {
      strCondition = "1=1";
    }

    data = dbFeoEngage.findByConditions(strCondition);

    return data;
  }

  /**
   * A null condition fails at trim() with NullPointerException before any database call.
   */
  public int getCount(DBManager dbManager, String strCondition)
    throws Exception
  {
    DBFeoEngage dbFeoEngage = new DBFeoEngage(dbManager);
    if (strCondition.trim().length() == 0)
    {
      strCondition = "1=1";
    }
    int intReturn = dbFeoEngage.getCount(strCondition);

    return intReturn;
  }
}
