/*
 * Passes NoInit requests to commands. getComAndClass returns the NoInitDto produced by its
 * command, and initNo hands a caller-filled NoInitDto to the init command.
 */
package com.sylarix.reins.utility.ui.control.action;

import com.sylarix.reins.utility.dto.custom.NoInitDto;
import com.sylarix.reins.utility.ui.model.NoInitGetComAndClassCommand;
import com.sylarix.reins.utility.ui.model.NoInitInitNoCommand;
import com.sylarix.sysframework.exceptionlog.UserException;

public class UINoInitAction {
	public NoInitDto getComAndClass() throws java.sql.SQLException, Exception {
		NoInitGetComAndClassCommand cmd = new NoInitGetComAndClassCommand();
		return (NoInitDto) cmd.execute();
	}

	/**
	 * Any exception that execute throws propagates unchanged to the caller.
	 */
	public void initNo(com.sylarix.reins.utility.dto.custom.NoInitDto dto) throws UserException, java.sql.SQLException, Exception
	{
		NoInitInitNoCommand cmd = new NoInitInitNoCommand(dto);
		cmd.execute();	
	}
}
