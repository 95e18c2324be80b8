/*
 * Holds an employee code and, when executed, instantiates BLPrpDuserFacade by name and calls its
 * findByPrimaryKey(String), returning the result unchanged.
 */
package com.sylarix.reins.function.insutil.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpDuser员工按主键查询的动态代理类
 */
public class PrpDuserFindByPrimaryKeyCommand extends BaseCommand {

    private Object[] params;
    private Class[] paramTypes;

    public PrpDuserFindByPrimaryKeyCommand(String userCode) throws Exception {
        params = new Object[] { userCode };
        paramTypes = new Class[] { String.class };
    }

    public Object executeCommand() throws Exception {
        Class clazz = Class.forName("com.sylarix.reins.function.insutil.bl.facade.BLPrpDuserFacade");
        Object obj = clazz.newInstance();
        Method method = clazz.getMethod("findByPrimaryKey", paramTypes);
        // Exceptions from the facade method reach the caller wrapped in InvocationTargetException,
        // not thrown directly.
        return method.invoke(obj, params);
    }
}
