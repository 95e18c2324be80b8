/*
 * Holds one FliRepayDto. When executed, it inserts the DTO through a new BLFliRepayFacade and
 * always returns null.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.reins.in.bl.facade.BLFliRepayFacade;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.sysframework.web.model.BaseCommand;

public class FliRepayInsertCommand extends
		BaseCommand {

	private FliRepayDto fliRepayDtoFliRepayDto;

	public FliRepayInsertCommand(FliRepayDto fliRepayDto)
			throws Exception {
		// The reference is kept, not copied, so the DTO's state at execution time is what gets
		// inserted.
		fliRepayDtoFliRepayDto = fliRepayDto;
	}

	private Object executeCommandFliRepayDtoImpl() throws Exception {
		BLFliRepayFacade facade = new BLFliRepayFacade();
		facade.insert(fliRepayDtoFliRepayDto);
		return null;
	}

	public Object executeCommand() throws Exception {
		Object rtnObject = null;
		rtnObject = executeCommandFliRepayDtoImpl();
		return rtnObject;
	}
}
