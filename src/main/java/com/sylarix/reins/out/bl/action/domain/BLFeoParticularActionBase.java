/*
 * Delegates every persistence operation on FeoParticularDto rows to a DBFeoParticular built per
 * call around the caller's DBManager, which the caller keeps owning. Rows are keyed by a
 * particular number alone, so delete and findByPrimaryKey take one string. Find and count methods
 * swap a blank condition for 1=1 before delegating; deleteByConditions does not.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FeoParticularDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoParticular;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFeoParticularActionBase
{
  private static Logger logger = Logger.getLogger(BLFeoParticularActionBase.class);

  public void insert(DBManager dbManager, FeoParticularDto feoParticularDto)
    throws Exception
  {
    DBFeoParticular dbFeoParticular = new DBFeoParticular(dbManager);
    dbFeoParticular.insert(feoParticularDto);
  }

  public void delete(DBManager dbManager, String particularNo)
    throws Exception
  {
    DBFeoParticular dbFeoParticular = new DBFeoParticular(dbManager);
    dbFeoParticular.delete(particularNo);
  }

  /**
   * Forwards the condition as given; without the 1=1 substitution a blank string reaches
   * DBFeoParticular unchanged.
   */
  public void deleteByConditions(DBManager dbManager, String strCondition)
    throws Exception
  {
    DBFeoParticular dbFeoParticular = new DBFeoParticular(dbManager);
    dbFeoParticular.deleteByConditions(strCondition);
  }

  public void update(DBManager dbManager, FeoParticularDto feoParticularDto)
    throws Exception
  {
    DBFeoParticular dbFeoParticular = new DBFeoParticular(dbManager);
    dbFeoParticular.update(feoParticularDto);
  }

  public FeoParticularDto findByPrimaryKey(DBManager dbManager, String particularNo)
    throws Exception
  {
    DBFeoParticular dbFeoParticular = new DBFeoParticular(dbManager);
    FeoParticularDto feoParticularDto = null;
    feoParticularDto = dbFeoParticular.findByPrimaryKey(particularNo);

    return feoParticularDto;
  }

  /**
   * The total comes first, from getCount on the where part SqlUtils.getWherePartForGetCount
   * extracts, then the rows from the paged query on the full condition; two separate reads fill
   * the PageRecord.
   */
  public PageRecord findByConditions(DBManager dbManager, String strCondition, int pageNo, int recordCountPerPage)
    throws Exception
  {
    DBFeoParticular dbFeoParticular = new DBFeoParticular(dbManager);
    Collection data = new ArrayList();
    if (strCondition.trim().length() == 0)
    {
      strCondition = "1=1";
    }

    int recordCount = dbFeoParticular.getCount(SqlUtils.getWherePartForGetCount(strCondition));

    data = dbFeoParticular.findByConditions(strCondition, pageNo, recordCountPerPage);

    PageRecord pageRecord = new PageRecord(recordCount, pageNo, 1, recordCountPerPage, data);

    return pageRecord;
  }

  /**
   * Returns all matching rows in one collection with no paging.
   */
  public Collection findByConditions(DBManager dbManager, String strCondition)
    throws Exception
  {
    DBFeoParticular dbFeoParticular = new DBFeoParticular(dbManager);
    Collection data = new ArrayList();
    if (strCondition.trim().length() == 0)
    {
      strCondition = "1=1";
    }

    data = dbFeoParticular.findByConditions(strCondition);

    return data;
  }

  /**
   * Counts on the full condition rather than the SqlUtils-reduced part the paged find uses; a null
   * condition throws NullPointerException at trim().
   */
  public int getCount(DBManager dbManager, String strCondition)
    throws Exception
  {
    DBFeoParticular dbFeoParticular = new DBFeoParticular(dbManager);
    if (strCondition.trim().length() == 0)
    {
      strCondition = "1=1";
    }
    int intReturn = dbFeoParticular.getCount(strCondition);

    return intReturn;
  }
}
