/*
 * Builds on DBPrpReinsVerifyBase for a given DBManager, taking all its data access from that base
 * class without adding methods.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpReinsVerify extends DBPrpReinsVerifyBase {

	private static Logger logger = Logger.getLogger(DBPrpReinsVerify.class);
	
	public DBPrpReinsVerify(DBManager dbManager) {
		super(dbManager);
	}
}
