/*
 * Wraps DBAccVoucherNo so that each call builds a new accessor on the caller's DBManager and
 * passes the work straight through. The finders and getCount turn a blank condition into 1=1,
 * which selects every row. The paged finder pairs a total row count with one page of rows inside a
 * PageRecord.
 */
package com.sylarix.reins.account.bl.action.domain;

import com.sylarix.reins.account.dto.domain.AccVoucherNoDto;
import com.sylarix.reins.account.resource.dtofactory.domain.DBAccVoucherNo;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLAccVoucherNoActionBase {
	
	private static Logger logger = Logger.getLogger(BLAccVoucherNoActionBase.class);

	public BLAccVoucherNoActionBase() {

	}

	public void insert(DBManager db, AccVoucherNoDto dto) throws Exception {
		DBAccVoucherNo insertDB = new DBAccVoucherNo(db);

		insertDB.insert(dto);
	}

	/**
	 * The six arguments together name one row; MaxFlag is part of that key, so the same number can
	 * be stored once under each flag.
	 */
	public void delete(DBManager db, String centerCode, String accBookType,
			String accBookCode, String yearMonth, double voucherNo,
			String maxFlag) throws Exception {
		DBAccVoucherNo deleteDB = new DBAccVoucherNo(db);

		deleteDB.delete(centerCode, accBookType, accBookCode, yearMonth,
				voucherNo, maxFlag);
	}

	public void deleteByConditions(DBManager db, String sql) throws Exception {
		DBAccVoucherNo deleteDB = new DBAccVoucherNo(db);

		deleteDB.deleteByConditions(sql);
	}

	public void update(DBManager db, AccVoucherNoDto dto) throws Exception {
		DBAccVoucherNo updateDB = new DBAccVoucherNo(db);

		updateDB.update(dto);
	}

	public AccVoucherNoDto findByPrimaryKey(DBManager db, String centerCode,
			String accBookType, String accBookCode, String yearMonth,
			double voucherNo, String maxFlag) throws Exception {
		DBAccVoucherNo queryDB = new DBAccVoucherNo(db);
		AccVoucherNoDto dto = null;
		dto = queryDB.findByPrimaryKey(centerCode, accBookType, accBookCode,
				yearMonth, voucherNo, maxFlag);

		return dto;
	}

	public PageRecord findByConditions(DBManager db, String sql, int pageIndex,
			int rowsPerPage) throws Exception {
		DBAccVoucherNo queryDB = new DBAccVoucherNo(db);

		Collection collection = new ArrayList();
		// A null sql throws NullPointerException at trim rather than selecting all rows.
		if (sql.trim().length() == 0) {
			sql = "1=1";
		}
		// The total comes from the where part that SqlUtils extracts from sql, while the rows come
		// from the full sql limited by pageIndex and rowsPerPage.
		int itemCount = queryDB.getCount(SqlUtils.getWherePartForGetCount(sql));
		collection = queryDB.findByConditions(sql, pageIndex, rowsPerPage);

		PageRecord pageRecord = new PageRecord(itemCount, pageIndex, 1,
				rowsPerPage, collection);
		return pageRecord;
	}

	public Collection findByConditions(DBManager db, String sql)
			throws Exception {
		DBAccVoucherNo queryDB = new DBAccVoucherNo(db);
		Collection collection = new ArrayList();

		if (sql.trim().length() == 0) {
			sql = "1=1";
		}
		// Passes 0 for both the page index and the page size instead of real paging values.
		collection = queryDB.findByConditions(sql, 0, 0);

		return collection;
	}

	public int getCount(DBManager db, String sql) throws Exception {
		DBAccVoucherNo queryDB = new DBAccVoucherNo(db);
		int itemCount = 0;
		if (sql.trim().length() == 0) {
			sql = "1=1";
		}
		itemCount = queryDB.getCount(sql);

		return itemCount;
	}
}
