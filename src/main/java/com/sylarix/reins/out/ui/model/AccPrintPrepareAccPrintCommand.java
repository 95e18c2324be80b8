/*
 * Hands accNo to prepareAccPrint(String) on a new BLAccPrintFacade instance by reflection and
 * returns its result for the caller to cast.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLAccPrintFacade.prepareAccPrint by reflection.
 */
public class AccPrintPrepareAccPrintCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccPrintPrepareAccPrintCommand(String accNo) throws Exception {
        params = new Object[]{accNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccPrintFacade");
        Object obj = cls.newInstance();
        // If the facade lacks a public prepareAccPrint taking one String, getMethod throws
        // NoSuchMethodException here at run time instead of failing at compile time.
        Method method = cls.getMethod("prepareAccPrint", paramTypes);
        return method.invoke(obj, params);
    }
}
