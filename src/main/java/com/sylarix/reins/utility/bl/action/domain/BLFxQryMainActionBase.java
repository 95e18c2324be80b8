/*
 * Business-layer front for FxQryMain records, keyed by a single query code. Each method creates a
 * new DBFxQryMain around the DBManager it is given and delegates to it, so the class holds no
 * per-call state and leaves connection and transaction handling to the caller. Condition-based
 * reads treat a blank filter as "1=1", and the paged read joins a total count and one page of rows
 * into a PageRecord. Any exception the DAO raises reaches the caller as is.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.FxQryMainDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBFxQryMain;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFxQryMainActionBase{

    private static Logger logger = Logger
                    .getLogger(BLFxQryMainActionBase.class);

    public void insert(DBManager dbManager, FxQryMainDto fxQryMainDto)
                    throws Exception {
            DBFxQryMain dbFxQryMain = new DBFxQryMain(dbManager);
            dbFxQryMain.insert(fxQryMainDto);
    }

    /**
     * The single query code is the whole key here, matching findByPrimaryKey.
     */
    public void delete(DBManager dbManager, String qryCode)
                    throws Exception {
            DBFxQryMain dbFxQryMain = new DBFxQryMain(dbManager);
            dbFxQryMain.delete(qryCode);
    }

    /**
     * No blank check is made before delete, so the conditions string reaches the DAO exactly as
     * passed.
     */
    public void deleteByConditions(DBManager dbManager, String conditions)
                    throws Exception {
            DBFxQryMain dbFxQryMain = new DBFxQryMain(dbManager);
            dbFxQryMain.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, FxQryMainDto fxQryMainDto)
                    throws Exception {
            DBFxQryMain dbFxQryMain = new DBFxQryMain(dbManager);
            dbFxQryMain.update(fxQryMainDto);
    }

    public FxQryMainDto findByPrimaryKey(DBManager dbManager, String qryCode)
                    throws Exception {
            DBFxQryMain dbFxQryMain = new DBFxQryMain(dbManager);
            FxQryMainDto fxQryMainDto = null;
            fxQryMainDto = dbFxQryMain.findByPrimaryKey(qryCode);
            return fxQryMainDto;
    }

    /**
     * Counting runs first and receives no page arguments, so the PageRecord's total reflects all
     * matching rows rather than the page. For example, 23 matches at 5 rows per page report 23.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage)
                    throws Exception {
            DBFxQryMain dbFxQryMain = new DBFxQryMain(dbManager);
            Collection collection = new ArrayList();
            // A null conditions string raises NullPointerException on trim, and whitespace-only
            // input is treated the same as empty.
            if (conditions.trim().length() == 0) {
                conditions = "1=1";
            }
            // Only the count goes through SqlUtils.getWherePartForGetCount, and the row fetch
            // below uses the conditions directly.
            int count = dbFxQryMain.getCount(SqlUtils.getWherePartForGetCount(conditions));
            collection = dbFxQryMain.findByConditions(conditions, pageNo, rowsPerPage);
            // The third argument passed to PageRecord is fixed at 1 whatever page is requested.
            PageRecord pageRecord = new PageRecord(count, pageNo, 1,rowsPerPage,collection);
            return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager, String conditions)
                    throws Exception {
            DBFxQryMain dbFxQryMain = new DBFxQryMain(dbManager);
            Collection collection = new ArrayList();
            if (conditions.trim().length() == 0) {
                conditions = "1=1";
            }
            // Zero page number and zero rows per page are what this overload sends for an unpaged
            // query.
            collection = dbFxQryMain.findByConditions(conditions,0,0);
            return collection;
    }


    public int getCount(DBManager dbManager, String conditions)
                    throws Exception {
            DBFxQryMain dbFxQryMain = new DBFxQryMain(dbManager);
            if (conditions.trim().length() == 0) {
                conditions = "1=1";
            }
            int count = dbFxQryMain.getCount(conditions);
            return count;
    }
}
