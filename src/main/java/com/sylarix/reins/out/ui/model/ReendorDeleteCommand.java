/*
 * Deletes a Reendor record by its number: the constructor stores the one String argument, and
 * executeCommand loads BLReendorFacade by name, creates it and invokes its delete method by
 * reflection.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLReendorFacade.delete by reflection.
 */
public class ReendorDeleteCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public ReendorDeleteCommand(String reendorNo) throws Exception {
        params = new Object[]{reendorNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLReendorFacade");
        Object obj = cls.newInstance();
        // getMethod needs a public delete(String), and any exception thrown inside delete reaches
        // the caller wrapped in InvocationTargetException.
        Method method = cls.getMethod("delete", paramTypes);
        return method.invoke(obj, params);
    }
}
