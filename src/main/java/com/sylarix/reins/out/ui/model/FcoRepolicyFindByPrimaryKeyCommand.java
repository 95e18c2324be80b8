/*
 * Stores repolicyNo and, on executeCommand, reflectively invokes findByPrimaryKey(String) on a
 * newly constructed BLFcoRepolicyFacade, returning that call's result uncast.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFcoRepolicyFacade.findByPrimaryKey by reflection.
 */
public class FcoRepolicyFindByPrimaryKeyCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FcoRepolicyFindByPrimaryKeyCommand(String repolicyNo) throws Exception {
        params = new Object[]{repolicyNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFcoRepolicyFacade");
        // A new facade is made per call, so no state is carried between executions.
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
