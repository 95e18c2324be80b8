/*
 * Calls the BLPrpPdangerUnitFacade findByConditions reflectively in unpaged or paged form. The
 * constructor that is used decides both the argument values and the overload that getMethod
 * resolves when executeCommand runs.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLPrpPdangerUnitFacade.findByConditions by reflection.
 */
public class PrpPdangerUnitFindByConditionsCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public PrpPdangerUnitFindByConditionsCommand(String conditions) throws Exception {
        params = new Object[]{conditions};
        paramTypes = new Class[]{String.class};
    }

    public PrpPdangerUnitFindByConditionsCommand(String conditions, int pageNo, int rowsPerPage) throws Exception {
        // The Integer wrappers only carry the values inside the Object array. With int.class in
        // paramTypes, invoke unboxes them, so page 1 of 15 rows reaches the facade as the ints 1
        // and 15.
        params = new Object[]{conditions, new Integer(pageNo), new Integer(rowsPerPage)};
        paramTypes = new Class[]{String.class, int.class, int.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLPrpPdangerUnitFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByConditions", paramTypes);
        return method.invoke(obj, params);
    }
}
