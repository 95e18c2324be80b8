/*
 * Asks BLFcoRepolicyFacade, by reflection, for the number of rows matching a condition string. The
 * constructor stores the argument and its declared type, and executeCommand resolves
 * getRowsCount(String) and returns whatever that call yields.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 *
 *  依照多种条件查询对应的再保险合同号所有结果的总记录数
 */
public class FcoRepolicyGetRowsCountCommand extends BaseCommand
  {
    private Class[] paramTypes;
    private Object[] params;

    public FcoRepolicyGetRowsCountCommand(String conditions) throws Exception
    {
        params = new Object[]{conditions};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception
    {
        Class blClass = Class.forName("com.sylarix.reins.out.bl.facade.BLFcoRepolicyFacade");
        Object blObject = blClass.newInstance();
        Method blMethod = blClass.getMethod("getRowsCount",paramTypes);
        return blMethod.invoke(blObject,params);
    }
}
