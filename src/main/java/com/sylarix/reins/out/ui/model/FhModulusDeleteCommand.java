/*
 * The constructor captures uwYear, classCode, riskCode, riskClass, itemCode and modulusFlag.
 * executeCommand passes all six, in that order, to delete on a new BLFhModulusFacade via
 * reflection.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFhModulusFacade.delete by reflection.
 */
public class FhModulusDeleteCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FhModulusDeleteCommand(String uwYear, String classCode, String riskCode, String riskClass, String itemCode, String modulusFlag) throws Exception {
        // Argument order must match the facade's delete signature. getMethod checks only types,
        // and all six are String, so a swap would not be caught.
        params = new Object[]{uwYear, classCode, riskCode, riskClass, itemCode, modulusFlag};
        paramTypes = new Class[]{String.class, String.class, String.class, String.class, String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFhModulusFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("delete", paramTypes);
        return method.invoke(obj, params);
    }
}
