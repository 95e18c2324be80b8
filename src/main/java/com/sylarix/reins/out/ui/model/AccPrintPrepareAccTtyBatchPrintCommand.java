/*
 * Forwards eleven String arguments, from reinscode to acckind, to prepareAccTtyBatchPrint on a new
 * BLAccPrintFacade instance by reflection.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLAccPrintFacade.prepareAccTtyBatchPrint by reflection.
 */
public class AccPrintPrepareAccTtyBatchPrintCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccPrintPrepareAccTtyBatchPrintCommand(String reinscode, String startDate, String endDate, String treatyNo, String sectionNo, String accPeriod, String printType, String comCode, String userCode, String includeSubCom, String acckind) throws Exception {
        // The order of params is the order of the call. Since every parameter is a String,
        // getMethod cannot detect two values in the wrong slots, such as startDate and endDate, or
        // comCode and userCode.
        params = new Object[]{reinscode, startDate, endDate, treatyNo, sectionNo, accPeriod, printType, comCode, userCode, includeSubCom, acckind};
        paramTypes = new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccPrintFacade");
        Object obj = cls.newInstance();
        // Each execution creates a new facade through its public no-argument constructor, so no
        // facade state carries over between calls.
        Method method = cls.getMethod("prepareAccTtyBatchPrint", paramTypes);
        return method.invoke(obj, params);
    }
}
