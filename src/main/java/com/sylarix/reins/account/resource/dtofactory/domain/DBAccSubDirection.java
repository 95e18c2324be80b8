/*
 * Extends DBAccSubDirectionBase without overriding anything, passing the DBManager straight to its
 * constructor and keeping its own logger.
 */
package com.sylarix.reins.account.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBAccSubDirection extends DBAccSubDirectionBase {

    private static Logger logger = Logger.getLogger(DBAccSubDirection.class);

    public DBAccSubDirection(DBManager dbm) {
        super(dbm);
    }

}
