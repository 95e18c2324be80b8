/*
 * Passes accPeriod, reinsCode and acckind to prepareAccTtyNewTRByReinsCodeList on a new
 * BLAccTtyListPrintFacade instance by reflection.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLAccTtyListPrintFacade.prepareAccTtyNewTRByReinsCodeList by reflection.
 */
public class AccTtyListPrintPrepareAccTtyNewTRByReinsCodeListCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccTtyListPrintPrepareAccTtyNewTRByReinsCodeListCommand(String accPeriod, String reinsCode, String acckind) throws Exception {
        // Shares its argument list with AccTtyNewTRByReinsCodeCurrencySizeListCommand, which calls
        // a different method of the same facade with the same three values.
        params = new Object[]{accPeriod, reinsCode, acckind};
        paramTypes = new Class[]{String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccTtyListPrintFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("prepareAccTtyNewTRByReinsCodeList", paramTypes);
        return method.invoke(obj, params);
    }
}
