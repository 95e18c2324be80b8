/*
 * Wraps DBPrpCreinsTrialBase with no added behavior; the constructor only forwards the DBManager,
 * so all table access comes from the base class.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * Domain Entity: PrpCreinsTrial
 *
 */
public class DBPrpCreinsTrial extends DBPrpCreinsTrialBase {

    private static Logger logger = Logger.getLogger(DBPrpCreinsTrial.class);

    /**
     * Constructor
     * @param dbManager
     */
    public DBPrpCreinsTrial(DBManager dbManager) {
        super(dbManager);
    }


}
