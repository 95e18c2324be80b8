/*
 * Adds no table logic of its own; it passes the shared DBManager to DBFloAbstractBase, whose
 * methods do the work.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFloAbstract extends DBFloAbstractBase {
	private static Logger log = Logger.getLogger(DBFloAbstract.class.getName());
/**
* Constructor
*/
	public DBFloAbstract(DBManager dbManager) {
        super(dbManager);
    }
}
