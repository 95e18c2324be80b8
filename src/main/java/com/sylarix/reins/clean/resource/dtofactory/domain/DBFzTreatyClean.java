/*
 * Extends DBFzTreatyCleanBase without adding behaviour: its only constructor hands the caller's
 * DBManager to the parent, so every operation comes from the base class.
 */
package com.sylarix.reins.clean.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFzTreatyClean extends DBFzTreatyCleanBase {
	
	private static Logger logger = Logger.getLogger(DBFzTreatyClean.class);
	
    /**
     * Constructor, use an existing database manager. Useful during transactions.
     */
    public DBFzTreatyClean(DBManager manager) {
        super(manager);
    }

}
