/*
 * Exposes records keyed by a reinsCode to the UI layer by building one command object per call,
 * passing it the caller's arguments and returning the cast result of execute(). Queries come paged
 * as a PageRecord or unpaged as a Collection, alongside a row count, a key lookup and an existence
 * check, while writes go through save, update and delete commands. Each method creates a fresh
 * command, so no state is shared between calls and they can be made in any order. delete is the
 * only method that chains two commands.
 */
package com.sylarix.reins.utility.ui.control.action;

import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.reins.utility.ui.model.PrpDAccountDeleteByConditionsCommand;
import com.sylarix.reins.utility.ui.model.PrpDReinsDeleteCommand;
import com.sylarix.reins.utility.ui.model.PrpDReinsFindByConditionsCommand;
import com.sylarix.reins.utility.ui.model.PrpDReinsFindByConditionsCommand1;
import com.sylarix.reins.utility.ui.model.PrpDReinsFindByPrimaryKeyCommand;
import com.sylarix.reins.utility.ui.model.PrpDReinsGetCountCommand;
import com.sylarix.reins.utility.ui.model.PrpDReinsIsExistCommand;
import com.sylarix.reins.utility.ui.model.PrpDReinsSaveCommand;
import com.sylarix.reins.utility.ui.model.PrpDReinsUpdateCommand;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.sql.SQLException;
import java.util.Collection;

public class UIPrpDReinsAction {
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        System.out.println("UIPrpdreinsaction");
        // Paged query: conditions passes to the command unchanged, and pageNo and rowsPerPage pick
        // the page. The result is cast to PageRecord, so any other type from execute() throws
        // ClassCastException.
        PrpDReinsFindByConditionsCommand prpdReinsFindByConditionsCommand = new PrpDReinsFindByConditionsCommand(
                conditions, pageNo, rowsPerPage);
        return (PageRecord) prpdReinsFindByConditionsCommand.execute();
    }

    public PageRecord findByConditions1(String conditions, int pageNo, int rowsPerPage) throws Exception {
        System.out.println("UIPrpdreinsaction");
        // Takes the same arguments and applies the same cast as findByConditions, but runs through
        // the separate PrpDReinsFindByConditionsCommand1.
        PrpDReinsFindByConditionsCommand1 prpdReinsFindByConditionsCommand = new PrpDReinsFindByConditionsCommand1(
                conditions, pageNo, rowsPerPage);
        return (PageRecord) prpdReinsFindByConditionsCommand.execute();
    }

    public Collection findByConditionsOnCollection(String conditions) throws Exception {
        // The one-argument constructor carries no page numbers, and the result is cast to
        // Collection rather than PageRecord.
        PrpDReinsFindByConditionsCommand prpdReinsFindByConditionsCommand = new PrpDReinsFindByConditionsCommand(
                conditions);
        return (Collection) prpdReinsFindByConditionsCommand.execute();
    }

    public int getRowsCount(String conditions) throws Exception {
        PrpDReinsGetCountCommand prpdReinsGetRowsCountCommand = new PrpDReinsGetCountCommand(conditions);
        // The cast Integer is unboxed into an int, so a null result from execute() throws
        // NullPointerException here.
        int rowCount = (Integer) prpdReinsGetRowsCountCommand.execute();
        return rowCount;
    }

    public PrpDReinsDto findByPrimaryKey(String reinsCode) throws SQLException, Exception {
        System.out.println(reinsCode);
        PrpDReinsFindByPrimaryKeyCommand prpdReinsFindByPrimaryKeyCommand = new PrpDReinsFindByPrimaryKeyCommand(
                reinsCode);
        PrpDReinsDto prpdReinsDto = (PrpDReinsDto) prpdReinsFindByPrimaryKeyCommand.execute();
        return prpdReinsDto;
    }

    public void save(PrpDReinsDto prpdReinsDto) throws SQLException, Exception {
        PrpDReinsSaveCommand prpdReinsSaveCommand = new PrpDReinsSaveCommand(prpdReinsDto);
        prpdReinsSaveCommand.execute();
    }

    public void delete(String reinsCode) throws SQLException, Exception {
        System.out.println("UIPrpdReinsAction+++++++delete!");
        // quotes are doubled so the code stays inside the SQL literal
        PrpDAccountDeleteByConditionsCommand prpdAccountDeleteByConditionsCommand = new PrpDAccountDeleteByConditionsCommand("reinsCode='"+String.valueOf(reinsCode).replace("'", "''")+"'");
        // Account rows matching the code are deleted first, then the main row through
        // PrpDReinsDeleteCommand. If this first command throws, the second never runs.
        // String.valueOf turns a null code into the text null, giving reinsCode='null', and a code
        // O'Neil becomes reinsCode='O''Neil'.
        prpdAccountDeleteByConditionsCommand.execute();
        
        // The condition string above is escaped, but here the raw reinsCode goes to the command as
        // given.
        PrpDReinsDeleteCommand prpdReinsDeleteCommand = new PrpDReinsDeleteCommand(reinsCode);
        prpdReinsDeleteCommand.execute();
    }

    public boolean isExist(String reinsCode) throws SQLException, Exception {
        System.out.println("UIPrpdReinsAction!");
        PrpDReinsIsExistCommand prpdReinsIsExistCommand = new PrpDReinsIsExistCommand(reinsCode);
        // execute() runs here for the printout and again on the next line for the return value, so
        // the check is made twice per call.
        System.out.println(((Boolean) prpdReinsIsExistCommand.execute()).booleanValue());
        return ((Boolean) prpdReinsIsExistCommand.execute()).booleanValue();
    }

    public void update(PrpDReinsDto prpdReinsDto) throws SQLException, Exception {
         PrpDReinsUpdateCommand prpdReinsUpdateCommand = new PrpDReinsUpdateCommand(prpdReinsDto);
         prpdReinsUpdateCommand.execute();
    }   
}
