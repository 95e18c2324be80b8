/*
 * Adds no operations of its own to DBFlrTotalNoPayBase; the constructor only passes the given
 * DBManager up, so every inherited operation runs on it.
 */
package com.sylarix.reins.legal.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 说明：
 * <p/>
 * FlrTotalNoPay 数据访问类，继承 DBFlrTotalNoPayBase 的全部操作。
 */
public class DBFlrTotalNoPay extends DBFlrTotalNoPayBase {
    private static Logger log = Logger.getLogger(DBFlrTotalNoPay.class.getName());

    public DBFlrTotalNoPay(DBManager dbManager) {
        super(dbManager);
    }
}
