/*
 * Gives fh_CommRate_Sub table access its own class name, inheriting every operation from
 * DBFhCommRateSubBase with the DBManager passed through.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Description:fh_CommRate_Sub's DB Out Factory Class</p>
 */
public class DBFhCommRateSub extends DBFhCommRateSubBase {
	private static Logger logger = Logger.getLogger(DBFhCommRateSub.class);
	public DBFhCommRateSub(DBManager dbManager) {
		super(dbManager);
	}

}
