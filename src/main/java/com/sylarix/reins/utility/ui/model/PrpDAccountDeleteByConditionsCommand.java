/*
 * Defers BLPrpDAccountFacade.deleteByConditions. The condition string captured at construction is
 * passed unchanged when executeCommand resolves the facade by name and invokes it.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpDAccount账户按条件删除的动态代理类
 */
public class PrpDAccountDeleteByConditionsCommand extends BaseCommand {

    private Object[] params;
    private Class[] paramTypes;

    public PrpDAccountDeleteByConditionsCommand(String conditions) throws Exception {
        params = new Object[] { conditions };
        paramTypes = new Class[] { String.class };
    }

    public Object executeCommand() throws Exception {
        Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDAccountFacade");
        Object obj = clazz.newInstance();
        Method method = clazz.getMethod("deleteByConditions", paramTypes);
        // Exceptions thrown inside the facade arrive wrapped in InvocationTargetException; for a
        // void target method, invoke returns null.
        return method.invoke(obj, params);
    }
}
