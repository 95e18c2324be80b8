/*
 * Passes the caller's DBManager to DBFhTreatyCleanDateBase and adds no queries, so all behaviour
 * comes from that base.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhTreatyCleanDate extends DBFhTreatyCleanDateBase {
	
	//日志类
	private static Logger logger = Logger.getLogger(DBFhTreatyCleanDate.class);

	public DBFhTreatyCleanDate(DBManager tDBManager) {
		super(tDBManager);
	}
}
