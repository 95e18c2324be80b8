/*
 * Looks up and updates coinsurance fee rows. Each call opens a REINS_JNDI connection and hands it
 * to a new BLPrpJCoinsFeeAction. update wraps its work in a transaction that is committed on
 * success, or rolled back and rethrown on any exception. Every path closes the connection in
 * finally.
 */
package com.sylarix.reins.coins.bl.facade;

import com.sylarix.reins.coins.bl.action.domain.BLPrpJCoinsFeeAction;
import com.sylarix.reins.coins.dto.domain.PrpJCoinsFeeDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 这是PrpJCoinsFee的业务对象Facade基类
 */
public class BLPrpJCoinsFeeFacadeBase {

    public BLPrpJCoinsFeeFacadeBase() {
    }

    /**
     * 按主键查找一条数据
     */
    public PrpJCoinsFeeDto findByPrimaryKey(java.lang.String argCertiType_PK, java.lang.String argCertiNo_PK, int argSerialNo_PK, java.lang.String argPayRefReason_PK) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The key has four parts: certificate type, certificate number, serial number and pay
            // reason. All four are passed to the action.
            return new BLPrpJCoinsFeeAction().findByPrimaryKey(dbManager, argCertiType_PK, argCertiNo_PK, argSerialNo_PK, argPayRefReason_PK);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按主键更新一条数据
     */
    public void update(PrpJCoinsFeeDto prpJCoinsFeeDto) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The transaction is begun after open, so the action's update is either committed
            // whole or rolled back.
            dbManager.beginTransaction();
            new BLPrpJCoinsFeeAction().update(dbManager, prpJCoinsFeeDto);
            dbManager.commitTransaction();
        } catch (Exception exception) {
            // Rollback runs before the rethrow, so a failed update leaves no change and the caller
            // gets the original exception.
            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            dbManager.close();
        }
    }
}
