/*
 * Queries the stati-type facade's findByConditions with a where-clause string through reflection.
 * The constructor records the value and its String type, and executeCommand resolves the class by
 * name and invokes the method.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFhStatiTypeFacade.findByConditions by reflection.
 */
public class FhStatiTypeFindByConditionsCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FhStatiTypeFindByConditionsCommand(String wherePart) throws Exception {
        params = new Object[]{wherePart};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        // The facade class is loaded by its fully qualified name on each call, so a renamed or
        // moved class fails only at execution time, with ClassNotFoundException.
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFhStatiTypeFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByConditions", paramTypes);
        return method.invoke(obj, params);
    }
}
