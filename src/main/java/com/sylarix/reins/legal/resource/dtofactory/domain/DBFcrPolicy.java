/*
 * Concrete FcrPolicy data-access class, adding no behaviour: every insert, update, delete and
 * query it offers comes unchanged from DBFcrPolicyBase.
 */
package com.sylarix.reins.legal.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFcrPolicy extends DBFcrPolicyBase {
	private static Logger log = Logger.getLogger(DBFcrPolicy.class.getName());

	public DBFcrPolicy(DBManager dbManager) {
		super(dbManager);
	}

}
