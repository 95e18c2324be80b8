/*
 * Passes the caller's DBManager straight to the DBFhStatiTypeBase constructor and adds no
 * behaviour of its own.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>ClassName: DBFhStatiType </p>
 * <p>Description: DBFhStatiType 及其DTOSet的类文件 DataBase layer</p>
 */
public class DBFhStatiType extends DBFhStatiTypeBase {
	private static Logger log = Logger.getLogger(DBFhStatiType.class.getName());
	public DBFhStatiType(DBManager tDBManager) {
		super(tDBManager);
	}
}
