/*
 * Carries a two-part key for a PrpDkind lookup and, when executed, calls
 * BLPrpDkindFacade.findByPrimaryKey(String, String) on an instance created by reflection.
 */
package com.sylarix.reins.function.insutil.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpDkind险别按主键查询的动态代理类
 */
public class PrpDkindFindByPrimaryKeyCommand extends BaseCommand {

    private Object[] params;
    private Class[] paramTypes;

    public PrpDkindFindByPrimaryKeyCommand(String riskCode, String kindCode) throws Exception {
        // The order of params must match paramTypes and the facade's parameter order: riskCode
        // first, then kindCode.
        params = new Object[] { riskCode, kindCode };
        paramTypes = new Class[] { String.class, String.class };
    }

    public Object executeCommand() throws Exception {
        Class clazz = Class.forName("com.sylarix.reins.function.insutil.bl.facade.BLPrpDkindFacade");
        Object obj = clazz.newInstance();
        Method method = clazz.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
