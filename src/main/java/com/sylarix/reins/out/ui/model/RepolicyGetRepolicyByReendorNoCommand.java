/*
 * Holds one reendorNo string and, when executed, reflectively calls getRepolicyByReendorNo on a
 * newly made repolicy facade, passing the string through unchanged.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepolicyGetRepolicyByReendorNoCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public RepolicyGetRepolicyByReendorNoCommand(String reendorNo) throws Exception{
        Object[] tparams = {reendorNo};
        Class[] tparamTypes = {String.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        // The facade class is loaded by this fully qualified name at run time; if it is not on the
        // classpath, Class.forName throws ClassNotFoundException.
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLRepolicyFacade");
        Object obj = objectClass.newInstance();
        Method objectMethod = objectClass.getMethod("getRepolicyByReendorNo",paramTypes);
        return objectMethod.invoke(obj,params);
    }
}
