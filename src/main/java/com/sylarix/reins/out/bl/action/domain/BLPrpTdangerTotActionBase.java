/*
 * Wraps single-table persistence for danger total records keyed by proposal number, danger number
 * and currency. Each public method builds a fresh DBPrpTdangerTot over the caller's DBManager and
 * hands it one operation, so the connection and any transaction stay with the caller and no state
 * survives between calls. The three query methods replace a blank condition string with 1=1 before
 * delegating.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpTdangerTotDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpTdangerTot;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpTdangerTotActionBase
{
    private static Logger logger = Logger.getLogger(BLPrpTdangerTotActionBase.class);

    public void insert(DBManager dbManager, PrpTdangerTotDto prpTdangerTotDto)
            throws Exception
    {
        // A new helper per call binds the work to the DBManager passed in; nothing is cached, so
        // one instance of this class can serve callers holding different managers.
        DBPrpTdangerTot dbPrpTdangerTot = new DBPrpTdangerTot(dbManager);
        dbPrpTdangerTot.insert(prpTdangerTotDto);
    }

    public void delete(DBManager dbManager, String proposalNo, int dangerNo,
            String sCurrency) throws Exception
    {
        DBPrpTdangerTot dbPrpTdangerTot = new DBPrpTdangerTot(dbManager);
        dbPrpTdangerTot.delete(proposalNo, dangerNo, sCurrency);
    }

    public void deleteByConditions(DBManager dbManager, String conditions)
            throws Exception
    {
        DBPrpTdangerTot dbPrpTdangerTot = new DBPrpTdangerTot(dbManager);
        // The condition string reaches the helper exactly as given, with no blank-to-1=1
        // substitution, unlike the finders and getCount below.
        dbPrpTdangerTot.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, PrpTdangerTotDto prpTdangerTotDto)
            throws Exception
    {
        DBPrpTdangerTot dbPrpTdangerTot = new DBPrpTdangerTot(dbManager);
        dbPrpTdangerTot.update(prpTdangerTotDto);
    }

    public PrpTdangerTotDto findByPrimaryKey(DBManager dbManager,
            String proposalNo, int dangerNo, String sCurrency) throws Exception
    {
        DBPrpTdangerTot dbPrpTdangerTot = new DBPrpTdangerTot(dbManager);
        PrpTdangerTotDto prpTdangerTotDto = null;
        // The helper's result for the three-part key is passed straight back, with no check here.
        prpTdangerTotDto = dbPrpTdangerTot.findByPrimaryKey(proposalNo, dangerNo, sCurrency);
        return prpTdangerTotDto;
    }

    public PageRecord findByConditions(DBManager dbManager, String conditions,
            int pageNo, int rowsPerPage) throws Exception
    {
        DBPrpTdangerTot dbPrpTdangerTot = new DBPrpTdangerTot(dbManager);
        Collection collection = new ArrayList();
        // A null conditions throws NullPointerException at trim. Trimming only drives the test: "
        // " becomes 1=1, while " dangerNo=1 " is passed on with its spaces.
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // The total comes from a separate count on the WHERE part that SqlUtils derives from the
        // condition, and the page is read afterwards, so these are two queries on the same
        // DBManager.
        int count = dbPrpTdangerTot
                .getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbPrpTdangerTot
                .findByConditions(conditions, pageNo, rowsPerPage);
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage,
                collection);
        return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager, String conditions)
            throws Exception
    {
        DBPrpTdangerTot dbPrpTdangerTot = new DBPrpTdangerTot(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        collection = dbPrpTdangerTot.findByConditions(conditions);
        return collection;
    }

    public int getCount(DBManager dbManager, String conditions) throws Exception
    {
        DBPrpTdangerTot dbPrpTdangerTot = new DBPrpTdangerTot(dbManager);
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // Unlike the paged finder, the condition goes to getCount as is, not through
        // SqlUtils.getWherePartForGetCount.
        int count = dbPrpTdangerTot.getCount(conditions);
        return count;
    }

}
