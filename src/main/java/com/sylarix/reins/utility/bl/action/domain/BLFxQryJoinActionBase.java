/*
 * Business-layer front for FxQryJoin records. Every method builds a new DBFxQryJoin over the
 * caller's DBManager and forwards the call to it, so no state carries over between calls. The
 * caller owns the connection and any transaction that spans several calls. Reads by condition swap
 * a blank filter for "1=1" before forwarding, and the paged read pairs a total count with one page
 * of rows in a PageRecord. Exceptions from the DAO pass through unchanged.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.FxQryJoinDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBFxQryJoin;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFxQryJoinActionBase{

    private static Logger logger = Logger
                    .getLogger(BLFxQryJoinActionBase.class);

    public void insert(DBManager dbManager, FxQryJoinDto fxQryJoinDto)
                    throws Exception {
            DBFxQryJoin dbFxQryJoin = new DBFxQryJoin(dbManager);
            dbFxQryJoin.insert(fxQryJoinDto);
    }

    /**
     * Removes one row by its two-part key, a query code plus a numeric serial number;
     * findByPrimaryKey takes the same pair.
     */
    public void delete(DBManager dbManager, String qryCode, double serialNo)
                    throws Exception {
            DBFxQryJoin dbFxQryJoin = new DBFxQryJoin(dbManager);
            dbFxQryJoin.delete(qryCode,serialNo);
    }

    /**
     * The conditions text goes to the DAO as given, so, unlike the read methods, a blank value is
     * not replaced with "1=1".
     */
    public void deleteByConditions(DBManager dbManager, String conditions)
                    throws Exception {
            DBFxQryJoin dbFxQryJoin = new DBFxQryJoin(dbManager);
            dbFxQryJoin.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, FxQryJoinDto fxQryJoinDto)
                    throws Exception {
            DBFxQryJoin dbFxQryJoin = new DBFxQryJoin(dbManager);
            dbFxQryJoin.update(fxQryJoinDto);
    }

    public FxQryJoinDto findByPrimaryKey(DBManager dbManager, String qryCode,double serialNo)
                    throws Exception {
            DBFxQryJoin dbFxQryJoin = new DBFxQryJoin(dbManager);
            FxQryJoinDto fxQryJoinDto = null;
            fxQryJoinDto = dbFxQryJoin.findByPrimaryKey(qryCode,serialNo);
            return fxQryJoinDto;
    }

    /**
     * The count is taken before the page is fetched, and the count call gets no page arguments, so
     * the total covers every match. For example, 45 matches read at 10 rows per page still report
     * 45.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage)
                    throws Exception {
            DBFxQryJoin dbFxQryJoin = new DBFxQryJoin(dbManager);
            Collection collection = new ArrayList();
            // A null conditions string throws NullPointerException here, and a string of only
            // spaces counts as blank and becomes "1=1".
            if (conditions.trim().length() == 0) {
                conditions = "1=1";
            }
            // The count sees the conditions only after SqlUtils.getWherePartForGetCount has
            // processed them, while the page fetch below gets them unprocessed.
            int count = dbFxQryJoin.getCount(SqlUtils.getWherePartForGetCount(conditions));
            collection = dbFxQryJoin.findByConditions(conditions, pageNo, rowsPerPage);
            // The third constructor argument is always the constant 1 here.
            PageRecord pageRecord = new PageRecord(count, pageNo, 1,rowsPerPage,collection);
            return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager, String conditions)
                    throws Exception {
            DBFxQryJoin dbFxQryJoin = new DBFxQryJoin(dbManager);
            Collection collection = new ArrayList();
            if (conditions.trim().length() == 0) {
                conditions = "1=1";
            }
            // Passing zero for both page number and rows per page is the form this class uses for
            // the unpaged lookup.
            collection = dbFxQryJoin.findByConditions(conditions,0,0);
            return collection;
    }


    public int getCount(DBManager dbManager, String conditions)
                    throws Exception {
            DBFxQryJoin dbFxQryJoin = new DBFxQryJoin(dbManager);
            if (conditions.trim().length() == 0) {
                conditions = "1=1";
            }
            int count = dbFxQryJoin.getCount(conditions);
            return count;
    }
}
