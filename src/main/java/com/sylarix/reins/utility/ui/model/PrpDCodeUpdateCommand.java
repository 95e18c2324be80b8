/*
 * Passes a PrpDcodeDto to update on the code facade through reflection and returns whatever update
 * returns.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDCodeUpdateCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDCodeUpdateCommand(PrpDcodeDto prpdCodeDto) throws Exception {
		this.params=new Object[] { prpdCodeDto };
		this.paramTypes=new Class[] { PrpDcodeDto.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDCodeFacade");
		Object obj=cls.newInstance();
		// If update is declared void, invoke returns null, and that null becomes this command's
		// result.
		Method meth=cls.getMethod("update",paramTypes);
		return meth.invoke(obj,params);
	}
}
