/*
 * Pass-through layer for FhXReinsRateDto rows keyed by treatyNo alone: each method opens a new
 * DBFhXReinsRate on the given DBManager and forwards a single call, so nothing is kept between
 * calls. Single inserts, updates and deletes take a DTO or a treatyNo, and deleteByConditions
 * takes raw condition text. The read side offers lookup by treatyNo, an unpaged list, a count, and
 * a PageRecord built from a count query followed by a page query.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhXReinsRateDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXReinsRate;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFhXReinsRateActionBase {
    private static Logger logger = Logger.getLogger(BLFhXReinsRateActionBase.class);

    public BLFhXReinsRateActionBase() {
    }

    public void insert(DBManager dbManager, FhXReinsRateDto fhXReinsRateDto) throws Exception {
        DBFhXReinsRate dbFhXReinsRate = new DBFhXReinsRate(dbManager);
        dbFhXReinsRate.insert(fhXReinsRateDto);

    }

    public void delete(DBManager dbManager, String treatyNo) throws Exception {
        DBFhXReinsRate dbFhXReinsRate = new DBFhXReinsRate(dbManager);
        dbFhXReinsRate.delete(treatyNo);

    }

    /**
     * The condition text is forwarded as given; a blank string is not rewritten here as it is in
     * the search methods.
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFhXReinsRate dbFhXReinsRate = new DBFhXReinsRate(dbManager);
        dbFhXReinsRate.deleteByConditions(conditions);

    }

    public void update(DBManager dbManager, FhXReinsRateDto fhXReinsRateDto) throws Exception {
        DBFhXReinsRate dbFhXReinsRate = new DBFhXReinsRate(dbManager);
        dbFhXReinsRate.update(fhXReinsRateDto);

    }

    public FhXReinsRateDto findByPrimaryKey(DBManager dbManager, String treatyNo) throws Exception {
        DBFhXReinsRate dbFhXReinsRate = new DBFhXReinsRate(dbManager);
        FhXReinsRateDto fhXReinsRateDto = null;
        fhXReinsRateDto = dbFhXReinsRate.findByPrimaryKey(treatyNo);

        return fhXReinsRateDto;
    }

    /**
     * Counts first on SqlUtils.getWherePartForGetCount(conditions), then loads page pageNo of
     * rowsPerPage rows using the raw conditions, and passes both results to PageRecord.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBFhXReinsRate dbFhXReinsRate = new DBFhXReinsRate(dbManager);
        Collection collection = new ArrayList();
        // Whitespace-only input trims to length 0 and is replaced by 1=1, which is true for every
        // row. Null input throws NullPointerException from trim.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        int count = dbFhXReinsRate.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFhXReinsRate.findByConditions(conditions, pageNo, rowsPerPage);

        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);

        return pageRecord;
    }

    /**
     * Same blank-to-1=1 rule as the paged form, but it returns every matching row with no count
     * query.
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFhXReinsRate dbFhXReinsRate = new DBFhXReinsRate(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        collection = dbFhXReinsRate.findByConditions(conditions);

        return collection;
    }

    /**
     * Unlike the paged search, this count uses the conditions directly, without
     * getWherePartForGetCount.
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFhXReinsRate dbFhXReinsRate = new DBFhXReinsRate(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        int count = dbFhXReinsRate.getCount(conditions);

        return count;
    }
}
