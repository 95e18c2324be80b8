/*
 * Subclass of DBFcoTotBase whose constructor only hands the DBManager to the parent; it also
 * declares its own class-specific logger.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFcoTot extends DBFcoTotBase {
    private static Logger log = Logger.getLogger(DBFcoTot.class.getName());

    public DBFcoTot(DBManager dbm) {
        super(dbm);
    }
}
