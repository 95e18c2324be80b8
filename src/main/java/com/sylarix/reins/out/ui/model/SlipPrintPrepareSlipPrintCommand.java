/*
 * Gathers an enquiry number, a risk code, a print type and a print kind, and on execution calls
 * prepareSlipPrint on a new slip print facade through reflection, returning its result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class SlipPrintPrepareSlipPrintCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public SlipPrintPrepareSlipPrintCommand(String enquiryNo, String riskCode, String printType, String printKind) throws Exception{
        Object[] tparams = {enquiryNo, riskCode, printType, printKind};
        // All four slots are String, so getMethod checks only the count and types, and the order
        // of tparams alone decides which value lands in which facade parameter.
        Class[] tparamTypes = {String.class, String.class, String.class, String.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLSlipPrintFacade");
        Object obj = objectClass.newInstance();
        Method objectMethod = objectClass.getMethod("prepareSlipPrint",paramTypes);
        return objectMethod.invoke(obj,params);
    }
}
