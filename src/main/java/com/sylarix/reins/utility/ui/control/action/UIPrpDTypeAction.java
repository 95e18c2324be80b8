/*
 * Gives read-only access to records keyed by codeType: a paged query, a row count and a key
 * lookup. Each is built as a fresh command whose execute() result is cast, and no save, update or
 * delete is offered.
 */
package com.sylarix.reins.utility.ui.control.action;

import com.sylarix.reins.function.insutil.dto.domain.PrpDtypeDto;
import com.sylarix.reins.utility.ui.model.PrpDTypeFindByConditionsCommand;
import com.sylarix.reins.utility.ui.model.PrpDTypeFindByPrimaryKeyCommand;
import com.sylarix.reins.utility.ui.model.PrpDTypeGetRowsCountCommand;

import java.sql.SQLException;
import java.util.Collection;

public class UIPrpDTypeAction {
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        PrpDTypeFindByConditionsCommand prpdTypeFindByConditionsCommand = new PrpDTypeFindByConditionsCommand(
                conditions, pageNo, rowsPerPage);
        // Unlike the paged queries in the other actions, the result here is cast to Collection
        // rather than PageRecord.
        return (Collection) prpdTypeFindByConditionsCommand.execute();
    }

	public int getRowsCount(String conditions) throws Exception {
		PrpDTypeGetRowsCountCommand prpdTypeGetRowsCountCommand = new PrpDTypeGetRowsCountCommand(conditions);
		// A null result from execute() throws NullPointerException when it is unboxed to int.
		int rowsCount = (Integer)prpdTypeGetRowsCountCommand.execute();
		return rowsCount;
	}
	
	public PrpDtypeDto findByPrimaryKey(String codeType) throws SQLException,
		Exception {
		System.out.println(codeType);
		PrpDTypeFindByPrimaryKeyCommand prpdTypeFindByPrimaryKeyCommand = new PrpDTypeFindByPrimaryKeyCommand(
				codeType);
		PrpDtypeDto prpdTypeDto = (PrpDtypeDto) prpdTypeFindByPrimaryKeyCommand
				.execute();
		return prpdTypeDto;
	}
}
