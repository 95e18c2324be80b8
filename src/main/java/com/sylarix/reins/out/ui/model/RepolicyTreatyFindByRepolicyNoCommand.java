/*
 * Passes one repolicy number to the findByRepolicyNo method of the repolicy treaty facade, which
 * is loaded by name, created and called through reflection when the command executes.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepolicyTreatyFindByRepolicyNoCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public RepolicyTreatyFindByRepolicyNoCommand(String repolicyNo) throws Exception{
        Object[] tparams = {repolicyNo};
        Class[] tparamTypes = {String.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLRepolicyTreatyFacade");
        // newInstance needs an accessible no-argument constructor on the facade; otherwise
        // creation fails before the method lookup.
        Object obj = objectClass.newInstance();
        Method objectMethod = objectClass.getMethod("findByRepolicyNo",paramTypes);
        return objectMethod.invoke(obj,params);
    }
}
