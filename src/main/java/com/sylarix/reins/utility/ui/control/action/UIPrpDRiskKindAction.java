/*
 * Connects the UI to records keyed by riskKindCode together with uwYear, building one command per
 * call and casting its execute() result. Reads are a paged query, a row count, a key lookup and an
 * existence check, and writes are save, update and delete. The key parts always travel in the
 * order riskKindCode then uwYear. Both are Strings, so swapped arguments compile and simply name
 * another row. No state is held between calls.
 */
package com.sylarix.reins.utility.ui.control.action;

import com.sylarix.reins.utility.dto.domain.PrpDRiskKindDto;
import com.sylarix.reins.utility.ui.model.PrpDRiskKindDeleteCommand;
import com.sylarix.reins.utility.ui.model.PrpDRiskKindFindByConditionsCommand;
import com.sylarix.reins.utility.ui.model.PrpDRiskKindFindByPrimaryKeyCommand;
import com.sylarix.reins.utility.ui.model.PrpDRiskKindGetRowsCountCommand;
import com.sylarix.reins.utility.ui.model.PrpDRiskKindIsExistCommand;
import com.sylarix.reins.utility.ui.model.PrpDRiskKindSaveCommand;
import com.sylarix.reins.utility.ui.model.PrpDRiskKindUpdateCommand;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.sql.SQLException;

public class UIPrpDRiskKindAction {
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        System.out.println("UIPrpdRiskKindaction");
        PrpDRiskKindFindByConditionsCommand prpdRiskKindFindByConditionsCommand = new PrpDRiskKindFindByConditionsCommand(
                conditions, pageNo, rowsPerPage);
        // Returns the PageRecord the command builds for pageNo and rowsPerPage, and any other type
        // fails the cast.
        return (PageRecord) prpdRiskKindFindByConditionsCommand.execute();
    }
    public int getRowsCount(String conditions) throws Exception {
        PrpDRiskKindGetRowsCountCommand prpdRiskKindGetRowsCountCommand = new PrpDRiskKindGetRowsCountCommand(conditions);
        // Unboxing the Integer throws NullPointerException if execute() returns null.
        int rowCount = (Integer) prpdRiskKindGetRowsCountCommand.execute();
        return rowCount;
    }

    public PrpDRiskKindDto findByPrimaryKey(String riskKindCode, String uwYear) throws SQLException, Exception {
        System.out.println("riskCode: " +riskKindCode + "uwYear: " + uwYear );
        PrpDRiskKindFindByPrimaryKeyCommand prpdRiskKindFindByPrimaryKeyCommand = new PrpDRiskKindFindByPrimaryKeyCommand(
        		riskKindCode, uwYear);
        PrpDRiskKindDto prpdRiskKindDto = (PrpDRiskKindDto) prpdRiskKindFindByPrimaryKeyCommand.execute();
        return prpdRiskKindDto;
    }

    public void save(PrpDRiskKindDto prpdRiskKindDto) throws SQLException, Exception {
        PrpDRiskKindSaveCommand prpdRiskKindSaveCommand = new PrpDRiskKindSaveCommand(prpdRiskKindDto);
        prpdRiskKindSaveCommand.execute();
    }

    public void delete(String riskKindCode, String uwYear) throws SQLException, Exception {
        System.out.println("UIPrpdRiskKindAction+++++++delete!");
        // Deletes only the row matching both key parts. Unlike delete in UIPrpDReinsAction, no
        // other rows are removed first.
        PrpDRiskKindDeleteCommand prpdRiskKindDeleteCommand = new PrpDRiskKindDeleteCommand(riskKindCode,uwYear);
        prpdRiskKindDeleteCommand.execute();
    }

    public boolean isExist(String riskKindCode, String uwYear) throws SQLException, Exception {
        System.out.println("UIPrpdRiskKindAction!");
        PrpDRiskKindIsExistCommand prpdRiskKindIsExistCommand = new PrpDRiskKindIsExistCommand(riskKindCode, uwYear);
        // execute() is called once for this printout and once more for the return value.
        System.out.println(((Boolean) prpdRiskKindIsExistCommand.execute()).booleanValue());
        return ((Boolean) prpdRiskKindIsExistCommand.execute()).booleanValue();
    }

    public void update(PrpDRiskKindDto prpdRiskKindDto) throws SQLException, Exception {
         // Here the key parts come inside the DTO, while lookup, delete and isExist take them as
         // separate arguments.
         PrpDRiskKindUpdateCommand prpdRiskKindUpdateCommand = new PrpDRiskKindUpdateCommand(prpdRiskKindDto);
         prpdRiskKindUpdateCommand.execute();
    }
   
}
