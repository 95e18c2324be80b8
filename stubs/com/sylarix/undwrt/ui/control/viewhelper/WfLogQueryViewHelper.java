// Stands in for the underwriting system (cession trial engine): the trial run from the enquiry pages.
package com.sylarix.undwrt.ui.control.viewhelper;

import com.sylarix.undwrt.bl.facade.BLReinsFacade;

/** The trial run is the engine's (BLReinsAction); the underwriting workflow's status is that system's own and is not kept here. */
public class WfLogQueryViewHelper {

    public void simulateRepolicyByDangerNo(String businessNo, String classCode, String certiType) throws Exception {
        new BLReinsFacade().simulateRepolicyByDangerNo(businessNo, classCode, certiType);
    }

    public void updateWflogReinsStatus(String enquiryType, String certiNo) throws Exception {
    }
}
