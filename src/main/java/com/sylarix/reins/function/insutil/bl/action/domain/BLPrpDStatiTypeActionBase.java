/*
 * Reads PrpDStatiType rows without paging through a DBPrpDStatiType bound to the caller's
 * DBManager, leaving the connection and transaction to the caller.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDStatiType;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * PrpDStatiType的业务逻辑基类: 每个方法都在调用者的DBManager上新建DBPrpDStatiType, 不开启、提交或关闭连接
 */
public class BLPrpDStatiTypeActionBase {
    public BLPrpDStatiTypeActionBase() {
    }

    /**
     * 不分页查询; 空条件作为"1=1"查询全部记录
     */
    public Collection findByConditions(DBManager dBManager, String conditions) throws Exception {
        DBPrpDStatiType dbPrpDStatiType = new DBPrpDStatiType(dBManager);
        // A blank condition would leave nothing after Where, so 1=1 stands in to match every row;
        // a null conditions throws on trim.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        return dbPrpDStatiType.findByConditions(conditions, 0, 0);
    }
}
