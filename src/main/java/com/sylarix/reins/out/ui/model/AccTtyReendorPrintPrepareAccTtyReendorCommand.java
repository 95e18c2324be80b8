/*
 * Forwards nine String arguments, treatyNo through includeSubCom, to prepareAccTtyReendor on a new
 * BLAccTtyReendorPrintFacade instance by reflection and returns the facade's result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLAccTtyReendorPrintFacade.prepareAccTtyReendor by reflection.
 */
public class AccTtyReendorPrintPrepareAccTtyReendorCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccTtyReendorPrintPrepareAccTtyReendorCommand(String treatyNo, String startDate, String endDate, String accPeriod, String comCode, String businessFlag, String sectionNo, String userCode, String includeSubCom) throws Exception {
        // params must list the nine values in the facade's declared order. getMethod checks only
        // that there are nine String parameters, so misplaced startDate, endDate, comCode or
        // userCode values would still be invoked.
        params = new Object[]{treatyNo, startDate, endDate, accPeriod, comCode, businessFlag, sectionNo, userCode, includeSubCom};
        paramTypes = new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccTtyReendorPrintFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("prepareAccTtyReendor", paramTypes);
        return method.invoke(obj, params);
    }
}
