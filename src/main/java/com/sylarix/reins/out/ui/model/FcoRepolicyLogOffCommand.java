/*
 * Cancels a repolicy through BLFcoRepolicyFacade.logOff(String), called by reflection.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 *
 *  将分保单号为repolicyNo的再保险临分保单注销。
 */
public class FcoRepolicyLogOffCommand extends BaseCommand
  {
    private Class[] paramTypes;
    private Object[] params;

    public FcoRepolicyLogOffCommand(String repolicyNo) throws Exception
    {
        params = new Object[]{repolicyNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception
    {
        // Each execution loads the facade class by name and creates a new instance, so no facade
        // state carries over between calls; the result of logOff is returned unchanged.
        Class blClass = Class.forName("com.sylarix.reins.out.bl.facade.BLFcoRepolicyFacade");
        Object blObject = blClass.newInstance();
        Method blMethod = blClass.getMethod("logOff",paramTypes);
        return blMethod.invoke(blObject,params);
    }
}
