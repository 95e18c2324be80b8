/*
 * Adds no queries of its own. It only passes the DBManager to DBPrpLreinsShareBase and declares a
 * class logger.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpLreinsShare extends DBPrpLreinsShareBase{

	private static Logger logger = Logger.getLogger(DBPrpLreinsShare.class);
	
	public DBPrpLreinsShare(DBManager dbManager) {
		super(dbManager);
	}
	

}
