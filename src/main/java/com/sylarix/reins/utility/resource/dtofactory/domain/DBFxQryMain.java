/*
 * Adds nothing to DBFxQryMainBase; it only passes its DBManager to the base constructor.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFxQryMain extends DBFxQryMainBase {
	private static Logger logger = Logger.getLogger(DBFxQryMain.class);

	public DBFxQryMain(DBManager dBManager) {
		super(dBManager);
	}
}
