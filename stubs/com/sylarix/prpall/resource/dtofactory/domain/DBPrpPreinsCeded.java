// Stands in for the policy system (prpall): data access of table PrpPreinsCeded on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpPreinsCededDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpPreinsCeded extends PolicyTable {
    public DBPrpPreinsCeded(DBManager dbManager) {
        super(dbManager, "PrpPreinsCeded", PrpPreinsCededDto.class);
    }

    public PrpPreinsCededDto findByPrimaryKey(String endorseNo) throws Exception {
        return (PrpPreinsCededDto) first("EndorseNo = ?", endorseNo);
    }
}
