/*
 * Forwards recertifyNo, userCode, accPeriod, comCode and reinsOutType to settleFac on a new
 * BLAccFacade instance by reflection.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLAccFacade.settleFac by reflection.
 */
public class AccSettleFacCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccSettleFacCommand(String recertifyNo, String userCode, String accPeriod, String comCode, String reinsOutType) throws Exception {
        // The five values must keep the facade's parameter order. Because all are Strings,
        // getMethod still finds the method if two are swapped, so the order here has to be kept by
        // hand.
        params = new Object[]{recertifyNo, userCode, accPeriod, comCode, reinsOutType};
        paramTypes = new Class[]{String.class, String.class, String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("settleFac", paramTypes);
        return method.invoke(obj, params);
    }
}
