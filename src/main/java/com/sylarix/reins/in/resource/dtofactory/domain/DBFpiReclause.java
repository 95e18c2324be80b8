/*
 * Subclass of DBFpiReclauseBase that adds no behaviour; its constructor only forwards the
 * DBManager to the base class.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFpiReclause extends DBFpiReclauseBase {
	private static Logger log = Logger.getLogger(DBFpiReclause.class.getName());

	public DBFpiReclause(DBManager dbManager) {
		super(dbManager);
	}

}
