/*
 * A thin layer over DBFzPlanMain for plan rows keyed by account number, serialNo and reinsNo. Each
 * method makes a new DBFzPlanMain on the given DBManager and forwards one insert, delete, update,
 * lookup or count to it. Searches take raw SQL condition text: a blank text becomes "1=1" so every
 * row matches, and any other text goes on unchanged. BLFzPlanMainAction adds list handling and the
 * instalment text on top of these methods.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 *<p>ClassName:BLFzPlanMainActionBase</p>
 *<p>Description:  临分算账结算信息处理构件 </p>
 */
public class BLFzPlanMainActionBase {
	
	private static Logger logger = Logger
    .getLogger(BLFzPlanMainActionBase.class);

    /**
     * Default constructor.
     */
    public BLFzPlanMainActionBase() {
    }

    /**
     * Insert a record
     * @param dbManager the DBManager will be used
     * @param fzPlanMainDto the fzPlanMainDto
     * @throws Exception
     */
    public void insert(DBManager dbManager, FzPlanMainDto fzPlanMainDto)
            throws Exception {

        DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);

        // The DTO is written as given; nothing is checked or defaulted here.
        dbFzPlanMain.insert(fzPlanMainDto);
    }
    
    /**
     * Delete a record
     * @param dbManager the DBManager will be used
     * @param accNo the Field's value
     * @param serialNo the Field's value
     * @param reinsNo the Field's value
     * @throws Exception
     */
    public void delete(DBManager dbManager, String accNo, int serialNo, int reinsNo) throws Exception {

        DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);

        // The three key values pick the row; nothing here checks that it exists first.
        dbFzPlanMain.delete(accNo, serialNo, reinsNo);
    }

    /**
     * Delete records matching the conditions
     * @param dbManager the DBManager will be used
     * @param conditions the conditions
     * @throws Exception
     */
    public void deleteByConditions(DBManager dbManager, String conditions)
            throws Exception {

        DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);

        // There is no blank check: conditions reaches DBFzPlanMain.deleteByConditions exactly as
        // passed.
        dbFzPlanMain.deleteByConditions(conditions);
    }

    /**
     * Update a record
     * @param dbManager the DBManager will be used
     * @param fzPlanMainDto the fzPlanMainDto
     * @throws Exception
     */
    public void update(DBManager dbManager, FzPlanMainDto fzPlanMainDto)
            throws Exception {
        DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);

        dbFzPlanMain.update(fzPlanMainDto);
    }

    /**
     * Find a record
     * @param dbManager the DBManager will be used
     * @param accNo the Field's value
     * @param serialNo the Field's value
     * @param reinsNo the Field's value
     * @throws Exception
     */
    public FzPlanMainDto findByPrimaryKey(DBManager dbManager, String accNo, int serialNo, int reinsNo)
            throws Exception {
        DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);

        FzPlanMainDto fzPlanMainDto = null;
        // Returns whatever DBFzPlanMain finds for the three key values, unchanged.
        fzPlanMainDto = dbFzPlanMain.findByPrimaryKey(accNo, serialNo, reinsNo);
        return fzPlanMainDto;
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
        DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);

        Collection collection = new ArrayList();
        // conditions must not be null, since trim is called on it. Whitespace-only text counts as
        // blank and becomes "1=1".
        if(conditions.trim().length() == 0)
            conditions = "1=1";
        // The total comes from the where part that SqlUtils.getWherePartForGetCount takes from the
        // conditions, while the page below uses the full text.
        int count = dbFzPlanMain.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFzPlanMain.findByConditions(conditions, pageNo, rowsPerPage);
        // The total count and the single fetched page are returned together.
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
        DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);

        Collection collection = new ArrayList();
        if(conditions.trim().length() == 0)
            conditions = "1=1";
        // An unpaged read of every matching row, through the same DBFzPlanMain.findByConditions
        // that the paged method uses.
        collection = dbFzPlanMain.findByConditions(conditions, 0, 0);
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
        DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);

        int count = 0;
        if(conditions.trim().length() == 0)
            conditions = "1=1";
        // Here the raw conditions go to getCount, not the SqlUtils where part used by the paged
        // search.
        count = dbFzPlanMain.getCount(conditions);
        return count;
    }

}
