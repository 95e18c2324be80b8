/*
 * Updates a relation record from a DTO by calling update(PrpDReinsRelateDto) on a new relate
 * facade, which executeCommand loads by name.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.reins.utility.dto.domain.PrpDReinsRelateDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDReinsRelateUpdateCommand extends BaseCommand {
	private Object[] params;
	private Class[] paramTypes;

	public PrpDReinsRelateUpdateCommand(PrpDReinsRelateDto prpdReinsRelateDto)
			throws Exception {
		
		this.params = new Object[] { prpdReinsRelateDto };
		this.paramTypes = new Class[] { PrpDReinsRelateDto.class };
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName( "com.sylarix.reins.utility.bl.facade.BLPrpDReinsRelateFacade");

		Object obj = clazz.newInstance();

		Method method = clazz.getMethod("update", this.paramTypes);

		// Exceptions from update arrive wrapped in InvocationTargetException, while a missing
		// class or method fails before any facade code runs.
		Object collection = method.invoke(obj, this.params);

		return collection;
	}
}
