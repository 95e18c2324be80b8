// Stands in for the policy system (prpall): data access of table PrpTcoins on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpTcoinsDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpTcoins extends PolicyTable {
    public DBPrpTcoins(DBManager dbManager) {
        super(dbManager, "PrpTcoins", PrpTcoinsDto.class);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
