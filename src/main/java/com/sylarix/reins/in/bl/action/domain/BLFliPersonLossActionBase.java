/*
 * Routes FliPersonLoss record handling to DBFliPersonLoss: each call wraps the caller's DBManager
 * in a new DBFliPersonLoss, runs one operation and returns, sharing only the static logger.
 * Records are identified by repayNo and a double serialNo. The condition-based finders and
 * getCount replace a blank filter with "1=1".
 */
package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FliPersonLossDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFliPersonLoss;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFliPersonLossActionBase {
	private static Logger logger = Logger.getLogger( BLFliPersonLossActionBase.class ); 

	public void insert( DBManager dbManager, FliPersonLossDto fliPersonLossDto) throws Exception{
		DBFliPersonLoss dbFliPersonLoss = new DBFliPersonLoss(dbManager);
		dbFliPersonLoss.insert(fliPersonLossDto);	
	}
	
	public void delete( DBManager dbManager, String repayNo, double serialNo) throws Exception{
		DBFliPersonLoss dbFliPersonLoss = new DBFliPersonLoss(dbManager);
		dbFliPersonLoss.delete(repayNo,serialNo);
	}
	
	public void deleteByConditions( DBManager dbManager, String conditions) throws Exception{
		DBFliPersonLoss dbFliPersonLoss = new DBFliPersonLoss(dbManager);
		dbFliPersonLoss.deleteByConditions(conditions);
	}

	public void update( DBManager dbManager, FliPersonLossDto fliPersonLossDto) throws Exception{
		DBFliPersonLoss dbFliPersonLoss = new DBFliPersonLoss(dbManager);
		dbFliPersonLoss.update(fliPersonLossDto);
	}
	
	/**
	 * Returns exactly what DBFliPersonLoss.findByPrimaryKey yields; the null initialisation is
	 * always overwritten by that call.
	 */
	public FliPersonLossDto findByPrimaryKey( DBManager dbManager, String repayNo, double serialNo) throws Exception{
		DBFliPersonLoss dbFliPersonLoss = new DBFliPersonLoss(dbManager);
		FliPersonLossDto fliPersonLossDto = null;
		fliPersonLossDto=dbFliPersonLoss.findByPrimaryKey(repayNo,serialNo);	
		return fliPersonLossDto;
		
	}
	
	/**
	 * Issues two queries in order: a count over the SqlUtils where part, then the rows for pageNo
	 * and rowsPerPage; both numbers are passed into the PageRecord together with the rows.
	 */
	public PageRecord findByConditions( DBManager dbManager, String conditions,int pageNo, int rowsPerPage) throws Exception{
		DBFliPersonLoss dbFliPersonLoss = new DBFliPersonLoss(dbManager);
		Collection collection = new ArrayList();
		// Worked case: conditions "   " trims to "", length 0, so the query runs with "1=1"; a
		// null conditions fails with NullPointerException on trim.
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}	
		int count = dbFliPersonLoss.getCount(SqlUtils.getWherePartForGetCount(conditions));
		collection = dbFliPersonLoss.findByConditions(conditions,pageNo, rowsPerPage); 
		PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);			
		return pageRecord;
	} 
	
	public Collection findByConditions( DBManager dbManager, String conditions) throws Exception{
		DBFliPersonLoss dbFliPersonLoss = new DBFliPersonLoss(dbManager);
		Collection	 collection = new ArrayList();
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}	
		// Passes 0 for both page number and rows per page, in contrast to the paged overload
		// above.
		collection = dbFliPersonLoss.findByConditions(conditions,0, 0);
		return collection;
	}
	
	public int getCount( DBManager dbManager, String conditions) throws Exception{
		DBFliPersonLoss dbFliPersonLoss = new DBFliPersonLoss(dbManager);
		if(conditions.trim().length() == 0){
			conditions = "1=1";
		}
		int count=dbFliPersonLoss.getCount(conditions);
		return count;
	 }
}
