/*
 * Wraps a treaty number and, on execution, calls deleteTreaty on a newly created treaty facade by
 * reflection, returning its result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class TreatyDeleteTreatyCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public TreatyDeleteTreatyCommand(String treatyNo) throws Exception{
        Object[] tparams = {treatyNo};
        Class[] tparamTypes = {String.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLTreatyFacade");
        Object obj = objectClass.newInstance();
        // getMethod needs a public deleteTreaty(String); any exception thrown inside it comes back
        // wrapped in InvocationTargetException rather than as itself.
        Method objectMethod = objectClass.getMethod("deleteTreaty",paramTypes);
        return objectMethod.invoke(obj,params);
    }
}
