/*
 * Passes one PrpDAccItemDto to the facade's update method by reflection and returns whatever that
 * call returns.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDAccItemUpdateCommand extends BaseCommand {
	private Class[] paramTypes;
	private Object[] params;

	public PrpDAccItemUpdateCommand(PrpDAccItemDto prpdAccItemDto) throws Exception {
		this.params=new Object[] { prpdAccItemDto };
		this.paramTypes=new Class[] { PrpDAccItemDto.class };
	}

	public Object executeCommand() throws Exception {
		Class cls=Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDAccItemFacade");
		// A fresh facade object comes from its no-argument constructor on every run, so no
		// instance state carries over between calls.
		Object obj=cls.newInstance();
		Method meth=cls.getMethod("update",paramTypes);
		return meth.invoke(obj,params);
	}
}
