/*
 * Serves currency lookups by code, opening a connection on the sysconst.REINS_JNDI data source,
 * delegating to BLPrpDcurrencyAction and closing in finally, with no transaction.
 */
package com.sylarix.reins.function.insutil.bl.facade;

import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcurrencyAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcurrencyDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 币别代码表的业务处理: 每个方法打开自己的REINS连接, 调用BLPrpDcurrencyAction后关闭
 */
public class BLPrpDcurrencyFacade {

    /**
     * 按币别代码查询币别, 没有时返回null
     */
    public PrpDcurrencyDto findByPrimaryKey(String currencyCode) throws Exception {
        DBManager dbManager = new DBManager();
        PrpDcurrencyDto result = null;
        try {
            // Open is inside the try, so close still runs if open or the lookup throws, and that
            // exception reaches the caller.
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            result = new BLPrpDcurrencyAction().findByPrimaryKey(dbManager, currencyCode);
        } finally {
            dbManager.close();
        }
        return result;
    }
}
