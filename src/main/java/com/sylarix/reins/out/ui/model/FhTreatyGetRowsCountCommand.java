/*
 * Gets the total number of rows matching a condition string from BLFhTreatyFacade.getRowsCount,
 * invoked by reflection on a freshly created facade. The constructor only stores the argument, and
 * the result is returned as whatever Object that method yields.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 *
 *  依照多种条件查询对应的分保合同号所有结果的总记录数
 */
public class FhTreatyGetRowsCountCommand extends BaseCommand
  {
    private Class[] paramTypes;
    private Object[] params;

    public FhTreatyGetRowsCountCommand(String conditions) throws Exception
    {
        params = new Object[]{conditions};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception
    {
        Class blClass = Class.forName("com.sylarix.reins.out.bl.facade.BLFhTreatyFacade");
        Object blObject = blClass.newInstance();
        Method blMethod = blClass.getMethod("getRowsCount",paramTypes);
        return blMethod.invoke(blObject,params);
    }
}
