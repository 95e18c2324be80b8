/*
 * Passes uwYear and treatyNo to findByPrimaryKey(String, String) on BLFhPriorityFacade. The facade
 * is loaded by class name and instantiated anew for each executeCommand.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFhPriorityFacade.findByPrimaryKey by reflection.
 */
public class FhPriorityFindByPrimaryKeyCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FhPriorityFindByPrimaryKeyCommand(String uwYear, String treatyNo) throws Exception {
        params = new Object[]{uwYear, treatyNo};
        paramTypes = new Class[]{String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFhPriorityFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByPrimaryKey", paramTypes);
        // Failures inside the facade arrive wrapped in InvocationTargetException.
        return method.invoke(obj, params);
    }
}
