/*
 * Fetches the clause records for a notice number by running FcoClauseFindByNoticeNoCommand and
 * returning its result cast to a Collection.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.FcoClauseFindByNoticeNoCommand;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description: 合约条款</p>
 */

public class UIFcoClauseAction {
	public UIFcoClauseAction() {
	}

	public Collection findByNoticeNo(String noticeNo) throws Exception {
		Collection fcoClauseDtoList = new ArrayList();
		FcoClauseFindByNoticeNoCommand fcoClauseFindByNoticeNoCommand 
			= new FcoClauseFindByNoticeNoCommand(noticeNo);
		fcoClauseDtoList = (Collection) fcoClauseFindByNoticeNoCommand.execute();
		System.out.println("--------------------UIFcoClauseAction222222 execute-----------------");
		return fcoClauseDtoList;
	}
}
