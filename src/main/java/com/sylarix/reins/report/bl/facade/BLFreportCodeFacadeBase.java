/*
 * Runs one query through BLFreportCodeAction on a new DBManager opened on the sysconst.REINS_JNDI
 * data source. The manager is closed in finally whether or not the action throws.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.report.bl.action.domain.BLFreportCodeAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 这是FreportCode的业务对象Facade基类
 */
public class BLFreportCodeFacadeBase {

    public BLFreportCodeFacadeBase() {
    }

    /**
     * 按条件查询多条数据
     */
    public Collection findByConditions(String sCondition) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The result is handed back after close, so it must already hold its rows.
            return new BLFreportCodeAction().findByConditions(dbManager, sCondition);
        } finally {
            dbManager.close();
        }
    }
}
