/*
 * Inserts a whole collection through BLFreportResultLogAction in one transaction, on a fresh
 * sysconst.REINS_JNDI connection. All rows commit together. Any exception rolls back the entire
 * collection before it is rethrown. The connection is closed in finally.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.report.bl.action.domain.BLFreportResultLogAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 这是FreportResultLog的业务对象Facade基类
 */
public class BLFreportResultLogFacadeBase {

    public BLFreportResultLogFacadeBase() {
    }

    /**
     * 插入多条数据
     */
    public void insertAll(Collection dtoClct) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFreportResultLogAction().insertAll(dbManager, dtoClct);
            dbManager.commitTransaction();
        } catch (Exception exception) {
            // Rollback runs before the finally's close, so no part of the collection stays
            // written.
            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            dbManager.close();
        }
    }
}
