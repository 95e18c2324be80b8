/*
 * Deletes a Repolicy record by repolicyNo through reflection: the constructor prepares one String
 * argument, and executeCommand loads BLRepolicyFacade, creates it and invokes its delete method.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLRepolicyFacade.delete by reflection.
 */
public class RepolicyDeleteCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public RepolicyDeleteCommand(String repolicyNo) throws Exception {
        params = new Object[]{repolicyNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        // The class is resolved by its full name on every call, so a missing class fails here with
        // ClassNotFoundException.
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLRepolicyFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("delete", paramTypes);
        return method.invoke(obj, params);
    }
}
