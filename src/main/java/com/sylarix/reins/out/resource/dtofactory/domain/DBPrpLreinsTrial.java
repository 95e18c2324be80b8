/*
 * Adds no queries of its own. It only passes the DBManager to DBPrpLreinsTrialBase and declares a
 * class logger.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpLreinsTrial extends DBPrpLreinsTrialBase{

	private static Logger logger = Logger.getLogger(DBPrpLreinsTrial.class);
	
	public DBPrpLreinsTrial(DBManager dbManager) {
		super(dbManager);
	}

}
