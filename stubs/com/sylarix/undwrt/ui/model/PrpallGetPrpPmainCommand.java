// Stands in for the underwriting system (cession trial engine): the command reading a policy-system main record.
package com.sylarix.undwrt.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;
import com.sylarix.undwrt.bl.facade.BLPrpallFacade;

/** Returns BLPrpallFacade.getPrpPmain(endorseNo). */
public class PrpallGetPrpPmainCommand extends BaseCommand {
    private String endorseNo;

    public PrpallGetPrpPmainCommand(String endorseNo) throws Exception {
        this.endorseNo = endorseNo;
    }

    public Object executeCommand() throws Exception {
        return new BLPrpallFacade().getPrpPmain(endorseNo);
    }
}
