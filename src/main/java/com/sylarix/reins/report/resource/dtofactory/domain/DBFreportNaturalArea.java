/*
 * Inherits all table access from DBFreportNaturalAreaBase, adding only a constructor that passes
 * the DBManager through.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFreportNaturalArea extends DBFreportNaturalAreaBase {
	private static Logger logger = Logger.getLogger(DBFreportNaturalArea.class);
	public DBFreportNaturalArea(DBManager dbManager) {
		super(dbManager);
	}
}
