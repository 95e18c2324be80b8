/*
 * Forwards treatyNo, accPeriod, accType, userCode and comCode to settleTreaty on a new
 * BLAccLegalFacade instance by reflection.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLAccLegalFacade.settleTreaty by reflection.
 */
public class AccSettleTreatyCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccSettleTreatyCommand(String treatyNo, String accPeriod, String accType, String userCode, String comCode) throws Exception {
        params = new Object[]{treatyNo, accPeriod, accType, userCode, comCode};
        paramTypes = new Class[]{String.class, String.class, String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        // Unlike the other commands here, this one loads its facade from the reins.legal package
        // rather than reins.out, through the class loader of this command class.
        Class cls = Class.forName("com.sylarix.reins.legal.bl.facade.BLAccLegalFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("settleTreaty", paramTypes);
        return method.invoke(obj, params);
    }
}
