/*
 * Loads engage records for a caller-supplied condition string through a command and logs each run.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.FeoEngageFindByConditionsCommand;

import java.util.ArrayList;
import java.util.Collection;

public class UIFeoEngageAction {
	public Collection findByConditions(String conditions)throws  Exception{
		Collection feoEngageDtoList = new ArrayList();
		FeoEngageFindByConditionsCommand feoEngageFindByConditionsCommand = new FeoEngageFindByConditionsCommand(conditions);
		// The command's result is what gets returned, cast to Collection.
		feoEngageDtoList=(Collection) feoEngageFindByConditionsCommand.execute();
		System.out.println("--------------------UIFeoEngageAction222222 execute-----------------");
		return feoEngageDtoList;
	}			
}
