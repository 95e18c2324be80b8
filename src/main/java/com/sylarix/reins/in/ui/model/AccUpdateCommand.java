/*
 * Wraps one AccountDto. When executed, it calls update(AccountDto) by reflection on a new
 * BLAccFacade, passing the same reference it was given, and returns the call's result.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.reins.common.dto.custom.AccountDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class AccUpdateCommand extends BaseCommand {
	private Class[] paramTypes;

	private Object[] params;

	public AccUpdateCommand(AccountDto accountDto) throws Exception {
		params = new Object[] { accountDto };
		// The lookup uses AccountDto exactly, so an overload declared with a subtype parameter
		// would not match.
		paramTypes = new Class[] { AccountDto.class };
	}

	public Object executeCommand() throws Exception {
		Class loaderClass = Class
				.forName("com.sylarix.reins.in.bl.facade.BLAccFacade");
		Object object = loaderClass.newInstance();
		Method method = loaderClass.getMethod("update", paramTypes);
		return method.invoke(object, params);
	}
}
