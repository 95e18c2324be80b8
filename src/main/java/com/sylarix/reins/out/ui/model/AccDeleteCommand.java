/*
 * Passes a collection of accNos and a deleteDetail string by reflection to delete on a new
 * BLAccFacade and returns its result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;
import java.util.Collection;

/**
 * 删除账目
 */
public class AccDeleteCommand extends BaseCommand{
    /** 用于保存方法的参数 */
    private Object[] params;

    /** 定义参数类型 */
    private Class[] paramTypes;

    public AccDeleteCommand(Collection accNos,String deleteDetail) 
    		throws Exception {
    	this.params = new Object[] { accNos,deleteDetail };
        // The lookup uses Collection.class, so the facade's delete must declare exactly Collection
        // as its first parameter, not List or another subtype.
        this.paramTypes = new Class[] { Collection.class , String.class} ;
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
        Method method = pClass.getMethod("delete", this.paramTypes);
        Object result = method.invoke(obj, this.params);
        return result;
    }
}
