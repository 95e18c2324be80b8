/*
 * Forwards one repolicy number to the repolicy facade's isExist method by reflection at execution
 * time, returning its result as an Object.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepolicyIsExistCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public RepolicyIsExistCommand(String fcoRepolicyRepolicyNo) throws Exception{
        Object[] tparams = {fcoRepolicyRepolicyNo};
        Class[] tparamTypes = {String.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLRepolicyFacade");
        Object obj = objectClass.newInstance();
        Method objectMethod = objectClass.getMethod("isExist",paramTypes);
        // If isExist returns a primitive, invoke hands it back boxed; for instance, a boolean
        // comes out as a Boolean.
        return objectMethod.invoke(obj,params);
    }
}
