/*
 * Wraps persistence for danger unit records keyed by proposal number and danger number. Each
 * public method builds a new DBPrpTdangerUnit over the caller's DBManager and delegates one call,
 * so the caller owns the connection and transaction. Finders and getCount swap a blank condition
 * for 1=1. Two paged finders share the same counting step and differ only in which helper method
 * reads the rows.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpTdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpTdangerUnit;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpTdangerUnitActionBase
{
    private static Logger logger = Logger
            .getLogger(BLPrpTdangerUnitActionBase.class);

    public void insert(DBManager dbManager, PrpTdangerUnitDto prpTdangerUnitDto)
            throws Exception
    {
        // No instance state is kept; the helper lives only for this call and uses the supplied
        // DBManager.
        DBPrpTdangerUnit dbPrpTdangerUnit = new DBPrpTdangerUnit(dbManager);
        dbPrpTdangerUnit.insert(prpTdangerUnitDto);
    }

    public void delete(DBManager dbManager, String proposalNo, int dangerNo)
            throws Exception
    {
        DBPrpTdangerUnit dbPrpTdangerUnit = new DBPrpTdangerUnit(dbManager);
        // The key here has two parts, so a delete affects whatever rows the helper matches on
        // proposal and danger number together.
        dbPrpTdangerUnit.delete(proposalNo, dangerNo);
    }

    public void deleteByConditions(DBManager dbManager, String conditions)
            throws Exception
    {
        DBPrpTdangerUnit dbPrpTdangerUnit = new DBPrpTdangerUnit(dbManager);
        // Conditions are forwarded untouched; a blank string is not turned into 1=1 on this path.
        dbPrpTdangerUnit.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, PrpTdangerUnitDto prpTdangerUnitDto)
            throws Exception
    {
        DBPrpTdangerUnit dbPrpTdangerUnit = new DBPrpTdangerUnit(dbManager);
        dbPrpTdangerUnit.update(prpTdangerUnitDto);
    }

    public PrpTdangerUnitDto findByPrimaryKey(DBManager dbManager,
            String proposalNo, int dangerNo) throws Exception
    {
        DBPrpTdangerUnit dbPrpTdangerUnit = new DBPrpTdangerUnit(dbManager);
        PrpTdangerUnitDto prpTdangerUnitDto = null;
        // Whatever the helper yields for the key is returned unchanged.
        prpTdangerUnitDto = dbPrpTdangerUnit.findByPrimaryKey(proposalNo,
                dangerNo);
        return prpTdangerUnitDto;
    }

    public PageRecord findByConditions(DBManager dbManager, String conditions,
            int pageNo, int rowsPerPage) throws Exception
    {
        DBPrpTdangerUnit dbPrpTdangerUnit = new DBPrpTdangerUnit(dbManager);
        Collection collection = new ArrayList();
        // Null conditions fail with NullPointerException at trim. Only an all-blank string is
        // replaced, for example "   " becomes 1=1; any other text is passed on untrimmed.
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // The total is taken first from a count on the WHERE part that SqlUtils extracts, then the
        // requested page is fetched, giving two separate queries.
        int count = dbPrpTdangerUnit
                .getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbPrpTdangerUnit
                .findByConditions(conditions, pageNo, rowsPerPage);
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage,
                collection);
        return pageRecord;
    }
    /**
     * Follows the same steps as the paged findByConditions, including the same count query, but
     * reads the rows through the helper's findByConditionsForShow, so only the row collection can
     * differ between the two.
     */
    public PageRecord findByConditionsForShow(DBManager dbManager, String conditions,
            int pageNo, int rowsPerPage) throws Exception
    {
        DBPrpTdangerUnit dbPrpTdangerUnit = new DBPrpTdangerUnit(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        int count = dbPrpTdangerUnit
                .getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbPrpTdangerUnit
                .findByConditionsForShow(conditions, pageNo, rowsPerPage);
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage,
                collection);
        return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager, String conditions)
            throws Exception
    {
        DBPrpTdangerUnit dbPrpTdangerUnit = new DBPrpTdangerUnit(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // Without paging, every matching row is returned in one collection; a blank condition
        // therefore fetches the whole table.
        collection = dbPrpTdangerUnit.findByConditions(conditions);
        return collection;
    }

    public int getCount(DBManager dbManager, String conditions) throws Exception
    {
        DBPrpTdangerUnit dbPrpTdangerUnit = new DBPrpTdangerUnit(dbManager);
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // The condition reaches getCount directly here, without the SqlUtils WHERE-part step used
        // by the paged finders.
        int count = dbPrpTdangerUnit.getCount(conditions);
        return count;
    }

}
