/*
 * Passes an FzAccDto and an account number to tranAcc on a BLFacVoucherFacade instance. It loads
 * the facade through the inherited myClassLoader rather than Class.forName.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FacVoucherTranAccCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FacVoucherTranAccCommand(FzAccDto fzAccDto, String accNo) throws Exception {
        this.params = new Object[]{fzAccDto,accNo};
        this.paramTypes = new Class[]{FzAccDto.class,String.class};
    }
    
    public Object executeCommand() throws Exception {
       // The context class loader is set to myClassLoader before loading, so the facade and
       // anything it looks up through the thread share that loader.
       Thread.currentThread().setContextClassLoader(this.myClassLoader);
       Class cls = this.myClassLoader.loadClass("com.sylarix.reins.out.bl.facade.BLFacVoucherFacade");
       Object obj = cls.newInstance();
       Method method = cls.getMethod("tranAcc", this.paramTypes);
       return method.invoke(obj, params);
   }

}
