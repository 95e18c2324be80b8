/*
 * Subclass of DBFxQryWhereBase that only forwards its DBManager to the base constructor and
 * declares no operations itself.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFxQryWhere extends DBFxQryWhereBase {
	private static Logger logger = Logger.getLogger(DBFxQryWhere.class);

	public DBFxQryWhere(DBManager dBManager) {
		super(dBManager);
	}
}
