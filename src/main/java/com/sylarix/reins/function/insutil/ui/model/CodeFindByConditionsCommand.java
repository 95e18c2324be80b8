/*
 * Packs a code type, a condition string, a page number and a page size. On executeCommand it calls
 * findByConditions(String, String, int, int) on a new BLCodeFacade through reflection and returns
 * its result.
 */
package com.sylarix.reins.function.insutil.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/** <p>Title: Reins</p>
 * <p>Description: This class is Command to execute the method in facade</p>
 */

public class CodeFindByConditionsCommand extends BaseCommand{
    private Object[] params;
    private Class[]  paramTypes;
    public CodeFindByConditionsCommand(String codeType, String conditions, int pageNo, int rowsPerPage)
        throws Exception{
        params = new Object[4];
        params[0] = codeType;
        params[1] = conditions;
        // The paging ints are boxed to Integer so they fit in the Object array. paramTypes records
        // int.class so the lookup matches primitive parameters.
        params[2] = new Integer(pageNo);
        params[3] = new Integer(rowsPerPage);
        paramTypes = new Class[4];
        paramTypes[0] = String.class;
        paramTypes[1] = String.class;
        paramTypes[2] = int.class;
        paramTypes[3] = int.class;
    }
    public Object executeCommand() throws Exception{
        Class loaderClass = Class.forName("com.sylarix.reins.function.insutil.bl.facade.BLCodeFacade");
        Object object = loaderClass.newInstance();
        Method method = loaderClass.getMethod("findByConditions", paramTypes);
        return method.invoke(object, params);
    }
}
