/*
 * Looks up a single PrpDcurrency record by currency code through DBPrpDcurrency, for callers that
 * already hold an open DBManager.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDcurrencyDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDcurrency;
import com.sylarix.sysframework.reference.DBManager;

/**
 * PrpDcurrency的业务逻辑基类: 每个方法都在调用者的DBManager上新建DBPrpDcurrency, 不开启、提交或关闭连接
 */
public class BLPrpDcurrencyActionBase {
    public BLPrpDcurrencyActionBase() {
    }

    /**
     * Returns whatever DBPrpDcurrency.findByPrimaryKey yields for currencyCode; opening and
     * closing the DBManager is the caller's job.
     */
    public PrpDcurrencyDto findByPrimaryKey(DBManager dBManager, String currencyCode) throws Exception {
        DBPrpDcurrency dbPrpDcurrency = new DBPrpDcurrency(dBManager);
        return dbPrpDcurrency.findByPrimaryKey(currencyCode);
    }
}
