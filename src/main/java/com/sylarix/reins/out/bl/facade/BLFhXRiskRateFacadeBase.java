/*
 * Read-only FhXRiskRate queries. Each method opens a DBManager on the sysconst.REINS_JNDI data
 * source, gives it to a new BLFhXRiskRateAction and closes it in finally. No method begins a
 * transaction.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhXRiskRateAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务对象Facade的Base类：FhXRiskRate。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLFhXRiskRateFacadeBase {

    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhXRiskRateAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Passes its argument to the action's findBySQL, not to findByConditions. The parameter is
     * still named conditions, so the action decides what text it expects.
     */
    public Collection findBySQL(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhXRiskRateAction().findBySQL(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Returns the action's int result for the condition text, read on a connection that is closed
     * before return. No transaction holds the value once the caller has it.
     */
    public int getMaxNo(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhXRiskRateAction().getMaxNo(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }
}
