/*
 * Takes the same five inputs as the day short-rate command but reflectively calls
 * getMonthShortRate(String, DateTime, int, DateTime, int) on a new BLPubRateFacade, returning its
 * result.
 */
package com.sylarix.reins.function.insutil.ui.model;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: This class is Command to get the shortrate of the specified month</p>
 */

public class PubRateGetMonthShortRateCommand extends BaseCommand {
    private Object[] params;
    private Class[] paramTypes;

    public PubRateGetMonthShortRateCommand(String riskCode, DateTime startDate,
                                           int startHour, DateTime endDate,
                                           int endHour) throws Exception {
        //分别设置参数、参数类型
        params = new Object[5];
        params[0] = riskCode;
        params[1] = startDate;
        // The start and end hours are boxed for the Object array. invoke unboxes them against the
        // int.class types at indexes 2 and 4.
        params[2] = new Integer(startHour);
        params[3] = endDate;
        params[4] = new Integer(endHour);

        paramTypes = new Class[5];
        paramTypes[0] = Class.forName("java.lang.String");
        paramTypes[1] = Class.forName("com.sylarix.sysframework.common.datatype.DateTime");
        paramTypes[2] = int.class;
        paramTypes[3] = Class.forName("com.sylarix.sysframework.common.datatype.DateTime");
        paramTypes[4] = int.class;
    }

    public Object executeCommand() throws Exception {
        Class loaderClass = Class.forName(
                "com.sylarix.reins.function.insutil.bl.facade.BLPubRateFacade");
        Object object = loaderClass.newInstance();
        // Only the method name differs from the day variant, so swapping the two strings would
        // silently switch between day and month rates.
        Method method = loaderClass.getMethod("getMonthShortRate", paramTypes);
        return method.invoke(object, params);
    }
}
