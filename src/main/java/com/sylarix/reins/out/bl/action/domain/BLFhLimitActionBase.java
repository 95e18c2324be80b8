/*
 * Gives FhLimit rows, keyed by treaty number alone, plain insert, update, delete, key lookup,
 * condition query and count, each through a new DBFhLimit on the caller's DBManager with nothing
 * kept between calls. Unlike save in the subclass, insert here runs no validstatus update before
 * writing. Condition queries and counts replace blank conditions with 1=1.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhLimitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhLimit;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFhLimitActionBase {
	private static Logger logger = Logger.getLogger(BLFhLimitActionBase.class);
	
	public void insert(DBManager dbManager,FhLimitDto fhLimitDto) throws Exception 
	{
		DBFhLimit dbFhLimit = new DBFhLimit(dbManager);
		dbFhLimit.insert(fhLimitDto);
	}
	
	public void delete(DBManager dbManager,String treatyNo ) throws Exception {
		DBFhLimit dbFhLimit = new DBFhLimit(dbManager); 
		dbFhLimit.delete( treatyNo );
		
	}
	/**
	 * Blank conditions reach DBFhLimit unchanged here, since only the query and count methods
	 * substitute 1=1.
	 */
	public void deleteByConditions(DBManager dbManager, String conditions ) throws Exception {	
		DBFhLimit dbFhLimit = new DBFhLimit(dbManager); 
		dbFhLimit.deleteByConditions(conditions);
		
	}
	
	public void update(DBManager dbManager,FhLimitDto fhLimitDto) throws Exception 
	{
		DBFhLimit dbFhLimit = new DBFhLimit(dbManager);
		dbFhLimit.update(fhLimitDto);
		
	}

	public FhLimitDto findByPrimaryKey(DBManager dbManager,String treatyNo) throws Exception
	{
		DBFhLimit dbFhLimit = new DBFhLimit(dbManager);
		FhLimitDto fhLimitDto = null;
		fhLimitDto = dbFhLimit.findByPrimaryKey( treatyNo );
		
		return fhLimitDto;
	}
	
	public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
		DBFhLimit dbFhLimit = new DBFhLimit(dbManager); 
		Collection collection = new ArrayList();
		// Null conditions throw NullPointerException at trim. Conditions of only spaces, such as "
		// ", trim to length 0 and become 1=1, so every row counts.
		if(conditions.trim().length()==0)
		{
			conditions = "1=1";
		}			
		// The count runs over the SqlUtils-derived where part as its own query before the page
		// fetch. PageRecord combines count, pageNo, the literal 1, rowsPerPage and the rows.
		int count = dbFhLimit.getCount(SqlUtils.getWherePartForGetCount(conditions));
		collection = dbFhLimit.findByConditions(conditions, pageNo, rowsPerPage);
		PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
		return pageRecord;
	}

	public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
		DBFhLimit dbFhLimit = new DBFhLimit(dbManager); 
		Collection collection = new ArrayList();
		if(conditions.trim().length()==0)
		{
			conditions = "1=1";
		}			
		collection = dbFhLimit.findByConditions(conditions);
		return collection;
	}

	public int getCount(DBManager dbManager, String conditions) throws Exception {
		DBFhLimit dbFhLimit = new DBFhLimit(dbManager); 
		if(conditions.trim().length()==0)
		{
			conditions = "1=1";
		}		
		// The count uses the conditions as they stand, without the SqlUtils step of the paged
		// query.
		int count = dbFhLimit.getCount(conditions);
		return count;
	}
}
