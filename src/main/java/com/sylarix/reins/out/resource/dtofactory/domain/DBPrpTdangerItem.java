/*
 * Subclass of DBPrpTdangerItemBase that adds no behaviour; its constructor only passes the given
 * DBManager to the superclass.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpTdangerItem extends DBPrpTdangerItemBase {
	private static Logger logger = Logger.getLogger(DBPrpTdangerItem.class);

	public DBPrpTdangerItem(DBManager dBManager) {
		super(dBManager);
	}
}
