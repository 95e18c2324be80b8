/*
 * Runs BLRepayFacade.logOff on a single repayNo, creating the facade with its no-argument
 * constructor and invoking the method reflectively.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepayLogOffCommand extends BaseCommand
{

    private Class[] paramTypes = null;

    private Object[] params = null;


    public RepayLogOffCommand(java.lang.String repayNo) throws Exception
    {
        this.params = new Object[]{ repayNo, };
        paramTypes = new Class[]{ java.lang.String.class, };
    }


    /**
     * Each call repeats the logOff invocation with the same repayNo, since params is fixed at
     * construction.
     */
    public Object executeCommand() throws Exception
    {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLRepayFacade");
        Object object = cls.newInstance();
        Method method = cls.getMethod("logOff", paramTypes);
        Object _return = method.invoke(object, params);
        return _return;

    }

}
