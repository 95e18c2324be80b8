/*
 * Stores uwYear and treatyNo. executeCommand loads BLFhPriorityFacade by name, creates an instance
 * and reflectively calls delete(String, String) with the two values.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFhPriorityFacade.delete by reflection.
 */
public class FhPriorityDeleteCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FhPriorityDeleteCommand(String uwYear, String treatyNo) throws Exception {
        // Swapping the two Strings would still match the method signature.
        params = new Object[]{uwYear, treatyNo};
        paramTypes = new Class[]{String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFhPriorityFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("delete", paramTypes);
        return method.invoke(obj, params);
    }
}
