/*
 * Wraps persistence for reinsurance share records keyed by proposal number, danger number, serial
 * number and reins number. Each public method creates a fresh DBPrpTreinsShare over the caller's
 * DBManager and delegates to it, leaving connection and transaction control with the caller. Query
 * methods replace a blank condition with 1=1, and the paged finder pairs a row count with one page
 * of rows.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpTreinsShareDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpTreinsShare;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpTreinsShareActionBase
{
    private static Logger logger = Logger
            .getLogger(BLPrpTreinsShareActionBase.class);

    public void insert(DBManager dbManager, PrpTreinsShareDto prpTreinsShareDto)
            throws Exception
    {
        // The helper is built per call around the given DBManager; this class holds no per-call
        // state.
        DBPrpTreinsShare dbPrpTreinsShare = new DBPrpTreinsShare(dbManager);
        dbPrpTreinsShare.insert(prpTreinsShareDto);
    }

    public void delete(DBManager dbManager, String proposalNo, int dangerNo,
            int serialNo, int reinsNo) throws Exception
    {
        DBPrpTreinsShare dbPrpTreinsShare = new DBPrpTreinsShare(dbManager);
        // All four key parts go to the helper in the same order as the method's parameters;
        // swapping serialNo and reinsNo would target a different record.
        dbPrpTreinsShare.delete(proposalNo, dangerNo, serialNo, reinsNo);
    }

    public void deleteByConditions(DBManager dbManager, String conditions)
            throws Exception
    {
        DBPrpTreinsShare dbPrpTreinsShare = new DBPrpTreinsShare(dbManager);
        // The condition is handed over exactly as received; the blank-to-1=1 rule applies only to
        // the finders and getCount.
        dbPrpTreinsShare.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, PrpTreinsShareDto prpTreinsShareDto)
            throws Exception
    {
        DBPrpTreinsShare dbPrpTreinsShare = new DBPrpTreinsShare(dbManager);
        dbPrpTreinsShare.update(prpTreinsShareDto);
    }

    public PrpTreinsShareDto findByPrimaryKey(DBManager dbManager,
            String proposalNo, int dangerNo, int serialNo, int reinsNo)
            throws Exception
    {
        DBPrpTreinsShare dbPrpTreinsShare = new DBPrpTreinsShare(dbManager);
        PrpTreinsShareDto prpTreinsShareDto = null;
        // The key is passed in the same four-part order, and the helper's result is returned as
        // is.
        prpTreinsShareDto = dbPrpTreinsShare.findByPrimaryKey(proposalNo,
                dangerNo, serialNo, reinsNo);
        return prpTreinsShareDto;
    }

    public PageRecord findByConditions(DBManager dbManager, String conditions,
            int pageNo, int rowsPerPage) throws Exception
    {
        DBPrpTreinsShare dbPrpTreinsShare = new DBPrpTreinsShare(dbManager);
        Collection collection = new ArrayList();
        // Null conditions throw NullPointerException at trim. Only an all-blank value is replaced,
        // for example "\t" becomes 1=1; any other value keeps its original spacing.
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // Counting uses the WHERE part SqlUtils derives from the condition and runs before the
        // page fetch as a separate query on the same DBManager.
        int count = dbPrpTreinsShare.getCount(SqlUtils
                .getWherePartForGetCount(conditions));
        collection = dbPrpTreinsShare.findByConditions(conditions, pageNo,
                rowsPerPage);
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage,
                collection);
        return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager, String conditions)
            throws Exception
    {
        DBPrpTreinsShare dbPrpTreinsShare = new DBPrpTreinsShare(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // Without paging, a blank condition, once turned into 1=1, returns every share row in one
        // collection.
        collection = dbPrpTreinsShare.findByConditions(conditions);
        return collection;
    }

    public int getCount(DBManager dbManager, String conditions) throws Exception
    {
        DBPrpTreinsShare dbPrpTreinsShare = new DBPrpTreinsShare(dbManager);
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // Here the condition goes straight to getCount, with no SqlUtils step.
        int count = dbPrpTreinsShare.getCount(conditions);
        return count;
    }

}
