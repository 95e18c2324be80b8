/*
 * Forwards single-table operations on the key records to DBUtiKey, building a fresh DBUtiKey on
 * the caller's DBManager for every call, so opening, transactions and closing stay with the
 * caller. The query methods swap an all-blank condition string for "1=1" so the WHERE clause
 * matches every row. The paged query counts first, then fetches one page and packs both into a
 * PageRecord.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.UtiKeyDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBUtiKey;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLUtiKeyActionBase {
	private static Logger logger = Logger
			.getLogger(BLUtiKeyActionBase.class);

	public void insert(DBManager dbManager, UtiKeyDto utiKeyDto)
			throws Exception {
		DBUtiKey dbUtiKey = new DBUtiKey(dbManager);

		dbUtiKey.insert(utiKeyDto);

	}

	public void delete(DBManager dbManager, String tableName)
			throws Exception {

		DBUtiKey dbUtiKey = new DBUtiKey(dbManager);

		dbUtiKey.delete(tableName);

	}

	public void deleteByConditions(DBManager dbManager, String conditions)
			throws Exception {
		DBUtiKey dbUtiKey = new DBUtiKey(dbManager);

		dbUtiKey.deleteByConditions(conditions);

	}

	public void update(DBManager dbManager, UtiKeyDto utiKeyDto)
			throws Exception {

		DBUtiKey dbUtiKey = new DBUtiKey(dbManager);

		dbUtiKey.update(utiKeyDto);
	}

	public UtiKeyDto findByPrimaryKey(DBManager dbManager,
			String tableName) throws Exception {

		DBUtiKey dbUtiKey = new DBUtiKey(dbManager);

		UtiKeyDto utiKeyDto = null;
		utiKeyDto = dbUtiKey.findByPrimaryKey(tableName);

		return utiKeyDto;
	}

	/**
	 * Counts matching rows through the WHERE part that SqlUtils derives for counting, then fetches
	 * the requested page; a null conditions string throws NullPointerException at trim.
	 */
	public PageRecord findByConditions(DBManager dbManager, String conditions,
			int pageNo, int rowsPerPage) throws Exception {

		DBUtiKey dbUtiKey = new DBUtiKey(dbManager);

		Collection collection = new ArrayList();

		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}

		int count = dbUtiKey.getCount(SqlUtils.getWherePartForGetCount(
				conditions));

		collection = dbUtiKey.findByConditions(conditions, pageNo, rowsPerPage);

		PageRecord pageRecord = new PageRecord(count, pageNo, 1,
				rowsPerPage, collection);

		return pageRecord;
	}

	public Collection findByConditions(DBManager dbManager, String conditions)
			throws Exception {

		DBUtiKey dbUtiKey = new DBUtiKey(dbManager);

		Collection collection = new ArrayList();

		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}

		// Reuses the paged lookup with pageNo 0 and rowsPerPage 0 instead of a separate unpaged
		// call.
		collection = dbUtiKey.findByConditions(conditions, 0, 0);
		
		return collection;
	}

	public int getCount(DBManager dbManager, String conditions)
			throws Exception {

		DBUtiKey dbUtiKey = new DBUtiKey(dbManager);

		int count = 0;

		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}

		// Unlike the paged query, the conditions go to getCount unchanged, not through
		// SqlUtils.getWherePartForGetCount.
		count = dbUtiKey.getCount(conditions);

		return count;
	}

}
