/*
 * Loads reinsurer rows on a connection that it opens and closes itself, then keeps them for
 * indexed reading through getSize and getArr. Each query replaces the held list, and the list is
 * empty until the first query.
 */
package com.sylarix.reins.blsvr;

import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBPrpDReins;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The reinsurers (PrpDreins) that a query found. query reads them on a connection of its own.
 */
public class BLPrpDreins {

    private List prpDreinsList = new ArrayList();

    public BLPrpDreins() {
    }

    /**
     * Replaces the rows held here with the reinsurers matching iWherePart.
     */
    public void query(String iWherePart) throws Exception {
        // A new DBManager is made for each call, and the finally block closes it even when open or
        // the find throws.
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The list is replaced only after the find returns, so a failed query leaves the
            // earlier rows in place.
            prpDreinsList = new ArrayList(new DBPrpDReins(dbManager).findByConditions(iWherePart));
        } finally {
            dbManager.close();
        }
    }

    public int getSize() {
        return prpDreinsList.size();
    }

    /**
     * The index must lie between 0 and getSize() - 1.
     */
    public PrpDReinsDto getArr(int index) {
        return (PrpDReinsDto) prpDreinsList.get(index);
    }
}
