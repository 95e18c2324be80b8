/*
 * Adds nothing to DBFliChargeBase except a constructor that passes the given DBManager up, so
 * every FliCharge operation is the inherited one.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Title: 再保分保费用数据交换表类 </p>
 */


public class DBFliCharge extends DBFliChargeBase
{
    private static Logger log = Logger
            .getLogger(DBFliCharge.class.getName());

    public DBFliCharge(DBManager dbManager)
    {
        super(dbManager);
    }
}
