/*
 * Inherits all its data access from DBFliPersonLossBase and adds no methods; its constructor only
 * passes the given DBManager up.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Title: 再保人员伤亡记录数据表类</p>
 *
 */


public class DBFliPersonLoss extends DBFliPersonLossBase
{

    private static Logger log = Logger
            .getLogger(DBFliPersonLoss.class.getName());

    public DBFliPersonLoss(DBManager dbManager)
    {
        super(dbManager);
    }

}
