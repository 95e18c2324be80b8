/*
 * Gives CRUD and query access to danger-item rows by creating a new DBPrpLdangerItem on the
 * caller's DBManager for every call, so no state is shared between calls. Blank condition strings
 * sent to the finders and getCount become 1=1. The paged finder counts first, then loads the
 * requested page, and returns both in a PageRecord. Data-layer exceptions pass straight through.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpLdangerItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpLdangerItem;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpLdangerItemActionBase {
    private static Logger logger = Logger
            .getLogger(BLPrpLdangerItemActionBase.class);

    /**
     * default constructor
     */
    public BLPrpLdangerItemActionBase() {

    }

    public void insert(DBManager dbManager,
            PrpLdangerItemDto prpLdangerItemDto) throws Exception {
        DBPrpLdangerItem dbPrpLdangerItem = new DBPrpLdangerItem(dbManager);
        dbPrpLdangerItem.insert(prpLdangerItemDto);
    }

    /**
     * certiNo, dangerNo, serialNo and ClaimAddTimes form the row key and are forwarded in that
     * order.
     */
    public void delete(DBManager dbManager, String certiNo, int dangerNo,
            int serialNo, int ClaimAddTimes)
            throws Exception {
        DBPrpLdangerItem dbPrpLdangerItem = new DBPrpLdangerItem(dbManager);
        dbPrpLdangerItem.delete(certiNo, dangerNo, serialNo, ClaimAddTimes);

    }

    /**
     * Unlike the finders, this passes the conditions on without replacing a blank string.
     */
    public void deleteByConditions(DBManager dbManager, String conditions)
        throws Exception {
       DBPrpLdangerItem dbPrpLdangerItem = new DBPrpLdangerItem(dbManager);
       dbPrpLdangerItem.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, PrpLdangerItemDto prpLdangerItemDto)
            throws Exception {
        DBPrpLdangerItem dbPrpLdangerItem = new DBPrpLdangerItem(dbManager);
        dbPrpLdangerItem.update(prpLdangerItemDto);
    }

    /**
     * The result is whatever DBPrpLdangerItem returns for the key; nothing here changes it or
     * checks it.
     */
    public PrpLdangerItemDto findByPrimaryKey(DBManager dbManager,
            String certiNo, int dangerNo, int serialNo, int ClaimAddTimes)
            throws Exception {
        DBPrpLdangerItem dbPrpLdangerItem = new DBPrpLdangerItem(dbManager);
        PrpLdangerItemDto prpLdangerItemDto = null;
        prpLdangerItemDto = dbPrpLdangerItem.findByPrimaryKey(certiNo,
                dangerNo, serialNo, ClaimAddTimes);
        return prpLdangerItemDto;
    }

    /**
     * Calling trim() means null conditions throw NullPointerException. Blank conditions become 1=1
     * so the query matches every row.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions,
            int pageNo, int rowsPerPage) throws Exception {
        DBPrpLdangerItem dbPrpLdangerItem = new DBPrpLdangerItem(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0)
            conditions = "1=1";
        // The count query uses the conditions as processed by SqlUtils.getWherePartForGetCount and
        // runs before the page query, which gets the raw conditions.
        int count = dbPrpLdangerItem.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbPrpLdangerItem.findByConditions(conditions, pageNo,
                rowsPerPage);
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage,
                collection);
        return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager, String conditions)
            throws Exception {
        DBPrpLdangerItem dbPrpLdangerItem = new DBPrpLdangerItem(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0)
            conditions = "1=1";
        collection = dbPrpLdangerItem.findByConditions(conditions);
        return collection;
    }

    /**
     * A blank condition counts all rows through 1=1.
     */
    public int getCount(DBManager dbManager, String conditions)
            throws Exception {
        DBPrpLdangerItem dbPrpLdangerItem = new DBPrpLdangerItem(dbManager);
        if (conditions.trim().length() == 0)
            conditions = "1=1";
        int count = dbPrpLdangerItem.getCount(conditions);
        return count;
    }

}
