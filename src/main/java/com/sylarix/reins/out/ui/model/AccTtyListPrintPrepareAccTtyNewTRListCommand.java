/*
 * Passes treatyNo, accPeriod, reinsCode, sectionNo, currency and acckind to prepareAccTtyNewTRList
 * on a new BLAccTtyListPrintFacade instance by reflection.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLAccTtyListPrintFacade.prepareAccTtyNewTRList by reflection.
 */
public class AccTtyListPrintPrepareAccTtyNewTRListCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccTtyListPrintPrepareAccTtyNewTRListCommand(String treatyNo, String accPeriod, String reinsCode, String sectionNo, String currency, String acckind) throws Exception {
        // reinsCode sits third, between accPeriod and sectionNo. AccTtyNewTRReinsSizeListCommand
        // passes the same six values in the same order to another method of this facade.
        params = new Object[]{treatyNo, accPeriod, reinsCode, sectionNo, currency, acckind};
        paramTypes = new Class[]{String.class, String.class, String.class, String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccTtyListPrintFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("prepareAccTtyNewTRList", paramTypes);
        return method.invoke(obj, params);
    }
}
