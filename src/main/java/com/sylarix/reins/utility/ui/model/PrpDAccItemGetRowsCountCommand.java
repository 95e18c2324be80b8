/*
 * Delays BLPrpDAccItemFacade.getRowsCount(String) for a condition string, called by reflection
 * when executeCommand runs.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDAccItemGetRowsCountCommand extends BaseCommand {
          
    private Object[] params;

    private Class[] paramTypes;

    public PrpDAccItemGetRowsCountCommand(String conditions) throws Exception {
        params = new Object[] { conditions };
        paramTypes = new Class[] { String.class };
    }

    /**
     * getMethod matches only a public getRowsCount with one String parameter. A missing class or
     * method raises ClassNotFoundException or NoSuchMethodException here.
     */
    public Object executeCommand() throws Exception {
        Class c = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDAccItemFacade");

        Object classInstance = c.newInstance();
        Method getRowsCount = c.getMethod("getRowsCount", paramTypes);
        return getRowsCount.invoke(classInstance, params);
    }
}
