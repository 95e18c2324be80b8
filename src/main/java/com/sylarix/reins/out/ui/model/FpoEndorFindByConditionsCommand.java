/*
 * Runs a paged findByConditions on BLFpoEndorFacade by reflection, with the condition string, the
 * page number and the rows per page.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 *
 *  按条件分页查询批改信息
 */
public class FpoEndorFindByConditionsCommand extends BaseCommand
  {
    private Class[] paramTypes;
    private Object[] params;

    public FpoEndorFindByConditionsCommand(String conditions, int pageNo, int rowsPerPage) throws Exception
    {
        // The ints are boxed here but declared as int.class, so getMethod matches the (String,
        // int, int) signature and invoke unboxes the values.
        params = new Object[]{conditions, new Integer(pageNo),new Integer(rowsPerPage)};
        paramTypes = new Class[]{String.class, int.class,int.class};
    }

    public Object executeCommand() throws Exception
    {
        Class blClass = Class.forName("com.sylarix.reins.out.bl.facade.BLFpoEndorFacade");
        Object blObject = blClass.newInstance();
        Method blMethod = blClass.getMethod("findByConditions",paramTypes);
        return blMethod.invoke(blObject,params);
    }
}
