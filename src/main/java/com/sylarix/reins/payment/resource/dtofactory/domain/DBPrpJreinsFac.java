/*
 * Builds a DBPrpJreinsFac data-access object from a DBManager, passing it straight to the parent
 * class. No behavior is added or overridden.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 *<p>File Name: DBPrpJreinsFac.java</p>
 *<p>Title: 分出数据处理对象DBPrpJreinsFac类</p>
 *<p>Flag: 系统生成，如需修改请覆盖本类</p>
 */

public class DBPrpJreinsFac extends DBPrpJreinsFacBase{

    private static Logger logger = Logger.getLogger(DBPrpJreinsFac.class);

    /**
     * 构造函数
     * @param dbManager
     */
    public DBPrpJreinsFac(DBManager dbManager) {
        super(dbManager);
    }

}
