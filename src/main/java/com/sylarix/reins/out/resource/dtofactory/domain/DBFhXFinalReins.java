/*
 * Subclass of DBFhXFinalReinsBase that only forwards the DBManager to the base constructor and
 * keeps its own logger.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhXFinalReins extends DBFhXFinalReinsBase {
    private static Logger logger = Logger.getLogger(DBFhXFinalReins.class);

    public DBFhXFinalReins(DBManager dbManager) {
        super(dbManager);
    }
}
