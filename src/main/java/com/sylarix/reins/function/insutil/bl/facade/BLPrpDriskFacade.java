/*
 * Serves risk lookups by code and by condition, each method opening a connection on the
 * sysconst.REINS_JNDI data source, delegating to a new BLPrpDriskAction and closing in finally. No
 * transaction is used. Exceptions propagate to the caller after the connection is closed, and
 * nothing is cached between calls.
 */
package com.sylarix.reins.function.insutil.bl.facade;

import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDriskAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 险种代码表的业务处理: 每个方法打开自己的REINS连接, 调用BLPrpDriskAction后关闭
 */
public class BLPrpDriskFacade {

    /**
     * 按险种代码查询险种, 没有时返回null
     */
    public PrpDriskDto findByPrimaryKey(String riskCode) throws Exception {
        DBManager dbManager = new DBManager();
        PrpDriskDto result = null;
        try {
            // If open or the lookup throws, result is never returned; the finally still closes the
            // connection before the exception leaves.
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            result = new BLPrpDriskAction().findByPrimaryKey(dbManager, riskCode);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 按条件查询险种
     */
    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        Collection result = null;
        try {
            // conditions is forwarded unchanged; any handling of blank or null text happens in the
            // action.
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            result = new BLPrpDriskAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
        return result;
    }
}
