/*
 * Adds no methods to DBFhXEventClaimBase, only a constructor that passes the DBManager up to it.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhXEventClaim extends DBFhXEventClaimBase {
    private static Logger logger = Logger.getLogger(DBFhXEventClaim.class);

    public DBFhXEventClaim(DBManager cDBManager) {
        super(cDBManager);
    }
}
