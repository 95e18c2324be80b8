/*
 * Business wrapper for FliReitem rows: each public method constructs a DBFliReitem from the given
 * DBManager, calls the matching method once and returns its result unchanged. Keys are repayNo
 * with a double serialNo. Finders and getCount share one rule: a blank conditions string becomes
 * "1=1", the always-true filter, while deleteByConditions passes its text through as is.
 */
package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FliReitemDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFliReitem;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFliReitemActionBase {
	private static Logger logger = Logger.getLogger( BLFliReitemActionBase.class ); 

	public void insert( DBManager dbManager, FliReitemDto fliReitemDto) throws Exception{
		DBFliReitem dbFliReitem = new DBFliReitem(dbManager);
		dbFliReitem.insert(fliReitemDto);	
	}
	
	public void delete( DBManager dbManager, String repayNo, double serialNo) throws Exception{
		DBFliReitem dbFliReitem = new DBFliReitem(dbManager);
		dbFliReitem.delete(repayNo,serialNo);
	}
	
	public void deleteByConditions( DBManager dbManager, String conditions) throws Exception{
		DBFliReitem dbFliReitem = new DBFliReitem(dbManager);
		dbFliReitem.deleteByConditions(conditions);
	}

	public void update( DBManager dbManager, FliReitemDto fliReitemDto) throws Exception{
		DBFliReitem dbFliReitem = new DBFliReitem(dbManager);
		dbFliReitem.update(fliReitemDto);
	}
	
	public FliReitemDto findByPrimaryKey( DBManager dbManager, String repayNo, double serialNo) throws Exception{
		DBFliReitem dbFliReitem = new DBFliReitem(dbManager);
		FliReitemDto fliReitemDto = null;
		fliReitemDto=dbFliReitem.findByPrimaryKey(repayNo,serialNo);	
		return fliReitemDto;
		
	}
	
	/**
	 * Count and rows come from separate queries: the count over
	 * SqlUtils.getWherePartForGetCount(conditions), the rows over conditions itself for the
	 * requested page.
	 */
	public PageRecord findByConditions( DBManager dbManager, String conditions,int pageNo, int rowsPerPage) throws Exception{
		DBFliReitem dbFliReitem = new DBFliReitem(dbManager);
		Collection collection = new ArrayList();
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}	
		int count = dbFliReitem.getCount(SqlUtils.getWherePartForGetCount(conditions));
		collection = dbFliReitem.findByConditions(conditions,pageNo, rowsPerPage); 
		PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);			
		return pageRecord;
	} 
	
	public Collection findByConditions( DBManager dbManager, String conditions) throws Exception{
		DBFliReitem dbFliReitem = new DBFliReitem(dbManager);
		Collection	 collection = new ArrayList();
		// A conditions of "\t" trims to empty and is replaced by "1=1"; null is not handled and
		// throws on trim.
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}	
		collection = dbFliReitem.findByConditions(conditions,0, 0);
		return collection;
	}
	
	public int getCount( DBManager dbManager, String conditions) throws Exception{
		DBFliReitem dbFliReitem = new DBFliReitem(dbManager);
		// This count sends the normalised conditions as they are, not through SqlUtils as the
		// paged finder does.
		if(conditions.trim().length() == 0){
			conditions = "1=1";
		}
		int count=dbFliReitem.getCount(conditions);
		return count;
	 }
}
