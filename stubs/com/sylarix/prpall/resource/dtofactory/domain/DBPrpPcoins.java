// Stands in for the policy system (prpall): data access of table PrpPcoins on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpPcoinsDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpPcoins extends PolicyTable {
    public DBPrpPcoins(DBManager dbManager) {
        super(dbManager, "PrpPcoins", PrpPcoinsDto.class);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
