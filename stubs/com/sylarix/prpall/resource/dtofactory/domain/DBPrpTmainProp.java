// Stands in for the policy system (prpall): data access of table PrpTmainProp on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpTmainPropDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpTmainProp extends PolicyTable {
    public DBPrpTmainProp(DBManager dbManager) {
        super(dbManager, "PrpTmainProp", PrpTmainPropDto.class);
    }

    public PrpTmainPropDto findByPrimaryKey(String proposalNo) throws Exception {
        return (PrpTmainPropDto) first("ProposalNo = ?", proposalNo);
    }
}
