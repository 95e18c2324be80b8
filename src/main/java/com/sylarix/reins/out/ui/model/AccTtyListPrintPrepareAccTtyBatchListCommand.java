/*
 * Forwards accPeriod, conditions, printType, accKind, comCode and printKind to
 * prepareAccTtyBatchList on a new BLAccTtyListPrintFacade instance by reflection.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLAccTtyListPrintFacade.prepareAccTtyBatchList by reflection.
 */
public class AccTtyListPrintPrepareAccTtyBatchListCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccTtyListPrintPrepareAccTtyBatchListCommand(String accPeriod, String conditions, String printType, String accKind, String comCode, String printKind) throws Exception {
        // Here accPeriod comes first, unlike the treaty-list commands, which start with treatyNo.
        // The order must follow the facade's declaration, and getMethod cannot check it for a list
        // of only Strings.
        params = new Object[]{accPeriod, conditions, printType, accKind, comCode, printKind};
        paramTypes = new Class[]{String.class, String.class, String.class, String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccTtyListPrintFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("prepareAccTtyBatchList", paramTypes);
        return method.invoke(obj, params);
    }
}
