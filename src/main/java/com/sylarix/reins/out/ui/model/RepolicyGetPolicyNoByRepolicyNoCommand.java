/*
 * Wraps a repolicy number so that execution can obtain the result of the repolicy facade's
 * getPolicyNoByRepolicyNo method through reflection, returned untyped.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepolicyGetPolicyNoByRepolicyNoCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public RepolicyGetPolicyNoByRepolicyNoCommand(String repolicyNo) throws Exception{
        Object[] tparams = {repolicyNo};
        Class[] tparamTypes = {String.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLRepolicyFacade");
        Object obj = objectClass.newInstance();
        Method objectMethod = objectClass.getMethod("getPolicyNoByRepolicyNo",paramTypes);
        // Callers receive an Object and must cast it themselves; an exception raised inside the
        // facade method reaches them wrapped in InvocationTargetException.
        return objectMethod.invoke(obj,params);
    }
}
