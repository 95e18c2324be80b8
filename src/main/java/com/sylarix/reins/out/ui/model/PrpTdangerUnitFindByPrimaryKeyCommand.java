/*
 * Fetches one danger unit by proposal number and danger number through the BLPrpTdangerUnitFacade
 * findByPrimaryKey, invoked reflectively with a String and a primitive int.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLPrpTdangerUnitFacade.findByPrimaryKey by reflection.
 */
public class PrpTdangerUnitFindByPrimaryKeyCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public PrpTdangerUnitFindByPrimaryKeyCommand(String proposalNo, int dangerNo) throws Exception {
        // dangerNo is boxed to fit the Object array, and invoke unboxes it because paramTypes
        // declares int.class. For example, 4 travels as Integer 4 and arrives as int 4.
        params = new Object[]{proposalNo, new Integer(dangerNo)};
        paramTypes = new Class[]{String.class, int.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLPrpTdangerUnitFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
