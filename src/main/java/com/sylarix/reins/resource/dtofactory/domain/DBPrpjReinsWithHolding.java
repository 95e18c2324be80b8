/*
 * Only passes its DBManager to DBPrpjReinsWithHoldingBase and declares a logger; it adds no
 * queries of its own.
 */
package com.sylarix.reins.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpjReinsWithHolding extends DBPrpjReinsWithHoldingBase {

    private static Logger logger = Logger.getLogger(DBPrpjReinsWithHolding.class);

    public DBPrpjReinsWithHolding(DBManager dbManager) {
        super(dbManager);
    }

}
