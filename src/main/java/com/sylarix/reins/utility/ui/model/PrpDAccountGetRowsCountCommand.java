/*
 * Defers BLPrpDAccountFacade.getRowsCount with a condition string. executeCommand resolves the
 * facade by name and invokes it on a fresh instance each time it runs.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpDAccount账户记录条数的动态代理类
 */
public class PrpDAccountGetRowsCountCommand extends BaseCommand {

    private Object[] params;
    private Class[] paramTypes;

    public PrpDAccountGetRowsCountCommand(String conditions) throws Exception {
        params = new Object[] { conditions };
        paramTypes = new Class[] { String.class };
    }

    public Object executeCommand() throws Exception {
        Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDAccountFacade");
        Object obj = clazz.newInstance();
        Method method = clazz.getMethod("getRowsCount", paramTypes);
        // A primitive return value comes back boxed, since invoke returns Object.
        return method.invoke(obj, params);
    }
}
