/*
 * Adds nothing to DBPrpdreinstaxpatinfoBase beyond a constructor that passes the DBManager up, so
 * every table operation comes from the base class.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpdreinstaxpatinfo extends DBPrpdreinstaxpatinfoBase {
	private static Logger logger = Logger
			.getLogger(DBPrpdreinstaxpatinfo.class);

	public DBPrpdreinstaxpatinfo(DBManager dbManager) {

		super(dbManager);
	}

}
