/*
 * Packs three vectors, a year and an initial number into an argument array. On executeCommand it
 * creates a new BLBillFacade by class name and reflectively calls batchInitNo(Vector, Vector,
 * Vector, String, String), returning that method's result unchanged.
 */
package com.sylarix.reins.function.insutil.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;
import java.util.Vector;

/**
 * <p>Title: Reins</p>
 * <p>Description: This class is Command to batch initialize the bill-no.</p>
 */

public class BillBatchInitNoCommand extends BaseCommand{
    private Object[] params;
    private Class[]  paramTypes;
    public BillBatchInitNoCommand(Vector iRiskSchemas,
        Vector iCompanySchemas,
        Vector iTableSchemas,
        String iYear,
        String iInitNo) throws Exception{
        params = new Object[5];
        params[0] = iRiskSchemas;
        params[1] = iCompanySchemas;
        params[2] = iTableSchemas;
        params[3] = iYear;
        params[4] = iInitNo;

        // Types are set from the declared signature, not from the argument values, so null
        // arguments still resolve the same method.
        paramTypes = new Class[5];
        paramTypes[0] = Class.forName("java.util.Vector");
        paramTypes[1] = Class.forName("java.util.Vector");
        paramTypes[2] = Class.forName("java.util.Vector");
        paramTypes[3] = Class.forName("java.lang.String");
        paramTypes[4] = Class.forName("java.lang.String");
    }

    public Object executeCommand() throws Exception{
    	
        Class loaderClass = Class.forName("com.sylarix.reins.function.insutil.bl.facade.BLBillFacade");
        // newInstance needs a public no-argument constructor on the facade, and each execution
        // builds a fresh instance.
        Object object = loaderClass.newInstance();
        Method method = loaderClass.getMethod("batchInitNo", paramTypes);
        // Any exception thrown inside batchInitNo reaches the caller wrapped in
        // InvocationTargetException.
        return method.invoke(object, params);
    }
}
