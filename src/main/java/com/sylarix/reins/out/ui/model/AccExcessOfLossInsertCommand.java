/*
 * Holds an AccExcessOfLossDto and a comCode and forwards them by reflection to
 * BLAccExcessOfLossFacade. executeCommand calls insert and executeCommandAll calls insertAll. Both
 * are looked up with the parameter types (AccExcessOfLossDto, String) and both are sent the same
 * two arguments. Each call sets the inherited myClassLoader as the thread's context loader, loads
 * the facade through it and makes a new facade instance.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class AccExcessOfLossInsertCommand extends BaseCommand{
    /** 用于保存方法的参数 */
    private Object[] params;

    /** 定义参数类型 */
    private Class[] paramTypes;

    public AccExcessOfLossInsertCommand(AccExcessOfLossDto accExcessOfLossDto, String comCode) 
    		throws Exception {
    	this.params = new Object[] { accExcessOfLossDto, comCode };
        this.paramTypes = new Class[] { AccExcessOfLossDto.class, String.class } ;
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
                .loadClass("com.sylarix.reins.out.bl.facade.BLAccExcessOfLossFacade");

        Object obj = pClass.newInstance();
        Method method = pClass.getMethod("insert", this.paramTypes);
        Object result = method.invoke(obj, this.params);
        return result;
    }
    public Object executeCommandAll() throws Exception {
    	Thread.currentThread().setContextClassLoader(myClassLoader);
        Class pClass = myClassLoader
                .loadClass("com.sylarix.reins.out.bl.facade.BLAccExcessOfLossFacade");

        Object obj = pClass.newInstance();
        // insertAll must be a public method with exactly these parameter types, or getMethod
        // throws NoSuchMethodException.
        Method method = pClass.getMethod("insertAll", this.paramTypes);
        Object result = method.invoke(obj, this.params);
        return result;
    }
    
}
