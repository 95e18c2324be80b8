/*
 * Holds one FliRepayDto. On execution it passes the DTO to update on a new BLFliRepayFacade; the
 * command's result is always null.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.reins.in.bl.facade.BLFliRepayFacade;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.sysframework.web.model.BaseCommand;

public class FliRepayUpdateCommand extends
		BaseCommand {

	private FliRepayDto fliRepayDtoFliRepayDto;

	public FliRepayUpdateCommand(FliRepayDto fliRepayDto)
			throws Exception {
		fliRepayDtoFliRepayDto = fliRepayDto;
	}

	/**
	 * Exceptions from update propagate directly, with no wrapping or catching here.
	 */
	private Object executeCommandFliRepayDtoImpl() throws Exception {
		BLFliRepayFacade facade = new BLFliRepayFacade();
		facade.update(fliRepayDtoFliRepayDto);
		return null;
	}

	public Object executeCommand() throws Exception {
		Object rtnObject = null;
		rtnObject = executeCommandFliRepayDtoImpl();
		return rtnObject;
	}
}
