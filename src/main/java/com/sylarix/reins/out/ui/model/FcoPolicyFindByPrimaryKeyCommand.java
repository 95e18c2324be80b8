/*
 * Takes a noticeNo. executeCommand instantiates BLFcoPolicyFacade through Class.forName and
 * reflectively calls its findByPrimaryKey(String), returning the result as an Object.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFcoPolicyFacade.findByPrimaryKey by reflection.
 */
public class FcoPolicyFindByPrimaryKeyCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FcoPolicyFindByPrimaryKeyCommand(String noticeNo) throws Exception {
        params = new Object[]{noticeNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFcoPolicyFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByPrimaryKey", paramTypes);
        // Exceptions thrown by the facade come back wrapped in InvocationTargetException.
        return method.invoke(obj, params);
    }
}
