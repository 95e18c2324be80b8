/*
 * Runs approve(ReendorInDto, RepolicyDto, String) on a fresh BLReendorFacade loaded by class name.
 * It passes the two DTOs and the approval code that the constructor captured, in that order.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.reins.in.dto.custom.ReendorInDto;
import com.sylarix.reins.in.dto.custom.RepolicyDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: a BaseCommand with approve.</p>
 * Reciprocal Insurance, Inward, Reinsurance Business
 */

public class ReendorApproveCommand extends BaseCommand {
	private Class[] paramTypes; //input variable
	private Object[] params; //input value

	public ReendorApproveCommand(ReendorInDto reendorDto, RepolicyDto repolicyDto, String approveCode) throws Exception {
		super();
		this.params = new Object[]{reendorDto, repolicyDto, approveCode};
		// These are the declared classes, not the runtime classes of the arguments, so DTO
		// subclasses still match the method and null arguments are passed through as they are.
		this.paramTypes = new Class[]{ReendorInDto.class, RepolicyDto.class, String.class};
	}

	public Object executeCommand() throws Exception {
		Class clazz = Class.forName("com.sylarix.reins.in.bl.facade.BLReendorFacade");
		Object newInstance = clazz.newInstance();
		Method method = clazz.getMethod("approve", paramTypes);
		return method.invoke(newInstance, params);
	}
}
