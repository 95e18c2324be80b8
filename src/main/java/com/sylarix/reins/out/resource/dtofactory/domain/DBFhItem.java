/*
 * Instantiable subclass of DBFhItemBase that only passes its DBManager to the base constructor and
 * adds no operations.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhItem extends DBFhItemBase {

	private static Logger logger = Logger.getLogger(DBFhItem.class);

	public DBFhItem(DBManager tDBManager) {
		super(tDBManager);
	}

}
