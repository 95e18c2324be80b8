/*
 * Hands a DBManager to the inherited DBFzTtyRlistBase behaviour through its constructor, adding
 * only its own class logger.
 */
package com.sylarix.reins.common.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFzTtyRlist extends DBFzTtyRlistBase {
	
	private static Logger log = Logger.getLogger(DBFzTtyRlist.class.getName());	
	
	public DBFzTtyRlist(DBManager dbManager) {
		super(dbManager);
	}
}
