/*
 * Exposes DBFreportSRSConditionBase through a constructor that passes the DBManager straight to
 * it, adding no data access of its own.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFreportSRSCondition extends DBFreportSRSConditionBase
{
    /**
     * 日志类Logger
     */
    private static Logger logger = Logger.getLogger(DBFreportSRSCondition.class);

    /**
     * 构造函数
     */
    public DBFreportSRSCondition(DBManager dbManager)
    {
        super(dbManager);
    }
}
