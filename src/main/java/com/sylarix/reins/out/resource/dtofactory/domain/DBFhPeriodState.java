/*
 * A subclass of DBFhPeriodStateBase that adds nothing beyond a constructor passing the DBManager
 * up.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhPeriodState extends DBFhPeriodStateBase
{

    private static Logger logger = Logger.getLogger(DBFhPeriodState.class);

    public DBFhPeriodState(DBManager dbm)
    {
        super(dbm);
    }

}
