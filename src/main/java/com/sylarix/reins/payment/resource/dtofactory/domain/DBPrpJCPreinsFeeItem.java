/*
 * Passes the given DBManager to the DBPrpJCPreinsFeeItemBase constructor and adds nothing, so all
 * of its operations are inherited.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

/**
 * DBPrpJCPreinsFeeItem的数据访问对象，继承DBPrpJCPreinsFeeItemBase的全部操作。
 */
public class DBPrpJCPreinsFeeItem extends DBPrpJCPreinsFeeItemBase {

    public DBPrpJCPreinsFeeItem(DBManager dbManager) {
        super(dbManager);
    }
}
