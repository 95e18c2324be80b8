/*
 * Calls getCount(String) with a conditions string on a BLFhRetenFacade created through
 * Class.forName each time executeCommand runs, returning the result as an Object.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFhRetenFacade.getCount by reflection.
 */
public class FhRetenGetCountCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FhRetenGetCountCommand(String conditions) throws Exception {
        params = new Object[]{conditions};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFhRetenFacade");
        // This requires an accessible no-argument constructor on the facade.
        Object obj = cls.newInstance();
        Method method = cls.getMethod("getCount", paramTypes);
        return method.invoke(obj, params);
    }
}
