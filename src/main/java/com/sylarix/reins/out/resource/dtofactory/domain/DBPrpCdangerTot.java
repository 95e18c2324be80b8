/*
 * Wraps DBPrpCdangerTotBase with no added behavior; the constructor only forwards the DBManager,
 * so all table access comes from the base class.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * Domain Entity: PrpCdangerTot
 *
 */
public class DBPrpCdangerTot extends DBPrpCdangerTotBase {

    private static Logger logger = Logger.getLogger(DBPrpCdangerTot.class);

    /**
     * Constructor
     * @param dbManager
     */
    public DBPrpCdangerTot(DBManager dbManager) {
        super(dbManager);
    }


}
