/*
 * Instantiable subclass of DBFhInterestBase that only hands the given DBManager to the base
 * constructor and adds no operations.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhInterest extends DBFhInterestBase {
	private static Logger log = Logger.getLogger(DBFhInterest.class.getName());

	public DBFhInterest(DBManager aDBManager) {
		super(aDBManager);
	}

}
