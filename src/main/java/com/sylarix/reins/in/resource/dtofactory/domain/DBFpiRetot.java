/*
 * Binds access to the FpiRetot table to a caller's DBManager by handing the manager to
 * DBFpiRetotBase; it adds no methods of its own.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/** The class accesses one or more tables in the database directly.
 *  @Database table name: FpiRetot
 *  @Database table comment: 初始临分跟单信息
 */
public class DBFpiRetot extends DBFpiRetotBase {
	private static Logger log = Logger.getLogger(DBFpiRetot.class.getName());
	public DBFpiRetot(DBManager tDBManager) {
		super(tDBManager);
	}
}
