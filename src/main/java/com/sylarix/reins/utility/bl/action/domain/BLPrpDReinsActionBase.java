/*
 * Business wrapper over DBPrpDReins, whose rows are keyed by reinsCode. Each method builds a new
 * DBPrpDReins on the caller's DBManager and forwards one call. This file offers two paged queries
 * that share the same count but fetch rows through different DAO methods. All query methods
 * require a non-null condition and map a blank one to "1=1".
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBPrpDReins;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpDReinsActionBase{
	
	private static Logger logger = Logger.getLogger(BLPrpDReinsActionBase.class);
	
	public void insert(DBManager dbManager,PrpDReinsDto prpDReinsDto) throws Exception {
		DBPrpDReins dbPrpDReins = new DBPrpDReins(dbManager);
		dbPrpDReins.insert(prpDReinsDto);
	}
	
	public void delete(DBManager dbManager, String reinsCode) throws Exception {
		DBPrpDReins dbPrpDReins = new DBPrpDReins(dbManager);
		dbPrpDReins.delete(reinsCode);
	}
	
	/**
	 * The condition reaches the DAO exactly as given, with no blank-to-"1=1" substitution.
	 */
	public void deleteByConditions(DBManager dbManager,String strCondition) throws Exception {
		DBPrpDReins dbPrpDReins = new DBPrpDReins(dbManager);
		dbPrpDReins.deleteByConditions(strCondition);
	}
	
	public void update(DBManager dbManager,PrpDReinsDto prpDReinsDto) throws Exception {
		DBPrpDReins dbPrpDReins = new DBPrpDReins(dbManager);
		dbPrpDReins.update(prpDReinsDto);
	}
	
	public PrpDReinsDto findByPrimaryKey(DBManager dbManager, String reinsCode) throws Exception {
		DBPrpDReins dbPrpDReins = new DBPrpDReins(dbManager);
		PrpDReinsDto prpDReinsDto = null;
		prpDReinsDto = dbPrpDReins.findByPrimaryKey(reinsCode);
		return prpDReinsDto;
	}

	/**
	 * The count comes from SqlUtils.getWherePartForGetCount(condition) and the rows from
	 * DBPrpDReins.findByConditions on the raw condition. Both go into the PageRecord.
	 */
	public PageRecord findByConditions(DBManager dbManager, String condition, int pageNo, int rowsPerPage) throws Exception {
		DBPrpDReins dbPrpDReins = new DBPrpDReins(dbManager);
		Collection collection = new ArrayList();
		// A whitespace-only condition such as " " becomes "1=1", so the WHERE clause is valid and
		// selects every reinsurer.
		if (condition.trim().length() == 0) {
			condition = "1=1";
		}
		int recordcount = dbPrpDReins.getCount(SqlUtils.getWherePartForGetCount(condition));
		collection = dbPrpDReins.findByConditions(condition, pageNo, rowsPerPage);
		PageRecord pageRecord = new PageRecord(recordcount, pageNo, 1, rowsPerPage, collection);
		return pageRecord;
	}
	
	/**
	 * Same flow as the paged findByConditions, with the identical count query. Only the row fetch
	 * differs, going to DBPrpDReins.findByConditions1, so recordcount need not reflect any extra
	 * filtering that method applies.
	 */
	public PageRecord findByConditions1(DBManager dbManager, String condition, int pageNo, int rowsPerPage) throws Exception {
		DBPrpDReins dbPrpDReins = new DBPrpDReins(dbManager);
		Collection collection = new ArrayList();
		if (condition.trim().length() == 0) {
			condition = "1=1";
		}
		int recordcount = dbPrpDReins.getCount(SqlUtils.getWherePartForGetCount(condition));
		collection = dbPrpDReins.findByConditions1(condition, pageNo, rowsPerPage);
		PageRecord pageRecord = new PageRecord(recordcount, pageNo, 1, rowsPerPage, collection);
		return pageRecord;
	}

	public Collection findByConditions(DBManager dbManager, String condition) throws Exception {
		DBPrpDReins dbPrpDReins = new DBPrpDReins(dbManager);
		Collection collection = new ArrayList();
		if (condition.trim().length() == 0) {
			condition = "1=1";
		}
		// Unlike the sibling classes, this calls the DAO's one-argument findByConditions rather
		// than the paged form with zeros.
		collection = dbPrpDReins.findByConditions(condition);
		return collection;
	}
	
	public int getCount(DBManager dbManager, String condition) throws Exception {
		DBPrpDReins dbPrpDReins = new DBPrpDReins(dbManager);
		// The condition is counted directly; the paged queries instead count over the
		// SqlUtils.getWherePartForGetCount rewrite.
		if (condition.trim().length() == 0) {
			condition = "1=1";
		}
		int recordcount = dbPrpDReins.getCount(condition);
		return recordcount;
	}
}
