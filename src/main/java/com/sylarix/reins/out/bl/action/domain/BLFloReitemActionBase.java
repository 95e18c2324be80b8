/*
 * Gives the item table insert, delete, update and find operations, each delegating to a new
 * DBFloReitem built on the caller's DBManager. A row is identified by repayNo, payType, itemCode
 * and currency. The query methods turn blank conditions into "1=1" so that an empty filter matches
 * every row. Conditions must not be null, because they are trimmed first.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FloReitemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloReitem;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFloReitemActionBase {
	private static Logger logger = Logger
			.getLogger(BLFloReitemActionBase.class);

	public BLFloReitemActionBase() {
	}

	public void insert(DBManager dbManager, FloReitemDto floReitemDto) throws Exception {
		DBFloReitem dbFloReitem = new DBFloReitem(dbManager);
		dbFloReitem.insert(floReitemDto);
	}

	public void delete(DBManager dbManager, String repayNo, String payType, String itemCode, String currency) 
	throws Exception {
		DBFloReitem dbFloReitem = new DBFloReitem(dbManager);
		dbFloReitem.delete(repayNo, payType, itemCode, currency);
	}
	
	/**
	 * The conditions are passed on as raw SQL text, without the blank-to-"1=1" substitution used
	 * by the query methods.
	 */
	public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
		DBFloReitem dbFloReitem = new DBFloReitem(dbManager);
		dbFloReitem.deleteByConditions(conditions);
	}

	public void update(DBManager dbManager, FloReitemDto floReitemDto) throws Exception {
		DBFloReitem dbFloReitem = new DBFloReitem(dbManager);
		dbFloReitem.update(floReitemDto);
	}

	public FloReitemDto findByPrimaryKey(DBManager dbManager, String repayNo, String payType, String itemCode, String currency) 
	throws Exception {
		DBFloReitem dbFloReitem = new DBFloReitem(dbManager);
		FloReitemDto floReitemDto = null;
		floReitemDto = dbFloReitem.findByPrimaryKey(repayNo, payType, itemCode, currency);
		return floReitemDto;
	}

	public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
		DBFloReitem dbFloReitem = new DBFloReitem(dbManager);
		Collection collection = new ArrayList();
		if (conditions.trim().length() == 0)
			conditions = "1=1";
		// The total count is taken separately from the page fetch, using the where part that
		// SqlUtils extracts from the conditions. This lets PageRecord report the full size while
		// holding only one page.
		int count = dbFloReitem.getCount(SqlUtils.getWherePartForGetCount(conditions));
		collection = dbFloReitem.findByConditions(conditions, pageNo,rowsPerPage);
		PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage,collection);
		return pageRecord;
	}
	
	public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
		DBFloReitem dbFloReitem = new DBFloReitem(dbManager);
		Collection collection = new ArrayList();
		if (conditions.trim().length() == 0)
			conditions = "1=1";
		collection = dbFloReitem.findByConditions(conditions);
		return collection;
	}
	
	public int getCount(DBManager dbManager, String conditions) throws Exception {
		DBFloReitem dbFloReitem = new DBFloReitem(dbManager);
		if (conditions.trim().length() == 0)
			conditions = "1=1";
		// Unlike the paged finder, the conditions reach getCount without SqlUtils processing.
		int count = dbFloReitem.getCount(conditions);
		return count;
	}
	   
}
