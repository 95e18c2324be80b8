/*
 * Finds policy items by calling the item facade's findByConditions reflectively. The single
 * argument, endorNo, is passed as the method's only String parameter.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFpoItemFacade.findByConditions by reflection.
 */
public class FpoItemFindByConditionsCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FpoItemFindByConditionsCommand(String endorNo) throws Exception {
        params = new Object[]{endorNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFpoItemFacade");
        Object obj = cls.newInstance();
        // The String type alone drives the lookup, so the value endorNo holds never affects which
        // method is called.
        Method method = cls.getMethod("findByConditions", paramTypes);
        return method.invoke(obj, params);
    }
}
