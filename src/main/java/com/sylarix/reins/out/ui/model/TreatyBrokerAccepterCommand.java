/*
 * Sends a treaty number to the treaty facade's BrokerAccepter method, which is resolved and
 * invoked reflectively on a fresh facade instance at execution.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class TreatyBrokerAccepterCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public TreatyBrokerAccepterCommand(String treatyNo) throws Exception{
        Object[] tparams = {treatyNo};
        Class[] tparamTypes = {String.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLTreatyFacade");
        Object obj = objectClass.newInstance();
        // The lookup is case-sensitive, so the capitalised name BrokerAccepter must match the
        // facade method exactly.
        Method objectMethod = objectClass.getMethod("BrokerAccepter",paramTypes);
        return objectMethod.invoke(obj,params);
    }
}
