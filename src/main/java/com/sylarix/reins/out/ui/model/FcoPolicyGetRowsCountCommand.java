/*
 * Asks a new BLFcoPolicyFacade for getRowsCount on a condition string and returns its result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FcoPolicyGetRowsCountCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FcoPolicyGetRowsCountCommand(String strQueryConditions) throws Exception {
        this.params = new Object[]{strQueryConditions};
        this.paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {

        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFcoPolicyFacade");
        Object obj = cls.newInstance();
        // A primitive return value from the facade comes back boxed from invoke, so the caller
        // casts the Object it receives.
        Method method = cls.getMethod("getRowsCount", this.paramTypes);
        return method.invoke(obj, this.params);
    }
}
