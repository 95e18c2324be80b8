/*
 * Marks a treaty valid through BLFhTreatyFacade.validTreaty(String), invoked reflectively on a new
 * facade instance at each execution.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 *
 *  将合同号为treatyNo的合同置为有效合同
 */
public class FhTreatyValidTreatyCommand extends BaseCommand
  {
    private Class[] paramTypes;
    private Object[] params;

    /**
     * treatyNo is taken as given; nothing checks it before it reaches the facade.
     */
    public FhTreatyValidTreatyCommand(String treatyNo) throws Exception
    {
        params = new Object[]{treatyNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception
    {
        Class blClass = Class.forName("com.sylarix.reins.out.bl.facade.BLFhTreatyFacade");
        Object blObject = blClass.newInstance();
        Method blMethod = blClass.getMethod("validTreaty",paramTypes);
        // A failure inside validTreaty comes back wrapped in InvocationTargetException.
        return blMethod.invoke(blObject,params);
    }
}
