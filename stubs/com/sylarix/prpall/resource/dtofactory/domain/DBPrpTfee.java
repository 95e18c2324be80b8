// Stands in for the policy system (prpall): data access of table PrpTfee on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpTfeeDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpTfee extends PolicyTable {
    public DBPrpTfee(DBManager dbManager) {
        super(dbManager, "PrpTfee", PrpTfeeDto.class);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
