/*
 * Holds a repay number, and on execution loads BLSplitRepayPrintFacade by name, creates an
 * instance and calls its prepareSplitRepay method with that number through reflection.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class SplitRepayPrintPrepareSplitRepayCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public SplitRepayPrintPrepareSplitRepayCommand(String repayNo) throws Exception{
        Object[] tparams = {repayNo};
        Class[] tparamTypes = {String.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLSplitRepayPrintFacade");
        Object obj = objectClass.newInstance();
        // The method name is matched case-sensitively, together with the single String parameter
        // type.
        Method objectMethod = objectClass.getMethod("prepareSplitRepay",paramTypes);
        return objectMethod.invoke(obj,params);
    }
}
