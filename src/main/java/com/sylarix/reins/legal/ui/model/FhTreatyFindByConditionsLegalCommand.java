/*
 * Runs a paged condition search through BLFhTreatyFacade.findByConditions, passing the condition
 * string, page number and rows per page, and returns the facade's result.
 */
package com.sylarix.reins.legal.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FhTreatyFindByConditionsLegalCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FhTreatyFindByConditionsLegalCommand(String conditions,int pageNo,int rowsPerPage)throws Exception {
    	params = new Object[]{conditions,new Integer(pageNo),new Integer(rowsPerPage)};
		// int.class selects the primitive-int signature, and invoke unboxes the Integer objects in
		// params; for example, pageNo 2 is stored as Integer 2 and arrives as int 2.
		paramTypes = new Class[]{String.class,int.class,int.class};
    }

    public Object executeCommand() throws Exception{
    	Class facadeClass = Class.forName("com.sylarix.reins.out.bl.facade.BLFhTreatyFacade");
		Object blFhTreatyFacade = facadeClass.newInstance();
        Method method = facadeClass.getMethod("findByConditions",paramTypes);
        return method.invoke(blFhTreatyFacade,params);
    }
}
