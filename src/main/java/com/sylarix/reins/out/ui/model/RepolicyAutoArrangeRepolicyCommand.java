/*
 * Sends a collection of repolicy numbers, a contract number and a retention rate to the repolicy
 * facade's autoArrangeRepolicy method, which is located and called reflectively on a fresh
 * instance when the command executes.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;
import java.util.Collection;

public class RepolicyAutoArrangeRepolicyCommand extends BaseCommand {

    private Class[] paramTypes;
    private Object[] params;
    
    public RepolicyAutoArrangeRepolicyCommand(Collection repolicyNos, String contractNo, double retentionRate) throws Exception{
        // The rate is boxed here and matched as a primitive double below, so invoke unboxes it and
        // a rate of 0.3 arrives as the double 0.3.
        Object[] tparams = {repolicyNos, contractNo, new Double(retentionRate)};
        Class[] tparamTypes = {Collection.class, String.class, double.class};
        params = tparams;
        paramTypes = tparamTypes;
    }
    public Object executeCommand() throws Exception {
        Class objectClass = Class.forName("com.sylarix.reins.out.bl.facade.BLRepolicyFacade");
        Object obj = objectClass.newInstance();
        Method objectMethod = objectClass.getMethod("autoArrangeRepolicy",paramTypes);
        return objectMethod.invoke(obj,params);
    }
}
