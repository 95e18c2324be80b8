/*
 * Calls BLPrpDcompanyFacade.getRecursionComCode directly, without reflection. It passes the
 * condition string given at construction and returns the company code string it receives.
 */
package com.sylarix.reins.function.insutil.ui.model;

import com.sylarix.reins.function.insutil.bl.facade.BLPrpDcompanyFacade;
import com.sylarix.sysframework.web.model.BaseCommand;

public class PrpDcompanyRecursionCommand extends BaseCommand {

    /**
     * This field is package-private and starts as an empty string until the constructor replaces
     * it.
     */
    String Conditions = "";
    
    public PrpDcompanyRecursionCommand(String Conditions) throws Exception {
        this.Conditions = Conditions;
    }

    public Object executeCommand() throws Exception {
        String comCode = "";
        BLPrpDcompanyFacade blPrpDcompanyFacade = new BLPrpDcompanyFacade();
        comCode = blPrpDcompanyFacade.getRecursionComCode(Conditions);
        return comCode;
    }
}
