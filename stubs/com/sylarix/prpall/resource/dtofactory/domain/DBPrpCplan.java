// Stands in for the policy system (prpall): data access of table PrpCplan on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpCplanDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpCplan extends PolicyTable {
    public DBPrpCplan(DBManager dbManager) {
        super(dbManager, "PrpCplan", PrpCplanDto.class);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
