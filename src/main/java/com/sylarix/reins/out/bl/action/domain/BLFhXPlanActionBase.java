/*
 * Thin business-layer front for FhXPlanDto records: every method builds a new DBFhXPlan over the
 * caller's DBManager and forwards one call to it, so the class holds no state between calls and
 * the DBManager decides which connection is used. Writes pass a DTO, a collection, a treatyNo or a
 * raw condition string straight through. Reads fetch one row by treatyNo, list rows by condition,
 * count them, or build a PageRecord from a count query followed by a page query.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhXPlanDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXPlan;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFhXPlanActionBase {
    private static Logger logger = Logger.getLogger(BLFhXPlanActionBase.class);

    public BLFhXPlanActionBase() {
    }

    public void insert(DBManager dbManager, FhXPlanDto fhXPlanDto) throws Exception {
        DBFhXPlan dbFhXPlan = new DBFhXPlan(dbManager);
        dbFhXPlan.insert(fhXPlanDto);
    }

    public void insertAll(DBManager dbManager, Collection fhXPlanDtoList) throws Exception {
        DBFhXPlan dbFhXPlan = new DBFhXPlan(dbManager);
        dbFhXPlan.insertAll(fhXPlanDtoList);
    }

    /**
     * Deletes by treatyNo alone, the same single value findByPrimaryKey uses to fetch a row.
     */
    public void delete(DBManager dbManager, String treatyNo) throws Exception {
        DBFhXPlan dbFhXPlan = new DBFhXPlan(dbManager);
        dbFhXPlan.delete(treatyNo);
    }

    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFhXPlan dbFhXPlan = new DBFhXPlan(dbManager);
        dbFhXPlan.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, FhXPlanDto fhXPlanDto) throws Exception {
        DBFhXPlan dbFhXPlan = new DBFhXPlan(dbManager);
        dbFhXPlan.update(fhXPlanDto);
    }

    public FhXPlanDto findByPrimaryKey(DBManager dbManager, String treatyNo) throws Exception {
        DBFhXPlan dbFhXPlan = new DBFhXPlan(dbManager);
        FhXPlanDto fhXPlanDto = null;
        fhXPlanDto = dbFhXPlan.findByPrimaryKey(treatyNo);
        return fhXPlanDto;
    }

    /**
     * Runs two queries in order, first the total and then one page, so rows changed between them
     * can make the total disagree with what the pages hold. The count gets the conditions through
     * SqlUtils.getWherePartForGetCount, while the page query gets them unchanged.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBFhXPlan dbFhXPlan = new DBFhXPlan(dbManager);
        Collection collection = new ArrayList();
        // A blank or whitespace-only string, e.g. "   ", trims to length 0 and becomes 1=1, which
        // every row satisfies, so no filter means all rows; null conditions throw
        // NullPointerException on trim.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        int count = dbFhXPlan.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFhXPlan.findByConditions(conditions, pageNo, rowsPerPage);
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);

        return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFhXPlan dbFhXPlan = new DBFhXPlan(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        collection = dbFhXPlan.findByConditions(conditions);
        return collection;
    }

    /**
     * Passes the conditions straight to getCount, without the getWherePartForGetCount step used by
     * the paged search.
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFhXPlan dbFhXPlan = new DBFhXPlan(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        int count = dbFhXPlan.getCount(conditions);
        return count;
    }
}
