/*
 * Binds DBFhXAdjustCalBase to a given DBManager; every data-access method comes from the base
 * class, as nothing is added or overridden.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 超赔再保调整率表
 */
public class DBFhXAdjustCal extends DBFhXAdjustCalBase {

    private static Logger logger = Logger.getLogger(DBFhXAdjustCal.class);

    public DBFhXAdjustCal(DBManager dbManager) {
        super(dbManager);
    }
}
