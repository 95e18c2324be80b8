/*
 * Gives business-layer access to number-order rows by building a new DBAccNumOrder on the caller's
 * DBManager in each method and forwarding the arguments. A row is keyed by center, branch, book
 * type, book code and year-month plus a numeric range given as two doubles, numBegin and numEnd.
 * No state is kept between calls besides the logger. The query methods and getCount replace a
 * blank where clause with 1=1, which matches every row; a null clause throws NullPointerException
 * at trim.
 */
package com.sylarix.reins.account.bl.action.domain;

import com.sylarix.reins.account.dto.domain.AccNumOrderDto;
import com.sylarix.reins.account.resource.dtofactory.domain.DBAccNumOrder;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLAccNumOrderActionBase {

	private static Logger logger = Logger.getLogger(BLAccNumOrderActionBase.class);

	public void insert(DBManager manager, AccNumOrderDto accNumOrderDto) throws Exception {
		DBAccNumOrder accNumOrder = new DBAccNumOrder(manager);
		accNumOrder.insert(accNumOrderDto);
	}

	/**
	 * The range ends are part of the key, so a call must repeat the exact begin and end values of
	 * the stored row to address it.
	 */
	public void delete(DBManager manager, String centerCode, String branchCode, String accBookType,
			String accBookCode, String yearMonth, double numBegin, double numEnd) throws Exception {
		DBAccNumOrder accNumOrder = new DBAccNumOrder(manager);
		accNumOrder.delete(centerCode, branchCode, accBookType, accBookCode, yearMonth, numBegin, numEnd);
	}

	/**
	 * Unlike the query methods, no blank check is applied; the where text goes to the DAO as
	 * given.
	 */
	public void deleteByConditions(DBManager manager, String where) throws Exception {
		DBAccNumOrder accNumOrder = new DBAccNumOrder(manager);
		accNumOrder.deleteByConditions(where);
	}

	public void update(DBManager manager, AccNumOrderDto accNumOrderDto) throws Exception {
		DBAccNumOrder accNumOrder = new DBAccNumOrder(manager);
		accNumOrder.update(accNumOrderDto);
	}

	public AccNumOrderDto findByPrimaryKey(DBManager manager,
			String centerCode, String branchCode, String accBookType,
			String accBookCode, String yearMonth, double numBegin, double numEnd) throws Exception {
		DBAccNumOrder accNumOrder = new DBAccNumOrder(manager);
		AccNumOrderDto accNumOrderDto = null;
		accNumOrderDto = accNumOrder.findByPrimaryKey(centerCode, branchCode, accBookType, accBookCode, yearMonth, numBegin, numEnd);
		return accNumOrderDto;
	}

	/**
	 * Makes two calls: a count over the where part derived by SqlUtils, then the paged fetch for
	 * pagenum and row, both wrapped in a PageRecord with 1 as its third argument.
	 */
	public PageRecord findByConditions(DBManager manager, String where,int pagenum, int row) throws Exception {
		DBAccNumOrder accNumOrder = new DBAccNumOrder(manager);
		Collection collection = new ArrayList();
		if (where.trim().length() == 0) {
			where = "1=1";
		}
		// Counting on the same normalised where keeps the total in line with the rows that the
		// fetch pages through.
		int iCount = accNumOrder.getCount(SqlUtils.getWherePartForGetCount(where));
		collection = accNumOrder.findByConditions(where, pagenum, row);
		// The page size is handed over to PageRecord.
		PageRecord pageRecord = new PageRecord(iCount, pagenum, 1, row, collection);
		return pageRecord;
	}

	/**
	 * Returns matching rows in a single collection, with no count query.
	 */
	public Collection findByConditions(DBManager manager, String where)	throws Exception {
		DBAccNumOrder accNumOrder = new DBAccNumOrder(manager);
		Collection collection = new ArrayList();
		if (where.trim().length() == 0) {
			where = "1=1";
		}
		// Calls the paged overload with 0 and 0; DBAccNumOrder decides what those values select.
		collection = accNumOrder.findByConditions(where, 0, 0);
		return collection;
	}

    /**
     * Counts on the raw where text, skipping the SqlUtils step the paged query uses.
     */
    public int getCount(DBManager Manager, String where) throws Exception {
        DBAccNumOrder AccBalance = new DBAccNumOrder(Manager);
        if (where.trim().length() == 0) where = "1=1";
        int iCount = AccBalance.getCount(where);
        return iCount;    
    }

}
