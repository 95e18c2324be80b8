/*
 * Passes conditions and flag to prepareAccyRepolicyReendor(String, String) on a new
 * BLRepolicyReendorListFacade instance by reflection and returns its result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLRepolicyReendorListFacade.prepareAccyRepolicyReendor by reflection.
 */
public class AccRepolicyReendorListPrepareAccRepolicyReendorCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccRepolicyReendorListPrepareAccRepolicyReendorCommand(String conditions, String flag) throws Exception {
        params = new Object[]{conditions, flag};
        paramTypes = new Class[]{String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLRepolicyReendorListFacade");
        Object obj = cls.newInstance();
        // The name string must match the facade's method exactly, since getMethod looks it up at
        // run time by that name and two String types.
        Method method = cls.getMethod("prepareAccyRepolicyReendor", paramTypes);
        return method.invoke(obj, params);
    }
}
