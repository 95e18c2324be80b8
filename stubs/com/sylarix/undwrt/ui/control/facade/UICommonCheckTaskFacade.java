// Stands in for the underwriting system (cession trial engine): the check of a business's free-period settings.
package com.sylarix.undwrt.ui.control.facade;

/** A plain stand-in: no business is known to belong to a blanket policy, so the answer is true. */
public class UICommonCheckTaskFacade {

    public boolean getPolicySWAndBlanketSW(String businessNo) throws Exception {
        return true;
    }
}
