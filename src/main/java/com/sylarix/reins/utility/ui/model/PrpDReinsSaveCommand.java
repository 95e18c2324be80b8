/*
 * Saves a reins DTO by reflectively calling save(PrpDReinsDto) on a fresh reins facade. The DTO is
 * fixed at construction, so every execution of one command instance passes that same object.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpdReins表保存信息动态代理类
 * 
 * 
 */
public class PrpDReinsSaveCommand extends BaseCommand {
	
	private Object[] params;
	private Class[] paramTypes;
	
	public PrpDReinsSaveCommand(PrpDReinsDto prpDReinsDto) throws Exception {

		params = new Object[] { prpDReinsDto };
		paramTypes = new Class[] { PrpDReinsDto.class };
	}

	public Object executeCommand() throws Exception {
		
		final Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDReinsFacade");

		// newInstance needs an accessible no-argument constructor on the facade and propagates any
		// exception that constructor throws.
		final Object obj = clazz.newInstance();

		final Method method = clazz.getMethod("save", paramTypes);

		final Object collection = method.invoke(obj, params);

		return collection;
	}

}
