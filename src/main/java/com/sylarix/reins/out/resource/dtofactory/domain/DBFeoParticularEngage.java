/*
 * Hands the caller's DBManager straight to DBFeoParticularEngageBase and adds no behavior, so
 * everything it offers is inherited.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Description: 巨灾再保险明细表访问控制逻辑类</p>
 */
public class DBFeoParticularEngage extends DBFeoParticularEngageBase {
    private static Logger logger = Logger.getLogger(DBFeoParticularEngage.class);

    public DBFeoParticularEngage(DBManager dbManager) {
        super(dbManager);
    }
}
