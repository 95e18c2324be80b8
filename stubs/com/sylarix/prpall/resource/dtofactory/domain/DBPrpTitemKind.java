// Stands in for the policy system (prpall): data access of table PrpTitemKind on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpTitemKindDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpTitemKind extends PolicyTable {
    public DBPrpTitemKind(DBManager dbManager) {
        super(dbManager, "PrpTitemKind", PrpTitemKindDto.class);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
