/*
 * Sends one AccNo string by reflection to settleAcc(String) on a new BLAExcessOfLossFacade
 * instance and returns its result. The facade is loaded through the inherited myClassLoader after
 * that loader is made the thread's context loader.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class AExcessOfLossSettleCommand extends BaseCommand{
    /** 用于保存方法的参数 */
    private Object[] params;

    /** 定义参数类型 */
    private Class[] paramTypes;

    public AExcessOfLossSettleCommand(String AccNo) 
    		throws Exception {
    	this.params = new Object[] { AccNo };
        this.paramTypes = new Class[] { String.class } ;
    }

    /**
     * 执行命令：通过反射调用业务外观类的方法
     * 
     * @return 方法的返回结果
     * @exception Exception
     */
    public Object executeCommand() throws Exception {
    	Thread.currentThread().setContextClassLoader(myClassLoader);
        Class pClass = myClassLoader
                .loadClass("com.sylarix.reins.out.bl.facade.BLAExcessOfLossFacade");

        Object obj = pClass.newInstance();
        // The lookup matches the exact String parameter type, so a missing public
        // settleAcc(String) throws NoSuchMethodException.
        Method method = pClass.getMethod("settleAcc", this.paramTypes);
        Object result = method.invoke(obj, this.params);
        return result;
    }
}
