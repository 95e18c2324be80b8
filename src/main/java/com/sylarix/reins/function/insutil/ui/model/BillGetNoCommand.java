/*
 * Requests a bill number from BLBillFacade.getNo through reflection. Its two constructors target
 * two different getNo overloads. The five-argument form passes table name, risk code, company
 * code, year and session id. The six-argument form passes operation type, company code, year, two
 * flags and session id. executeCommand looks up getNo by whichever paramTypes the chosen
 * constructor stored, so the same lookup reaches the matching overload.
 */
package com.sylarix.reins.function.insutil.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: This class is Command to get the bill-serial no.</p>
 */

public class BillGetNoCommand extends BaseCommand{
    private Object[] params;
    private Class[]  paramTypes;

    public BillGetNoCommand(String iTableName,
                            String iRiskCode,
                            String iComCode,
                            int  iYear,
                            String iSessionID) throws Exception{
        params = new Object[5];
        params[0] = iTableName;
        params[1] = iRiskCode;
        params[2] = iComCode;
        // The int year is boxed so it fits in the Object array. Because the declared type is
        // int.class, invoke unboxes it again.
        params[3] = new Integer(iYear);
        params[4] = iSessionID;

        paramTypes = new Class[5];
        paramTypes[0] = Class.forName("java.lang.String");
        paramTypes[1] = Class.forName("java.lang.String");
        paramTypes[2] = Class.forName("java.lang.String");
        // int.class is used because Class.forName cannot name a primitive type. Using Integer here
        // would fail to match an int parameter.
        paramTypes[3] = int.class;
        paramTypes[4] = Class.forName("java.lang.String");
    }

    /**
     * This constructor builds the parameter list (String, String, int, String, String, String), so
     * executeCommand reaches a different getNo than the five-argument constructor does.
     */
    public BillGetNoCommand(String iOptType,
        String iComCode,
        int iYear,
        String tfFlag,
        String brFlag,
        String iSessionID) throws Exception {
        params = new Object[6];
        params[0] = iOptType;
        params[1] = iComCode;
        params[2] = new Integer(iYear);
        params[3] = tfFlag;
        params[4] = brFlag;
        params[5] = iSessionID;

        paramTypes = new Class[6];
        paramTypes[0] = Class.forName("java.lang.String");
        paramTypes[1] = Class.forName("java.lang.String");
        paramTypes[2] = int.class;
        paramTypes[3] = Class.forName("java.lang.String");
        paramTypes[4] = Class.forName("java.lang.String");
        paramTypes[5] = Class.forName("java.lang.String");
    }

    public Object executeCommand() throws Exception{
        Class loaderClass = Class.forName(
            "com.sylarix.reins.function.insutil.bl.facade.BLBillFacade");
        Object object = loaderClass.newInstance();
        // If no public getNo with exactly these parameter types exists, getMethod throws
        // NoSuchMethodException.
        Method method = loaderClass.getMethod("getNo", paramTypes);
        return method.invoke(object, params);
    }
}
