/*
 * A subclass of DBFreportTableBase that only passes the DBManager to the superclass; all data
 * access is inherited.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFreportTable extends DBFreportTableBase {

	// 日志管理器
	private static Logger logger = Logger.getLogger(DBFreportTable.class);

	public DBFreportTable(DBManager dbManager) {
		super(dbManager);

	}
}
