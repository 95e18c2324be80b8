// Stands in for the underwriting system (cession trial engine): the transfer of a proposal's danger units to its policy.
package com.sylarix.undwrt.bl.action.custom;

import com.sylarix.sysframework.reference.DBManager;

/** A plain stand-in: the engine's transfer changes nothing. */
public class BLTdangerToCdangerAction {

    public void getPrpTdangerUnitToPrpC(String proposalNo, String policyNo, DBManager dbManager) throws Exception {
    }
}
