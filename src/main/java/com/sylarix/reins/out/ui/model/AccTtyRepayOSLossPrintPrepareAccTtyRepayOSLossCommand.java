/*
 * Bundles nine text arguments and, when executed, reflectively calls prepareAccTtyRepayOSLoss on a
 * new BLAccTtyRepayOSLossPrintFacade, returning its result. Values and types are set once in the
 * constructor and only read afterwards.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class AccTtyRepayOSLossPrintPrepareAccTtyRepayOSLossCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccTtyRepayOSLossPrintPrepareAccTtyRepayOSLossCommand(
            String treatyNo, String startDate, String endDate
            , String accPeriod, String comCode, String businessFlag
            , String sectionNo, String userCode, String includeSubCom) throws Exception {
        // Here sectionNo is seventh, after businessFlag, whereas the repay-loss command puts it
        // fourth. Each array must follow its own facade method's declared order, because nothing
        // checks the values by name.
        params = new Object[]{treatyNo, startDate, endDate
                , accPeriod, comCode, businessFlag
                , sectionNo, userCode, includeSubCom};
        paramTypes = new Class[]{String.class, String.class, String.class
                , String.class, String.class, String.class
                , String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccTtyRepayOSLossPrintFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("prepareAccTtyRepayOSLoss", this.paramTypes);
        return method.invoke(obj, params);
    }
}
