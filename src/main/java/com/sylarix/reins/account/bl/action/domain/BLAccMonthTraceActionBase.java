/*
 * Gives business-layer access to month-trace rows by creating a new DBAccMonthTrace on the
 * caller's DBManager in every method and passing the arguments through. Rows are keyed by center
 * code, book type, book code and year-month, in that order, for both delete and findByPrimaryKey.
 * No state is held between calls besides the logger. The two query methods and getCount turn a
 * blank where clause into 1=1, matching every row, while a null clause fails with
 * NullPointerException at trim.
 */
package com.sylarix.reins.account.bl.action.domain;

import com.sylarix.reins.account.dto.domain.AccMonthTraceDto;
import com.sylarix.reins.account.resource.dtofactory.domain.DBAccMonthTrace;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLAccMonthTraceActionBase {

	private static Logger logger = Logger.getLogger(BLAccMonthTraceActionBase.class);

	public void insert(DBManager manager, AccMonthTraceDto accMonthTraceDto) throws Exception {
		DBAccMonthTrace accMonthTrace = new DBAccMonthTrace(manager);
		accMonthTrace.insert(accMonthTraceDto);
	}

	public void delete(DBManager manager, String centerCode, String accBookType, String accBookCode, String yearMonth) throws Exception {
		DBAccMonthTrace accMonthTrace = new DBAccMonthTrace(manager);
		accMonthTrace.delete(centerCode,accBookType,accBookCode,yearMonth);
	}

	/**
	 * The where text is passed on without the blank check used by the query methods.
	 */
	public void deleteByConditions(DBManager manager, String where) throws Exception {
		DBAccMonthTrace accMonthTrace = new DBAccMonthTrace(manager);
		accMonthTrace.deleteByConditions(where);
	}

	public void update(DBManager manager, AccMonthTraceDto accMonthTraceDto) throws Exception {
		DBAccMonthTrace accMonthTrace = new DBAccMonthTrace(manager);
		accMonthTrace.update(accMonthTraceDto);
	}

	public AccMonthTraceDto findByPrimaryKey(DBManager manager,
			String centerCode, String accBookType, String accBookCode, String yearMonth) throws Exception {
		DBAccMonthTrace accMonthTrace = new DBAccMonthTrace(manager);
		AccMonthTraceDto accMonthTraceDto = null;
		accMonthTraceDto = accMonthTrace.findByPrimaryKey(centerCode,accBookType,accBookCode,yearMonth);
		return accMonthTraceDto;
	}

	/**
	 * Issues two queries: a count over the where part derived by SqlUtils, then the paged fetch
	 * for pagenum and row; both results are wrapped in one PageRecord with 1 as its third
	 * argument.
	 */
	public PageRecord findByConditions(DBManager manager, String where,int pagenum, int row) throws Exception {
		DBAccMonthTrace accMonthTrace = new DBAccMonthTrace(manager);
		Collection collection = new ArrayList();
		if (where.trim().length() == 0) {
			where = "1=1";
		}
		// The count runs on the already normalised where, so a blank input counts all rows just as
		// the fetch below returns them.
		int iCount = accMonthTrace.getCount(SqlUtils.getWherePartForGetCount(where));
		collection = accMonthTrace.findByConditions(where, pagenum, row);
		// The page size is handed over to PageRecord.
		PageRecord pageRecord = new PageRecord(iCount, pagenum, 1, row, collection);
		return pageRecord;
	}

	/**
	 * Returns matching rows in a single collection and runs no count query.
	 */
	public Collection findByConditions(DBManager manager, String where)	throws Exception {
		DBAccMonthTrace accMonthTrace = new DBAccMonthTrace(manager);
		Collection collection = new ArrayList();
		if (where.trim().length() == 0) {
			where = "1=1";
		}
		// Uses the paged DAO overload with 0 and 0 as page and size; what those zeros select is
		// decided in DBAccMonthTrace.
		collection = accMonthTrace.findByConditions(where, 0, 0);
		return collection;
	}

    /**
     * Counts with the where text as given, without the SqlUtils step that the paged query applies.
     */
    public int getCount(DBManager Manager, String where) throws Exception {
        DBAccMonthTrace AccBalance = new DBAccMonthTrace(Manager);
        if (where.trim().length() == 0) where = "1=1";
        int iCount = AccBalance.getCount(where);
        return iCount;    
    }

}
