/*
 * Runs the verify facade's findByConditions by reflection, either unpaged or paged depending on
 * which constructor built the command; executeCommand then picks the overload matching the stored
 * parameter types.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: a BaseCommand with findByConditions.</p>
 * Reciprocal Insurance, Inward, Reinsurance Business
 */
public class VerifyFindByConditionsCommand extends BaseCommand {

	private Class[] paramTypes; //input variable
	private Object[] params; //input value

	/**
	 * Selects the one-argument String overload of findByConditions.
	 */
	public VerifyFindByConditionsCommand(String conditions) throws Exception {
		super();
		this.params = new Object[]{conditions};
		this.paramTypes = new Class[]{String.class};
	}
	/**
	 * Selects the overload taking a String and two primitive ints for page number and page size.
	 */
	public VerifyFindByConditionsCommand(String conditions, int pageNo,int rowsPerPage) throws Exception {
		super();
		this.params = new Object[]{conditions, new Integer(pageNo),new Integer(rowsPerPage)};
		this.paramTypes = new Class[]{String.class,Integer.TYPE, Integer.TYPE};
	}
	

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.in.bl.facade.BLVerifyFacade");
		Object newInstance = clazz.newInstance();
		Method method = clazz.getMethod("findByConditions", paramTypes);
		Object result = method.invoke(newInstance, params);
		return result;
	}
}
