/*
 * Adds no behaviour to DBFhxPayRateInfoBase. It passes the given DBManager to the base
 * constructor, so every database operation comes from the base class.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * This class instance is to encapsulate the operation to the DataBase.
 * <=============================================================>
 * <p>数据库操作</p>
 */
public class DBFhxPayRateInfo extends DBFhxPayRateInfoBase {

    private static Logger logger = Logger.getLogger(DBFhxPayRateInfo.class);

    public DBFhxPayRateInfo(DBManager dbManager) {
        super(dbManager);
    }
}
