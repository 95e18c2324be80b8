/*
 * Carries five text arguments and, on execution, reflectively calls prepareAccTtyRepolicy on a new
 * BLAccTtyRepolicyPrintFacade, returning what it returns.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class AccTtyRepolicyPrintPrepareAccTtyRepolicyCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccTtyRepolicyPrintPrepareAccTtyRepolicyCommand(
            String uwyear, String startDate, String endDate
            , String businessFlag, String sectionNo) throws Exception {
        params = new Object[]{uwyear, startDate, endDate
                , businessFlag, sectionNo};
        // getMethod matches parameter types exactly, so the facade method must declare all five
        // parameters as String, or NoSuchMethodException is thrown.
        paramTypes = new Class[]{String.class, String.class, String.class
                , String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccTtyRepolicyPrintFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("prepareAccTtyRepolicy", this.paramTypes);
        return method.invoke(obj, params);
    }
}
