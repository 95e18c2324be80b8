/*
 * Passes treatyNo, sectionNo and accPeriod, in that order, to findByPrimaryKey on a new
 * BLFhPeriodStateFacade that is resolved at run time by executeCommand.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFhPeriodStateFacade.findByPrimaryKey by reflection.
 */
public class FhPeriodStateFindByPrimaryKeyCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FhPeriodStateFindByPrimaryKeyCommand(String treatyNo, String sectionNo, String accPeriod) throws Exception {
        // Reflection does not check the order, since all three types are String.
        params = new Object[]{treatyNo, sectionNo, accPeriod};
        paramTypes = new Class[]{String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFhPeriodStateFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
