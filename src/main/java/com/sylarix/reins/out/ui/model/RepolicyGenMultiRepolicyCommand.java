/*
 * Bundles an array of notice numbers with a currency, a company code and a creator code, and on
 * execution calls the repolicy facade's genMultiRepolicy through reflection, returning its result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepolicyGenMultiRepolicyCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public RepolicyGenMultiRepolicyCommand(String[] noticeNos, String currency, String comCode, String createrCode) throws Exception{
        // The String array is a single element of tparams, so invoke passes it as one array
        // argument rather than spreading its entries.
        Object[] tparams = {noticeNos, currency, comCode, createrCode};
        Class[] tparamTypes = {String[].class, String.class, String.class, String.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLRepolicyFacade");
        Object obj = objectClass.newInstance();
        Method objectMethod = objectClass.getMethod("genMultiRepolicy",paramTypes);
        return objectMethod.invoke(obj,params);
    }
}
