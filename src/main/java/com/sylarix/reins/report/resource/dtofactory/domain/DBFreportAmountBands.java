/*
 * Adds only a constructor and its own logger to DBFreportAmountBandsBase, whose FreportAmountBands
 * statements it inherits unchanged.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class  DBFreportAmountBands extends DBFreportAmountBandsBase {
	private  static Logger logger = Logger.getLogger(DBFreportAmountBands.class);

	public DBFreportAmountBands(DBManager dbManager) {
		super(dbManager);
	}
}
