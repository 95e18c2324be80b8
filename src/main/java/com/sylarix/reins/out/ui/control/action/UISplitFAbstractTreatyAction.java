/*
 * Looks up split treaty abstract lines either by repolicy number or by reendor number, each
 * through its own model command, and returns the command's Collection unchanged. The two methods
 * are independent and share no state, and both print a fixed line to standard output after the
 * query.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.SplitFAbstractTreatyFindByReendorNoCommand;
import com.sylarix.reins.out.ui.model.SplitFAbstractTreatyFindByRepolicyNoCommand;

import java.util.ArrayList;
import java.util.Collection;

public class UISplitFAbstractTreatyAction
{
	public Collection findByRepolicyNo(String repolicyNo) throws Exception {
 		Collection repolicyTreatyDtoList = new ArrayList();
		
        SplitFAbstractTreatyFindByRepolicyNoCommand splitFAbstractTreatyFindByRepolicyNoCommand
        = new SplitFAbstractTreatyFindByRepolicyNoCommand(repolicyNo);
        // The initial ArrayList is replaced, so no empty-list default survives if the command
        // returns null.
        repolicyTreatyDtoList = (Collection) splitFAbstractTreatyFindByRepolicyNoCommand.execute();
        
		System.out.println("--------------------UIRepolicyTreatyAction execute-----------------");
		
		return repolicyTreatyDtoList;
	}
	
	/**
	 * Mirrors findByRepolicyNo but keys the query on a reendor number.
	 */
	public Collection findByReendorNo(String reendorNo) throws Exception {
		Collection reendorTreatyDtoList = new ArrayList();
		
		SplitFAbstractTreatyFindByReendorNoCommand splitFAbstractTreatyFindByReendorNoCommand
		= new SplitFAbstractTreatyFindByReendorNoCommand(reendorNo);
		reendorTreatyDtoList = (Collection) splitFAbstractTreatyFindByReendorNoCommand.execute();
		
		System.out.println("----------UIRepolicyTreatyAction executeReendor-------");
		
		return reendorTreatyDtoList;
	}
}
