/*
 * Carries one FciRepolicyDto. On execution it passes the DTO to update on a new
 * BLFciRepolicyFacade and returns null whatever the update does.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.reins.in.bl.facade.BLFciRepolicyFacade;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.sysframework.web.model.BaseCommand;

public class FciRepolicyUpdateCommand extends
		BaseCommand {

	private FciRepolicyDto fciRepolicyDtoFciRepolicyDto;

	public FciRepolicyUpdateCommand(FciRepolicyDto fciRepolicyDto)
			throws Exception {
		// Only the reference is kept, so update receives the DTO's state at execution time, not at
		// construction.
		fciRepolicyDtoFciRepolicyDto = fciRepolicyDto;
	}

	private Object executeCommandFciRepolicyDtoImpl() throws Exception {
		BLFciRepolicyFacade facade = new BLFciRepolicyFacade();
		facade.update(fciRepolicyDtoFciRepolicyDto);
		return null;
	}

	public Object executeCommand() throws Exception {
		Object rtnObject = null;
		rtnObject = executeCommandFciRepolicyDtoImpl();
		return rtnObject;
	}
}
