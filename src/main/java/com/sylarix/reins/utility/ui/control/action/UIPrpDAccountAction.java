/*
 * Exposes PrpDAccount operations to the UI through command objects from ui.model. Most methods
 * build one command from their arguments, run execute, and cast the result. The keys differ by
 * method: findByPrimaryKey uses reinsCode with an int serialNo, while isExist takes reinsCode,
 * classCode and currency. save accepts a list of records rather than a single DTO.
 */
package com.sylarix.reins.utility.ui.control.action;

import com.sylarix.reins.utility.dto.domain.PrpDAccountDto;
import com.sylarix.reins.utility.ui.model.PrpDAccountDeleteByConditionsCommand;
import com.sylarix.reins.utility.ui.model.PrpDAccountFindByConditionsCommand;
import com.sylarix.reins.utility.ui.model.PrpDAccountFindByPrimaryKeyCommand;
import com.sylarix.reins.utility.ui.model.PrpDAccountGetRowsCountCommand;
import com.sylarix.reins.utility.ui.model.PrpDAccountIsExistCommand;
import com.sylarix.reins.utility.ui.model.PrpDAccountSaveCommand;
import com.sylarix.reins.utility.ui.model.PrpDAccountUpdateCommand;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.sql.SQLException;

public class UIPrpDAccountAction {
	/**
	 * Returns the page of rows that matches strWhere. nstart and nLimit are passed through, and
	 * the command fixes their meaning.
	 */
	public PageRecord findByConditions(String strWhere, int nstart,
			int nLimit) throws Exception {
		System.out.println("--UIPrpdAccountaction---");
		PrpDAccountFindByConditionsCommand cmd = new PrpDAccountFindByConditionsCommand(
				strWhere, nstart, nLimit);
		return (com.sylarix.sysframework.common.datatype.PageRecord) cmd
				.execute();
	}

	public int getRowsCount(String strWhere) throws Exception {
		PrpDAccountGetRowsCountCommand cmd = new PrpDAccountGetRowsCountCommand(
				strWhere);
		// The count arrives as a boxed Integer, and a null result would fail on unboxing.
		java.lang.Integer intObject = (java.lang.Integer) cmd.execute();
		return intObject.intValue();
	}

	/**
	 * The key is the pair reinsCode and serialNo. Only reinsCode is printed.
	 */
	public PrpDAccountDto findByPrimaryKey(String reinsCode, int serialNo)
			throws SQLException, Exception {
		System.out.println(reinsCode);
		PrpDAccountFindByPrimaryKeyCommand cmd = new PrpDAccountFindByPrimaryKeyCommand(
				reinsCode, serialNo);
		PrpDAccountDto dto = (com.sylarix.reins.utility.dto.domain.PrpDAccountDto) cmd
				.execute();
		return dto;
	}

	/**
	 * Takes a raw ArrayList, so the element type is not checked here, and the whole list goes to
	 * one save command.
	 */
	public void save(java.util.ArrayList prpDAccountDto)
			throws java.sql.SQLException, Exception {
		PrpDAccountSaveCommand cmd = new PrpDAccountSaveCommand(prpDAccountDto);
		cmd.execute();
	}

	public void delete(String reinsCode, String classCode, String currency)
			throws SQLException, Exception {
		System.out.println("UIPrpdAccountAction+++++++delete!");
	}

	public boolean isExist(String reinsCode, String classCode, String currency)
			throws SQLException, Exception {
		System.out.println("UIPrpdAccountAction!");
		// The existence check uses reinsCode, classCode and currency, not the reinsCode and
		// serialNo pair used by findByPrimaryKey.
		PrpDAccountIsExistCommand cmd = new PrpDAccountIsExistCommand(reinsCode, classCode, currency);
		System.out.println(((java.lang.Boolean) cmd.execute()).booleanValue());
		// The returned Boolean comes from a second execute call, separate from the one printed.
		return ((java.lang.Boolean) cmd.execute()).booleanValue();
	}

	public void update(com.sylarix.reins.utility.dto.domain.PrpDAccountDto prpDAccountDto)
			throws java.sql.SQLException, Exception {
		PrpDAccountUpdateCommand cmd = new PrpDAccountUpdateCommand(
				prpDAccountDto);
		cmd.execute();
	}

	/**
	 * Removes whatever rows the command selects with strWhere, so a broad condition can affect
	 * many records at once.
	 */
	public void deleteByConditions(String strWhere) throws SQLException,
			Exception {
		System.out.println("UIPrpdAccountAction+++++++delete!");
		PrpDAccountDeleteByConditionsCommand cmd = new PrpDAccountDeleteByConditionsCommand(strWhere);
		cmd.execute();
	}
}
