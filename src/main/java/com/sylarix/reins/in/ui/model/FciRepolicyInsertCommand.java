/*
 * Carries one FciRepolicyDto. When executed, it inserts the DTO through a new BLFciRepolicyFacade;
 * the command returns null, so callers get no value back from it.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.reins.in.bl.facade.BLFciRepolicyFacade;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.sysframework.web.model.BaseCommand;

public class FciRepolicyInsertCommand extends
		BaseCommand {

	private FciRepolicyDto fciRepolicyDtoFciRepolicyDto;

	public FciRepolicyInsertCommand(FciRepolicyDto fciRepolicyDto)
			throws Exception {
		// Only the caller's reference is stored, so changes made to the DTO before execution are
		// what gets inserted.
		fciRepolicyDtoFciRepolicyDto = fciRepolicyDto;
	}

	private Object executeCommandFciRepolicyDtoImpl() throws Exception {
		BLFciRepolicyFacade facade = new BLFciRepolicyFacade();
		facade.insert(fciRepolicyDtoFciRepolicyDto);
		return null;
	}

	public Object executeCommand() throws Exception {
		Object rtnObject = null;
		rtnObject = executeCommandFciRepolicyDtoImpl();
		return rtnObject;
	}
}
