// Stands in for the policy system (prpall): data access of table PrpClimit on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpClimitDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpClimit extends PolicyTable {
    public DBPrpClimit(DBManager dbManager) {
        super(dbManager, "PrpClimit", PrpClimitDto.class);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
