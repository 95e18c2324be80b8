/*
 * Runs a paged findByConditions on BLFhAccDelayFacade by reflection, passing the condition string,
 * the page number and the rows per page.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 *
 *  按条件分页查询摊回核算延期信息。
 */
public class FhAccDelayFindByConditionsCommand extends BaseCommand
  {
    private Class[] paramTypes;
    private Object[] params;

    public FhAccDelayFindByConditionsCommand(String conditions, int pageNo, int rowsPerPage) throws Exception
    {
        // The ints are boxed for the argument array but declared as int.class, so getMethod finds
        // the primitive signature and invoke unboxes the values again.
        params = new Object[]{conditions, new Integer(pageNo),new Integer(rowsPerPage)};
        paramTypes = new Class[]{String.class, int.class,int.class};
    }

    public Object executeCommand() throws Exception
    {
        Class blClass = Class.forName("com.sylarix.reins.out.bl.facade.BLFhAccDelayFacade");
        Object blObject = blClass.newInstance();
        Method blMethod = blClass.getMethod("findByConditions",paramTypes);
        return blMethod.invoke(blObject,params);
    }
}
