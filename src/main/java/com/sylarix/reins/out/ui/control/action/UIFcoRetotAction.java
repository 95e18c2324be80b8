/*
 * Loads retot records with a caller-supplied condition string by running the matching find
 * command.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.FcoRetotFindByConditionsCommand;

import java.util.Collection;

public class UIFcoRetotAction {
	/**
	 * The condition string reaches the command unchanged, and the result is cast to Collection.
	 */
	public Collection findByConditions(String conditions)throws  Exception{
		FcoRetotFindByConditionsCommand fcoRetotFindByConditionsCommand = new FcoRetotFindByConditionsCommand(conditions);
		return (Collection)fcoRetotFindByConditionsCommand.execute();
	}			
}
