/*
 * Stores a company code and, when executed, creates BLPrpDcompanyFacade reflectively and calls
 * findByPrimaryKey(String) with it, handing back the facade's result as an Object.
 */
package com.sylarix.reins.function.insutil.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpDcompany机构按主键查询的动态代理类
 */
public class PrpDcompanyFindByPrimaryKeyCommand extends BaseCommand {

    private Object[] params;
    private Class[] paramTypes;

    public PrpDcompanyFindByPrimaryKeyCommand(String comCode) throws Exception {
        params = new Object[] { comCode };
        paramTypes = new Class[] { String.class };
    }

    public Object executeCommand() throws Exception {
        Class clazz = Class.forName("com.sylarix.reins.function.insutil.bl.facade.BLPrpDcompanyFacade");
        Object obj = clazz.newInstance();
        // The method is matched by name and by the single String in paramTypes. A facade exception
        // comes back wrapped in InvocationTargetException.
        Method method = clazz.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
