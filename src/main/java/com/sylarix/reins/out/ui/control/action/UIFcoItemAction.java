/*
 * Provides two lookups of insured-amount item records by notice number. Each lookup builds one
 * command, runs it, and returns its result cast to a Collection. findSumOverageByNoticeNo uses
 * FcoItemFindSumOverageByNoticeNoCommand, and findByNoticeNo uses FcoItemFindByNoticeNoCommand.
 * Neither keeps state.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.FcoItemFindByNoticeNoCommand;
import com.sylarix.reins.out.ui.model.FcoItemFindSumOverageByNoticeNoCommand;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description: 保额细目</p>
 */

public class UIFcoItemAction {
    public UIFcoItemAction() {
    }

    public Collection findSumOverageByNoticeNo(String noticeNo)
        throws Exception {
        Collection fcoItemDtoList = new ArrayList();
        FcoItemFindSumOverageByNoticeNoCommand findSumOverageByNoticeNoCommand
            = new FcoItemFindSumOverageByNoticeNoCommand(noticeNo);
        // The cast assumes execute returns a Collection; any other type raises ClassCastException.
        fcoItemDtoList = (Collection) findSumOverageByNoticeNoCommand.execute();
        System.out.println("--------------------UIFcoItemAction  findSumOverageByNoticeNo execute-----------------");
        return fcoItemDtoList;
    }

	public Collection findByNoticeNo(String noticeNo) throws Exception {
	  	Collection fcoItemDtoList = new ArrayList();
	  	FcoItemFindByNoticeNoCommand fcoFindByNoticeNoCommand= new FcoItemFindByNoticeNoCommand(noticeNo);
	  	fcoItemDtoList = (Collection) fcoFindByNoticeNoCommand.execute();
	    System.out.println("--------------------UIFcoItemAction  findByNoticeNo execute-----------------");
	    return fcoItemDtoList;
	}
}
