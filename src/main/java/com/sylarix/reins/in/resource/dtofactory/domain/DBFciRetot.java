/*
 * Uses DBFciRetotBase's FciRetot table access unchanged, adding only a constructor that passes the
 * DBManager on.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 数据库层 - FciRetot (分保单统计)表
 *
 */
public class DBFciRetot extends DBFciRetotBase {
    private static Logger log = Logger.getLogger(DBFciRetot.class.getName());

    public DBFciRetot(DBManager db) {
        super(db);
    }

}
