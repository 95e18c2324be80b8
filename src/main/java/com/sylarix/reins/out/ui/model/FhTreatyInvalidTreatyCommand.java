/*
 * Marks a treaty invalid through BLFhTreatyFacade.invalidTreaty(String), called by reflection.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 *
 *  将合同号为treatyNo的合同置为无效合同
 */
public class FhTreatyInvalidTreatyCommand extends BaseCommand
  {
    private Class[] paramTypes;
    private Object[] params;

    public FhTreatyInvalidTreatyCommand(String treatyNo) throws Exception
    {
        params = new Object[]{treatyNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception
    {
        // The facade and method are found by name strings, so renaming either breaks this only at
        // run time, with ClassNotFoundException or NoSuchMethodException.
        Class blClass = Class.forName("com.sylarix.reins.out.bl.facade.BLFhTreatyFacade");
        Object blObject = blClass.newInstance();
        Method blMethod = blClass.getMethod("invalidTreaty",paramTypes);
        return blMethod.invoke(blObject,params);
    }
}
