// Stands in for the policy system (prpall): data access of table PrpCcoins on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory.domain;

import com.sylarix.prpall.dto.domain.PrpCcoinsDto;
import com.sylarix.prpall.resource.dtofactory.PolicyTable;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class DBPrpCcoins extends PolicyTable {
    public DBPrpCcoins(DBManager dbManager) {
        super(dbManager, "PrpCcoins", PrpCcoinsDto.class);
    }

    public Collection findByConditions(String conditions) throws Exception {
        return where(conditions);
    }
}
