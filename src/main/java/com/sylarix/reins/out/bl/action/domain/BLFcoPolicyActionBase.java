/*
 * Provides insert, delete, update, key lookup, filtered search and count for policy records keyed
 * by notice number, delegating each call to a new DBFcoPolicy on the caller's DBManager. Nothing
 * is kept between calls, so operations may run in any order on whatever connection the manager
 * wraps. BLFcoPolicyAction extends this class and calls its unpaged findByConditions with SQL
 * conditions it builds.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoPolicy;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFcoPolicyActionBase {
    private static Logger logger = Logger.getLogger(BLFcoPolicyActionBase.class);

    public void insert(DBManager dbManager, FcoPolicyDto fcoPolicyDto) throws Exception {
        DBFcoPolicy dbFcoPolicy = new DBFcoPolicy(dbManager);
        dbFcoPolicy.insert(fcoPolicyDto);
    }

    public void delete(DBManager dbManager, String noticeNo) throws Exception {
        DBFcoPolicy dbFcoPolicy = new DBFcoPolicy(dbManager);
        dbFcoPolicy.delete(noticeNo);
    }

    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFcoPolicy dbFcoPolicy = new DBFcoPolicy(dbManager);
        dbFcoPolicy.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, FcoPolicyDto fcoPolicyDto) throws Exception {
        DBFcoPolicy dbFcoPolicy = new DBFcoPolicy(dbManager);
        dbFcoPolicy.update(fcoPolicyDto);
    }

    public FcoPolicyDto findByPrimaryKey(DBManager dbManager, String noticeNo) throws Exception {
        DBFcoPolicy dbFcoPolicy = new DBFcoPolicy(dbManager);
        FcoPolicyDto fcoPolicyDto = null;

        fcoPolicyDto = dbFcoPolicy.findByPrimaryKey(noticeNo);

        return fcoPolicyDto;
    }

    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBFcoPolicy dbFcoPolicy = new DBFcoPolicy(dbManager);
        Collection collection = new ArrayList();

        // A blank condition becomes "1=1" so every row matches; a null one throws
        // NullPointerException at trim().
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The count uses the where part SqlUtils extracts, giving the total of matching rows,
        // while the collection holds only page pageNo of rowsPerPage rows.
        int count = dbFcoPolicy.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFcoPolicy.findByConditions(conditions, pageNo, rowsPerPage);

        PageRecord pageRecord = new PageRecord(count, pageNo, 1,
                rowsPerPage, collection);

        return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFcoPolicy dbFcoPolicy = new DBFcoPolicy(dbManager);
        Collection collection = new ArrayList();

        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Page number and rows per page of 0 are the arguments this unpaged variant uses.
        collection = dbFcoPolicy.findByConditions(conditions, 0, 0);

        return collection;
    }

    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFcoPolicy dbFcoPolicy = new DBFcoPolicy(dbManager);

        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The conditions go to getCount whole, not through SqlUtils as in the paged search.
        int count = dbFcoPolicy.getCount(conditions);

        return count;
    }

}
