/*
 * Passes treatyNo, accPeriod and printType to prepareAccTtyBList on a new BLAccTtyListPrintFacade
 * instance by reflection.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLAccTtyListPrintFacade.prepareAccTtyBList by reflection.
 */
public class AccTtyListPrintPrepareAccTtyBListCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccTtyListPrintPrepareAccTtyBListCommand(String treatyNo, String accPeriod, String printType) throws Exception {
        params = new Object[]{treatyNo, accPeriod, printType};
        paramTypes = new Class[]{String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccTtyListPrintFacade");
        Object obj = cls.newInstance();
        // The method is found by name and three String parameters on each call, so a mismatch
        // surfaces as NoSuchMethodException when the command runs, not when it is built.
        Method method = cls.getMethod("prepareAccTtyBList", paramTypes);
        return method.invoke(obj, params);
    }
}
