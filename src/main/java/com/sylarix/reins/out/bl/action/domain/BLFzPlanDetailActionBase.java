/*
 * A thin layer over DBFzPlanDetail. Each method makes a new DBFzPlanDetail on the given DBManager
 * and forwards one insert, delete, update, lookup or count to it. A single row is picked by the
 * account number plus serialNo, reinsNo, itemNo and currNo, all passed straight through. The
 * condition-based methods take raw SQL condition text: a blank text becomes "1=1" so that every
 * row matches, and any other text goes on unchanged. BLFzPlanDetailAction builds its list
 * operations on these methods.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 *<p>ClassName:BLFzPlanDetailActionBase</p>
 *<p>Description:  临分算账费用明细处理构件 </p>
 */
public class BLFzPlanDetailActionBase {
	
	private static Logger logger = Logger
    .getLogger(BLFzPlanDetailActionBase.class);

    /**
     * Default constructor.
     */
    public BLFzPlanDetailActionBase() {
    }

    /**
     * Insert a record
     * @param dbManager the DBManager will be used
     * @param fzPlanDetailDto the fzPlanDetailDto
     * @throws Exception
     */
    public void insert(DBManager dbManager, FzPlanDetailDto fzPlanDetailDto)
            throws Exception {

        // The DTO is written as given; no field is checked or filled in here.
        DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);

        dbFzPlanDetail.insert(fzPlanDetailDto);
    }
    
    /**
     * Delete a record
     * @param dbManager the DBManager will be used
     * @param accNo the Field's value
     * @param serialNo the Field's value
     * @param reinsNo the Field's value
     * @param itemNo the Field's value
     * @param currNo the Field's value
     * @throws Exception
     */
    public void delete(DBManager dbManager, String accNo, int serialNo, int reinsNo, int itemNo, int currNo) throws Exception {

        DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);

        // The five values together pick the row; nothing here checks that the row exists first.
        dbFzPlanDetail.delete(accNo, serialNo, reinsNo, itemNo, currNo);
    }

    /**
     * Delete records matching the conditions
     * @param dbManager the DBManager will be used
     * @param conditions the conditions
     * @throws Exception
     */
    public void deleteByConditions(DBManager dbManager, String conditions)
            throws Exception {

        DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);

        // conditions reaches DBFzPlanDetail.deleteByConditions exactly as passed, with no blank
        // check, unlike the find and count methods below.
        dbFzPlanDetail.deleteByConditions(conditions);
    }

    /**
     * Update a record
     * @param dbManager the DBManager will be used
     * @param fzPlanDetailDto the fzPlanDetailDto
     * @throws Exception
     */
    public void update(DBManager dbManager, FzPlanDetailDto fzPlanDetailDto)
            throws Exception {
        DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);

        dbFzPlanDetail.update(fzPlanDetailDto);
    }

    /**
     * Find a record
     * @param dbManager the DBManager will be used
     * @param accNo the Field's value
     * @param serialNo the Field's value
     * @param reinsNo the Field's value
     * @param itemNo the Field's value
     * @param currNo the Field's value
     * @throws Exception
     */
    public FzPlanDetailDto findByPrimaryKey(DBManager dbManager, String accNo, int serialNo, int reinsNo, int itemNo, int currNo)
            throws Exception {
        DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);

        FzPlanDetailDto fzPlanDetailDto = null;
        // Returns whatever DBFzPlanDetail finds for the five key values, unchanged.
        fzPlanDetailDto = dbFzPlanDetail.findByPrimaryKey(accNo, serialNo, reinsNo, itemNo, currNo);
        return fzPlanDetailDto;
    }

    /**
     * Find records matching the conditions
     * @param dbManager the DBManager will be used
     * @param conditions the conditions
     * @param pageNo the pageNo
     * @param rowsPerPage rows of a page
     * @throws Exception
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage)
            throws Exception {
        DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);

        Collection collection = new ArrayList();
        // conditions must not be null, because trim is called on it. Whitespace-only text counts
        // as blank and becomes "1=1", so the query never gets an empty condition.
        if(conditions.trim().length() == 0)
            conditions = "1=1";
        // The total is counted on the where part that SqlUtils.getWherePartForGetCount takes from
        // the conditions, while the page below is fetched with the full text.
        int count = dbFzPlanDetail.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFzPlanDetail.findByConditions(conditions, pageNo, rowsPerPage);
        // The total from the count query and the one fetched page of rows are returned together in
        // the PageRecord.
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
        return pageRecord;
    }

    /**
     *find records matching the conditions
     * @param dbManager DB Manager object reference
     * @param conditions the conditions
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(DBManager dbManager, String conditions)
            throws Exception {
        DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);

        Collection collection = new ArrayList();
        if(conditions.trim().length() == 0)
            conditions = "1=1";
        // An unpaged read of every matching row, through the same DBFzPlanDetail.findByConditions
        // that the paged method uses.
        collection = dbFzPlanDetail.findByConditions(conditions, 0, 0);
        return collection;
    }

    /**
     * Find record amount matching the conditions
     * @param dbManager the DBManager will be used
     * @param conditions the conditions
     * @return int the number of records
     * @throws Exception
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);

        int count = 0;
        // The same blank-to-"1=1" rule applies. Here, though, the count is taken on the raw
        // conditions, not on the SqlUtils where part used by the paged search.
        if(conditions.trim().length() == 0)
            conditions = "1=1";
        count = dbFzPlanDetail.getCount(conditions);
        return count;
    }
}
