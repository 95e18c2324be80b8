/*
 * Passes a policy number, a danger number, a company code and a creator code to the repolicy
 * facade's genRepolicy method, which is looked up by reflection on a new facade instance at
 * execution.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepolicyGenRepolicyCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public RepolicyGenRepolicyCommand(String policyNo, int dangerNo, String comCode, String createCode) throws Exception{
        // The int is boxed into an Integer for the Object array; because int.class is declared
        // below, invoke unboxes it, so a dangerNo of 2 arrives as the int 2.
        Object[] tparams = {policyNo, new Integer(dangerNo), comCode, createCode};
        Class[] tparamTypes = {String.class, int.class, String.class, String.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLRepolicyFacade");
        Object obj = objectClass.newInstance();
        Method objectMethod = objectClass.getMethod("genRepolicy",paramTypes);
        return objectMethod.invoke(obj,params);
    }
}
