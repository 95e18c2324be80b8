/*
 * Requests getCount(String) from BLFhPriorityFacade for a conditions string, creating the facade
 * by reflection on every executeCommand and returning the result as an Object.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFhPriorityFacade.getCount by reflection.
 */
public class FhPriorityGetCountCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FhPriorityGetCountCommand(String conditions) throws Exception {
        params = new Object[]{conditions};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFhPriorityFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("getCount", paramTypes);
        // A primitive return value would be boxed by invoke.
        return method.invoke(obj, params);
    }
}
