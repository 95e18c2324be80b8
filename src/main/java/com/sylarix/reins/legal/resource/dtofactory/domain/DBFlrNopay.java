/*
 * Adds nothing to DBFlrNopayBase; it only hands the caller's DBManager to the base constructor.
 */
package com.sylarix.reins.legal.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

/**
 * DBFlrNopay的数据访问对象，继承DBFlrNopayBase的全部操作。
 */
public class DBFlrNopay extends DBFlrNopayBase {

    public DBFlrNopay(DBManager dbManager) {
        super(dbManager);
    }
}
