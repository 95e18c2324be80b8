/*
 * Passes a DBManager to DBPrpPdangerCoinsBase and adds nothing but a class-specific logger; all
 * behaviour comes from the superclass.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpPdangerCoins extends DBPrpPdangerCoinsBase {

    private static Logger logger = Logger.getLogger(DBPrpPdangerCoins.class);

    public DBPrpPdangerCoins(DBManager dbManager) {
        super(dbManager);
    }
}
