/*
 * Stores one condition string. When executed, it loads BLPrpDcompanyFacade through the inherited
 * myClassLoader and reflectively calls getAllSubComCode(String), returning the result.
 */
package com.sylarix.reins.function.insutil.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDcompanyGetAllSubComCommand extends BaseCommand{
    private Object[] params;
    private Class[]  paramTypes;
    public PrpDcompanyGetAllSubComCommand(String conditions) throws Exception{
        params = new Object[1];
        params[0] = conditions;

        paramTypes = new Class[1];
        paramTypes[0] = Class.forName("java.lang.String");

    }

    public Object executeCommand() throws Exception{
    	// The thread's context class loader is set to myClassLoader before loading and is not
    	// restored afterwards, so it stays in effect for later work on this thread.
    	Thread.currentThread().setContextClassLoader(this.myClassLoader);
        Class loaderClass = this.myClassLoader.loadClass(
            "com.sylarix.reins.function.insutil.bl.facade.BLPrpDcompanyFacade");
        Object object = loaderClass.newInstance();
        Method method = loaderClass.getMethod("getAllSubComCode", paramTypes);
        return method.invoke(object, params);
    }
}
