/*
 * Gives FhInterest rows, keyed by treaty number, currency and accounting period, their insert,
 * update, delete, key lookup, condition query and count operations. Each method builds a new
 * DBFhInterest on the caller's DBManager and delegates to it, so nothing is kept between calls and
 * any transaction belongs to the caller. The query and count methods share one rule: blank
 * conditions become 1=1, which matches every row.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhInterestDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhInterest;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFhInterestActionBase {
	private static Logger logger = Logger.getLogger(BLFhInterestActionBase.class);
	
	public void insert(DBManager dbManager,FhInterestDto fhInterestDto) throws Exception 
	{
		DBFhInterest dbFhInterest = new DBFhInterest(dbManager);
		dbFhInterest.insert(fhInterestDto);
		
	}
	
	public void delete(DBManager dbManager,String treatyNo, String currency, String accPeriod ) throws Exception {
		DBFhInterest dbFhInterest = new DBFhInterest(dbManager); 
		dbFhInterest.delete( treatyNo , currency , accPeriod );
		
	}
	/**
	 * Unlike the query and count methods, this passes blank conditions on unchanged rather than
	 * replacing them with 1=1.
	 */
	public void deleteByConditions(DBManager dbManager, String conditions ) throws Exception {	
		DBFhInterest dbFhInterest = new DBFhInterest(dbManager); 
		dbFhInterest.deleteByConditions(conditions);
		
	}
	
	public void update(DBManager dbManager,FhInterestDto fhInterestDto) throws Exception 
	{
		DBFhInterest dbFhInterest = new DBFhInterest(dbManager);
		dbFhInterest.update(fhInterestDto);
		
	}

	public FhInterestDto findByPrimaryKey(DBManager dbManager,String treatyNo, String currency, String accPeriod ) throws Exception
	{
		DBFhInterest dbFhInterest = new DBFhInterest(dbManager);
		FhInterestDto fhInterestDto = null;
		fhInterestDto = dbFhInterest.findByPrimaryKey( treatyNo,  currency,  accPeriod );
		
		return fhInterestDto;
	}
	
	public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
		DBFhInterest dbFhInterest = new DBFhInterest(dbManager); 
		Collection collection = new ArrayList();
		// Conditions must not be null, or trim throws NullPointerException. A whitespace-only
		// value such as "  " trims to length 0 and is replaced here.
		if(conditions.trim().length()==0)
		{
			conditions = "1=1";
		}			
		// The total comes from a separate query over the where part that SqlUtils derives from the
		// conditions. PageRecord then receives that count, pageNo, the literal 1, rowsPerPage and
		// the fetched page.
		int count = dbFhInterest.getCount(SqlUtils.getWherePartForGetCount(conditions));
		collection = dbFhInterest.findByConditions(conditions, pageNo, rowsPerPage);
		PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
		return pageRecord;
	}

	public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
		DBFhInterest dbFhInterest = new DBFhInterest(dbManager); 
		Collection collection = new ArrayList();
		if(conditions.trim().length()==0)
		{
			conditions = "1=1";
		}			
		collection = dbFhInterest.findByConditions(conditions);
		return collection;
	}

	public int getCount(DBManager dbManager, String conditions) throws Exception {
		DBFhInterest dbFhInterest = new DBFhInterest(dbManager); 
		if(conditions.trim().length()==0)
		{
			conditions = "1=1";
		}		
		// Unlike the paged query, this count takes the conditions as given, without passing them
		// through SqlUtils.
		int count = dbFhInterest.getCount(conditions);
		return count;
	}
	
}
