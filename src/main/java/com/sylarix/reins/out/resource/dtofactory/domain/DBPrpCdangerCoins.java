/*
 * Adds no behaviour of its own to DBPrpCdangerCoinsBase. The constructor only passes the given
 * DBManager up, so every operation comes from the base class.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpCdangerCoins extends DBPrpCdangerCoinsBase{

	private static Logger logger = Logger.getLogger(DBPrpCdangerCoins.class);
	
    public DBPrpCdangerCoins(DBManager dbManager){
        super(dbManager);
    }
    
}
