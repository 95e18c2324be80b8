/*
 * Calls BLRepayFacade.findByConditions with one conditions String plus a page number and page
 * size, through reflection on a new facade instance. The String, int, int paramTypes select that
 * signature, distinct from the five-argument one looked up by
 * RepayFindByConditionsAndTreatyNoCommand.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepayFindByConditionsCommand extends BaseCommand {
    
    private Class[] paramTypes = null;
    private Object[] params =null;


	public RepayFindByConditionsCommand( 
                   java.lang.String conditions,
               int pageNo,
               int rowsPerPage

    ) throws Exception{
        // The ints are boxed to Integer so they fit in the Object array.
        this.params = new Object[]{
               conditions,
               new Integer(pageNo),
               new Integer(rowsPerPage)
         
        };
        paramTypes = new Class[]{
                java.lang.String.class,
            int.class,
            int.class
                    
        };
    }

    public Object executeCommand() throws Exception {
		Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLRepayFacade");
        Object object = cls.newInstance();
        Method method = cls.getMethod("findByConditions", paramTypes);
        Object _return = method.invoke(object, params);
		return _return;

    } 
 


 


}
