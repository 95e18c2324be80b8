/*
 * Delays BLFxConditionFacade.isExist(double) for a condition code, resolved and invoked by
 * reflection.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FxConditionIsExistCommand extends BaseCommand {

    private Object[] params;

    private Class[] paramTypes;

    public FxConditionIsExistCommand(double conCode) throws Exception {
        params = new Object[] {new Double(conCode)};
        paramTypes = new Class[] { double.class};
    }

    /**
     * The result comes back as an Object. If the facade method returns a primitive, invoke boxes
     * it, so the caller must cast to the wrapper type.
     */
    public Object executeCommand() throws Exception {
        Class c = Class.forName("com.sylarix.reins.utility.bl.facade.BLFxConditionFacade");

        Object classInstance = c.newInstance();
        Method isExist = c.getMethod("isExist", paramTypes);
        return isExist.invoke(classInstance, params);
    }
}
