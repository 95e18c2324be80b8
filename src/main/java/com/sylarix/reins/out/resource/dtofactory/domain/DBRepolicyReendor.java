/*
 * Subclass of DBRepolicyReendorBase that passes its DBManager to the base constructor and adds no
 * operations of its own.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Title: DBRepolicyReendor.java</p>
 *
 */
public class DBRepolicyReendor extends DBRepolicyReendorBase {

	private static Logger logger = Logger.getLogger(DBRepolicyReendor.class);

	public DBRepolicyReendor(DBManager dbManager) {
		super(dbManager);
	}
}
