/*
 * Exposes PrpDAccItem operations to the UI by creating the matching ui.model command for each call
 * and running execute. Records are keyed by the pair accItemCode and accYear, so the lookup,
 * delete and existence methods all need both values. Nothing is stored between calls.
 */
package com.sylarix.reins.utility.ui.control.action;

import com.sylarix.reins.utility.ui.model.PrpDAccItemDeleteCommand;
import com.sylarix.reins.utility.ui.model.PrpDAccItemFindByConditionsCommand;
import com.sylarix.reins.utility.ui.model.PrpDAccItemFindByPrimaryKeyCommand;
import com.sylarix.reins.utility.ui.model.PrpDAccItemGetRowsCountCommand;
import com.sylarix.reins.utility.ui.model.PrpDAccItemIsExistCommand;
import com.sylarix.reins.utility.ui.model.PrpDAccItemSaveCommand;
import com.sylarix.reins.utility.ui.model.PrpDAccItemUpdateCommand;

import java.sql.SQLException;

public class UIPrpDAccItemAction {
	public com.sylarix.sysframework.common.datatype.PageRecord findByConditions(
			String strWhere, int nstart, int nLimit) throws Exception {
		System.out.println("UIPrpdAccItemaction");
		// nstart and nLimit go to the command unchanged, and the command decides how they define
		// the returned page.
		PrpDAccItemFindByConditionsCommand cmd = new PrpDAccItemFindByConditionsCommand(
				strWhere, nstart, nLimit);
		return (com.sylarix.sysframework.common.datatype.PageRecord) cmd
				.execute();
	}

	public int getRowsCount(String strWhere) throws Exception {
		PrpDAccItemGetRowsCountCommand cmd = new PrpDAccItemGetRowsCountCommand(
				strWhere);
		// Unboxing a null Integer from the command would throw NullPointerException.
		java.lang.Integer intObject = (java.lang.Integer) cmd.execute();
		return intObject.intValue();
	}

	/**
	 * Only accItemCode is printed, but the lookup uses both key parts, so the same item code in a
	 * different accYear is a different record.
	 */
	public com.sylarix.reins.utility.dto.domain.PrpDAccItemDto findByPrimaryKey(
			String accItemCode,String accYear) throws SQLException, Exception {
		System.out.println(accItemCode);
		PrpDAccItemFindByPrimaryKeyCommand cmd = new PrpDAccItemFindByPrimaryKeyCommand(
				accItemCode,accYear);
		com.sylarix.reins.utility.dto.domain.PrpDAccItemDto dto = (com.sylarix.reins.utility.dto.domain.PrpDAccItemDto) cmd
				.execute();
		return dto;
	}

	/**
	 * The DTO goes to the save command as given, and this method returns nothing to confirm the
	 * write.
	 */
	public void save(
			com.sylarix.reins.utility.dto.domain.PrpDAccItemDto prpDAccItemDto)
			throws SQLException, Exception {
		PrpDAccItemSaveCommand cmd = new PrpDAccItemSaveCommand(prpDAccItemDto);
		cmd.execute();
	}

	/**
	 * Both key parts are needed to pick the row that the delete command targets.
	 */
	public void delete(String accItemCode,String accYear) throws SQLException, Exception {
		System.out.println("UIPrpdAccItemAction+++++++delete!");
		PrpDAccItemDeleteCommand cmd = new PrpDAccItemDeleteCommand(accItemCode,accYear);
		cmd.execute();
	}

	public boolean isExist(String accItemCode,String accYear) throws SQLException, Exception {
		System.out.println("UIPrpdAccItemAction!");
		PrpDAccItemIsExistCommand cmd = new PrpDAccItemIsExistCommand(accItemCode,accYear);
		System.out.println(((java.lang.Boolean) cmd.execute())
				.booleanValue());
		// The result comes from a second execute call, not the one printed above, and it is
		// unboxed from Boolean.
		return ((java.lang.Boolean) cmd.execute()).booleanValue();
	}

	public void update(
			com.sylarix.reins.utility.dto.domain.PrpDAccItemDto prpDAccItemDto)
			throws SQLException, Exception {
		PrpDAccItemUpdateCommand cmd = new PrpDAccItemUpdateCommand(prpDAccItemDto);
		cmd.execute();
	}

}
