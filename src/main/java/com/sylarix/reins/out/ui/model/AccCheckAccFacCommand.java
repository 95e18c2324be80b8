/*
 * Passes one recertifyNo string by reflection to checkAccFac(String) on a new BLAccFacade instance
 * and returns whatever it returns.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * 检查临分账单
 */
public class AccCheckAccFacCommand extends BaseCommand{
    /** 用于保存方法的参数 */
    private Object[] params;

    /** 定义参数类型 */
    private Class[] paramTypes;

    public AccCheckAccFacCommand(String recertifyNo) 
    		throws Exception {
    	this.params = new Object[] { recertifyNo };
        this.paramTypes = new Class[] { String.class } ;
    }

    /**
     * 执行命令：通过反射调用业务外观类的方法
     * 
     * @return 方法的返回结果
     * @exception Exception
     */
    public Object executeCommand() throws Exception {
        Class pClass = Class.forName("com.sylarix.reins.out.bl.facade.BLAccFacade");

        // newInstance requires a public no-argument constructor on the facade.
        Object obj = pClass.newInstance();
        // getMethod matches exact public parameter types, and exceptions thrown by checkAccFac
        // arrive wrapped in InvocationTargetException.
        Method method = pClass.getMethod("checkAccFac", this.paramTypes);
        Object result = method.invoke(obj, this.params);
        return result;
    }
}
