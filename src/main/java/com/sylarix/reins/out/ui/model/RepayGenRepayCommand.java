package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepayGenRepayCommand extends BaseCommand
{

    private Class[] paramTypes = null;

    private Object[] params = null;


    /**
     * certiNo comes first here, whereas the Reendor generate command starts with endorseNo and
     * also takes a policyNo.
     */
    public RepayGenRepayCommand(
                                java.lang.String certiNo,
                                int dangerNo,
                                java.lang.String comCode,
                                java.lang.String userCode) throws Exception
    {
        // dangerNo travels as an Integer inside params. invoke unboxes it back to int because
        // paramTypes declares int.class. The create-repay request posts no claim times, so the
        // facade's ClaimAddTimes is 0, as on the other danger-unit pages.
        this.params = new Object[]{
                                    certiNo,
                                    new Integer(dangerNo),
                                    comCode,
                                    userCode,
                                    new Integer(0)

        };
        paramTypes = new Class[]{
                                    java.lang.String.class,
                                    int.class,
                                    java.lang.String.class,
                                    java.lang.String.class,
                                    int.class

        };
    }


    public Object executeCommand() throws Exception
    {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLRepayFacade");
        Object object = cls.newInstance();
        Method method = cls.getMethod("genRepay", paramTypes);
        Object _return = method.invoke(object, params);
        return _return;

    }

}
