/*
 * Forwarding layer for FhXReinstTimesDto rows whose key has four parts: treatyNo, layerNo,
 * sectionNo and reinstTimes. Every method creates a new DBFhXReinstTimes over the caller's
 * DBManager and delegates one call, so the class keeps no state and the DBManager governs the
 * connection used. Reads return a single DTO by key, an unpaged Collection, a count, or a
 * PageRecord that pairs a total count with one page of rows.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhXReinstTimesDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXReinstTimes;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFhXReinstTimesActionBase {
    private static Logger logger = Logger.getLogger(BLFhXReinstTimesActionBase.class);

    public BLFhXReinstTimesActionBase() {
    }

    public void insert(DBManager dbManager, FhXReinstTimesDto fhXReinstTimesDto) throws Exception {
        DBFhXReinstTimes dbFhXReinstTimes = new DBFhXReinstTimes(dbManager);
        dbFhXReinstTimes.insert(fhXReinstTimesDto);

    }

    /**
     * Passes the whole collection to DBFhXReinstTimes.insertAll in a single call rather than
     * inserting one element at a time.
     */
    public void insertAll(DBManager dbManager, Collection collection) throws Exception {
        DBFhXReinstTimes dbFhXReinstTimes = new DBFhXReinstTimes(dbManager);
        dbFhXReinstTimes.insertAll(collection);

    }

    /**
     * reinstTimes is a String key part here and goes in the same position as in findByPrimaryKey,
     * so both methods address the same row for the same four values.
     */
    public void delete(DBManager dbManager, String treatyNo, String layerNo, String sectionNo, String reinstTimes) throws Exception {
        DBFhXReinstTimes dbFhXReinstTimes = new DBFhXReinstTimes(dbManager);
        dbFhXReinstTimes.delete(treatyNo, layerNo, sectionNo,reinstTimes);

    }

    /**
     * The condition string is forwarded untouched; there is no blank-to-1=1 rewrite on this path.
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFhXReinstTimes dbFhXReinstTimes = new DBFhXReinstTimes(dbManager);
        dbFhXReinstTimes.deleteByConditions(conditions);

    }

    public void update(DBManager dbManager, FhXReinstTimesDto fhXReinstTimesDto) throws Exception {
        DBFhXReinstTimes dbFhXReinstTimes = new DBFhXReinstTimes(dbManager);
        dbFhXReinstTimes.update(fhXReinstTimesDto);

    }

    public FhXReinstTimesDto findByPrimaryKey(DBManager dbManager, String treatyNo, String layerNo, String sectionNo, String reinstTimes) throws Exception {
        DBFhXReinstTimes dbFhXReinstTimes = new DBFhXReinstTimes(dbManager);
        FhXReinstTimesDto fhXReinstTimesDto = null;
        fhXReinstTimesDto = dbFhXReinstTimes.findByPrimaryKey(treatyNo, layerNo, sectionNo, reinstTimes);

        return fhXReinstTimesDto;
    }

    /**
     * Two queries run in order: a count over the getWherePartForGetCount form of the conditions,
     * then a fetch of page pageNo with rowsPerPage rows over the raw conditions. Rows changed
     * between the two queries can make the total differ from what the pages hold.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBFhXReinstTimes dbFhXReinstTimes = new DBFhXReinstTimes(dbManager);
        Collection collection = new ArrayList();
        // An empty or all-space conditions string is replaced with 1=1 so the search covers every
        // row. A null string throws NullPointerException on trim.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        int count = dbFhXReinstTimes.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFhXReinstTimes.findByConditions(conditions, pageNo, rowsPerPage);

        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);

        return pageRecord;
    }

    /**
     * Returns all matching rows in one Collection, with no count query and no paging.
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFhXReinstTimes dbFhXReinstTimes = new DBFhXReinstTimes(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        collection = dbFhXReinstTimes.findByConditions(conditions);

        return collection;
    }

    /**
     * Counts with the raw conditions, skipping the getWherePartForGetCount step the paged search
     * applies.
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFhXReinstTimes dbFhXReinstTimes = new DBFhXReinstTimes(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        int count = dbFhXReinstTimes.getCount(conditions);

        return count;
    }
}
