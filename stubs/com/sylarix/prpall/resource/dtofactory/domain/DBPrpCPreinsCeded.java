// Stands in for the policy system (prpall): data access of table PrpCPreinsCeded on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpCPreinsCededDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpCPreinsCeded extends PolicyTable {
    public DBPrpCPreinsCeded(DBManager dbManager) {
        super(dbManager, "PrpCPreinsCeded", PrpCPreinsCededDto.class);
    }

    public PrpCPreinsCededDto findByPrimaryKey(String policyNo) throws Exception {
        return (PrpCPreinsCededDto) first("PolicyNo = ?", policyNo);
    }
}
