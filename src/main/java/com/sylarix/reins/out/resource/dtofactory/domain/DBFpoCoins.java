/*
 * Adds nothing to the FpoCoins operations inherited from DBFpoCoinsBase; its constructor only
 * hands the manager to the base class.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFpoCoins extends DBFpoCoinsBase {

	private static Logger log = Logger.getLogger(DBFpoCoins.class.getName());

	public DBFpoCoins(DBManager aDBManager) {
		super(aDBManager);
	}

}
