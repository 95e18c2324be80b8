// Stands in for the policy system (prpall): data access of table PrpPlimit on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpPlimitDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpPlimit extends PolicyTable {
    public DBPrpPlimit(DBManager dbManager) {
        super(dbManager, "PrpPlimit", PrpPlimitDto.class);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
