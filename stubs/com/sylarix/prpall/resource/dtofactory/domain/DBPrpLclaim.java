// Stands in for the policy system (prpall): data access of table PrpLclaim on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpLclaimDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpLclaim extends PolicyTable {
    public DBPrpLclaim(DBManager dbManager) {
        super(dbManager, "PrpLclaim", PrpLclaimDto.class);
    }

    public PrpLclaimDto findByPrimaryKey(String claimNo) throws Exception {
        return (PrpLclaimDto) first("ClaimNo = ?", claimNo);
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
