/*
 * Requests an exchange rate from getExchRate on a new BLExchGetFacade. It passes the source
 * currency, the target currency and a date.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class ExchGetGetExchRateCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public ExchGetGetExchRateCommand(String sourceCurrency, String targetCurrency, DateTime exchDate) throws Exception {
        this.params = new Object[]{sourceCurrency, targetCurrency, exchDate};
        // DateTime is the framework type imported above. The facade method must declare exactly
        // this class for getMethod to find it.
        this.paramTypes = new Class[]{String.class, String.class, DateTime.class};
    }

    public Object executeCommand() throws Exception {

        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLExchGetFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("getExchRate", this.paramTypes);
        return method.invoke(obj, this.params);
    }
}
