/*
 * Binds DBFhXAdjustCalRiskBase to a given DBManager; every data-access method comes from the base
 * class, as nothing is added or overridden.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhXAdjustCalRisk extends DBFhXAdjustCalRiskBase {

    private static Logger logger = Logger.getLogger(DBFhXAdjustCalRisk.class);

    public DBFhXAdjustCalRisk(DBManager dbManager) {
        super(dbManager);
    }
}
