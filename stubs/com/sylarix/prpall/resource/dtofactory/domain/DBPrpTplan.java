// Stands in for the policy system (prpall): data access of table PrpTplan on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpTplanDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpTplan extends PolicyTable {
    public DBPrpTplan(DBManager dbManager) {
        super(dbManager, "PrpTplan", PrpTplanDto.class);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
