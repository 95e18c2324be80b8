/*
 * Generates accounts for one policy by passing the policy number and company code to
 * AccGenAccCommand and running it; nothing is returned.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.in.ui.model.AccGenAccCommand;

import java.sql.SQLException;

public class UIAccGenAction {

	public UIAccGenAction() {
	}

	public void genAcc(String policyNo, String comCode)
			throws SQLException, Exception {
		AccGenAccCommand accGenAccCommand = new AccGenAccCommand(policyNo,
				comCode);
		accGenAccCommand.execute();
	}
}
