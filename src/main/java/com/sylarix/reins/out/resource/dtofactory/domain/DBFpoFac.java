/*
 * Adds no behavior to DBFpoFacBase; the constructor passes the manager through to the base class
 * unchanged.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFpoFac extends DBFpoFacBase {

	private static Logger log = Logger.getLogger(DBFpoFac.class.getName());

	public DBFpoFac(DBManager aDBManager) {
		super(aDBManager);
	}

}
