/*
 * Calls findByPrimaryKey or findAllByPrimaryKey on BLAExcessOfLossFacade by reflection, passing
 * the accNo given to the constructor. The facade is loaded through myClassLoader, inherited from
 * BaseCommand, and a fresh instance is created on every call.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLAExcessOfLossFacade.findByPrimaryKey by reflection (executeCommandAll: findAllByPrimaryKey).
 */
public class AExcessOfLossFindByPrimaryKeyCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AExcessOfLossFindByPrimaryKeyCommand(String accNo) throws Exception {
        params = new Object[]{accNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        // Sets the thread's context class loader to myClassLoader before loading the facade, so
        // code run by the facade that looks classes up through the context loader resolves them
        // there as well. The thread keeps this loader after the call returns.
        Thread.currentThread().setContextClassLoader(myClassLoader);
        Class cls = myClassLoader.loadClass("com.sylarix.reins.out.bl.facade.BLAExcessOfLossFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }

    public Object executeCommandAll() throws Exception {
        Thread.currentThread().setContextClassLoader(myClassLoader);
        Class cls = myClassLoader.loadClass("com.sylarix.reins.out.bl.facade.BLAExcessOfLossFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findAllByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
