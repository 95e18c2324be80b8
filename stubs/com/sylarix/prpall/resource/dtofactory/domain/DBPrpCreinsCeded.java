// Stands in for the policy system (prpall): data access of table PrpCreinsCeded on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpCreinsCededDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpCreinsCeded extends PolicyTable {
    public DBPrpCreinsCeded(DBManager dbManager) {
        super(dbManager, "PrpCreinsCeded", PrpCreinsCededDto.class);
    }

    public PrpCreinsCededDto findByPrimaryKey(String policyNo) throws Exception {
        return (PrpCreinsCededDto) first("PolicyNo = ?", policyNo);
    }
}
