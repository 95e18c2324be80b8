/*
 * Adds nothing of its own and only passes the shared DBManager to DBFhKindBase's constructor.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhKind extends DBFhKindBase {

	private static Logger log = Logger.getLogger(DBFhKind.class.getName());

	public DBFhKind(DBManager dbManager) {
		super(dbManager);
	}

}
