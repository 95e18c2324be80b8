/*
 * Carries DBFzCancelBase's behaviour under this name; the constructor passes the DBManager to the
 * base class.
 */
package com.sylarix.reins.common.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFzCancel extends DBFzCancelBase {

    /**
     * 构造函数
     * @param dbManager DBManager
     */
    public DBFzCancel(DBManager dbManager) {
        super(dbManager);
    }

    private static Logger log = Logger.getLogger(DBFzCancel.class.getName());

}
