/*
 * Supplies only a constructor that passes the DBManager on to DBFxQryJoinBase, inheriting all of
 * its behaviour.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFxQryJoin extends DBFxQryJoinBase {
    private static Logger logger = Logger.getLogger(DBFxQryJoin.class);

    /**
     * constructor
     * @param dbManager DBManager
     */
    public DBFxQryJoin(DBManager dbManager) {
        super(dbManager);
    }

}
