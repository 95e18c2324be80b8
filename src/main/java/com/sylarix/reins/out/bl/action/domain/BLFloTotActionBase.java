/*
 * Thin data-access layer for totals rows keyed by claimNo and sCurrency, which hold
 * per-currency-pair exchange rates. Each method builds a new DBFloTot on the caller's DBManager
 * and delegates one call, so there is no shared state and the caller controls the transaction.
 * Condition strings are raw SQL WHERE fragments, and blank ones are replaced with "1=1".
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FloTotDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloTot;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFloTotActionBase {
    /**
     * 日志实例
     */
    private static Logger logger = Logger.getLogger(BLFloTotActionBase.class);
    /** 构造方法 */
    public BLFloTotActionBase() {

    }

    public void insert(DBManager dbManager, FloTotDto floTotDto)
            throws Exception {
        DBFloTot dbFloTot = new DBFloTot(dbManager);
        dbFloTot.insert(floTotDto);
    }

    /**
     * Deletes the one row whose composite key is claimNo plus sCurrency.
     */
    public void delete(DBManager dbManager, String claimNo, String sCurrency)
            throws Exception {
        DBFloTot dbFloTot = new DBFloTot(dbManager);
        dbFloTot.delete(claimNo, sCurrency);
    }

    public void deleteByConditions(DBManager dbManager, String conditions)
            throws Exception {
        DBFloTot dbFloTot = new DBFloTot(dbManager);
        dbFloTot.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, FloTotDto floTotDto)
            throws Exception {
        DBFloTot dbFloTot = new DBFloTot(dbManager);
        dbFloTot.update(floTotDto);
    }

    public FloTotDto findByPrimaryKey(DBManager dbManager, String claimNo,
            String sCurrency) throws Exception {
        DBFloTot dbFloTot = new DBFloTot(dbManager);
        FloTotDto floTotDto = null;
        floTotDto = dbFloTot.findByPrimaryKey(claimNo, sCurrency);
        return floTotDto;
    }

    /**
     * The total count is taken over the WHERE part that SqlUtils extracts, and the page is read
     * with the full conditions. Both feed the PageRecord.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions,
            int pageNo, int rowsPerPage) throws Exception {
        DBFloTot dbFloTot = new DBFloTot(dbManager);
        Collection collection = new ArrayList();
        // A blank string is turned into "1=1" so that every row matches. A null string throws
        // NullPointerException on trim.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        int count = dbFloTot.getCount(SqlUtils
                .getWherePartForGetCount(conditions));
        collection = dbFloTot.findByConditions(conditions, pageNo, rowsPerPage);
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
        return pageRecord;
    }
    public Collection findByConditions(DBManager dbManager, String conditions)
            throws Exception {
        DBFloTot dbFloTot = new DBFloTot(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The paged finder is called with pageNo and rowsPerPage both 0, and its result is
        // returned directly.
        collection = dbFloTot.findByConditions(conditions,0,0);
        return collection;
    }

    public int getCount(DBManager dbManager, String conditions)
            throws Exception {
        DBFloTot dbFloTot = new DBFloTot(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Counts with the raw conditions, unlike the paged finder, which passes them through
        // SqlUtils first.
        int count = dbFloTot.getCount(conditions);
        return count;
    }
}
