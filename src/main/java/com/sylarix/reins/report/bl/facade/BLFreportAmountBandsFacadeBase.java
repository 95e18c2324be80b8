/*
 * Runs one query through BLFreportAmountBandsAction on a connection of its own. A new DBManager is
 * opened on the data source named by the sysconst.REINS_JNDI setting. It is handed to the action
 * and closed in finally, even when the action throws.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.report.bl.action.domain.BLFreportAmountBandsAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 这是FreportAmountBands的业务对象Facade基类
 */
public class BLFreportAmountBandsFacadeBase {

    public BLFreportAmountBandsFacadeBase() {
    }

    /**
     * 按条件查询多条数据
     */
    public Collection findByConditions(String sCondition) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // close runs after the return value is computed, so the returned collection must not
            // need the connection.
            return new BLFreportAmountBandsAction().findByConditions(dbManager, sCondition);
        } finally {
            dbManager.close();
        }
    }
}
