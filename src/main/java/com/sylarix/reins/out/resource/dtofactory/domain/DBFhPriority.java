/*
 * Adds nothing to DBFhPriorityBase beyond a constructor that passes it the DBManager, so all data
 * access comes from the base class.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhPriority extends DBFhPriorityBase {
    private static Logger logger = Logger.getLogger(DBFhPriority.class);

    public DBFhPriority(DBManager dbManager) {
        super(dbManager);

    }
}
