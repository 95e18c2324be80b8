/*
 * Gives DBFreportConfigBase a constructor that passes the DBManager to the base class, adding no
 * behaviour of its own.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFreportConfig extends DBFreportConfigBase {
	private static Logger logger = Logger.getLogger(DBFreportConfig.class);

	public DBFreportConfig(DBManager dbManager) {
		super(dbManager);
	}
}
