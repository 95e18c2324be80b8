/*
 * Carries a repolicy number and an approve code to the repolicy facade's approveUndoRepolicy
 * method, which is found by reflection at execute time on a facade instance created from its class
 * name.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepolicyApproveUndoRepolicyCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public RepolicyApproveUndoRepolicyCommand(String repolicyNo, String approveCode) throws Exception{
        Object[] tparams = {repolicyNo, approveCode};
        Class[] tparamTypes = {String.class, String.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        // A new facade object is made through its no-argument constructor on each execution, so
        // instance fields of the facade do not carry over between calls.
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLRepolicyFacade");
        Object obj = objectClass.newInstance();
        Method objectMethod = objectClass.getMethod("approveUndoRepolicy",paramTypes);
        return objectMethod.invoke(obj,params);
    }
}
