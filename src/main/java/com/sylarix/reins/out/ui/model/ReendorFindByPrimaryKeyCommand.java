/*
 * Fetches a Reendor record by its number: the constructor keeps the String key and its matching
 * parameter type, and executeCommand reflectively calls findByPrimaryKey on a fresh
 * BLReendorFacade, returning its result unchanged.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLReendorFacade.findByPrimaryKey by reflection.
 */
public class ReendorFindByPrimaryKeyCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public ReendorFindByPrimaryKeyCommand(String reendorNo) throws Exception {
        params = new Object[]{reendorNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLReendorFacade");
        // newInstance needs an accessible no-argument constructor, and a new facade is built on
        // every call.
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
