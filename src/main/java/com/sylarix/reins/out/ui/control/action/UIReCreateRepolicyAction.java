/*
 * Forwards a policy number to BLReCreateRepolicyFacade to regenerate its reinsurance policy and
 * returns the facade's string result unchanged.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.bl.facade.BLReCreateRepolicyFacade;

import java.sql.SQLException;

public class UIReCreateRepolicyAction {

	public String reCreateRepolicy(String policyno) throws SQLException,
			Exception {
		BLReCreateRepolicyFacade blReCreateRepolicyFacade = new BLReCreateRepolicyFacade();
		return blReCreateRepolicyFacade.reCreateRepolicy(policyno);
	}
}
