/*
 * Fetches one danger unit by policy number and danger number through the facade's
 * findByPrimaryKey, called reflectively with a String and a primitive int.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLPrpCdangerUnitFacade.findByPrimaryKey by reflection.
 */
public class PrpCdangerUnitFindByPrimaryKeyCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public PrpCdangerUnitFindByPrimaryKeyCommand(String policyNo, int dangerNo) throws Exception {
        params = new Object[]{policyNo, new Integer(dangerNo)};
        // int.class matches a primitive parameter; listing Integer.class instead would make
        // getMethod look for a different signature and fail.
        paramTypes = new Class[]{String.class, int.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLPrpCdangerUnitFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
