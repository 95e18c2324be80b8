/*
 * Hands one reendorNo string to findByReendorNo on BLSplitFAbstractTreatyFacade, which is loaded,
 * instantiated and invoked reflectively each time the command executes.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class SplitFAbstractTreatyFindByReendorNoCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public SplitFAbstractTreatyFindByReendorNoCommand(String reendorNo) throws Exception{
        Object[] tparams = {reendorNo};
        Class[] tparamTypes = {String.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLSplitFAbstractTreatyFacade");
        Object obj = objectClass.newInstance();
        Method objectMethod = objectClass.getMethod("findByReendorNo",paramTypes);
        // Whatever findByReendorNo returns is passed back untouched as an Object, and a null
        // reendorNo is passed through as null.
        return objectMethod.invoke(obj,params);
    }
}
