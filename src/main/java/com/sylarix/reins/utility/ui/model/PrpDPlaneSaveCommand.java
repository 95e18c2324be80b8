/*
 * Saves a plane DTO through the facade. The constructor stores the DTO, and executeCommand creates
 * the facade by name and calls its save method with it, returning whatever save returns.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.reins.utility.dto.domain.PrpDPlaneDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpdPlane表保存信息动态代理类
 * 
 */
public class PrpDPlaneSaveCommand extends BaseCommand {
	
	private Object[] params;
	private Class[] paramTypes;
	
	public PrpDPlaneSaveCommand(PrpDPlaneDto prpdPlaneDto) throws Exception {

		params = new Object[] { prpdPlaneDto };
		// The lookup uses the declared DTO class rather than the runtime class of the argument, so
		// a subclass instance still finds save(PrpDPlaneDto).
		paramTypes = new Class[] { PrpDPlaneDto.class };
	}

	public Object executeCommand() throws Exception {
		
		final Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDPlaneFacade");

		final Object obj = clazz.newInstance();

		final Method method = clazz.getMethod("save", paramTypes);

		final Object collection = method.invoke(obj, params);

		return collection;
	}

}
