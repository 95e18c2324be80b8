/*
 * Holds notice numbers, a currency, a map of exchange rates and two codes, and on execution calls
 * genSingleCombineRepolicy on a freshly created repolicy facade through reflection.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;
import java.util.HashMap;

public class RepolicyGenSingleCombineRepolicyCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public RepolicyGenSingleCombineRepolicyCommand(String[] noticeNo, String currency, HashMap exchRates, String comCode, String createrCode) throws Exception{
        Object[] tparams = {noticeNo, currency, exchRates,comCode, createrCode};
        // HashMap is matched exactly, so the facade method must declare HashMap and not Map; the
        // stored array holds the caller's map reference, so changes the caller makes before
        // execution are seen by the facade.
        Class[] tparamTypes = {String[].class, String.class, HashMap.class,String.class, String.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLRepolicyFacade");
        Object obj = objectClass.newInstance();
        Method objectMethod = objectClass.getMethod("genSingleCombineRepolicy",paramTypes);
        return objectMethod.invoke(obj,params);
    }
}
