/*
 * Gives the UI read access to FxReport data. Each method creates a command from its arguments,
 * runs execute, and casts the Object it returns.
 */
package com.sylarix.reins.utility.ui.control.action;

import com.sylarix.reins.utility.ui.model.FxReportFindByConditionsCommand;
import com.sylarix.reins.utility.ui.model.FxReportFindByPrimaryKeyCommand;

import java.sql.SQLException;
import java.util.Collection;

public class UIFxReportAction {
	public java.util.Collection findByConditions(String strWhere)
			throws Exception {
		System.out.println("UIFxReportAction");
		FxReportFindByConditionsCommand cmd = new FxReportFindByConditionsCommand(
				strWhere);
		// Unlike the paged finders in the sibling actions, this takes no start or limit and
		// returns the whole Collection the command yields.
		return (Collection) cmd.execute();
	}

	public com.sylarix.reins.utility.dto.domain.FxReportDto findByPrimaryKey(
			String reportCode) throws SQLException, Exception {
		System.out.println(reportCode);
		FxReportFindByPrimaryKeyCommand cmd = new FxReportFindByPrimaryKeyCommand(
				reportCode);
		com.sylarix.reins.utility.dto.domain.FxReportDto dto = (com.sylarix.reins.utility.dto.domain.FxReportDto) cmd
				.execute();
		return dto;
	}
}
