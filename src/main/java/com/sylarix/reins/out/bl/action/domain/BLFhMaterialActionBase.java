/*
 * Supplies FhMaterial operations for rows keyed by treaty number and an integer serial number.
 * Each method opens a new DBFhMaterial on the caller's DBManager and delegates to it, with no
 * state kept between calls, so transactions stay with the caller. The condition queries and counts
 * share one rule: empty or blank conditions turn into 1=1 and match the whole table.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhMaterialDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhMaterial;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFhMaterialActionBase {
	private static Logger logger = Logger.getLogger(BLFhMaterialActionBase.class);
	
	public void insert(DBManager dbManager,FhMaterialDto fhMaterialDto) throws Exception 
	{
		DBFhMaterial dbFhMaterial = new DBFhMaterial(dbManager);
		dbFhMaterial.insert(fhMaterialDto);
	}
	
	/**
	 * serialNo is an int, so a caller holding it as text must parse it before calling this or
	 * findByPrimaryKey.
	 */
	public void delete(DBManager dbManager,String treatyNo, int serialNo ) throws Exception {
		DBFhMaterial dbFhMaterial = new DBFhMaterial(dbManager); 
		dbFhMaterial.delete( treatyNo ,  serialNo );
		
	}
	/**
	 * Blank conditions are not replaced with 1=1 here; they go to DBFhMaterial as received.
	 */
	public void deleteByConditions(DBManager dbManager, String conditions ) throws Exception {	
		DBFhMaterial dbFhMaterial = new DBFhMaterial(dbManager); 
		dbFhMaterial.deleteByConditions(conditions);
		
	}
	
	public void update(DBManager dbManager,FhMaterialDto fhMaterialDto) throws Exception 
	{
		DBFhMaterial dbFhMaterial = new DBFhMaterial(dbManager);
		dbFhMaterial.update(fhMaterialDto);
		
	}

	public FhMaterialDto findByPrimaryKey(DBManager dbManager,String treatyNo, int serialNo ) throws Exception
	{
		DBFhMaterial dbFhMaterial = new DBFhMaterial(dbManager);
		FhMaterialDto fhMaterialDto = null;
		fhMaterialDto = dbFhMaterial.findByPrimaryKey( treatyNo,  serialNo );
		
		return fhMaterialDto;
	}
	
	public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
		DBFhMaterial dbFhMaterial = new DBFhMaterial(dbManager); 
		Collection collection = new ArrayList();
		// Conditions must be non-null for trim to work. A value like "\t " trims to nothing and is
		// replaced by 1=1.
		if(conditions.trim().length()==0)
		{
			conditions = "1=1";
		}			
		// The total and the page are fetched in two queries, the total over the SqlUtils where
		// part. PageRecord receives count, pageNo, the literal 1, rowsPerPage and the rows.
		int count = dbFhMaterial.getCount(SqlUtils.getWherePartForGetCount(conditions));
		collection = dbFhMaterial.findByConditions(conditions, pageNo, rowsPerPage);
		PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
		return pageRecord;
	}

	public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
		DBFhMaterial dbFhMaterial = new DBFhMaterial(dbManager); 
		Collection collection = new ArrayList();
		if(conditions.trim().length()==0)
		{
			conditions = "1=1";
		}			
		collection = dbFhMaterial.findByConditions(conditions);
		return collection;
	}

	public int getCount(DBManager dbManager, String conditions) throws Exception {
		DBFhMaterial dbFhMaterial = new DBFhMaterial(dbManager); 
		if(conditions.trim().length()==0)
		{
			conditions = "1=1";
		}		
		// Here the conditions reach getCount directly, not through SqlUtils as in the paged query.
		int count = dbFhMaterial.getCount(conditions);
		return count;
	}
}
