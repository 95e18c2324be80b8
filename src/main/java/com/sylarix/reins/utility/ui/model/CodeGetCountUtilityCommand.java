/*
 * Holds a code type and a condition string until executeCommand passes them by reflection to
 * BLCodeFacade.getCount(String, String).
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class CodeGetCountUtilityCommand extends BaseCommand {
    private Object[] params;

    private Class[] paramTypes;

    public CodeGetCountUtilityCommand(String codeType, String conditions)
            throws Exception {

        params = new Object[] {codeType, conditions};
        paramTypes = new Class[] {String.class, String.class};
    }

    /**
     * Loads the facade by name and creates a new instance on every run. getMethod needs a public
     * (String, String) signature, and exceptions thrown by getCount arrive wrapped in
     * InvocationTargetException.
     */
    public Object executeCommand() throws Exception {
        Class c = Class
                .forName("com.sylarix.reins.function.insutil.bl.facade.BLCodeFacade");

        Object classInstance = c.newInstance();
        Method getCount = c.getMethod("getCount", paramTypes);
        return getCount.invoke(classInstance, params);
    }
}
