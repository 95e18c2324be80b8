/*
 * Wraps the DBPrpPdangerPlan data class for plan records keyed by endorsement number, danger
 * number and serial number, with one method per operation. Each call builds a new DBPrpPdangerPlan
 * on the caller's DBManager and delegates one call to it, so the methods share nothing but that
 * manager. The finders and getCount replace a blank condition string with 1=1 so that it matches
 * every row; other condition text is passed on unchanged.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpPdangerPlanDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerPlan;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 *	输出分期付款信息
 */
public class BLPrpPdangerPlanActionBase {
    private static Logger logger = Logger.getLogger(BLPrpPdangerPlanActionBase.class);
    
    public void insert(DBManager dbManager, PrpPdangerPlanDto prpPdangerPlanDto) throws Exception {
        DBPrpPdangerPlan dbPrpPdangerPlan = new DBPrpPdangerPlan(dbManager);
        dbPrpPdangerPlan.insert(prpPdangerPlanDto);
    }

    /**
     * The whole collection goes to DBPrpPdangerPlan.insertAll in one call rather than record by
     * record.
     */
    public void insertAll(DBManager dbManager, Collection collection) throws Exception {
        DBPrpPdangerPlan dbPrpPdangerPlan = new DBPrpPdangerPlan(dbManager);
        dbPrpPdangerPlan.insertAll(collection);
    }

    public void delete(DBManager dbManager, String endorseNo, int dangerNo, int serialNo) throws Exception {
        DBPrpPdangerPlan dbPrpPdangerPlan = new DBPrpPdangerPlan(dbManager);
        dbPrpPdangerPlan.delete(endorseNo, dangerNo, serialNo);
    }

    /**
     * Unlike the finders, this passes a blank condition on as it is, without the 1=1 substitution.
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        DBPrpPdangerPlan dbPrpPdangerPlan = new DBPrpPdangerPlan(dbManager);
        dbPrpPdangerPlan.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, PrpPdangerPlanDto prpPdangerPlanDto) throws Exception {
        DBPrpPdangerPlan dbPrpPdangerPlan = new DBPrpPdangerPlan(dbManager);
        dbPrpPdangerPlan.update(prpPdangerPlanDto);
    }

    public PrpPdangerPlanDto findByPrimaryKey(DBManager dbManager, String endorseNo, int dangerNo, int serialNo) throws Exception {
        DBPrpPdangerPlan dbPrpPdangerPlan = new DBPrpPdangerPlan(dbManager);
        PrpPdangerPlanDto prpPdangerPlanDto = null;
        prpPdangerPlanDto = dbPrpPdangerPlan.findByPrimaryKey(endorseNo, dangerNo, serialNo);
        return prpPdangerPlanDto;
    }

    /**
     * The total count uses the where part that SqlUtils.getWherePartForGetCount derives from the
     * conditions, the rows use the requested page and page size, and both go into the PageRecord.
     * Conditions must not be null, since trim is called on them.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBPrpPdangerPlan dbPrpPdangerPlan = new DBPrpPdangerPlan(dbManager);
        Collection collection = new ArrayList();
        if ((conditions.trim()).length() == 0)
            conditions = "1=1";
        int recordCount = dbPrpPdangerPlan.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbPrpPdangerPlan.findByConditions(conditions, pageNo, rowsPerPage);
        PageRecord pageRecord = new PageRecord(recordCount, pageNo, 1, rowsPerPage, collection);
        return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
        DBPrpPdangerPlan dbPrpPdangerPlan = new DBPrpPdangerPlan(dbManager);
        Collection collection = new ArrayList();
        if ((conditions.trim()).length() == 0)
            conditions = "1=1";
        collection = dbPrpPdangerPlan.findByConditions(conditions);
        return collection;
    }

    /**
     * Unlike the paged finder, this passes the conditions to getCount as given, not through
     * SqlUtils.
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBPrpPdangerPlan dbPrpPdangerPlan = new DBPrpPdangerPlan(dbManager);
        if ((conditions.trim()).length() == 0)
            conditions = "1=1";
        int recordCount = dbPrpPdangerPlan.getCount(conditions);
        return recordCount;
    }

}
