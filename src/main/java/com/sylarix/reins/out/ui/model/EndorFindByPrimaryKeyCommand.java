/*
 * Holds endorNo and, on executeCommand, reflectively calls findByPrimaryKey(String) on a new
 * BLEndorFacade instance, handing back its result as a plain Object that the caller must cast.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLEndorFacade.findByPrimaryKey by reflection.
 */
public class EndorFindByPrimaryKeyCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public EndorFindByPrimaryKeyCommand(String endorNo) throws Exception {
        params = new Object[]{endorNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLEndorFacade");
        // This needs an accessible no-argument constructor on the facade.
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
