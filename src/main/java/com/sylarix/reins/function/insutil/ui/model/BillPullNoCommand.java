/*
 * Keeps a table name, bill number and group number. When executed, it calls pullNo(String, String,
 * String) on a freshly created BLBillFacade through reflection and hands back its result.
 */
package com.sylarix.reins.function.insutil.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: This class is Command issue the bill-no from the server</p>
 */

public class BillPullNoCommand extends BaseCommand{
    private Object[] params;
    private Class[]  paramTypes;
    public BillPullNoCommand(String iTableName,
                             String iBillNo,
                             String iGroupNo) throws Exception{
        params = new Object[3];
        params[0] = iTableName;
        params[1] = iBillNo;
        params[2] = iGroupNo;

        // The declared types follow the facade signature rather than the runtime values, so a null
        // group number still resolves the same method.
        paramTypes = new Class[3];
        paramTypes[0] = Class.forName("java.lang.String");
        paramTypes[1] = Class.forName("java.lang.String");
        paramTypes[2] = Class.forName("java.lang.String");
    }

    public Object executeCommand() throws Exception{
        Class loaderClass = Class.forName(
            "com.sylarix.reins.function.insutil.bl.facade.BLBillFacade");
        Object object = loaderClass.newInstance();
        Method method = loaderClass.getMethod("pullNo", paramTypes);
        return method.invoke(object, params);
    }
}
