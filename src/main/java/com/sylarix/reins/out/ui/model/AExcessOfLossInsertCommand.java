package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;
import java.util.Collection;

public class AExcessOfLossInsertCommand extends BaseCommand{
    /** 用于保存方法的参数 */
    private Object[] params;

    /** 定义参数类型 */
    private Class[] paramTypes;

    /**
     * Both execute methods send the same two arguments; only the facade method name differs.
     * A list of bills goes to insert (executeCommand).
     */
    public AExcessOfLossInsertCommand(Collection FZDtoList, String comCode) 
    		throws Exception {
    	this.params = new Object[] { FZDtoList, comCode };
        this.paramTypes = new Class[] { Collection.class, String.class } ;
    }

    /**
     * One bill that is split by payment times goes to insertAll (executeCommandAll).
     */
    public AExcessOfLossInsertCommand(AccExcessOfLossDto accExcessOfLossDto, String comCode) 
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
    	// Set first so the facade's context-loader lookups also use myClassLoader.
    	Thread.currentThread().setContextClassLoader(myClassLoader);
        Class blFacade = myClassLoader
                .loadClass("com.sylarix.reins.out.bl.facade.BLAExcessOfLossFacade");

        Object obj = blFacade.newInstance();
        // Requires a public insert(Collection, String) on the facade; other declared parameter
        // types are not matched.
        Method method = blFacade.getMethod("insert", this.paramTypes);
        Object result = method.invoke(obj, this.params);
        return result;
    }
    public Object executeCommandAll() throws Exception {
    	Thread.currentThread().setContextClassLoader(myClassLoader);
        Class blFacade = myClassLoader
                .loadClass("com.sylarix.reins.out.bl.facade.BLAExcessOfLossFacade");

        Object obj = blFacade.newInstance();
        // insertAll takes (AccExcessOfLossDto, String), the types of the second constructor.
        Method method = blFacade.getMethod("insertAll", this.paramTypes);
        Object result = method.invoke(obj, this.params);
        return result;
    }
    
}
