/*
 * Passes the given DBManager to the DBPrpJPayZbExtHisBase constructor and adds nothing, so every
 * operation comes from that base.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

/**
 * DBPrpJPayZbExtHis的数据访问对象，继承DBPrpJPayZbExtHisBase的全部操作。
 */
public class DBPrpJPayZbExtHis extends DBPrpJPayZbExtHisBase {

    public DBPrpJPayZbExtHis(DBManager dbManager) {
        super(dbManager);
    }
}
