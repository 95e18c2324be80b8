/*
 * Stores a table name and a bill number. On executeCommand it calls deleteNo(String, String) on a
 * new BLBillFacade through reflection and returns its result.
 */
package com.sylarix.reins.function.insutil.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: This class is Command to delete the bill-no.</p>
 */

public class BillDeleteNoCommand extends BaseCommand{
    private Object[] params;
    private Class[]  paramTypes;
    public BillDeleteNoCommand(String iTableName,
                               String iBillNo) throws Exception{
        params = new Object[2];
        params[0] = iTableName;
        params[1] = iBillNo;

        // paramTypes must stay index-aligned with params. A wrong count or type makes getMethod
        // throw NoSuchMethodException, or makes invoke throw IllegalArgumentException.
        paramTypes = new Class[2];
        paramTypes[0] = Class.forName("java.lang.String");
        paramTypes[1] = Class.forName("java.lang.String");
    }

    public Object executeCommand() throws Exception{
        Class loaderClass = Class.forName(
            "com.sylarix.reins.function.insutil.bl.facade.BLBillFacade");
        Object object = loaderClass.newInstance();
        Method method = loaderClass.getMethod("deleteNo", paramTypes);
        return method.invoke(object, params);
    }
}
