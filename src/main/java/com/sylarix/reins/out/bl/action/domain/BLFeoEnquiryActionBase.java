/*
 * Routes persistence operations on FeoEnquiryDto rows to DBFeoEnquiry, creating one per call
 * around the caller's DBManager so nothing persists between calls. Rows are keyed by an enquiry
 * number alone, with an extra lookup that also takes a dangerNo. Find and count methods replace a
 * blank condition with 1=1; two paged queries share the same counting step but fetch their rows
 * through different DBFeoEnquiry methods.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoEnquiry;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFeoEnquiryActionBase
{
  private static Logger logger = Logger.getLogger(BLFeoEnquiryActionBase.class);

  public void insert(DBManager dbManager, FeoEnquiryDto feoEnquiryDto)
    throws Exception
  {
    DBFeoEnquiry dbFeoEnquiry = new DBFeoEnquiry(dbManager);
    dbFeoEnquiry.insert(feoEnquiryDto);
  }

  /**
   * Removes by enquiry number only, unlike the item and coins classes, which also take a serial
   * number.
   */
  public void delete(DBManager dbManager, String enquiryNo)
    throws Exception
  {
    DBFeoEnquiry dbFeoEnquiry = new DBFeoEnquiry(dbManager);
    dbFeoEnquiry.delete(enquiryNo);
  }

  /**
   * The condition is forwarded unchanged; a blank one is not turned into 1=1.
   */
  public void deleteByConditions(DBManager dbManager, String strCondition)
    throws Exception
  {
    DBFeoEnquiry dbFeoEnquiry = new DBFeoEnquiry(dbManager);
    dbFeoEnquiry.deleteByConditions(strCondition);
  }

  public void update(DBManager dbManager, FeoEnquiryDto feoEnquiryDto)
    throws Exception
  {
    DBFeoEnquiry dbFeoEnquiry = new DBFeoEnquiry(dbManager);
    dbFeoEnquiry.update(feoEnquiryDto);
  }

  public FeoEnquiryDto findByPrimaryKey(DBManager dbManager, String enquiryNo)
    throws Exception
  {
    DBFeoEnquiry dbFeoEnquiry = new DBFeoEnquiry(dbManager);
    FeoEnquiryDto feoEnquiryDto = null;
    feoEnquiryDto = dbFeoEnquiry.findByPrimaryKey(enquiryNo);

    return feoEnquiryDto;
  }
  
  /**
   * Overload of the single-key lookup that narrows it by dangerNo through
   * DBFeoEnquiry.findByPrimaryKeyAndDangerNo.
   */
  public FeoEnquiryDto findByPrimaryKey(DBManager dbManager, String enquiryNo,int dangerNo)
  throws Exception
  {
	  DBFeoEnquiry dbFeoEnquiry = new DBFeoEnquiry(dbManager);
	  FeoEnquiryDto feoEnquiryDto = null;
	  feoEnquiryDto = dbFeoEnquiry.findByPrimaryKeyAndDangerNo(enquiryNo, dangerNo);
	  
	  return feoEnquiryDto;
  }

  /**
   * The total is counted first, on the where part SqlUtils.getWherePartForGetCount extracts, then
   * the page is read with the full condition; each is its own query.
   */
  public PageRecord findByConditions(DBManager dbManager, String strCondition, int pageNo, int recordCountPerPage)
    throws Exception
  {
    DBFeoEnquiry dbFeoEnquiry = new DBFeoEnquiry(dbManager);
    Collection data = new ArrayList();
    if (strCondition.trim().length() == 0)
    {
      strCondition = "1=1";
    }

    int recordCount = dbFeoEnquiry.getCount(SqlUtils.getWherePartForGetCount(strCondition));

    data = dbFeoEnquiry.findByConditions(strCondition, pageNo, recordCountPerPage);

    PageRecord pageRecord = new PageRecord(recordCount, pageNo, 1, recordCountPerPage, data);

    return pageRecord;
  }

  public Collection findByConditions(DBManager dbManager, String strCondition)
    throws Exception
  {
    DBFeoEnquiry dbFeoEnquiry = new DBFeoEnquiry(dbManager);
    Collection data = new ArrayList();
    if (strCondition.trim().length() == 0)
    {
      strCondition = "1=1";
    }

    data = dbFeoEnquiry.findByConditions(strCondition);

    return data;
  }

  /**
   * Counts with the whole condition, not the SqlUtils-reduced part used by the paged finders.
   */
  public int getCount(DBManager dbManager, String strCondition)
    throws Exception
  {
    DBFeoEnquiry dbFeoEnquiry = new DBFeoEnquiry(dbManager);
    if (strCondition.trim().length() == 0)
    {
      strCondition = "1=1";
    }
    int intReturn = dbFeoEnquiry.getCount(strCondition);

    return intReturn;
  }
  
  /**
   * Pages like findByConditions and takes its total from the same getCount call, but the rows come
   * from findContainsSumPaidByConditions, so the count and the page come from different queries
   * over the same condition.
   */
  public PageRecord findContainsSumPaidByConditions(DBManager dbManager, String strCondition, int pageNo, int recordCountPerPage)
	    throws Exception
	  {
	    DBFeoEnquiry dbFeoEnquiry = new DBFeoEnquiry(dbManager);
	    Collection data = new ArrayList();
	    // A null condition throws NullPointerException here.
	    if (strCondition.trim().length() == 0)
	    {
	      strCondition = "1=1";
	    }

	    int recordCount = dbFeoEnquiry.getCount(SqlUtils.getWherePartForGetCount(strCondition));

	    data = dbFeoEnquiry.findContainsSumPaidByConditions(strCondition, pageNo, recordCountPerPage);

	    PageRecord pageRecord = new PageRecord(recordCount, pageNo, 1, recordCountPerPage, data);

	    return pageRecord;
	  }
  
}
