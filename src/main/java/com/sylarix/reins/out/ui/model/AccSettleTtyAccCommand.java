/*
 * Forwards six String arguments, treatyNo through userComCode, to settleTtyAcc on a new
 * BLAccFacade instance by reflection and returns the result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLAccFacade.settleTtyAcc by reflection.
 */
public class AccSettleTtyAccCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccSettleTtyAccCommand(String treatyNo, String sectionNo, String accPeriod, String accFlag, String userCode, String userComCode) throws Exception {
        // params and paramTypes must keep the same length and order. getMethod matches on six
        // String types, and invoke rejects a differing argument count with
        // IllegalArgumentException.
        params = new Object[]{treatyNo, sectionNo, accPeriod, accFlag, userCode, userComCode};
        paramTypes = new Class[]{String.class, String.class, String.class, String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("settleTtyAcc", paramTypes);
        return method.invoke(obj, params);
    }
}
