/*
 * Database access class for the 账单基础表 table that hands its DBManager to DBFzTreatyAccBase and adds
 * only a logger.
 */
package com.sylarix.reins.clean.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 账单基础表 class.
 */
public class DBFzTreatyAcc extends DBFzTreatyAccBase {
    private static Logger logger = Logger.getLogger(DBFzTreatyAcc.class);
    
    public DBFzTreatyAcc(DBManager aManager) {
        super(aManager);
    }
}
