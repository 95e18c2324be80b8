/*
 * Defers BLPrpDReinsFacade.findByPrimaryKey for a reins code. executeCommand resolves the facade
 * by name and returns the method's result unchanged.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpDReins再保人按主键查询的动态代理类
 */
public class PrpDReinsFindByPrimaryKeyCommand extends BaseCommand {

    private Object[] params;
    private Class[] paramTypes;

    public PrpDReinsFindByPrimaryKeyCommand(String reinsCode) throws Exception {
        params = new Object[] { reinsCode };
        paramTypes = new Class[] { String.class };
    }

    public Object executeCommand() throws Exception {
        Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDReinsFacade");
        Object obj = clazz.newInstance();
        // Resolves exactly findByPrimaryKey(String); an overload with other parameter types is
        // never chosen.
        Method method = clazz.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
