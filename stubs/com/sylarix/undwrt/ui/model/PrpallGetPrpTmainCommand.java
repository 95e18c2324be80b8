// Stands in for the underwriting system (cession trial engine): the command reading a proposal main record.
package com.sylarix.undwrt.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;
import com.sylarix.undwrt.bl.facade.BLPrpTmainFacade;

/** Returns BLPrpTmainFacade.findByPrimaryKey(proposalNo); the business type is "T". */
public class PrpallGetPrpTmainCommand extends BaseCommand {
    private String proposalNo;

    public PrpallGetPrpTmainCommand(String proposalNo, String businessType) throws Exception {
        this.proposalNo = proposalNo;
    }

    public Object executeCommand() throws Exception {
        return new BLPrpTmainFacade().findByPrimaryKey(proposalNo);
    }
}
