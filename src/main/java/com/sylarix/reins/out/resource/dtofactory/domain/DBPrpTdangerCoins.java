/*
 * Adds no behaviour to DBPrpTdangerCoinsBase: its constructor only hands the given DBManager to
 * the base class, which runs every PrpTdangerCoins operation.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpTdangerCoins extends DBPrpTdangerCoinsBase {
	private static Logger logger = Logger.getLogger(DBPrpTdangerCoins.class);

	public DBPrpTdangerCoins(DBManager dBManager) {
		super(dBManager);
	}
}
