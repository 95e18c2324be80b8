// Stands in for the policy system (prpall): data access of table PrpTmainConstruct on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpTmainConstructDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpTmainConstruct extends PolicyTable {
    public DBPrpTmainConstruct(DBManager dbManager) {
        super(dbManager, "PrpTmainConstruct", PrpTmainConstructDto.class);
    }

    public PrpTmainConstructDto findByPrimaryKey(String proposalNo) throws Exception {
        return (PrpTmainConstructDto) first("ProposalNo = ?", proposalNo);
    }
}
