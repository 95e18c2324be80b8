// Stands in for the policy system (prpall): data access of table PrpTmain on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpTmainDto;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpTmain extends DBPrpTmainBase {
    public DBPrpTmain(DBManager dbManager) {
        super(dbManager, PrpTmainDto.class);
    }

    public PrpTmainDto findByPrimaryKey(String proposalNo) throws Exception {
        return (PrpTmainDto) first("ProposalNo = ?", proposalNo);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }

    /** pageNo not above 0 gives every row; otherwise the rowsPerPage rows of that page. */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        return page(conditions, pageNo, rowsPerPage);
    }

    public int getCount(String conditions) throws Exception {
        return count(conditions);
    }
}
