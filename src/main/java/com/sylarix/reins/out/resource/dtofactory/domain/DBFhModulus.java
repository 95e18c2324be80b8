/*
 * Subclass of DBFhModulusBase that only passes the DBManager to its parent and holds its own
 * logger.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhModulus extends DBFhModulusBase {

    private static Logger logger = Logger.getLogger(DBFhModulus.class);

    public DBFhModulus(DBManager dbmanager) {
        super(dbmanager);
    }

}
