/*
 * Gives DBFhRetenCollateBase its DBManager and nothing more; all data access for this type lives
 * in the base class.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhRetenCollate extends DBFhRetenCollateBase {
    private static Logger logger = Logger.getLogger(DBFhRetenCollate.class);
    public DBFhRetenCollate(DBManager dbManager) {
        super(dbManager);
    }
}
