/*
 * Subclass of DBFliRetotBase that adds nothing; its constructor only forwards the DBManager to the
 * base class.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFliRetot extends DBFliRetotBase{
	private static Logger log = Logger.getLogger(DBFliRetot.class.getName());

	public DBFliRetot(DBManager dbManager) {
		super(dbManager);
	}

}
