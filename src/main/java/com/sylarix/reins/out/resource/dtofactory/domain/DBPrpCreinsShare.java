/*
 * Wraps DBPrpCreinsShareBase with no added behavior; the constructor only forwards the DBManager,
 * so all table access comes from the base class.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * Domain Entity: PrpCreinsShare
 *
 */
public class DBPrpCreinsShare extends DBPrpCreinsShareBase {

    private static Logger logger = Logger.getLogger(DBPrpCreinsShare.class);

    /**
     * Constructor
     * @param dbManager
     */
    public DBPrpCreinsShare(DBManager dbManager) {
        super(dbManager);
    }


}
