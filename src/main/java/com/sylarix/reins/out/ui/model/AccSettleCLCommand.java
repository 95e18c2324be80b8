/*
 * Passes repayNo, userCode and comCode to settleCL on a new BLAccFacade instance by reflection and
 * returns the facade's result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLAccFacade.settleCL by reflection.
 */
public class AccSettleCLCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccSettleCLCommand(String repayNo, String userCode, String comCode) throws Exception {
        // The arguments must follow the order in which settleCL declares them. All three are
        // Strings, so getMethod would not catch a swap.
        params = new Object[]{repayNo, userCode, comCode};
        paramTypes = new Class[]{String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("settleCL", paramTypes);
        return method.invoke(obj, params);
    }
}
