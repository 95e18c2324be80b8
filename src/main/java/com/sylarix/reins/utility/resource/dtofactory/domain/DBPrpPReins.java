/*
 * Adds nothing to DBPrpPReinsBase beyond a constructor that passes the DBManager up, so every
 * table operation comes from the base class.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpPReins extends DBPrpPReinsBase {

	private static Logger logger = Logger.getLogger(DBPrpPReins.class);

	public DBPrpPReins(DBManager dbManager) {

		super(dbManager);
	}
}
