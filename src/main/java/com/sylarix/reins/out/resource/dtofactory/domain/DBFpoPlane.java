/*
 * Ties the table access inherited from DBFpoPlaneBase to a DBManager supplied at construction,
 * adding no queries of its own.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFpoPlane extends DBFpoPlaneBase {
	private static Logger log = Logger.getLogger(DBFpoPlane.class.getName());
	
    public DBFpoPlane(DBManager dbManager) {
        super(dbManager);
    }

}
