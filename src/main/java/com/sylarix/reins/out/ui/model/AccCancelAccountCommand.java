/*
 * Passes accNo, comCode and userCode, in that order, by reflection to cancelAccount on a new
 * BLAccFacade and returns its result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * 账目设置时置销账目
 */
public class AccCancelAccountCommand extends BaseCommand{
    /** 用于保存方法的参数 */
    private Object[] params;

    /** 定义参数类型 */
    private Class[] paramTypes;

    public AccCancelAccountCommand(String accNo,String comCode,String userCode) 
    		throws Exception {
    	this.params = new Object[] { accNo,comCode,userCode};
        this.paramTypes = new Class[] { String.class , String.class,String.class} ;
    }

    /**
     * 执行命令：通过反射调用业务外观类的方法
     * 
     * @return 方法的返回结果
     * @exception Exception
     */
    public Object executeCommand() throws Exception {
        // Class.forName resolves the facade with the loader that defined this command class, not
        // myClassLoader, and leaves the context loader unchanged.
        Class pClass = Class.forName("com.sylarix.reins.out.bl.facade.BLAccFacade");

        Object obj = pClass.newInstance();
        Method method = pClass.getMethod("cancelAccount", this.paramTypes);
        Object result = method.invoke(obj, this.params);
        return result;
    }
}
