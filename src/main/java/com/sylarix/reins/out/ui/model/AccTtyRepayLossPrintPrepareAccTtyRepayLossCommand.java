/*
 * Bundles nine text arguments for a treaty repay-loss print preparation step. When executed, it
 * calls prepareAccTtyRepayLoss on a newly created BLAccTtyRepayLossPrintFacade through reflection
 * and returns that method's result. The constructor fixes both the values and their types, and
 * executeCommand only reads them, so one command can be executed more than once.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class AccTtyRepayLossPrintPrepareAccTtyRepayLossCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccTtyRepayLossPrintPrepareAccTtyRepayLossCommand(
            String treatyNo, String startDate, String endDate
            , String sectionNo, String accPeriod, String comCode
            , String businessFlag, String userCode, String includeSubCom) throws Exception {
        // Method.invoke passes these values by position, so this order must match the facade
        // method's declared parameter order.
        params = new Object[]{treatyNo, startDate, endDate
                , sectionNo, accPeriod, comCode
                , businessFlag, userCode, includeSubCom};
        paramTypes = new Class[]{String.class, String.class, String.class
                , String.class, String.class, String.class
                , String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccTtyRepayLossPrintFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("prepareAccTtyRepayLoss", this.paramTypes);
        return method.invoke(obj, params);
    }
}
