/*
 * Defers a call to the treaty facade's initTreaty method with one class code. Each run of
 * executeCommand builds a new facade, invokes the method reflectively and returns whatever it
 * returns.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class TreatyInitTreatyCommand extends BaseCommand{
	
	private Class[] paramTypes;
	   
	   private Object[] params;
	   
	   public TreatyInitTreatyCommand (String classCode) throws Exception {
	       params = new Object[]{
	    		   classCode   			   
	       };
	       paramTypes = new Class[] { String.class };
	   }
	   
	   public Object executeCommand() throws Exception  {
	       Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLTreatyFacade");
	       Object invoker = clazz.newInstance();		    
	       Method toInvoke = clazz.getMethod("initTreaty", paramTypes);
	       // Any exception thrown inside initTreaty arrives wrapped in an
	       // InvocationTargetException.
	       return toInvoke.invoke(invoker, params);
	   }
}
