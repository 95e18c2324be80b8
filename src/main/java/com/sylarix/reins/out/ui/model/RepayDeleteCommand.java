/*
 * Deletes a Repay record by repayNo: the constructor fixes the argument list, and executeCommand
 * loads BLRepayFacade by name, instantiates it and invokes delete(String) on it.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLRepayFacade.delete by reflection.
 */
public class RepayDeleteCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public RepayDeleteCommand(String repayNo) throws Exception {
        params = new Object[]{repayNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLRepayFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("delete", paramTypes);
        // If delete is declared void, invoke returns null as the command's result.
        return method.invoke(obj, params);
    }
}
