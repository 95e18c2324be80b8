/*
 * Runs car data generation for one company code by passing the code straight to
 * BLGenerateCarDataFacade.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.bl.facade.BLGenerateCarDataFacade;

public class UICommonGenerateDataAction{
	public void generateData(String comCode) throws Exception{
		
		BLGenerateCarDataFacade blGenerateCarDataFacade = new BLGenerateCarDataFacade();
		blGenerateCarDataFacade.generateData(comCode);
	}
}
