/*
 * Inherits every read and write on FeoParticularTot from DBFeoParticularTotBase unchanged, handing
 * it the DBManager.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFeoParticularTot extends DBFeoParticularTotBase{
	private static Logger logger = Logger.getLogger(DBFeoParticularTot.class);
	public DBFeoParticularTot(DBManager dbManager) {
		super(dbManager);
	}
}
