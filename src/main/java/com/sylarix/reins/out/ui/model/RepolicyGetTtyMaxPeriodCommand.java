/*
 * Takes an accType and a company code, and on execution hands them to the repolicy facade's
 * getTtyMaxPeriod method, which is found by reflection on a new facade instance.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepolicyGetTtyMaxPeriodCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public RepolicyGetTtyMaxPeriodCommand(String accType, String comCode) throws Exception{
        Object[] tparams = {accType, comCode};
        // Both parameters are String, so swapping accType and comCode in tparams would still match
        // the method but would feed it the wrong values.
        Class[] tparamTypes = {String.class, String.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLRepolicyFacade");
        Object obj = objectClass.newInstance();
        Method objectMethod = objectClass.getMethod("getTtyMaxPeriod",paramTypes);
        return objectMethod.invoke(obj,params);
    }
}
