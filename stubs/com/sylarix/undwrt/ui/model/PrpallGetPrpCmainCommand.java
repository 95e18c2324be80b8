// Stands in for the underwriting system (cession trial engine): the command reading a policy-system main record.
package com.sylarix.undwrt.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;
import com.sylarix.undwrt.bl.facade.BLPrpCmainFacade;

/** Returns BLPrpCmainFacade.findByPrimaryKey(policyNo). */
public class PrpallGetPrpCmainCommand extends BaseCommand {
    private String policyNo;

    public PrpallGetPrpCmainCommand(String policyNo) throws Exception {
        this.policyNo = policyNo;
    }

    public Object executeCommand() throws Exception {
        return new BLPrpCmainFacade().findByPrimaryKey(policyNo);
    }
}
