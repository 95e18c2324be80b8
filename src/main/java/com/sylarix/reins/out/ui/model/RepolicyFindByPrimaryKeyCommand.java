/*
 * Looks up a Repolicy record by its key: the constructor stores fcoRepolicyRepolicyNo as the only
 * argument, and executeCommand reflectively calls findByPrimaryKey on a new BLRepolicyFacade and
 * returns what it returns.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLRepolicyFacade.findByPrimaryKey by reflection.
 */
public class RepolicyFindByPrimaryKeyCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public RepolicyFindByPrimaryKeyCommand(String fcoRepolicyRepolicyNo) throws Exception {
        params = new Object[]{fcoRepolicyRepolicyNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLRepolicyFacade");
        Object obj = cls.newInstance();
        // paramTypes must match the declared parameter exactly, otherwise getMethod throws
        // NoSuchMethodException.
        Method method = cls.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
