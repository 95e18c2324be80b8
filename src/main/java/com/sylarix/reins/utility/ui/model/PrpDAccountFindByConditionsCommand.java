/*
 * Defers the paged BLPrpDAccountFacade.findByConditions call. It captures the conditions, page
 * number and rows per page, and passes them in that order when executeCommand runs.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpDAccount账户按条件分页查询的动态代理类
 */
public class PrpDAccountFindByConditionsCommand extends BaseCommand {

    private Object[] params;
    private Class[] paramTypes;

    public PrpDAccountFindByConditionsCommand(String conditions, int pageNo, int rowsPerPage) throws Exception {
        params = new Object[] { conditions, Integer.valueOf(pageNo), Integer.valueOf(rowsPerPage) };
        // int.class, not Integer.class, because getMethod matches exact parameter types; invoke
        // unboxes the stored Integer values back to int.
        paramTypes = new Class[] { String.class, int.class, int.class };
    }

    public Object executeCommand() throws Exception {
        Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDAccountFacade");
        Object obj = clazz.newInstance();
        Method method = clazz.getMethod("findByConditions", paramTypes);
        return method.invoke(obj, params);
    }
}
