/*
 * Passes create, update, delete, lookup and count requests for FhxComShareDto records to a
 * DBFhxComShare built on the caller's DBManager. Each method makes its own DBFhxComShare and keeps
 * nothing between calls, so connection handling stays with whoever owns the DBManager. Records are
 * keyed by a treaty number plus a long serial number. The readers, the counter and the max-serial
 * lookup first turn a blank condition string into "1=1". The paged reader runs a count and then a
 * page fetch, and wraps both in a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhxComShareDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhxComShare;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFhxComShareActionBase {
	private static Logger logger = Logger.getLogger(BLFhxComShareActionBase.class);

	public void insert(DBManager dbManager, FhxComShareDto fhxComShareDto) throws Exception {
		DBFhxComShare dbFhxComShare = new DBFhxComShare(dbManager);
		dbFhxComShare.insert(fhxComShareDto);
	}

	public void insertAll(DBManager dbManager, Collection fhxComShareDtoList) throws Exception {
		DBFhxComShare dbFhxComShare = new DBFhxComShare(dbManager);
		dbFhxComShare.insertAll(fhxComShareDtoList);
	}

	/**
	 * Removes the single record identified by the treaty number and serial number, the same pair
	 * that findByPrimaryKey reads by.
	 */
	public void delete(DBManager dbManager, String treatyNo, long serialNo) throws Exception {
		DBFhxComShare dbFhxComShare = new DBFhxComShare(dbManager);
		dbFhxComShare.delete(treatyNo, serialNo);
	}

	/**
	 * Takes only the treaty number, unlike delete, and hands it to DBFhxComShare.deleteList.
	 */
	public void deleteList(DBManager dbManager, String treatyNo) throws Exception {
		DBFhxComShare dbFhxComShare = new DBFhxComShare(dbManager);
		dbFhxComShare.deleteList(treatyNo);
	}

	/**
	 * The condition string goes through untouched: unlike the query methods, a blank value is not
	 * replaced by "1=1" here.
	 */
	public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
		DBFhxComShare dbFhxComShare = new DBFhxComShare(dbManager);
		dbFhxComShare.deleteByConditions(conditions);
	}

	public void update(DBManager dbManager, FhxComShareDto fhxComShareDto) throws Exception {
		DBFhxComShare dbFhxComShare = new DBFhxComShare(dbManager);
		dbFhxComShare.update(fhxComShareDto);
	}

	public FhxComShareDto findByPrimaryKey(DBManager dbManager, String treatyNo, long serialNo) throws Exception {
		DBFhxComShare dbFhxComShare = new DBFhxComShare(dbManager);
		FhxComShareDto dto = null;
		dto = dbFhxComShare.findByPrimaryKey(treatyNo, serialNo);
		return dto;
	}

	public PageRecord findByConditions(DBManager dbManager, String conditions, int currentPageIndex, int pageSize)
			throws Exception {
		DBFhxComShare dbFhxComShare = new DBFhxComShare(dbManager);
		Collection dataList = new ArrayList();
		// A blank or whitespace-only condition becomes "1=1", a predicate every row satisfies, so
		// for example "  " pages through all records; a null condition throws NullPointerException
		// from trim().
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// The total comes from a separate count over SqlUtils.getWherePartForGetCount(conditions),
		// while the rows below use the conditions as given.
		int recordCount = dbFhxComShare.getCount(SqlUtils.getWherePartForGetCount(conditions));
		dataList = dbFhxComShare.findByConditions(conditions, currentPageIndex, pageSize);
		// Bundles the total, the requested page index and page size, and the fetched rows for the
		// caller.
		PageRecord pageRecord = new PageRecord(recordCount, currentPageIndex, 1, pageSize, dataList);
		return pageRecord;
	}

	public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
		DBFhxComShare dbFhxComShare = new DBFhxComShare(dbManager);
		Collection dataList = new ArrayList();
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		dataList = dbFhxComShare.findByConditions(conditions);
		return dataList;
	}

	public int getCount(DBManager dbManager, String conditions) throws Exception {
		DBFhxComShare dbFhxComShare = new DBFhxComShare(dbManager);
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		int count = dbFhxComShare.getCount(conditions);
		return count;
	}

	/**
	 * Returns the int that DBFhxComShare.getMaxSerialNo gives for the conditions, taken over all
	 * rows when the string is blank.
	 */
	public int getMaxSerialNo(DBManager dbManager, String conditions) throws Exception {
		DBFhxComShare dbFhxComShare = new DBFhxComShare(dbManager);
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		int serialNo = dbFhxComShare.getMaxSerialNo(conditions);
		return serialNo;
	}

}
