/*
 * Thin business layer over DBFciRetot: every method builds a fresh DBFciRetot around the caller's
 * DBManager, delegates one operation and returns its result, so no instance state is kept between
 * calls. Records are addressed by three strings: repolicyNo, yourPolicyNo and sCurrency. The
 * finders and getCount turn a blank conditions string into "1=1" before querying.
 */
package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FciRetotDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciRetot;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFciRetotActionBase {
	private static Logger logger = Logger.getLogger( BLFciRetotActionBase.class ); 

	public void insert( DBManager dbManager, FciRetotDto fciRetotDto) throws Exception{
		DBFciRetot dbFciRetot = new DBFciRetot(dbManager);
		dbFciRetot.insert(fciRetotDto);	
	}
	
	public void delete( DBManager dbManager, String repolicyNo, String yourPolicyNo, String sCurrency) throws Exception{
		DBFciRetot dbFciRetot = new DBFciRetot(dbManager);
		dbFciRetot.delete(repolicyNo,yourPolicyNo,sCurrency);
	}
	
	/**
	 * Conditions go to the database layer unchanged; unlike the finders, a blank string is not
	 * swapped for "1=1".
	 */
	public void deleteByConditions( DBManager dbManager, String conditions) throws Exception{
		DBFciRetot dbFciRetot = new DBFciRetot(dbManager);
		dbFciRetot.deleteByConditions(conditions);
	}

	public void update( DBManager dbManager, FciRetotDto fciRetotDto) throws Exception{
		DBFciRetot dbFciRetot = new DBFciRetot(dbManager);
		dbFciRetot.update(fciRetotDto);
	}
	
	public FciRetotDto findByPrimaryKey( DBManager dbManager, String repolicyNo, String yourPolicyNo, String sCurrency) throws Exception{
		DBFciRetot dbFciRetot = new DBFciRetot(dbManager);
		FciRetotDto fciRetotDto = null;
		fciRetotDto=dbFciRetot.findByPrimaryKey(repolicyNo,yourPolicyNo,sCurrency);	
		return fciRetotDto;
		
	}
	
	/**
	 * Builds one page: the total count comes from the where part SqlUtils derives from conditions,
	 * the rows from the full conditions, so callers get the page and the overall match count
	 * together.
	 */
	public PageRecord findByConditions( DBManager dbManager, String conditions,int pageNo, int rowsPerPage) throws Exception{
		DBFciRetot dbFciRetot = new DBFciRetot(dbManager);
		Collection collection = new ArrayList();
		// A null conditions string throws NullPointerException here; whitespace such as "  " trims
		// to length 0 and becomes "1=1", which every row satisfies.
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}	
		int count = dbFciRetot.getCount(SqlUtils.getWherePartForGetCount(conditions));
		collection = dbFciRetot.findByConditions(conditions,pageNo, rowsPerPage); 
		PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);			
		return pageRecord;
	} 
	
	public Collection findByConditions( DBManager dbManager, String conditions) throws Exception{
		DBFciRetot dbFciRetot = new DBFciRetot(dbManager);
		Collection	 collection = new ArrayList();
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}	
		collection = dbFciRetot.findByConditions(conditions,0, 0);
		return collection;
	}
	
	public int getCount( DBManager dbManager, String conditions) throws Exception{
		DBFciRetot dbFciRetot = new DBFciRetot(dbManager);
		if(conditions.trim().length() == 0){
			conditions = "1=1";
		}
		int count=dbFciRetot.getCount(conditions);
		return count;
	 }
}
