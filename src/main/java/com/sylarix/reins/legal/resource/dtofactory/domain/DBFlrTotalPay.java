/*
 * Subclass of DBFlrTotalPayBase that only passes the given DBManager to the parent constructor;
 * all data access comes from the parent class.
 */
package com.sylarix.reins.legal.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 注释: 预提赔款表
 */

public class DBFlrTotalPay extends DBFlrTotalPayBase {

    private static Logger log = Logger.getLogger(DBFlrTotalPay.class.getName());

    public DBFlrTotalPay(DBManager dbManager) {
        super(dbManager);
    }
}
