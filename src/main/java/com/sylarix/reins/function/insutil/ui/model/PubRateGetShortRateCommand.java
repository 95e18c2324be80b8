/*
 * Takes the day and month short-rate inputs plus a shortRateFlag string, and reflectively calls
 * getShortRate with all six arguments on a new BLPubRateFacade, returning its result. How the flag
 * chooses the kind of rate is decided inside the facade, not in this class.
 */
package com.sylarix.reins.function.insutil.ui.model;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: This class is Command to get the shortrate of the specified day or month</p>
 */

public class PubRateGetShortRateCommand extends BaseCommand {
    private Object[] params;
    private Class[] paramTypes;

    public PubRateGetShortRateCommand(String riskCode, DateTime startDate,
                                      int startHour, DateTime endDate,
                                      int endHour, String shortRateFlag) throws Exception {
        //分别设置参数、参数类型
        params = new Object[6];
        params[0] = riskCode;
        params[1] = startDate;
        params[2] = new Integer(startHour);
        params[3] = endDate;
        params[4] = new Integer(endHour);
        // The flag is placed last, at index 5, to line up with paramTypes[5], which is a String.
        params[5] = shortRateFlag;

        paramTypes = new Class[6];
        paramTypes[0] = Class.forName("java.lang.String");
        paramTypes[1] = Class.forName("com.sylarix.sysframework.common.datatype.DateTime");
        paramTypes[2] = int.class;
        paramTypes[3] = Class.forName("com.sylarix.sysframework.common.datatype.DateTime");
        paramTypes[4] = int.class;
        paramTypes[5] = Class.forName("java.lang.String");
    }

    public Object executeCommand() throws Exception {
        Class loaderClass = Class.forName(
                "com.sylarix.reins.function.insutil.bl.facade.BLPubRateFacade");
        Object object = loaderClass.newInstance();
        Method method = loaderClass.getMethod("getShortRate", paramTypes);
        // Exceptions thrown by getShortRate reach the caller wrapped in InvocationTargetException.
        return method.invoke(object, params);
    }
}
