/*
 * Asks BLFhModulusFacade, loaded and instantiated by name at run time, for getCount(String) over a
 * conditions string. executeCommand returns that call's result as an Object.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFhModulusFacade.getCount by reflection.
 */
public class FhModulusGetCountCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FhModulusGetCountCommand(String conditions) throws Exception {
        params = new Object[]{conditions};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFhModulusFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("getCount", paramTypes);
        // A primitive return value would arrive boxed from invoke.
        return method.invoke(obj, params);
    }
}
