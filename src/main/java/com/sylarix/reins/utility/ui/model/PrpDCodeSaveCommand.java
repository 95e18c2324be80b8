/*
 * Passes a PrpDcodeDto, a type from a different package than the other DTOs here, to save on the
 * code facade and returns its result.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDCodeSaveCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDCodeSaveCommand(PrpDcodeDto prpdCodeDto) throws Exception {
		this.params=new Object[] { prpdCodeDto };
		// The lookup uses PrpDcodeDto exactly, so save must take that type as its sole parameter.
		this.paramTypes=new Class[] { PrpDcodeDto.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDCodeFacade");
		Object obj=cls.newInstance();
		Method meth=cls.getMethod("save",paramTypes);
		return meth.invoke(obj,params);
	}
}
