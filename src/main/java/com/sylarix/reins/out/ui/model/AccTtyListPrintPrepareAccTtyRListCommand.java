/*
 * Passes treatyNo, accPeriod, printType and sectionNo to prepareAccTtyRList on a new
 * BLAccTtyListPrintFacade instance by reflection.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLAccTtyListPrintFacade.prepareAccTtyRList by reflection.
 */
public class AccTtyListPrintPrepareAccTtyRListCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccTtyListPrintPrepareAccTtyRListCommand(String treatyNo, String accPeriod, String printType, String sectionNo) throws Exception {
        // sectionNo comes last here, after printType, while other list commands place it before
        // currency. The order must track the facade's declaration.
        params = new Object[]{treatyNo, accPeriod, printType, sectionNo};
        paramTypes = new Class[]{String.class, String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccTtyListPrintFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("prepareAccTtyRList", paramTypes);
        return method.invoke(obj, params);
    }
}
