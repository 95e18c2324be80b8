/*
 * Forwards an AccExcessOfLossDto and an AccNo string by reflection to BLAccExcessOfLossFacade,
 * loaded through the inherited myClassLoader once it is the thread's context loader.
 * executeCommand invokes update and executeCommandAll invokes updateAll. Each runs on a new facade
 * instance with the same two arguments and the parameter types (AccExcessOfLossDto, String).
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class AccExcessOfLossUpdateCommand extends BaseCommand{
	/** 用于保存方法的参数 */
    private Object[] params;

    /** 定义参数类型 */
    private Class[] paramTypes;


    public AccExcessOfLossUpdateCommand(AccExcessOfLossDto accExcessOfLossDto, String AccNo) 
    		throws Exception {
    	this.params = new Object[] { accExcessOfLossDto, AccNo };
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
        // A DTO of a subclass still matches, because the lookup uses the declared types, not the
        // runtime class of the argument.
        Method method = pClass.getMethod("update", this.paramTypes);
        Object result = method.invoke(obj, this.params);
        return result;
    }
    public Object executeCommandAll() throws Exception {
    	Thread.currentThread().setContextClassLoader(myClassLoader);
        Class pClass = myClassLoader
                .loadClass("com.sylarix.reins.out.bl.facade.BLAccExcessOfLossFacade");

        Object obj = pClass.newInstance();
        Method method = pClass.getMethod("updateAll", this.paramTypes);
        Object result = method.invoke(obj, this.params);
        return result;
    }
    
}
