// Stands in for the underwriting system (cession trial engine): the endorsement trial.
package com.sylarix.undwrt.bl.action.custom;

import com.sylarix.reins.out.bl.action.custom.BLEnquiryAction;
import com.sylarix.sysframework.reference.DBManager;

public class BLReinsPTrialAction {

    /** Deletes the endorsement trial's rows of the danger unit (PrpPreinsTrial, PrpPreinsShare). */
    public void deleteReinsPrialInfo(String endorseNo, int dangerNo, DBManager dbManager) throws Exception {
        BLReinsAction.deleteTrial("E", endorseNo, dangerNo, dbManager);
    }

    /** True when the policy has no endorsement enquiry yet (as the reins code's own check). */
    public boolean isFirstEndor(String endorseNo, String policyNo, DBManager dbManager) throws Exception {
        return new BLEnquiryAction().isFirstEndor(endorseNo, policyNo, dbManager);
    }
}
