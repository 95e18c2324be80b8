/*
 * Forwards twelve String arguments to genAcc on a new BLAccFacade instance by reflection and
 * returns the facade's result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLAccFacade.genAcc by reflection.
 */
public class AccGenAccCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccGenAccCommand(String recertifyNo, String treatyNo, String sectionNo, String serialNo, String businessFlag, String accType, String createrCode, String comCode, String accperiod, String startDate, String endDate, String accKind) throws Exception {
        // The order of params must match the order of genAcc's parameters exactly. getMethod only
        // checks for twelve String parameters, so swapped values such as startDate and endDate
        // would still be found and invoked without error.
        params = new Object[]{recertifyNo, treatyNo, sectionNo, serialNo, businessFlag, accType, createrCode, comCode, accperiod, startDate, endDate, accKind};
        paramTypes = new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("genAcc", paramTypes);
        return method.invoke(obj, params);
    }
}
