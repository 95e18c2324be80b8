/*
 * Adds only a constructor that hands the DBManager to DBFxQryColBase, so every FxQryCol operation
 * is inherited unchanged.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFxQryCol extends DBFxQryColBase {
    private static Logger logger = Logger.getLogger(DBFxQryCol.class);

    /**
     * constructor
     * @param dbManager DBManager
     */
    public DBFxQryCol(DBManager dbManager) {
        super(dbManager);
    }

}
