/*
 * Saves a risk-kind DTO by loading the facade by name, creating it and invoking
 * save(PrpDRiskKindDto) with the DTO given to the constructor.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.reins.utility.dto.domain.PrpDRiskKindDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDRiskKindSaveCommand extends BaseCommand {
	private Object[] params;
	private Class[] paramTypes;

	public PrpDRiskKindSaveCommand(PrpDRiskKindDto prpdRiskKindDto) throws Exception {
		this.params = new Object[] { prpdRiskKindDto };
		this.paramTypes = new Class[] { PrpDRiskKindDto.class };
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName( "com.sylarix.reins.utility.bl.facade.BLPrpDRiskKindFacade");

		// Each call builds a new facade, so no facade instance state carries over between
		// executions of this command.
		Object obj = clazz.newInstance();

		Method method = clazz.getMethod("save", this.paramTypes);

		Object collection = method.invoke(obj, this.params);

		return collection;
	}
}
