/*
 * Defers a call to the treaty facade's saveTreaty method with a TreatyDto and a treaty number.
 * executeCommand finds the facade by name, invokes the method reflectively and returns its result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.custom.TreatyDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class TreatySaveTreatyCommand extends BaseCommand{
	private Class[] paramTypes;
	   
	   private Object[] params;
	   
	   public TreatySaveTreatyCommand (TreatyDto treatyDto, String treatyNo) throws Exception {
	       params = new Object[]{
	    		   treatyDto,
	    		   treatyNo
	       };
	       // getMethod needs the exact declared types, so these must match the signature of
	       // saveTreaty.
	       paramTypes = new Class[] { TreatyDto.class,  String.class };
	   }
	   
	   public Object executeCommand() throws Exception  {
	       Class clazz = Class.forName("com.sylarix.reins.out.bl.facade.BLTreatyFacade");
	       Object invoker = clazz.newInstance();		    
	       Method toInvoke = clazz.getMethod("saveTreaty", paramTypes);
	       return toInvoke.invoke(invoker, params);
	   }

}
