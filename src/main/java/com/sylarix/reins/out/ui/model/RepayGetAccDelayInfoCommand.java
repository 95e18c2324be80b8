/*
 * Calls BLRepayFacade.getAccDelayInfo with three Strings (repayNo, flag and userCode, in that
 * order) by reflection on a facade instance created for each execution. The constructor records
 * them alongside String.class entries. executeCommand then resolves and invokes the method,
 * returning whatever it returns.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepayGetAccDelayInfoCommand extends BaseCommand
{

    private Class[] paramTypes = null;

    private Object[] params = null;


    public RepayGetAccDelayInfoCommand(
                                       java.lang.String repayNo,
                                       java.lang.String flag,
                                       java.lang.String userCode) throws Exception
    {
        // flag sits in the middle slot. Swapping it with userCode would still match the all-String
        // signature, so getMethod cannot catch an order mix-up here.
        this.params = new Object[]{
                                    repayNo,
                                    flag,
                                    userCode

        };
        paramTypes = new Class[]{
                                    java.lang.String.class,
                                    java.lang.String.class,
                                    java.lang.String.class

        };
    }


    public Object executeCommand() throws Exception
    {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLRepayFacade");
        Object object = cls.newInstance();
        Method method = cls.getMethod("getAccDelayInfo", paramTypes);
        Object _return = method.invoke(object, params);
        return _return;

    }

}
