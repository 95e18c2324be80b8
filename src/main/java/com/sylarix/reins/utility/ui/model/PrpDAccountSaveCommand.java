/*
 * Passes one ArrayList to the saveAll method of a facade loaded by name and returns that call's
 * result.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class PrpDAccountSaveCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDAccountSaveCommand(ArrayList prpDAccountDtoList) throws Exception {
		this.params=new Object[] { prpDAccountDtoList };
		// The lookup type is ArrayList itself, so saveAll must declare an ArrayList parameter; one
		// declared as List or Collection would not be found.
		this.paramTypes=new Class[] { ArrayList.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDAccountFacade");
		Object obj=cls.newInstance();
		Method meth=cls.getMethod("saveAll",paramTypes);
		return meth.invoke(obj,params);
	}
}
