/*
 * Passes accNo, sectionNo, accKind and accPeriod by reflection to checkAccTreaty on a new
 * BLAccFacade and returns its result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * 检查合同账单
 */
public class AccCheckAccTreatyCommand extends BaseCommand{
    /** 用于保存方法的参数 */
    private Object[] params;

    /** 定义参数类型 */
    private Class[] paramTypes;

    public AccCheckAccTreatyCommand(String accNo,String sectionNo,String accKind,String accPeriod) 
    		throws Exception {
    	// The argument order here must match the facade method's parameter order, since all four
    	// are Strings and a swap would not make the lookup fail.
    	this.params = new Object[] { accNo,sectionNo,accKind,accPeriod };
        this.paramTypes = new Class[] { String.class ,String.class,String.class,String.class} ;
    }

    /**
     * 执行命令：通过反射调用业务外观类的方法
     * 
     * @return 方法的返回结果
     * @exception Exception
     */
    public Object executeCommand() throws Exception {
        Class pClass = Class.forName("com.sylarix.reins.out.bl.facade.BLAccFacade");

        Object obj = pClass.newInstance();
        Method method = pClass.getMethod("checkAccTreaty", this.paramTypes);
        Object result = method.invoke(obj, this.params);
        return result;
    }
}
