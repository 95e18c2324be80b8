/*
 * Each data operation on danger-coinsurance rows is handed to a new DBPrpLdangerCoins built on the
 * caller's DBManager, so this class keeps no state between calls and works on whatever connection
 * the caller supplies. The finders and getCount replace a blank condition string with 1=1. The
 * paged finder runs a count query first, then fetches the page, and wraps both results in a
 * PageRecord. Exceptions from the data layer reach the caller unchanged.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpLdangerCoinsDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpLdangerCoins;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpLdangerCoinsActionBase {
    private static Logger logger = Logger
            .getLogger(BLPrpLdangerCoinsActionBase.class);

    /**
     * default constructor
     */
    public BLPrpLdangerCoinsActionBase() {

    }

    public void insert(DBManager dbManager,
            PrpLdangerCoinsDto prpLdangerCoinsDto) throws Exception {
        DBPrpLdangerCoins dbPrpLdangerCoins = new DBPrpLdangerCoins(dbManager);
        dbPrpLdangerCoins.insert(prpLdangerCoinsDto);
    }

    /**
     * The four arguments together pick out one row and are passed in the same order to the data
     * object's delete.
     */
    public void delete(DBManager dbManager, String certiNo, int dangerNo,
            int serialNo, int ClaimAddTimes)
            throws Exception {
        DBPrpLdangerCoins dbPrpLdangerCoins = new DBPrpLdangerCoins(dbManager);
        dbPrpLdangerCoins.delete(certiNo, dangerNo, serialNo, ClaimAddTimes);

    }

    /**
     * The condition string goes to the data object as given, without the blank-to-1=1 substitution
     * that the finders apply.
     */
    public void deleteByConditions(DBManager dbManager, String conditions)
        throws Exception {
       DBPrpLdangerCoins dbPrpLdangerCoins = new DBPrpLdangerCoins(dbManager);
       dbPrpLdangerCoins.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, PrpLdangerCoinsDto prpLdangerCoinsDto)
            throws Exception {
        DBPrpLdangerCoins dbPrpLdangerCoins = new DBPrpLdangerCoins(dbManager);
        dbPrpLdangerCoins.update(prpLdangerCoinsDto);
    }

    /**
     * Returns whatever the data object's key lookup yields for the four key values; this method
     * adds no check of its own.
     */
    public PrpLdangerCoinsDto findByPrimaryKey(DBManager dbManager,
            String certiNo, int dangerNo, int serialNo, int ClaimAddTimes)
            throws Exception {
        DBPrpLdangerCoins dbPrpLdangerCoins = new DBPrpLdangerCoins(dbManager);
        PrpLdangerCoinsDto prpLdangerCoinsDto = null;
        prpLdangerCoinsDto = dbPrpLdangerCoins.findByPrimaryKey(certiNo,
                dangerNo, serialNo, ClaimAddTimes);
        return prpLdangerCoinsDto;
    }

    /**
     * A null conditions string throws NullPointerException at trim(). A blank one becomes 1=1, the
     * SQL predicate that is true for every row.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions,
            int pageNo, int rowsPerPage) throws Exception {
        DBPrpLdangerCoins dbPrpLdangerCoins = new DBPrpLdangerCoins(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0)
            conditions = "1=1";
        // The total comes from a separate count query on the conditions after
        // SqlUtils.getWherePartForGetCount has processed them. The page fetch on the next line
        // uses the unprocessed conditions.
        int count = dbPrpLdangerCoins.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbPrpLdangerCoins.findByConditions(conditions, pageNo,
                rowsPerPage);
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage,
                collection);
        return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager, String conditions)
            throws Exception {
        DBPrpLdangerCoins dbPrpLdangerCoins = new DBPrpLdangerCoins(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0)
            conditions = "1=1";
        collection = dbPrpLdangerCoins.findByConditions(conditions);
        return collection;
    }

    /**
     * A blank condition counts every row through 1=1, and a null one fails at trim().
     */
    public int getCount(DBManager dbManager, String conditions)
            throws Exception {
        DBPrpLdangerCoins dbPrpLdangerCoins = new DBPrpLdangerCoins(dbManager);
        if (conditions.trim().length() == 0)
            conditions = "1=1";
        int count = dbPrpLdangerCoins.getCount(conditions);
        return count;
    }

}
