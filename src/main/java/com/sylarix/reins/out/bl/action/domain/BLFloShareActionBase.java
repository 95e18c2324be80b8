/*
 * Thin data-access layer for reinsurance share rows keyed by repayNo and serialNo. Each method
 * wraps the caller's DBManager in a fresh DBFloShare and makes one delegated call, so nothing is
 * cached and the caller owns the transaction. Condition strings are raw SQL WHERE fragments, and
 * blank ones become "1=1".
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FloShareDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloShare;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFloShareActionBase {
    /**
     * 日志实例
     */
    private static Logger logger = Logger.getLogger(BLFloShareActionBase.class);

    /** 构造方法 */
    public BLFloShareActionBase() {

    }

    public void insert(DBManager dbManager, FloShareDto floShareDto)
            throws Exception {
        DBFloShare dbFloShare = new DBFloShare(dbManager);
        dbFloShare.insert(floShareDto);
    }

    /**
     * Removes the single row for repayNo and the integer serialNo that createShare numbers from 1.
     */
    public void delete(DBManager dbManager, String repayNo, int serialNo)
            throws Exception {
        DBFloShare dbFloShare = new DBFloShare(dbManager);
        dbFloShare.delete(repayNo, serialNo);
    }

    public void deleteByConditions(DBManager dbManager, String conditions)
            throws Exception {
        DBFloShare dbFloShare = new DBFloShare(dbManager);
        dbFloShare.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, FloShareDto floShareDto)
            throws Exception {
        DBFloShare dbFloShare = new DBFloShare(dbManager);
        dbFloShare.update(floShareDto);
    }

    public FloShareDto findByPrimaryKey(DBManager dbManager, String repayNo,
            int serialNo) throws Exception {
        DBFloShare dbFloShare = new DBFloShare(dbManager);
        FloShareDto floShareDto = null;
        floShareDto = dbFloShare.findByPrimaryKey(repayNo, serialNo);
        return floShareDto;
    }

    /**
     * The count uses the WHERE part that SqlUtils extracts from conditions, and the rows use the
     * full conditions with the given page number and size.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions,
            int pageNo, int rowsPerPage) throws Exception {
        DBFloShare dbFloShare = new DBFloShare(dbManager);
        Collection collection = new ArrayList();
        // A blank string is widened to "1=1" so that every row matches. A null string throws
        // NullPointerException on trim.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        int count = dbFloShare.getCount(SqlUtils
                .getWherePartForGetCount(conditions));
        collection = dbFloShare.findByConditions(conditions, pageNo, rowsPerPage);
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
        return pageRecord;
    }
    public Collection findByConditions(DBManager dbManager, String conditions)
            throws Exception {
        DBFloShare dbFloShare = new DBFloShare(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The paged finder is called with pageNo and rowsPerPage both 0, and its result is
        // returned as a plain collection.
        collection = dbFloShare.findByConditions(conditions,0,0);
        return collection;
    }

    public int getCount(DBManager dbManager, String conditions)
            throws Exception {
        DBFloShare dbFloShare = new DBFloShare(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Counts with the conditions as given, without the SqlUtils extraction used for paging.
        int count = dbFloShare.getCount(conditions);
        return count;
    }
}
