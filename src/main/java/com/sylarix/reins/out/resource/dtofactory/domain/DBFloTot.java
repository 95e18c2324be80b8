/*
 * Exposes the FloTot table access inherited from DBFloTotBase, passing the given DBManager
 * straight to the parent constructor.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/** DB access to table: FloTot */
public class DBFloTot extends DBFloTotBase {

	private static Logger log = Logger.getLogger(DBFloTot.class.getName());

	public DBFloTot(DBManager db) {
		super(db);
	}
}
