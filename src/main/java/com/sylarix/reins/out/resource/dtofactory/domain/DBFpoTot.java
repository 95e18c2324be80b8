/*
 * Builds on DBFpoTotBase with the given DBManager, adding only a class logger.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFpoTot extends DBFpoTotBase {
    private static Logger log = Logger.getLogger(DBFpoTot.class.getName());

    public DBFpoTot(DBManager dbManager) {
        super(dbManager);
    }
}
