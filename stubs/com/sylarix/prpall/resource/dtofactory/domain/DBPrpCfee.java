// Stands in for the policy system (prpall): data access of table PrpCfee on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpCfeeDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpCfee extends PolicyTable {
    public DBPrpCfee(DBManager dbManager) {
        super(dbManager, "PrpCfee", PrpCfeeDto.class);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
