/*
 * Gives business-layer access to sub-voucher rows by building a new DBAccSubVoucher on the
 * caller's DBManager in each method and forwarding the arguments. A row is keyed by an int suffix
 * number, then voucher number, branch, center, year-month, book type and book code. This order
 * differs from the main-voucher key, which begins with center and branch. No state is kept between
 * calls beyond the logger. The query methods and getCount turn a blank where into 1=1, matching
 * every row, and a null where throws NullPointerException at trim.
 */
package com.sylarix.reins.account.bl.action.domain;

import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.reins.account.resource.dtofactory.domain.DBAccSubVoucher;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLAccSubVoucherActionBase {

	private static Logger logger = Logger
			.getLogger(BLAccSubVoucherActionBase.class);

	public void insert(DBManager manager, AccSubVoucherDto accSubVoucherDto)
			throws Exception {
		DBAccSubVoucher intfSubVoucher = new DBAccSubVoucher(manager);
		intfSubVoucher.insert(accSubVoucherDto);
	}

	/**
	 * The suffix number is the only int in the key and comes first; the remaining six strings must
	 * follow this order, since swapping them still compiles.
	 */
	public void delete(DBManager manager, int suffixNo, String voucherNo,
			String branchCode, String centerCode, String yearMonth, String accBookType, String accBookCode) throws Exception {
		DBAccSubVoucher intfSubVoucher = new DBAccSubVoucher(manager);
		intfSubVoucher.delete(suffixNo, voucherNo, branchCode, centerCode, yearMonth, accBookType, accBookCode);
	}

	/**
	 * Forwards the where text unchanged, without the blank check that the query methods use.
	 */
	public void deleteByConditions(DBManager manager, String where)
			throws Exception {
		DBAccSubVoucher intfSubVoucher = new DBAccSubVoucher(manager);
		intfSubVoucher.deleteByConditions(where);
	}

	public void update(DBManager manager, AccSubVoucherDto accSubVoucherDto)
			throws Exception {
		DBAccSubVoucher intfSubVoucher = new DBAccSubVoucher(manager);
		intfSubVoucher.update(accSubVoucherDto);
	}

	public AccSubVoucherDto findByPrimaryKey(DBManager manager,
			int suffixNo, String voucherNo, String branchCode, String centerCode, String yearMonth,
			String accBookType, String accBookCode) throws Exception {
		DBAccSubVoucher intfSubVoucher = new DBAccSubVoucher(manager);
		AccSubVoucherDto accSubVoucherDto = null;
		accSubVoucherDto = intfSubVoucher.findByPrimaryKey(suffixNo, voucherNo,
				branchCode, centerCode, yearMonth, accBookType, accBookCode);
		return accSubVoucherDto;
	}

	/**
	 * Makes two DAO calls, a count over the where part SqlUtils derives and then the paged fetch
	 * for pagenum and row, and joins their results in a PageRecord with 1 as its third argument.
	 */
	public PageRecord findByConditions(DBManager manager, String where,
			int pagenum, int row) throws Exception {
		DBAccSubVoucher intfSubVoucher = new DBAccSubVoucher(manager);
		Collection collection = new ArrayList();
		if (where.trim().length() == 0)
			where = "1=1";
		// The count uses the normalised where, so its total covers the same rows the fetch pages
		// through.
		int iCount = intfSubVoucher.getCount(SqlUtils
						.getWherePartForGetCount(where));
		collection = intfSubVoucher.findByConditions(where, pagenum,
				row);
		PageRecord pageRecord = new PageRecord(iCount, pagenum, 1, row,
				collection);
		return pageRecord;
	}

	/**
	 * Returns every matching row through the DAO's one-argument overload, with no paging or count.
	 */
	public Collection findByConditions(DBManager manager, String where)
			throws Exception {
		DBAccSubVoucher intfSubVoucher = new DBAccSubVoucher(manager);
		Collection collection = new ArrayList();
		if (where.trim().length() == 0) {
			where = "1=1";
		}
		collection = intfSubVoucher.findByConditions(where);
		return collection;
	}

	/**
	 * Counts on the raw where text, unlike the paged query, which first passes it through
	 * SqlUtils.
	 */
	public int getCount(DBManager Manager, String where) throws Exception {
		DBAccSubVoucher AccBalance = new DBAccSubVoucher(Manager);
		if (where.trim().length() == 0)
			where = "1=1";
		int iCount = AccBalance.getCount(where);
		return iCount;
	}

}
