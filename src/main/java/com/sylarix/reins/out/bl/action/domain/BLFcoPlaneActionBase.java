/*
 * Exposes insert, delete, update, key lookup, filtered search and count for plane records by
 * handing each call to a new DBFcoPlane built on the caller's DBManager. No state carries between
 * calls, so every operation runs on whatever connection the passed manager wraps, and calls may
 * come in any order. The three condition-taking reads share one rule: a blank condition string
 * becomes "1=1", which matches every row, while a null one fails at trim() with a
 * NullPointerException.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoPlaneDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoPlane;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFcoPlaneActionBase {
    private static Logger logger = Logger.getLogger(BLFcoPlaneActionBase.class);

    public void insert(DBManager dbManager, FcoPlaneDto fcoPlaneDto) throws Exception {
        DBFcoPlane dbFcoPlane = new DBFcoPlane(dbManager);
        dbFcoPlane.insert(fcoPlaneDto);
    }

    /**
     * Rows are identified by the pair of notice number and plane number, the same two keys
     * findByPrimaryKey takes.
     */
    public void delete(DBManager dbManager, String noticeNo, String planeNo) throws Exception {
        DBFcoPlane dbFcoPlane = new DBFcoPlane(dbManager);
        dbFcoPlane.delete(noticeNo, planeNo);
    }

    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFcoPlane dbFcoPlane = new DBFcoPlane(dbManager);
        dbFcoPlane.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, FcoPlaneDto fcoPlaneDto) throws Exception {
        DBFcoPlane dbFcoPlane = new DBFcoPlane(dbManager);
        dbFcoPlane.update(fcoPlaneDto);
    }

    public FcoPlaneDto findByPrimaryKey(DBManager dbManager, String noticeNo, String planeNo) throws Exception {
        DBFcoPlane dbFcoPlane = new DBFcoPlane(dbManager);
        FcoPlaneDto fcoPlaneDto = null;

        fcoPlaneDto = dbFcoPlane.findByPrimaryKey(noticeNo, planeNo);

        return fcoPlaneDto;
    }

    /**
     * The total comes from a separate count on the where part that SqlUtils extracts from the
     * conditions, so it covers all matching rows while the collection holds only the requested
     * page; both go into the returned PageRecord.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBFcoPlane dbFcoPlane = new DBFcoPlane(dbManager);
        Collection collection = new ArrayList();

        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        int count = dbFcoPlane.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFcoPlane.findByConditions(conditions, pageNo, rowsPerPage);

        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);

        return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFcoPlane dbFcoPlane = new DBFcoPlane(dbManager);
        Collection collection = new ArrayList();

        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }

        // Passes 0 for both page number and rows per page, the arguments this class uses for an
        // unpaged read.
        collection = dbFcoPlane.findByConditions(conditions, 0, 0);

        return collection;
    }

    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFcoPlane dbFcoPlane = new DBFcoPlane(dbManager);

        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }

        // Unlike the paged search, the condition string goes to getCount whole, without SqlUtils
        // extracting its where part.
        int count = dbFcoPlane.getCount(conditions);

        return count;
    }

}
