/*
 * Delays a paged call to BLPrpDAccItemFacade.findByConditions(String, int, int) until
 * executeCommand invokes it by reflection.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDAccItemFindByConditionsCommand extends BaseCommand {

    private Object[] params;

    private Class[] paramTypes;

    public PrpDAccItemFindByConditionsCommand(String conditions, int pageNo,
        int rowsPerPage) throws Exception {
        // The values conditions, page number and rows per page line up slot for slot with
        // paramTypes, and Method.invoke unboxes the Integers into the int parameters.
        params = new Object[] { conditions, new Integer(pageNo), new Integer(rowsPerPage)};
        paramTypes = new Class[] { String.class, int.class, int.class};
    }

    /**
     * The facade's result is returned unchanged as an Object, and a new instance is created on
     * every run.
     */
    public Object executeCommand() throws Exception {
        Class c = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDAccItemFacade");

        Object classInstance = c.newInstance();
        Method findByConditions = c.getMethod("findByConditions", paramTypes);
        return findByConditions.invoke(classInstance, params);
    }
}
