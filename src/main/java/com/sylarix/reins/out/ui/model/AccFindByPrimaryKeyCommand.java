/*
 * Passes accNo to findByPrimaryKey(String) on a new BLAccFacade instance by reflection and returns
 * whatever that call returns.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLAccFacade.findByPrimaryKey by reflection.
 */
public class AccFindByPrimaryKeyCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccFindByPrimaryKeyCommand(String accNo) throws Exception {
        params = new Object[]{accNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        // Any exception thrown inside the facade arrives here wrapped in
        // InvocationTargetException.
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
