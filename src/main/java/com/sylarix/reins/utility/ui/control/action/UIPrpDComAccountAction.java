/*
 * Gives the UI access to PrpDComAccount records. Each method wraps its arguments in a ui.model
 * command, runs execute, and casts the result. Records are keyed by comCode together with
 * currency, so one company can have a separate row for each currency. No state is held between
 * calls.
 */
package com.sylarix.reins.utility.ui.control.action;

import com.sylarix.reins.utility.ui.model.PrpDComAccountDeleteCommand;
import com.sylarix.reins.utility.ui.model.PrpDComAccountFindByConditionsCommand;
import com.sylarix.reins.utility.ui.model.PrpDComAccountFindByPrimaryKeyCommand;
import com.sylarix.reins.utility.ui.model.PrpDComAccountGetRowsCountCommand;
import com.sylarix.reins.utility.ui.model.PrpDComAccountIsExistCommand;
import com.sylarix.reins.utility.ui.model.PrpDComAccountSaveCommand;
import com.sylarix.reins.utility.ui.model.PrpDComAccountUpdateCommand;

import java.sql.SQLException;

public class UIPrpDComAccountAction {
	/**
	 * Returns one page of matches for strWhere. The command decides how nstart and nLimit select
	 * the rows.
	 */
	public com.sylarix.sysframework.common.datatype.PageRecord findByConditions(
			String strWhere, int nstart, int nLimit) throws Exception {
		System.out.println("UIPrpdComAccountaction");
		PrpDComAccountFindByConditionsCommand cmd = new PrpDComAccountFindByConditionsCommand(
				strWhere, nstart, nLimit);
		return (com.sylarix.sysframework.common.datatype.PageRecord) cmd
				.execute();
	}

	public int getRowsCount(String strWhere) throws Exception {
		PrpDComAccountGetRowsCountCommand cmd = new PrpDComAccountGetRowsCountCommand(
				strWhere);
		// Unboxing a null Integer would throw NullPointerException.
		java.lang.Integer intObject = (java.lang.Integer) cmd.execute();
		return intObject.intValue();
	}

	/**
	 * Only comCode is printed, but the lookup uses both comCode and currency.
	 */
	public com.sylarix.reins.utility.dto.domain.PrpDComAccountDto findByPrimaryKey(
			String comCode,String currency) throws SQLException, Exception {
		System.out.println(comCode);
		PrpDComAccountFindByPrimaryKeyCommand cmd = new PrpDComAccountFindByPrimaryKeyCommand(
				comCode,currency);
		com.sylarix.reins.utility.dto.domain.PrpDComAccountDto dto = (com.sylarix.reins.utility.dto.domain.PrpDComAccountDto) cmd
				.execute();
		return dto;
	}

	/**
	 * The DTO is passed as given to the save command.
	 */
	public void save(
			com.sylarix.reins.utility.dto.domain.PrpDComAccountDto prpDComAccountDto)
			throws SQLException, Exception {
		PrpDComAccountSaveCommand cmd = new PrpDComAccountSaveCommand(prpDComAccountDto);
		cmd.execute();
	}

	/**
	 * Both key parts select the row to delete, so other currencies for the same comCode are a
	 * separate match.
	 */
	public void delete(String comCode,String currency) throws SQLException, Exception {
		System.out.println("UIPrpdComAccountAction+++++++delete!");
		PrpDComAccountDeleteCommand cmd = new PrpDComAccountDeleteCommand(comCode,currency);
		cmd.execute();
	}

	public boolean isExist(String comCode,String currency) throws SQLException, Exception {
		System.out.println("UIPrpdComAccountAction!");
		PrpDComAccountIsExistCommand cmd = new PrpDComAccountIsExistCommand(comCode,currency);
		System.out.println(((java.lang.Boolean) cmd.execute())
				.booleanValue());
		// The value returned comes from a second execute call, not the printed one.
		return ((java.lang.Boolean) cmd.execute()).booleanValue();
	}

	/**
	 * Update differs from save only in the command built.
	 */
	public void update(com.sylarix.reins.utility.dto.domain.PrpDComAccountDto prpDComAccountDto)
			throws SQLException, Exception {
		PrpDComAccountUpdateCommand cmd = new PrpDComAccountUpdateCommand(prpDComAccountDto);
		cmd.execute();
	}

}
