/*
 * Calls BLFloRepayPrintFacade.prepareFloRepay with a condition string by reflection and returns
 * its result unchanged. The constructor stores the argument and its type.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 *
 *  取得应偿付再保险赔款信息
 */
public class FloRepayPrintPrepareFloRepayCommand extends BaseCommand
  {
    private Class[] paramTypes;
    private Object[] params;

    public FloRepayPrintPrepareFloRepayCommand(String conditions) throws Exception
    {
        params = new Object[]{conditions};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception
    {
        // A new facade is created for every execution, so nothing is cached between calls.
        Class blClass = Class.forName("com.sylarix.reins.out.bl.facade.BLFloRepayPrintFacade");
        Object blObject = blClass.newInstance();
        Method blMethod = blClass.getMethod("prepareFloRepay",paramTypes);
        return blMethod.invoke(blObject,params);
    }
}
