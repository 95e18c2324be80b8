/*
 * Business-layer access to coinsurance rows keyed by endorNo and coinsCode. Every method builds a
 * new DBFpoCoins on the caller's DBManager and delegates a single call to it, so the class keeps
 * no per-call state and the caller owns the connection and any transaction around it. The query
 * methods turn a blank conditions string into "1=1", which is true for every row in SQL, before
 * passing it on. A null conditions string throws NullPointerException at trim.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FpoCoinsDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoCoins;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFpoCoinsActionBase {
    private static Logger logger = Logger.getLogger(BLFpoCoinsActionBase.class);

    public BLFpoCoinsActionBase() {
    }

    public void insert(DBManager dbManager, FpoCoinsDto fpoCoinsDto) throws Exception {
        DBFpoCoins dbFpoCoins = new DBFpoCoins(dbManager);
        dbFpoCoins.insert(fpoCoinsDto);
    }

    public void delete(DBManager dbManager, String endorNo, String coinsCode) throws Exception {
        DBFpoCoins dbFpoCoins = new DBFpoCoins(dbManager);
        dbFpoCoins.delete(endorNo, coinsCode);
    }

    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFpoCoins dbFpoCoins = new DBFpoCoins(dbManager);
        dbFpoCoins.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, FpoCoinsDto fpoCoinsDto) throws Exception {
        DBFpoCoins dbFpoCoins = new DBFpoCoins(dbManager);
        dbFpoCoins.update(fpoCoinsDto);
    }

    public FpoCoinsDto findByPrimaryKey(DBManager dbManager, String endorNo, String coinsCode) throws Exception {
        DBFpoCoins dbFpoCoins = new DBFpoCoins(dbManager);
        FpoCoinsDto fpoCoinsDto = null;
        fpoCoinsDto = dbFpoCoins.findByPrimaryKey(endorNo, coinsCode);
        return fpoCoinsDto;
    }

    /**
     * Runs two separate queries: it counts first, then fetches the requested page. It wraps the
     * total, the page number, the fixed value 1, the page size and the rows into one PageRecord.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBFpoCoins dbFpoCoins = new DBFpoCoins(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The count query receives the conditions after SqlUtils.getWherePartForGetCount, while
        // the row query on the next line receives them unchanged.
        int count = dbFpoCoins.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFpoCoins.findByConditions(conditions, pageNo, rowsPerPage);
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
        return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFpoCoins dbFpoCoins = new DBFpoCoins(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Calls the same finder as the paged variant with page number and rows per page both 0,
        // and returns its rows without any count.
        collection = dbFpoCoins.findByConditions(conditions, 0, 0);
        return collection;
    }

    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFpoCoins dbFpoCoins = new DBFpoCoins(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Unlike the paged finder, the conditions reach getCount as given, without going through
        // SqlUtils.getWherePartForGetCount.
        int count = dbFpoCoins.getCount(conditions);
        return count;
    }

}
