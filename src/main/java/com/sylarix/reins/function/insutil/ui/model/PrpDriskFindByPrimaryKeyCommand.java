/*
 * Keeps a risk code and, on execution, reflectively builds BLPrpDriskFacade and returns what its
 * findByPrimaryKey(String) returns for that code.
 */
package com.sylarix.reins.function.insutil.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpDrisk险种按主键查询的动态代理类
 */
public class PrpDriskFindByPrimaryKeyCommand extends BaseCommand {

    private Object[] params;
    private Class[] paramTypes;

    public PrpDriskFindByPrimaryKeyCommand(String riskCode) throws Exception {
        params = new Object[] { riskCode };
        paramTypes = new Class[] { String.class };
    }

    public Object executeCommand() throws Exception {
        Class clazz = Class.forName("com.sylarix.reins.function.insutil.bl.facade.BLPrpDriskFacade");
        // A new facade object is created on every call, so nothing is kept between executions.
        Object obj = clazz.newInstance();
        Method method = clazz.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
