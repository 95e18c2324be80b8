/*
 * Forwards the same five String arguments as AccSettleFacCommand to settleFacNew on a new
 * BLAccFacade instance, by reflection, and returns its result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLAccFacade.settleFacNew by reflection.
 */
public class AccSettleFacNewCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccSettleFacNewCommand(String recertifyNo, String userCode, String accPeriod, String comCode, String reinsOutType) throws Exception {
        params = new Object[]{recertifyNo, userCode, accPeriod, comCode, reinsOutType};
        paramTypes = new Class[]{String.class, String.class, String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccFacade");
        Object obj = cls.newInstance();
        // Only the method name differs from AccSettleFacCommand. getMethod resolves settleFacNew
        // at run time by that name and five String parameter types.
        Method method = cls.getMethod("settleFacNew", paramTypes);
        return method.invoke(obj, params);
    }
}
