/*
 * Forwards treatyNo, accPeriod, sectionNo, currency and acckind to
 * accTtyNewTRByCurrencyReinsSizeList on a new BLAccTtyListPrintFacade instance by reflection.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLAccTtyListPrintFacade.accTtyNewTRByCurrencyReinsSizeList by reflection.
 */
public class AccTtyNewTRByCurrencySizeListCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccTtyNewTRByCurrencySizeListCommand(String treatyNo, String accPeriod, String sectionNo, String currency, String acckind) throws Exception {
        params = new Object[]{treatyNo, accPeriod, sectionNo, currency, acckind};
        paramTypes = new Class[]{String.class, String.class, String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccTtyListPrintFacade");
        Object obj = cls.newInstance();
        // Each call builds a new facade and resolves the method again by name and five String
        // types. The result comes back as an Object for the caller to cast.
        Method method = cls.getMethod("accTtyNewTRByCurrencyReinsSizeList", paramTypes);
        return method.invoke(obj, params);
    }
}
