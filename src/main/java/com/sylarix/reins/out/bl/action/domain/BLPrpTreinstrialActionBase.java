/*
 * Wraps persistence for reinsurance trial records keyed by proposal number, danger number and
 * serial number. Each public method makes a new DBPrpTreinstrial over the caller's DBManager and
 * delegates one operation, so transactions are the caller's concern and nothing is kept between
 * calls. Finders and getCount treat a blank condition as 1=1, and the paged finder combines a
 * count with one page of rows.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpTreinstrialDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpTreinstrial;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpTreinstrialActionBase
{
    private static Logger logger = Logger
            .getLogger(BLPrpTreinstrialActionBase.class);

    public void insert(DBManager dbManager, PrpTreinstrialDto prpTreinstrialDto)
            throws Exception
    {
        // A per-call helper ties the insert to the passed DBManager; no helper is reused across
        // calls.
        DBPrpTreinstrial dbPrpTreinstrial = new DBPrpTreinstrial(dbManager);
        dbPrpTreinstrial.insert(prpTreinstrialDto);
    }

    public void delete(DBManager dbManager, String proposalNo, int dangerNo,
            int serialNo) throws Exception
    {
        DBPrpTreinstrial dbPrpTreinstrial = new DBPrpTreinstrial(dbManager);
        // The three key parts are passed in parameter order; serialNo distinguishes trial rows
        // under the same proposal and danger number.
        dbPrpTreinstrial.delete(proposalNo, dangerNo, serialNo);
    }

    public void deleteByConditions(DBManager dbManager, String conditions)
            throws Exception
    {
        DBPrpTreinstrial dbPrpTreinstrial = new DBPrpTreinstrial(dbManager);
        // Conditions pass through unchanged; a blank string does not become 1=1 on this path.
        dbPrpTreinstrial.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, PrpTreinstrialDto prpTreinstrialDto)
            throws Exception
    {
        DBPrpTreinstrial dbPrpTreinstrial = new DBPrpTreinstrial(dbManager);
        dbPrpTreinstrial.update(prpTreinstrialDto);
    }

    public PrpTreinstrialDto findByPrimaryKey(DBManager dbManager,
            String proposalNo, int dangerNo, int serialNo) throws Exception
    {
        DBPrpTreinstrial dbPrpTreinstrial = new DBPrpTreinstrial(dbManager);
        PrpTreinstrialDto prpTreinstrialDto = null;
        // The helper's answer for the three-part key is returned without further handling.
        prpTreinstrialDto = dbPrpTreinstrial.findByPrimaryKey(proposalNo,
                dangerNo, serialNo);
        return prpTreinstrialDto;
    }

    public PageRecord findByConditions(DBManager dbManager, String conditions,
            int pageNo, int rowsPerPage) throws Exception
    {
        DBPrpTreinstrial dbPrpTreinstrial = new DBPrpTreinstrial(dbManager);
        Collection collection = new ArrayList();
        // Null conditions throw NullPointerException at trim. Only an all-blank string becomes
        // 1=1; " serialNo=2" is passed on with its leading space.
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // Counting goes through the SqlUtils-derived WHERE part and runs before the page read, as
        // a separate query on the same manager.
        int count = dbPrpTreinstrial.getCount(SqlUtils
                .getWherePartForGetCount(conditions));
        collection = dbPrpTreinstrial.findByConditions(conditions, pageNo,
                rowsPerPage);
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage,
                collection);
        return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager, String conditions)
            throws Exception
    {
        DBPrpTreinstrial dbPrpTreinstrial = new DBPrpTreinstrial(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        collection = dbPrpTreinstrial.findByConditions(conditions);
        return collection;
    }

    public int getCount(DBManager dbManager, String conditions) throws Exception
    {
        DBPrpTreinstrial dbPrpTreinstrial = new DBPrpTreinstrial(dbManager);
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // The condition reaches getCount directly, without the SqlUtils step the paged finder
        // applies.
        int count = dbPrpTreinstrial.getCount(conditions);
        return count;
    }

}
