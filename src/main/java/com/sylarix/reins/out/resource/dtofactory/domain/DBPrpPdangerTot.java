/*
 * Subclass of DBPrpPdangerTotBase that only passes the DBManager up to it and adds no behaviour.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpPdangerTot extends DBPrpPdangerTotBase {

	private static Logger logger = Logger.getLogger(DBPrpPdangerTot.class);

	public DBPrpPdangerTot(DBManager dbManager) {
		super(dbManager);
	}

}
