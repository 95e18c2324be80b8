/*
 * Settles account shares through the facade's settleAccShare. It passes six strings in a fixed
 * order: account number, treaty number, year-month, creator code, company code and account period.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFhXTreatyAccShareFacade.settleAccShare by reflection.
 */
public class FhxTreatyAccShareSettleCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FhxTreatyAccShareSettleCommand(String accno, String treatyNo, String yearMonth, String createrCode, String comCode, String accperiod) throws Exception {
        params = new Object[]{accno, treatyNo, yearMonth, createrCode, comCode, accperiod};
        // The six String entries must line up position by position with params. Reordering the
        // constructor arguments would silently swap values, because every type is String and the
        // lookup still succeeds.
        paramTypes = new Class[]{String.class, String.class, String.class, String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFhXTreatyAccShareFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("settleAccShare", paramTypes);
        return method.invoke(obj, params);
    }
}
