/*
 * Keeps a condition string until executeCommand runs. It then resolves BLFhExchRateFacade at run
 * time, instantiates it and calls findByConditions(String) with that string.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFhExchRateFacade.findByConditions by reflection.
 */
public class FhExchRateFindByConditionsCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FhExchRateFindByConditionsCommand(String condition) throws Exception {
        params = new Object[]{condition};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFhExchRateFacade");
        Object obj = cls.newInstance();
        // Lookup uses exact parameter types, so String.class must match the facade's signature.
        Method method = cls.getMethod("findByConditions", paramTypes);
        return method.invoke(obj, params);
    }
}
