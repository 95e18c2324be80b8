/*
 * Opens a new DBManager on the sysconst.REINS_JNDI data source for each call. It lets
 * BLFreportResultAction run either the conditional query or getMaxRow on that manager. The manager
 * is closed in finally whether or not the action throws. No transaction is started here.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.report.bl.action.domain.BLFreportResultAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 这是FreportResult的业务对象Facade类
 */
public class BLFreportResultFacade {

    public BLFreportResultFacade() {
    }

    /**
     * 按条件查询多条数据
     */
    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The collection is returned after close, so it must already hold its rows.
            return new BLFreportResultAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 调用BLFreportResultAction.getMaxRow
     */
    public int getMaxRow(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The int is computed before close runs, so the connection is no longer needed once
            // the value comes back.
            return new BLFreportResultAction().getMaxRow(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }
}
