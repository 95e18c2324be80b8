/*
 * Passes the DBManager to DBAccNumOrderBase and adds no behaviour, so every operation comes from
 * that base.
 */
package com.sylarix.reins.account.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBAccNumOrder extends DBAccNumOrderBase {

	private static Logger logger = Logger.getLogger(DBAccNumOrder.class);

	public DBAccNumOrder(DBManager dbManager) {
		super(dbManager);
	}
}
