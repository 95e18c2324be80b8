/*
 * Looks up the plan for a reinsurance policy by passing a condition string to BLPlanAction on a
 * connection that is opened from the sysconst.REINS_JNDI setting and closed in finally.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLPlanAction;
import com.sylarix.reins.out.dto.custom.PlanRepolicyDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

public class BLPlanFacade {

    public PlanRepolicyDto findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        // The empty dto is replaced by the action's result, so callers receive exactly what the
        // action returns.
        PlanRepolicyDto planRepolicyDto = new PlanRepolicyDto();
        try {
            BLPlanAction blPlanAction = new BLPlanAction();
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            planRepolicyDto = blPlanAction.getPlanbyRepolicy(conditions,dbManager);
           } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
        System.out.println("--------------------BLPlanFacade execute-----------------");
        return planRepolicyDto;
    }

}
