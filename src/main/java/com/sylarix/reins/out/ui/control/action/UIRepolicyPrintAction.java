/*
 * Gathers the data for a repolicy split printout. It loads the repolicy by number, its plan data
 * and its split treaty abstract lines, then bundles them into one SplitPrintDto. The first lookup
 * throws UserException when no repolicy matches, so nothing more is loaded for an unknown number.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.PlanRepolicyDto;
import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.custom.SplitPrintDto;

import java.util.ArrayList;
import java.util.Collection;

public class UIRepolicyPrintAction
{
	public SplitPrintDto getSplitPrintDto(String repolicyNo) throws Exception{
		// Each object created before a lookup is replaced by that lookup's result, so the returned
		// DTO holds exactly what the three calls return.
		RepolicyDto repolicyDto = new RepolicyDto();
		UIRepolicyAction uiRepolicyAction = new UIRepolicyAction();
		repolicyDto = uiRepolicyAction.findByPrimaryKey(repolicyNo);
		
		PlanRepolicyDto planRepolicyDto = new PlanRepolicyDto();
		UIPlanAction uiPlanAction = new UIPlanAction();
		planRepolicyDto = uiPlanAction.findByConditions(repolicyNo);
		
		Collection splitFAbstractTreatyDtoList = new ArrayList();
		UISplitFAbstractTreatyAction uiSplitFAbstractTreatyAction = new UISplitFAbstractTreatyAction();
		splitFAbstractTreatyDtoList = uiSplitFAbstractTreatyAction.findByRepolicyNo(repolicyNo);
		System.out.println("---------11111111111---------");
		SplitPrintDto splitPrintDto = new SplitPrintDto();
		splitPrintDto.setRepolicyDto(repolicyDto);
		splitPrintDto.setPlanRepolicyDto(planRepolicyDto);
		splitPrintDto.setSplitFAbstractTreatyDtoList(splitFAbstractTreatyDtoList);
		
		return splitPrintDto;
	}
}
