/*
 * Adds nothing to DBFloRetotBase except a logger and a constructor that passes the DBManager to
 * the base.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFloRetot extends DBFloRetotBase{
	private static Logger logger = Logger.getLogger(DBFloRetot.class);
	public DBFloRetot(DBManager dbManager) {
		super(dbManager);
	}

}
