/*
 * Business wrapper over DBPrpDComAccount, whose rows are keyed by the pair comCode and currency.
 * Each method creates a new DBPrpDComAccount bound to the caller's DBManager and delegates a
 * single call. The class never opens, commits or closes anything itself. The query methods share
 * one rule: a null condition fails at trim(), and a blank one becomes "1=1".
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpDComAccountDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBPrpDComAccount;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpDComAccountActionBase{
	
	private static Logger logger = Logger.getLogger(BLPrpDComAccountActionBase.class);
	
	public void insert(DBManager dbManager,PrpDComAccountDto prpDComAccountDto) throws Exception {
		DBPrpDComAccount dbPrpDComAccount = new DBPrpDComAccount(dbManager);
		dbPrpDComAccount.insert(prpDComAccountDto);
	}
	
	/**
	 * Both key parts are required in the order comCode, currency; the same order applies to
	 * findByPrimaryKey.
	 */
	public void delete(DBManager dbManager, String comCode, String currency) throws Exception {
		DBPrpDComAccount dbPrpDComAccount = new DBPrpDComAccount(dbManager);
		dbPrpDComAccount.delete(comCode, currency);
	}
	
	/**
	 * The condition string is forwarded verbatim, with no blank-to-"1=1" substitution.
	 */
	public void deleteByConditions(DBManager dbManager,String strCondition) throws Exception {
		DBPrpDComAccount dbPrpDComAccount = new DBPrpDComAccount(dbManager);
		dbPrpDComAccount.deleteByConditions(strCondition);
	}
	
	public void update(DBManager dbManager,PrpDComAccountDto prpDComAccountDto) throws Exception {
		DBPrpDComAccount dbPrpDComAccount = new DBPrpDComAccount(dbManager);
		dbPrpDComAccount.update(prpDComAccountDto);
	}
	
	public PrpDComAccountDto findByPrimaryKey(DBManager dbManager, String comCode, String currency) throws Exception {
		DBPrpDComAccount dbPrpDComAccount = new DBPrpDComAccount(dbManager);
		PrpDComAccountDto prpDComAccountDto = null;
		prpDComAccountDto = dbPrpDComAccount.findByPrimaryKey(comCode, currency);
		return prpDComAccountDto;
	}

	/**
	 * The record count is taken from SqlUtils.getWherePartForGetCount(condition), while the rows
	 * come from the raw condition for page pageNo of size rowsPerPage. For example, "" becomes
	 * "1=1", so the count covers the whole table.
	 */
	public PageRecord findByConditions(DBManager dbManager, String condition, int pageNo, int rowsPerPage) throws Exception {
		DBPrpDComAccount dbPrpDComAccount = new DBPrpDComAccount(dbManager);
		Collection collection = new ArrayList();
		// Turning an empty or whitespace-only condition into "1=1" keeps the WHERE clause
		// syntactically complete and unrestricted.
		if (condition.trim().length() == 0) {
			condition = "1=1";
		}
		int recordcount = dbPrpDComAccount.getCount(SqlUtils.getWherePartForGetCount(condition));
		collection = dbPrpDComAccount.findByConditions(condition, pageNo, rowsPerPage);
		PageRecord pageRecord = new PageRecord(recordcount, pageNo, 1, rowsPerPage, collection);
		return pageRecord;
	}
	
	public Collection findByConditions(DBManager dbManager, String condition) throws Exception {
		DBPrpDComAccount dbPrpDComAccount = new DBPrpDComAccount(dbManager);
		Collection collection = new ArrayList();
		if (condition.trim().length() == 0) {
			condition = "1=1";
		}
		// Uses the same DAO query as the paged variant, passing 0 for both the page number and the
		// page size.
		collection = dbPrpDComAccount.findByConditions(condition, 0, 0);
		return collection;
	}
	
	public int getCount(DBManager dbManager, String condition) throws Exception {
		DBPrpDComAccount dbPrpDComAccount = new DBPrpDComAccount(dbManager);
		// The count here uses the condition directly, not the SqlUtils rewrite that the paged
		// findByConditions applies.
		if (condition.trim().length() == 0) {
			condition = "1=1";
		}
		int recordcount = dbPrpDComAccount.getCount(condition);
		return recordcount;
	}
}
