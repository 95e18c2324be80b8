/*
 * Offers two lookups, each delegating to one command object. One is a paged search that takes a
 * condition string, a page number and a page size and returns a PageRecord. The other fetches a
 * single row by policy number plus danger number.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.ui.model.PrpCdangerUnitFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.PrpCdangerUnitFindByPrimaryKeyCommand;
import com.sylarix.sysframework.common.datatype.PageRecord;

public class UIPrpCdangerUnitAction {

    /**
     * The page number and page size are passed to the command as given, so all paging happens
     * inside the command.
     */
    public PageRecord findByConditions(String conditions, int pageNo, final int rowsPerPage)  throws Exception {
        PrpCdangerUnitFindByConditionsCommand cmd = new PrpCdangerUnitFindByConditionsCommand(conditions, pageNo, rowsPerPage);
        return (PageRecord)cmd.execute();
    }
    
    public PrpCdangerUnitDto findByPrimaryKey(String policyNo, int dangerNo) throws Exception{

    	PrpCdangerUnitFindByPrimaryKeyCommand cmd = new PrpCdangerUnitFindByPrimaryKeyCommand(policyNo, dangerNo);
        // The empty DTO built here is overwritten on the next line by the command's result, so a
        // null from the command is returned as null.
        PrpCdangerUnitDto prpCdangerUnitDto = new PrpCdangerUnitDto();
        prpCdangerUnitDto = (PrpCdangerUnitDto)cmd.execute();
        return prpCdangerUnitDto;
    }
}
