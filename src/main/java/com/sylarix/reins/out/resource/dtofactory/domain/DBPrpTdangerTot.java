/*
 * Subclass of DBPrpTdangerTotBase that only adds its own logger and a constructor passing the
 * DBManager up.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpTdangerTot extends DBPrpTdangerTotBase {
	private static Logger logger = Logger.getLogger(DBPrpTdangerTot.class);

	public DBPrpTdangerTot(DBManager dbMgr) {
		super(dbMgr);
	}
}
