/*
 * Gives FhCommRate table access its own class name, inheriting every operation from
 * DBFhCommRateBase and passing its DBManager through unchanged.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Description:分红业务佣金比例数据表:FhCommRate's DB Out Factory Class</p>
 */
public class DBFhCommRate extends DBFhCommRateBase {
	private static Logger logger = Logger.getLogger(DBFhCommRate.class);
	public DBFhCommRate(DBManager dbManager) {
		super(dbManager);
	}

}
