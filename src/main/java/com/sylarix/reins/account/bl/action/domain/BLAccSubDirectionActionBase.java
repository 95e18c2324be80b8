/*
 * Gives business-layer access to sub-direction rows by creating a new DBAccSubDirection on the
 * caller's DBManager in each method and passing the arguments through. The key has five strings in
 * the order book type, book code, center code, direction code, item code, so it does not begin
 * with center code as the keys of the other actions here do. No state lives between calls besides
 * the logger. The query methods and getCount treat a blank where clause as 1=1, selecting every
 * row, and a null clause throws NullPointerException at trim.
 */
package com.sylarix.reins.account.bl.action.domain;

import com.sylarix.reins.account.dto.domain.AccSubDirectionDto;
import com.sylarix.reins.account.resource.dtofactory.domain.DBAccSubDirection;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLAccSubDirectionActionBase {

	private static Logger logger = Logger.getLogger(BLAccSubDirectionActionBase.class);

	public void insert(DBManager manager, AccSubDirectionDto accSubDirectionDto) throws Exception {
		DBAccSubDirection accSubDirection = new DBAccSubDirection(manager);
		accSubDirection.insert(accSubDirectionDto);
	}

	/**
	 * All five key parts are strings, so a caller that passes center code first, as in the sibling
	 * actions, still compiles but targets another row.
	 */
	public void delete(DBManager manager, String accBookType, String accBookCode, String centerCode, String directionCode, String itemCode) throws Exception {
		DBAccSubDirection accSubDirection = new DBAccSubDirection(manager);
		accSubDirection.delete(accBookType, accBookCode, centerCode, directionCode, itemCode);
	}

	/**
	 * The where text is forwarded with no blank check, unlike the query methods.
	 */
	public void deleteByConditions(DBManager manager, String where) throws Exception {
		DBAccSubDirection accSubDirection = new DBAccSubDirection(manager);
		accSubDirection.deleteByConditions(where);
	}

	public void update(DBManager manager, AccSubDirectionDto accSubDirectionDto) throws Exception {
		DBAccSubDirection accSubDirection = new DBAccSubDirection(manager);
		accSubDirection.update(accSubDirectionDto);
	}

	public AccSubDirectionDto findByPrimaryKey(DBManager manager,
			String accBookType, String accBookCode, String centerCode, String directionCode, String itemCode) throws Exception {
		DBAccSubDirection accSubDirection = new DBAccSubDirection(manager);
		AccSubDirectionDto accSubDirectionDto = null;
		accSubDirectionDto = accSubDirection.findByPrimaryKey(accBookType, accBookCode, centerCode, directionCode, itemCode);
		return accSubDirectionDto;
	}

	/**
	 * Returns one page built from two queries: the total from a count over the where part SqlUtils
	 * derives, and the rows from the paged fetch for pagenum and row, combined in a PageRecord
	 * with 1 as its third argument.
	 */
	public PageRecord findByConditions(DBManager manager, String where,int pagenum, int row) throws Exception {
		DBAccSubDirection accSubDirection = new DBAccSubDirection(manager);
		Collection collection = new ArrayList();
		if (where.trim().length() == 0) {
			where = "1=1";
		}
		// Counting on the normalised where keeps a blank input consistent with the fetch, as both
		// then cover all rows.
		int iCount = accSubDirection.getCount(SqlUtils.getWherePartForGetCount(where));
		collection = accSubDirection.findByConditions(where, pagenum, row);
		// The page size is handed over to PageRecord.
		PageRecord pageRecord = new PageRecord(iCount, pagenum, 1, row, collection);
		return pageRecord;
	}

	/**
	 * Returns all matching rows at once without counting them.
	 */
	public Collection findByConditions(DBManager manager, String where)	throws Exception {
		DBAccSubDirection accSubDirection = new DBAccSubDirection(manager);
		Collection collection = new ArrayList();
		if (where.trim().length() == 0) {
			where = "1=1";
		}
		// Uses the paged DAO overload with 0 and 0; what these select is decided in
		// DBAccSubDirection.
		collection = accSubDirection.findByConditions(where, 0, 0);
		return collection;
	}

    /**
     * Counts on the where text as given, without the SqlUtils step the paged query applies.
     */
    public int getCount(DBManager Manager, String where) throws Exception {
        DBAccSubDirection AccBalance = new DBAccSubDirection(Manager);
        if (where.trim().length() == 0) where = "1=1";
        int iCount = AccBalance.getCount(where);
        return iCount;    
    }

}
