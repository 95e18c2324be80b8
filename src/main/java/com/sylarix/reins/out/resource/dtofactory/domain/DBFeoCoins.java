/*
 * Exposes the DBFeoCoinsBase operations under this name, passing its DBManager to the base class.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFeoCoins extends DBFeoCoinsBase {

    private static Logger logger = Logger.getLogger(DBFeoCoins.class);

    public DBFeoCoins(DBManager aDBManager){
        super(aDBManager);
    }
}
