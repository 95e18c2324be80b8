// Stands in for the policy system (prpall): data access of table PrpTmain on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpTmainDtoBase;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpTmainBase extends PolicyTable {
    public DBPrpTmainBase(DBManager dbManager) {
        this(dbManager, PrpTmainDtoBase.class);
    }

    protected DBPrpTmainBase(DBManager dbManager, Class dtoClass) {
        super(dbManager, "PrpTmain", dtoClass);
    }

    public PrpTmainDtoBase findByPrimaryKey(String proposalNo) throws Exception {
        return (PrpTmainDtoBase) first("ProposalNo = ?", proposalNo);
    }
}
