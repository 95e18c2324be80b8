/*
 * Combines a reinsurance-receive lookup by condition string with an overage sum per notice number.
 * The sum is computed by the FcoItem command, not a Feo one, so it reads the same data as the fco
 * side.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.FcoItemFindSumOverageByNoticeNoCommand;
import com.sylarix.reins.out.ui.model.FeoReinsReceiveFindByConditionsCommand;

import java.util.ArrayList;
import java.util.Collection;

public class UIFeoReinsReceiveAction {

	/**
	 * Passes the notice number to FcoItemFindSumOverageByNoticeNoCommand and returns its result as
	 * a Collection.
	 */
	public Collection findSumOverageByNoticeNo(String noticeNo)throws  Exception{
		Collection fcoItemDtoList = new ArrayList();
		FcoItemFindSumOverageByNoticeNoCommand fcoItemFindSumOverageByNoticeNoCommand = new FcoItemFindSumOverageByNoticeNoCommand(noticeNo);
		fcoItemDtoList = (Collection)fcoItemFindSumOverageByNoticeNoCommand.execute();
		System.out.println("--------------------UIFcoItemAction  findSumOverageByNoticeNo execute-----------------");	
		return fcoItemDtoList;
	}
	
	/**
	 * The condition string reaches the receive command unchanged.
	 */
	public Collection findByConditions(String conditions)throws  Exception{
		Collection feoReinsReceiveDtoList = new ArrayList();
		FeoReinsReceiveFindByConditionsCommand feoReinsReceiveFindByConditionsCommand = new FeoReinsReceiveFindByConditionsCommand(conditions);
		feoReinsReceiveDtoList=(Collection) feoReinsReceiveFindByConditionsCommand.execute();
		System.out.println("--------------------UIFeoReinsReceiveAction  findByNoticeNo execute-----------------");
		return feoReinsReceiveDtoList;
	}			
}
