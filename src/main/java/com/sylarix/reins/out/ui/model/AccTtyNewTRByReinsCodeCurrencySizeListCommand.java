/*
 * Forwards accPeriod, reinsCode and acckind to accTtyNewTRByReinsCodeCurrencyReinsSizeList on a
 * new BLAccTtyListPrintFacade instance by reflection.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLAccTtyListPrintFacade.accTtyNewTRByReinsCodeCurrencyReinsSizeList by reflection.
 */
public class AccTtyNewTRByReinsCodeCurrencySizeListCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccTtyNewTRByReinsCodeCurrencySizeListCommand(String accPeriod, String reinsCode, String acckind) throws Exception {
        params = new Object[]{accPeriod, reinsCode, acckind};
        paramTypes = new Class[]{String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccTtyListPrintFacade");
        Object obj = cls.newInstance();
        // The method is resolved at run time by its full name and three String types. A facade
        // without that exact signature makes getMethod throw NoSuchMethodException.
        Method method = cls.getMethod("accTtyNewTRByReinsCodeCurrencyReinsSizeList", paramTypes);
        return method.invoke(obj, params);
    }
}
