/*
 * Business wrapper over DBPrpDReinsRelate, whose rows link a reinsCode to an upperReinsCode and
 * are keyed by that pair. Each method constructs a DBPrpDReinsRelate on the caller's DBManager and
 * delegates a single call, so the class holds no state between calls. Query and count methods need
 * a non-null condition and turn a blank one into "1=1".
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpDReinsRelateDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBPrpDReinsRelate;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpDReinsRelateActionBase{
	
	private static Logger logger = Logger.getLogger(BLPrpDReinsRelateActionBase.class);
	
	public void insert(DBManager dbManager,PrpDReinsRelateDto prpDReinsRelateDto) throws Exception {
		DBPrpDReinsRelate dbPrpDReinsRelate = new DBPrpDReinsRelate(dbManager);
		dbPrpDReinsRelate.insert(prpDReinsRelateDto);
	}
	
	/**
	 * Both parts of the composite key are needed, in the order reinsCode, upperReinsCode, as in
	 * findByPrimaryKey.
	 */
	public void delete(DBManager dbManager, String reinsCode, String upperReinsCode) throws Exception {
		DBPrpDReinsRelate dbPrpDReinsRelate = new DBPrpDReinsRelate(dbManager);
		dbPrpDReinsRelate.delete(reinsCode, upperReinsCode);
	}
	
	/**
	 * strCondition is forwarded as is; a blank value is not turned into "1=1" here.
	 */
	public void deleteByConditions(DBManager dbManager,String strCondition) throws Exception {
		DBPrpDReinsRelate dbPrpDReinsRelate = new DBPrpDReinsRelate(dbManager);
		dbPrpDReinsRelate.deleteByConditions(strCondition);
	}
	
	public void update(DBManager dbManager,PrpDReinsRelateDto prpDReinsRelateDto) throws Exception {
		DBPrpDReinsRelate dbPrpDReinsRelate = new DBPrpDReinsRelate(dbManager);
		dbPrpDReinsRelate.update(prpDReinsRelateDto);
	}
	
	public PrpDReinsRelateDto findByPrimaryKey(DBManager dbManager, String reinsCode, String upperReinsCode) throws Exception {
		DBPrpDReinsRelate dbPrpDReinsRelate = new DBPrpDReinsRelate(dbManager);
		PrpDReinsRelateDto prpDReinsRelateDto = null;
		prpDReinsRelateDto = dbPrpDReinsRelate.findByPrimaryKey(reinsCode, upperReinsCode);
		return prpDReinsRelateDto;
	}

	/**
	 * Builds the PageRecord from two separate DAO calls. The total comes from counting
	 * SqlUtils.getWherePartForGetCount(condition), and the page's rows come from the raw
	 * condition.
	 */
	public PageRecord findByConditions(DBManager dbManager, String condition, int pageNo, int rowsPerPage) throws Exception {
		DBPrpDReinsRelate dbPrpDReinsRelate = new DBPrpDReinsRelate(dbManager);
		Collection collection = new ArrayList();
		// For example, "" trims to length 0 and becomes "1=1", so both the count and the rows
		// cover the whole relation table.
		if (condition.trim().length() == 0) {
			condition = "1=1";
		}
		int recordcount = dbPrpDReinsRelate.getCount(SqlUtils.getWherePartForGetCount(condition));
		collection = dbPrpDReinsRelate.findByConditions(condition, pageNo, rowsPerPage);
		PageRecord pageRecord = new PageRecord(recordcount, pageNo, 1, rowsPerPage, collection);
		return pageRecord;
	}
	
	public Collection findByConditions(DBManager dbManager, String condition) throws Exception {
		DBPrpDReinsRelate dbPrpDReinsRelate = new DBPrpDReinsRelate(dbManager);
		Collection collection = new ArrayList();
		if (condition.trim().length() == 0) {
			condition = "1=1";
		}
		// Calls the paged DAO query with 0 for both the page number and the page size.
		collection = dbPrpDReinsRelate.findByConditions(condition, 0, 0);
		return collection;
	}
	
	public int getCount(DBManager dbManager, String condition) throws Exception {
		DBPrpDReinsRelate dbPrpDReinsRelate = new DBPrpDReinsRelate(dbManager);
		if (condition.trim().length() == 0) {
			condition = "1=1";
		}
		// Counts over the condition itself, not the SqlUtils rewrite used by the paged
		// findByConditions.
		int recordcount = dbPrpDReinsRelate.getCount(condition);
		return recordcount;
	}
}
