/*
 * Holds a condition string and, on executeCommand, runs
 * BLPrpDcompanyFacade.findByConditions(String) on a new facade instance created by reflection,
 * returning whatever that method returns.
 */
package com.sylarix.reins.function.insutil.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpDcompany机构按条件查询的动态代理类
 */
public class PrpDcompanyFindByConditionsCommand extends BaseCommand {

    private Object[] params;
    private Class[] paramTypes;

    public PrpDcompanyFindByConditionsCommand(String conditions) throws Exception {
        params = new Object[] { conditions };
        paramTypes = new Class[] { String.class };
    }

    public Object executeCommand() throws Exception {
        // The facade is found only by name, so renaming it or changing findByConditions' signature
        // fails at run time, not at compile time.
        Class clazz = Class.forName("com.sylarix.reins.function.insutil.bl.facade.BLPrpDcompanyFacade");
        Object obj = clazz.newInstance();
        Method method = clazz.getMethod("findByConditions", paramTypes);
        return method.invoke(obj, params);
    }
}
