/*
 * Returns the mid-term cost for an endorsement of a policy by opening a connection from the
 * sysconst.REINS_JNDI setting and delegating to BLGetMiddleCostAction, closing the connection in
 * every case.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLGetMiddleCostAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

/**
 * <p>Title: 当前保单的中途费用</p>
 *
 * <p>Description: 当前保单分前的中途费用</p>
 */
public class BLGetMiddleCostFacade {

    public double getEndorMiddleCost(String endorseNo, String policyNo) throws SQLException, Exception {
        // Starts at 0, but any exception is rethrown before the return, so a failed lookup never
        // reports 0.
        double chgDisfee = 0;
        DBManager dbManager = new DBManager();
        BLGetMiddleCostAction blGetMiddleCostAction = new BLGetMiddleCostAction();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            chgDisfee = blGetMiddleCostAction.getEndorMiddleCost(endorseNo, policyNo, dbManager);
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
        return chgDisfee;
    }
}
