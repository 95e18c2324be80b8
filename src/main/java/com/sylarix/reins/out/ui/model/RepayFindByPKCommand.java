/*
 * Passes a single repayNo String to BLRepayFacade.findByPK, invoked by reflection on a newly
 * created facade, and returns the method's result as an Object.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepayFindByPKCommand extends BaseCommand {
    
    private Class[] paramTypes = null;
    private Object[] params =null;


	public RepayFindByPKCommand( 
                   java.lang.String repayNo

    ) throws Exception{
        this.params = new Object[]{
               repayNo
         
        };
        paramTypes = new Class[]{
                java.lang.String.class
                    
        };
    }

    public Object executeCommand() throws Exception {
		Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLRepayFacade");
        Object object = cls.newInstance();
        Method method = cls.getMethod("findByPK", paramTypes);
        // A null repayNo is passed through unchanged; how it is handled is up to findByPK.
        Object _return = method.invoke(object, params);
		return _return;

    } 
 


 


}
