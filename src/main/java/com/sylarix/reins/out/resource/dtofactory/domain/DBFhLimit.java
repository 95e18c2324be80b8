/*
 * Subclass of DBFhLimitBase that only forwards the given DBManager to the base constructor and
 * keeps its own class logger.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhLimit extends DBFhLimitBase {
    private static Logger logger = Logger.getLogger(DBFhLimit.class);

    public DBFhLimit(DBManager aDBManager) {
        super(aDBManager);
    }

}
