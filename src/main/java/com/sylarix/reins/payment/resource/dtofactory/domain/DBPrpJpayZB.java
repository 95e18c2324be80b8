/*
 * Builds a PrpJpayZB data-access object from a DBManager, passing it straight to the parent class.
 * No behavior is added or overridden.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>File Name: DBPrpJpayZB.java</p>
 * <p>Title: 子对象PrpJpayZB类</p>
 * <p>Description: 子对象PrpJpayZB类</p>
 */
public class DBPrpJpayZB extends DBPrpJpayZBBase {

    private static Logger logger = Logger.getLogger(DBPrpJpayZB.class);

    /**
     * 构造函数
     * @param dbManager
     */
    public DBPrpJpayZB(DBManager dbManager) {
        super(dbManager);
    }

}
