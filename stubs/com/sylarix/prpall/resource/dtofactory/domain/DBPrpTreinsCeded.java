// Stands in for the policy system (prpall): data access of table PrpTreinsCeded on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpTreinsCededDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpTreinsCeded extends PolicyTable {
    public DBPrpTreinsCeded(DBManager dbManager) {
        super(dbManager, "PrpTreinsCeded", PrpTreinsCededDto.class);
    }

    public PrpTreinsCededDto findByPrimaryKey(String proposalNo) throws Exception {
        return (PrpTreinsCededDto) first("ProposalNo = ?", proposalNo);
    }
}
