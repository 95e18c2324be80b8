/*
 * Subclass that only forwards its DBManager to DBFlrPayBase's constructor and declares its own
 * static logger.
 */
package com.sylarix.reins.legal.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFlrPay extends DBFlrPayBase
{
    private static Logger log = Logger.getLogger(DBFlrPay.class.getName());

    public DBFlrPay(DBManager dbManager)
    {
        super(dbManager);
    }

}
