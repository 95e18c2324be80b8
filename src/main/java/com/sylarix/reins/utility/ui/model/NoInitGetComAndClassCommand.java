/*
 * Delays the no-argument BLNoInitFacade.getComAndClass() call, resolved and invoked by reflection.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class NoInitGetComAndClassCommand extends BaseCommand{
    /**
     * The empty params and paramTypes arrays make getMethod pick only the zero-parameter
     * getComAndClass and make invoke pass no arguments.
     */
    private Object[] params = {};

    private Class[] paramTypes;

    public NoInitGetComAndClassCommand() throws Exception {
        paramTypes = new Class[] {};
    }

    public Object executeCommand() throws Exception {
        Class c = Class.forName("com.sylarix.reins.utility.bl.facade.BLNoInitFacade");

        Object classInstance = c.newInstance();
        Method getComAndClass = c.getMethod("getComAndClass", paramTypes);
        return getComAndClass.invoke(classInstance, params);
    }
}
