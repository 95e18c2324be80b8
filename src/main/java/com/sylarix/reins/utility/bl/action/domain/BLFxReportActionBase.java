/*
 * Business-layer front for FxReport records, keyed by a single report code. Each method builds a
 * new DBFxReport from the DBManager argument and forwards to it, so the instance keeps no state
 * and connection and transaction control stay with the caller. Reads by condition replace an empty
 * filter with "1=1", and the paged read wraps a total count and a page of rows in a PageRecord.
 * Exceptions from the DAO propagate unchanged.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.FxReportDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBFxReport;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFxReportActionBase{

    private static Logger logger = Logger
                    .getLogger(BLFxReportActionBase.class);

    public void insert(DBManager dbManager, FxReportDto fxReportDto)
                    throws Exception {
            DBFxReport dbFxReport = new DBFxReport(dbManager);
            dbFxReport.insert(fxReportDto);
    }

    /**
     * The report code alone identifies the row, the same key findByPrimaryKey takes.
     */
    public void delete(DBManager dbManager, String reportCode)
                    throws Exception {
            DBFxReport dbFxReport = new DBFxReport(dbManager);
            dbFxReport.delete(reportCode);
    }

    /**
     * The conditions go to the DAO untouched, so a blank string is not turned into "1=1" as it is
     * for reads.
     */
    public void deleteByConditions(DBManager dbManager, String conditions)
                    throws Exception {
            DBFxReport dbFxReport = new DBFxReport(dbManager);
            dbFxReport.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, FxReportDto fxReportDto)
                    throws Exception {
            DBFxReport dbFxReport = new DBFxReport(dbManager);
            dbFxReport.update(fxReportDto);
    }

    public FxReportDto findByPrimaryKey(DBManager dbManager, String reportCode)
                    throws Exception {
            DBFxReport dbFxReport = new DBFxReport(dbManager);
            FxReportDto fxReportDto = null;
            fxReportDto = dbFxReport.findByPrimaryKey(reportCode);
            return fxReportDto;
    }

    /**
     * The count precedes the fetch and ignores paging, so the record's total spans all matches.
     * For example, 30 reports at 10 per page give a total of 30 on every page.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage)
                    throws Exception {
            DBFxReport dbFxReport = new DBFxReport(dbManager);
            Collection collection = new ArrayList();
            // NullPointerException results if conditions is null, and blank or all-space input
            // becomes "1=1".
            if (conditions.trim().length() == 0) {
                conditions = "1=1";
            }
            // SqlUtils.getWherePartForGetCount processes the conditions for the count only, and
            // the page fetch uses them as received.
            int count = dbFxReport.getCount(SqlUtils.getWherePartForGetCount(conditions));
            collection = dbFxReport.findByConditions(conditions, pageNo, rowsPerPage);
            // PageRecord always receives 1 as its third argument here.
            PageRecord pageRecord = new PageRecord(count, pageNo, 1,rowsPerPage,collection);
            return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager, String conditions)
                    throws Exception {
            DBFxReport dbFxReport = new DBFxReport(dbManager);
            Collection collection = new ArrayList();
            if (conditions.trim().length() == 0) {
                conditions = "1=1";
            }
            // Zero for both the page number and rows per page is this overload's unpaged request
            // to the DAO.
            collection = dbFxReport.findByConditions(conditions,0,0);
            return collection;
    }


    public int getCount(DBManager dbManager, String conditions)
                    throws Exception {
            DBFxReport dbFxReport = new DBFxReport(dbManager);
            if (conditions.trim().length() == 0) {
                conditions = "1=1";
            }
            int count = dbFxReport.getCount(conditions);
            return count;
    }
}
