/*
 * Keeps a base currency, a target currency and a date. When executed, it reflectively calls
 * getExchangeRate(String, String, DateTime) on a new BLPubRateFacade and returns the result as
 * Object for the caller to cast.
 */
package com.sylarix.reins.function.insutil.ui.model;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: This class is Command to get the exchange rate of the specified day</p>
 */

public class PubRateGetExchangeRateCommand extends BaseCommand {
    private Object[] params;
    private Class[] paramTypes;

    public PubRateGetExchangeRateCommand(String baseCurrency, String exchCurrency,
                                         DateTime exchDate) throws Exception {
        //分别设置参数、参数类型
        params = new Object[3];
        params[0] = baseCurrency;
        params[1] = exchCurrency;
        params[2] = exchDate;

        paramTypes = new Class[3];
        paramTypes[0] = Class.forName("java.lang.String");
        paramTypes[1] = Class.forName("java.lang.String");
        // This class name string must name the same DateTime class as the import used in the
        // constructor. Otherwise the lookup would not match and getMethod would throw
        // NoSuchMethodException.
        paramTypes[2] = Class.forName("com.sylarix.sysframework.common.datatype.DateTime");
    }

    public Object executeCommand() throws Exception {
        Class loaderClass = Class.forName(
                "com.sylarix.reins.function.insutil.bl.facade.BLPubRateFacade");
        Object object = loaderClass.newInstance();
        Method method = loaderClass.getMethod("getExchangeRate", paramTypes);
        // Errors raised by getExchangeRate arrive wrapped in InvocationTargetException.
        return method.invoke(object, params);
    }
}
