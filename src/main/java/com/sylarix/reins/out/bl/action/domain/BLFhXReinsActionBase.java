/*
 * Delegating business layer for FhXReinsDto rows: each method creates a fresh DBFhXReins on the
 * caller's DBManager and forwards one operation, keeping no state between calls. Rows can be
 * addressed by a four-part key (treatyNo, layerNo, sectionNo, reinsCode) or by a two-part key
 * (treatyNo, reinsCode), with separate delete and findByPrimaryKey overloads for each. Free-form
 * condition strings drive deleteByConditions, both findByConditions forms and getCount. The search
 * and count methods treat a blank condition as matching every row, while deleteByConditions passes
 * its text on untouched.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhXReinsDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXReins;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFhXReinsActionBase {
    private static Logger logger = Logger.getLogger(BLFhXReinsActionBase.class);

    public BLFhXReinsActionBase() {
    }

    public void insert(DBManager dbManager, FhXReinsDto fhXReinsDto) throws Exception {
        DBFhXReins dbFhXReins = new DBFhXReins(dbManager);
        dbFhXReins.insert(fhXReinsDto);
    }

    /**
     * Hands the whole collection to DBFhXReins.insertAll in one call, unlike
     * BLFhXReinsAction.insertDtoList, which inserts element by element.
     */
    public void insertAll(DBManager dbManager, Collection collection) throws Exception {
        DBFhXReins dbFhXReins = new DBFhXReins(dbManager);
        dbFhXReins.insertAll(collection);
    }

    public void delete(DBManager dbManager, String treatyNo, String layerNo, String sectionNo, String reinsCode) throws Exception {
        DBFhXReins dbFhXReins = new DBFhXReins(dbManager);
        dbFhXReins.delete(treatyNo, layerNo, sectionNo, reinsCode);
    }

    /**
     * Passes only treatyNo and reinsCode to the two-argument DBFhXReins.delete, leaving layerNo
     * and sectionNo out of the key.
     */
    public void delete(DBManager dbManager,String treatyNo, String reinsCode)throws Exception {
        DBFhXReins dbFhXReins = new DBFhXReins(dbManager);
        dbFhXReins.delete(treatyNo, reinsCode);
    }

    /**
     * Unlike the search methods, this one does no blank-to-1=1 rewrite, so the string reaches
     * DBFhXReins exactly as given.
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFhXReins dbFhXReins = new DBFhXReins(dbManager);
        dbFhXReins.deleteByConditions(conditions);

    }

    public void update(DBManager dbManager, FhXReinsDto fhXReinsDto) throws Exception {
        DBFhXReins dbFhXReins = new DBFhXReins(dbManager);
        dbFhXReins.update(fhXReinsDto);

    }

    public FhXReinsDto findByPrimaryKey(DBManager dbManager, String treatyNo, String layerNo, String sectionNo, String reinsCode) throws Exception {
        DBFhXReins dbFhXReins = new DBFhXReins(dbManager);
        FhXReinsDto fhXReinsDto = null;
        fhXReinsDto = dbFhXReins.findByPrimaryKey(treatyNo, layerNo, sectionNo, reinsCode);

        return fhXReinsDto;
    }

    /**
     * Two-part lookup that mirrors the two-argument delete, fetching by treatyNo and reinsCode
     * only.
     */
    public FhXReinsDto findByPrimaryKey(DBManager dbManager,String treatyNo, String reinsCode) throws Exception {
        DBFhXReins dbFhXReins = new DBFhXReins(dbManager);
        FhXReinsDto fhXReinsDto = null;
        fhXReinsDto = dbFhXReins.findByPrimaryKey(treatyNo, reinsCode);

        return fhXReinsDto;
    }
    /**
     * Issues the count and the page as two queries, the count on the
     * SqlUtils.getWherePartForGetCount form of the conditions and the page on the raw form.
     * PageRecord then combines the total with this page's rows.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBFhXReins dbFhXReins = new DBFhXReins(dbManager);
        Collection collection = new ArrayList();
        // Blank conditions, e.g. "" or "   ", become 1=1 so the query has a predicate that is true
        // for all rows. A null string fails on trim.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        int count = dbFhXReins.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFhXReins.findByConditions(conditions, pageNo, rowsPerPage);

        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);

        return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFhXReins dbFhXReins = new DBFhXReins(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        collection = dbFhXReins.findByConditions(conditions);

        return collection;
    }

    /**
     * Counts with the raw conditions, without the getWherePartForGetCount step the paged search
     * applies.
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFhXReins dbFhXReins = new DBFhXReins(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        int count = dbFhXReins.getCount(conditions);

        return count;
    }
}
