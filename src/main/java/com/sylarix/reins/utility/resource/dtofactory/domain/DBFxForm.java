/*
 * Only passes the connection manager to DBFxFormBase; every database operation it offers comes
 * from that base class.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFxForm extends DBFxFormBase {
    //Logger
    private static Logger logger = Logger.getLogger(DBFxForm.class);
    /**
     * 构造函数。
     * @param pManager DBManager 数据库连接管理器。
     */
    public DBFxForm(DBManager pManager) {
        super(pManager);
    }
}
