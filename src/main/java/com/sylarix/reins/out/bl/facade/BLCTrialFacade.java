/*
 * Fetches the reinsurance trial information for one policy and danger unit. It opens a DBManager
 * on the sysconst.REINS_JNDI data source, delegates to BLCTrialAction, and closes the manager in a
 * finally block.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLCTrialAction;
import com.sylarix.reins.out.dto.custom.CReinsTrialDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class BLCTrialFacade {

    /**
     * dangerNo is an int and is passed through as it is, while policyNo and damageDate are passed
     * as strings.
     */
    public CReinsTrialDto getCTrialInfo(String policyNo, int dangerNo, String damageDate) throws SQLException, Exception {
        DBManager dbManager = new DBManager();
        CReinsTrialDto cReinsTrialDto = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The open manager is added as the last argument after the three inputs, which are
            // forwarded unchanged.
            cReinsTrialDto = new BLCTrialAction().getCTrialInfo(policyNo, dangerNo, damageDate,dbManager);
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        } finally {
            // close runs after success and after any exception, including a failed open.
            dbManager.close();
        }
        return cReinsTrialDto;
    }
}
