/*
 * Thin subclass that passes its DBManager to DBFprEndorBase and adds only its own logger.
 */
package com.sylarix.reins.legal.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFprEndor extends DBFprEndorBase {
	private static Logger log = Logger.getLogger(DBFprEndor.class.getName());

	public DBFprEndor(DBManager db) {
		super(db);
	}
}
