/*
 * Passes six strings (startDate, endDate, treatyNo, currency, reinsCode, addSQL) by reflection to
 * getAccFRDetail on a new BLAccTtyRepolicyPrintFacade and returns its result unchanged.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * 摊回余额统计明细
 */
public class AccFRDetailCommand extends BaseCommand {
    /** 用于保存方法的参数 */
    private Object[] params;

    /** 定义参数类型 */
    private Class[] paramTypes;

    public AccFRDetailCommand(String startDate, String endDate,
            String treatyNo, String currency, String reinsCode, String addSQL)
            throws Exception {

        // The order of the params array must match the facade's parameter order, and since all six
        // are Strings, a swap is still found but passes the wrong values.
        this.params = new Object[] { startDate, endDate, treatyNo, currency,
                reinsCode, addSQL };
        this.paramTypes = new Class[] { String.class, String.class,
                String.class, String.class, String.class, String.class };
    }

    /**
     * 执行命令：通过反射调用业务外观类的方法
     * 
     * @return 方法的返回结果
     * @exception Exception
     */
    public Object executeCommand() throws Exception {
        // Class.forName resolves the facade through this command class's own loader.
        Class floBillPrint = Class
                .forName("com.sylarix.reins.out.bl.facade.BLAccTtyRepolicyPrintFacade");

        Object obj = floBillPrint.newInstance();
        Method method = floBillPrint.getMethod("getAccFRDetail",
                this.paramTypes);
        Object result = method.invoke(obj, this.params);
        return result;
    }
}
