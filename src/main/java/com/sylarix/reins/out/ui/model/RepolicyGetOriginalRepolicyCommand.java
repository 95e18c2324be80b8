/*
 * Carries one repolicy number to the repolicy facade's getOriginalRepolicy method, which is called
 * reflectively on a new instance at each execution; the result comes back as a plain Object.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepolicyGetOriginalRepolicyCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public RepolicyGetOriginalRepolicyCommand(String repolicyNo) throws Exception{
        Object[] tparams = {repolicyNo};
        Class[] tparamTypes = {String.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLRepolicyFacade");
        Object obj = objectClass.newInstance();
        // The lookup runs on every execution rather than in the constructor, so a missing method
        // only shows up when executeCommand runs.
        Method objectMethod = objectClass.getMethod("getOriginalRepolicy",paramTypes);
        return objectMethod.invoke(obj,params);
    }
}
