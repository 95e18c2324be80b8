/*
 * Builds on DBFpoShareBase with the given DBManager, adding only a class logger.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFpoShare extends DBFpoShareBase {
    private static Logger log = Logger.getLogger(DBFpoShare.class.getName());

    public DBFpoShare(DBManager dbManager) {
        super(dbManager);
    }
}
