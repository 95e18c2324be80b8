// Stands in for the underwriting system (cession trial engine): the endorsement trial.
package com.sylarix.undwrt.bl.action.custom;

import com.sylarix.reins.out.bl.action.custom.BLEnquiryAction;
import com.sylarix.sysframework.reference.DBManager;

public class BLReinsPTrialAction {

    /** The endorsement trial writes no rows in this stand-in (see BLReinsAction), so there are none to delete. */
    public void deleteReinsPrialInfo(String endorseNo, int dangerNo, DBManager dbManager) throws Exception {
    }

    /** True when the policy has no endorsement enquiry yet (as the reins code's own check). */
    public boolean isFirstEndor(String endorseNo, String policyNo, DBManager dbManager) throws Exception {
        return new BLEnquiryAction().isFirstEndor(endorseNo, policyNo, dbManager);
    }
}
