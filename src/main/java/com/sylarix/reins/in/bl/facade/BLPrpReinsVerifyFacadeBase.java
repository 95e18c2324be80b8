/*
 * Provides PrpReinsVerify delete and insert with their own connection and transaction. Each method
 * opens a DBManager from the sysconst.REINS_JNDI setting, begins a transaction, and runs
 * BLPrpReinsVerifyAction. It commits on success, rolls back and rethrows on failure, and closes in
 * finally.
 */
package com.sylarix.reins.in.bl.facade;

import com.sylarix.reins.in.bl.action.domain.BLPrpReinsVerifyAction;
import com.sylarix.reins.in.dto.domain.PrpReinsVerifyDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 这是PrpReinsVerify的业务对象Facade基类
 */
public class BLPrpReinsVerifyFacadeBase {

    public BLPrpReinsVerifyFacadeBase() {
    }

    /**
     * 按主键删除一条数据
     */
    public void delete(String CertiNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The transaction begins before the action so the delete is committed or rolled back
            // as one unit.
            dbManager.beginTransaction();
            new BLPrpReinsVerifyAction().delete(dbManager, CertiNo);
            dbManager.commitTransaction();
        } catch (Exception exception) {
            // Rollback precedes the rethrow so no partial change survives a failure.
            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 插入一条数据
     */
    public void insert(PrpReinsVerifyDto prpReinsVerifyDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // The new row is kept only if the action returns normally and the commit below runs.
            new BLPrpReinsVerifyAction().insert(dbManager, prpReinsVerifyDto);
            dbManager.commitTransaction();
        } catch (Exception exception) {
            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            // Closing in finally frees the connection whether the commit or the rollback ran.
            dbManager.close();
        }
    }
}
