/*
 * Passes one conditions String to BLRepayFacade.getRowsCount by reflection and returns its result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepayGetRowsCountCommand extends BaseCommand
{

    private Class[] paramTypes = null;

    private Object[] params = null;


    public RepayGetRowsCountCommand(java.lang.String conditions) throws Exception
    {
        // The trailing comma is legal in a Java array initializer and adds no element, so params
        // and paramTypes each hold exactly one entry.
        this.params = new Object[]{ conditions, };
        paramTypes = new Class[]{ java.lang.String.class, };
    }


    public Object executeCommand() throws Exception
    {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLRepayFacade");
        Object object = cls.newInstance();
        Method method = cls.getMethod("getRowsCount", paramTypes);
        Object _return = method.invoke(object, params);
        return _return;

    }

}
