// Stands in for the policy system (prpall): data access of table PrpTmainLiab on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpTmainLiabDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpTmainLiab extends PolicyTable {
    public DBPrpTmainLiab(DBManager dbManager) {
        super(dbManager, "PrpTmainLiab", PrpTmainLiabDto.class);
    }

    public PrpTmainLiabDto findByPrimaryKey(String proposalNo) throws Exception {
        return (PrpTmainLiabDto) first("ProposalNo = ?", proposalNo);
    }
}
