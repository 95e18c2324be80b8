// Stands in for the policy system (prpall): data access of table PrpCPfee on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpCPfeeDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpCPfee extends PolicyTable {
    public DBPrpCPfee(DBManager dbManager) {
        super(dbManager, "PrpCPfee", PrpCPfeeDto.class);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
