/*
 * Packages an AccountDto, a company code and a type string. On execution it calls save(AccountDto,
 * String, String) by reflection on a new BLAccFacade and returns what save returns.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.reins.common.dto.custom.AccountDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class AccSaveCommand extends BaseCommand {
	private Class[] paramTypes;

	private Object[] params;

	public AccSaveCommand(AccountDto accountDto, String comCode,
			String type) throws Exception {
		params = new Object[] { accountDto, comCode, type };
		// Order and types must line up with params, because getMethod finds save by this exact
		// signature and invoke passes params by position.
		paramTypes = new Class[] { AccountDto.class, String.class, String.class };
	}

	public Object executeCommand() throws Exception {
		Class loaderClass = Class
				.forName("com.sylarix.reins.in.bl.facade.BLAccFacade");
		Object object = loaderClass.newInstance();
		Method method = loaderClass.getMethod("save", paramTypes);
		return method.invoke(object, params);
	}
}
