/*
 * Builds on DBPrpReinsNotionBase for a given DBManager, taking all its data access from that base
 * class without adding methods.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpReinsNotion extends DBPrpReinsNotionBase {

	private static Logger logger = Logger.getLogger(DBPrpReinsNotion.class);
	
	public DBPrpReinsNotion(DBManager dbManager) {
		super(dbManager);
	}
}
