/*
 * A concrete subclass of DBAccSubVoucherBase that only forwards the DBManager to the base
 * constructor and adds no methods of its own.
 */
package com.sylarix.reins.account.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBAccSubVoucher extends DBAccSubVoucherBase {
    private static Logger logger = Logger.getLogger(DBAccSubVoucher.class);

    /**
     * 构造函数，传入数据库链接
     * @param dbManager 数据库管理类
     */
    public DBAccSubVoucher(DBManager dbManager) {
        super(dbManager);
    }
}
