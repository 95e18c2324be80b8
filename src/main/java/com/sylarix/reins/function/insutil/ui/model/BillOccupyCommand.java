/*
 * Stores a table name and a bill number. When executed, it reflectively calls occupy(String,
 * String) on a new BLBillFacade and returns that result unchanged.
 */
package com.sylarix.reins.function.insutil.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: This class is Command to check bill-no whether occupied or not</p>
 */

public class BillOccupyCommand extends BaseCommand{
    private Object[] params;
    private Class[]  paramTypes;
    public BillOccupyCommand(String iTableName,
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
        // A fresh facade instance is created on every execution, so no facade instance is reused
        // between commands.
        Object object = loaderClass.newInstance();
        Method method = loaderClass.getMethod("occupy", paramTypes);
        return method.invoke(object, params);
    }
}
