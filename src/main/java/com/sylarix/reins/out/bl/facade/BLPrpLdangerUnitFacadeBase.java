/*
 * Wraps three reads on BLPrpLdangerUnitAction: a plain condition query, a lookup by key, and a
 * paged condition query. Each method follows the same steps: new DBManager, open it on the data
 * source named by sysconst.REINS_JNDI, delegate to a new action, close in finally. No connection
 * or action is shared, so the methods can be called in any order.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLPrpLdangerUnitAction;
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务对象Facade的Base类：PrpLdangerUnit。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLPrpLdangerUnitFacadeBase {

    /**
     * Returns whatever collection the action builds. The connection is already closed when the
     * caller receives it.
     */
    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLPrpLdangerUnitAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * The key has three parts, certiNo, dangerNo and ClaimAddTimes, all passed through as given.
     * What comes back when no row matches is decided by the action.
     */
    public PrpLdangerUnitDto findByPrimaryKey(String certiNo, int dangerNo, int ClaimAddTimes) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLPrpLdangerUnitAction().findByPrimaryKey(dbManager, certiNo, dangerNo, ClaimAddTimes);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Overload of the one-argument query. pageNo and rowsPerPage go to the action unchanged, and
     * the action builds the PageRecord.
     */
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLPrpLdangerUnitAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
    }
}
