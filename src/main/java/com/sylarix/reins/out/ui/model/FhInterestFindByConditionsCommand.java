/*
 * Stores a conditions string. executeCommand looks up BLFhInterestFacade by class name, creates a
 * fresh instance and reflectively invokes findByConditions(String), returning the result uncast.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFhInterestFacade.findByConditions by reflection.
 */
public class FhInterestFindByConditionsCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FhInterestFindByConditionsCommand(String conditions) throws Exception {
        params = new Object[]{conditions};
        // Index 0 of paramTypes describes params[0], so both arrays must change together.
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFhInterestFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByConditions", paramTypes);
        return method.invoke(obj, params);
    }
}
