/*
 * Holds four strings: table name, bill number, group number and check flag. When executed, it
 * reflectively calls checkNo(String, String, String, String) on a newly created BLBillFacade and
 * returns the result.
 */
package com.sylarix.reins.function.insutil.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: This class is Command to check the bill-no</p>
 */

public class BillCheckNoCommand extends BaseCommand{
    private Object[] params;
    private Class[]  paramTypes;
    public BillCheckNoCommand(String iTableName,
        String iBillNo,
        String iGroupNo,
        String iCheckFlag) throws Exception{
        params = new Object[4];
        params[0] = iTableName;
        params[1] = iBillNo;
        params[2] = iGroupNo;
        params[3] = iCheckFlag;

        paramTypes = new Class[4];
        paramTypes[0] = Class.forName("java.lang.String");
        paramTypes[1] = Class.forName("java.lang.String");
        paramTypes[2] = Class.forName("java.lang.String");
        paramTypes[3] = Class.forName("java.lang.String");
    }

    public Object executeCommand() throws Exception{
        // The facade is resolved by name at run time. If it is renamed or moved, the failure
        // appears here as ClassNotFoundException, not at compile time.
        Class loaderClass = Class.forName(
            "com.sylarix.reins.function.insutil.bl.facade.BLBillFacade");
        Object object = loaderClass.newInstance();
        Method method = loaderClass.getMethod("checkNo", paramTypes);
        // Errors raised by checkNo come back wrapped in InvocationTargetException.
        return method.invoke(object, params);
    }
}
