/*
 * Defers an existence check keyed on seven strings: the constructor stores them in a fixed order,
 * and executeCommand creates a new BLPrpDartItemFacade by name and reflectively calls isExist with
 * seven String parameters.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDartItemIsExistCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDartItemIsExistCommand(String accYear,String optType,String accType,String treatyType,String accItemCode,
									 String voucherType, String articleFlag) throws Exception {
		// This order must match isExist's parameter order because invoke passes params by
		// position; swapping two entries changes the lookup without any error, since every type is
		// String.
		params = new Object[]{accYear,optType,accType,treatyType,accItemCode,voucherType,articleFlag};
		paramTypes = new Class[]{String.class,String.class,String.class,String.class,String.class,String.class,String.class};
	}


	public Object executeCommand() throws Exception {

		Class command=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDartItemFacade");
		Object objectPrpDisk=command.newInstance();
		Method method=command.getMethod("isExist", paramTypes);
		return method.invoke(objectPrpDisk,params);


	}
}
