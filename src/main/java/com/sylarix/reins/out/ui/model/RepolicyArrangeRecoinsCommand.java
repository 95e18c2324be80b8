/*
 * Forwards one ArrayList to the repolicy facade's arrangeRecoins method, resolved by name through
 * reflection each time the command executes.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class RepolicyArrangeRecoinsCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public RepolicyArrangeRecoinsCommand(ArrayList fcoCoinsDtoList) throws Exception{
        Object[] tparams = {fcoCoinsDtoList};
        // Only the exact type ArrayList is searched, so a facade method declared with List or
        // Collection would not match and getMethod would throw NoSuchMethodException.
        Class[] tparamTypes = {ArrayList.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLRepolicyFacade");
        Object obj = objectClass.newInstance();
        Method objectMethod = objectClass.getMethod("arrangeRecoins",paramTypes);
        return objectMethod.invoke(obj,params);
    }
}
