/*
 * Gives two feo item lookups, one summing overage per notice number and one by a free condition
 * string. Each builds its own command, runs it and prints a trace line.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.FeoItemFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.FeoItemFindSumOverageByNoticeNoCommand;

import java.util.ArrayList;
import java.util.Collection;

public class UIFeoItemAction {
	
	/**
	 * Passes a single notice number to the sum-overage command and returns its result as a
	 * Collection.
	 */
	public Collection findSumOverageByNoticeNo(String noticeNo)throws  Exception{
		Collection feoItemDtoList = new ArrayList();
		FeoItemFindSumOverageByNoticeNoCommand feoItemFindSumOverageByNoticeNoCommand = new FeoItemFindSumOverageByNoticeNoCommand(noticeNo);
		feoItemDtoList = (Collection)feoItemFindSumOverageByNoticeNoCommand.execute();
		System.out.println("--------------------UIFcoItemAction  findSumOverageByNoticeNo execute-----------------");	
		return feoItemDtoList;
	}
	
	/**
	 * The condition string reaches the command unchanged.
	 */
	public Collection findByConditions(String conditions)throws  Exception{
		Collection feoItemDtoList = new ArrayList();
		FeoItemFindByConditionsCommand feoItemFindByConditionsCommand = new FeoItemFindByConditionsCommand(conditions);
		feoItemDtoList=(Collection) feoItemFindByConditionsCommand.execute();
		System.out.println("--------------------UIFeoItemAction  findByNoticeNo execute-----------------");
		return feoItemDtoList;
	}			
}
