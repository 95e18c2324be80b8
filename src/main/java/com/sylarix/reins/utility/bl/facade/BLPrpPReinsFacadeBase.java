/*
 * Each call opens its own connection to the data source named by sysconst.REINS_JNDI, hands it to
 * BLPrpPReinsAction for the lookup or count, and closes it in finally. Both methods only read, so
 * neither starts a transaction.
 */
package com.sylarix.reins.utility.bl.facade;

import com.sylarix.reins.utility.bl.action.domain.BLPrpPReinsAction;
import com.sylarix.reins.utility.dto.domain.PrpPReinsDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 * PrpPReins再保人批改的业务处理基类: 每个方法打开自己的REINS连接, 写操作在一个事务中
 */
public class BLPrpPReinsFacadeBase {
    public BLPrpPReinsFacadeBase() {
    }

    /**
     * 按主键查询, 没有时返回null
     */
    public PrpPReinsDto findByPrimaryKey(String reinsCode, int serialNo) throws Exception {
        DBManager dbManager = new DBManager();
        PrpPReinsDto result = null;
        try {
            // If open throws, the finally block still calls close and the exception propagates to
            // the caller.
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            result = new BLPrpPReinsAction().findByPrimaryKey(dbManager, reinsCode, serialNo);
        } finally {
            dbManager.close();
        }
        return result;
    }

    /**
     * 按条件查询记录数
     */
    public int getCount(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        int result = 0;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // A failed query throws instead of returning, so the initial 0 is never mistaken for
            // an empty result.
            result = new BLPrpPReinsAction().getCount(dbManager, conditions);
        } finally {
            dbManager.close();
        }
        return result;
    }
}
