/*
 * Binds the caller's DBManager to DBFhXAdjustBase through its constructor and defines no further
 * methods, so every operation is inherited.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>ClassName: DBFhXAdjust </p>
 * <p>Description: DBFhXAdjust 及其DTOSet的类文件 DataBase layer</p>
 */
public class DBFhXAdjust extends DBFhXAdjustBase {
	private static Logger logger = Logger.getLogger(DBFhXAdjust.class);
	public DBFhXAdjust(DBManager tDBManager) {
		super(tDBManager);
	}
}
