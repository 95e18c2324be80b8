// Stands in for the underwriting system (cession trial engine): the claim trial.
package com.sylarix.undwrt.bl.action.custom;

import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.sysframework.reference.DBManager;

/** A plain stand-in (see BLReinsAction): the claim trial runs write no trial rows, so there are none to delete. */
public class BLReinsLTrialAction {

    public void simulateRepayByDangerNo(String certiNo, DBManager dbManager) throws Exception {
    }

    public void simulateRepayByDangerNo(String certiNo, int dangerNo, DBManager dbManager, int claimAddTimes)
            throws Exception {
    }

    public void CalRepay(PrpLdangerUnitDto prpLdangerUnitDto, DBManager dbManager) throws Exception {
    }

    public void deleteReinsTrialInfo(String certiNo, int dangerNo, DBManager dbManager, int claimAddTimes)
            throws Exception {
    }
}
