/*
 * Passes one PrpDComAccountDto to save on BLPrpDComAccountFacade through reflection and returns
 * that call's result.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.reins.utility.dto.domain.PrpDComAccountDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDComAccountSaveCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDComAccountSaveCommand(PrpDComAccountDto prpdComAccountDto) throws Exception {
		this.params=new Object[] { prpdComAccountDto };
		// Because params holds the DTO reference, changes made to the DTO after construction but
		// before executeCommand are what save receives.
		this.paramTypes=new Class[] { PrpDComAccountDto.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDComAccountFacade");
		Object obj=cls.newInstance();
		Method meth=cls.getMethod("save",paramTypes);
		return meth.invoke(obj,params);
	}
}
