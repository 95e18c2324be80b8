/*
 * Passes the DBManager to DBAccMonthTraceBase and inherits its insert, update, delete and query
 * methods without changing them.
 */
package com.sylarix.reins.account.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBAccMonthTrace extends DBAccMonthTraceBase {

	private static Logger logger = Logger.getLogger(DBAccMonthTrace.class);

	public DBAccMonthTrace(DBManager dbManager) {
		super(dbManager);
	}
}
