/*
 * Calls one of the findByConditions overloads on BLAccFacQueryFacade by reflection. Each
 * constructor records an argument list together with the matching parameter types, and
 * executeCommand picks the overload from those types alone.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLAccFacQueryFacade.findByConditions by reflection.
 */
public class AccFacFindByConditionsCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public AccFacFindByConditionsCommand(String conditions, int pageNo, int rowsPerPage, String accType, String reinsCode) throws Exception {
        // pageNo and rowsPerPage are boxed into Integer objects while the recorded types stay
        // int.class; Method.invoke unboxes them to fit the primitive parameters.
        params = new Object[]{conditions, new Integer(pageNo), new Integer(rowsPerPage), accType, reinsCode};
        paramTypes = new Class[]{String.class, int.class, int.class, String.class, String.class};
    }

    public AccFacFindByConditionsCommand(String[] accNos) throws Exception {
        // The String[] is wrapped as the single element of params, so invoke passes the whole
        // array as one argument instead of spreading its elements.
        params = new Object[]{accNos};
        paramTypes = new Class[]{String[].class};
    }

    public AccFacFindByConditionsCommand(String reinsCode) throws Exception {
        params = new Object[]{reinsCode};
        paramTypes = new Class[]{String.class};
    }

    public AccFacFindByConditionsCommand(String[] facSerialNums, String operateType) throws Exception {
        params = new Object[]{facSerialNums, operateType};
        paramTypes = new Class[]{String[].class, String.class};
    }

    public Object executeCommand() throws Exception {
        // Class.forName resolves the facade through the class loader of this command class, not
        // through myClassLoader.
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLAccFacQueryFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByConditions", paramTypes);
        return method.invoke(obj, params);
    }
}
