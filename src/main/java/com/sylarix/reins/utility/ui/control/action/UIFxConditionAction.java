/*
 * Gives the UI layer access to FxCondition records by wrapping each operation in its own command
 * object from the ui.model package and calling its execute method. Each method builds a new
 * command from its arguments, runs it, and casts the Object result to the type it declares. No
 * state is kept between calls, so the methods can be called in any order.
 */
package com.sylarix.reins.utility.ui.control.action;

import com.sylarix.reins.utility.ui.model.FxConditionDeleteCommand;
import com.sylarix.reins.utility.ui.model.FxConditionFindByConditionsCommand;
import com.sylarix.reins.utility.ui.model.FxConditionFindByPrimaryKeyCommand;
import com.sylarix.reins.utility.ui.model.FxConditionGetRowsCountCommand;
import com.sylarix.reins.utility.ui.model.FxConditionIsExistCommand;
import com.sylarix.reins.utility.ui.model.FxConditionSaveCommand;
import com.sylarix.reins.utility.ui.model.FxConditionUpdateCommand;

import java.sql.SQLException;

public class UIFxConditionAction {
	/**
	 * Returns one page of rows that match strWhere. nstart and nLimit go to the command unchanged,
	 * and the command decides how they select the page. A result that is not a PageRecord fails
	 * with ClassCastException.
	 */
	public com.sylarix.sysframework.common.datatype.PageRecord findByConditions(
			String strWhere, int nstart, int nLimit) throws Exception {
		System.out.println("UIFxConditionaction");
		FxConditionFindByConditionsCommand cmd = new FxConditionFindByConditionsCommand(
				strWhere, nstart, nLimit);
		return (com.sylarix.sysframework.common.datatype.PageRecord) cmd
				.execute();
	}

	public int getRowsCount(String strWhere) throws Exception {
		FxConditionGetRowsCountCommand cmd = new FxConditionGetRowsCountCommand(
				strWhere);
		// The command yields a boxed Integer, and unboxing a null result would throw
		// NullPointerException.
		java.lang.Integer intObject = (java.lang.Integer) cmd.execute();
		return intObject.intValue();
	}

	/**
	 * Looks up a single record by its numeric conCode and returns the command's result after an
	 * unchecked cast to FxConditionDto.
	 */
	public com.sylarix.reins.utility.dto.domain.FxConditionDto findByPrimaryKey(
			double conCode) throws SQLException, Exception {
		System.out.println(conCode);
		FxConditionFindByPrimaryKeyCommand cmd = new FxConditionFindByPrimaryKeyCommand(
				conCode);
		com.sylarix.reins.utility.dto.domain.FxConditionDto dto = (com.sylarix.reins.utility.dto.domain.FxConditionDto) cmd
				.execute();
		return dto;
	}

	/**
	 * save and update differ only in the command they build, and both pass the DTO to it as given.
	 */
	public void save(
			com.sylarix.reins.utility.dto.domain.FxConditionDto fxConditionDto)
			throws SQLException, Exception {
		FxConditionSaveCommand cmd = new FxConditionSaveCommand(fxConditionDto);
		cmd.execute();
	}

	public void delete(double conCode) throws SQLException, Exception {
		System.out.println("UIFxConditionAction+++++++delete!");
		FxConditionDeleteCommand cmd = new FxConditionDeleteCommand(conCode);
		cmd.execute();
	}

	public boolean isExist(double conCode) throws SQLException, Exception {
		System.out.println("UIFxConditionAction!");
		FxConditionIsExistCommand cmd = new FxConditionIsExistCommand(conCode);
		System.out.println(((java.lang.Boolean) cmd.execute())
				.booleanValue());
		// The value printed above and the value returned here come from two separate execute
		// calls.
		return ((java.lang.Boolean) cmd.execute()).booleanValue();
	}

	public void update(
			com.sylarix.reins.utility.dto.domain.FxConditionDto fxConditionDto)
			throws SQLException, Exception {
		FxConditionUpdateCommand cmd = new FxConditionUpdateCommand(fxConditionDto);
		cmd.execute();
	}

}
