/*
 * Subclass of DBPrpLdangerCoinsBase that adds no members of its own, handing the DBManager to the
 * superclass constructor.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpLdangerCoins extends DBPrpLdangerCoinsBase {

	private static Logger logger = Logger.getLogger(DBPrpLdangerCoins.class);

	/**
	 * 构造子
	 */
	public DBPrpLdangerCoins(DBManager dbManager) {
		super(dbManager);
	}

}
