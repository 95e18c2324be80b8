/*
 * Runs BLRepayFacade.chkPayShareDel with a repayNo and userCode through reflection. It has the
 * same shape as the arrangeRepay and checkRepay commands and differs only in the method name it
 * looks up.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepayChkPayShareDelCommand extends BaseCommand
{

    private Class[] paramTypes = null;

    private Object[] params = null;


    public RepayChkPayShareDelCommand(
            java.lang.String repayNo,
            java.lang.String userCode) throws Exception
    {
        this.params = new Object[]
        { repayNo, userCode

        };
        paramTypes = new Class[]
        { java.lang.String.class, java.lang.String.class

        };
    }


    public Object executeCommand() throws Exception
    {
        // Class.forName runs on every execution, so a missing facade class surfaces here as
        // ClassNotFoundException.
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLRepayFacade");
        Object object = cls.newInstance();
        Method method = cls.getMethod("chkPayShareDel", paramTypes);
        Object _return = method.invoke(object, params);
        return _return;

    }

}
