/*
 * Binds the FhSectionReins access methods inherited from DBFhSectionReinsBase to the DBManager
 * passed to the constructor.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhSectionReins extends DBFhSectionReinsBase {
    private static Logger logger = Logger.getLogger(DBFhSectionReins.class);

    public DBFhSectionReins(DBManager dbManager) {
        super(dbManager);
    }
}
