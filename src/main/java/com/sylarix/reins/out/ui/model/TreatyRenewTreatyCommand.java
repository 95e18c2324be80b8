/*
 * Defers a call to the treaty facade's renewTreaty method for one treaty number. When
 * executeCommand runs, it finds the facade class by name, instantiates it and invokes the method
 * reflectively.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class TreatyRenewTreatyCommand extends BaseCommand{
	private Class[] paramTypes;
	   
	   private Object[] params;
	   
	   public TreatyRenewTreatyCommand (String treatyNo) throws Exception {
	       params = new Object[]{
	    		   treatyNo
	       };
	       paramTypes = new Class[] { String.class };
	   }
	   
	   public Object executeCommand() throws Exception  {
	       Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLTreatyFacade");
	       // Each execution makes its own facade object through the facade's no-argument
	       // constructor.
	       Object invoker = clazz.newInstance();		    
	       Method toInvoke = clazz.getMethod("renewTreaty", paramTypes);
	       return toInvoke.invoke(invoker, params);
	   }
}
