/*
 * Defers a call to the treaty facade's prepareTreatyReport method. It holds an array of treaty
 * numbers, an operation type, start and end dates as strings and a business type until
 * executeCommand invokes the method reflectively.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class TreatyPrepareTreatyReportCommand extends BaseCommand {
	   private Class[] paramTypes;
	   
	   private Object[] params;
	   
	   public TreatyPrepareTreatyReportCommand (String[] treatyNo, String optType, String startDate, String endDate, String bizeType) throws Exception {
	       params = new Object[]{
	    		   treatyNo, 
	    		   optType,
	    		   startDate,
	    		   endDate,
	    		   bizeType
	       };
	       // Order and types must match params one for one, and String[].class makes getMethod
	       // match a first parameter declared as a String array.
	       paramTypes = new Class[] { String[].class, String.class, String.class, String.class, String.class };
	   }
	   
	   public Object executeCommand() throws Exception  {
	       Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLTreatyFacade");
	       Object invoker = clazz.newInstance();		    
	       Method toInvoke = clazz.getMethod("prepareTreatyReport", paramTypes);
	       return toInvoke.invoke(invoker, params);
	   }
}
