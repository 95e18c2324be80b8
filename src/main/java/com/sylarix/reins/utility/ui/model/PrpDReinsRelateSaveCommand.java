/*
 * Saves a relation DTO. The constructor stores it, and executeCommand loads the relate facade by
 * name, instantiates it and calls save(PrpDReinsRelateDto) reflectively, returning save's result.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.reins.utility.dto.domain.PrpDReinsRelateDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDReinsRelateSaveCommand extends BaseCommand {
	private Object[] params;
	private Class[] paramTypes;

	public PrpDReinsRelateSaveCommand(PrpDReinsRelateDto prpdReinsRelateDto) throws Exception {
		this.params = new Object[] { prpdReinsRelateDto };
		// Using the declared DTO class keeps the lookup independent of the argument's runtime
		// class, including when the argument is null.
		this.paramTypes = new Class[] { PrpDReinsRelateDto.class };
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDReinsRelateFacade");

		Object obj = clazz.newInstance();

		Method method = clazz.getMethod("save", this.paramTypes);

		Object collection = method.invoke(obj, this.params);

		return collection;
	}
}
