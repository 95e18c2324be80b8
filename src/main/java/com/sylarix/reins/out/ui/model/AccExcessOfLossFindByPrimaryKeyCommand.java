/*
 * Runs findByPrimaryKey or findAllByPrimaryKey on a new BLAccExcessOfLossFacade instance by
 * reflection with the stored accNo. The facade is loaded through myClassLoader, which both methods
 * also install as the thread's context class loader.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLAccExcessOfLossFacade.findByPrimaryKey by reflection (executeCommandAll: findAllByPrimaryKey).
 */
public class AccExcessOfLossFindByPrimaryKeyCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccExcessOfLossFindByPrimaryKeyCommand(String accNo) throws Exception {
        params = new Object[]{accNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Thread.currentThread().setContextClassLoader(myClassLoader);
        Class cls = myClassLoader.loadClass("com.sylarix.reins.out.bl.facade.BLAccExcessOfLossFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }

    /**
     * getMethod matches the exact parameter list, here a single String, so the facade must declare
     * findAllByPrimaryKey(String). An exception thrown by the facade reaches the caller wrapped in
     * InvocationTargetException.
     */
    public Object executeCommandAll() throws Exception {
        Thread.currentThread().setContextClassLoader(myClassLoader);
        Class cls = myClassLoader.loadClass("com.sylarix.reins.out.bl.facade.BLAccExcessOfLossFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findAllByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
