/*
 * Business wrapper over DBPrpDPlane, whose rows are identified by a single planeCode. Every method
 * constructs a DBPrpDPlane on the supplied DBManager and forwards to it, so transaction scope
 * belongs to the caller. Query and count methods require a non-null condition and replace a blank
 * one with "1=1".
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpDPlaneDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBPrpDPlane;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpDPlaneActionBase{
	
	private static Logger logger = Logger.getLogger(BLPrpDPlaneActionBase.class);
	
	public void insert(DBManager dbManager,PrpDPlaneDto prpDPlaneDto) throws Exception {
		DBPrpDPlane dbPrpDPlane = new DBPrpDPlane(dbManager);
		dbPrpDPlane.insert(prpDPlaneDto);
	}
	
	public void delete(DBManager dbManager, String planeCode) throws Exception {
		DBPrpDPlane dbPrpDPlane = new DBPrpDPlane(dbManager);
		dbPrpDPlane.delete(planeCode);
	}
	
	/**
	 * Passes strCondition through untouched; a blank value is not rewritten to "1=1" here.
	 */
	public void deleteByConditions(DBManager dbManager,String strCondition) throws Exception {
		DBPrpDPlane dbPrpDPlane = new DBPrpDPlane(dbManager);
		dbPrpDPlane.deleteByConditions(strCondition);
	}
	
	public void update(DBManager dbManager,PrpDPlaneDto prpDPlaneDto) throws Exception {
		DBPrpDPlane dbPrpDPlane = new DBPrpDPlane(dbManager);
		dbPrpDPlane.update(prpDPlaneDto);
	}
	
	public PrpDPlaneDto findByPrimaryKey(DBManager dbManager, String planeCode) throws Exception {
		DBPrpDPlane dbPrpDPlane = new DBPrpDPlane(dbManager);
		PrpDPlaneDto prpDPlaneDto = null;
		prpDPlaneDto = dbPrpDPlane.findByPrimaryKey(planeCode);
		return prpDPlaneDto;
	}

	/**
	 * Combines two DAO calls into one PageRecord: a count over
	 * SqlUtils.getWherePartForGetCount(condition), and the rows of the requested page over the
	 * unmodified condition.
	 */
	public PageRecord findByConditions(DBManager dbManager, String condition, int pageNo, int rowsPerPage) throws Exception {
		DBPrpDPlane dbPrpDPlane = new DBPrpDPlane(dbManager);
		Collection collection = new ArrayList();
		// Given "   ", trim() yields length 0, so the condition becomes "1=1" and the query
		// matches every plane row.
		if (condition.trim().length() == 0) {
			condition = "1=1";
		}
		int recordcount = dbPrpDPlane.getCount(SqlUtils.getWherePartForGetCount(condition));
		collection = dbPrpDPlane.findByConditions(condition, pageNo, rowsPerPage);
		PageRecord pageRecord = new PageRecord(recordcount, pageNo, 1, rowsPerPage, collection);
		return pageRecord;
	}
	
	public Collection findByConditions(DBManager dbManager, String condition) throws Exception {
		DBPrpDPlane dbPrpDPlane = new DBPrpDPlane(dbManager);
		Collection collection = new ArrayList();
		if (condition.trim().length() == 0) {
			condition = "1=1";
		}
		// Delegates to the paged DAO query with page number 0 and page size 0.
		collection = dbPrpDPlane.findByConditions(condition, 0, 0);
		return collection;
	}
	
	public int getCount(DBManager dbManager, String condition) throws Exception {
		DBPrpDPlane dbPrpDPlane = new DBPrpDPlane(dbManager);
		if (condition.trim().length() == 0) {
			condition = "1=1";
		}
		// Counts with the raw condition, whereas the paged findByConditions first passes it
		// through SqlUtils.getWherePartForGetCount.
		int recordcount = dbPrpDPlane.getCount(condition);
		return recordcount;
	}
}
