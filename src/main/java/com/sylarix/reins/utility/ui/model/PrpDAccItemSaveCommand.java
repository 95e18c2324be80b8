/*
 * Hands one PrpDAccItemDto to the save method of the same facade class, reached through reflection
 * each time executeCommand runs.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDAccItemSaveCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDAccItemSaveCommand(PrpDAccItemDto prpdAccItemDto) throws Exception {
		this.params=new Object[] { prpdAccItemDto };
		this.paramTypes=new Class[] { PrpDAccItemDto.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDAccItemFacade");
		Object obj=cls.newInstance();
		// getMethod needs the declared parameter type to be exactly PrpDAccItemDto; a facade
		// method taking a supertype would not match.
		Method meth=cls.getMethod("save",paramTypes);
		return meth.invoke(obj,params);
	}
}
