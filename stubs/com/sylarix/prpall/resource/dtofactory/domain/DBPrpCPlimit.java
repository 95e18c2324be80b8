// Stands in for the policy system (prpall): data access of table PrpCPlimit on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpCPlimitDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpCPlimit extends PolicyTable {
    public DBPrpCPlimit(DBManager dbManager) {
        super(dbManager, "PrpCPlimit", PrpCPlimitDto.class);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
