/*
 * Deletes pay-item rows that match a condition string through the item facade's
 * deleteByConditions, which is resolved and invoked by reflection.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFzPayItemFacade.deleteByConditions by reflection.
 */
public class FzPayItemDeleteByConditionsCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FzPayItemDeleteByConditionsCommand(String conditions) throws Exception {
        params = new Object[]{conditions};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFzPayItemFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("deleteByConditions", paramTypes);
        // Failures inside deleteByConditions come back wrapped in InvocationTargetException, whose
        // cause holds the facade's own exception.
        return method.invoke(obj, params);
    }
}
