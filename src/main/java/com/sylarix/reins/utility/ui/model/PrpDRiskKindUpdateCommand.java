/*
 * Updates a risk-kind record from a DTO by reflectively calling update(PrpDRiskKindDto) on a new
 * facade instance loaded by class name.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.reins.utility.dto.domain.PrpDRiskKindDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDRiskKindUpdateCommand extends BaseCommand {
	private Object[] params;
	private Class[] paramTypes;

	public PrpDRiskKindUpdateCommand(PrpDRiskKindDto prpdRiskKindDto)
			throws Exception {
		
		this.params = new Object[] { prpdRiskKindDto };
		// The declared DTO class fixes the signature, so a null DTO still resolves the method and
		// is handed to update as null.
		this.paramTypes = new Class[] { PrpDRiskKindDto.class };
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDRiskKindFacade" );

		Object obj = clazz.newInstance();

		Method method = clazz.getMethod("update", this.paramTypes);

		Object collection = method.invoke(obj, this.params);

		return collection;
	}
}
