/*
 * Passes one PrpDComAccountDto to update on BLPrpDComAccountFacade by reflection and returns
 * whatever update returns.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.reins.utility.dto.domain.PrpDComAccountDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDComAccountUpdateCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDComAccountUpdateCommand(PrpDComAccountDto prpdComAccountDto) throws Exception {
		this.params=new Object[] { prpdComAccountDto };
		this.paramTypes=new Class[] { PrpDComAccountDto.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDComAccountFacade");
		Object obj=cls.newInstance();
		// The lookup needs a public update declared with exactly PrpDComAccountDto; a subclass
		// instance may still be passed to invoke, but its type is not used to find the method.
		Method meth=cls.getMethod("update",paramTypes);
		return meth.invoke(obj,params);
	}
}
