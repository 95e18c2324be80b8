/*
 * Adds no behaviour to DBPrpDartItemBase; it passes the DBManager through and keeps its own
 * logger.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpDartItem extends DBPrpDartItemBase {
    private static Logger logger = Logger.getLogger(DBPrpDartItem.class);
    public DBPrpDartItem(DBManager aDBManager) {
	super(aDBManager);
    }
}
