/*
 * Concrete data-access class that passes its DBManager to DBFzTreatyPortFolioBase and adds no
 * behaviour of its own.
 */
package com.sylarix.reins.clean.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFzTreatyPortFolio extends DBFzTreatyPortFolioBase {
	private static Logger logger = Logger.getLogger(DBFzTreatyPortFolio.class);

	public DBFzTreatyPortFolio(DBManager dbManager) {
		super(dbManager);
	}

}
