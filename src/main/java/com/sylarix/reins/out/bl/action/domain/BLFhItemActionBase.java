/*
 * Provides the FhItem operations for rows keyed by treaty number, section number, item number and
 * belong type. Each call opens a fresh DBFhItem on the caller's DBManager and delegates to it,
 * with no state shared between calls. Condition queries and counts treat blank conditions as 1=1,
 * so they span the whole table.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhItem;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFhItemActionBase {
	private static Logger logger = Logger.getLogger(BLFhItemActionBase.class);
	
	public void insert(DBManager dbManager,FhItemDto fhItemDto) throws Exception 
	{
		DBFhItem dbFhItem = new DBFhItem(dbManager);
		dbFhItem.insert(fhItemDto);
	}
	
	public void delete(DBManager dbManager,String treatyNo, String sectionNo, String itemNo , String belongType ) throws Exception {
		DBFhItem dbFhItem = new DBFhItem(dbManager); 
		dbFhItem.delete( treatyNo ,  sectionNo ,  itemNo , belongType );
		
	}
	/**
	 * Blank conditions are handed to DBFhItem unchanged here; only the query and count methods
	 * substitute 1=1.
	 */
	public void deleteByConditions(DBManager dbManager, String conditions ) throws Exception {	
		DBFhItem dbFhItem = new DBFhItem(dbManager); 
		dbFhItem.deleteByConditions(conditions);
		
	}
	
	public void update(DBManager dbManager,FhItemDto fhItemDto) throws Exception 
	{
		DBFhItem dbFhItem = new DBFhItem(dbManager);
		dbFhItem.update(fhItemDto);
		
	}

	public FhItemDto findByPrimaryKey(DBManager dbManager,String treatyNo, String sectionNo, String itemNo , String belongType) throws Exception
	{
		DBFhItem dbFhItem = new DBFhItem(dbManager);
		FhItemDto fhItemDto = null;
		fhItemDto = dbFhItem.findByPrimaryKey( treatyNo,  sectionNo,  itemNo , belongType );
		
		return fhItemDto;
	}
	
	public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
		DBFhItem dbFhItem = new DBFhItem(dbManager); 
		Collection collection = new ArrayList();
		// A null conditions string fails at trim with NullPointerException. An all-blank one
		// becomes 1=1, so both the count and the page below cover every row.
		if(conditions.trim().length()==0)
		{
			conditions = "1=1";
		}			
		// Count and page come from two separate queries over the same conditions. PageRecord gets
		// count, pageNo, the literal 1, rowsPerPage and the fetched rows.
		int count = dbFhItem.getCount(SqlUtils.getWherePartForGetCount(conditions));
		collection = dbFhItem.findByConditions(conditions, pageNo, rowsPerPage);
		PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
		return pageRecord;
	}

	public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
		DBFhItem dbFhItem = new DBFhItem(dbManager); 
		Collection collection = new ArrayList();
		if(conditions.trim().length()==0)
		{
			conditions = "1=1";
		}			
		collection = dbFhItem.findByConditions(conditions);
		return collection;
	}

	public int getCount(DBManager dbManager, String conditions) throws Exception {
		DBFhItem dbFhItem = new DBFhItem(dbManager); 
		if(conditions.trim().length()==0)
		{
			conditions = "1=1";
		}		
		// The conditions go straight to DBFhItem here, whereas the paged query first runs them
		// through SqlUtils.getWherePartForGetCount.
		int count = dbFhItem.getCount(conditions);
		return count;
	}
}
