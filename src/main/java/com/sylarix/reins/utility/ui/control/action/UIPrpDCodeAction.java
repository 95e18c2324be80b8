/*
 * Gives the UI access to PrpDCode records through command objects. Each method builds a command,
 * runs execute, and casts the result. Records are keyed by codeType together with codeCode, and
 * the DTO type comes from the function.insutil package, not the utility DTO package used by the
 * sibling actions.
 */
package com.sylarix.reins.utility.ui.control.action;

import com.sylarix.reins.utility.ui.model.PrpDCodeDeleteCommand;
import com.sylarix.reins.utility.ui.model.PrpDCodeFindByConditionsCommand;
import com.sylarix.reins.utility.ui.model.PrpDCodeFindByPrimaryKeyCommand;
import com.sylarix.reins.utility.ui.model.PrpDCodeGetRowsCountCommand;
import com.sylarix.reins.utility.ui.model.PrpDCodeIsExistCommand;
import com.sylarix.reins.utility.ui.model.PrpDCodeSaveCommand;
import com.sylarix.reins.utility.ui.model.PrpDCodeUpdateCommand;

import java.sql.SQLException;

public class UIPrpDCodeAction {
	/**
	 * nstart and nLimit are passed through to the command, which decides which rows make up the
	 * page.
	 */
	public com.sylarix.sysframework.common.datatype.PageRecord findByConditions(
			String strWhere, int nstart, int nLimit) throws Exception {
		PrpDCodeFindByConditionsCommand cmd = new PrpDCodeFindByConditionsCommand(
				strWhere, nstart, nLimit);
		return (com.sylarix.sysframework.common.datatype.PageRecord) cmd
				.execute();
	}

	public int getRowsCount(String strWhere) throws Exception {
		PrpDCodeGetRowsCountCommand cmd = new PrpDCodeGetRowsCountCommand(
				strWhere);
		// A null Integer from the command would throw NullPointerException when unboxed.
		java.lang.Integer intObject = (java.lang.Integer) cmd.execute();
		return intObject.intValue();
	}

	/**
	 * Both codeType and codeCode identify the row, and the result is cast to PrpDcodeDto without a
	 * check.
	 */
	public com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto findByPrimaryKey(
			String codeType,String codeCode) throws SQLException, Exception {
		PrpDCodeFindByPrimaryKeyCommand cmd = new PrpDCodeFindByPrimaryKeyCommand(
				codeType,codeCode);
		com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto dto = (com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto) cmd
				.execute();
		return dto;
	}

	public void save(
			com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto prpDCodeDto)
			throws SQLException, Exception {
		PrpDCodeSaveCommand cmd = new PrpDCodeSaveCommand(prpDCodeDto);
		cmd.execute();
	}

	/**
	 * The same codeCode under another codeType is a different row, so both arguments are needed.
	 */
	public void delete(String codeType,String codeCode) throws SQLException, Exception {
		System.out.println("UIPrpdCodeAction+++++++delete!");
		PrpDCodeDeleteCommand cmd = new PrpDCodeDeleteCommand(codeType,codeCode);
		cmd.execute();
	}

	public boolean isExist(String codeType,String codeCode) throws SQLException, Exception {
		System.out.println("UIPrpdCodeAction!");
		PrpDCodeIsExistCommand cmd = new PrpDCodeIsExistCommand(codeType,codeCode);
		System.out.println(((java.lang.Boolean) cmd.execute())
				.booleanValue());
		// The returned answer comes from its own execute call, separate from the printed one.
		return ((java.lang.Boolean) cmd.execute()).booleanValue();
	}

	/**
	 * Like save, this hands the DTO unchanged to its command.
	 */
	public void update(
			com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto prpDCodeDto)
			throws SQLException, Exception {
		PrpDCodeUpdateCommand cmd = new PrpDCodeUpdateCommand(prpDCodeDto);
		cmd.execute();
	}

}
