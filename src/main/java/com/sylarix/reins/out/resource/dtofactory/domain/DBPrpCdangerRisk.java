/*
 * Wraps DBPrpCdangerRiskBase without adding behavior: the constructor only forwards the DBManager,
 * so every insert, update, delete and query comes from the base class.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * Domain Entity: PrpCdangerRisk
 *
 */
public class DBPrpCdangerRisk extends DBPrpCdangerRiskBase {

    private static Logger logger = Logger.getLogger(DBPrpCdangerRisk.class);

    /**
     * Constructor
     * @param dbManager
     */
    public DBPrpCdangerRisk(DBManager dbManager) {
        super(dbManager);
    }


}
