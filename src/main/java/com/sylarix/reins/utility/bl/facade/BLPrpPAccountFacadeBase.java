/*
 * Queries PrpPAccount rows by condition through BLPrpPAccountAction, on a DBManager opened for the
 * call against the data source named by sysconst.REINS_JNDI. No transaction is begun, and the
 * connection is closed in finally before the collection is returned.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.reins.utility.bl.action.domain.BLPrpPAccountAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * PrpPAccount接受人帐户批改的业务处理基类: 每个方法打开自己的REINS连接, 写操作在一个事务中
 */
public class BLPrpPAccountFacadeBase {
    public BLPrpPAccountFacadeBase() {
    }

    /**
     * 按条件查询
     */
    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        Collection result = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            result = new BLPrpPAccountAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
        return result;
    }
}
