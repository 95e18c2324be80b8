/*
 * Stores endorNo, then executeCommand loads BLEndorFacade by class name, builds a new instance and
 * reflectively calls its delete(String), returning whatever that call returns.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLEndorFacade.delete by reflection.
 */
public class EndorDeleteCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public EndorDeleteCommand(String endorNo) throws Exception {
        params = new Object[]{endorNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLEndorFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("delete", paramTypes);
        // A failure inside delete arrives wrapped in InvocationTargetException.
        return method.invoke(obj, params);
    }
}
