/*
 * Queries danger units through the facade's findByConditions, either unpaged with a where-clause
 * or paged with a current page and a page size. The constructor that is picked fills the arrays
 * that decide which overload executeCommand calls.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLPrpCdangerUnitFacade.findByConditions by reflection.
 */
public class PrpCdangerUnitFindByConditionsCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public PrpCdangerUnitFindByConditionsCommand(String wherePart) throws Exception {
        params = new Object[]{wherePart};
        paramTypes = new Class[]{String.class};
    }

    public PrpCdangerUnitFindByConditionsCommand(String wherePart, int curPage, int pageSize) throws Exception {
        // Boxed Integer values go into params while paramTypes says int.class, so the (String,
        // int, int) overload is found and invoke unboxes the values. For example, page 3 of 10
        // arrives as the ints 3 and 10.
        params = new Object[]{wherePart, new Integer(curPage), new Integer(pageSize)};
        paramTypes = new Class[]{String.class, int.class, int.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLPrpCdangerUnitFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByConditions", paramTypes);
        return method.invoke(obj, params);
    }
}
