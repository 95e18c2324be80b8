/*
 * Deletes PrpReinsNotion rows that match a condition. The method opens its own connection from the
 * sysconst.REINS_JNDI setting and runs BLPrpReinsNotionAction inside a transaction. It commits on
 * success, rolls back and rethrows on any exception, and always closes in finally.
 */
package com.sylarix.reins.in.bl.facade;

import com.sylarix.reins.in.bl.action.domain.BLPrpReinsNotionAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 这是PrpReinsNotion的业务对象Facade基类
 */
public class BLPrpReinsNotionFacadeBase {

    public BLPrpReinsNotionFacadeBase() {
    }

    /**
     * 按条件删除数据
     */
    public void deleteByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // All matching rows are removed under this single transaction.
            new BLPrpReinsNotionAction().deleteByConditions(dbManager, conditions);
            dbManager.commitTransaction();
        } catch (Exception exception) {
            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            dbManager.close();
        }
    }
}
