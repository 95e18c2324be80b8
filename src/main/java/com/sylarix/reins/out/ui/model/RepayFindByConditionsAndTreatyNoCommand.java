/*
 * Calls BLRepayFacade.findByConditions and uses paramTypes to select the signature with three
 * Strings and two ints, rather than the String, int, int signature that
 * RepayFindByConditionsCommand looks up.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class RepayFindByConditionsAndTreatyNoCommand extends BaseCommand {

	
	private Class[] paramTypes = null;
    private Object[] params =null;


	public RepayFindByConditionsAndTreatyNoCommand( 
                   java.lang.String conditions,
               java.lang.String treatyNo,
               java.lang.String treatyNoTag,
               int pageNo,
               int rowsPerPage

    ) throws Exception{
        // pageNo and rowsPerPage go in boxed. For example, page 3 of 20 rows becomes Integer 3 and
        // Integer 20, which invoke unboxes to int 3 and int 20.
        this.params = new Object[]{
               conditions,
               treatyNo,
               treatyNoTag,
               new Integer(pageNo),
               new Integer(rowsPerPage)
         
        };
        paramTypes = new Class[]{
                java.lang.String.class,
            java.lang.String.class,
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
