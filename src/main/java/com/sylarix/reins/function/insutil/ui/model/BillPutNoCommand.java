/*
 * Wraps a table name and a bill number. On executeCommand it reflectively calls putNo(String,
 * String) on a new BLBillFacade and returns the result.
 */
package com.sylarix.reins.function.insutil.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: This class is Command to clear the bill-no from the bill system after used</p>
 */

public class BillPutNoCommand extends BaseCommand{
    private Object[] params;
    private Class[]  paramTypes;
    public BillPutNoCommand(String iTableName,
                            String iBillNo) throws Exception{
        params = new Object[2];
        params[0] = iTableName;
        params[1] = iBillNo;

        paramTypes = new Class[2];
        paramTypes[0] = Class.forName("java.lang.String");
        paramTypes[1] = Class.forName("java.lang.String");
    }

    public Object executeCommand() throws Exception{
        Class loaderClass = Class.forName(
            "com.sylarix.reins.function.insutil.bl.facade.BLBillFacade");
        Object object = loaderClass.newInstance();
        // getMethod only finds public methods, so putNo must be public on the facade or this
        // throws NoSuchMethodException.
        Method method = loaderClass.getMethod("putNo", paramTypes);
        return method.invoke(object, params);
    }
}
