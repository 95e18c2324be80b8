// Stands in for the policy system (prpall): data access of table PrpCPplan on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpCPplanDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpCPplan extends PolicyTable {
    public DBPrpCPplan(DBManager dbManager) {
        super(dbManager, "PrpCPplan", PrpCPplanDto.class);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
