/*
 * Forwards a repolicy number to findByRepolicyNo on BLSplitFAbstractTreatyFacade through
 * reflection, using a new facade object for each execution.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class SplitFAbstractTreatyFindByRepolicyNoCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public SplitFAbstractTreatyFindByRepolicyNoCommand(String repolicyNo) throws Exception{
        Object[] tparams = {repolicyNo};
        Class[] tparamTypes = {String.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLSplitFAbstractTreatyFacade");
        Object obj = objectClass.newInstance();
        // The lookup resolves on BLSplitFAbstractTreatyFacade, not on the repolicy treaty facade,
        // even though the method name is the same as there.
        Method objectMethod = objectClass.getMethod("findByRepolicyNo",paramTypes);
        return objectMethod.invoke(obj,params);
    }
}
