/*
 * Builds a PrpJpayMainZB data-access object from a DBManager, passing it straight to the parent
 * class. No behavior is added or overridden.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>File Name: DBPrpJpayMainZB.java</p>
 * <p>Title: 子对象PrpJpayMainZB类</p>
 * <p>Description: 子对象PrpJpayMainZB类</p>
 */
public class DBPrpJpayMainZB extends DBPrpJpayMainZBBase {

    private static Logger logger = Logger.getLogger(DBPrpJpayMainZB.class);

    /**
     * 构造函数
     * @param dbManager
     */
    public DBPrpJpayMainZB(DBManager dbManager) {
        super(dbManager);
    }

}
