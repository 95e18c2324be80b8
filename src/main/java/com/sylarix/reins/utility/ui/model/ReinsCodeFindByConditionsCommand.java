/*
 * Defers a paged code-table query whose target facade is chosen when the command runs: optType
 * "insutil" selects BLCodeFacade, anything else selects BLReinsCodeFacade, and either one is
 * called reflectively through findByConditions(String, String, int, int).
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;


public class ReinsCodeFindByConditionsCommand extends BaseCommand {

	private Class[] paramTypes;
	private Object[] params;
	/**
	 * optType only picks the facade class and is not part of params; a null passed to the
	 * constructor makes the equals call in executeCommand throw NullPointerException.
	 */
	private String optType = "";
	
	public ReinsCodeFindByConditionsCommand(String codetype, String conditions, int pageNo, int rowsPerPage,String optType) throws Exception{
		params = new Object[]{codetype, conditions, new Integer(pageNo), new Integer(rowsPerPage) };
		paramTypes = new Class[]{String.class,String.class,int.class,int.class};
		this.optType =optType;
	}

	public Object executeCommand() throws Exception {

		String loadClass = "";
		// The comparison is case-sensitive, so for example "INSUTIL" falls through to
		// BLReinsCodeFacade.
		if(optType.equals("insutil")){
			loadClass = "com.sylarix.reins.function.insutil.bl.facade.BLCodeFacade";
		}else{
			loadClass = "com.sylarix.reins.utility.bl.facade.BLReinsCodeFacade";
		}
		Class command = Class.forName(loadClass);
		Object objectCode=command.newInstance();
		Method method=command.getMethod("findByConditions", paramTypes);
		return method.invoke(objectCode,params);
	}

}
