/*
 * Runs one query through BLFreportNaturalAreaAction on a new DBManager opened on the
 * sysconst.REINS_JNDI data source. The manager is closed in finally whether or not the action
 * throws.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.report.bl.action.domain.BLFreportNaturalAreaAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 这是FreportNaturalArea的业务对象Facade基类
 */
public class BLFreportNaturalAreaFacadeBase {

    public BLFreportNaturalAreaFacadeBase() {
    }

    /**
     * 按条件查询多条数据
     */
    public Collection findByConditions(String sCondition) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The collection is returned after close, so it must not depend on the connection.
            return new BLFreportNaturalAreaAction().findByConditions(dbManager, sCondition);
        } finally {
            dbManager.close();
        }
    }
}
