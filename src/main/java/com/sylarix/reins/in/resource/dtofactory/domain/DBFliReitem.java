/*
 * A concrete DBFliReitem that passes its DBManager straight to DBFliReitemBase and adds no
 * operations of its own.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFliReitem  extends DBFliReitemBase {
	
	private static Logger log = Logger.getLogger(DBFliReitem.class.getName());

	public DBFliReitem(DBManager dbManager) {
		super(dbManager);
	}

}
