/*
 * Passes the given DBManager to the DBPrpJCPreinsFeeBase constructor and adds nothing, so every
 * table operation comes from that base.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

/**
 * DBPrpJCPreinsFee的数据访问对象，继承DBPrpJCPreinsFeeBase的全部操作。
 */
public class DBPrpJCPreinsFee extends DBPrpJCPreinsFeeBase {

    public DBPrpJCPreinsFee(DBManager dbManager) {
        super(dbManager);
    }
}
