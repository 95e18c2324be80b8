/*
 * Gives business-layer access to main voucher rows by building a new DBAccMainVoucher on the
 * caller's DBManager in every method and handing the arguments straight to it. The class keeps no
 * state between calls beyond its logger, so each call stands alone on whatever manager it
 * receives. Rows are identified by six strings: center, branch, year-month, voucher number, book
 * type and book code. The query and count methods share one rule: a blank or whitespace-only where
 * clause is replaced by 1=1, which matches every row, while a null clause throws
 * NullPointerException at trim.
 */
package com.sylarix.reins.account.bl.action.domain;

import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.account.resource.dtofactory.domain.DBAccMainVoucher;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLAccMainVoucherActionBase {

	private static Logger logger = Logger
			.getLogger(BLAccMainVoucherActionBase.class);

	public void insert(DBManager manager, AccMainVoucherDto accMainVoucherDto)
			throws Exception {
		DBAccMainVoucher accMainVoucher = new DBAccMainVoucher(manager);
		accMainVoucher.insert(accMainVoucherDto);
	}

	/**
	 * Key parts go to the DAO in the same order as findByPrimaryKey takes them; since all six are
	 * strings, swapping two still compiles but names another row.
	 */
	public void delete(DBManager manager, String centerCode,
			String branchCode, String yearMonth, String voucherNo,
			String accBookType, String accBookCode) throws Exception {
		DBAccMainVoucher accMainVoucher = new DBAccMainVoucher(manager);
		accMainVoucher.delete(centerCode, branchCode, yearMonth,voucherNo, accBookType, accBookCode);
	}

	/**
	 * Unlike the query methods, the where text is not checked for blank here and reaches the DAO
	 * unchanged.
	 */
	public void deleteByConditions(DBManager manager, String where)
			throws Exception {
		DBAccMainVoucher accMainVoucher = new DBAccMainVoucher(manager);
		accMainVoucher.deleteByConditions(where);
	}

	public void update(DBManager manager, AccMainVoucherDto accMainVoucherDto)
			throws Exception {
		DBAccMainVoucher accMainVoucher = new DBAccMainVoucher(manager);
		accMainVoucher.update(accMainVoucherDto);
	}

	public AccMainVoucherDto findByPrimaryKey(DBManager manager,
			String centerCode, String branchCode, String yearMonth,
			String voucherNo, String accBookType, String accBookCode)
			throws Exception {
		DBAccMainVoucher accMainVoucher = new DBAccMainVoucher(manager);
		AccMainVoucherDto accMainVoucherDto = null;
		accMainVoucherDto = accMainVoucher.findByPrimaryKey( centerCode, branchCode, yearMonth,
				voucherNo, accBookType, accBookCode);
		return accMainVoucherDto;
	}

	/**
	 * Builds one page in two queries: a count over the derived where part gives the total, then
	 * the paged fetch gives the rows, and both go into PageRecord with the constant 1 as its third
	 * argument.
	 */
	public PageRecord findByConditions(DBManager manager, String where,
			int pagenum, int row) throws Exception {
		DBAccMainVoucher accMainVoucher = new DBAccMainVoucher(manager);
		Collection collection = new ArrayList();
		if (where.trim().length() == 0) where = "1=1";
		// The count uses the same normalised where as the page fetch, so the total matches the
		// rows being paged through.
		int iCount = accMainVoucher.getCount(SqlUtils.getWherePartForGetCount(where));
		collection = accMainVoucher.findByConditions(where, pagenum, row);
		PageRecord pageRecord = new PageRecord(iCount, pagenum, 1, row, collection);
		return pageRecord;
	}

	/**
	 * Returns all matching rows in one collection through the DAO's one-argument overload, with no
	 * count query.
	 */
	public Collection findByConditions(DBManager manager, String where) throws Exception {
		DBAccMainVoucher accMainVoucher = new DBAccMainVoucher(manager);
		Collection collection = new ArrayList();
        if (where.trim().length() == 0) where = "1=1";
		collection = accMainVoucher.findByConditions(where);
		return collection;
	}
    /**
     * Unlike the paged query, the where text reaches getCount as is, without passing through
     * SqlUtils.getWherePartForGetCount.
     */
    public int getCount(DBManager Manager, String where) throws Exception {
        DBAccMainVoucher ActivityDefine = new DBAccMainVoucher(Manager);
        if (where.trim().length() == 0) where = "1=1";
        int iCount = ActivityDefine.getCount(where);
        return iCount;    
    }

}
