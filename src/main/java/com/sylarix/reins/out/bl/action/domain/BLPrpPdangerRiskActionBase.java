/*
 * Wraps the DBPrpPdangerRisk data class for risk records keyed by endorsement number, danger
 * number and serial number; each method builds a new DBPrpPdangerRisk on the caller's DBManager
 * and delegates one call to it. The finders and getCount turn a blank condition into 1=1 so that
 * it matches all rows, and other condition text is passed on unchanged.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpPdangerRiskDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerRisk;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 *	险种进或出信息
 */
public class BLPrpPdangerRiskActionBase {
    private static Logger logger = Logger.getLogger(BLPrpPdangerRiskActionBase.class);
    public void insert(DBManager dbManager, PrpPdangerRiskDto prpPdangerRiskDto) throws Exception {
        DBPrpPdangerRisk dbPrpPdangerRisk = new DBPrpPdangerRisk(dbManager);
        dbPrpPdangerRisk.insert(prpPdangerRiskDto);
    }

    public void delete(DBManager dbManager, String endorseNo, int dangerNo, int serialNo) throws Exception {
        DBPrpPdangerRisk dbPrpPdangerRisk = new DBPrpPdangerRisk(dbManager);
        dbPrpPdangerRisk.delete(endorseNo, dangerNo, serialNo);
    }

    /**
     * A blank condition is passed on without the 1=1 substitution the finders apply.
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        DBPrpPdangerRisk dbPrpPdangerRisk = new DBPrpPdangerRisk(dbManager);
        dbPrpPdangerRisk.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, PrpPdangerRiskDto prpPdangerRiskDto) throws Exception {
        DBPrpPdangerRisk dbPrpPdangerRisk = new DBPrpPdangerRisk(dbManager);
        dbPrpPdangerRisk.update(prpPdangerRiskDto);
    }

    /**
     * Looks up one record by its three key parts and returns what DBPrpPdangerRisk gives back.
     */
    public PrpPdangerRiskDto findByPrimaryKey(DBManager dbManager, String endorseNo, int dangerNo, int serialNo) throws Exception {
        DBPrpPdangerRisk dbPrpPdangerRisk = new DBPrpPdangerRisk(dbManager);
        PrpPdangerRiskDto prpPdangerRiskDto = null;
        prpPdangerRiskDto = dbPrpPdangerRisk.findByPrimaryKey(endorseNo, dangerNo, serialNo);
        return prpPdangerRiskDto;
    }

    /**
     * The count comes from the where part SqlUtils.getWherePartForGetCount derives from the
     * conditions and the rows from the requested page; both are packed into the PageRecord. A null
     * conditions string throws when trimmed.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBPrpPdangerRisk dbPrpPdangerRisk = new DBPrpPdangerRisk(dbManager);
        Collection collection = new ArrayList();
        if ((conditions.trim()).length() == 0)
            conditions = "1=1";
        int recordCount = dbPrpPdangerRisk.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbPrpPdangerRisk.findByConditions(conditions, pageNo, rowsPerPage);
        PageRecord pageRecord = new PageRecord(recordCount, pageNo, 1, rowsPerPage, collection);
        return pageRecord;
    }

    /**
     * Returns every matching row in one collection, without paging.
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
        DBPrpPdangerRisk dbPrpPdangerRisk = new DBPrpPdangerRisk(dbManager);
        Collection collection = new ArrayList();
        if ((conditions.trim()).length() == 0)
            conditions = "1=1";
        collection = dbPrpPdangerRisk.findByConditions(conditions);
        return collection;
    }

    /**
     * Here the conditions go to getCount as given, not through SqlUtils as in the paged finder.
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBPrpPdangerRisk dbPrpPdangerRisk = new DBPrpPdangerRisk(dbManager);
        if ((conditions.trim()).length() == 0)
            conditions = "1=1";
        int recordCount = dbPrpPdangerRisk.getCount(conditions);
        return recordCount;
    }

}
