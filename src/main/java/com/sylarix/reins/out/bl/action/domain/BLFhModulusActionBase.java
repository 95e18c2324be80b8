/*
 * Supplies FhModulus operations for rows keyed by six fields: underwriting year, class code, risk
 * code, risk class, item code and modulus flag. Every method creates a new DBFhModulus on the
 * caller's DBManager and delegates to it, so calls share no state and transactions belong to the
 * caller. Condition queries and counts treat blank conditions as 1=1, spanning all rows.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhModulusDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhModulus;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFhModulusActionBase {
	private static Logger logger = Logger.getLogger(BLFhModulusActionBase.class);
	
	public void insert(DBManager dbManager,FhModulusDto fhModulusDto) throws Exception 
	{
		DBFhModulus dbFhModulus = new DBFhModulus(dbManager);
		dbFhModulus.insert(fhModulusDto);
	}
	
	/**
	 * All six key parts are passed on in the same order as received, matching findByPrimaryKey, so
	 * callers must keep that order.
	 */
	public void delete(DBManager dbManager,String uwYear, String classCode, String riskCode, String riskClass, String itemCode, String modulusFlag ) throws Exception {
		DBFhModulus dbFhModulus = new DBFhModulus(dbManager); 
		dbFhModulus.delete( uwYear ,  classCode ,  riskCode ,  riskClass ,  itemCode ,  modulusFlag );
		
	}
	/**
	 * Unlike the query and count methods, this does not substitute 1=1 for blank conditions.
	 */
	public void deleteByConditions(DBManager dbManager, String conditions ) throws Exception {	
		DBFhModulus dbFhModulus = new DBFhModulus(dbManager); 
		dbFhModulus.deleteByConditions(conditions);
		
	}
	
	public void update(DBManager dbManager,FhModulusDto fhModulusDto) throws Exception 
	{
		DBFhModulus dbFhModulus = new DBFhModulus(dbManager);
		dbFhModulus.update(fhModulusDto);
		
	}

	public FhModulusDto findByPrimaryKey(DBManager dbManager,String uwYear, String classCode, String riskCode, String riskClass, String itemCode, String modulusFlag) throws Exception
	{
		DBFhModulus dbFhModulus = new DBFhModulus(dbManager);
		FhModulusDto fhModulusDto = null;
		fhModulusDto = dbFhModulus.findByPrimaryKey( uwYear,  classCode,  riskCode,  riskClass,  itemCode,  modulusFlag );
		
		return fhModulusDto;
	}
	
	public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
		DBFhModulus dbFhModulus = new DBFhModulus(dbManager); 
		Collection collection = new ArrayList();
		// Null conditions throw NullPointerException at trim. Blank ones, such as " ", become 1=1,
		// so the count and the page take in every row.
		if(conditions.trim().length()==0)
		{
			conditions = "1=1";
		}			
		// Two separate queries produce the total, over the SqlUtils where part, and the page.
		// PageRecord holds count, pageNo, the literal 1, rowsPerPage and the page rows.
		int count = dbFhModulus.getCount(SqlUtils.getWherePartForGetCount(conditions));
		collection = dbFhModulus.findByConditions(conditions, pageNo, rowsPerPage);
		PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
		return pageRecord;
	}

	public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
		DBFhModulus dbFhModulus = new DBFhModulus(dbManager); 
		Collection collection = new ArrayList();
		if(conditions.trim().length()==0)
		{
			conditions = "1=1";
		}			
		collection = dbFhModulus.findByConditions(conditions);
		return collection;
	}

	public int getCount(DBManager dbManager, String conditions) throws Exception {
		DBFhModulus dbFhModulus = new DBFhModulus(dbManager); 
		if(conditions.trim().length()==0)
		{
			conditions = "1=1";
		}		
		// This count passes the conditions through unchanged, without the SqlUtils step used by
		// the paged query.
		int count = dbFhModulus.getCount(conditions);
		return count;
	}
}
