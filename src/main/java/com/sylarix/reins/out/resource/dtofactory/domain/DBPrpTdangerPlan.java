/*
 * Binds the PrpTdangerPlan table access inherited from DBPrpTdangerPlanBase to a caller-supplied
 * DBManager, adding no behavior of its own.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p> Description: DB component of PrpTdangerPlan</p>
 * @Table: PrpTdangerPlan
 */
public class DBPrpTdangerPlan extends DBPrpTdangerPlanBase {
	
	private static Logger logger = Logger.getLogger(DBPrpTdangerPlan.class);
	
    public DBPrpTdangerPlan(DBManager dbManager){
        super(dbManager);
    }
}
