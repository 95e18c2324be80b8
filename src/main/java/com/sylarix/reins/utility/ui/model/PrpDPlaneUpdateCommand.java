/*
 * Updates a plane record through the facade. executeCommand loads the facade class by name, makes
 * a new instance and reflectively calls update with the DTO given to the constructor.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.reins.utility.dto.domain.PrpDPlaneDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpdPlane表更新信息动态代理类
 * 
 */
public class PrpDPlaneUpdateCommand extends BaseCommand {
	
	private Object[] params;
	private Class[] paramTypes;
	
	public PrpDPlaneUpdateCommand(PrpDPlaneDto prpdPlaneDto) throws Exception {

		params = new Object[] { prpdPlaneDto };
		paramTypes = new Class[] { PrpDPlaneDto.class };
	}

	public Object executeCommand() throws Exception {
		
		final Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDPlaneFacade");

		final Object obj = clazz.newInstance();

		// getMethod matches update by name and exact parameter type list. params and paramTypes
		// must keep the same length and order, since invoke passes the values positionally.
		final Method method = clazz.getMethod("update", paramTypes);

		final Object collection = method.invoke(obj, params);

		return collection;
	}

}
