/*
 * Passes the DBManager through to DBFhRetenBase and adds no queries, so every operation comes from
 * that base class.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhReten extends DBFhRetenBase {
    private static Logger log = Logger.getLogger(DBFhReten.class.getName());

    public DBFhReten(DBManager dbManager) {
        super(dbManager);
    }
}
