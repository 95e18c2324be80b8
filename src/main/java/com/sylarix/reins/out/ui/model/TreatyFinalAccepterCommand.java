/*
 * Defers a call to the treaty facade's FinalAccepter method. The constructor stores the treaty
 * number, and executeCommand looks the method up by name and argument types and calls it on a new
 * facade instance.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class TreatyFinalAccepterCommand extends BaseCommand{
	
private Class[] paramTypes;
   
   private Object[] params;
   
   public TreatyFinalAccepterCommand (String treatyNo) throws Exception {
       params = new Object[]{   			   
    		   treatyNo
       };
       paramTypes = new Class[] { String.class };
   }
   
   public Object executeCommand() throws Exception  {
       Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLTreatyFacade");
       Object invoker = clazz.newInstance();		    
       // getMethod matches only a public method whose parameter types are exactly these.
       Method toInvoke = clazz.getMethod("FinalAccepter", paramTypes);
       return toInvoke.invoke(invoker, params);
   }
}
