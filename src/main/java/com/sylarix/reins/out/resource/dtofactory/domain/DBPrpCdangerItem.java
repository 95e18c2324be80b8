/*
 * Adds no behaviour of its own to DBPrpCdangerItemBase. The constructor only passes the given
 * DBManager up, so every operation comes from the base class.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpCdangerItem extends DBPrpCdangerItemBase{

	private static Logger logger = Logger.getLogger(DBPrpCdangerItem.class);

    public DBPrpCdangerItem(DBManager dbManager){
        super(dbManager);
    }

}
