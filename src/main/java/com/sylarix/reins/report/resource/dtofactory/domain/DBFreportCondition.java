/*
 * Passes the DBManager straight to DBFreportConditionBase's constructor; beyond its own class
 * logger it adds no behaviour of its own.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class  DBFreportCondition extends DBFreportConditionBase {
	private  static Logger logger = Logger.getLogger(DBFreportCondition.class);

	public DBFreportCondition(DBManager dbManager) {
		super(dbManager);
	}
}
