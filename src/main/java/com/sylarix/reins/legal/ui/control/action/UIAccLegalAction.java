/*
 * Thin pass-through layer over the legal-bill command objects: each method builds one command from
 * its arguments, runs it with execute(), and either returns nothing or casts the result. The
 * facades call it to generate, delete, look up, settle and check bills. findByPrimaryKey is the
 * only method that inspects the result; it turns an absent bill into a UserException so callers
 * never see null.
 */
package com.sylarix.reins.legal.ui.control.action;

import com.sylarix.reins.legal.ui.model.AccLegalCheckAccTreatyCommand;
import com.sylarix.reins.legal.ui.model.AccLegalDeleteCommand;
import com.sylarix.reins.legal.ui.model.AccLegalGenAccCommand;
import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.out.ui.model.AccFindByPrimaryKeyCommand;
import com.sylarix.reins.out.ui.model.AccSettleTreatyCommand;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.util.ArrayList;
import java.util.Collection;

public class UIAccLegalAction {

	public void genAcc(String accPeriod, String accType, String createrCode, String comCode,String optType)
			throws java.sql.SQLException, Exception {

		AccLegalGenAccCommand accLegalGenAccCommand = new AccLegalGenAccCommand(
				accPeriod,accType, createrCode,comCode,optType);
		accLegalGenAccCommand.execute();
	}

	/**
	 * Copies the given bill numbers into a collection and hands that collection to the legal
	 * delete command in one call.
	 */
	public void delete(String[] accNos) throws java.sql.SQLException,
			Exception {
		Collection accNoArray = new ArrayList();
		int i;
		for (i=1; i < accNos.length; i++) {
			accNoArray.add(accNos[i]);
		}
		AccLegalDeleteCommand accDeleteCommand = new AccLegalDeleteCommand(
				accNoArray);
		accDeleteCommand.execute();
	}

	public AccAddiDto findByPrimaryKey(String accNo)
			throws java.sql.SQLException, Exception {
		AccFindByPrimaryKeyCommand accFindByPrimaryKeyCommand = new AccFindByPrimaryKeyCommand(
				accNo);
		AccAddiDto accAddiDto = (AccAddiDto) accFindByPrimaryKeyCommand
				.execute();
		// A missing bill becomes error -98/-1000, with the method name and accNo in the message,
		// so callers can dereference the result directly.
		if (accAddiDto == null) {
			throw new UserException(-98, -1000, this.getClass().getName()
					+ ".findByPrimaryKey(" + accNo + ")");
		}
		return accAddiDto;
	}

	/**
	 * The accType given here reaches the settle command unchanged; UIAccLegalFacade always passes
	 * "2".
	 */
	public void settleTreaty(String treatyNo, String accPeriod, String accType,
			String userCode, String comCode) throws UserException,
			java.sql.SQLException, Exception {
		AccSettleTreatyCommand accSettleTreatyCommand = new AccSettleTreatyCommand(
				treatyNo, accPeriod, accType, userCode, comCode);
		accSettleTreatyCommand.execute();
	}

	/**
	 * The first parameter is passed to the check command as its accNo argument; UIAccLegalFacade
	 * supplies a treaty number here.
	 */
	public void checkAccTreaty(String accNo, String accKind, String accPeriod)
			throws UserException, java.sql.SQLException, Exception {
		AccLegalCheckAccTreatyCommand accLegalCheckAccTreatyCommand = new AccLegalCheckAccTreatyCommand(
				accNo, accKind, accPeriod);
		accLegalCheckAccTreatyCommand.execute();
	}
}
