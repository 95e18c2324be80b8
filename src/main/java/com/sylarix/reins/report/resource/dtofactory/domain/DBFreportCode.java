/*
 * Binds a DBManager into DBFreportCodeBase through its constructor, adding nothing else beyond its
 * own class logger.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class  DBFreportCode extends DBFreportCodeBase {
	private  static Logger logger = Logger.getLogger(DBFreportCode.class);

	public DBFreportCode(DBManager dbManager) {
		super(dbManager);
	}
}
