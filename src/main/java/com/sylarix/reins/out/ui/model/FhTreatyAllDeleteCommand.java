/*
 * Deletes all data for a treaty number through BLFhTreatyAllFacade.deleteAll, invoked by
 * reflection.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 *
 *  根据合同号删除全部的合同信息
 */
public class FhTreatyAllDeleteCommand extends BaseCommand
  {
    private Class[] paramTypes;
    private Object[] params;

    public FhTreatyAllDeleteCommand(String treatyno) throws Exception
    {
        params = new Object[]{treatyno};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception
    {
    	// Makes myClassLoader the thread's context loader and then loads the facade through it
    	// instead of Class.forName; the context loader stays changed after the call.
    	Thread.currentThread().setContextClassLoader(myClassLoader);
        Class blClass = myClassLoader.loadClass("com.sylarix.reins.out.bl.facade.BLFhTreatyAllFacade");
        Object blObject = blClass.newInstance();
        Method blMethod = blClass.getMethod("deleteAll",paramTypes);
        return blMethod.invoke(blObject,params);
    }
}
