// Stands in for the policy system (prpall): data access of table PrpTmainCargo on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpTmainCargoDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpTmainCargo extends PolicyTable {
    public DBPrpTmainCargo(DBManager dbManager) {
        super(dbManager, "PrpTmainCargo", PrpTmainCargoDto.class);
    }

    public PrpTmainCargoDto findByPrimaryKey(String proposalNo) throws Exception {
        return (PrpTmainCargoDto) first("ProposalNo = ?", proposalNo);
    }
}
