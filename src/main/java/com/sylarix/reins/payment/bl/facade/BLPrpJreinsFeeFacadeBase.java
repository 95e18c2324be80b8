/*
 * Answers PrpJreinsFee queries, each on its own connection: a method opens a DBManager on
 * sysconst.REINS_JNDI, lets BLPrpJreinsFeeAction run the query and closes the connection in
 * finally, even when the query fails.
 */
package com.sylarix.reins.payment.bl.facade;

import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 这是PrpJreinsFee的业务对象Facade基类
 */
public class BLPrpJreinsFeeFacadeBase {

    public BLPrpJreinsFeeFacadeBase() {
    }

    /**
     * 按条件查询多条数据
     */
    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLPrpJreinsFeeAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 调用BLPrpJreinsFeeAction.getCPCount
     */
    public int getCPCount(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The count is read before finally closes the connection, and conditions goes through
            // unchanged.
            return new BLPrpJreinsFeeAction().getCPCount(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }
}
