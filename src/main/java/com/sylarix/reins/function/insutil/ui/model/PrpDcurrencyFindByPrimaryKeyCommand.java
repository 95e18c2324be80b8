/*
 * Defers a currency lookup. The constructor keeps the currency code, and executeCommand
 * instantiates BLPrpDcurrencyFacade by class name and invokes its findByPrimaryKey(String).
 */
package com.sylarix.reins.function.insutil.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpDcurrency币别按主键查询的动态代理类
 */
public class PrpDcurrencyFindByPrimaryKeyCommand extends BaseCommand {

    private Object[] params;
    private Class[] paramTypes;

    public PrpDcurrencyFindByPrimaryKeyCommand(String currencyCode) throws Exception {
        params = new Object[] { currencyCode };
        paramTypes = new Class[] { String.class };
    }

    public Object executeCommand() throws Exception {
        // A missing facade class fails here with ClassNotFoundException. An exception thrown
        // inside findByPrimaryKey surfaces wrapped in InvocationTargetException.
        Class clazz = Class.forName("com.sylarix.reins.function.insutil.bl.facade.BLPrpDcurrencyFacade");
        Object obj = clazz.newInstance();
        Method method = clazz.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
