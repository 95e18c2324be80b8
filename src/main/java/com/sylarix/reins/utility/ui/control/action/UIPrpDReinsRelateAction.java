/*
 * Gives the UI layer access to relation records keyed by the pair reinsCode and upperReinsCode,
 * wrapping each operation in its own command object and casting execute() to the expected type.
 * Reads cover a paged query, a row count, a key lookup and an existence check. Writes cover save,
 * update, a delete of one pair and a delete of every row matching a condition string. Every method
 * builds a fresh command, so no state is kept between calls and no call order is required.
 */
package com.sylarix.reins.utility.ui.control.action;

import com.sylarix.reins.utility.dto.domain.PrpDReinsRelateDto;
import com.sylarix.reins.utility.ui.model.PrpDReinsRelateDeleteByConditionsCommand;
import com.sylarix.reins.utility.ui.model.PrpDReinsRelateDeleteCommand;
import com.sylarix.reins.utility.ui.model.PrpDReinsRelateFindByConditionsCommand;
import com.sylarix.reins.utility.ui.model.PrpDReinsRelateFindByPrimaryKeyCommand;
import com.sylarix.reins.utility.ui.model.PrpDReinsRelateGetRowsCountCommand;
import com.sylarix.reins.utility.ui.model.PrpDReinsRelateIsExistCommand;
import com.sylarix.reins.utility.ui.model.PrpDReinsRelateSaveCommand;
import com.sylarix.reins.utility.ui.model.PrpDReinsRelateUpdateCommand;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.sql.SQLException;

public class UIPrpDReinsRelateAction {
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        System.out.println("UIPrpdReinsRelateaction");
        // conditions, pageNo and rowsPerPage pass straight to the command, and the result must be
        // a PageRecord or the cast throws ClassCastException.
        PrpDReinsRelateFindByConditionsCommand prpdReinsRelateFindByConditionsCommand = new PrpDReinsRelateFindByConditionsCommand(
                conditions, pageNo, rowsPerPage);
        return (PageRecord) prpdReinsRelateFindByConditionsCommand.execute();
    }

    public int getRowsCount(String conditions) throws Exception {
        PrpDReinsRelateGetRowsCountCommand prpdReinsRelateGetRowsCountCommand = new PrpDReinsRelateGetRowsCountCommand(conditions);
        // A null count from execute() throws NullPointerException when it is unboxed to int.
        int rowCount = (Integer) prpdReinsRelateGetRowsCountCommand.execute();
        return rowCount;
    }

    public PrpDReinsRelateDto findByPrimaryKey(String reinsCode, String upperReinsCode) throws SQLException, Exception {
        System.out.println(reinsCode);
        // Both key parts name one row, passed in the order reinsCode then upperReinsCode. Both are
        // Strings, so swapping them still compiles but names a different pair.
        PrpDReinsRelateFindByPrimaryKeyCommand prpdReinsRelateFindByPrimaryKeyCommand = new PrpDReinsRelateFindByPrimaryKeyCommand(
                reinsCode, upperReinsCode);
        PrpDReinsRelateDto prpdReinsRelateDto = (PrpDReinsRelateDto) prpdReinsRelateFindByPrimaryKeyCommand.execute();
        return prpdReinsRelateDto;
    }

    public void save(PrpDReinsRelateDto prpdReinsRelateDto) throws SQLException, Exception {
        PrpDReinsRelateSaveCommand prpdReinsRelateSaveCommand = new PrpDReinsRelateSaveCommand(prpdReinsRelateDto);
        prpdReinsRelateSaveCommand.execute();
    }

    public void delete(String reinsCode, String upperReinsCode) throws SQLException, Exception {
        System.out.println("UIPrpdReinsRelateAction+++++++delete!");
        // Removes only the row for this exact pair. deleteByConditions below removes every row a
        // condition matches.
        PrpDReinsRelateDeleteCommand prpdReinsRelateDeleteCommand = new PrpDReinsRelateDeleteCommand(reinsCode, upperReinsCode);
        prpdReinsRelateDeleteCommand.execute();
    }

    public boolean isExist(String reinsCode, String upperReinsCode) throws SQLException, Exception {
        System.out.println("UIPrpdReinsRelateAction!");
        PrpDReinsRelateIsExistCommand prpdReinsRelateIsExistCommand = new PrpDReinsRelateIsExistCommand(reinsCode, upperReinsCode);
        // The printed value and the returned value come from two separate execute() calls on the
        // same command.
        System.out.println(((Boolean) prpdReinsRelateIsExistCommand.execute()).booleanValue());
        return ((Boolean) prpdReinsRelateIsExistCommand.execute()).booleanValue();
    }

    public void update(PrpDReinsRelateDto prpdReinsRelateDto) throws SQLException, Exception {
         PrpDReinsRelateUpdateCommand prpdReinsRelateUpdateCommand = new PrpDReinsRelateUpdateCommand(prpdReinsRelateDto);
         prpdReinsRelateUpdateCommand.execute();
    } 
    public void deleteByConditions(String conditions) throws SQLException, Exception {
    	System.out.println("UIPrpdAccountAction+++++++delete!");
    	// conditions passes through exactly as given, so the caller builds and quotes it, and
    	// every row it matches is deleted.
    	PrpDReinsRelateDeleteByConditionsCommand prpdReinsRelateDeleteByConditionsCommand = new PrpDReinsRelateDeleteByConditionsCommand(conditions);
    	prpdReinsRelateDeleteByConditionsCommand.execute();
    	}
}
