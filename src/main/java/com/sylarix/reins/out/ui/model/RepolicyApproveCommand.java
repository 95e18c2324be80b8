/*
 * Holds a repolicy number and an approve code, then on execution builds a new repolicy facade from
 * its class name and reflectively calls approve with the two strings, returning its result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepolicyApproveCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public RepolicyApproveCommand(String repolicyNo, String approveCode) throws Exception{
        Object[] tparams = {repolicyNo, approveCode};
        Class[] tparamTypes = {String.class, String.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLRepolicyFacade");
        Object obj = objectClass.newInstance();
        // The lookup needs a public approve(String, String); without one getMethod throws
        // NoSuchMethodException.
        Method objectMethod = objectClass.getMethod("approve",paramTypes);
        return objectMethod.invoke(obj,params);
    }
}
