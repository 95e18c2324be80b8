/*
 * Wraps BLRepayFacade.checkRepay(repayNo, userCode) as a command. The constructor records the two
 * Strings, and executeCommand loads the facade class by name, instantiates it and invokes the
 * method.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepayCheckRepayCommand extends BaseCommand
{

    private Class[] paramTypes = null;

    private Object[] params = null;


    public RepayCheckRepayCommand(
                                  java.lang.String repayNo,
                                  java.lang.String userCode) throws Exception
    {
        this.params = new Object[]{
                                    repayNo,
                                    userCode

        };
        paramTypes = new Class[]{
                                    java.lang.String.class,
                                    java.lang.String.class

        };
    }


    public Object executeCommand() throws Exception
    {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLRepayFacade");
        Object object = cls.newInstance();
        // getMethod throws NoSuchMethodException if checkRepay is missing or not public, and
        // invoke wraps anything the method throws in InvocationTargetException.
        Method method = cls.getMethod("checkRepay", paramTypes);
        Object _return = method.invoke(object, params);
        return _return;

    }

}
