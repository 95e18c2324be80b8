/*
 * Passes accNo, userCode and comCode to settleCancel on a new BLAccFacade instance by reflection
 * and returns what it returns.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLAccFacade.settleCancel by reflection.
 */
public class AccSettleCancelCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccSettleCancelCommand(String accNo, String userCode, String comCode) throws Exception {
        params = new Object[]{accNo, userCode, comCode};
        paramTypes = new Class[]{String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccFacade");
        Object obj = cls.newInstance();
        // Exceptions thrown by settleCancel reach the caller wrapped in InvocationTargetException,
        // so handlers must unwrap the cause to see the facade's own error.
        Method method = cls.getMethod("settleCancel", paramTypes);
        return method.invoke(obj, params);
    }
}
