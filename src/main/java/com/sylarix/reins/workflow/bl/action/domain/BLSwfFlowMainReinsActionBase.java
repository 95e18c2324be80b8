/*
 * Data-access layer for SwfFlowMainReins rows: every method builds a new DBSwfFlowMainReins on the
 * caller's DBManager and forwards one call, so every call made with the same manager goes through
 * it. The query methods first replace a blank condition string with "1=1" so the generated clause
 * still matches every row; a null string is not handled and fails on trim. The paged query counts
 * first, then fetches one page, and packs the count and the rows into a PageRecord.
 */
package com.sylarix.reins.workflow.bl.action.domain;

import com.sylarix.reins.workflow.dto.domain.SwfFlowMainReinsDto;
import com.sylarix.reins.workflow.resource.dtofactory.domain.DBSwfFlowMainReins;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BLSwfFlowMainReinsActionBase {
	
	private static Log logger = LogFactory.getLog(BLSwfFlowMainReinsActionBase.class);
	

	public void insert(DBManager dbManager,SwfFlowMainReinsDto swfFlowMainReinsDto)throws Exception {
		DBSwfFlowMainReins dbSwfFlowMainReins = new DBSwfFlowMainReins(dbManager);
		dbSwfFlowMainReins.insert(swfFlowMainReinsDto);
	}
	

	/**
	 * Removes the row whose primary key is flowID; deleteByConditions below passes its string
	 * through without the blank-to-"1=1" substitution.
	 */
	public void delete(DBManager dbManager,String flowID)throws Exception {
		DBSwfFlowMainReins dbSwfFlowMainReins = new DBSwfFlowMainReins(dbManager);
		dbSwfFlowMainReins.delete(flowID);
	}
	

	public void deleteByConditions(DBManager dbManager,String conditions)throws Exception {
		DBSwfFlowMainReins dbSwfFlowMainReins = new DBSwfFlowMainReins(dbManager);
		dbSwfFlowMainReins.deleteByConditions(conditions);
	}
	

	public void update(DBManager dbManager,SwfFlowMainReinsDto swfFlowMainReinsDto)throws Exception {
		DBSwfFlowMainReins dbSwfFlowMainReins = new DBSwfFlowMainReins(dbManager);
		dbSwfFlowMainReins.update(swfFlowMainReinsDto);
	}
	

	/**
	 * Returns whatever the finder returns; the null starting value is overwritten straight away.
	 */
	public SwfFlowMainReinsDto findByPrimaryKey(DBManager dbManager,String flowID) throws Exception {
		DBSwfFlowMainReins dbSwfFlowMainReins = new DBSwfFlowMainReins(dbManager);
		SwfFlowMainReinsDto swfFlowMainReinsDto= null;
		swfFlowMainReinsDto = dbSwfFlowMainReins.findByPrimaryKey(flowID);
		return swfFlowMainReinsDto;
	}


	public PageRecord findByConditions(DBManager dbManager, String conditions,int pageNo, int rowsPerPage) throws Exception {
		DBSwfFlowMainReins dbSwfFlowMainReins = new DBSwfFlowMainReins(dbManager);
		// This empty list is replaced by the finder's result, so the collection in the PageRecord
		// is the one the finder builds.
		Collection collection = new ArrayList();
		// Example: "  " trims to length 0 and becomes "1=1", so both the count and the page query
		// are unfiltered; a non-blank string is passed on as given, untrimmed.
		conditions = (conditions.trim().length()==0?"1=1":conditions);
		// The count gets SqlUtils.getWherePartForGetCount(conditions), while the page query below
		// gets the full string; the total stored in the PageRecord comes from this count, not from
		// the size of the fetched page.
		int iCount = dbSwfFlowMainReins.getCount(SqlUtils.getWherePartForGetCount(conditions));
		collection = dbSwfFlowMainReins.findByConditions(conditions ,pageNo, rowsPerPage);
		PageRecord pageRecord = new PageRecord(iCount,pageNo,1,rowsPerPage ,collection);
		return pageRecord;
	}
	
	/**
	 * Unpaged variant: same blank-to-"1=1" rule, but no count is taken and all matching rows are
	 * returned.
	 */
	public Collection findByConditions( DBManager dbManager,String conditions )throws Exception{
		DBSwfFlowMainReins dbSwfFlowMainReins = new DBSwfFlowMainReins(dbManager);
		Collection collection = new ArrayList();
		conditions = (conditions.trim().length()==0?"1=1":conditions);
		collection = dbSwfFlowMainReins.findByConditions(conditions);
		return collection;
	}
	
	/**
	 * Unlike the paged query, this count passes the conditions directly, without
	 * getWherePartForGetCount.
	 */
	public int getCount( DBManager dbManager,String conditions )throws Exception {
		DBSwfFlowMainReins dbSwfFlowMainReins = new DBSwfFlowMainReins(dbManager);
		
		conditions = (conditions.trim().length()==0?"1=1":conditions);
		int iCount = dbSwfFlowMainReins.getCount(conditions);
		return iCount;		
	}	
}
