/*
 * Calls BLRepayFacade.arrangeRepay with a repayNo and a userCode, both Strings, by reflection on a
 * fresh facade instance, returning the method's result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepayArrangeRepayCommand extends BaseCommand
{

    private Class[] paramTypes = null;

    private Object[] params = null;


    public RepayArrangeRepayCommand(
            java.lang.String repayNo,
            java.lang.String userCode) throws Exception
    {
        this.params = new Object[]
        { repayNo, userCode

        };
        // Both entries are String.class, so the lookup finds only an arrangeRepay(String, String)
        // that is public on the facade or inherited by it.
        paramTypes = new Class[]
        { java.lang.String.class, java.lang.String.class

        };
    }


    public Object executeCommand() throws Exception
    {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLRepayFacade");
        Object object = cls.newInstance();
        Method method = cls.getMethod("arrangeRepay", paramTypes);
        Object _return = method.invoke(object, params);
        return _return;

    }

}
