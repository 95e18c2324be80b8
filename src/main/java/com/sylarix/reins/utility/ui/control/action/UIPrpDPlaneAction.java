/*
 * Gives the UI access to PrpDPlane records, keyed by a single String planeCode. Each method builds
 * the matching ui.model command from its arguments, runs execute, and casts the Object result.
 * Nothing is shared between calls, so the methods can be used in any order.
 */
package com.sylarix.reins.utility.ui.control.action;

import com.sylarix.reins.utility.ui.model.PrpDPlaneDeleteCommand;
import com.sylarix.reins.utility.ui.model.PrpDPlaneFindByConditionsCommand;
import com.sylarix.reins.utility.ui.model.PrpDPlaneFindByPrimaryKeyCommand;
import com.sylarix.reins.utility.ui.model.PrpDPlaneGetRowsCountCommand;
import com.sylarix.reins.utility.ui.model.PrpDPlaneIsExistCommand;
import com.sylarix.reins.utility.ui.model.PrpDPlaneSaveCommand;
import com.sylarix.reins.utility.ui.model.PrpDPlaneUpdateCommand;

import java.sql.SQLException;

public class UIPrpDPlaneAction {
	/**
	 * nstart and nLimit are forwarded to the command, which decides how they select the page.
	 */
	public com.sylarix.sysframework.common.datatype.PageRecord findByConditions(
			String strWhere, int nstart, int nLimit) throws Exception {
		System.out.println("UIPrpdPlaneaction");
		PrpDPlaneFindByConditionsCommand cmd = new PrpDPlaneFindByConditionsCommand(
				strWhere, nstart, nLimit);
		return (com.sylarix.sysframework.common.datatype.PageRecord) cmd
				.execute();
	}

	public int getRowsCount(String strWhere) throws Exception {
		PrpDPlaneGetRowsCountCommand cmd = new PrpDPlaneGetRowsCountCommand(
				strWhere);
		// The count is unboxed from Integer, and a null result would throw NullPointerException.
		java.lang.Integer intObject = (java.lang.Integer) cmd.execute();
		return intObject.intValue();
	}

	/**
	 * planeCode alone identifies the row, and the result is cast to PrpDPlaneDto without a check.
	 */
	public com.sylarix.reins.utility.dto.domain.PrpDPlaneDto findByPrimaryKey(
			String planeCode) throws SQLException, Exception {
		System.out.println(planeCode);
		PrpDPlaneFindByPrimaryKeyCommand cmd = new PrpDPlaneFindByPrimaryKeyCommand(
				planeCode);
		com.sylarix.reins.utility.dto.domain.PrpDPlaneDto dto = (com.sylarix.reins.utility.dto.domain.PrpDPlaneDto) cmd
				.execute();
		return dto;
	}

	public void save(
			com.sylarix.reins.utility.dto.domain.PrpDPlaneDto prpDPlaneDto)
			throws SQLException, Exception {
		PrpDPlaneSaveCommand cmd = new PrpDPlaneSaveCommand(prpDPlaneDto);
		cmd.execute();
	}

	/**
	 * Removes the row for planeCode through the delete command.
	 */
	public void delete(String planeCode) throws SQLException, Exception {
		System.out.println("UIPrpdPlaneAction+++++++delete!");
		PrpDPlaneDeleteCommand cmd = new PrpDPlaneDeleteCommand(planeCode);
		cmd.execute();
	}

	public boolean isExist(String planeCode) throws SQLException, Exception {
		System.out.println("UIPrpdPlaneAction!");
		PrpDPlaneIsExistCommand cmd = new PrpDPlaneIsExistCommand(planeCode);
		System.out.println(((java.lang.Boolean) cmd.execute())
				.booleanValue());
		// The returned value comes from its own execute call, separate from the one printed above.
		return ((java.lang.Boolean) cmd.execute()).booleanValue();
	}

	/**
	 * Update hands the DTO to its command unchanged, in the same way as save.
	 */
	public void update(
			com.sylarix.reins.utility.dto.domain.PrpDPlaneDto prpDPlaneDto)
			throws SQLException, Exception {
		PrpDPlaneUpdateCommand cmd = new PrpDPlaneUpdateCommand(prpDPlaneDto);
		cmd.execute();
	}

}
