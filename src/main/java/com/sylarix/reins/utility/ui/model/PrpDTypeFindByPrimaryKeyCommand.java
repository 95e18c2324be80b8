/*
 * Defers BLPrpDTypeFacade.findByPrimaryKey for one code type. executeCommand loads the facade
 * class by name, instantiates it and returns the method's result.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpDtype代码类型按主键查询的动态代理类
 */
public class PrpDTypeFindByPrimaryKeyCommand extends BaseCommand {

    private Object[] params;
    private Class[] paramTypes;

    public PrpDTypeFindByPrimaryKeyCommand(String codeType) throws Exception {
        params = new Object[] { codeType };
        paramTypes = new Class[] { String.class };
    }

    public Object executeCommand() throws Exception {
        Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDTypeFacade");
        // Each execution creates its own facade instance; the command caches none.
        Object obj = clazz.newInstance();
        Method method = clazz.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
