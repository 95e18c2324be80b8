/*
 * Calls BLReendorFacade.getRowsCount through reflection with three Strings. These are the same
 * three, in the same order, that ReendorFindByConditionsCommand passes ahead of its paging values,
 * so the same values can be handed to both commands.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class ReendorGetRowsCountCommand extends BaseCommand
{

    private Class[] paramTypes = null;

    private Object[] params = null;


    public ReendorGetRowsCountCommand(java.lang.String conditions,
                                      java.lang.String treatyNo,
                                      java.lang.String treatyNoTag) throws Exception
    {
        this.params = new Object[]{
                                    conditions,
                                    treatyNo,
                                    treatyNoTag

        };
        paramTypes = new Class[]{
                                    java.lang.String.class,
                                    java.lang.String.class,
                                    java.lang.String.class

        };
    }


    public Object executeCommand() throws Exception
    {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLReendorFacade");
        Object object = cls.newInstance();
        // If getRowsCount returns a primitive, invoke hands it back boxed.
        Method method = cls.getMethod("getRowsCount", paramTypes);
        Object _return = method.invoke(object, params);
        return _return;

    }

}
