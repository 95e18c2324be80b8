/*
 * Queries PrpJpayMainZB rows on its own connection: it opens a DBManager on the
 * sysconst.REINS_JNDI source, delegates the query to BLPrpJpayMainZBAction and closes the
 * connection before returning.
 */
package com.sylarix.reins.payment.bl.facade;

import com.sylarix.reins.payment.bl.action.domain.BLPrpJpayMainZBAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 这是PrpJpayMainZB的业务对象Facade类
 */
public class BLPrpJpayMainZBFacade {

    public BLPrpJpayMainZBFacade() {
    }

    /**
     * 按条件查询多条数据
     */
    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLPrpJpayMainZBAction().findByConditions(dbManager, conditions);
        } finally {
            // Runs on success and on failure; the result has already been computed when the
            // connection closes.
            dbManager.close();
        }
    }
}
