/*
 * Concrete FcrTotalPolicy data-access class that passes its DBManager to DBFcrTotalPolicyBase and
 * inherits that class's methods without change.
 */
package com.sylarix.reins.legal.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFcrTotalPolicy extends DBFcrTotalPolicyBase {
	private static Logger log = Logger.getLogger(DBFcrTotalPolicy.class
			.getName());

	public DBFcrTotalPolicy(DBManager dbManager) {
		super(dbManager);
	}

}
