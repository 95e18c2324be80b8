// Stands in for the underwriting system (cession trial engine): the trial run from the enquiry pages.
package com.sylarix.undwrt.ui.control.viewhelper;

import com.sylarix.undwrt.bl.facade.BLReinsFacade;

/** A plain stand-in (see BLReinsAction): the trial run and the workflow status change nothing. */
public class WfLogQueryViewHelper {

    public void simulateRepolicyByDangerNo(String businessNo, String classCode, String certiType) throws Exception {
        new BLReinsFacade().simulateRepolicyByDangerNo(businessNo, classCode, certiType);
    }

    public void updateWflogReinsStatus(String enquiryType, String certiNo) throws Exception {
    }
}
