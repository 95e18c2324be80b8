/*
 * Thin persistence layer for change-abstract rows. Each method builds a new DBFpoAbstract on the
 * caller's DBManager and hands the call to it, so connection and transaction handling belong to
 * the caller. The finder and count methods replace a blank condition string with 1=1, so a
 * condition is always present; a null condition string throws on trim.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FpoAbstractDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoAbstract;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description:再保变更摘要文件Logic类</p>
 */

public class BLFpoAbstractActionBase {
	private static Logger logger = Logger.getLogger(BLFpoAbstractActionBase.class);
    public BLFpoAbstractActionBase() {
    }

	public void insert(DBManager dbManager, FpoAbstractDto fpoAbstractDto) throws Exception{
		DBFpoAbstract dbFpoAbstract = new DBFpoAbstract(dbManager);
		dbFpoAbstract.insert(fpoAbstractDto);
		
	}
	
	/**
	 * A row is identified by reendorNo, reinsMode and treatyNo, the same three keys used by
	 * findByPrimaryKey.
	 */
	public void delete(DBManager dbManager, String reendorNo, String reinsMode, String treatyNo) throws Exception{
		DBFpoAbstract dbFpoAbstract = new DBFpoAbstract(dbManager);
		dbFpoAbstract.delete(reendorNo, reinsMode, treatyNo);
	}

	/**
	 * The conditions text is passed through as given, with no blank check, unlike the finders.
	 */
	public void deleteByConditions(DBManager dbManager, String conditions) throws Exception{
		DBFpoAbstract dbFpoAbstract = new DBFpoAbstract(dbManager);
		dbFpoAbstract.deleteByConditions(conditions);
	}

	public void update(DBManager dbManager, FpoAbstractDto fpoAbstractDto) throws Exception{
		DBFpoAbstract dbFpoAbstract = new DBFpoAbstract(dbManager);
		dbFpoAbstract.update(fpoAbstractDto);
	}
	
	public FpoAbstractDto findByPrimaryKey(DBManager dbManager,String reendorNo,String reinsMode,String treatyNo) throws Exception{
		DBFpoAbstract dbFpoAbstract = new DBFpoAbstract(dbManager);
		FpoAbstractDto fpoAbstractDto = null;
		fpoAbstractDto = dbFpoAbstract.findByPrimaryKey(reendorNo, reinsMode, treatyNo);
		return fpoAbstractDto;
	}

	/**
	 * Returns one page together with the total row count, so callers can page through the results.
	 */
	public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo,int rowsPerPage) throws Exception{
		DBFpoAbstract dbFpoAbstract = new DBFpoAbstract(dbManager);
		Collection collection = new ArrayList();
		if(conditions.trim().length()==0)
			conditions = "1=1";
		// The total is counted on the WHERE part that SqlUtils extracts from the full conditions,
		// and the page is fetched on the full conditions.
		int count = dbFpoAbstract.getCount(SqlUtils.getWherePartForGetCount(conditions));
		collection = dbFpoAbstract.findByConditions(conditions, pageNo, rowsPerPage);
		// PageRecord receives the total, the page number, a fixed 1, the page size and the rows of
		// this page.
		PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
		return pageRecord;
	}
	
	public Collection findByConditions(DBManager dbManager, String conditions) throws Exception{
		DBFpoAbstract dbFpoAbstract = new DBFpoAbstract(dbManager);
		Collection collection = new ArrayList();
		if(conditions.trim().length()==0)
			conditions = "1=1";
		
		// Passes 0 for both page number and page size; what that selects is decided inside
		// DBFpoAbstract.
		collection = dbFpoAbstract.findByConditions(conditions, 0, 0);
		
		return collection;
	}

	public int getCount(DBManager dbManager, String conditions) throws Exception{
		DBFpoAbstract dbFpoAbstract = new DBFpoAbstract(dbManager);
		if(conditions.trim().length()==0)
			conditions = "1=1";
		// Unlike the paged finder, this counts on the raw conditions, with no SqlUtils step.
		int count = dbFpoAbstract.getCount(conditions);
		return count;
	}

}
