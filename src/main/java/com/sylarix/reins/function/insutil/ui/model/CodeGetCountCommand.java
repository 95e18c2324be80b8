/*
 * Holds a code type and a condition string. When executed, it calls getCount(String, String) on a
 * new BLCodeFacade via reflection and returns what that method gives back.
 */
package com.sylarix.reins.function.insutil.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/** <p>Title: Reins</p>
 * <p>Description: This class is Command to execute the method in facade</p>
 */

public class CodeGetCountCommand extends BaseCommand{
    private Object[] params;
    private Class[]  paramTypes;
    public CodeGetCountCommand(String codeType, String conditions)
        throws Exception{
        params = new Object[2];
        params[0] = codeType;
        params[1] = conditions;
        paramTypes = new Class[2];
        paramTypes[0] = String.class;
        paramTypes[1] = String.class;
    }
    public Object executeCommand() throws Exception{
        Class loaderClass = Class.forName("com.sylarix.reins.function.insutil.bl.facade.BLCodeFacade");
        Object object = loaderClass.newInstance();
        Method method = loaderClass.getMethod("getCount", paramTypes);
        // Exceptions thrown by getCount itself reach the caller wrapped in
        // InvocationTargetException.
        return method.invoke(object, params);
    }
}
