/*
 * Subclass of DBFeoReinsWflogBase that adds no behaviour; its constructor only passes the
 * DBManager on to the base class.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFeoReinsWflog extends DBFeoReinsWflogBase {
	private static Logger logger = Logger
			.getLogger(DBFeoReinsWflog.class);

	public DBFeoReinsWflog(DBManager dbManager) {
		super(dbManager);
	}

}
